package com.smart.catfacecamera.Object;

/**
 * A saved photo: its file name (also the title), full path (the thumbnail) and date.
 */
public class PhotoItem {
    private String name;
    private String path;
    private String createTime;

    public PhotoItem(String name, String path, String createTime) {
        this.name = name;
        this.path = path;
        this.createTime = createTime;
    }

    public String getName() {
        return name;
    }

    /**
     * The same value as getName, since the file name doubles as the title.
     */
    public String getTitle() {
        return name;
    }

    public String getCreateDate() {
        return createTime;
    }

    /**
     * The full path of the photo, shown as its thumbnail.
     */
    public String getThumb() {
        return path;
    }
}
