package com.smart.catfacecamera.Object;

import java.util.ArrayList;

/**
 * A photo-frame (or sticker) category from the content server.
 */
public class CategoryItem {
    /**
     * These fields stay null until set. images is the exception.
     */
    private String name;
    private String icon;
    private String cover;
    private String thumbPrefix;
    private String prefix;
    private int type;
    private ArrayList<String> images = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getThumbPrefix() {
        return thumbPrefix;
    }

    public void setThumbPrefix(String thumbPrefix) {
        this.thumbPrefix = thumbPrefix;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the list itself, not a copy, and there is no setter. Callers fill it in place, and
     * it starts empty rather than null.
     */
    public ArrayList<String> getImages() {
        return images;
    }
}
