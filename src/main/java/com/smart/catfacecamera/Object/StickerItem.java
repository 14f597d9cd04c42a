package com.smart.catfacecamera.Object;

import java.util.ArrayList;

/**
 * A sticker category from the content server.
 */
public class StickerItem {
    private String name;
    private String icon;
    private String prefix;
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

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public ArrayList<String> getImages() {
        return images;
    }
}
