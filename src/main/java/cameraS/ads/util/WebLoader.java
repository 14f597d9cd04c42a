package cameraS.ads.util;

import android.webkit.WebView;

public class WebLoader {
    public static void loadUrl(WebView webView, String url) {
        // WebView calls must be made on the main thread.
        webView.loadUrl(url);
    }
}
