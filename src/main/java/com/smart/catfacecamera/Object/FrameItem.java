package com.smart.catfacecamera.Object;

/**
 * A frame in the frame panel: thumbnail address and download address.
 */
public class FrameItem {
    private String thumb;
    private String url;

    /**
     * Both addresses are kept as given; neither is checked for null or format.
     */
    public FrameItem(String thumb, String url) {
        this.thumb = thumb;
        this.url = url;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }
}
