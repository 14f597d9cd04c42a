/*
 * Shows a sample text once per font file in the app's assets "fonts" folder, each rendered in that
 * typeface in white. A tap hands the chosen Typeface itself, not a position, to the
 * OnFontClickListener. The list is empty after construction, so loadFonts must run before the
 * RecyclerView first asks for items, or the caller must notify it afterwards.
 */
package com.smart.catfacecamera.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.catfacecamera.R;

import java.io.IOException;
import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
    private Context context;
    private ArrayList<Typeface> typefaces;
    private String sampleText;
    OnFontClickListener listener;

    public interface OnFontClickListener {
        public void onFontClick(Typeface typeface);

    }

    public static class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public FontViewHolder(View itemView) {
            super(itemView);
            label=(TextView)itemView.findViewById(R.id.font);
        }
    }

    public FontAdapter(Context context, String sampleText,OnFontClickListener listener) {
        this.context=context;
        this.sampleText=sampleText;
        this.listener=listener;

        typefaces=new ArrayList<>();


    }

    // loads every typeface found in the assets "fonts" folder
    public void loadFonts() {
        // Replacing the list instead of appending means a second loadFonts call reloads rather
        // than duplicates the fonts.
        typefaces=new ArrayList<>();
        AssetManager am=context.getAssets();

        try {
            // list returns names relative to the folder, so the "fonts/" prefix is added back when
            // each file is opened. If listing throws, the catch leaves the list empty and the
            // adapter shows no rows.
            String[] files=am.list("fonts");

            for (String path : files) {
                Typeface typeface=
                        Typeface.createFromAsset(context.getAssets(), "fonts/"+path);

                typefaces.add(typeface);
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font, parent, false);
        FontViewHolder tvh = new FontViewHolder(v);
        return tvh;
    }
    @Override
    public void onBindViewHolder(FontViewHolder holder, final int position) {
        // Declared final so the anonymous click listener can capture this Typeface and pass it
        // straight to onFontClick.
        final Typeface typeface=typefaces.get(position);

        holder.label.setTypeface(typeface);
        holder.label.setText(sampleText);
        holder.label.setTextColor(Color.parseColor("#ffffff"));
        // Zero resource ids remove any drawable on all four sides of the label.
        holder.label.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        ((View) holder.label.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFontClick(typeface);
            }
        });
    }

    @Override
    public int getItemCount() {
        return typefaces.size();
    }
}
