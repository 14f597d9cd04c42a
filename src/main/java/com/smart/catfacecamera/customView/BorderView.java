package com.smart.catfacecamera.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A canvas of drawables. It can show one picture framed by a border (borderSize, borderColor and
 * borderStyle: 0 none, 1 solid, 2 double, 3 dashed), and above it stickers or text images that the
 * user drags. As a background-only photo slot it asks its listener for a picture when tapped, until
 * one has been added.
 */
public class BorderView extends View {

    /**
     * These fields are public and setting them does not redraw; call invalidate after changing
     * them.
     */
    public int borderSize;
    public int borderColor = Color.WHITE;
    public int borderStyle;

    private Drawable image;
    private ArrayList<Drawable> drawables = new ArrayList<>();
    private int drawHeight;
    private boolean backgroundOnly;
    private boolean added;
    private OnAddBackgroundListener addBackgroundListener;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable dragged;
    private float lastX, lastY;

    public interface OnAddBackgroundListener {
        void onAddBackground();
    }

    public BorderView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setDrawHeight(int drawHeight) {
        this.drawHeight = drawHeight;
        invalidate();
    }

    public void setBackgroundOnly(boolean backgroundOnly) {
        this.backgroundOnly = backgroundOnly;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public void setAddBackgroundListener(OnAddBackgroundListener addBackgroundListener) {
        this.addBackgroundListener = addBackgroundListener;
    }

    /**
     * A null drawable (a file that could not be read) is ignored. The drawable is placed, centred,
     * when it is first drawn, since the view may not be laid out yet.
     */
    public void addDrawable(Context context, Drawable drawable) {
        if (drawable == null) {
            return;
        }
        drawables.add(drawable);
        invalidate();
    }

    public void clearDrawables() {
        drawables.clear();
        invalidate();
    }

    /**
     * mode is the border style the picture starts with.
     */
    public void loadImage(Context context, Drawable drawable, int mode) {
        image = drawable;
        borderStyle = mode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // drawHeight starts at 0, so nothing gets a visible size until setDrawHeight is called
        // with a positive height.
        int height = Math.min(drawHeight, getHeight());
        if (image != null) {
            // Style 0 draws no border and gives the picture the whole area, whatever borderSize
            // holds.
            int size = borderStyle == 0 ? 0 : borderSize;
            Rect rect = fit(image, size, height);
            image.setBounds(rect);
            image.draw(canvas);
            drawBorder(canvas, new RectF(rect), size);
        }
        for (Drawable drawable : drawables) {
            // A drawable whose bounds are still empty is fitted again on every draw. One added
            // before layout therefore gets its place once the view has a size, and after that it
            // keeps the bounds the user drags it to.
            if (drawable.getBounds().isEmpty()) {
                drawable.setBounds(fit(drawable, 0, height));
            }
            drawable.draw(canvas);
        }
    }

    /**
     * Centres the drawable in the view's width and the given height, less inset on each side,
     * shrinking it when it does not fit.
     */
    private Rect fit(Drawable drawable, int inset, int height) {
        // The scale is capped at 1, so small drawables are never enlarged. Example: a view 1080
        // wide, inset 20, height 1500 and a 2000x1000 drawable give min(1040/2000, 1460/1000) =
        // 0.52, a 1040x520 rect at left 20, top 490.
        float scale = Math.min(1f, Math.min((getWidth() - 2f * inset) / drawable.getIntrinsicWidth(),
                (height - 2f * inset) / drawable.getIntrinsicHeight()));
        int width = (int) (drawable.getIntrinsicWidth() * scale);
        int left = (getWidth() - width) / 2;
        int top = (height - (int) (drawable.getIntrinsicHeight() * scale)) / 2;
        return new Rect(left, top, left + width, top + (int) (drawable.getIntrinsicHeight() * scale));
    }

    /**
     * The border fills a band of the given size around the picture: one line (solid or dashed),
     * or two thin lines at its inner and outer edges (double).
     */
    private void drawBorder(Canvas canvas, RectF rect, int size) {
        if (size == 0) {
            return;
        }
        paint.setColor(borderColor);
        // Double uses a third of the size per line. The first line covers 0 to size/3 outside the
        // picture; after the second inset the line covers 2size/3 to size, leaving a gap of
        // size/3.
        paint.setStrokeWidth(borderStyle == 2 ? size / 3f : size);
        // Dashed: dashes twice the border size, with gaps of one border size.
        paint.setPathEffect(borderStyle == 3 ? new DashPathEffect(new float[]{2 * size, size}, 0) : null);
        // Growing the rect by half the stroke puts the line just outside the picture rather than
        // over its edge.
        rect.inset(-paint.getStrokeWidth() / 2, -paint.getStrokeWidth() / 2);
        canvas.drawRect(rect, paint);
        if (borderStyle == 2) {
            rect.inset(-size * 2 / 3f, -size * 2 / 3f);
            canvas.drawRect(rect, paint);
        }
    }

    /**
     * A touch picks the topmost drawable under the finger and drags it; a touch that picks nothing
     * is left to the views below. An empty background-only slot takes the tap instead.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                // An empty background-only slot takes the down event so that it also receives the
                // up, where it asks for a picture.
                if (backgroundOnly && !added) {
                    return true;
                }
                dragged = null;
                // The search runs from the end because later drawables are drawn on top.
                for (int i = drawables.size() - 1; i >= 0 && dragged == null; i--) {
                    if (drawables.get(i).getBounds().contains((int) x, (int) y)) {
                        dragged = drawables.get(i);
                    }
                }
                // Returning false leaves the whole gesture to the views below, and no move or up
                // event comes here.
                return dragged != null;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    Rect bounds = dragged.copyBounds();
                    // Deltas are cut to whole pixels before the bounds are moved.
                    bounds.offset((int) (x - lastX), (int) (y - lastY));
                    dragged.setBounds(bounds);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (backgroundOnly && !added) {
                    // The listener is called without a null check, so a background-only slot needs
                    // one set.
                    addBackgroundListener.onAddBackground();
                }
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
