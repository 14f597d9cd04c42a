package com.smart.catfacecamera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.catfacecamera.Object.AppConfig;
import com.smart.catfacecamera.R;
import com.smart.catfacecamera.TestSupport;
import com.smart.catfacecamera.customView.BorderView;
import com.smart.catfacecamera.network.DownloadTask;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;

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
        // Each chip is a group whose second child holds the category name.
        assertEquals("Cats", ((TextView) ((ViewGroup) chips.getChildAt(0)).getChildAt(1)).getText().toString());
        assertEquals("Hats", ((TextView) ((ViewGroup) chips.getChildAt(1)).getChildAt(1)).getText().toString());
        GridView grid = activity.findViewById(R.id.gridView);
        // The grid holds 3 stickers before any chip is tapped, and 2 after Hats is tapped.
        assertEquals(3, grid.getAdapter().getCount());
        chips.getChildAt(1).performClick();
        assertEquals(2, grid.getAdapter().getCount());

        // Position 1 of Hats is hat_purple.png. The view is null, so the handler must go by the
        // position only.
        grid.performItemClick(null, 1, 0);
        // The screen finishes with RESULT_OK, and the downloaded file's path is in "idRes".
        TestSupport.until(activity::isFinishing);
        ShadowActivity result = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        String path = result.getResultIntent().getStringExtra("idRes");
        assertEquals(new File(AppUtils.downloadPath, "hat_purple.png.xa").getPath(), path);
        Bitmap sticker = BitmapFactory.decodeFile(path);
        assertNotNull(sticker);

        // Any decodable image serves here. centre() draws only the overlay, so the photo's white
        // never shows in it.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap white = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EditPhotoActivity editor = Robolectric.buildActivity(EditPhotoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditPhotoActivity.class)
                        .putExtra("path", photo.getPath())).setup().get();
        // The view argument is null, so this handler must not use it.
        editor.OnClickSticker(null);
        Intent request = shadowOf(editor).getNextStartedActivity();
        assertEquals(StickerActivity.class.getName(), request.getComponent().getClassName());
        BorderView overlay = (BorderView) ((FrameLayout) editor.findViewById(R.id.photoSortWrapper)).getChildAt(0);
        // With no sticker yet, the overlay's centre is transparent.
        assertEquals(Color.TRANSPARENT, centre(overlay));
        // The picker's own result intent is handed back. This assumes the sticker's pixel at (32,
        // 32) is what lands at the overlay's centre.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, result.getResultIntent());
        assertEquals(sticker.getPixel(32, 32), centre(overlay));
    }

    /** An unknown list key: the error dialog; try again asks again; exit finishes the screen. */
    @Test
    public void errorDialogOnAnUnknownList() throws Exception {
        TestSupport.startServer();
        ActivityController<StickerActivity> controller = Robolectric.buildActivity(StickerActivity.class);
        StickerActivity activity = controller.get();
        // This is set before setup, so the first request already asks for the unknown list, which
        // the server answers with 404.
        activity.listKey = "list_unknown";
        controller.setup();
        AlertDialog first = errorDialog(activity, null);
        first.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AlertDialog again = errorDialog(activity, first);
        // Retrying leaves the screen open. Only the positive button, exit, finishes it.
        assertFalse(activity.isFinishing());
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.until(activity::isFinishing);
    }

    /** Leaving before the list request fails shows no error dialog on the left screen. */
    @Test
    public void noErrorDialogAfterLeaving() throws Exception {
        leaveBeforeTheAnswer(StickerActivity.class);
    }

    /**
     * Builds the screen against a server that holds the list request, leaves the screen (back, then
     * destroy), then lets the request fail and checks that no dialog but a spinner was shown.
     */
    static <T extends Activity> T leaveBeforeTheAnswer(Class<T> type) throws Exception {
        TestSupport.stopServer();
        ActivityController<T> controller;
        // This socket takes the server's port, so the list request connects but gets no answer.
        try (ServerSocket server = new ServerSocket(URI.create(AppConfig.serverUrl).getPort())) {
            controller = Robolectric.buildActivity(type).setup();
            // accept() returns once the request has arrived. The screen is then left while the
            // request is in flight, and closing the socket makes it fail.
            try (Socket request = server.accept()) {
                controller.get().finish();
                controller.pause().stop().destroy();
            }
        }
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Waits up to 300 × 50 ms = 15 s for the failure to be posted to the main looper.
        for (int i = 0; i < 300 && main.isIdle(); i++) Thread.sleep(50);
        assertFalse("the request's failure reaches the main thread", main.isIdle());
        // Runs the posted failure handling now that the screen is gone.
        main.idle();
        // Any shown dialog other than the spinner fails the test.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertTrue(dialog instanceof ProgressDialog);
        return controller.get();
    }

    /** A download that breaks off midway keeps no half file, so a later try downloads it again. */
    @Test
    public void aBrokenDownloadKeepsNoHalfFile() throws Exception {
        File half = new File(AppUtils.downloadPath, "half.png.xa");
        // Without this, a file left from an earlier run would fail the final check.
        half.delete();
        // Port 0 lets the system pick a free port.
        try (ServerSocket server = new ServerSocket(0)) {
            new Thread(() -> {
                try (Socket socket = server.accept()) {
                    new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine();
                    // The header promises 9999 bytes, but only 4 are sent, so the body is cut
                    // short.
                    socket.getOutputStream().write("HTTP/1.0 200 OK\r\nContent-Length: 9999\r\n\r\nhalf".getBytes());
                    while (half.length() == 0) Thread.sleep(20);
                    // Linger with a timeout of 0 makes close send a reset instead of a normal end,
                    // so the download's read fails rather than just ending.
                    socket.setSoLinger(true, 0);
                } catch (Exception ignored) {
                }
            }).start();
            boolean[] failed = {false};
            String url = "http://127.0.0.1:" + server.getLocalPort() + "/half.png";
            new DownloadTask(Robolectric.setupActivity(Activity.class), new DownloadTask.DownloadListener() {
                @Override public void onSuccess() { }
                @Override public void onFailure() { failed[0] = true; }
            }, url + ".xa").execute(url);
            // Only onFailure is awaited, so a broken download must be reported as a failure.
            TestSupport.until(() -> failed[0]);
        }
        assertFalse(half.exists());
    }

    /** Waits for an error dialog newer than previous (progress dialogs aside) and checks its title. */
    static AlertDialog errorDialog(Activity activity, AlertDialog previous) throws InterruptedException {
        // previous is compared by identity, so a retry must show a new dialog object.
        TestSupport.until(() -> ShadowAlertDialog.getLatestAlertDialog() != previous
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.error_title), shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    /**
     * Draws the view into a bitmap of its own size and reads the middle pixel, e.g. (100, 50) for
     * 200×100. The view must already be laid out, since a zero size cannot make a bitmap.
     */
    private static int centre(BorderView view) {
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        return drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }
}
