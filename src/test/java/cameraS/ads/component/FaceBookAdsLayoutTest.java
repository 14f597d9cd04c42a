package cameraS.ads.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cameraS.ads.util.AdsPrefs;
import cameraS.ads.view.R;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaceBookAdsLayoutTest {

    /**
     * The search is depth first and returns the first AdChoicesView found, or null.
     */
    private static AdChoicesView findAdChoices(View view) {
        if (view instanceof AdChoicesView) return (AdChoicesView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdChoicesView found = findAdChoices(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // Only a down event at (1,1) is sent, with no up; the checks below rely on the AdChoices
        // view reacting to the down alone.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    /** A native ad with its AdChoices view when FbShow is 1 with a native id, hidden otherwise. */
    @Test
    public void showsTheNativeAdOnlyWhenConfigured() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsPrefs.setFbShow(activity, 1);
        AdsPrefs.setFbIdNative(activity, "native-id");
        FaceBookAdsLayout layout = new FaceBookAdsLayout(activity);
        activity.setContentView(layout);
        layout.setAdSize(NativeAdView.Type.HEIGHT_100);
        // Running the posted work builds the ad view before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, layout.getVisibility());
        ViewGroup unit = (ViewGroup) layout.findViewById(R.id.native_ad_unit);
        assertEquals(1, unit.getChildCount());
        AdChoicesView adChoices = findAdChoices(unit.getChildAt(0));
        assertEquals(View.VISIBLE, adChoices.getVisibility());
        assertEquals("AdChoices", ((TextView) findText(adChoices)).getText().toString());

        // AdChoices: the first touch expands the label, the next one opens the link
        touch(adChoices);
        // The first touch only expands the label and starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        touch(adChoices);
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.facebook.com/about/ads", link.getDataString());

        AdsPrefs.setFbShow(activity, 0);
        // Calling setAdSize again makes the layout read the prefs anew, so FbShow 0 hides it.
        layout.setAdSize(NativeAdView.Type.HEIGHT_100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, layout.getVisibility());
        AdsPrefs.setFbShow(activity, 1);
        // An empty native id hides the layout even with FbShow 1.
        AdsPrefs.setFbIdNative(activity, "");
        layout.setAdSize(NativeAdView.Type.HEIGHT_100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, layout.getVisibility());
    }

    /**
     * Only direct children are searched, not nested groups.
     */
    private static View findText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) return group.getChildAt(i);
        }
        return null;
    }
}
