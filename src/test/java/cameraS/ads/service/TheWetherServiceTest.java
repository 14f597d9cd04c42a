package cameraS.ads.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cameraS.ads.html.api.AdsUrls;
import cameraS.ads.util.AdsLauncher;
import cameraS.ads.util.AdsPrefs;
import cameraS.ads.util.DeviceInfo;
import cameraS.ads.view.AdsActivity;

import com.smart.catfacecamera.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class TheWetherServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    private TheWetherService run(Intent intent) {
        return Robolectric.buildService(TheWetherService.class, intent).create().startCommand(0, 1).get();
    }

    @Test
    public void startedServiceLaunchesOneAdOfTheWeightedType() {
        AdsLauncher.startWeatherService(app);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(TheWetherService.class.getName(), start.getComponent().getClassName());

        AdsPrefs.setFullScreenAmong(app, 5);
        TheWetherService service = run(start);
        Intent ad = shadowOf(app).getNextStartedActivity();
        assertEquals(AdsActivity.class.getName(), ad.getComponent().getClassName());
        assertTrue(ad.getStringExtra("URL").startsWith(AdsUrls.adsHtmlUrl + "&"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, notifications.size());
        assertTrue(AdsPrefs.getLastTimeShowAds(app) > 0);
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void notificationWeightPostsTheNotificationAd() throws Exception {
        TestSupport.startServer();
        AdsPrefs.setNotificationAmong(app, 1);
        run(new Intent(app, TheWetherService.class));
        TestSupport.until(() -> notifications.size() == 1);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void launchesNothingOverAFullScreenAd() {
        AdsPrefs.setFullScreenAmong(app, 1);
        AdsPrefs.setNotificationAmong(app, 1);
        DeviceInfo.setAdState(app, 2, true, app.getPackageName());
        TheWetherService service = run(new Intent(app, TheWetherService.class));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, AdsPrefs.getLastTimeShowAds(app));
        // the next try is still scheduled
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
