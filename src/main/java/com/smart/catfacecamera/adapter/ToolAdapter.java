/*
 * Shows frame thumbnails in a RecyclerView using the item_frame_tools row layout, loading each
 * FrameItem's thumb with Picasso and a placeholder. The text label is hidden on every row. A tap
 * reports the row index to the OnToolClickListener passed at construction. The item list is held
 * by reference and may be null, giving zero rows.
 */
package com.smart.catfacecamera.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.catfacecamera.Object.FrameItem;
import com.smart.catfacecamera.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.ToolViewHolder> {

    private Context context;
    List<FrameItem> items;
    OnToolClickListener listener;

    public interface OnToolClickListener {
        public void onToolClick(int position);
    }

    public static class ToolViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public TextView text;

        public ToolViewHolder(View itemView) {
            super(itemView);
            thumb = (ImageView) itemView.findViewById(R.id.thumb);
            text = (TextView) itemView.findViewById(R.id.text);
        }
    }

    public ToolAdapter(Context context, List<FrameItem> items, OnToolClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ToolViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame_tools, parent, false);
        ToolViewHolder tvh = new ToolViewHolder(v);
        return tvh;
    }
    @Override
    public void onBindViewHolder(ToolViewHolder holder, final int position) {
        final FrameItem item = items.get(position);
        // Hidden on every bind, so no row shows a label whatever its earlier use.
        holder.text.setVisibility(View.GONE);
        Picasso.with(context)
                .load(item.getThumb())
                .placeholder(R.drawable.holder)
                .into(holder.thumb);
        ((View) holder.thumb.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onToolClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which keeps onBindViewHolder from calling get on null.
        return (items!=null)?items.size():0;
    }
}
