/*
 * Stand-in for the in-app billing helper's IabHelper (Google Play billing). The real billing SDK is not part of
 * this repository: this answers from one static in-process store that is empty and unpaid unless a test fills it.
 */
package jp.co.moregames.InAppBilling.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class IabHelper {
	private static final int OK = 0;
	private static final int USER_CANCELED = 1;
	private static final int ERROR = 6;
	private static final int ITEM_NOT_OWNED = 8;
	private static final int UNPAID = -1;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public interface OnConsumeMultiFinishedListener {
		void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
	}

	// The store, one per process: product details and owned, unconsumed purchases, by SKU.
	private static final Map<String, SkuDetails> sDetails = new HashMap<String, SkuDetails>();
	private static final Map<String, Purchase> sOwned = new HashMap<String, Purchase>();
	private static boolean sPaying;

	private final Handler mMain = new Handler(Looper.getMainLooper());
	private boolean mSetupDone;
	private boolean mDisposed;

	// The purchase flow waiting for its activity result.
	private OnIabPurchaseFinishedListener mPurchaseListener;
	private int mRequestCode;
	private String mPurchaseSku;
	private String mPayload;

	public IabHelper(Context ctx, String base64PublicKey) {
	}

	/** Test only: the store holds these product details. */
	public static void putSkuDetails(SkuDetails details) {
		sDetails.put(details.getSku(), details);
	}

	/** Test only: the store holds this owned, unconsumed purchase. */
	public static void putPurchase(Purchase purchase) {
		sOwned.put(purchase.getSku(), purchase);
	}

	/** Test only: whether the store accepts payment in the purchase flow (default false). */
	public static void setPaying(boolean paying) {
		sPaying = paying;
	}

	/** Test only: empties the store and sets it back to unpaid. */
	public static void clearStore() {
		sDetails.clear();
		sOwned.clear();
		sPaying = false;
	}

	public void enableDebugLogging(boolean enable) {
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		mMain.post(new Runnable() {
			public void run() {
				if (mDisposed) return;
				mSetupDone = true;
				listener.onIabSetupFinished(new IabResult(OK, "Setup successful."));
			}
		});
	}

	public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
		mMain.post(new Runnable() {
			public void run() {
				if (mDisposed) return;
				listener.onQueryInventoryFinished(new IabResult(OK, "Inventory refresh successful."), inventory(null));
			}
		});
	}

	public Inventory queryInventory(boolean querySkuDetails, List<String> moreSkus) throws IabException {
		if (mDisposed || !mSetupDone) throw new IabException(new IabResult(ERROR, "Billing helper is not set up or was disposed."));
		return inventory(querySkuDetails && moreSkus != null ? moreSkus : new ArrayList<String>());
	}

	/** Every owned purchase with the held details of its SKU, plus those of skus when given. */
	private static Inventory inventory(List<String> skus) {
		Inventory inv = new Inventory();
		inv.mPurchases.putAll(sOwned);
		List<String> wanted = new ArrayList<String>(sOwned.keySet());
		if (skus != null) wanted.addAll(skus);
		for (String sku : wanted) {
			if (sDetails.containsKey(sku)) inv.mDetails.put(sku, sDetails.get(sku));
		}
		return inv;
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
		if (mDisposed) return;
		mPurchaseListener = listener;
		mRequestCode = requestCode;
		mPurchaseSku = sku;
		mPayload = extraData;
		act.startActivityForResult(new Intent("jp.co.moregames.InAppBilling.PURCHASE").putExtra("sku", sku), requestCode);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (mPurchaseListener == null || requestCode != mRequestCode) return false;
		OnIabPurchaseFinishedListener listener = mPurchaseListener;
		mPurchaseListener = null;
		if (resultCode == Activity.RESULT_CANCELED) {
			listener.onIabPurchaseFinished(new IabResult(USER_CANCELED, "User canceled."), null);
		} else if (resultCode != Activity.RESULT_OK || !sPaying) {
			listener.onIabPurchaseFinished(new IabResult(UNPAID, "Unpaid: the store declined the payment."), null);
		} else {
			Purchase p;
			try {
				JSONObject o = new JSONObject();
				o.put("orderId", UUID.randomUUID().toString());
				o.put("productId", mPurchaseSku);
				o.put("developerPayload", mPayload);
				o.put("purchaseToken", UUID.randomUUID().toString());
				p = new Purchase(o.toString(), "");
			} catch (JSONException e) {
				throw new RuntimeException(e);
			}
			sOwned.put(mPurchaseSku, p);
			listener.onIabPurchaseFinished(new IabResult(OK, "Success"), p);
		}
		return true;
	}

	/** Removes the held purchase of that SKU if it is this purchase. */
	private static IabResult consume(Purchase p) {
		Purchase held = sOwned.get(p.getSku());
		if (held == null || !held.getOriginalJson().equals(p.getOriginalJson())) {
			return new IabResult(ITEM_NOT_OWNED, "Item not owned: " + p.getSku());
		}
		sOwned.remove(p.getSku());
		return new IabResult(OK, "Successful consume of sku " + p.getSku());
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		mMain.post(new Runnable() {
			public void run() {
				if (mDisposed) return;
				listener.onConsumeFinished(purchase, consume(purchase));
			}
		});
	}

	public void consumeAsync(final List<Purchase> purchases, final OnConsumeMultiFinishedListener listener) {
		mMain.post(new Runnable() {
			public void run() {
				if (mDisposed) return;
				List<IabResult> results = new ArrayList<IabResult>();
				for (Purchase p : purchases) results.add(consume(p));
				listener.onConsumeMultiFinished(purchases, results);
			}
		});
	}

	public void dispose() {
		mDisposed = true;
		mPurchaseListener = null;
	}
}
