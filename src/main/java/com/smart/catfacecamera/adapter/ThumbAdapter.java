/*
 * Shows filter thumbnails in a RecyclerView, loading each FilterItem's thumb with Picasso and a
 * placeholder. A tap reports the row index to OnThumbClickListener. Only the row at position 0
 * shows its text label. The caller's list is held by reference and may be null, which yields zero
 * rows.
 */
package com.smart.catfacecamera.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.catfacecamera.Object.FilterItem;
import com.smart.catfacecamera.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ThumbAdapter extends RecyclerView.Adapter<ThumbAdapter.ThumbViewHolder> {

    private Context context;
    /**
     * May be null; getItemCount returns 0 in that case, so onBindViewHolder is never reached with
     * a null list.
     */
    List<FilterItem> items;
    OnThumbClickListener listener;

    public interface OnThumbClickListener {
        public void onItemClick(int position);
    }

    public static class ThumbViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public TextView text;

        public ThumbViewHolder(View itemView) {
            super(itemView);
            thumb = (ImageView) itemView.findViewById(R.id.thumb);
            text = (TextView) itemView.findViewById(R.id.text);
        }
    }

    public ThumbAdapter(Context context, List<FilterItem> items, OnThumbClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ThumbViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thumb, parent, false);
        ThumbViewHolder tvh = new ThumbViewHolder(v);
        return tvh;
    }
    @Override
    public void onBindViewHolder(ThumbViewHolder holder, final int position) {
        final FilterItem item = items.get(position);
        // only the first item shows its label
        if(position == 0){
            holder.text.setVisibility(View.VISIBLE);
        }else{
            holder.text.setVisibility(View.GONE);
        }
        Picasso.with(context)
                .load(item.getThumb())
                .placeholder(R.drawable.holder)
                .into(holder.thumb);
        ((View) holder.thumb.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return (items!=null)?items.size():0;
    }
}
