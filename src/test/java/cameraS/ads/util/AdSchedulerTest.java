package cameraS.ads.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import cameraS.ads.service.TheWetherService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdSchedulerTest {

    @Test
    public void setsOneAlarmForTheServiceDeltaTimeShowAhead() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        AdsPrefs.setDeltaTimeShow(app, 30);
        long before = System.currentTimeMillis();
        AdScheduler.schedule(app);
        List<ShadowAlarmManager.ScheduledAlarm> set = alarms.getScheduledAlarms();
        assertEquals(1, set.size());
        long at = set.get(0).getTriggerAtMs();
        assertTrue(at >= before + 30 * 60000L && at <= System.currentTimeMillis() + 30 * 60000L);
        assertEquals(TheWetherService.class.getName(),
                shadowOf(set.get(0).operation).getSavedIntent().getComponent().getClassName());
        assertTrue(shadowOf(set.get(0).operation).isServiceIntent());

        // no delay configured: at least one minute; the new alarm replaces the old
        AdsPrefs.setDeltaTimeShow(app, 0);
        before = System.currentTimeMillis();
        AdScheduler.schedule(app);
        set = alarms.getScheduledAlarms();
        assertEquals(1, set.size());
        at = set.get(0).getTriggerAtMs();
        assertTrue(at >= before + 60000L && at <= System.currentTimeMillis() + 60000L);
    }
}
