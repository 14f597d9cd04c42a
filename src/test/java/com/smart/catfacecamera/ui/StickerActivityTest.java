package com.smart.catfacecamera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.catfacecamera.R;
import com.smart.catfacecamera.TestSupport;
import com.smart.catfacecamera.customView.BorderView;
import com.smart.catfacecamera.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerActivityTest {

    @Test
    public void picksADownloadedStickerThatTheEditorOverlays() throws Exception {
        TestSupport.startServer();
        StickerActivity activity = Robolectric.buildActivity(StickerActivity.class).setup().get();
        LinearLayout chips = activity.findViewById(R.id.caterory);
        TestSupport.until(() -> chips.getChildCount() > 0);
        assertEquals(2, chips.getChildCount());
        assertEquals("Cats", ((TextView) ((ViewGroup) chips.getChildAt(0)).getChildAt(1)).getText().toString());
        assertEquals("Hats", ((TextView) ((ViewGroup) chips.getChildAt(1)).getChildAt(1)).getText().toString());
        GridView grid = activity.findViewById(R.id.gridView);
        assertEquals(3, grid.getAdapter().getCount());
        chips.getChildAt(1).performClick();
        assertEquals(2, grid.getAdapter().getCount());

        grid.performItemClick(null, 1, 0);
        TestSupport.until(activity::isFinishing);
        ShadowActivity result = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        String path = result.getResultIntent().getStringExtra("idRes");
        assertEquals(new File(AppUtils.downloadPath, "hat_purple.png.xa").getPath(), path);
        Bitmap sticker = BitmapFactory.decodeFile(path);
        assertNotNull(sticker);

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap white = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EditPhotoActivity editor = Robolectric.buildActivity(EditPhotoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditPhotoActivity.class)
                        .putExtra("path", photo.getPath())).setup().get();
        editor.OnClickSticker(null);
        Intent request = shadowOf(editor).getNextStartedActivity();
        assertEquals(StickerActivity.class.getName(), request.getComponent().getClassName());
        BorderView overlay = (BorderView) ((FrameLayout) editor.findViewById(R.id.photoSortWrapper)).getChildAt(0);
        assertEquals(Color.TRANSPARENT, centre(overlay));
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, result.getResultIntent());
        assertEquals(sticker.getPixel(32, 32), centre(overlay));
    }

    /** An unknown list key: the error dialog; try again asks again; exit finishes the screen. */
    @Test
    public void errorDialogOnAnUnknownList() throws Exception {
        TestSupport.startServer();
        ActivityController<StickerActivity> controller = Robolectric.buildActivity(StickerActivity.class);
        StickerActivity activity = controller.get();
        activity.listKey = "list_unknown";
        controller.setup();
        AlertDialog first = errorDialog(activity, null);
        first.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AlertDialog again = errorDialog(activity, first);
        assertFalse(activity.isFinishing());
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.until(activity::isFinishing);
    }

    /** Waits for an error dialog newer than previous (progress dialogs aside) and checks its title. */
    static AlertDialog errorDialog(Activity activity, AlertDialog previous) throws InterruptedException {
        TestSupport.until(() -> ShadowAlertDialog.getLatestAlertDialog() != previous
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.error_title), shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    private static int centre(BorderView view) {
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        return drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }
}
