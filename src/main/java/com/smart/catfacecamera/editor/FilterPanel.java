/*
 * Shows a strip of filter thumbnails for either a PhotoEditor or a PhotoLayoutController,
 * whichever constructor received it, and forwards thumbnail taps and opacity changes to that
 * owner. Construction loads items for the drawables filter0 through filter37, binds them to a
 * horizontal RecyclerView, hides the panel and then pushes a starting opacity to the owner. Each
 * forwarding call checks both owner fields for null, so only the owner that was passed in gets
 * updates. The shown flag mirrors visibility and guards show and hide, so an animation runs only
 * when the state actually changes.
 */
package com.smart.catfacecamera.editor;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.smart.catfacecamera.Object.FilterItem;
import com.smart.catfacecamera.R;
import com.smart.catfacecamera.adapter.ThumbAdapter;
import com.smart.catfacecamera.customView.BorderView;

import java.util.ArrayList;
import java.util.List;

public class FilterPanel {

    private RecyclerView thumbRecycler;
    private ThumbAdapter filterAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Filled by loadFilters before setupThumbnails hands it to the adapter; each tap reads it
     * again to turn a position into a resource id.
     */
    private List<FilterItem> filterItems = new ArrayList<>();

    /**
     * Set only by the first constructor; the second leaves it null, which is why every forwarding
     * call checks it.
     */
    PhotoEditor editor;
    Activity activity;
    BorderView overlayView;
    LinearLayout panel;
    /**
     * Tracks visibility so that show and hide can skip work and animation when the panel is
     * already in the requested state.
     */
    boolean shown;

    /**
     * Set only by the second constructor; with the first constructor it stays null.
     */
    PhotoLayoutController layoutController;
    SeekBar alphaSeekBar;

    /**
     * Order matters: activity must be set before loadFilters resolves resources through it, and
     * the owner must be set before setupAlphaSeekBar pushes the starting alpha.
     */
    public FilterPanel(PhotoEditor editor, BorderView overlayView, LinearLayout panel) {
        this.editor = editor;
        activity = editor.getActivity();
        this.overlayView = overlayView;
        this.panel = panel;
        loadFilters();
        setupThumbnails(panel);
        panel.setVisibility(View.GONE);
        shown = false;
        setupAlphaSeekBar();
        setupCloseButton();
    }

    /**
     * Runs the same steps as the other constructor with layoutController as the owner, so editor
     * stays null.
     */
    public FilterPanel(PhotoLayoutController layoutController, BorderView overlayView, LinearLayout panel) {
        this.layoutController = layoutController;
        activity = layoutController.getActivity();
        this.overlayView = overlayView;
        this.panel = panel;
        loadFilters();
        setupThumbnails(panel);
        panel.setVisibility(View.GONE);
        shown = false;
        setupAlphaSeekBar();
        setupCloseButton();
    }

    private void setupCloseButton() {
        panel.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    private void setupAlphaSeekBar() {
        alphaSeekBar = (SeekBar) panel.findViewById(R.id.alphaFilter);
        // A 0 to 255 range matches the image alpha scale the owners' setFilterAlpha takes, so
        // progress passes through unchanged.
        alphaSeekBar.setMax(255);
        alphaSeekBar.setProgress(178); // 0.7f alpha
        // The change listener is attached only after setProgress, so the starting value has to be
        // pushed to the owner by hand here.
        if (editor != null) editor.setFilterAlpha(178);
        if (layoutController != null) layoutController.setFilterAlpha(178);
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (editor != null) editor.setFilterAlpha(progress);
                if (layoutController != null) layoutController.setFilterAlpha(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public void loadFilters() {
        // The bound is inclusive, giving 38 names, filter0 to filter37. A name with no matching
        // drawable gets id 0 from getIdentifier and is still added.
        for (int i = 0; i <= 37; i++) {
            String filterName = "filter" + i;
            FilterItem item = new FilterItem(activity.getResources().getIdentifier(filterName, "drawable", activity.getApplication().getPackageName()));
            filterItems.add(item);
        }
    }

    public void setupThumbnails(View v) {

        thumbRecycler = (RecyclerView) v.findViewById(R.id.thumbRecycler);

        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        thumbRecycler.setLayoutManager(layoutManager);

        filterAdapter = new ThumbAdapter(activity, filterItems, new ThumbAdapter.OnThumbClickListener() {
            @Override
            public void onItemClick(int pos) {
                // pos indexes filterItems directly, so the adapter's item order must match this
                // list.
                if (editor != null) editor.setFilterImage(filterItems.get(pos).getResId());
                if (layoutController != null) layoutController.setFilterImage(filterItems.get(pos).getResId());
            }
        });
        thumbRecycler.setAdapter(filterAdapter);
    }

    public void show() {
        if (!shown) {
            Animation slideIn = AnimationUtils.loadAnimation(activity, R.anim.slide_in);
            panel.startAnimation(slideIn);
            shown = true;
            panel.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (isShowing()) {
            Animation slideOut = AnimationUtils.loadAnimation(activity, R.anim.slide_out);
            panel.startAnimation(slideOut);
            shown = false;
            panel.setVisibility(View.GONE);
        }
    }

    /**
     * Skips both the animation and the shown check, so the panel disappears at once whatever state
     * it was in.
     */
    public void hideImmediately() {
        shown = false;
        panel.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return shown;
    }
}
