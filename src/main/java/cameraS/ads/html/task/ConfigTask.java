package cameraS.ads.html.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cameraS.ads.html.AdsStateListener;
import cameraS.ads.html.api.AdsUrls;
import cameraS.ads.util.AdsPrefs;
import cameraS.ads.util.DeviceInfo;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * request of the ads server: 0 the ad config, 3 the admob check, 4 the recommend list
 */
public class ConfigTask implements Runnable {
	private Context context;
	private int type;
	private AdsStateListener listener;

	public ConfigTask(Context context, int type) {
		this(context, type, null);
	}

	public ConfigTask(Context context, int type, AdsStateListener listener) {
		this.context = context;
		this.type = type;
		this.listener = listener;
	}

	@Override
	public void run() {
		boolean ready = false;
		try {
			OkHttpClient client = new OkHttpClient();
			client.setConnectTimeout(10, TimeUnit.SECONDS);
			client.setReadTimeout(10, TimeUnit.SECONDS);
			Request request = new Request.Builder().url(AdsUrls.serverUrl + "/config?type=" + type
					+ "&" + DeviceInfo.getRequestParams(context)).build();
			Response response = client.newCall(request).execute();
			String body = response.body().string();
			// Type 3 stores the status code whatever it is. Types 4 and 0 store only a 200 body.
			if (type == 3) {
				AdsPrefs.setGoogleCode(context, response.code());
			} else if (type == 4 && response.code() == 200) {
				AdsPrefs.setSaveRecomment(context, body);
			} else if (type == 0 && response.code() == 200) {
				// ready is set only when saveConfig finishes. If a value has the wrong type it
				// throws, but keys saved before it stay saved.
				saveConfig(new JSONObject(body));
				ready = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Only type 0 reports back. The result is posted to the main looper so listeners can touch
		// views.
		if (type == 0 && listener != null) {
			final boolean isReady = ready;
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					if (isReady)
						listener.onReady();
					else
						listener.onSkip();
				}
			});
		}
	}

	/**
	 * Keys absent from the json keep their stored value.
	 */
	private void saveConfig(JSONObject o) throws Exception {
		if (o.has("show_ads_in_app")) AdsPrefs.setShowAdsInApp(context, o.getInt("show_ads_in_app"));
		if (o.has("gg_show")) AdsPrefs.setGgShow(context, o.getInt("gg_show"));
		if (o.has("fb_show")) AdsPrefs.setFbShow(context, o.getInt("fb_show"));
		if (o.has("recomment_show")) AdsPrefs.setRecommentShow(context, o.getInt("recomment_show"));
		if (o.has("fb_id_full")) AdsPrefs.setFbIdFull(context, o.getString("fb_id_full"));
		if (o.has("fb_id_native")) AdsPrefs.setFbIdNative(context, o.getString("fb_id_native"));
		if (o.has("gg_id_full")) AdsPrefs.setGgIdFull(context, o.getString("gg_id_full"));
		if (o.has("delta_time_in_app")) AdsPrefs.setDeltaTimeInApp(context, o.getInt("delta_time_in_app"));
		if (o.has("update_important")) AdsPrefs.setUpdateImportant(context, o.getInt("update_important"));
		if (o.has("market_go_update")) AdsPrefs.setMarketGoUpdate(context, o.getString("market_go_update"));
		if (o.has("delta_time_show")) AdsPrefs.setDeltaTimeShow(context, o.getInt("delta_time_show"));
		if (o.has("notification_among")) AdsPrefs.setNotificationAmong(context, o.getInt("notification_among"));
		if (o.has("full_screen_among")) AdsPrefs.setFullScreenAmong(context, o.getInt("full_screen_among"));
		if (o.has("full_screen_admob_among")) AdsPrefs.setFullScreenAdmobAmong(context, o.getInt("full_screen_admob_among"));
		if (o.has("full_screen_fb_among")) AdsPrefs.setFullScreenFbAmong(context, o.getInt("full_screen_fb_among"));
	}
}
