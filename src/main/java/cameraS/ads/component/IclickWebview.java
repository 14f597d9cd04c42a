package cameraS.ads.component;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cameraS.ads.util.DeviceInfo;
import cameraS.ads.util.PhoneUtil;
import cameraS.ads.view.R;

public class IclickWebview extends WebView {
	private Context context;
	private OnClickListener closeClickListener;
	private String adType;
	public IclickWebview(Context context) {
		super(context);
		this.context=context;
		setupWebView(null);
	}

	public IclickWebview(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		setupWebView(attrs);
	}

	public IclickWebview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
		setupWebView(attrs);
	}

	public void setOnCloseClickListener(OnClickListener clickListener){
		this.closeClickListener=clickListener;
	}

	/**
	 * adType falls back to the full_screen string when there are no attrs or the adtype attribute
	 * is missing or empty. Only a full_screen type, compared case-insensitively, finishes the host
	 * Activity on close.
	 */
	private void setupWebView(AttributeSet attrs){
        adType = context
                .getString(R.string.full_screen);
		if(attrs!=null){
			TypedArray ta = context.obtainStyledAttributes(attrs,
					R.styleable.AdsType);
			adType = ta
					.getString(R.styleable.AdsType_adtype);
			if (adType == null || adType.equals(""))
				adType = context
						.getString(R.string.full_screen);
			ta.recycle();
		}

		getSettings().setPluginState(WebSettings.PluginState.ON);
		getSettings().setJavaScriptEnabled(true);
		getSettings()
				.setCacheMode(
						WebSettings.LOAD_NO_CACHE);
		getSettings().setBuiltInZoomControls(false);
		getSettings().setDomStorageEnabled(true);
		getSettings().setUseWideViewPort(false);
		getSettings().setLoadsImagesAutomatically(true);
		getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		setBackgroundColor(Color.TRANSPARENT);
		setVerticalScrollBarEnabled(false);
		setScrollContainer(false);
		setHorizontalScrollBarEnabled(false);
		setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		setWebChromeClient(new JsAutoConfirmChromeClient());
		setWebViewClient(new WebViewClient()
		{

			@Override
			public void onPageStarted(WebView view, String url,
									  Bitmap favicon) {
				// Action URLs are handled as soon as navigation to them starts, before super runs.
				handleUrl(view, adType
						.equalsIgnoreCase(context
								.getString(R.string.full_screen)), url);
				super.onPageStarted(view, url, favicon);
			}

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Any load error closes the ad the same way a user close would.
                close(adType
                        .equalsIgnoreCase(context.getString(R.string.full_screen)));
            }

            @Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return super.shouldOverrideUrlLoading(view, url);
			}
		});
	}
	/**
	 * Prefixes are matched case-insensitively, except maket/, which must be lowercase as written.
	 * Payloads are cut from the original url, so they keep their case. close is tested first, and
	 * any exception from an action is caught and dropped here.
	 */
	public void handleUrl(final WebView view, final boolean isFullScreen,
                          final String url) {
        try {
            if (url != null) {
                if (url.toLowerCase().startsWith("mobileadsworld://close")) {
                    close(isFullScreen);
                } else if (url.toLowerCase().startsWith("mobileadsworld://go/")) {
                    openGoUrl(view, isFullScreen, url);
                } else if (url.toLowerCase().startsWith("mobileadsworld://sms/")) {
                    sendSms(view, isFullScreen, url);
                } else if (url.toLowerCase().startsWith("mobileadsworld://call/")) {
                    dialCall(view, isFullScreen, url);
                } else if (url.toLowerCase().startsWith("mobileadsworld://open/")) {
                    openApp(view, isFullScreen, url);
                } else if (url.toLowerCase().startsWith("mobileadsworld://share/")) {
                    share(view, isFullScreen, url);
                } else if (url.toLowerCase()
                        .startsWith("mobileadsworld://install/")) {
                    installApp(view, isFullScreen, url);
                } else if (url.toLowerCase().startsWith(
                        "mobileadsworld://unknown_source_setting")) {
                    openUnknownSourceSetting(view, isFullScreen, url);
                } else if (url.startsWith("mobileadsworld://maket/")) {
                    openMarket(view, isFullScreen, url);
                }
            }
        }catch (Exception ex){
        }
	}
    /**
     * In full screen mode the context must be an Activity, which is finished. Otherwise
     * setOnCloseClickListener must have been called first.
     */
    private void close(boolean isFullScreen){
        if (isFullScreen) {
            setVisibility(View.GONE);
            ((Activity) context).finish();
        } else
            closeClickListener.onClick(IclickWebview.this);
    }
	private void openGoUrl(final WebView view, final boolean isFullScreen,
			final String url) {
		setVisibility(View.GONE);
		final String host = url
				.substring("mobileadsworld://go/".length());
		DeviceInfo.openUrl(context, host);
		close(isFullScreen);
	}

	private void sendSms(WebView view, final boolean isFullScreen,
			final String url) {
		setVisibility(View.GONE);
		final String phoneNumber = url
				.substring("mobileadsworld://sms/".length());
		PhoneUtil.sendSms(context, phoneNumber, "");
		close(isFullScreen);
	}

	private void dialCall(WebView view, final boolean isFullScreen,
			final String url) {
		setVisibility(View.GONE);
		final String phoneNumber = url
				.substring("mobileadsworld://call/".length());
		PhoneUtil.dialCall(context, phoneNumber);
		close(isFullScreen);
	}

	private void openApp(WebView view, final boolean isFullScreen,
			final String url) {
		setVisibility(View.GONE);
		final String packageName = url.substring("mobileadsworld://open/"
				.length());
		DeviceInfo.openUrl(context, packageName);
		close(isFullScreen);
	}

	private void share(WebView view, final boolean isFullScreen,
			final String url) {
		setVisibility(View.GONE);

		final String packageNameEncode = url.substring("mobileadsworld://share/"
				.length());
		// title and msg come from the query string of the whole URL. For example,
		// ...share/x?title=Hi&msg=Yo gives "Hi" and "Yo".
		Uri uri = Uri.parse(url);
		String title = uri.getQueryParameter("title");
		String msg = uri.getQueryParameter("msg");
		DeviceInfo.shareText(context, title, msg);
		close(isFullScreen);
	}

	private void openUnknownSourceSetting(WebView view,
			final boolean isFullScreen, final String url) {
		setVisibility(View.GONE);
		final String packageName = url.substring("mobileadsworld://unknown_source_setting/"
				.length());
		close(isFullScreen);
	}

	private void openMarket(WebView view, final boolean isFullScreen,
			final String url) {
		setVisibility(View.GONE);
		final String packageName = url
				.substring("mobileadsworld://maket/".length());
		DeviceInfo.openMarket(context, packageName);
		close(isFullScreen);
	}

	private void installApp(WebView view, final boolean isFullScreen,
			final String url) {
		setVisibility(View.GONE);
		final String packageName = url
				.substring("mobileadsworld://install/".length());
		close(isFullScreen);
	}
}
