/*
 * Shows GalleryItem entries as square image thumbnails in an Android adapter view. setItems copies
 * new entries into the shared items list and notifies observers, after which getCount, getItem and
 * getView all read that same list by position. getView reuses recycled rows through a ViewHolder
 * stored in the view's tag, and has Picasso load each entry's file path as a 120 by 120
 * center-cropped thumbnail, showing a placeholder until it arrives.
 */
package com.smart.catfacecamera.gallery;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.smart.catfacecamera.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter {

	private boolean selectMode;
	public ArrayList<GalleryItem> items = new ArrayList<GalleryItem>();
	private LayoutInflater inflater;
	private Context context;

	@Override
	public Object getItem(int position) {
		return getEntry(position);
	}
	public GalleryAdapter(Context context) {
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
	}
	@Override
	public int getCount() {
		return items.size();
	}

	public GalleryItem getEntry(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so the same id can point to a different entry after setItems
		// replaces the list.
		return position;
	}
	public void setSelectMode(boolean selectMode) {
		this.selectMode = selectMode;
	}

	public void setItems(ArrayList<GalleryItem> items) {
		try {
			// Clearing before addAll keeps the adapter's own list object while copying the
			// caller's elements in. A null argument makes addAll throw after the clear, so the
			// adapter ends up empty but still notifies.
			this.items.clear();
			this.items.addAll(items);
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		ViewHolder holder;
		// Inflation and findViewById happen only for new rows; recycled rows get their holder back
		// from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.gallery_item, null);
			holder = new ViewHolder();
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.imgQueue);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		holder.thumbnail.setTag(Integer.valueOf(position));
		// load a thumbnail of the local image file
		try {
			// If the entry's path is null the File constructor throws, and a recycled row keeps
			// its previous image.
			Uri uri=Uri.fromFile(new File(items.get(position).path));
			Picasso.with(context)
					.load(uri)
					.placeholder(R.drawable.no_media)
					.resize(120,120)
					.centerCrop()
					.into(holder.thumbnail);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}
	public class ViewHolder {
		ImageView thumbnail;

	}
}
