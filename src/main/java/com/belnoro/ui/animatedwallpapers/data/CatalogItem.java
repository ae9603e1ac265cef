package com.belnoro.ui.animatedwallpapers.data;

/**
 * One catalog entry as read from catalog.json by Gson; field names are the JSON keys.
 */
public class CatalogItem {

	private String id;
	private boolean vip;

	public String getId() {
		return id;
	}

	public boolean getVip() {
		return vip;
	}
}
