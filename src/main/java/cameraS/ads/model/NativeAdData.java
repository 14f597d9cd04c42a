package cameraS.ads.model;

/**
 * Filled by AdsJson.parseNativeAds. A non-empty list lets InterstitialManager pick the custom
 * type.
 */
public class NativeAdData {
    public String title;
    public String body;
    public String iconUrl;
    public String imageUrl;
    public String actionUrl;
    public String packageName;
    public float rating;
    public String type;
}
