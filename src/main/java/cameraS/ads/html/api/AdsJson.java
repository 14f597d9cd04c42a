package cameraS.ads.html.api;

import cameraS.ads.model.AdItem;
import cameraS.ads.model.NativeAdData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * read the json of the ads server
 */
public class AdsJson {

	/**
	 * A missing key gives an empty string, not null. Malformed json throws.
	 */
	public static String getString(String json, String key) throws JSONException {
		return new JSONObject(json).optString(key);
	}

	/**
	 * The top level needs a "list" array or this throws. A missing field becomes an empty string,
	 * and a missing rating becomes 0.
	 */
	public static List<NativeAdData> parseNativeAds(String json) throws JSONException {
		JSONArray array = new JSONObject(json).getJSONArray("list");
		List<NativeAdData> list = new ArrayList<NativeAdData>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			NativeAdData ad = new NativeAdData();
			ad.title = item.optString("title");
			ad.body = item.optString("body");
			ad.iconUrl = item.optString("icon_url");
			ad.imageUrl = item.optString("image_url");
			ad.actionUrl = item.optString("action_url");
			ad.packageName = item.optString("package_name");
			ad.rating = (float) item.optDouble("rating", 0);
			ad.type = item.optString("type");
			list.add(ad);
		}
		return list;
	}

	public static AdItem parseAdItem(String json) throws JSONException {
		JSONObject item = new JSONObject(json);
		AdItem adItem = new AdItem();
		adItem.setTitle(item.optString("title"));
		adItem.setBody(item.optString("body"));
		adItem.setImageUrl(item.optString("image_url"));
		adItem.setActionUrl(item.optString("action_url"));
		// A missing priority reads as 0.
		adItem.setPriority(item.optInt("priority"));
		return adItem;
	}
}
