package com.belnoro.ui.animatedwallpapers.data;

/**
 * One category as read from the cached category JSON by Gson; field names are the JSON keys.
 * Entries with test set are skipped by Category.loadFromCache.
 */
public class CategoryItem {

	private int category_Id;
	private String category_name;
	private boolean test;

	public int getCategory_Id() {
		return category_Id;
	}

	public String getCategory_name() {
		return category_name;
	}

	public boolean getTest() {
		return test;
	}
}
