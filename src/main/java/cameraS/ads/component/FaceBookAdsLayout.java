package cameraS.ads.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cameraS.ads.util.AdsPrefs;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

import cameraS.ads.view.R;

/**
 * Container that inflates layout_facebook_white into itself and shows a rendered native ad in its
 * native_ad_unit child only after a load succeeds.
 */
public class FaceBookAdsLayout extends LinearLayout {

	private Context context;
	private NativeAd nativeAd;

	public FaceBookAdsLayout(Context context) {
		super(context);
		this.context = context;
		inflateLayout(context);
		init();
	}

	public FaceBookAdsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflateLayout(context);
		init();
	}

	public FaceBookAdsLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		inflateLayout(context);
		init();
	}

	private void inflateLayout(Context context) {
		LayoutInflater.from(context).inflate(
				R.layout.layout_facebook_white, this, true);
	}

	private void init() {

	}

	/**
	 * The view stays hidden from the start and becomes visible only in onAdLoaded. Nothing loads
	 * unless the saved show flag equals 1 and the native id is non-empty. Each call creates a new
	 * NativeAd.
	 */
	public void setAdSize(final NativeAdView.Type adType) {
		setVisibility(View.GONE);

		/*
		 * Init FB Ads
		 */
		String fbIdNative = AdsPrefs.getFbIdNative(this.context);

		if (AdsPrefs.getFbShow(this.context) == 1 && !fbIdNative.equals("")) {
			nativeAd = new NativeAd(context, fbIdNative);

			nativeAd.setAdListener(new com.facebook.ads.AdListener() {

				@Override
				public void onAdClicked(com.facebook.ads.Ad ad) {
				}

				@Override
				public void onLoggingImpression(com.facebook.ads.Ad ad) {
				}

				@Override
				public void onAdLoaded(com.facebook.ads.Ad ad) {
					setVisibility(View.VISIBLE);
					Log.d("/////////// ", "onAdLoaded");
					if (nativeAd != null && nativeAd.isAdLoaded()) {
						View nativeAdView = NativeAdView.render(context, nativeAd,
								adType);

						LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.native_ad_unit);

						// Earlier renders are cleared so repeated loads leave one ad view.
						adChoicesContainer.removeAllViews();
						adChoicesContainer.addView(nativeAdView);
					}
				}

				@Override
				public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
					Log.d("/////////// ", "onError" + error.getErrorMessage());
					setVisibility(View.GONE);
				}

			});

			// Initiate a request to load an ad.
			nativeAd.loadAd();
		} else {
			setVisibility(View.GONE);
		}
	}
}
