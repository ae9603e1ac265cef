/*
 * Holds one category record as strings (id, name, two image addresses and an item count). The
 * constructor sets them once and no method changes them later. The item count stays a string, so
 * callers parse it themselves.
 */
package com.belnoro.ui.animatedwallpapers.items;

public class AnimatedWallpaperCategoriesItem {

	private String image_big;
	private String image_small;
	private String id;
	private final String item_count;
	private String name;

	public AnimatedWallpaperCategoriesItem(String id, String name,
			String image_big, String image_small, String item_count) {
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
