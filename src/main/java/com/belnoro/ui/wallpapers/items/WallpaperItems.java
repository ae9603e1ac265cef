/*
 * Holds one wallpaper's values as plain strings with no parsing or checks. Only the view and
 * download counts change after construction, through their setters.
 */
package com.belnoro.ui.wallpapers.items;

/**
 * One wallpaper, every value kept as the string given. Nothing sets the wolf flag, so it stays
 * false.
 */
public class WallpaperItems {
    private final String id;
    private final String cid;
    private final String user_name;
    private final String cname;
    private final String image_big;
    private final String image_small;
    private final String tags;
    private final String rate_avg;
    private String total_views;
    private String total_download;
    private boolean wolf;

    /**
     * Takes ten String parameters and stores each as given, with user_name before cname. A swapped
     * pair still compiles because all share one type.
     */
    public WallpaperItems(String id, String cid, String user_name, String cname, String image_big,
                          String image_small, String tags, String rate_avg, String total_views, String total_download) {
        this.id = id;
        this.cid = cid;
        this.user_name = user_name;
        this.cname = cname;
        this.image_big = image_big;
        this.image_small = image_small;
        this.tags = tags;
        this.rate_avg = rate_avg;
        this.total_views = total_views;
        this.total_download = total_download;
    }

    public String getId() {
        return id;
    }

    public String getCId() {
        return cid;
    }

    public String getUserName() {
        return user_name;
    }

    public String getCName() {
        return cname;
    }

    public String getImageBig() {
        return image_big;
    }

    /**
     * The small and big image addresses are stored independently, and neither is used as a
     * fallback for the other.
     */
    public String getImageSmall() {
        return image_small;
    }

    public String getTags() {
        return tags;
    }

    public String getRateAvg() {
        return rate_avg;
    }

    public String getTotalViews() {
        return total_views;
    }

    /**
     * Replaces the view count with whatever string is passed, without a numeric check.
     */
    public void setTotalViews(String total_views) {
        this.total_views = total_views;
    }

    public String getTotalDownload() {
        return total_download;
    }

    /**
     * The setter name is plural against a singular getter; both work on the total_download field.
     */
    public void setTotalDownloads(String value) {
        total_download = value;
    }

    public boolean isWolf() {
        return wolf;
    }
}
