/*
 * Holds one video's values exactly as passed in, with no parsing, checks or defaults, and offers a
 * getter for each with no setters. Numeric-looking values such as duration, rating and view count
 * stay strings, so any arithmetic or sorting on them must parse them first.
 */
package com.belnoro.ui.items;

/**
 * One video held as strings. Values are fixed at construction; the constructor takes video_id
 * before duration.
 */
public class VideoItems {
    private final String id;
    private final String cid;
    private final String user_name;
    private final String cname;
    private final String type;
    private final String title;
    private final String url;
    private final String video_id;
    private final String duration;
    private final String image_big;
    private final String image_small;
    private final String tags;
    private final String rate_avg;
    private final String total_views;

    /**
     * All fourteen parameters are Strings, so two neighbours passed in the wrong order still
     * compile. Here user_name comes before cname.
     */
    public VideoItems(String id, String cid, String user_name, String cname, String type, String title, String url,
                      String video_id, String duration, String image_big, String image_small, String tags,
                      String rate_avg, String total_views) {
        this.id = id;
        this.cid = cid;
        this.user_name = user_name;
        this.cname = cname;
        this.type = type;
        this.title = title;
        this.url = url;
        this.video_id = video_id;
        this.duration = duration;
        this.image_big = image_big;
        this.image_small = image_small;
        this.tags = tags;
        this.rate_avg = rate_avg;
        this.total_views = total_views;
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

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The video id and the url are stored separately, and nothing here ties one to the other.
     */
    public String getVideo_id() {
        return video_id;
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

    public String getTags() {
        return tags;
    }

    public String getRateAvg() {
        return rate_avg;
    }

    /**
     * Returned exactly as passed in. There is no setter, so a changed view count needs a new
     * instance.
     */
    public String getTotalViews() {
        return total_views;
    }
}
