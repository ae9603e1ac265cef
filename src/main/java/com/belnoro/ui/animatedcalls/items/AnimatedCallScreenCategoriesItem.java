/*
 * Immutable holder for one category record: an id, a name, two image references and an item count,
 * all kept as strings and read only through getters.
 */
package com.belnoro.ui.animatedcalls.items;

public class AnimatedCallScreenCategoriesItem {
    /**
     * item_count is a String, so a caller must parse it before doing any arithmetic with it.
     */
    private final String id, name,image_big,image_small, item_count;

    public AnimatedCallScreenCategoriesItem(String id, String name, String image_big, String image_small, String item_count) {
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

    public String getItem_count() {
        return item_count;
    }
}
