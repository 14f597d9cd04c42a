package com.smart.catfacecamera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.smart.catfacecamera.R;
import com.smart.catfacecamera.liveWall.LiveWallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FinishActivityTest {

    @Test
    public void showsSharesSetsWallpaperDeletesAndGoesHome() throws Exception {
        // The file goes into AppUtils.photoDirectory, which is where FinishActivity resolves
        // "saveName".
        File photo = MyPhotoActivityTest.writePng("cat_7.png", 60, 40);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FinishActivity.class)
                .putExtra("saveName", "cat_7.png");
        FinishActivity activity = Robolectric.buildActivity(FinishActivity.class, start).setup().get();

        BitmapDrawable shown = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageView)).getDrawable();
        // The photo is shown at the file's own 60x40 size.
        assertEquals(60, shown.getBitmap().getWidth());
        assertEquals(40, shown.getBitmap().getHeight());

        // share: a chooser around ACTION_SEND of the PNG file
        activity.OnClickShare(null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The typed getParcelableExtra overload needs API 33 or later.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(Uri.fromFile(photo), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));

        // wallpaper: the path is stored for LiveWallpaper, whose chooser opens
        activity.OnClickWallPaper(null);
        // The absolute path is stored in the private preferences "PATH_WALL" under the key "PATH".
        assertEquals(photo.getAbsolutePath(),
                activity.getSharedPreferences("PATH_WALL", Activity.MODE_PRIVATE).getString("PATH", null));
        Intent wall = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, wall.getAction());
        assertEquals(new ComponentName(activity, LiveWallpaper.class),
                wall.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName.class));

        // delete asks first: "No" keeps the file, "Yes" deletes it and answers RESULT_OK
        activity.OnClickDelete(null);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(confirm);
        // The handlers are called with a null View, so they must not use their argument.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the dialog's click handling before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(photo.exists());
        assertFalse(activity.isFinishing());
        // A new dialog is opened each time, and getLatestAlertDialog returns that newest one.
        activity.OnClickDelete(null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(photo.exists());
        // RESULT_OK is what tells MyPhotoActivity (request 435) to reload its list.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        // the right title button goes back home
        activity.findViewById(R.id.btnRight).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP drops the screens stacked above an existing MainActivity.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
