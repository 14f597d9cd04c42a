/*
 * Shows a strip of downloadable frame thumbnails for a PhotoLayoutController and, when one is
 * tapped, downloads it and hands the saved file's path to a FrameReadyListener. Nothing is loaded
 * at construction; loadFrames appends items later from a list of names and two prefixes. A tap
 * starts a DownloadTask on the shared thread pool, and its success callback rebuilds the local
 * path from AppUtils.downloadPath and the frame's download key. Visibility is tracked by the shown
 * flag, in the same way as the filter panel.
 */
package com.smart.catfacecamera.editor;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.smart.catfacecamera.Object.FrameItem;
import com.smart.catfacecamera.R;
import com.smart.catfacecamera.util.AppUtils;
import com.smart.catfacecamera.adapter.ToolAdapter;
import com.smart.catfacecamera.customView.BorderView;
import com.smart.catfacecamera.network.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FramePanel {

    private RecyclerView thumbRecycler;
    private ToolAdapter frameAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Bound to the adapter in the constructor while still empty; loadFrames fills it later, and
     * downloadFrame reads it by tap position.
     */
    private List<FrameItem> frameItems = new ArrayList<>();

    Activity activity;
    PhotoLayoutController controller;
    BorderView overlayView;

    LinearLayout panel;
    boolean shown;
    /**
     * It must be set through setFrameReadyListener before any frame is tapped, because it is
     * called without a null check.
     */
    FrameReadyListener frameReadyListener;

    public FramePanel(PhotoLayoutController controller, BorderView overlayView, LinearLayout panel) {
        this.controller = controller;
        activity = controller.getActivity();
        this.overlayView = overlayView;
        this.panel = panel;

        // Runs before the panel is hidden so the RecyclerView is ready when show is first called.
        setupThumbnails(panel);
        panel.setVisibility(View.GONE);
        shown = false;

        setupCloseButton();
    }

    public void setFrameReadyListener(FrameReadyListener frameReadyListener) {
        this.frameReadyListener = frameReadyListener;
    }

    private void setupCloseButton() {
        panel.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    /**
     * Each frame's thumbnail key is thumbPrefix + name and its download key is prefix + name. For
     * example, with prefixes "t/" and "f/" and the entry "a1", these give "t/a1" and "f/a1". Items
     * are appended, so repeated calls add duplicates.
     */
    public void loadFrames(ArrayList<String> toolsList, String thumbPrefix, String prefix) {
        for (int i = 0; i < toolsList.size(); i++) {
            FrameItem item = new FrameItem(thumbPrefix + toolsList.get(i), prefix + toolsList.get(i));
            frameItems.add(item);
        }
    }

    public void setupThumbnails(View v) {
        thumbRecycler = (RecyclerView) v.findViewById(R.id.thumbRecycler);

        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        thumbRecycler.setLayoutManager(layoutManager);

        frameAdapter = new ToolAdapter(activity, frameItems, new ToolAdapter.OnToolClickListener() {
            @Override
            public void onToolClick(int pos) {
                downloadFrame(pos);
            }
        });
        thumbRecycler.setAdapter(frameAdapter);
    }

    /**
     * The download key returned by getUrl names both the request and the saved file. The task gets
     * name plus .xa, and on success the path is rebuilt as downloadPath, the separator,
     * toFileName(name) and .xa.
     */
    private void downloadFrame(int pos) {
        // Final so that the anonymous listener can still read it when the download finishes.
        final String name = frameItems.get(pos).getUrl();

        DownloadTask download = new DownloadTask(activity, new DownloadTask.DownloadListener() {
            @Override
            public void onSuccess() {
                String path = AppUtils.downloadPath + File.separator + AppUtils.toFileName(name) + ".xa";
                frameReadyListener.onFrameReady(path);
            }

            @Override
            public void onFailure() {
                Toast.makeText(activity, "Download fail. Try agian!", Toast.LENGTH_SHORT).show();
            }
        }, name + ".xa");
        // Uses the thread pool executor rather than AsyncTask's default serial one, so downloads
        // started by several taps can run in parallel.
        download.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, name);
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
     * Skips the animation and the shown check, so the panel disappears at once.
     */
    public void hideImmediately() {
        shown = false;
        panel.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return shown;
    }

    /**
     * Receives the local path of a downloaded frame file; PhotoLayoutController decodes it into
     * its source image.
     */
    public interface FrameReadyListener {
        void onFrameReady(String path);
    }
}
