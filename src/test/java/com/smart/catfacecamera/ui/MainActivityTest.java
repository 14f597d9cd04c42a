package com.smart.catfacecamera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cameraS.ads.util.AdsPrefs;

import com.facebook.FacebookSdk;
import com.smart.catfacecamera.R;
import com.smart.catfacecamera.TestSupport;
import com.smart.catfacecamera.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsTheAppAndShowsTheMainScreen() throws Exception {
        // The server supplies the ad config fetched at startup.
        TestSupport.startServer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(FacebookSdk.isInitialized());
        // Startup creates the download and temp folders.
        assertTrue(new File(AppUtils.downloadPath).isDirectory());
        assertTrue(new File(AppUtils.tempPath).isDirectory());
        // the ad config arrives, and the next resume shows the native ad
        TestSupport.until(() -> AdsPrefs.getFbShow(activity) == 1);
        // A second activity is needed because the ad flag is read on resume. The first activity
        // resumed before the config arrived.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.until(() -> again.findViewById(R.id.myFbNative).getVisibility() == View.VISIBLE);

        activity.OnClickPhotoEditor(null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), next.getComponent().getClassName());
        // 1 means a tap in the gallery opens the editor rather than returning a path.
        assertEquals(1, next.getIntExtra("fromMain", 0));
    }
}
