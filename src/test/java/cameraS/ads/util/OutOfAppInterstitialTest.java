package cameraS.ads.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OutOfAppInterstitialTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());

    @Test
    public void admobAndFacebookInterstitialsShowUntilClosed() {
        AdsPrefs.setGoogleCode(app, 200);
        AdsPrefs.setGgIdFull(app, "ca-app-pub-0000000000000000/0000000000");
        AdsPrefs.setFbIdFull(app, "000000000000000_000000000000001");
        main.idle();

        AdsLauncher.loadInterstitialAd(app);
        main.runOneTask(); // loaded: shown
        assertTrue(AdsPrefs.isShowingFullAds(app));
        assertEquals(2, AdsPrefs.getLastAdsType(app));
        main.idle(); // opened, closed
        assertFalse(AdsPrefs.isShowingFullAds(app));

        AdsLauncher.loadFacebookInterstitial(app);
        main.runOneTask();
        assertTrue(AdsPrefs.isShowingFullAds(app));
        assertEquals(3, AdsPrefs.getLastAdsType(app));
        main.idle();
        assertFalse(AdsPrefs.isShowingFullAds(app));
    }

    @Test
    public void nothingShowsOverAFullScreenAdOrWithoutTheAdmobCheck() {
        AdsPrefs.setGgIdFull(app, "ca-app-pub-0000000000000000/0000000000");
        AdsPrefs.setFbIdFull(app, "000000000000000_000000000000001");
        DeviceInfo.setAdState(app, 1, true, app.getPackageName());
        AdsPrefs.setGoogleCode(app, 200);
        AdsLauncher.loadInterstitialAd(app);
        AdsLauncher.loadFacebookInterstitial(app);
        main.idle();
        // neither was shown, so neither closed and the html ad's state stands
        assertTrue(AdsPrefs.isShowingFullAds(app));
        assertEquals(1, AdsPrefs.getLastAdsType(app));

        DeviceInfo.setAdState(app, 1, false, app.getPackageName());
        AdsPrefs.setGoogleCode(app, 403);
        AdsLauncher.loadInterstitialAd(app);
        assertTrue(main.isIdle()); // no AdMob request at all
    }
}
