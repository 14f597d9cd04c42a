package cameraS.ads.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import cameraS.ads.dialog.CoverflowDialog;
import cameraS.ads.html.AdsStateListener;
import cameraS.ads.html.api.AdsJson;
import cameraS.ads.html.api.AdsUrls;
import cameraS.ads.html.task.ConfigTask;
import cameraS.ads.html.task.TaskExecutor;
import cameraS.ads.listener.AdActionCallback;
import cameraS.ads.model.AdItem;
import cameraS.ads.model.NativeAdData;
import cameraS.ads.service.TheWetherService;
import cameraS.ads.view.AdsActivity;
import cameraS.ads.view.R;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

/**
 * Static entry points that start the ads activity and service, load interstitials, fetch an ad
 * item and show the update and native-ads dialogs.
 */
public class AdsLauncher {

	/**
	 * open adsHtml Activity
	 */
	public static void openAdsActivity(Context context, int indexHtml) {
		//cho phep doc du lieu nhay quang cao
		DeviceInfo.setAdState(context, 1, true, context.getPackageName());
        try {
			String url = "";
			// indexHtml 0 selects adsHtmlUrl and any other value selects the alternate URL. Device
			// params are joined with '&', so both base URLs must already contain a query string.
			if (indexHtml == 0)
				url = AdsUrls.adsHtmlUrl + "&" + DeviceInfo.getDeviceParams(context);
			else {
				url = AdsUrls.adsHtmlUrlAlt + "&" + DeviceInfo.getDeviceParams(context);
			}
            Intent it = new Intent(context, AdsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("URL", url);
            it.putExtras(bundle);
            // NEW_TASK is required when context is not an Activity. NO_HISTORY and
            // EXCLUDE_FROM_RECENTS keep AdsActivity off the back stack and out of the recents
            // list.
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	public static void startWeatherService(Context context) {
	//cho phep doc du lieu nhay quang cao
		DeviceInfo.setAdState(context, 1, false, context.getPackageName());
		Intent intent = new Intent(context, TheWetherService.class);
		// A running service is stopped first, so startService creates a new instance instead of
		// only delivering another start command.
		if (DeviceInfo.isServiceRunning(context, TheWetherService.class.getName())) {
			context.stopService(intent);
		}
		context.startService(intent);
	}

	/**
	 * show google interstitial ads
	 */
	public static void loadInterstitialAd(final Context context) {
		// Google interstitials load only when the stored googleCode is exactly 200. requestAds
		// stores 502, and an unset key reads as -1.
		if (AdsPrefs.getGoogleCode(context) == 200) {
			final String ggIdFull = AdsPrefs.getGgIdFull(context);
			// An empty id means none is configured. The shown AdsPrefs.getString returns "" for a
			// missing key, never null.
			if (ggIdFull.equals(""))
				return;
			DeviceInfo.setAdCode(context, "");
			final InterstitialAd interstitial = new InterstitialAd(context);
			interstitial.setAdUnitId(ggIdFull);
			// Every ending callback (closed, left app, failed, finalized) stores false, so the
			// true set in onAdLoaded is always reset.
			interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					super.onAdClosed();
					DeviceInfo.setAdState(context, 2, false, context.getPackageName());
				}

				@Override
				protected void finalize() throws Throwable {
					super.finalize();
					DeviceInfo.setAdState(context, 2, false, context.getPackageName());
				}

				@Override
				public void onAdLeftApplication() {
					super.onAdLeftApplication();
					DeviceInfo.setAdState(context, 2, false, context.getPackageName());
				}

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					// Display is skipped while isShowingFullAds is true. The ad still loaded in
					// that case, but it is not shown.
					if (interstitial != null && !AdsPrefs.isShowingFullAds(context)) {
						//cho phep doc du lieu nhay quang cao
						DeviceInfo.setAdState(context, 2, true, context.getPackageName());
						interstitial.show();
					}
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					DeviceInfo.setAdState(context, 2, false, context.getPackageName());
				}
			});
			// This only builds the request and starts loading; the ad is displayed later, from
			// onAdLoaded.
			showInterstitial(interstitial);
		}
	}

	/**
	 * show facebook interstitial ads
	 */
	public static void loadFacebookInterstitial(final Context context) {
		final String interstitialFbId = AdsPrefs.getFbIdFull(context);
		if ( interstitialFbId.equals(""))
			return;
		DeviceInfo.setAdCode(context, "");
		AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
		final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, interstitialFbId);
		// The same pattern as the Google listener: true only just before show(), false on display,
		// dismiss, error or click.
		interstitialAd.setAdListener(new InterstitialAdListener() {

			@Override
			public void onInterstitialDisplayed(Ad ad) {
				DeviceInfo.setAdState(context, 3, false, context.getPackageName());
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				DeviceInfo.setAdState(context, 3, false, context.getPackageName());
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				DeviceInfo.setAdState(context, 3, false, context.getPackageName());
			}

			@Override
			public void onAdLoaded(Ad ad) {
				if (interstitialAd != null && interstitialAd.isAdLoaded() && !AdsPrefs.isShowingFullAds(context)) {
					//cho phep doc du lieu nhay quang cao
					DeviceInfo.setAdState(context, 3, true, context.getPackageName());
					interstitialAd.show();
				}
			}

			@Override
			public void onAdClicked(Ad ad) {
				DeviceInfo.setAdState(context, 3, false, context.getPackageName());
			}

			@Override
			public void onLoggingImpression(Ad ad) {
			}
		});
		interstitialAd.loadAd();
	}

	/**
	 * load google ad request
	 */
	private static void showInterstitial(InterstitialAd interstitial) {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}

    /**
     * download an ad item and show it
     */
	public static void fetchConfig(final Context context) {
		// download runs on a background thread. onPostExecute and handleResponse run on the main
		// thread, where AdNotifier.show is called.
		new AsyncTask<String, Integer, String>() {
			@Override
			protected String doInBackground(String... strings) {
				return download(strings);
			}

			@Override
			protected void onPostExecute(String s) {
				handleResponse(s);
			}

			protected String download(String... urls) {
				try {
					OkHttpClient client = new OkHttpClient();
					client.setConnectTimeout(10, TimeUnit.SECONDS); // connect
																	// timeout
					client.setReadTimeout(10, TimeUnit.SECONDS); // socket
																	// timeout
					Request request = new Request.Builder().url(urls[0]).build();

					Response response = client.newCall(request).execute();
					// The body is closed so the connection is released. The IOException is caught
					// below and becomes a null result.
					if (!response.isSuccessful()) {
						response.body().close();
						throw new IOException("Unexpected code " + response);
					}
					String json = response.body().string();
					return json;

				} catch (Exception e) {
					// Any failure, including a timeout or bad URL, returns null, and
					// handleResponse ignores it.
					return null;
				}
			}

            protected void handleResponse(String s) {
                super.onPostExecute(s);
                if (s != null && !s.equals("")) {
                    try {
						AdItem adItem = AdsJson.parseAdItem(s);
                        AdNotifier.show(context, adItem.getTitle(), adItem.getBody(), adItem.getActionUrl(), adItem.getImageUrl(), adItem.getPriority() == 1);

                    } catch (JSONException e) {
                        e.printStackTrace();
						// Only a parse error resets the state. A null or empty response leaves the
						// state unchanged.
						DeviceInfo.setAdState(context, 0, false, context.getPackageName());
                    }
                }
            }
        }.execute(new String[]{AdsUrls.serverUrl + "/" + AdsUrls.adItemPath + "&" + DeviceInfo.getRequestParams(context)});
    }

	/**
	 * show forced update dialog
	 */
	public static void showUpdateDialog(final Context context) {
		// Shown only when update_important is 1 and an update target is stored. Unset values read
		// as -1 and "".
		if (AdsPrefs.getUpdateImportant(context) == 1
				&& AdsPrefs.getMarketGoUpdate(context) != null
				&& !AdsPrefs.getMarketGoUpdate(context).equals("")) {
			AlertHelper.showAlert(context,
					context.getString(R.string.force_update), "New Version", "Free Update", "Update Later",
					new AdActionCallback() {
						@Override
						public void onAction() {
							// finish() is tried first. For a non-Activity context the
							// ClassCastException is swallowed, so the update link still opens.
							try {
								((Activity) context).finish();
							} catch (Exception e) {
							}
							String update = AdsPrefs.getMarketGoUpdate(context);
							// url market play store
							if (update.contains("play.google.com/store") || update.contains("market://details?id=")) {
								DeviceInfo.openMarket(context, AdsPrefs.getMarketGoUpdate(context));
							} else {// url bat ky
								DeviceInfo.openUrl(context, AdsPrefs.getMarketGoUpdate(context));
							}
						}
					}, new AdActionCallback() {
						@Override
						public void onAction() {
							try {
								((Activity) context).finish();
							} catch (Exception e) {
							}
						}
					});

		}
	}

	/**
	 * show native ads dialog
	 */
	public static void showAdsDialog(final Context context) {
		// The saved list is parsed here only to decide whether to call loadData, which reads and
		// parses it again and shows the dialog itself. If the list is empty, the dialog is never
		// shown.
		CoverflowDialog dialog = new CoverflowDialog(context);
		try {
			String listJson = AdsPrefs.getSaveRecomment(context);
			String dataJson = AdsJson.getString(listJson, "data");
			if (dataJson != null && !dataJson.equals("")) {
				dataJson = Base64Url.decode(dataJson);
				List<NativeAdData> list = AdsJson.parseNativeAds(dataJson);
				if (list != null && list.size() > 0)
					dialog.loadData();
			}
		} catch (JSONException jsonException) {
			jsonException.printStackTrace();
			dialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			dialog.dismiss();
		}
	}

    public static void requestAds(Context context, AdsStateListener listener) {
		TaskExecutor.getInstance().execute(new ConfigTask(context, 0, listener));
		// Because googleCode is set to 502 here, loadInterstitialAd does nothing until another
		// write stores 200.
		AdsPrefs.setGoogleCode(context, 502);
		TaskExecutor.getInstance().execute(new ConfigTask(context, 3));
		TaskExecutor.getInstance().execute(new ConfigTask(context, 4));
	}
}
