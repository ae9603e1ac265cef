/*
 * Immutable holder for one quote: its id, text, small image reference, category and author, all
 * kept as strings fixed at construction. It has no logic beyond its getters, and the category is a
 * plain string rather than a link to a category object.
 */
package com.belnoro.ui.quotes.items;

public class QuoteItem {
    private final String id;
    private final String quote;
    private final String image_small;
    private final String category;
    private final String author;

    public QuoteItem(String id, String quote, String image_small, String category, String author) {
        this.id = id;
        this.quote = quote;
        this.image_small = image_small;
        this.category = category;
        this.author = author;
    }

    public String getId() {
        return id;
    }

    public String getQuote() {
        return quote;
    }

    public String getImageSmall() {
        return image_small;
    }

    public String getCategory() {
        return category;
    }

    public String getAuthor() {
        return author;
    }
}
