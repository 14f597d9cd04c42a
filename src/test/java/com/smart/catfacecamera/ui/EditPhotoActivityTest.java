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
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;

import com.smart.catfacecamera.R;
import com.smart.catfacecamera.TestSupport;
import com.smart.catfacecamera.customView.ScaleImageView;
import com.smart.catfacecamera.customView.TouchImageView;
import com.smart.catfacecamera.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditPhotoActivityTest {

    /** A 120x80 PNG of red and blue stripes, written to the app's cache folder. */
    static String photo(String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 120; x++) {
            // Each stripe is 6 columns wide because x / 6 % 2 flips every 6 pixels. Columns 0–5
            // are red and columns 6–11 are blue, so the 120 columns give 20 stripes, 10 of each
            // colour.
            for (int y = 0; y < 80; y++) bitmap.setPixel(x, y, x / 6 % 2 == 0 ? Color.RED : Color.BLUE);
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the decoded photo has exactly these pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    static EditPhotoActivity editor() throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPhotoActivity.class)
                .putExtra("path", photo("cat.png"));
        // setup() takes the activity through create, start and resume, so its views exist before
        // the test touches them.
        return Robolectric.buildActivity(EditPhotoActivity.class, intent).setup().get();
    }

    /** Clicks the Button with this text through its android:onClick wiring. */
    static void click(Activity activity, String text) {
        // The search starts at the decor view, so a button anywhere in the window is found. The
        // first match in depth-first order wins.
        View button = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, button);
        // performClick returns true only if a click listener ran, so a button without onClick
        // wiring fails here.
        assertTrue(button.performClick());
    }

    private static View find(View view, String text) {
        // contentEquals is used because getText gives a CharSequence, which need not be a String.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static Bitmap bitmapOf(View imageView) {
        // The view must be an ImageView holding a BitmapDrawable, or these casts throw
        // ClassCastException.
        return ((BitmapDrawable) ((android.widget.ImageView) imageView).getDrawable()).getBitmap();
    }

    @Test
    public void filterPanelPutsTheChosenFilterOverThePhoto() throws Exception {
        EditPhotoActivity activity = editor();
        View panel = activity.findViewById(R.id.layoutFilter);
        ViewGroup thumbs = (ViewGroup) activity.findViewById(R.id.thumbRecycler);
        ScaleImageView filter = (ScaleImageView) activity.findViewById(R.id.filterImg);
        TouchImageView source = (TouchImageView) activity.findViewById(R.id.imageSrc);
        assertEquals(View.GONE, panel.getVisibility());

        click(activity, "Filter");
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The thumbnails fill in asynchronously, so the test polls instead of asserting at once.
        TestSupport.until(() -> thumbs.getChildCount() == 38);

        thumbs.getChildAt(5).performClick();
        assertEquals(View.VISIBLE, filter.getVisibility());
        // The expected overlay is filter5 scaled to the photo's displayed size, not to the 120x80
        // file size.
        Bitmap expected = AppUtils.scaleBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.filter5),
                (int) source.getImageWidth(), (int) source.getImageHeight());
        // The displayed width is over 120, which proves the comparison above really involved
        // scaling.
        assertTrue(source.getImageWidth() > 120);
        assertTrue(expected.sameAs(bitmapOf(filter)));

        // Alpha runs from 0 to 255, so the starting value of 178 is about 70% opaque. The SeekBar
        // progress becomes the alpha unchanged.
        assertEquals(178, filter.getImageAlpha());
        ((SeekBar) activity.findViewById(R.id.alphaFilter)).setProgress(60);
        assertEquals(60, filter.getImageAlpha());

        // The first back press only hides the panel. The second one finishes the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSavesATimestampedPngAndOpensFinish() throws Exception {
        EditPhotoActivity activity = editor();
        // This is read before the click, so the millisecond stamp in the file name must fall
        // between it and the later clock read.
        long before = System.currentTimeMillis();

        click(activity, "Share");
        TestSupport.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinishActivity.class.getName(), next.getComponent().getClassName());
        String name = next.getStringExtra("saveName");
        // The name is only epoch milliseconds followed by ".png".
        assertTrue(name, name.matches("\\d+\\.png"));
        long stamp = Long.parseLong(name.replace(".png", ""));
        assertTrue(stamp >= before && stamp <= System.currentTimeMillis());
        Bitmap saved = BitmapFactory.decodeFile(AppUtils.photoDirectory + File.separator + name);
        View main = activity.findViewById(R.id.mainLayout);
        // The saved image has mainLayout's size, so it is a capture of the layout, not a copy of
        // the source file.
        assertEquals(main.getWidth(), saved.getWidth());
        assertEquals(main.getHeight(), saved.getHeight());
    }

    @Test
    public void shareReportsAFailedSave() throws Exception {
        EditPhotoActivity activity = editor();
        // a file where the photo folder should be (AppUtils' folders outlive the test: put it back after)
        File photos = new File(AppUtils.photoDirectory), kept = new File(photos + ".kept");
        // The parent folder must exist before the rename and createNewFile can work.
        photos.getParentFile().mkdirs();
        photos.renameTo(kept);
        // createNewFile returns true only when nothing is at that path, which proves the folder
        // has been moved aside.
        assertTrue(photos.createNewFile());
        try {
            click(activity, "Share");
            TestSupport.until(() -> "Create File Error".equals(ShadowToast.getTextOfLatestToast()));
            // A failed save must not start FinishActivity.
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            // These steps run even when an assertion fails, so later tests still find a folder at
            // photoDirectory.
            photos.delete();
            kept.renameTo(photos);
        }
    }
}
