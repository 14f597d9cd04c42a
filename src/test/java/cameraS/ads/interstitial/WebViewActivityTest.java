package cameraS.ads.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import cameraS.ads.util.AdsLauncher;
import cameraS.ads.view.R;

import com.smart.catfacecamera.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void notificationAdOpensItsPageAndPostsTheNextAd() throws Exception {
        // Starts the stub server the config and ad are fetched from.
        TestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        AdsLauncher.fetchConfig(app);
        // The notification is posted in the background after the fetch, so the test polls for it.
        TestSupport.until(() -> notifications.size() == 1);

        Notification ad = notifications.getAllNotifications().get(0);
        assertEquals("Sample ad", ad.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A sample ad from the stub server.", ad.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(ad.getLargeIcon()); // the item's image
        assertEquals(Notification.PRIORITY_HIGH, ad.priority); // the item's priority 1
        Intent tap = shadowOf(ad.contentIntent).getSavedIntent();
        assertEquals(WebViewActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("https://example.com/ad", tap.getStringExtra("URL"));
        // This flag marks the page as opened from a notification, which makes it fetch the next
        // ad.
        assertTrue(tap.getBooleanExtra("NOTIFICATION", false));

        // Cleared so the wait below counts only the notification the page posts again.
        manager.cancelAll();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, tap).setup().get();
        WebView web = page.findViewById(R.id.myWebview);
        assertEquals("https://example.com/ad", shadowOf(web).getLastLoadedUrl());
        // opened from a notification: launchAction type 0 fetches the notification ad again
        TestSupport.until(() -> notifications.size() == 1);
        // AdsActivity's end-of-ad broadcast closes the page
        assertFalse(page.isFinishing());
        // The action string must match the one the page listens for exactly, or the page stays
        // open.
        app.sendBroadcast(new Intent("iclick.ads.reciever.DudleReciever.ACTION_FINISH_ADS"));
        TestSupport.until(page::isFinishing);
    }
}
