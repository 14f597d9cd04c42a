package cameraS.ads.interstitial;

import android.content.Context;

import cameraS.ads.html.api.AdsJson;
import cameraS.ads.listener.AdEventListener;
import cameraS.ads.model.NativeAdData;
import cameraS.ads.util.AdsLauncher;
import cameraS.ads.util.AdsPrefs;
import cameraS.ads.util.Base64Url;
import cameraS.ads.util.DeviceInfo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Date;
import java.util.List;

import org.json.JSONException;

/**
 * Process-wide singleton that picks one interstitial source on each loadAd: Facebook, AdMob, a
 * custom recommend dialog, or none.
 */
public class InterstitialManager {
	private Context context;
	private static InterstitialManager instance;
	private String defaultPlacementId;

	/*
	 * Interstitial admob
	 */
	private InterstitialAd interstitialAd;

	/*
	 * Interstital facebook
	 */
	private com.facebook.ads.InterstitialAd facebookAd;

	private AdEventListener listener;

	String facebookPlacementId;
	String admobUnitId;

	private final int TYPE_FACEBOOK = 0;
	private final int TYPE_ADMOB = 1;
	private final int TYPE_CUSTOM = 2;
	private final int TYPE_NONE = -1;

	/**
	 * TYPE_ values are saved through setLast3PartyAds, so their numbers must stay stable.
	 */
	private int adType = TYPE_FACEBOOK;

	private InterstitialManager(Context context, String placementId) {
		this.context = context;
		this.defaultPlacementId = placementId;
	}

	/**
	 * Only the first call's context and placementId are kept, and later arguments are ignored. The
	 * null check is not synchronized.
	 */
	public static InterstitialManager getInstance(Context context,
			String placementId) {
		if (instance == null) {
			instance = new InterstitialManager(context, placementId);
		}
		return instance;
	}

	public void loadAd() {
		// load type

		// group
		int showGroupAds = AdsPrefs.getShowAdsInApp(context);

		int last3PartyAds = AdsPrefs.getLast3PartyAds(context);
		admobUnitId = AdsPrefs.getGgIdFull(context);

		// Outside group mode, meaning any flag other than 1, Facebook is used with the
		// constructor's placement id.
		if (showGroupAds != 1) {
			facebookPlacementId = this.defaultPlacementId;
			adType = TYPE_FACEBOOK;
		} else {
			facebookPlacementId = AdsPrefs.getFbIdFull(context);

			// get Flag show
			int showGoogle = AdsPrefs.getGgShow(context);
			int showFacebook = AdsPrefs.getFbShow(context);

			if (showGoogle == 1 || showFacebook == 1) {
				// With both networks on, AdMob wins when the Facebook id is empty or the
				// com.facebook.katana app is absent. After a Facebook show, AdMob takes over only
				// when the google code is 200.
				if (showGoogle == 1 && showFacebook == 1) {
					if (facebookPlacementId == null
							|| facebookPlacementId.equals("")
							|| (!DeviceInfo.isAppInstalled("com.facebook.katana",context))) {
						adType = TYPE_ADMOB;
					} else if (last3PartyAds == TYPE_FACEBOOK) {
						if (AdsPrefs.getGoogleCode(context) == 200) {
							adType = TYPE_ADMOB;
						} else {
							adType = TYPE_FACEBOOK;
						}
					} else {
						adType = TYPE_FACEBOOK;
					}
				} else if (showGoogle == 1 && showFacebook != 1) {
					adType = TYPE_ADMOB;
				} else if (showGoogle != 1 && showFacebook == 1) {
					if (facebookPlacementId == null
							|| facebookPlacementId.equals("")
							|| (!DeviceInfo.isAppInstalled("com.facebook.katana",context))) {
						adType = TYPE_CUSTOM;
					} else {
						adType = TYPE_FACEBOOK;
					}
				}
			} else {
				// get recommend
				int showRecomment = AdsPrefs.getRecommentShow(context);
				if (showRecomment == 1) {
					adType = TYPE_CUSTOM;
				} else {
					adType = TYPE_NONE;
				}
			}
		}

		/**
		 * Without an admob id or with a google code other than 200,
		 * fall back to the saved recommend list.
		 */
		if (adType == TYPE_ADMOB
				&& (admobUnitId == null || admobUnitId.equals("")
				|| AdsPrefs.getGoogleCode(context) != 200)) {
			// A missing or empty saved recommend list leaves adType as ADMOB. Any parse error sets
			// NONE.
			try {
				String strJson = AdsJson.getString(
						AdsPrefs.getSaveRecomment(context),
						"data");

				if (strJson != null && !strJson.equals("")) {
					List<NativeAdData> nativeAdsData = AdsJson
							.parseNativeAds(Base64Url.decode(strJson));

					if (nativeAdsData != null
							&& nativeAdsData.size() > 0) {
						adType = TYPE_CUSTOM;
					} else {
						adType = TYPE_NONE;
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
				adType = TYPE_NONE;
			} catch (Exception e) {
				e.printStackTrace();
				adType = TYPE_NONE;
			}
		}

		// Custom is kept only while the recommend flag is 1, whichever branch chose it.
		if (adType == TYPE_CUSTOM) {
			int showRecomment = AdsPrefs.getRecommentShow(context);
			if (showRecomment != 1) {
				adType = TYPE_NONE;
			}
		}

		// Only a group flag of exactly -1 drops an unusable Facebook choice to none. Other non-1
		// values still try Facebook with the default id.
		if (showGroupAds == -1
				&& adType == TYPE_FACEBOOK
				&& (facebookPlacementId == null || facebookPlacementId
				.equals("")||(!DeviceInfo.isAppInstalled("com.facebook.katana",context)))) {
			adType = TYPE_NONE;
		}

		// load ads
		if (adType == TYPE_FACEBOOK) {
			facebookAd = new com.facebook.ads.InterstitialAd(context, facebookPlacementId);
			// Set the listener to learn of important events.
			facebookAd.loadAd();
			facebookAd.setAdListener(new com.facebook.ads.AbstractAdListener() {
				@Override
				public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
					super.onError(ad, adError);
					if (listener != null)
						listener.onAdFailed();
				}

				@Override
				public void onAdLoaded(com.facebook.ads.Ad ad) {
					super.onAdLoaded(ad);
					if (listener != null)
						listener.onAdLoaded();
				}

				@Override
				public void onAdClicked(com.facebook.ads.Ad ad) {
					super.onAdClicked(ad);
				}

				@Override
				public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
					super.onInterstitialDisplayed(ad);
				}

				@Override
				public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
					super.onInterstitialDismissed(ad);
				}

				@Override
				public void onLoggingImpression(com.facebook.ads.Ad ad) {
					super.onLoggingImpression(ad);
				}
			});
		} else if (adType == TYPE_ADMOB) {
			// Create an InterstitialAd object.
			interstitialAd = new InterstitialAd(context);

			interstitialAd.setAdUnitId(admobUnitId);

			// Create an ad request.
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);

