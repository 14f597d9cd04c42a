package cameraS.ads.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cameraS.ads.dialog.CoverflowDialog;
import cameraS.ads.html.AdsStateListener;
import cameraS.ads.html.api.AdsJson;
import cameraS.ads.html.api.AdsUrls;
import cameraS.ads.html.task.ConfigTask;
import cameraS.ads.html.task.TaskExecutor;
import cameraS.ads.view.R;

import com.smart.catfacecamera.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsLauncherTest {

    private static AdsStateListener recorder(final List<String> events) {
        return new AdsStateListener() {
            public void onReady() { events.add("ready"); }
            public void onSkip() { events.add("skip"); }
        };
    }

    /** requestAds stores the server's config, the AdMob check and the recommend list; onSkip without a server. */
    @Test
    public void requestAdsStoresTheConfigOrSkips() throws Exception {
        TestSupport.startServer();
        Context app = RuntimeEnvironment.getApplication();
        List<String> events = new ArrayList<>();
        AdsLauncher.requestAds(app, recorder(events));
        TestSupport.until(() -> !events.isEmpty());
        assertEquals("[ready]", events.toString());
        assertEquals(1, AdsPrefs.getShowAdsInApp(app));
        assertEquals(1, AdsPrefs.getGgShow(app));
        assertEquals(1, AdsPrefs.getFbShow(app));
        assertEquals(1, AdsPrefs.getRecommentShow(app));
        assertEquals("000000000000000_000000000000001", AdsPrefs.getFbIdFull(app));
        assertEquals("000000000000000_000000000000002", AdsPrefs.getFbIdNative(app));
        assertEquals("ca-app-pub-0000000000000000/0000000000", AdsPrefs.getGgIdFull(app));
        assertEquals(1, AdsPrefs.getDeltaTimeInApp(app));
        assertEquals(0, AdsPrefs.getUpdateImportant(app));
        assertEquals(30, AdsPrefs.getDeltaTimeShow(app));
        TestSupport.until(() -> !AdsPrefs.getSaveRecomment(app).isEmpty());
        assertEquals(200, AdsPrefs.getGoogleCode(app));
        String list = Base64Url.decode(AdsJson.getString(AdsPrefs.getSaveRecomment(app), "data"));
        assertEquals("More apps", AdsJson.getString(list, "title_bar"));
        assertEquals("https://example.com/app2", AdsJson.parseNativeAds(list).get(1).actionUrl);

        String serverUrl = AdsUrls.serverUrl;
        AdsUrls.serverUrl = "http://127.0.0.1:1/ads";
        try {
            events.clear();
            AdsPrefs.setFbShow(app, 0);
            AdsLauncher.requestAds(app, recorder(events));
            boolean[] drained = {false};
            TaskExecutor.getInstance().execute(() -> drained[0] = true);
            TestSupport.until(() -> drained[0] && !events.isEmpty());
            assertEquals("[skip]", events.toString());
            assertEquals(0, AdsPrefs.getFbShow(app));
            // the earlier 200 does not survive a failed AdMob check
            assertEquals(502, AdsPrefs.getGoogleCode(app));
        } finally {
            AdsUrls.serverUrl = serverUrl;
        }
    }

    /** The update dialog only for an important update with a market address; Update finishes and opens it. */
    @Test
    public void showUpdateDialogOpensTheMarket() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsPrefs.setUpdateImportant(activity, 1);
        AdsLauncher.showUpdateDialog(activity);
        AdsPrefs.setUpdateImportant(activity, 0);
        AdsPrefs.setMarketGoUpdate(activity, "market://details?id=com.example.newer");
        AdsLauncher.showUpdateDialog(activity);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        AdsPrefs.setUpdateImportant(activity, 1);
        AdsLauncher.showUpdateDialog(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.force_update), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.newer", market.getDataString());
    }

    /** The recommend dialog lists the stored items under title_bar; a tap opens the item and closes. */
    @Test
    public void showAdsDialogListsAndOpensTheItems() throws Exception {
        TestSupport.startServer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsLauncher.showAdsDialog(activity);
        assertNull(ShadowDialog.getLatestDialog());

        TaskExecutor.getInstance().execute(new ConfigTask(activity, 4));
        TestSupport.until(() -> !AdsPrefs.getSaveRecomment(activity).isEmpty());
        AdsLauncher.showAdsDialog(activity);
        shadowOf(Looper.getMainLooper()).idle();
        CoverflowDialog dialog = (CoverflowDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("More apps", ((TextView) dialog.findViewById(R.id.header)).getText().toString());
        ListView list = (ListView) dialog.findViewById(R.id.listview);
        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        assertEquals("Sample App Two", ((TextView) second.findViewById(R.id.title)).getText().toString());
        second.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/app2", open.getDataString());
        assertFalse(dialog.isShowing());
    }
}
