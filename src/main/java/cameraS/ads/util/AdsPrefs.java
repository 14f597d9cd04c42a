package cameraS.ads.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * save and get data with shared pref
 */
public class AdsPrefs {

    /**
     * Returns -1 when the key was never written, as do all int getters here.
     */
    public static int getTimeFirstShow(Context context) {
        return getInt("TimeFirstShow", context);
    }

    public static void setTimeFirstShow(Context context, int timeFirstShow) {
        putInt("TimeFirstShow", timeFirstShow, context);
    }

    /**
     * Stores the raw recommendation JSON that CoverflowDialog and showAdsDialog later parse. Its
     * "data" field is expected to be url-safe base64.
     */
    public static void setSaveRecomment(Context context, String s) {
        putString("Save_Recomment", s, context);
    }

    public static String getSaveRecomment(Context context) {
        return getString("Save_Recomment", context);
    }

    public static int getAdsEverywhere(Context context) {
        return getInt("AdsEverywhere", context);
    }

    public static void setAdsEverywhere(Context context, int adsEverywhere) {
        putInt("AdsEverywhere", adsEverywhere, context);
    }

    public static int getLast3PartyAds(Context context) {
        return getInt("Last3PartyAds", context);
    }

    public static void setLast3PartyAds(Context context, int Last3PartyAds) {
        putInt("Last3PartyAds", Last3PartyAds, context);
    }

    /**
     * The value 200 enables Google interstitials in AdsLauncher, which also writes 502 here in
     * requestAds.
     */
    public static int getGoogleCode(Context context) {
        return getInt("googleCode", context);
    }

    public static void setGoogleCode(Context context, int data) {
        putInt("googleCode", data, context);
    }

    /**
     * AdsLauncher only shows the forced-update dialog when this equals 1. Any other value,
     * including the unset -1, skips it.
     */
    public static int getUpdateImportant(Context context) {
        return getInt("update_important", context);
    }

    public static void setUpdateImportant(Context context, int update_important) {
        putInt("update_important", update_important, context);
    }

    /**
     * Unset gives "", never null, so the null check in showUpdateDialog never fires for this
     * class.
     */
    public static String getMarketGoUpdate(Context context) {
        return getString("market_go_update", context);
    }

    public static void setMarketGoUpdate(Context context, String market_go_update) {
        putString("market_go_update", market_go_update, context);
    }

    /**
     * Unset long keys return 0, not -1, unlike the int keys.
     */
    public static long getLastAdsInAppTime(Context context) {
        return getLong("LastAdsInAppTime", context);
    }

    public static void setLastAdsInAppTime(Context context, long LastAdsInAppTime) {
        putLong("LastAdsInAppTime", LastAdsInAppTime, context);
    }

    public static int getDeltaTimeInApp(Context context) {
        return getInt("DeltaTimeInApp", context);
    }

    public static void setDeltaTimeInApp(Context context, int deltaTimeInApp) {
        putInt("DeltaTimeInApp", deltaTimeInApp, context);
    }

    public static int getShowAdsInApp(Context context) {
        return getInt("ShowAdsInApp", context);
    }

    public static void setShowAdsInApp(Context context, int showAdsInApp) {
        putInt("ShowAdsInApp", showAdsInApp, context);
    }

    public static long getLastInitTime(Context context) {
        return getLong("LastInitTime", context);
    }

    public static void setLastInitTime(Context context, long data) {
        putLong("LastInitTime", data, context);
    }

    public static long getLastRefreshTime(Context context) {
        return getLong("LastRefreshTime", context);
    }

    public static void setLastRefreshTime(Context context, long data) {
        putLong("LastRefreshTime", data, context);
    }

    public static boolean isInstallSuccess(Context context) {
        return getBoolean("INSTALL_SUCCESS", context);
    }

    public static void setInstallSuccess(Context context, boolean data) {
        putBoolean("INSTALL_SUCCESS", data, context);
    }

    public static int getLastAdsType(Context context) {
        return getInt("LAST_ADS_TYPE", context);
    }

    public static void setLastAdsType(Context context, int data) {
        putInt("LAST_ADS_TYPE", data, context);
    }

