package jp.co.welrovan.chocolat;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

/**
 * The app as an install leaves it: the manifest's normal permissions are granted before
 * MainApplication starts the tracking SDKs.
 */
public class InstalledApplication extends MainApplication {
	@Override
	public void onCreate() {
		shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
		super.onCreate();
	}
}
