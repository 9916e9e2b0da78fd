/*
 * Stand-in for the AppLovin SDK's AppLovinTouchToClickListener. The real AppLovin SDK is not part
 * of this repository: this turns a tap (up within the touch slop of the down point) into a click.
 */
package com.applovin.adview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class AppLovinTouchToClickListener implements View.OnTouchListener {
	private final int touchSlop;
	private final View.OnClickListener clickListener;
	private boolean down;
	private float downX;
	private float downY;

	public AppLovinTouchToClickListener(Context context, View.OnClickListener clickListener) {
		this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		this.clickListener = clickListener;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			down = true;
			downX = event.getX();
			downY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			if (down && Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop) {
				clickListener.onClick(v);
			}
			down = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			down = false;
			break;
		}
		return true;
	}
}