    /**
     * When true, both interstitial listeners skip show(). Unset reads as false.
     */
    public static boolean isShowingFullAds(Context context) {
        return getBoolean("SHOWING_FULL_ADS", context);
    }

    public static void setShowingFullAds(Context context, boolean data) {
        putBoolean("SHOWING_FULL_ADS", data, context);
    }

    public static void setDeltaTimeShow(Context context, int data) {
        putInt("DELTA_TIME_SHOW", data, context);
    }

    public static int getDeltaTimeShow(Context context) {
        return getInt("DELTA_TIME_SHOW", context);
    }

    public static void setDurationTime(Context context, int data) {
        putInt("DURATION_TIME", data, context);
    }

    public static int getDurationTime(Context context) {
        return getInt("DURATION_TIME", context);
    }

    public static boolean isShowingNotifyAds(Context context) {
        return getBoolean("SHOWING_NOTIFY_ADS", context);
    }

    public static void setShowingNotifyAds(Context context, boolean data) {
        putBoolean("SHOWING_NOTIFY_ADS", data, context);
    }

    /**
     * This key is written here but has no getter in this class. The key string must match whatever
     * code reads it.
     */
    public static void setLastNetworkChanged(Context context, long data) {
        putLong("LAST_NETWORL_CHANGED", data, context);
    }

    public static long getLastTimeShowAds(Context context) {
        return getLong("LAST_TIME_SHOW_ADS", context);
    }

    public static void setLastTimeShowAds(Context context, long data) {
        putLong("LAST_TIME_SHOW_ADS", data, context);
    }

    public static long getCurrentDay(Context context) {
        return getLong("CURRENT_DAY", context);
    }

    public static void setCurrentCount(Context context, int data) {
        putInt("CURRENT_COUNT", data, context);
    }

    public static void setActionCount(Context context, int data) {
        putInt("ACTION_COUNT", data, context);
    }

    public static int getCampaignCount(Context context) {
        return getInt("CAMPAIGN_COUNT", context);
    }

    public static void setCampaignCount(Context context, int data) {
        putInt("CAMPAIGN_COUNT", data, context);
    }

    public static void setFbAmong(Context context, int data) {
        putInt("FB_AMONG", data, context);
    }

    public static int getFbShow(Context context) {
        return getInt("FB_SHOW", context);
    }

    public static void setFbShow(Context context, int data) {
        putInt("FB_SHOW", data, context);
    }

    public static void setGgAmong(Context context, int data) {
        putInt("GG_AMONG", data, context);
    }

    public static int getGgShow(Context context) {
        return getInt("GG_SHOW", context);
    }

    public static void setGgShow(Context context, int data) {
        putInt("GG_SHOW", data, context);
    }

    public static int getRecommentShow(Context context) {
        return getInt("Recomment_SHOW", context);
    }

    public static void setRecommentShow(Context context, int data) {
        putInt("Recomment_SHOW", data, context);
    }

    public static void setKitidiAmong(Context context, int data) {
        putInt("KITIDI_AMONG", data, context);
    }

    public static int getNotificationAmong(Context context) {
        return getInt("NOTIFICATION_AMONG", context);
    }

    public static void setNotificationAmong(Context context, int notificationAmong) {
        putInt("NOTIFICATION_AMONG", notificationAmong, context);
    }

    public static int getFloatingAmong(Context context) {
        return getInt("FLOATING_AMONG", context);
    }

    public static void setFloatingAmong(Context context, int floatingAmong) {
        putInt("FLOATING_AMONG", floatingAmong, context);
    }

    public static int getFullScreenAmong(Context context) {
        return getInt("FULL_SCREEN_AMONG", context);
    }

    public static void setFullScreenAmong(Context context, int fullScreenAmong) {
        putInt("FULL_SCREEN_AMONG", fullScreenAmong, context);
    }

    public static int getFullScreenAdmobAmong(Context context) {
        return getInt("FULL_SCREEN_ADMOB_AMONG", context);
    }

    public static void setFullScreenAdmobAmong(Context context, int fullScreenAmong) {
        putInt("FULL_SCREEN_ADMOB_AMONG", fullScreenAmong, context);
    }

