// Stand-in for the colour picker library's ColorPickerDialog: a dialog of colour swatches (the initial
// colour first, then a small palette, and with setAlphaSliderVisible(true) the palette again half
// transparent); a tap on a swatch reports its colour to the listener and closes the dialog.
package net.margaritov.preference.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public class ColorPickerDialog extends Dialog {
    private static final int[][] PALETTE = {
            {Color.WHITE, Color.LTGRAY, Color.GRAY, Color.BLACK, 0xFF795548},
            {Color.RED, 0xFFFF9800, Color.YELLOW, Color.GREEN, 0xFF009688},
            {Color.CYAN, Color.BLUE, 0xFF3F51B5, 0xFF9C27B0, Color.MAGENTA}};

    private final int initialColor;
    private boolean alphaShown;
    private OnColorChangedListener listener;

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    public ColorPickerDialog(Context context, int initialColor) {
        super(context);
        this.initialColor = initialColor;
    }

    // Lets a half-transparent colour be chosen too.
    public void setAlphaSliderVisible(boolean visible) {
        this.alphaShown = visible;
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Pick a color");
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        addRow(content, new int[]{initialColor}, Color.alpha(initialColor));
        for (int[] colors : PALETTE) addRow(content, colors, 0xFF);
        if (alphaShown) {
            for (int[] colors : PALETTE) addRow(content, colors, 0x80);
        }
        setContentView(content);
    }

    private void addRow(LinearLayout content, int[] colors, int alpha) {
        int size = (int) (40 * getContext().getResources().getDisplayMetrics().density);
        int margin = size / 8;
        LinearLayout row = new LinearLayout(getContext());
        for (int color : colors) {
            final int swatchColor = (color & 0x00FFFFFF) | (alpha << 24);
            View swatch = new View(getContext());
            swatch.setBackgroundColor(swatchColor);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Throws without a listener in this stub; the library's dialog checks for null
                    // first.
                    listener.onColorChanged(swatchColor);
                    dismiss();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            row.addView(swatch, params);
        }
        content.addView(row);
    }
}
