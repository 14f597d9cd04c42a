package com.smart.catfacecamera.Object;

/**
 * A sticker category from the content server: the same entry as a frame category, of which it
 * uses the name, icon, prefix and images.
 */
public class StickerItem extends CategoryItem {
}
