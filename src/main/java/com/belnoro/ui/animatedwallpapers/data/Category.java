/*
 * A list of categories read from a JSON string in internal storage, with entries flagged as test
 * dropped and the rest kept in the order of the last requested sort mode. loadFromCache parses,
 * replaces the contents and re-sorts with currentSortMode, so a mode chosen earlier through sort
 * still applies after a reload.
 */
package com.belnoro.ui.animatedwallpapers.data;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.belnoro.ui.animatedwallpapers.utils.ConstantsAnimatedWp;
import com.belnoro.ui.animatedwallpapers.utils.InternalData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Category extends ArrayList<CategoryItem> {

	public static final int SORT_BY_NEW = 1;
	public static final int SORT_BY_POPULARITY = 0;
	public static final int SORT_BY_TITLE = 2;
	public static final int SORT_BY_AUTHOR = 3;
	
	/**
	 * Stored so that loadFromCache can apply it again; title order until sort is first called.
	 */
	private int currentSortMode = SORT_BY_TITLE;

	private final Comparator<CategoryItem> comparatorByNew = new Comparator<CategoryItem>() {
		@Override
		public int compare(CategoryItem lhs, CategoryItem rhs) {
			// The operands are swapped to give descending id order, so id 9 sorts before id 4.
			return ((Integer) rhs.getCategory_Id()).compareTo(lhs
					.getCategory_Id());
		}
	};

	private final Comparator<CategoryItem> comparatorByTitle = new Comparator<CategoryItem>() {
		@Override
		public int compare(CategoryItem lhs, CategoryItem rhs) {
			return lhs.getCategory_name().compareTo(rhs.getCategory_name());
		}
	};

	public void sort(int sortMode) {
		currentSortMode = sortMode;
		// Author and every other mode, SORT_BY_POPULARITY included, fall through to title order,
		// though the requested mode is still stored in currentSortMode.
		switch (sortMode) {
		case SORT_BY_AUTHOR:
		case SORT_BY_TITLE:
		default:
			Collections.sort(this, comparatorByTitle);
			break;
		case SORT_BY_NEW:
			Collections.sort(this, comparatorByNew);
			break;
		}
	}
	
	public boolean loadFromCache(Context context) {
		// With the empty default, Gson returns null instead of throwing, and the null check below
		// turns that into a false result.
		final String json = new InternalData(context).readString(ConstantsAnimatedWp.LD_CATEGORY, "");
		final Gson gson = new GsonBuilder().setPrettyPrinting().create();
		CategoryItem[] categorylist;

		try {
			categorylist = gson.fromJson(json, CategoryItem[].class);
			if (categorylist == null)
				return false;
		} catch (final JsonSyntaxException e) {
			return false;
		}

		// The list is cleared only after a successful parse, so a failed load leaves the current
		// items in place.
		clear();
		for (final CategoryItem item : categorylist) {
			if (!item.getTest())
				add(item);
		}

		sort(currentSortMode);
		return true;
	}
}
