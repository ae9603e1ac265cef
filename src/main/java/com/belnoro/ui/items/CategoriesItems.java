/*
 * Holds a label string resource id and an icon drawable resource id for one category entry; both
 * are set in the constructor and only read back afterwards.
 */
package com.belnoro.ui.items;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class CategoriesItems {
    @StringRes
    private int itemName;

    @DrawableRes
    private int iconResource;

    public CategoriesItems(int itemName, int iconResource) {
        this.itemName = itemName;
        this.iconResource = iconResource;
    }

    public int getItemName() {
        return itemName;
    }

    @DrawableRes
    public int getIconResource() {
        return iconResource;
    }
}
