package com.smart.catfacecamera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.smart.catfacecamera.Object.AppConfig;
import com.smart.catfacecamera.R;
import com.smart.catfacecamera.TestSupport;
import com.smart.catfacecamera.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PhotoFrameActivityTest {

    @Test
    public void opensTheEditorOnADownloadedFrame() throws Exception {
        TestSupport.startServer();
        PhotoFrameActivity activity = Robolectric.buildActivity(PhotoFrameActivity.class).setup().get();
        ViewGroup items = activity.findViewById(R.id.recyclerFrame);
        // Items appear only after the list request has answered, so wait for them before counting.
        TestSupport.until(() -> items.getChildCount() > 0);
        assertEquals(2, items.getChildCount());
        assertEquals("Simple", ((TextView) items.getChildAt(0).findViewById(R.id.nameFrame)).getText().toString());
        assertEquals("Lined", ((TextView) items.getChildAt(1).findViewById(R.id.nameFrame)).getText().toString());

        // Tapping the second item, Lined, must pass that frame's file names, the two URL prefixes
        // and type 2.
        items.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrameDetailActivity.class.getName(), detail.getComponent().getClassName());
        String files = AppConfig.serverUrl + "/files/frames/";
        assertEquals(Arrays.asList("frame_teal.png", "frame_navy.png"), detail.getStringArrayListExtra("framedata"));
        assertEquals(files, detail.getStringExtra("preFix"));
        // The thumbnail prefix is the files prefix plus "thumbs/", e.g.
        // <serverUrl>/files/frames/thumbs/.
        assertEquals(files + "thumbs/", detail.getStringExtra("preFixThum"));
        assertEquals("Lined", detail.getStringExtra("name"));
        assertEquals(2, detail.getIntExtra("type", 0));

        FrameDetailActivity frames = Robolectric.buildActivity(FrameDetailActivity.class, detail).setup().get();
        GridView grid = frames.findViewById(R.id.gridView);
        assertEquals(2, grid.getAdapter().getCount());
        // Position 1 is frame_navy.png, the second name in framedata. The view argument is null,
        // so the click handler must work from the position alone.
        grid.performItemClick(null, 1, 0);
        // The editor opens only after the frame has been downloaded, as checked below.
        TestSupport.until(() -> shadowOf(frames).peekNextStartedActivity() != null);
        Intent editor = shadowOf(frames).getNextStartedActivity();
        assertEquals(EditPhotoWithFrameActivity.class.getName(), editor.getComponent().getClassName());
        // The frame is stored in downloadPath under its file name plus ".xa".
        assertEquals(new File(AppUtils.downloadPath, "frame_navy.png.xa").getPath(), editor.getStringExtra("path"));
        assertTrue(new File(editor.getStringExtra("path")).isFile());
        assertEquals(2, editor.getIntExtra("type", 0));
        assertEquals(detail.getStringArrayListExtra("framedata"), editor.getStringArrayListExtra("data"));
        assertEquals(files, editor.getStringExtra("preFix"));
        assertEquals(files + "thumbs/", editor.getStringExtra("preFixThum"));
    }

    /** Leaving while the list loads closes the spinner, and the late failure shows no dialog. */
    @Test
    public void leavingWhileLoadingClosesTheSpinner() throws Exception {
        // The helper checks that no non-progress dialog was shown. This screen must also have
        // closed its spinner.
        assertFalse(StickerActivityTest.leaveBeforeTheAnswer(PhotoFrameActivity.class).progressDialog.isShowing());
    }

    /** Server down: the error dialog; try again shows it again while down, and gets the list once it is back. */
    @Test
    public void errorDialogWhileTheServerIsDown() throws Exception {
        TestSupport.startServer();
        // With the server stopped, the first list request fails.
        TestSupport.stopServer();
        PhotoFrameActivity activity = Robolectric.buildActivity(PhotoFrameActivity.class).setup().get();
        AlertDialog down = StickerActivityTest.errorDialog(activity, null);
        // The negative button retries. The next dialog must be a new one, not the same one again.
        down.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AlertDialog stillDown = StickerActivityTest.errorDialog(activity, down);

        TestSupport.startServer();
        // The retry with the server back up must close the spinner and keep the screen open.
        stillDown.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ViewGroup items = activity.findViewById(R.id.recyclerFrame);
        TestSupport.until(() -> items.getChildCount() > 0);
        assertEquals(2, items.getChildCount());
        assertFalse(activity.progressDialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
