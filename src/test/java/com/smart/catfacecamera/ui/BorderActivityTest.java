package com.smart.catfacecamera.ui;

import static com.smart.catfacecamera.ui.EditPhotoActivityTest.bitmapOf;
import static com.smart.catfacecamera.ui.EditPhotoActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.smart.catfacecamera.R;
import com.smart.catfacecamera.TestSupport;
import com.smart.catfacecamera.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BorderActivityTest {

    @Test
    public void blurAndBorderComeBackAsTheNewMainImage() throws Exception {
        EditPhotoActivity editor = EditPhotoActivityTest.editor();
        String main = AppUtils.tempPath + File.separator + "main.png";
        click(editor, "Blur");
        TestSupport.until(() -> shadowOf(editor).peekNextStartedActivity() != null);
        ShadowActivity.IntentForResult open = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(195, open.requestCode);
        assertEquals(BorderActivity.class.getName(), open.intent.getComponent().getClassName());
        Bitmap before = BitmapFactory.decodeFile(main);

        BorderActivity activity = Robolectric.buildActivity(BorderActivity.class, open.intent).setup().get();
        View background = activity.findViewById(R.id.background);
        click(activity, "Blur 1");
        Bitmap blur1 = bitmapOf(background);
        click(activity, "Blur 5");
        assertFalse(blur1.sameAs(bitmapOf(background)));

        View border = ((ViewGroup) activity.findViewById(R.id.photoSortWrapper)).getChildAt(0);
        Bitmap[] styles = new Bitmap[4];
        String[] buttons = {"None", "Border 1", "Border 2", "Border 3"};
        for (int i = 0; i < 4; i++) {
            click(activity, buttons[i]);
            styles[i] = AppUtils.getBitmapFromView(border);
        }
        for (int i = 0; i < 4; i++) {
            for (int j = i + 1; j < 4; j++) assertFalse(i + " vs " + j, styles[i].sameAs(styles[j]));
        }
        ((SeekBar) activity.findViewById(R.id.borderSize)).setProgress(40);
        Bitmap wider = AppUtils.getBitmapFromView(border);
        assertFalse(styles[3].sameAs(wider));
        click(activity, "Color");
        ViewGroup rows = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) rows.getChildAt(2)).getChildAt(0).performClick();
        assertEquals(Color.RED, ((ColorDrawable) activity.findViewById(R.id.btnColor).getBackground()).getColor());
        assertFalse(wider.sameAs(AppUtils.getBitmapFromView(border)));

        activity.findViewById(R.id.btnRight).performClick();
        TestSupport.until(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap after = BitmapFactory.decodeFile(main);
        assertFalse(before.sameAs(after));

        shadowOf(editor).receiveResult(open.intent, Activity.RESULT_OK, null);
        assertTrue(after.sameAs(bitmapOf(editor.findViewById(R.id.imageSrc))));
    }
}
