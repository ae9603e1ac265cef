/*
 * Stores one ringtone's values exactly as passed in, without parsing. After construction, only the
 * two counters and the two boolean flags can change, through their setters.
 */
package com.belnoro.ui.ringtones.items;

/**
 * One ringtone, every value kept as the string given. The local and wolf flags are not part of
 * the constructor; they start false and are set by callers.
 */
public class RingtoneItems {
    private final String id;
    private final String cid;
    private final String cname;
    private final String user_name;
    private final String type;
    private final String title;
    private final String url;
    private final String duration;
    private final String image_big;
    private final String image_small;
    private final String cat_thumb;
    private final String tags;
    private final String rate_avg;
    private String total_views;
    private String total_download;
    private boolean local;
    private boolean wolf;

    /**
     * Takes fifteen String parameters. Unlike the video and radio models, cname comes before
     * user_name here, and a swap still compiles because every parameter has the same type.
     */
    public RingtoneItems(String id, String cid, String cname, String user_name, String type, String title,
                         String url, String duration, String image_big, String image_small, String cat_thumb,
                         String tags, String rate_avg, String total_views, String total_download) {
        this.id = id;
        this.cid = cid;
        this.cname = cname;
        this.user_name = user_name;
        this.type = type;
        this.title = title;
        this.url = url;
        this.duration = duration;
        this.image_big = image_big;
        this.image_small = image_small;
        this.cat_thumb = cat_thumb;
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

    public String getCname() {
        return cname;
    }

    public String getUserName() {
        return user_name;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returned as stored. Nothing in this class ties the url to the local flag, so callers must
     * keep the two consistent.
     */
    public String getUrl() {
        return url;
    }

    public String getDuration() {
        return duration;
    }

    public String getImageBig() {
        return image_big;
    }

    public String getImageSmall() {
        return image_small;
    }

    /**
     * Holds a category thumbnail, kept separate from the item's own big and small images.
     */
    public String getCat_thumb() {
        return cat_thumb;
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
     * Overwrites the view count with the given string, without a numeric check.
     */
    public void setTotalViews(String total_views) {
        this.total_views = total_views;
    }

    public String getTotalDownload() {
        return total_download;
    }

    /**
     * The setter name is plural and the getter singular, but both read or write the same
     * total_download field.
     */
    public void setTotalDownloads(String value) {
        total_download = value;
    }

    public boolean isLocal() {
        return local;
    }

    /**
     * Changes only this instance; nothing else is updated.
     */
    public void setLocal(boolean local) {
        this.local = local;
    }

    public boolean isWolf() {
        return wolf;
    }

    public void setWolf(boolean wolf) {
        this.wolf = wolf;
    }
}
