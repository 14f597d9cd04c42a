package cameraS.ads.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cameraS.ads.dialog.motion.Dynamics;
import cameraS.ads.html.api.AdsJson;
import cameraS.ads.model.NativeAdData;
import cameraS.ads.util.AdsPrefs;
import cameraS.ads.util.Base64Url;
import cameraS.ads.util.DeviceInfo;
import cameraS.ads.view.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Full-screen dialog listing the saved native ads. The adapter reads `items` directly, so any
 * change to `items` must be followed by `notifyDataSetChanged()`.
 */
public class CoverflowDialog extends Dialog {

	TextView header;
	private Context context;
	private MyListView lv;
	private RecommendAdapter adapter;
	public List<NativeAdData> items;
	String title;

	/**
	 * Motion for the list fling: a spring pulls the position back inside the bounds, and friction
	 * decays the velocity.
	 */
	class DynamicsFling extends Dynamics {

		private float damping;
		private float stiffness;

		public DynamicsFling(float damping, float stiffness) {
			this.damping = damping;
			this.stiffness = stiffness;
		}

		/**
		 * Any distance past a bound is added to the velocity, scaled by stiffness. The damping
		 * factor then applies once per step, whatever dt is. Example: at velocity 1000 px/s inside
		 * the bounds with damping 0.9, a 16 ms step moves 16 px and leaves 900 px/s.
		 */
		@Override
		protected void step(int dt) {
			velocity += getBoundsOffset() * stiffness;
			position += velocity * dt / 1000f;
			velocity *= damping;
		}
	}

	public CoverflowDialog(Context context) {
		super(context, android.R.style.Theme_Black_NoTitleBar);
		this.context = context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(R.color.transparent);
		setContentView(R.layout.dialog_coverflow);
		header = (TextView) findViewById(R.id.header);
		items = new ArrayList<NativeAdData>();

		lv = (MyListView) findViewById(R.id.listview);
		adapter = new RecommendAdapter(context);
		lv.setAdapter(adapter);

		lv.setDynamics(new DynamicsFling(0.9f, 0.6f));
		findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

	}

	/**
	 * load the saved recommendations and show the dialog
	 */
	public void loadData() {
		// Cleared first so that reloading never appends a second copy of the previous list.
		items.clear();
		try {
			String listJson = AdsPrefs.getSaveRecomment(context);
			String dataJson = AdsJson.getString(listJson, "data");
			// The stored value is JSON whose "data" field holds url-safe base64 of a second JSON.
			// That second JSON carries "title_bar" and the ads.
			if (dataJson != null && !dataJson.equals("")) {
				dataJson = Base64Url.decode(dataJson);
				title = AdsJson.getString(dataJson, "title_bar");
				List<NativeAdData> list = AdsJson.parseNativeAds(dataJson);
				// The dialog shows whenever parsing gives a non-null list, even an empty one. On
				// any exception it is never shown.
				if (list != null) {
					items.addAll(list);
					adapter.notifyDataSetChanged();
					show();
				}
			}

		} catch (JSONException jsonException) {
			jsonException.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This runs even after a failure. The header then keeps the title from the last successful
		// load, or null.
		header.setText(title);
	}

	/**
	 * open the url of the pressed item
	 */
	private void openItem(int position) {
		DeviceInfo.openUrl(context, items.get(position).actionUrl);
		dismiss();
	}

	private class RecommendAdapter extends ArrayAdapter {
		TextView title, description;
		ImageView iconView;
		RatingBar ratingBar;
		private final LayoutInflater inflater;

		public RecommendAdapter(Context context) {
			super(context, 0);
			inflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A new row is inflated on every call; convertView is not reused.
			View view = inflater.inflate(R.layout.item_recomment, parent, false);

			description = (TextView) view.findViewById(R.id.description);
			title = (TextView) view.findViewById(R.id.title);
			iconView = (ImageView) view.findViewById(R.id.icon);
			ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);

			description.setText(items.get(position).body);
			title.setText(items.get(position).title);
			if (items.get(position).imageUrl != null && !items.get(position).imageUrl.equals(""))
				Picasso.with(context).load(items.get(position).imageUrl).into(iconView);
			else
				Picasso.with(context).load(R.drawable.background_loading).into(iconView);
			ratingBar.setRating(items.get(position).rating);

			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openItem(position);
					dismiss();
				}
			});

			return view;
		}

		public NativeAdData getAd(int position) {
			return items.get(position);
		}

		@Override
		public Object getItem(int position) {
			return getAd(position);
		}

		@Override
		public int getCount() {
			// The count comes from the outer `items`, not from the ArrayAdapter's own storage,
			// which stays empty.
			return CoverflowDialog.this.items.size();
		}
	}

}
