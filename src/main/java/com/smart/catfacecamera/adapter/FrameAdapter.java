/*
 * Supplies frame images to a BaseAdapter-backed list. Each row's image source is basePath joined
 * to the relative path at that position, loaded by Picasso with the holder drawable shown while
 * loading and on error. setMode chooses which of two row layouts new rows use. A recycled row
 * keeps the layout it was first inflated with, so the mode should be set before rows are created.
 */
package com.smart.catfacecamera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.smart.catfacecamera.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FrameAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> paths;
    /**
     * The value 1 selects the detail layout; the default 0 and any other value select the tools
     * layout.
     */
    int mode;
    private String basePath;

    public FrameAdapter(Context context, ArrayList<String> paths, String basePath) {
        this.context = context;
        this.paths = paths;
        this.basePath = basePath;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getBasePath() {
        return basePath;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    public String getPath(int position) {
        return paths.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getPath(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        FrameHolder holder = null;

        if (row == null) {
            // Inflating with a null parent means the root layout params in the item XML are not
            // applied to the row.
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // mode 1 uses the detail layout, anything else the tools layout
            if(mode == 1) {
                row = inflater.inflate(R.layout.item_frame_detail, null);
                holder = new FrameHolder();
                holder.image = (ImageView)row.findViewById(R.id.imgFrame);
            }else{
                row = inflater.inflate(R.layout.item_frame_tools, null);
                holder = new FrameHolder();
                holder.image = (ImageView)row.findViewById(R.id.thumb);
            }
        } else {
            // Reuses the holder stored by setTag on the first pass, skipping findViewById for
            // recycled rows.
            holder = (FrameHolder)row.getTag();
        }
        if (holder != null) {
            Picasso.with(context)
                    .load(basePath+paths.get(position))
                    .placeholder(R.drawable.holder)
                    .error(R.drawable.holder)
                    .into(holder.image);
            // Saving the holder on the new row is what lets a later call with this convertView
            // take the else branch.
            row.setTag(holder);
        }
        return row;
    }

    static class FrameHolder {
        protected ImageView image;
    }
}
