/*
 * Feeds a RecyclerView with category rows, each showing a Picasso-loaded cover and icon plus a
 * name. A tap on a row reports its adapter position to the OnCategoryClickListener given at
 * construction. The list starts empty and grows only through addCategories. addCategories calls no
 * notify method, so new rows appear only after the caller tells the RecyclerView the data changed.
 */
package com.smart.catfacecamera.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.catfacecamera.Object.CategoryItem;
import com.smart.catfacecamera.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private Context context;
    OnCategoryClickListener listener;
    /**
     * Created once in the constructor and never replaced, so getItemCount is 0 until addCategories
     * runs.
     */
    private ArrayList<CategoryItem> categories;

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView cover, icon;
        public CategoryViewHolder(View v) {
            super(v);
            cover = (ImageView)v.findViewById(R.id.cover);
            icon = (ImageView)v.findViewById(R.id.icon);
            name = (TextView)v.findViewById(R.id.nameFrame);
        }
    }
    public CategoryAdapter(Context context, OnCategoryClickListener listener){
        this.context = context;
        this.listener = listener;
        categories = new ArrayList<>();
    }

    public interface OnCategoryClickListener{
        void onCategoryClick(int position);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still lets the item layout's params resolve against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_frame, parent, false);
        CategoryViewHolder categoryViewHolder = new CategoryViewHolder(v);

        return categoryViewHolder;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        Picasso.with(context)
                .load(categories.get(position).getCover())       //Cover
                .into(holder.cover);
        Picasso.with(context)
                .load(categories.get(position).getIcon())       //icon
                .into(holder.icon);
        holder.name.setText(categories.get(position).getName());
        ((View)holder.cover.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCategoryClick(position);
            }
        });
    }

    public void addCategories(ArrayList<CategoryItem> categoryItems){
        // Appends without checking for duplicates, so adding the same list twice shows every
        // category twice; a null argument throws NullPointerException from addAll.
        categories.addAll(categoryItems);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

}
