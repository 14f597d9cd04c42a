package com.smart.catfacecamera.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The filter layer drawn above the source image. PhotoEditor positions it through setImageMatrix,
 * which only takes effect with the MATRIX scale type.
 */
public class ScaleImageView extends ImageView {

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is set after super, so it overrides any scale type given in the layout.
        setScaleType(ScaleType.MATRIX);
    }
}
