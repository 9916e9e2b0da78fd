package jp.co.welrovan.chocolat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import jp.co.welrovan.otome.games.chocolaforeign.R;

/**
 * Shows a recommendation page in a WebView overlaid on the activity and pauses BGM while it is
 * open. All state is static and shared by every call.
 */
public class RecmWebView {

	static FrameLayout mRootView      = null;
	/**
	 * is_show means the overlay is open. is_show_req means a page load is pending, which holds off
	 * Back and allows the spinner.
	 */
	static boolean is_show            = false;

	private static ProgressDialog _progress = null;
	private static boolean is_show_req      = false;

	/**
	 * プログレス表示を消す
	 */
	static void dismissProgress() {
		// Cleared before the check, so a showProgress runnable still queued sees false and shows
		// nothing.
		is_show_req = false;
		if (_progress != null && _progress.isShowing()) {
			_progress.cancel();
		}
	}

	static boolean goBack() {
		Log.i("RecmWebView", "goBack() is_show = " + is_show + " is_show_req=" + is_show_req);

		// Back is consumed only while the overlay is open and no load is pending. Otherwise false
		// lets the caller handle it.
		if( !is_show_req && is_show) {
			WebView mWebView = (WebView)mRootView.findViewById(R.id.view_recm_web_view);
			// Steps back through history first, and is_show_req blocks further Back until that
			// page finishes. At the start of history it destroys the WebView, removes the overlay
			// and restores BGM.
			if ( mWebView.canGoBack() ) {
				is_show_req = true;
				mWebView.goBack();
			} else {
				is_show = false;
				dismissProgress();
				if ( mWebView != null ) {
					mWebView.destroy();
				}
				mRootView.removeAllViews();
				Chocolat.enableBGMSound(true);
			}

			return true;		//処理
		} else {
			return false;		//処理なし
		}
	}

