package jp.co.welrovan.chocolat;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.hardware.input.InputManager;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.MotionEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

import jp.co.welrovan.ad.ChartboostHelper;

/**
 * Debug helpers. Every method except sendTouchEvent reads mActivity, so init must run before them.
 */
public class DebugUtil {

    private static Activity mActivity;

    public static String getIdInfoString() {
        // The empty-string prefix turns any result, including null, into a string.
        return "" + ChartboostHelper.getIdStrings(mActivity);
    }

    public static void init(Activity activity) {
        mActivity = activity;
    }

    public static void printMemory() {
        // Memory classes are already in MB. The Runtime values below are bytes divided by 1024
        // twice, so 268435456 bytes prints 256.
        int mem1 = ((ActivityManager)mActivity.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        int mem2 = ((ActivityManager)mActivity.getSystemService(Context.ACTIVITY_SERVICE)).getLargeMemoryClass();
        long mem3 = Runtime.getRuntime().maxMemory() /1024/1024;
        long mem4 = Runtime.getRuntime().freeMemory() /1024/1024;
        long mem5 = Runtime.getRuntime().totalMemory() /1024/1024;
        Log.i("memory::", "--------- Memory Status ---------");
        Log.i("memory::", "  getMemoryClass      = " + mem1 + " [MB]");
        Log.i("memory::", "  getLargeMemoryClass = " + mem2 + " [MB]");
        Log.i("memory::", "  maxMemory           = " + mem3 + " [MB]");
        Log.i("memory::", "  freeMemory          = " + mem4 + " [MB]");
        Log.i("memory::", "  totalMemory         = " + mem5 + " [MB]");
    }

    private static Timer mainTimer = null;
    private static MainTimerTask mainTimerTask = null;
    private static int count = 0;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static void sendTouchEvent( Activity activity, float x, float y) throws NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        // Down and up share downTime and an eventTime 100 ms later, so together they form one tap
        // at (x, y).
        long downTime = SystemClock.uptimeMillis();
        long eventTime = SystemClock.uptimeMillis() + 100;

        InputManager inputManager = (InputManager)activity.getSystemService(Context.INPUT_SERVICE);
        // injectInputEvent is hidden from the SDK and is reached by reflection. Lookup or call
        // failures surface as the declared exceptions.
        Method injectInputEventMethod = InputManager.class.getDeclaredMethod("injectInputEvent", new Class[] {InputEvent.class, int.class});

        MotionEvent eDown = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_DOWN, x, y, 0);
        eDown.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        injectInputEventMethod.invoke(inputManager, eDown, 0);

        MotionEvent eUp = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_UP, x, y, 0);
        eUp.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        injectInputEventMethod.invoke(inputManager, eUp, 0);
    }

    /**
     * Created when the class is initialised, so the class must first be used on a thread with a
     * Looper, normally the main thread.
     */
    private static Handler mHandler = new Handler();
    public static void startTouchEvent() {
        // A second start while the timer runs is ignored. Only one timer ticks, every 100 ms with
        // no initial delay.
        if ( mainTimer == null) {
            //タイマーインスタンス生成
            mainTimer = new Timer();
            // MainTimerTask is an inner class and needs a DebugUtil instance to be created.
            mainTimerTask = new DebugUtil().new MainTimerTask();
            //タイマースケジュール設定＆開始
            mainTimer.schedule(mainTimerTask, 0, 100);
        }
    }

    public static void stopTouchEvent() {
        if ( mainTimer != null ) {
            //タイマー停止
            mainTimer.cancel();
            // Clearing the field lets startTouchEvent build a new Timer, because a cancelled Timer
            // cannot be scheduled again.
            mainTimer = null;
        }
    }

    public class MainTimerTask extends TimerTask {
        @Override
        public void run() {
            //定周期でタッチイベントを送る
            mHandler.post( new Runnable() {
                public void run() {
                    count++;
                    try {
                        DebugUtil.sendTouchEvent(mActivity, 300, 300);
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (NoSuchMethodException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
                }
            });
        }
    }
}
