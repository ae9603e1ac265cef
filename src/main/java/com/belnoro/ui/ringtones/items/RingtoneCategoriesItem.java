/*
 * Immutable holder for one ringtone category, keeping the id, name, item count and two image
 * references as strings and returning each through a getter.
 */
package com.belnoro.ui.ringtones.items;

public class RingtoneCategoriesItem {
    private final String id;
    private final String name;
    private final String item_count;

    private final String image_big;
    private final String image_small;

    /**
     * Both images come before item_count here, unlike the field order, so callers must pass the
     * arguments in this sequence.
     */
    public RingtoneCategoriesItem(String id, String name, String image_big, String image_small, String item_count) {
        this.id = id;
        this.name = name;
        this.image_big = image_big;
        this.image_small = image_small;
        this.item_count = item_count;
    }

    public String getId() { return id; }
    public String getName() {
        return name;
    }

    public String getImageBig() { return image_big; }

    public String getImageSmall() { return image_small; }

    public String getItem_count() { return this.item_count; }
}