	/**
	 * おすすめ情報をWebViewで表示する
	 */
	static void loadurl( final Activity activity, final String url) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				LayoutInflater inflater       = activity.getLayoutInflater();
				// A fresh layout is inflated on every call and added to the single shared root.
				FrameLayout recm_view         = (FrameLayout)inflater.inflate( R.layout.recm_web_view, null);
				// The root is created once per activity and added over its content. Later calls
				// on that activity reuse it.
				if ( mRootView == null || mRootView.getContext() != activity ) {
					mRootView = new FrameLayout(activity);
					activity.addContentView( mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				}
				mRootView.addView(recm_view);

				Button btn_recm_web_view_close = (Button) recm_view.findViewById(R.id.btn_recm_web_view_close);
				// Close does the same teardown as Back at the start of history.
				btn_recm_web_view_close.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						is_show   = false;
						WebView mWebView = (WebView)mRootView.findViewById(R.id.view_recm_web_view);
						if ( mWebView != null ) {
							mWebView.destroy();
						}
						mRootView.removeAllViews();
						Chocolat.enableBGMSound(true);
					}
				});

				is_show   = true;
				Chocolat.enableBGMSound(false);


				WebView mWebView = (WebView)recm_view.findViewById(R.id.view_recm_web_view);
				// A transparent background lets the activity show through until the page paints.
				mWebView.setBackgroundColor(0x00000000);
				mWebView.clearCache(true);

	            //JavaScriptの使用
				mWebView.getSettings().setJavaScriptEnabled(true);
	            //横スクロールバーを表示しない
				mWebView.setHorizontalScrollBarEnabled(false);
	            //縦スクロールバーを表示しない
				mWebView.setVerticalScrollBarEnabled(false);

                // ユーザーエージェントに";StoryApp"を付加する
                String userAgent = mWebView.getSettings().getUserAgentString();
                mWebView.getSettings().setUserAgentString(userAgent  + ";StoryApp");
				mWebView.setWebViewClient(new WebViewClient() {
			        public void onPageStarted(WebView view, String url, Bitmap favicon){
			        	super.onPageStarted(view, url, favicon);
			        	// Every page start, redirects included, sets is_show_req and shows the
			        	// spinner. Page finish and each error callback clear it.
			        	showProgress( activity, "", "取得中...");
			        }

			        public void onPageFinished(WebView view, String url) {
			            super.onPageFinished(view, url);					//load完了したら呼ばれる
			            dismissProgress();
			        }

					@Override
					public void onReceivedClientCertRequest(WebView view,
							ClientCertRequest request) {
						super.onReceivedClientCertRequest(view, request);
					}

					@Override
					public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
						super.onReceivedError(view, request, error);
			        	dismissProgress();
					}

					@Override
					public void onReceivedHttpAuthRequest(WebView view,
							HttpAuthHandler handler, String host, String realm) {
						super.onReceivedHttpAuthRequest(view, handler, host, realm);
					}

					@Override
					public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
						super.onReceivedHttpError(view, request, errorResponse);
			        	dismissProgress();
					}

					@Override
					public void onReceivedSslError(WebView view,
							SslErrorHandler handler, SslError error) {
						// super cancels the load on an SSL error, so no finish follows and the
						// spinner is removed here.
						super.onReceivedSslError(view, handler, error);
			        	dismissProgress();
					}

			        /**
			         * 遷移先が外部リンクかどうかを判定している
			         * native:// / natives:// の場合はWebブラウザを通して遷移する
			         * @param view  WebViewクラスのインスタンス
			         * @param url  遷移先のURL
			         * @return true：Webブラウザを立ち上げて遷移した。　false：アプリ上で遷移する
			         */
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
			            Log.w("www", "shouldOverrideUrlLoading(A): " + url);
						boolean isexternal;
						if (url.length() >= 9 &&  url.substring(0,9).equals("native://")) {
			                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.replaceFirst("native", "http")));
							activity.startActivity(intent);
							isexternal = true;
						} else if (url.length() >= 10 && url.substring(0,10).equals("natives://")) {
			                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.replaceFirst("natives", "https")));
							activity.startActivity(intent);
			                isexternal = true;
						} else {
							isexternal =  false;
						}

						return isexternal;
					}

					// Same rule for the request-based overload that newer WebView versions call.
					public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
						String url = request.getUrl().toString();

			            Log.w("www", "shouldOverrideUrlLoading(B): " + url);

						boolean isexternal;
						if (url.length() >= 9 &&  url.substring(0,9).equals("native://")) {
			                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.replaceFirst("native", "http")));
							activity.startActivity(intent);
			                isexternal = true;
						} else if (url.length() >= 10 && url.substring(0,10).equals("natives://")) {
			                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.replaceFirst("natives", "https")));
							activity.startActivity(intent);
			                isexternal = true;
						} else {
							isexternal =  false;
						}

						return isexternal;
					}
				});

				// URLを読み込む。
				mWebView.loadUrl( url );
			}
		});
	}

	/**
	 * プログレス表示を表示する
	 */
	static void showProgress( final Activity activity, final String lc_title, final String lc_message) {
		// Set before posting, so a dismissProgress that runs first wins and the runnable shows
		// nothing.
		is_show_req = true;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if ( is_show_req ) {
					// One dialog per activity is created lazily and reused. It cannot be cancelled
					// by the user, so only dismissProgress removes it.
					if ( _progress == null || _progress.getOwnerActivity() != activity ) {
						_progress = new ProgressDialog(activity);
						_progress.setCancelable(false);
						_progress.setIndeterminate(true);
						_progress.setProgressStyle(ProgressDialog.STYLE_SPINNER );
					}
					// If it is already showing, its title and message stay as they were.
					if (!_progress.isShowing()) {
						_progress.setTitle( lc_title );
						_progress.setMessage(lc_message);
						_progress.show();
					}
				}
			}
		});
	}
}
