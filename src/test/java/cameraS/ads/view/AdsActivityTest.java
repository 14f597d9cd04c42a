package cameraS.ads.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import cameraS.ads.html.api.AdsUrls;
import cameraS.ads.util.AdsLauncher;
import cameraS.ads.util.AdsPrefs;
import cameraS.ads.util.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsActivityTest {

    @Test
    public void opensTheHtmlAdAndActsOnItsLinks() {
        Application app = RuntimeEnvironment.getApplication();
        AdsLauncher.openAdsActivity(app, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AdsActivity.class.getName(), started.getComponent().getClassName());
        String url = AdsUrls.adsHtmlUrl + "&" + DeviceInfo.getDeviceParams(app);
        assertEquals(url, started.getStringExtra("URL"));
        assertTrue(AdsPrefs.isShowingFullAds(app));
        assertEquals(1, AdsPrefs.getLastAdsType(app));

        ActivityController<AdsActivity> controller = Robolectric.buildActivity(AdsActivity.class, started).setup();
        AdsActivity activity = controller.get();
        WebView web = activity.findViewById(R.id.myWebviewBanner);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // the links of the ad page arrive through the page client, as the WebView reports them
        shadowOf(web).getWebViewClient().onPageStarted(web, "mobileadsworld://close", null);
        assertTrue(activity.isFinishing());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        Intent go = open(web, "mobileadsworld://go/https://example.com");
        assertEquals(Intent.ACTION_VIEW, go.getAction());
        assertEquals("https://example.com", go.getDataString());
        Intent sms = open(web, "mobileadsworld://sms/5550100");
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:5550100", sms.getDataString());
        Intent call = open(web, "mobileadsworld://call/5550100");
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:5550100", call.getDataString());
        Intent share = open(web, "mobileadsworld://share/?title=Hi&msg=Try%20this");
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("Hi", share.getStringExtra(Intent.EXTRA_TITLE));
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertEquals("Try this", text.getStringExtra(Intent.EXTRA_TEXT));
        Intent market = open(web, "mobileadsworld://maket/com.example.app");
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.app", market.getDataString());

        controller.destroy();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent finished = sent.get(sent.size() - 1);
        assertEquals("iclick.ads.reciever.DudleReciever.ACTION_FINISH_ADS", finished.getAction());
        assertEquals(app.getPackageName(), finished.getStringExtra("PACKAGE"));
        assertFalse(AdsPrefs.isShowingFullAds(app));
    }

    private static Intent open(WebView web, String link) {
        shadowOf(web).getWebViewClient().onPageStarted(web, link, null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
