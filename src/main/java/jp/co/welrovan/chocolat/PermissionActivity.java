/*
 * Checks and requests the write-external-storage permission through a statically held Activity.
 * setContext must run first; getStoragePermission then reports the grant state, and
 * showStoragePermissionDiarog opens the system dialog, whose result comes back to that Activity
 * with request code 1.
 */
package jp.co.welrovan.chocolat;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionActivity extends  AppCompatActivity {
    public static final int REQUEST_WRITE_PERMISSION = 1;

    // Debug用TAG
    private static final String TAG = "Chocolat::";

    /**
     * Shared by both static methods; it stays null until setContext runs.
     */
    private static Activity mActivity = null;

    public static void setContext(Activity activity){
        mActivity = activity;
    }

    private static boolean permisson_f = false;

    public static boolean getStoragePermission(){
        // Without an Activity no check is possible, so it reports not permitted.
        if(null == mActivity){
            Log.i(TAG, "Activity null return");
            return false;
        }

        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // 一度拒否されたパーミッションか
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    mActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Not granted and no rationale to show, so the flag is cleared.
                permisson_f = false;
            }
        }else{
            permisson_f = true;
        }

        return permisson_f;
    }

    // パーミッションの許可ダイアログを表示する
    public static void showStoragePermissionDiarog(){
        String[] PERMISSIONS_STORAGE = new String[] {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        // The request carries REQUEST_WRITE_PERMISSION so the Activity's result handler can match
        // it.
        ActivityCompat.requestPermissions(
                mActivity,
                PERMISSIONS_STORAGE,
                REQUEST_WRITE_PERMISSION
        );
    }

}
