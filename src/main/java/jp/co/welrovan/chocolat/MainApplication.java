package jp.co.welrovan.chocolat;

import android.support.multidex.MultiDexApplication;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.igaworks.IgawCommon;

import jp.co.welrovan.otome.games.chocolaforeign.R;

public class MainApplication extends MultiDexApplication {

	@Override
	public void onCreate() {
		super.onCreate();

		// IGAWCommon.autoSessionTracking
        // Tracks install/update and manages session
        // State of session automatically
        IgawCommon.autoSessionTracking(this);

		String appToken = this.getString(R.string.adjust_token);
		String environment;
		// Only the exact string "false" selects production; any other value, "False" included,
		// falls back to sandbox.
		if (this.getString(R.string.adjust_is_test_mode).equals("false")) {
			environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
		} else {
			environment = AdjustConfig.ENVIRONMENT_SANDBOX;
		}
		AdjustConfig config = new AdjustConfig(this, appToken, environment);
		// Verbose logging applies in both environments.
		config.setLogLevel(LogLevel.VERBOSE);
		Adjust.onCreate(config);
	}
}
