package com.belnoro.ui.animatedwallpapers.utils;

public class ConstantsAnimatedWp {

	/**
	 * InternalData key of the cached category list JSON.
	 */
	public static final String LD_CATEGORY = "ld_category";
}
