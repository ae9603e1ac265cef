/*
 * Holds one animated call screen entry as eight strings: ids, category name, user name, video
 * link, thumbnail, tags and view count. It is Parcelable, so it can be passed between components
 * in an Intent or Bundle. writeToParcel writes the eight fields in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.belnoro.ui.animatedcalls.items;

import android.os.Parcel;
import android.os.Parcelable;

public class AnimatedCallScreenItems  implements Parcelable {
    /**
     * Android calls this factory to rebuild single instances and arrays when unparcelling.
     */
    public static final Creator<AnimatedCallScreenItems> CREATOR = new Creator<AnimatedCallScreenItems>() {
        @Override
        public AnimatedCallScreenItems createFromParcel(Parcel in) {
            return new AnimatedCallScreenItems(in);
        }

        @Override
        public AnimatedCallScreenItems[] newArray(int size) {
            return new AnimatedCallScreenItems[size];
        }
    };
    private String id;
    private String cid;
    private String cname;
    private String user_name;
    private String video_url;
    private String video_thumbnail;
    private String tags;
    private String total_views;


    public AnimatedCallScreenItems(String id, String cid, String cname, String user_name, String video_url, String video_thumbnail,String tags, String total_views) {
        this.id = id;
        this.cid = cid;
        this.cname = cname;
        this.user_name = user_name;
        this.video_url = video_url;
        this.video_thumbnail = video_thumbnail;
        this.tags = tags;
        this.total_views = total_views;

    }

    /**
     * Reads must follow the write order in writeToParcel exactly; if two lines were swapped,
     * values would land in the wrong fields, for example the video link would come back as the
     * thumbnail.
     */
    protected AnimatedCallScreenItems(Parcel in) {
        id = in.readString();
        cid = in.readString();
        cname = in.readString();
        user_name = in.readString();
        video_url = in.readString();
        video_thumbnail = in.readString();
        tags = in.readString();
        total_views = in.readString();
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

    public String getVideo_url() {
        return video_url;
    }

    public String getVideo_thumbnail() {
        return video_thumbnail;
    }
    public String getTags() {
        return tags;
    }
    public String getTotalViews() {
        return total_views;
    }
    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field added to the class needs a write here and a read at the same position in the
        // Parcel constructor.
        dest.writeString(id);
        dest.writeString(cid);
        dest.writeString(cname);
        dest.writeString(user_name);
        dest.writeString(video_url);
        dest.writeString(video_thumbnail);
        dest.writeString(tags);
        dest.writeString(total_views);
    }
}
