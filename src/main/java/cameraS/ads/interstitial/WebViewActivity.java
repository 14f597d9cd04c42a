package cameraS.ads.interstitial;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cameraS.ads.util.DeviceInfo;
import cameraS.ads.util.NetworkHelper;
import cameraS.ads.util.WebLoader;
import cameraS.ads.view.R;

/**
 * Shows the "URL" extra in a WebView. It closes itself after 15 seconds, on a store link, or on
 * the ACTION_FINISH_ADS broadcast.
 */
public class WebViewActivity extends Activity {
    String url;
    private WebView webView;
    private final int timeoutMillis = 15 * 1000;
    private boolean fromNotification = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        webView = (WebView) findViewById(R.id.myWebview);
        //Force links and redirects to open in the WebView instead of in a browser
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean override = false;
                if (url != null && !url.equals("")) {
                    // Store links open outside through DeviceInfo.openUrl and end the activity.
                    // Other URLs keep default handling.
                    if (url.contains("play.google.com/store") ||
                            url.contains("market://details?id=")) {
                        DeviceInfo.openUrl(WebViewActivity.this, url);
                        finish();
                    } else {
                        override = super.shouldOverrideUrlLoading(view, url);
                    }
                }
                return override;
            }
        });
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            url = extras.getString("URL");
            fromNotification = extras.getBoolean("NOTIFICATION");
        } else {
            // finish only marks the activity for ending. onCreate goes on with url null, and the
            // next check finishes again.
            finish();
        }
        if (NetworkHelper.getInstance(this).isConnected()) {
            if (url != null && !url.equals("")) {
                WebLoader.loadUrl(webView, url);
                Handler handler = new Handler();
                // The timer ends the page 15 s after loading starts, whether or not it has
                // finished.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, timeoutMillis);
            } else
                finish();

        }
        else {
            finish();
        }

        // A true NOTIFICATION extra also runs launchAction, even on paths that already called
        // finish.
        if (fromNotification) {
            showAd();
        }
        // Every onCreate path reaches this registration, so the unregister in onDestroy always has
        // a match.
        registerReceiver(finishReceiver, new IntentFilter("iclick.ads.reciever.DudleReciever.ACTION_FINISH_ADS"));
    }

    public void showAd() {
        DeviceInfo.launchAction(this, 0, false, "");
    }

    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(finishReceiver);
    }
}
