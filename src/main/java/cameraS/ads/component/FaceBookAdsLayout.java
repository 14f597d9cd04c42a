package cameraS.ads.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cameraS.ads.util.AdsPrefs;

import com.facebook.ads.l;
import com.facebook.ads.m;

import cameraS.ads.view.R;

public class FaceBookAdsLayout extends LinearLayout {

	private Context context;
	private l nativeAd;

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

	public void setAdSize(final m.a_2 adType) {
		setVisibility(View.GONE);

		/*
		 * Init FB Ads
		 */
		String fbIdNative = AdsPrefs.getFbIdNative(this.context);

		if (AdsPrefs.getFbShow(this.context) == 1 && !fbIdNative.equals("")) {
			nativeAd = new l(context, fbIdNative);

			nativeAd.a(new com.facebook.ads.e() {

				@Override
				public void b(com.facebook.ads.b_2 ad) {
				}

				@Override
				public void e(com.facebook.ads.b_2 ad) {
				}

				@Override
				public void a(com.facebook.ads.b_2 ad) {
					setVisibility(View.VISIBLE);
					Log.d("/////////// ", "onAdLoaded");
					if (nativeAd != null && nativeAd.c()) {
						View nativeAdView = m.a(context, nativeAd,
								adType);

						LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.native_ad_unit);

						adChoicesContainer.removeAllViews();
						adChoicesContainer.addView(nativeAdView);
					}
				}

				@Override
				public void a(com.facebook.ads.b_2 ad, com.facebook.ads.d error) {
					Log.d("/////////// ", "onError" + error.b());
					setVisibility(View.GONE);
				}

			});

			// Initiate a request to load an ad.
			nativeAd.b();
		} else {
			setVisibility(View.GONE);
		}
	}
}
