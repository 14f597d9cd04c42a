package cameraS.ads.component;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Confirms every JavaScript alert at once without showing it, so page scripts never wait on a
 * dialog.
 */
public class JsAutoConfirmChromeClient extends WebChromeClient {
    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             final JsResult result) {
        result.confirm();
        return true;
    }
}
