/*
 * Immutable holder for a quote category: an id, a display name and a small image reference, all
 * strings set once in the constructor and only read back through getters.
 */
package com.belnoro.ui.quotes.items;

public class QuoteCategoriesItem {

    private final String id;
    private final String quote_cat_name;
    private final String image_small;

    public QuoteCategoriesItem(String id, String quote_cat_name, String image_small) {
        this.id = id;
        this.quote_cat_name = quote_cat_name;
        this.image_small = image_small;
    }

    public String getId() {
        return id;
    }

    public String getQuoteCatName() {
        return quote_cat_name;
    }

    public String getImageSmall() {
        return image_small;
    }
}
