/*
 * Text editor screen where the user types text, picks font, style, alignment, color and size, then
 * saves the rendered text as a PNG. The style handlers rebuild a SpannableString from the typed
 * text, or from the hint when nothing is typed, so the style can be previewed on an empty field.
 * The finish button shrinks the EditText to wrap its content and waits for the next layout pass.
 * It then captures the view as a bitmap, saves it as save.png in temp storage, and returns
 * RESULT_OK with no data. The public OnClick methods take a View, as click handlers do.
 */
package com.smart.catfacecamera.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.catfacecamera.R;
import com.smart.catfacecamera.util.AppUtils;
import com.smart.catfacecamera.adapter.FontAdapter;

import java.io.ByteArrayOutputStream;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

public class TextEditActivity extends BaseActivity {
    /**
     * Holds the most recently built styled string. Each style handler replaces it.
     */
    private Spannable spannable;
    EditText textInput;
    ImageView colorButton;
    TextView fontSizeText;
    private RecyclerView fontRecycler;
    private LinearLayoutManager fontLayoutManager;
    private FontAdapter fontAdapter;

    /**
     * These are the starting color and size in sp. The zoom and color handlers keep them in sync
     * with the EditText.
     */
    int textColor = Color.WHITE;
    int fontSize = 24;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);

        textInput = (EditText)findViewById(R.id.textInput);
        colorButton = (ImageView)findViewById(R.id.btnColor);
        fontSizeText = (TextView)findViewById(R.id.fontSizetxt);

        // COMPLEX_UNIT_SP makes the size follow the user's system font scale as well as fontSize.
        textInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        textInput.setTextColor(textColor);

        initTitleBar();
        initFontList();
    }

    private void initTitleBar(){
        leftButton = (ImageView) findViewById(R.id.btnLeft);
        titleText = (TextView) findViewById(R.id.titleText);
        rightButton = (ImageButton) findViewById(R.id.btnRight);
        rightButton.setBackgroundResource(R.drawable.finishing_btn);

        titleText.setText("Insert Text");
        titleText.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.VISIBLE);

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to WRAP_CONTENT makes the captured bitmap only as large as the text,
                // not the full layout width.
                textInput.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Render the text to a bitmap only after the view has been re-laid out with wrapped size
                textInput.addOnLayoutChangeListener(new View.OnLayoutChangeListener(){

                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                        // The cursor is hidden first so it is not drawn into the saved image.
                        textInput.setCursorVisible(false);
                        saveBitmap();
                        // No data intent is attached. The caller gets only RESULT_OK and must read
                        // the saved temp image itself.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        });
    }

    private void initFontList(){
        fontRecycler = (RecyclerView)findViewById(R.id.recyclerFont);
        fontRecycler.setHasFixedSize(true);

        // The fonts are shown as a grid three columns wide.
        fontLayoutManager = new GridLayoutManager(this, 3);
        fontRecycler.setLayoutManager(fontLayoutManager);

        fontAdapter = new FontAdapter(this, "Sample", new FontAdapter.OnFontClickListener() {
            @Override
            public void onFontClick(Typeface font) {
                // The picked font applies to the whole EditText, not to a span.
                textInput.setTypeface(font);
            }
        });
        fontRecycler.setAdapter(fontAdapter);

        // Fills the adapter with the available fonts after it is attached to the list.
        fontAdapter.loadFonts();
    }

    public void OnClickBold(View v){
        String inputText = textInput.getText().toString();
        // With an empty field, the hint text is styled instead, so the preview appears on the
        // placeholder.
        if(inputText.isEmpty()){
            inputText = textInput.getHint().toString();
        }

        spannable = new SpannableString(inputText);
        clearStyleSpans(spannable);
        // The span runs from 0 to the full length, so the whole string takes the style at once.
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, inputText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE | Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // The check uses the editor's own length, not inputText. An empty field therefore gets the
        // styled hint, and typed text gets the styled text.
        if(textInput.getText().length() > 0){
            textInput.setText(spannable);
        }else{
            textInput.setHint(spannable);
        }

        // Forces a re-measure, because a bold or italic face can change the text width.
        textInput.requestLayout();
    }

    public void OnClickItalic(View v){
        String inputText = textInput.getText().toString();
        if(inputText.isEmpty()){
            inputText = textInput.getHint().toString();
        }

        spannable = new SpannableString(inputText);
        clearStyleSpans(spannable);
        spannable.setSpan(new StyleSpan(Typeface.ITALIC), 0, inputText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE | Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        if(textInput.getText().length() > 0){
            textInput.setText(spannable);
        }else{
            textInput.setHint(spannable);
        }

        textInput.requestLayout();
    }

    public void OnClickBoldItalic(View v){
        String inputText = textInput.getText().toString();
        if(inputText.isEmpty()){
            inputText = textInput.getHint().toString();
        }
        spannable = new SpannableString(inputText);
        clearStyleSpans(spannable);
        spannable.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, inputText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE | Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        if(textInput.getText().length() > 0){
            textInput.setText(spannable);
        }else{
            textInput.setHint(spannable);
        }

    }

    public void OnClickNormal(View v){
        // Unlike the other style handlers, this copies the typed text, not the hint. The text and
        // the hint both get the stripped copy, so with nothing typed the hint becomes empty too.
        spannable = new SpannableString(textInput.getText());
        clearStyleSpans(spannable);
        textInput.setText(spannable);
        textInput.setHint(spannable);
        textInput.requestLayout();
    }

    public void OnClickLeft(View v){
        // TOP is kept with each horizontal choice so the text stays anchored at the top of the
        // box.
        textInput.setGravity(Gravity.TOP | Gravity.LEFT);
        textInput.requestLayout();
    }

    public void OnClickCenter(View v){
        textInput.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        textInput.requestLayout();
    }

    public void OnClickRight(View v){
        textInput.setGravity(Gravity.TOP | Gravity.RIGHT);
        textInput.requestLayout();
    }

    public void OnClickColor(View v){
        // The picker opens on the current color. Its alpha slider allows translucent text.
        ColorPickerDialog colorPicker = new ColorPickerDialog(this, textColor);
        colorPicker.setAlphaSliderVisible(true);
        colorPicker.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                // Saving the color in the field makes the next picker open on it. The button
                // background mirrors it as a swatch.
                textColor = color;

                textInput.setTextColor(textColor);
                colorButton.setBackgroundColor(textColor);
            }
        });
        colorPicker.show();

    }

    public void OnClickZoomOut(View v){
        // Size has a floor of 1 sp. Pressing at 1 leaves it at 1, but the label and size are still
        // reapplied.
        if(fontSize > 1){
            fontSize--;
        }
        fontSizeText.setText("Font size: "+fontSize);
        textInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        textInput.requestLayout();
    }

    public void OnClickZoomIn(View v){
        // There is no upper limit. Each press adds 1 sp, so 24 becomes 25.
        fontSize++;
        fontSizeText.setText("Font size: "+fontSize);
        textInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        textInput.requestLayout();

    }

    /**
     * Removes every style, strikethrough and underline span across the full range. Each style
     * handler calls it first, so styles replace each other instead of stacking: bold then italic
     * gives italic only.
     */
    public void clearStyleSpans(Spannable text)
    {
        StyleSpan[] styleSpans = text.getSpans(0, text.length(), StyleSpan.class);
        for (int i = 0; i < styleSpans.length; i++) {
            text.removeSpan(styleSpans[i]);
        }
        StrikethroughSpan[] strikeSpans = text.getSpans(0, text.length(), StrikethroughSpan.class);
        for (int i = 0; i < strikeSpans.length; i++) {
            text.removeSpan(strikeSpans[i]);
        }
        UnderlineSpan[] underlineSpans = text.getSpans(0, text.length(), UnderlineSpan.class);
        for (int i = 0; i < underlineSpans.length; i++) {
            text.removeSpan(underlineSpans[i]);
        }
    }

    private void saveBitmap(){
        // Captures the EditText as currently drawn, after the wrap-content layout pass.
        Bitmap bitmap= AppUtils.getBitmapFromView(textInput);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

        // The PNG bytes are handed to AppUtils under the fixed name "save.png".
        AppUtils.saveTempImage(this , stream.toByteArray(), "save.png");

    }

}
