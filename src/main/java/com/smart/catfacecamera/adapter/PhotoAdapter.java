/*
 * Binds photo entries to RecyclerView rows that show a Glide-loaded thumbnail, a title and a
 * creation-date string, and reports taps by position. The photo list is the caller's own list,
 * held by reference. The click listener is supplied after construction through
 * setOnPhotoClickListener rather than in the constructor.
 */
package com.smart.catfacecamera.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.smart.catfacecamera.Object.PhotoItem;
import com.smart.catfacecamera.R;

import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    Context context;
    ArrayList<PhotoItem> photos;
    /**
     * Null until setOnPhotoClickListener is called; a tap on a row before then throws
     * NullPointerException inside onClick.
     */
    OnPhotoClickListener listener;

    public interface OnPhotoClickListener {
        public void onPhotoClick(int position);
    }

    public PhotoAdapter(ArrayList<PhotoItem> photos, Context context) {
        this.photos = photos;
        this.context = context;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public TextView title, createDate;

        /**
         * Takes a LinearLayout because onCreateViewHolder casts the root of item_photo to one; any
         * other root type in that layout fails the cast with ClassCastException.
         */
        public PhotoViewHolder(LinearLayout itemView) {
            super(itemView);
            thumb = (ImageView) itemView.findViewById(R.id.thumb);
            title = (TextView) itemView.findViewById(R.id.title);
            createDate = (TextView) itemView.findViewById(R.id.createDate);
        }
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout v = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
        PhotoViewHolder vh = new PhotoViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, final int position) {

        holder.title.setText(photos.get(position).getTitle());
        holder.createDate.setText(photos.get(position).getCreateDate());
        Glide.with(context).load(photos.get(position).getThumb()).into(holder.thumb);

        ((View) holder.thumb.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPhotoClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

}
