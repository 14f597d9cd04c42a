package cameraS.ads.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

public class DeviceInfo {

    /**
     * NEW_TASK lets this start an activity from a service or application context.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * open the store page of a package, or a store url as it is
     */
    public static void openMarket(Context context, String packageOrMarketUrl) {
        if (packageOrMarketUrl.contains("://"))
            openUrl(context, packageOrMarketUrl);
        else
            openUrl(context, "market://details?id=" + packageOrMarketUrl);
    }

    public static void shareText(Context context, String title, String msg) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        Intent chooser = Intent.createChooser(intent, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static boolean isAppInstalled(String packageName, Context context) {
        try {
            // This throws NameNotFoundException when the package isn't installed, which is the
            // false case.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Compares full class names, so pass the fully qualified name. From API 26 this lists only
        // the app's own services.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (className.equals(service.service.getClassName()))
                return true;
        }
        return false;
    }

    /**
     * parameters of the ads urls: package, device, os and the install referrer
     */
    public static String getDeviceParams(Context context) {
        // Each value is url-encoded, e.g. package=a.b&device=My%20Phone&os=14. The referrer is
        // added only when one was stored.
        String params = "package=" + Uri.encode(context.getPackageName())
                + "&device=" + Uri.encode(Build.MODEL)
                + "&os=" + Uri.encode(Build.VERSION.RELEASE);
        Referrer referrer = ReferrerCache.getInstance(context).readReferrer();
        if (referrer != null && referrer.getReferrer() != null)
            params += "&referrer=" + Uri.encode(referrer.getReferrer());
        return params;
    }

    public static String getRequestParams(Context context) {
        return getDeviceParams(context);
    }

    /**
     * type: 0 notification, 1 html, 2 admob, 3 facebook
     */
    public static void setAdState(Context context, int type, boolean showing, String packageName) {
        AdsPrefs.setShowingFullAds(context, showing);
        AdsPrefs.setLastAdsType(context, type);
    }

    public static void setAdCode(Context context, String code) {
        AdsPrefs.putString("AD_CODE", code, context);
    }

    public static void sendAdBroadcast(Context context, int type, boolean showing, String packageName) {
        // State is saved before the broadcast goes out, so receivers read the new state.
        setAdState(context, type, showing, packageName);
        Intent intent = new Intent("iclick.ads.reciever.DudleReciever.ACTION_FINISH_ADS");
        intent.putExtra("PACKAGE", packageName);
        context.sendBroadcast(intent);
    }

    /**
     * start the ad of the type: 0 notification, 1 html, 2 admob, 3 facebook
     */
    public static void launchAction(Context context, int type, boolean showing, String packageName) {
        // Any type outside 0 to 3 does nothing.
        if (type == 0)
            AdsLauncher.fetchConfig(context);
        else if (type == 1)
            AdsLauncher.openAdsActivity(context, 0);
        else if (type == 2)
            AdsLauncher.loadInterstitialAd(context);
        else if (type == 3)
            AdsLauncher.loadFacebookInterstitial(context);
    }
}
