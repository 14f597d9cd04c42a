/*
 * Builds a photo layout from a main BorderView canvas over the source image, a second canvas and,
 * unless layoutCount is 1, a third. The extra canvases take only backgrounds: triggering one opens
 * GalleryActivity with request code 201 or 202, and onActivityResult puts the chosen picture into
 * the matching canvas. Sizing waits for the source image's first global layout, when the image
 * matrix is rescaled to the view width and every view is resized. The class also owns a
 * FilterPanel and a FramePanel and switches between them, and a downloaded frame replaces the
 * source image's bitmap.
 */
package com.smart.catfacecamera.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.smart.catfacecamera.R;
import com.smart.catfacecamera.util.AppUtils;
import com.smart.catfacecamera.util.ScreenUtils;
import com.smart.catfacecamera.customView.BorderView;
import com.smart.catfacecamera.ui.GalleryActivity;

public class PhotoLayoutController {

    FrameLayout firstWrapper, secondWrapper, thirdWrapper;

    private BorderView mainCanvas;
    private BorderView secondCanvas;
    private BorderView thirdCanvas;

    private Activity activity;
    private RelativeLayout root;
    private ImageView sourceImage;

    ImageView filterImage;
    int layoutCount;

    private FilterPanel filterPanel;
    private FramePanel framePanel;

    /**
     * Blocks a second gallery launch: it is set false when a request starts and set true again by
     * onActivityResult or resetGalleryFlag. While it is false, the add-background listeners do
     * nothing.
     */
    boolean galleryReady;

    public PhotoLayoutController(Activity activity, RelativeLayout root, int layoutCount) {
        this.activity = activity;
        this.root = root;
        sourceImage = (ImageView) root.findViewById(R.id.imageSrc);
        filterImage = (ImageView) root.findViewById(R.id.filterImg);
        this.layoutCount = layoutCount;
        setupPanels();
        setupViews(layoutCount);
        galleryReady = true;
    }

