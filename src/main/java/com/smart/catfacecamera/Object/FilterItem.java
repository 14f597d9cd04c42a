package com.smart.catfacecamera.Object;

/**
 * A filter drawable; the drawable itself is its thumbnail.
 */
public class FilterItem {
    private int resId;

    public FilterItem(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }

    /**
     * Returns the same id as getResId, since there is no separate thumbnail.
     */
    public int getThumb() {
        return resId;
    }
}
