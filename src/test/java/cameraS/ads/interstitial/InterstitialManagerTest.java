package cameraS.ads.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import cameraS.ads.dialog.CoverflowDialog;
import cameraS.ads.util.AdsPrefs;
import cameraS.ads.util.Base64Url;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class InterstitialManagerTest {
    private Activity activity;
    private InterstitialManager manager;
    private String recommend;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One minute, so showing with a last time of 0 is always past the interval.
        AdsPrefs.setDeltaTimeInApp(activity, 1);
        // With 200 AdMob can be chosen; 502 below falls back to the recommend dialog.
        AdsPrefs.setGoogleCode(activity, 200);
        AdsPrefs.setGgIdFull(activity, "gg-full");
        AdsPrefs.setFbIdFull(activity, "fb-full");
        AdsPrefs.setRecommentShow(activity, 1);
        // '?' and '~' give '/' and '+' in standard Base64: the list only decodes if Base64Url maps them back
        String list = "{\"title_bar\":\"??~~\",\"list\":[{\"title\":\"???~~~\",\"action_url\":\"https://example.com/a\"}]}";
        String data = Base64Url.encode(list);
        // This fails early if the sample stops producing both characters, which would leave the
        // mapping untested.
        assertTrue(data.contains("-") && data.contains("_"));
        recommend = "{\"data\":\"" + data + "\"}";
        AdsPrefs.setSaveRecomment(activity, recommend);
    }

    /** A fresh manager (the singleton reset) loads from the stored config and shows; tells what it showed. */
    private String show(long lastShown) throws Exception {
        // Clearing the private static singleton by reflection makes each call build a manager from
        // the current prefs. Renaming the field breaks every test here.
        Field instance = InterstitialManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        manager = InterstitialManager.getInstance(activity, "default-id");
        manager.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        // Stored after loading and before showAd, which checks it against DeltaTimeInApp.
        AdsPrefs.setLastAdsInAppTime(activity, lastShown);
        manager.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof CoverflowDialog && dialog.isShowing()) {
            dialog.dismiss();
            return "recommend";
        }
        // An unchanged last time means nothing was shown. Otherwise Last3PartyAds tells the
        // network, with 0 meaning Facebook.
        if (AdsPrefs.getLastAdsInAppTime(activity) == lastShown) return "none";
        return AdsPrefs.getLast3PartyAds(activity) == 0 ? "facebook" : "admob";
    }

    /** Facebook / AdMob / the recommend dialog / none from the stored config. */
    @Test
    public void choosesTheAdFromTheStoredConfig() throws Exception {
        assertEquals("none", show(0)); // ShowAdsInApp unset (-1), no Facebook app
        AdsPrefs.setShowAdsInApp(activity, 0);
        assertEquals("facebook", show(0));
        // Without the Facebook app, the id passed to getInstance is used; with it, FbIdFull is
        // used.
        assertEquals("default-id", manager.facebookPlacementId);

        AdsPrefs.setShowAdsInApp(activity, 1);
        AdsPrefs.setGgShow(activity, 1);
        AdsPrefs.setFbShow(activity, 0);
        assertEquals("admob", show(0));
        AdsPrefs.setGgIdFull(activity, "");
        assertEquals("recommend", show(0));
        AdsPrefs.setGgIdFull(activity, "gg-full");
        AdsPrefs.setGoogleCode(activity, 502);
        assertEquals("recommend", show(0));
        AdsPrefs.setSaveRecomment(activity, "not json");
        // A recommend list that cannot be read gives no dialog and no ad.
        assertEquals("none", show(0));
        AdsPrefs.setSaveRecomment(activity, recommend);

        AdsPrefs.setGgShow(activity, 0);
        AdsPrefs.setFbShow(activity, 1);
        // FbShow without the Facebook app installed falls back to the recommend dialog.
        assertEquals("recommend", show(0)); // no Facebook app
        AdsPrefs.setFbShow(activity, 0);
        assertEquals("recommend", show(0));
        AdsPrefs.setRecommentShow(activity, 0);
        assertEquals("none", show(0));

        // with the Facebook app: FbShow alone gives Facebook; both alternate, AdMob after Facebook
        PackageInfo katana = new PackageInfo();
        katana.packageName = "com.facebook.katana";
        katana.applicationInfo = new ApplicationInfo();
        katana.applicationInfo.packageName = katana.packageName;
        shadowOf(activity.getPackageManager()).installPackage(katana);
        AdsPrefs.setFbShow(activity, 1);
        assertEquals("facebook", show(0));
        assertEquals("fb-full", manager.facebookPlacementId);
        AdsPrefs.setGgShow(activity, 1);
        AdsPrefs.setGoogleCode(activity, 200);
        // With both networks on, calls alternate between AdMob and Facebook.
        assertEquals("admob", show(0));
        assertEquals("facebook", show(0));
    }

    /** An ad is shown only DeltaTimeInApp minutes (at least 1) after the last one. */
    @Test
    public void showsOnlyAfterDeltaTimeInApp() throws Exception {
        AdsPrefs.setShowAdsInApp(activity, 1);
        AdsPrefs.setGgShow(activity, 1);
        AdsPrefs.setDeltaTimeInApp(activity, 2);
        // 90 seconds is under the two minutes, so nothing is shown; 121 seconds is over.
        assertEquals("none", show(System.currentTimeMillis() - 90_000));
        assertEquals("admob", show(System.currentTimeMillis() - 121_000));
        // A stored 0 is raised to 1, so 30 seconds shows nothing and 61 seconds shows AdMob.
        AdsPrefs.setDeltaTimeInApp(activity, 0);
        assertEquals("none", show(System.currentTimeMillis() - 30_000));
        assertEquals(1, AdsPrefs.getDeltaTimeInApp(activity));
        assertEquals("admob", show(System.currentTimeMillis() - 61_000));
    }
}
