package jp.co.welrovan.chocolat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.View;

import java.io.File;
import java.lang.reflect.Method;
import java.util.UUID;

/**
 * File and device helpers. Most read mActivity, so setContext must run first; only updateGallery
 * checks for null.
 */
public class FileUtil {

	private static Activity mActivity = null;

	static public void setContext(Activity context) {
		mActivity = context;
	}

	/**
	 * Asks the media scanner to index one PNG so it appears in the gallery. Does nothing before
	 * setContext.
	 */
	static public void updateGallery(String path) {
		if ( mActivity != null ) {
			String paths[] = { path };
			String types[] = { "image/png" };
			MediaScannerConnection.scanFile(mActivity.getApplicationContext(),
	                paths, /* ファイル名 */
	                types, /* MIME type */
	                new MediaScannerConnection.OnScanCompletedListener() {
	                    /**
	                     * スキャンが完了したときに呼び出される.
	                     * @param path スキャンした画像のパス
	                     * @param uri 割り当てたContentProviderのURI
	                     */
	                    public void onScanCompleted(String path, Uri uri) {
	                        Log.d("スキャンしたファイルのパス", "-> path=" + path);
	                        Log.d("ContentProviderのURI", "-> uri=" + uri);
	                    }
	                });
		}
	}

	static public void mkdirs(String path) {
		File dir = new File(path);
		// The result is ignored, so an existing directory and a failure both pass silently.
		dir.mkdirs();
	}

	static public String getPackageName() {
		return mActivity.getPackageName();
	}

	/**
	 * 外部ストレージの画像用公開ディレクトリのパス
	 */
	static public String getExternalStorageDirectory() {
		return Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_PICTURES).getPath();
	}

	@SuppressLint("NewApi")
	public static Point getRealSize(Activity activity){
		Display disp = activity.getWindowManager().getDefaultDisplay();
		Point realSize = new Point(0, 0);

		// APIlevel 17からはNavibarの領域も含めて        getRealSizeでとれる
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			disp.getRealSize(realSize);
		}
		// APIlevel 13からはNavibarの領域も含めて        getRawWidth(),getRawHeightでとれる
		else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			try {
				// On APIs 13 to 16 the raw size getters are reached by reflection.
				Method method_getRawWidth = Display.class.getMethod("getRawWidth");
				Method method_getRawHeight = Display.class.getMethod("getRawHeight");
				realSize.set(                    (Integer) method_getRawWidth.invoke(disp),
						(Integer) method_getRawHeight.invoke(disp));

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return realSize;
	}

	/**
	 * Usable area without the navigation bar, the counterpart of getRealSize.
	 */
	public static Point getDisplaySize(Activity activity){
		Display disp = activity.getWindowManager().getDefaultDisplay();
		Point point = new Point();
		// APIlevel 13からはNavibarの領域を含まない。
		disp.getSize(point);

		return point;
	}

	/**
	 * Before layout, width and height are still 0.
	 */
	public static Point getViewSize(View view){
		Point displaySize = new Point( 0, 0 );

		// Viewの大きさ(得られた値はpx)
		int webviewWidth  = view.getWidth();
		int webviewHeight = view.getHeight();
		displaySize.set(webviewWidth, webviewHeight);

		return displaySize;
	}

	public static void copyToClipboard(final String copy_text) {
        // The copy is posted to the UI thread and happens after this method returns.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // ClipData is used from Honeycomb on; older versions take plain text through
                // setText.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    cm.setPrimaryClip(ClipData.newPlainText("LABEL", copy_text));
                } else {
                    cm.setText(copy_text);
                }
            }
        });
	}

	/**
	 * Per-install id, created once, stored in private prefs and reused after. An empty stored
	 * value counts as missing. commit writes synchronously, so the id is saved before it is
	 * returned.
	 */
	static public String createUUID() {
		SharedPreferences data = mActivity.getSharedPreferences(
				"user_info_pref", Activity.MODE_PRIVATE);
		String uuid = data.getString("appli_user_uuid", "");
		if (uuid.isEmpty()) {
			uuid = UUID.randomUUID().toString();
			SharedPreferences.Editor mEdit = data.edit();
			mEdit.putString("appli_user_uuid", uuid);
			mEdit.commit();
		}

		return uuid;
	}

}
