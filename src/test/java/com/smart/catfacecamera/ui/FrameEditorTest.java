package com.smart.catfacecamera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.smart.catfacecamera.Object.AppConfig;
import com.smart.catfacecamera.R;
import com.smart.catfacecamera.TestSupport;
import com.smart.catfacecamera.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

/** The photo-frame editor: EditPhotoWithFrameActivity with PhotoLayoutController's slots and frame panel. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameEditorTest {

    @Test
    public void fillsTheSlotsSwapsTheFrameAndSaves() throws Exception {
        // Frames and thumbnails are downloaded from the test server.
        TestSupport.startServer();
        File frame = new File(RuntimeEnvironment.getApplication().getCacheDir(), "frame_teal.png.xa");
        // Without REPLACE_EXISTING, Files.copy throws if the target file already exists.
        Files.copy(Paths.get("stubs/server/files/frames/frame_teal.png"), frame.toPath());
        String files = AppConfig.serverUrl + "/files/frames/";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPhotoWithFrameActivity.class)
                .putExtra("path", frame.getPath()).putExtra("type", 2).putExtra("preFix", files)
                .putExtra("preFixThum", files + "thumbs/")
                .putExtra("data", new ArrayList<>(Arrays.asList("frame_teal.png", "frame_navy.png")));
        EditPhotoWithFrameActivity activity = Robolectric.buildActivity(EditPhotoWithFrameActivity.class, intent)
                .setup().get();
        ViewGroup first = activity.findViewById(R.id.photoSortWrapper1);
        ViewGroup second = activity.findViewById(R.id.photoSortWrapper2);
        // The slots are added asynchronously, so the test waits until both have a child.
        TestSupport.until(() -> first.getChildCount() > 0 && second.getChildCount() > 0);

        // A down and an up on the same child count as one tap on that slot.
        tap(first.getChildAt(0));
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(201, pick.requestCode);
        // The default of 1 makes a missing extra fail. With 0, the gallery returns the path
        // instead of opening the editor.
        assertEquals(0, pick.intent.getIntExtra("fromMain", 1));
        tap(second.getChildAt(0));
        // While a pick is still pending, tapping another slot starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // The result is routed by request code, so 201 fills the first slot.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked(Color.RED));
        assertEquals(Color.RED, centre(first.getChildAt(0)));

        tap(second.getChildAt(0));
        pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(202, pick.requestCode);
        // A cancelled pick changes nothing, and the same slot can be picked again.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        tap(second.getChildAt(0));
        pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(202, pick.requestCode);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked(Color.GREEN));
        assertEquals(Color.GREEN, centre(second.getChildAt(0)));

        activity.OnClickFrame(null);
        View panel = activity.findViewById(R.id.layoutFrame);
        assertEquals(View.VISIBLE, panel.getVisibility());
        ViewGroup thumbs = panel.findViewById(R.id.thumbRecycler);
        TestSupport.until(() -> thumbs.getChildCount() > 0);
        assertEquals(2, thumbs.getChildCount());
        ImageView photo = activity.findViewById(R.id.imageSrc);
        int navy = BitmapFactory.decodeFile("stubs/server/files/frames/frame_navy.png").getPixel(0, 0);
        // The starting frame must differ from navy at (0,0), or the wait below would prove
        // nothing.
        assertFalse(navy == ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(0, 0));
        thumbs.getChildAt(1).performClick();
        // The chosen frame is downloaded before it is shown, so the test polls for it.
        TestSupport.until(() -> ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(0, 0) == navy);

        activity.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(activity.isFinishing());

        // Clearing earlier starts means only the share can satisfy the wait below.
        shadowOf(activity).clearNextStartedActivities();
        activity.OnClickShare(null);
        TestSupport.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent finish = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinishActivity.class.getName(), finish.getComponent().getClassName());
        String name = finish.getStringExtra("saveName");
        // Current epoch milliseconds have 13 digits.
        assertTrue(name, name.matches("\\d{13}\\.png"));
        assertNotNull(BitmapFactory.decodeFile(new File(AppUtils.photoDirectory, name).getPath()));
        // The panel is already closed, so this back press finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private static void tap(View slot) {
        // The up comes 10 ms after the down at the same point. That is far below the long-press
        // timeout and has no movement, so it counts as a tap.
        slot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        slot.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** The gallery's answer: "idRes" = a PNG of one colour. */
    private static Intent picked(int colour) throws Exception {
        // The file is named after the colour's int value, e.g. Color.RED gives "-65536.png".
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), colour + ".png");
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().putExtra("idRes", png.getPath());
    }

    private static int centre(View view) {
        // The view must already have a non-zero size, because createBitmap throws on a width or
        // height of 0.
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        return drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }
}
