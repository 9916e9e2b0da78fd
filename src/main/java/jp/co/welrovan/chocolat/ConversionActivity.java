package jp.co.welrovan.chocolat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * 起動されたらChocolatへ遷移して自身は終了するActivity
 */
public class ConversionActivity extends Activity {

	/**
	 * Tag shared by both lifecycle logs, so the short visit through this activity can be followed
	 * in logcat.
	 */
	private static final String TAG = "conversion";

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		Log.i(TAG, "onCreate()");

		// Chocolatに遷移
		Intent intent = new Intent(this, Chocolat.class);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setAction(Intent.ACTION_MAIN);
		// NEW_TASK with RESET_TASK_IF_NEEDED starts Chocolat the way the home-screen icon would,
		// as the root of its task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		startActivity(intent);

		// Finishing at once keeps this activity out of the back stack, so Back never returns to
		// it.
		finish();
	}

	@Override
	protected void onDestroy() {
		Log.i(TAG, "onDestroy()");
		super.onDestroy();
	}

}
