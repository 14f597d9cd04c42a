/*
 * Edits a single photo made of a touchable source image, a filter image drawn over it and a
 * BorderView overlay added into a wrapper frame. The filter bitmap is scaled to the source image
 * and given the source's matrix so that it lines up with the photo, and this alignment is repeated
 * each time the user finishes a pinch on the source. A FilterPanel is built with this editor as
 * its owner and calls back into setFilterImage and setFilterAlpha. The overlay's draw height is
 * taken from the root once, at its first global layout.
 */
package com.smart.catfacecamera.editor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.smart.catfacecamera.R;
import com.smart.catfacecamera.util.AppUtils;
import com.smart.catfacecamera.customView.BorderView;
import com.smart.catfacecamera.customView.ScaleImageView;
import com.smart.catfacecamera.customView.TouchImageView;

public class PhotoEditor {

    private Activity activity;
    private RelativeLayout root;
    private TouchImageView sourceImage;
    ScaleImageView filterImage;
    private FilterPanel filterPanel;

    private BorderView overlayView;

    FrameLayout sortWrapper;
    /**
     * Width of the bitmap last set by setFilterImage, used as the divisor in updateMatrix.
     */
    float bitmapWidth;

    public PhotoEditor(Activity activity, RelativeLayout root) {
        this.activity = activity;
        this.root = root;
        sourceImage = (TouchImageView) root.findViewById(R.id.imageSrc);
        filterImage = (ScaleImageView) root.findViewById(R.id.filterImg);
        setupScaleListener();
        setupFilterPanel();
        setupOverlay();
    }

    private void setupOverlay() {
        sortWrapper = (FrameLayout) root.findViewById(R.id.photoSortWrapper);
        overlayView = new BorderView(activity);
        // The root reports its real height only after layout, so the value is read in the first
        // global layout callback, which then removes itself so it runs once.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                overlayView.setDrawHeight(root.getHeight());

                AppUtils.removeGlobalLayoutListener(root, this);
            }
        });
        sortWrapper.addView(overlayView);
    }


    private void setupFilterPanel() {
        LinearLayout filterLayout = (LinearLayout) root.findViewById(R.id.layoutFilter);
        filterPanel = new FilterPanel(this, overlayView, filterLayout);
    }

    public void showFilterPanel() {
        filterPanel.show();
    }

    /**
     * Realigns the filter when a pinch ends, so the filter follows the user's zoom and pan on the
     * source.
     */
    private void setupScaleListener() {
        sourceImage.setScaleEndListener(new TouchImageView.ScaleEndListener() {
            @Override
            public void onScaleEnd() {
                updateMatrix();
            }
        });
    }

    public void setOverlayDrawable(Drawable drawable) {
        overlayView.addDrawable(activity, drawable);
    }

    public void setFilterAlpha(int alpha) {
        // setImageAlpha exists from API 16 on; older versions fall back to the deprecated
        // setAlpha, which takes the same 0 to 255 range.
        if (Build.VERSION.SDK_INT >= 16) {
            filterImage.setImageAlpha(alpha);
        } else {
            //noinspection deprecation
            filterImage.setAlpha(alpha);
        }
    }

    public void setFilterImage(int resId) {
        filterImage.setVisibility(View.VISIBLE);
        // Scales the decoded filter to the source image's reported width and height before it is
        // shown, and the result's width is then kept for updateMatrix.
        Bitmap bitmap = AppUtils.scaleBitmap(BitmapFactory.decodeResource(activity.getResources(), resId),
                (int) sourceImage.getImageWidth(), (int) sourceImage.getImageHeight());
        bitmapWidth = bitmap.getWidth();
        filterImage.setImageBitmap(bitmap);

        // Aligns the new bitmap to the current zoom and pan at once, instead of waiting for the
        // next pinch to end.
        updateMatrix();
    }

    /**
     * Copies the source image matrix, including its translation, and replaces only the scale. The
     * new scale is sourceWidth / bitmapWidth, applied uniformly. For example, a 1080-wide source
     * with a 540-wide bitmap gives a scale of 2. bitmapWidth stays 0 until a filter has been set,
     * and until then there is nothing to align.
     */
    private void updateMatrix() {
        if (bitmapWidth == 0) return;
        Matrix matrix = sourceImage.getImageMatrix();
        float[] values = new float[9];
        matrix.getValues(values);
        values[Matrix.MSCALE_X] = sourceImage.getImageWidth() / bitmapWidth;
        values[Matrix.MSCALE_Y] = values[Matrix.MSCALE_X];
        matrix.setValues(values);
        filterImage.setImageMatrix(matrix);
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Returns whether a visible panel was hidden, so the caller can tell if anything was closed.
     */
    public boolean hideFilterPanel() {
        if (filterPanel.isShowing()) {
            filterPanel.hide();
            return true;
        }
        return false;
    }

    public void hideFilterPanelImmediately() {
        filterPanel.hideImmediately();
    }
}
