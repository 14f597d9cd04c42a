package com.smart.catfacecamera.ui;

import static com.smart.catfacecamera.ui.EditPhotoActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.smart.catfacecamera.R;
import com.smart.catfacecamera.TestSupport;
import com.smart.catfacecamera.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextEditActivityTest {

    /** The style of the one StyleSpan that covers the whole text, or -1 when there is none. */
    private static int style(CharSequence text) {
        // Only StyleSpans count. A text with none gives -1, which stands for Normal.
        StyleSpan[] spans = ((Spanned) text).getSpans(0, text.length(), StyleSpan.class);
        if (spans.length == 0) return -1;
        // Two spans, or one that does not cover the whole text, fail. Styles must replace each
        // other, not stack.
        assertEquals(1, spans.length);
        assertEquals(0, ((Spanned) text).getSpanStart(spans[0]));
        assertEquals(text.length(), ((Spanned) text).getSpanEnd(spans[0]));
        return spans[0].getStyle();
    }

    private static int shownPixels(View view) {
        // Counts pixels with any alpha, so an empty overlay area gives 0.
        Bitmap bitmap = AppUtils.getBitmapFromView(view);
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) if (Color.alpha(bitmap.getPixel(x, y)) != 0) count++;
        }
        return count;
    }

    @Test
    public void stylesAlignmentColourAndSize() throws Exception {
        TextEditActivity activity = Robolectric.buildActivity(TextEditActivity.class).setup().get();
        EditText input = (EditText) activity.findViewById(R.id.textInput);

        // with no text the hint takes the style, and styles replace each other
        click(activity, "Bold");
        assertEquals(Typeface.BOLD, style(input.getHint()));
        click(activity, "Italic");
        assertEquals(Typeface.ITALIC, style(input.getHint()));
        click(activity, "Both");
        assertEquals(Typeface.BOLD_ITALIC, style(input.getHint()));
        // Styling the hint must keep its words.
        assertEquals("Your text", input.getHint().toString());
        input.setText("Cat");
        click(activity, "Bold");
        assertEquals(Typeface.BOLD, style(input.getText()));
        click(activity, "Normal");
        // Normal removes the span rather than adding a NORMAL one.
        assertEquals(-1, style(input.getText()));
        assertEquals("Cat", input.getText().toString());

        click(activity, "Right");
        // Alignment keeps TOP and changes only the horizontal part.
        assertEquals(Gravity.TOP | Gravity.RIGHT, input.getGravity());
        click(activity, "Center");
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, input.getGravity());
        click(activity, "Left");
        assertEquals(Gravity.TOP | Gravity.LEFT, input.getGravity());

        click(activity, "Color");
        Dialog picker = ShadowDialog.getLatestDialog();
        // This depends on the picker's layout: the first swatch of the third row must be red.
        ViewGroup rows = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) rows.getChildAt(2)).getChildAt(0).performClick();
        assertEquals(Color.RED, input.getCurrentTextColor());
        assertEquals(Color.RED, ((ColorDrawable) activity.findViewById(R.id.btnColor).getBackground()).getColor());
        // Picking a colour also closes the picker.
        assertFalse(picker.isShowing());

        TextView size = (TextView) activity.findViewById(R.id.fontSizetxt);
        click(activity, "Bigger");
        assertEquals("Font size: 25", size.getText().toString());
        // Thirty steps down from 25 would go past zero, so the size must stop at 1.
        for (int i = 0; i < 30; i++) click(activity, "Smaller");
        assertEquals("Font size: 1", size.getText().toString());
        // The size is in sp: 1 sp converted to pixels with this display's metrics.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1,
                activity.getResources().getDisplayMetrics()), input.getTextSize(), 0.01f);
    }

    @Test
    public void textWithAFontComesBackAsAnOverlay() throws Exception {
        EditPhotoActivity editor = EditPhotoActivityTest.editor();
        View overlays = editor.findViewById(R.id.photoSortWrapper);
        // Before any text is added, the overlay area draws nothing.
        assertEquals(0, shownPixels(overlays));
        click(editor, "Text");
        Intent open = shadowOf(editor).getNextStartedActivity();
        TextEditActivity activity = Robolectric.buildActivity(TextEditActivity.class, open).setup().get();
        EditText input = (EditText) activity.findViewById(R.id.textInput);
        input.setText("Cat");

        // one item per file of assets/fonts; a tap sets that typeface
        ViewGroup fonts = (ViewGroup) activity.findViewById(R.id.recyclerFont);
        TestSupport.until(() -> fonts.getChildCount() > 0);
        int items = 0;
        // The list's children are rows, so items are counted across all of them.
        for (int i = 0; i < fonts.getChildCount(); i++) items += ((ViewGroup) fonts.getChildAt(i)).getChildCount();
        assertEquals(activity.getAssets().list("fonts").length, items);
        // This is the second font of the first row. assertSame requires the input to take that
        // very Typeface object.
        ViewGroup item = (ViewGroup) ((ViewGroup) fonts.getChildAt(0)).getChildAt(1);
        item.performClick();
        assertSame(((TextView) item.findViewById(R.id.font)).getTypeface(), input.getTypeface());

        activity.findViewById(R.id.btnRight).performClick();
        TestSupport.until(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The text image is saved as save.png in tempPath. The editor gets no data back below, so
        // it must read the image from that path.
        assertNotNull(BitmapFactory.decodeFile(AppUtils.tempPath + File.separator + "save.png"));

        shadowOf(editor).receiveResult(open, Activity.RESULT_OK, null);
        assertTrue(shownPixels(overlays) > 0);
    }

    @Test
    public void anEmptyTextAfterNormalSavesAnEmptyImage() throws Exception {
        TextEditActivity activity = Robolectric.buildActivity(TextEditActivity.class).setup().get();
        File saved = new File(AppUtils.tempPath, "save.png");
        // Deleting first proves that this run wrote the file decoded below.
        saved.delete();
        // Normal on an empty text must not break the save.
        click(activity, "Normal");
        activity.findViewById(R.id.btnRight).performClick();
        TestSupport.until(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
    }
}
