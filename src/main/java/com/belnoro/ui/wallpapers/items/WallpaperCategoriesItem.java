/*
 * Holds one wallpaper category's id, name, two image addresses and item count, all strings stored
 * without checks and never changed after construction.
 */
package com.belnoro.ui.wallpapers.items;

/**
 * One wallpaper category held as strings, including the item count. Values are fixed at
 * construction.
 */
public class WallpaperCategoriesItem {
    private final String id, name, image_big, image_small, item_count;

    public WallpaperCategoriesItem(String id, String name, String image_big, String image_small, String item_count) {
        this.id = id;
        this.name = name;
        this.image_big = image_big;
        this.image_small = image_small;
        this.item_count = item_count;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageBig() {
        return image_big;
    }

    public String getImageSmall() {
        return image_small;
    }

    /**
     * The count comes back as a string, so callers must parse it before doing arithmetic.
     */
    public String getItem_count() {
        return item_count;
    }
}