			// Set the ad listener to learn about ad events.
			interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {

				@Override
				public void onAdClosed() {
					super.onAdClosed();
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					if (listener != null)
						listener.onAdFailed();
				}

				@Override
				public void onAdLeftApplication() {
					super.onAdLeftApplication();

				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();
				}

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					if (listener != null)
						listener.onAdLoaded();
				}
			});
		} else if (adType == TYPE_CUSTOM) {
			// Custom needs no network load, so the listener hears onAdLoaded at once.
			if (listener != null)
				listener.onAdLoaded();
		} else {
			if (listener != null)
				listener.onAdFailed();
		}
	}

	/**
	 * Shows at most once per delta minutes, and a delta below 1 is saved back as 1. For example,
	 * with delta 3 and the last show 2 minutes ago, 2 < 3, so it only reloads.
	 */
	public void showAd() {

		long timeLast = AdsPrefs.getLastAdsInAppTime(context);
		Date date = new Date();
		int delta = AdsPrefs.getDeltaTimeInApp(context);
		if (delta < 1) {
			AdsPrefs.setDeltaTimeInApp(context, 1);
			delta = 1;
		}

		if ((int) ((date.getTime() - timeLast) / (60 * 1000)) < delta) {
			// not show ad and load ad
			loadAd();
		} else if (adType == TYPE_FACEBOOK) {
			// The network and the time are saved even when no ad was loaded to show, so the
			// cooldown starts anyway.
			AdsPrefs.setLast3PartyAds(context, TYPE_FACEBOOK);
			if (facebookAd != null && facebookAd.isAdLoaded()) {
				facebookAd.show();
			}
			AdsPrefs.setLastAdsInAppTime(context, date.getTime());
			// load ad again
			loadAd();
		} else if (adType == TYPE_ADMOB) {
			AdsPrefs.setLast3PartyAds(context, TYPE_ADMOB);
			if (interstitialAd != null && interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
			AdsPrefs.setLastAdsInAppTime(context, date.getTime());
			// load ad again
			loadAd();
		} else if (adType == TYPE_CUSTOM) {
			// The custom path does not call loadAd again.
			AdsLauncher.showAdsDialog(context);
			AdsPrefs.setLastAdsInAppTime(context, date.getTime());
		}
	}
}
