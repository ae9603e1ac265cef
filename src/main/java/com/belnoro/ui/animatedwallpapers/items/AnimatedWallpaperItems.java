/*
 * Carries one animated wallpaper's metadata as strings and lets Android pass it between components
 * as a Parcelable. The public constructor fills every field except total_rate, which stays null
 * unless the object is rebuilt from a parcel. writeToParcel and the Parcel constructor move all
 * thirteen fields as one string array in a fixed order, and CREATOR is what Android calls to
 * rebuild instances. The three setters update view, rating and download counters in place.
 */
package com.belnoro.ui.animatedwallpapers.items;

import android.os.Parcel;
import android.os.Parcelable;

public class AnimatedWallpaperItems implements Parcelable {

	private String id;
	private String cid;
	private String cname;
	private String user_name;
	private String img_id;
	private String image_big;
	private String image_small;
	private String rar;
	private String rate_avg;
	private String tags;
	private String total_download;
	private String total_rate;
	private String total_views;

	/**
	 * The argument order differs from the field order (img_id comes before user_name, cname after
	 * it), so callers must follow this signature.
	 */
	public AnimatedWallpaperItems(String id, String cid, String img_id,
			String user_name, String cname, String image_big,
			String image_small, String rar, String tags, String rate_avg,
			String total_views, String total_downloads) {
		this.id = id;
		this.cid = cid;
		this.img_id = img_id;
		this.cname = cname;
		this.user_name = user_name;
		this.image_big = image_big;
		this.image_small = image_small;
		this.rar = rar;
		this.tags = tags;
		this.rate_avg = rate_avg;
		this.total_views = total_views;
		this.total_download = total_downloads;
	}

	protected AnimatedWallpaperItems(Parcel in) {
		// readStringArray fills a preallocated array, so the length must match the thirteen
		// entries that writeToParcel writes.
		String[] parts = new String[13];
		in.readStringArray(parts);

		id = parts[0];
		cid = parts[1];
		user_name = parts[2];
		img_id = parts[3];
		cname = parts[4];
		image_big = parts[5];
		image_small = parts[6];
		rar = parts[7];
		tags = parts[8];
		rate_avg = parts[9];
		// Index 10 is total_rate, the one field the public constructor never sets.
		total_rate = parts[10];
		total_views = parts[11];
		total_download = parts[12];
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order must match the parcel constructor
		dest.writeStringArray(new String[] { id, cid, user_name, img_id, cname,
				image_big, image_small, rar, tags, rate_avg, total_rate,
				total_views, total_download });
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	public String getId() {
		return id;
	}

	public String getImg_id() {
		return img_id;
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

	public String getImageSmall() {
		return image_small;
	}

	public String getRar() {
		return rar;
	}

	public String getTags() {
		return tags;
	}

	public String getRateAvg() {
		return rate_avg;
	}

	public String getTotalRate() {
		return total_rate;
	}

	public String getTotalViews() {
		return total_views;
	}

	public String getTotalDownload() {
		return total_download;
	}

	public void setTotalViews(String total_views) {
		this.total_views = total_views;
	}

	public void setRateAvg(String rate_avg) {
		this.rate_avg = rate_avg;
	}

	public void setTotalDownloads(String value) {
		total_download = value;
	}

	public static final Parcelable.Creator<AnimatedWallpaperItems> CREATOR = new Parcelable.Creator<AnimatedWallpaperItems>() {
		@Override
		public AnimatedWallpaperItems createFromParcel(Parcel in) {
			return new AnimatedWallpaperItems(in);
		}

		@Override
		public AnimatedWallpaperItems[] newArray(int size) {
			return new AnimatedWallpaperItems[size];
		}
	};
}
