package cameraS.ads.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cameraS.ads.component.IclickWebview;
import cameraS.ads.util.DeviceInfo;
import cameraS.ads.util.NetworkHelper;
import cameraS.ads.util.WebLoader;

/**
 * An activity that display ads
 * 
 */
public class AdsActivity extends Activity {

	private IclickWebview webView;
	private String url;
	private ProgressDialog loadingDialog;

	private final int timeoutMillis = 15 * 1000;
	// Stays true until the page has loaded far enough; the timeout then closes the activity
	private boolean loading = true;
	Handler handler = new Handler();

	Runnable timeoutTask = new Runnable() {
		public void run() {
			if (loading) {
				finish();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ads_view);

		initWebView();

		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			url = extras.getString("URL");
		}

		boolean connected = NetworkHelper.getInstance(this).isConnected();

		if (connected) {
			if (url != null) {
				WebLoader.loadUrl(webView, url);
			}

			loadingDialog.show();
			handler.postDelayed(timeoutTask, timeoutMillis);
		} else {
			finish();
		}

		registerReceiver(connectivityReceiver, new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION));

	}

	private void initWebView() {
		webView = (IclickWebview) findViewById(R.id.myWebviewBanner);
		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int progress) {
				if (progress >= 30) {
					if (loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}
					loading = false;
				} else {
					loading = true;
				}
			}

		});

		webView.getSettings().setAllowContentAccess(true);
		loadingDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
		loadingDialog.setMessage(getString(R.string.loading_ads));
		loadingDialog.setCancelable(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(timeoutTask);
		unregisterReceiver(connectivityReceiver);

		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}

		DeviceInfo.sendAdBroadcast(this, 1, false, this.getPackageName());

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			boolean connected = NetworkHelper.getInstance(context)
					.isConnected();

			if (!connected) {
				Bundle extras = intent.getExtras();

				if (extras != null) {
					String value = extras.getString("PACKAGE");

					if (value == null) {
						finish();
					} else {
						if (value != null
								&& !value.equals(context.getPackageName())) {
							finish();
						}
					}
				} else {
					finish();
				}
			}
		}
	};
}
