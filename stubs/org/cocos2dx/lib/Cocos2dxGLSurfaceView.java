/*
 * Stand-in for cocos2d-x's Cocos2dxGLSurfaceView. The engine and the C++ game are not part of this
 * repository: this is a plain GLSurfaceView with no renderer, so the activity can lay it out.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
	}
}
