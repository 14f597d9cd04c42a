package com.smart.catfacecamera.customView;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * A sticker category chip: the category icon above its name. A tap reports the index given in
 * setup.
 */
public class StickerCategoryView extends LinearLayout {

    private ImageView icon;
    private TextView name;
    private int index;
    private OnCategoryClickListener listener;

    public interface OnCategoryClickListener {
        void onCategoryClick(int index);
    }

    public StickerCategoryView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 48dp in pixels. The icon is that size and the padding is a quarter of it (12dp) on each
        // side.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setPadding(size / 4, size / 4, size / 4, size / 4);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(size, size));
        name = new TextView(context);
        addView(name);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is not checked for null, so setListener must come before the first
                // tap.
                listener.onCategoryClick(index);
            }
        });
    }

    public void setup(String iconUrl, String name, int index) {
        // Picasso loads the icon in the background; the name and index are set at once.
        Picasso.with(getContext()).load(iconUrl).into(icon);
        this.name.setText(name);
        this.index = index;
    }

    public void setListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }
}