    public static int getFullScreenFbAmong(Context context) {
        return getInt("FULL_SCREEN_FB_AMONG", context);
    }

    public static void setFullScreenFbAmong(Context context, int fullScreenAmong) {
        putInt("FULL_SCREEN_FB_AMONG", fullScreenAmong, context);
    }
    /**
     * The key string must stay as written, or values saved under it are lost.
     */
    public static void setBatteryShow(Context context, int data) {
        putInt("BATERRY_SHOW", data, context);
    }

    public static int getKitidiShow(Context context) {
        return getInt("KITIDI_SHOW", context);
    }

    public static void setKitidiShow(Context context, int data) {
        putInt("KITIDI_SHOW", data, context);
    }

    public static String getSenderId(Context context) {
        return getString("SENDER_ID", context);
    }

    public static void setSenderId(Context context, String senderId) {
        putString("SENDER_ID", senderId, context);
    }

    public static void setRegId(Context context, String s) {
        putString("REG_ID", s, context);
    }

    public static void setFbId(Context context, String s) {
        putString("FB_ID", s, context);
    }

    public static String getFbIdFull(Context context) {
        return getString("FB_ID_FULL", context);
    }

    public static void setFbIdFull(Context context, String fbIdFull) {
        putString("FB_ID_FULL", fbIdFull, context);
    }

    public static String getFbIdNative(Context context) {
        return getString("FB_ID_NATIVE", context);
    }

    public static void setFbIdNative(Context context, String fbIdNative) {
        putString("FB_ID_NATIVE", fbIdNative, context);
    }

    public static void setGgIdBanner(Context context, String ggIdBanner) {
        putString("GG_ID_BANNER", ggIdBanner, context);
    }

    /**
     * AdsLauncher treats "" (the unset value) as "no Google interstitial configured".
     */
    public static String getGgIdFull(Context context) {
        return getString("GG_ID_FULL", context);
    }

    public static void setGgIdFull(Context context, String ggIdFull) {
        putString("GG_ID_FULL", ggIdFull, context);
    }

    public static void setGgIdNative(Context context, String ggIdNative) {
        putString("GG_ID_Native", ggIdNative, context);
    }

    public static void setNativeWidth(Context context, int data) {
        putInt("NativeWidth", data, context);
    }

    public static void setNativeHeight(Context context, int data) {
        putInt("NativeHeight", data, context);
    }

    /**
     * save a string
     */
    public static void putString(String name, String data, Context context) {
        // commit() writes synchronously and blocks the caller until the write finishes; its
        // boolean result is ignored. The same file name must be used by every accessor, or values
        // split across files.
        SharedPreferences prefs = context.getSharedPreferences("fucking_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(name, data);
        editor.commit();
    }

    public static void putLong(String name, long data, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("fucking_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(name, data);
        editor.commit();
    }

    /**
     * Returns a boxed Long with default 0. Callers returning primitive long unbox it, which cannot
     * fail here because getLong never returns null.
     */
    public static Long getLong(String name, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("fucking_pref", Context.MODE_PRIVATE);
        return prefs.getLong(name, 0);
    }

    public static void putInt(String name, int data, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("fucking_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(name, data);
        editor.commit();
    }

    /**
     * data is unboxed by putBoolean, so passing null throws a NullPointerException.
     */
    public static void putBoolean(String name, Boolean data, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("fucking_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(name, data);
        editor.commit();
    }

    /**
     * A missing key yields "". A key stored with a different type throws ClassCastException.
     */
    public static String getString(String name, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("fucking_pref", Context.MODE_PRIVATE);
        return prefs.getString(name, "");
    }

    /**
     * A missing key yields -1, so callers cannot tell "never set" apart from a stored -1.
     */
    public static int getInt(String name, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("fucking_pref", Context.MODE_PRIVATE);
        int data = prefs.getInt(name, -1);
        return data;
    }

    /**
     * A missing key yields false.
     */
    public static boolean getBoolean(String name, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("fucking_pref", Context.MODE_PRIVATE);
        return prefs.getBoolean(name, false);

    }
}
