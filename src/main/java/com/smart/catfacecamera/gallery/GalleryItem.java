/*
 * Holds one gallery entry's file path, count text, label and checked flag.
 */
package com.smart.catfacecamera.gallery;

public class GalleryItem {

    public String path;
    public String count = "0";
    public String label = null;
    public boolean checked = false;

}
