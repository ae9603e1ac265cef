/*
 * Builds the remote addresses the animated wallpaper screens fetch. Each method parses a base
 * address, appends one path segment named after an id or a fixed JSON file, and adds raw=true.
 * Archives, thumbnails, previews and the catalog share Constant.ANIMATED_URL_API, while the
 * category list and its thumbnails use a separate fixed base.
 */
package com.belnoro.ui.animatedwallpapers.utils;

import android.net.Uri;

import com.belnoro.ui.animatedwallpapers.data.CatalogItem;
import com.belnoro.ui.animatedwallpapers.data.CategoryItem;
import com.belnoro.ui.animatedwallpapers.items.AnimatedWallpaperItems;
import com.belnoro.utils.Constant;

public class UrlFactory {

	public static String getDownloadUrl(AnimatedWallpaperItems item) {
		Uri.Builder builder = Uri.parse(Constant.ANIMATED_URL_API).buildUpon();
		// appendPath encodes the segment, so an img_id of 42 yields a path ending in 42.zip
		// followed by ?raw=true, and a slash inside the id is escaped instead of adding a path
		// level.
		builder.appendPath(item.getImg_id()+ ".zip");
		builder.appendQueryParameter("raw", "true");
		return builder.toString();
	}

	public static String getThumbnailUrl(CatalogItem item) {
		Uri.Builder builder = Uri.parse(Constant.ANIMATED_URL_API).buildUpon();
		builder.appendPath(item.getId() + ".png");
		builder.appendQueryParameter("raw", "true");
		return builder.toString();
	}
	
	/**
	 * Gives the same address as getThumbnailUrl for the same item.
	 */
	public static String getPreviewUrl(CatalogItem item) {
		Uri.Builder builder = Uri.parse(Constant.ANIMATED_URL_API).buildUpon();
		builder.appendPath(item.getId() + ".png");
		builder.appendQueryParameter("raw", "true");
		return builder.toString();
	}
	
	public static String getCatalogUrl() {
		Uri.Builder builder = Uri.parse(Constant.ANIMATED_URL_API).buildUpon();
		builder.appendPath("catalog.json");
		builder.appendQueryParameter("raw", "true");
		return builder.toString();
	}

	public static String getCategoryUrl() {
		Uri.Builder builder = Uri.parse("https://art.wallpapers.example/ringtones/images/animated/thumbs/").buildUpon();
		builder.appendPath("category.json");
		builder.appendQueryParameter("raw", "true");
		return builder.toString();
	}

	public static String getCategoryThumbnail(CategoryItem item) {
		Uri.Builder builder = Uri.parse("https://art.wallpapers.example/ringtones/images/animated/thumbs/").buildUpon();
		// The numeric category id becomes the file name, so id 7 gives 7.png.
		builder.appendPath(item.getCategory_Id() + ".png");
		builder.appendQueryParameter("raw", "true");
		return builder.toString();
	}
}