    private void setupViews(final int layoutCount) {
        firstWrapper = (FrameLayout) root.findViewById(R.id.photoSortWrapper);
        secondWrapper = (FrameLayout) root.findViewById(R.id.photoSortWrapper1);
        thirdWrapper = (FrameLayout) root.findViewById(R.id.photoSortWrapper2);

        mainCanvas = new BorderView(activity);

        secondCanvas = new BorderView(activity);
        thirdCanvas = new BorderView(activity);

        // Marks the two extra canvases as background-only; the listeners below respond to them by
        // opening the gallery.
        secondCanvas.setBackgroundOnly(true);
        thirdCanvas.setBackgroundOnly(true);

        secondCanvas.setAddBackgroundListener(new BorderView.OnAddBackgroundListener() {
            @Override
            public void onAddBackground() {
                if (galleryReady) {
                    galleryReady = false;
                    // Request code 201 tells onActivityResult to fill the second canvas; 202 below
                    // fills the third.
                    activity.startActivityForResult(
                            new Intent(activity, GalleryActivity.class).putExtra("fromMain", 0), 201);
                }
            }
        });

        thirdCanvas.setAddBackgroundListener(new BorderView.OnAddBackgroundListener() {
            @Override
            public void onAddBackground() {
                if (galleryReady) {
                    galleryReady = false;
                    activity.startActivityForResult(
                            new Intent(activity, GalleryActivity.class).putExtra("fromMain", 0), 202);
                }
            }
        });

        // With one extra slot the third wrapper stays hidden, though its canvas is still created
        // and later added to it.
        if (layoutCount == 1) {
            thirdWrapper.setVisibility(View.GONE);
        }

        // Sizes depend on the source image's measured width, which is known only after layout; the
        // listener removes itself at the end so the canvases are added only once.
        sourceImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = updateImageHeight();

                mainCanvas.setDrawHeight(height);
                if (layoutCount == 1) {
                    secondCanvas.setDrawHeight(height);
                } else {
                    // Two extra slots split the height evenly: a height of 1001 gives each 500,
                    // because integer division drops the odd pixel.
                    secondCanvas.setDrawHeight(height / 2);
                    thirdCanvas.setDrawHeight(height / 2);
                }
                layoutViews(height);
                firstWrapper.addView(mainCanvas);
                secondWrapper.addView(secondCanvas);
                thirdWrapper.addView(thirdCanvas);

                // btn_add is the placeholder shown until onActivityResult clears the canvas and
                // loads the picked picture.
                secondCanvas.addDrawable(activity, AppUtils.getDrawable(activity, R.drawable.btn_add));
                if (layoutCount == 2) {
                    thirdCanvas.addDrawable(activity, AppUtils.getDrawable(activity, R.drawable.btn_add));
                }

                AppUtils.removeGlobalLayoutListener(sourceImage, this);
            }
        });
    }

    /**
     * Sets a uniform scale of view width over drawable intrinsic width, keeping the existing
     * translation, and then sets the layout height to that scale times the view's current height.
     * For example, a 1080-wide view showing a 540-wide drawable gets scale 2, and a view height of
     * 600 becomes 1200, which is returned.
     */
    private int updateImageHeight() {
        int intrinsicWidth = sourceImage.getDrawable().getIntrinsicWidth();

        Matrix matrix = sourceImage.getImageMatrix();

        float[] values = new float[9];
        matrix.getValues(values);
        // The float cast keeps the ratio fractional; integer division would cut 1080/720 down to
        // 1.
        values[Matrix.MSCALE_X] = (float) sourceImage.getWidth() / intrinsicWidth;
        values[Matrix.MSCALE_Y] = values[Matrix.MSCALE_X];
        matrix.setValues(values);
        sourceImage.setImageMatrix(matrix);

        sourceImage.getLayoutParams().height = (int) (values[Matrix.MSCALE_X] * sourceImage.getHeight());

        return sourceImage.getLayoutParams().height;
    }

    private void setupPanels() {
        LinearLayout filterLayout = (LinearLayout) root.findViewById(R.id.layoutFilter);
        filterPanel = new FilterPanel(this, mainCanvas, filterLayout);

        LinearLayout frameLayout = (LinearLayout) root.findViewById(R.id.layoutFrame);
        framePanel = new FramePanel(this, mainCanvas, frameLayout);

        // A downloaded frame replaces the source image's bitmap, decoded from the path that
        // FramePanel builds.
        framePanel.setFrameReadyListener(new FramePanel.FrameReadyListener() {
            @Override
            public void onFrameReady(String path) {
                sourceImage.setImageBitmap(BitmapFactory.decodeFile(path));
            }
        });
    }

    /**
     * The extras data, preFixThum and preFix supply the frame names, the thumbnail prefix and the
     * download prefix, in the order loadFrames takes them.
     */
    public void loadFramesFromIntent(Intent i) {
        framePanel.loadFrames(i.getStringArrayListExtra("data"), i.getStringExtra("preFixThum")
                , i.getStringExtra("preFix"));
    }

    /**
     * Hides the frame panel before showing the filter panel; each call does nothing if its panel
     * is already in that state.
     */
    public void showFilterPanel() {
        framePanel.hide();
        filterPanel.show();
    }

    /**
     * The reverse of showFilterPanel: hides the filter panel and brings back the frame panel.
     */
    public void showFramePanel() {
        filterPanel.hide();
        framePanel.show();
    }

    public void setMainDrawable(Drawable drawable) {
        mainCanvas.addDrawable(activity, drawable);
    }

    public void setSecondDrawable(Drawable drawable) {
        secondCanvas.addDrawable(activity, drawable);
    }

    public void setThirdDrawable(Drawable drawable) {
        thirdCanvas.addDrawable(activity, drawable);
    }

    public void setFilterAlpha(int alpha) {
        if (Build.VERSION.SDK_INT >= 16) {
            filterImage.setImageAlpha(alpha);
        } else {
            //noinspection deprecation
            filterImage.setAlpha(alpha);
        }
    }

    public void setFilterImage(int resId) {
        filterImage.setVisibility(View.VISIBLE);
        // Unlike PhotoEditor, the resource is shown as it is, with no rescaling or matrix
        // alignment.
        filterImage.setImageResource(resId);
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Checks both panels instead of stopping at the first, so both get closed; the result is true
     * if either one was open.
     */
    public boolean hidePanels() {
        boolean shouldBack = false;
        if (filterPanel.isShowing()) {
            filterPanel.hide();
            shouldBack = true;
        }

        if (framePanel.isShowing()) {
            framePanel.hide();
            shouldBack = true;
        }
        return shouldBack;
    }

    private void layoutViews(int height) {
        // Width comes from the display rather than the parent view, so every resized view spans
        // the full screen width.
        int parentWidth = ScreenUtils.getDisplayMetrics(activity).widthPixels;

        resizeView(sourceImage, parentWidth, height);
        resizeView(filterImage, parentWidth, height);

        resizeView((View) secondWrapper.getParent(), parentWidth, height);

        if (layoutCount == 1) {
            resizeView((View) secondWrapper.getParent(), parentWidth, height);
        } else {
            resizeView((View) secondWrapper.getParent(), parentWidth, height / 2);
            resizeView((View) thirdWrapper.getParent(), parentWidth, height / 2);
        }
    }

    private void resizeView(View v, int width, int height) {
        v.getLayoutParams().width = width;
        v.getLayoutParams().height = height;
    }

    /**
     * requestCode picks the canvas, 201 for the second and 202 for the third; any other code only
     * resets galleryReady. The placeholder is cleared and the canvas marked as added before the
     * file path in the idRes extra is loaded as a drawable.
     */
    public void onActivityResult(int requestCode, Intent data) {
        // Reset first, so the gallery can be opened again whatever the request code was.
        galleryReady = true;
        if (requestCode == 201) {
            secondCanvas.clearDrawables();
            secondCanvas.setAdded(true);
            setSecondDrawable(Drawable.createFromPath(data.getStringExtra("idRes")));
        } else if (requestCode == 202) {
            thirdCanvas.clearDrawables();
            thirdCanvas.setAdded(true);
            setThirdDrawable(Drawable.createFromPath(data.getStringExtra("idRes")));
        }
    }

    public void resetGalleryFlag() {
        galleryReady = true;
    }

    /**
     * Hides both panels at once, without animation.
     */
    public void hideAll() {
        filterPanel.hideImmediately();
        framePanel.hideImmediately();
    }
}
