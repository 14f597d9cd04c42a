package com.smart.catfacecamera.customView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image the user pinches to zoom and drags with one finger. Both change the image matrix; the
 * image is fitted into the view whenever a new one is set or the view gets its size.
 */
public class TouchImageView extends ImageView {

    private ScaleGestureDetector scaleDetector;
    private ScaleEndListener scaleEndListener;
    private float lastX, lastY;

    public interface ScaleEndListener {
        void onScaleEnd();
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                Matrix matrix = getImageMatrix();
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (scaleEndListener != null) {
                    scaleEndListener.onScaleEnd();
                }
            }
        });
    }

    public void setScaleEndListener(ScaleEndListener scaleEndListener) {
        this.scaleEndListener = scaleEndListener;
    }

    /**
     * A copy, so callers that change the returned matrix do not move this image behind its back.
     */
    @Override
    public Matrix getImageMatrix() {
        return new Matrix(super.getImageMatrix());
    }

    /**
     * The shown size: the drawable's own size times the current scale.
     */
    public float getImageWidth() {
        return getDrawable() == null ? 0 : getDrawable().getIntrinsicWidth() * getScale();
    }

    public float getImageHeight() {
        return getDrawable() == null ? 0 : getDrawable().getIntrinsicHeight() * getScale();
    }

    private float getScale() {
        float[] values = new float[9];
        // This reads the view's own matrix to avoid a copy. Only MSCALE_X is read: fitting and
        // pinching scale both axes by the same factor and nothing rotates, so it is the scale.
        super.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * Scales the image to fit inside the view and centres it, as FIT_CENTER would.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        // Before layout the width is 0. onSizeChanged fits the image once the size is known.
        if (drawable == null || getWidth() == 0) {
            return;
        }
        // Example: a 1080x1920 view and a 2000x1000 image give min(0.54, 1.92) = 0.54. The image
        // is shown at 1080x540, moved down by (1920 - 540) / 2 = 690.
        float scale = Math.min((float) getWidth() / drawable.getIntrinsicWidth(),
                (float) getHeight() / drawable.getIntrinsicHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * scale) / 2,
                (getHeight() - drawable.getIntrinsicHeight() * scale) / 2);
        // This replaces the whole matrix, so any zoom or drag done before is lost.
        setImageMatrix(matrix);
    }

    /**
     * One finger drags the image; two pinch it. When a finger lifts, the drag continues from the
     * finger that stays, so the image does not jump.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event. The drag below runs only for a single pointer, so
        // pinching does not also pan.
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
            Matrix matrix = getImageMatrix();
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(matrix);
        }
        // When the finger at index 0 lifts, the one at index 1 stays; otherwise index 0 stays. On
        // ACTION_DOWN this also records the start point for the first move.
        int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(index);
        lastY = event.getY(index);
        return true;
    }
}
