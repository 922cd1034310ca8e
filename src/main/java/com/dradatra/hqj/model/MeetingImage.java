/*
 * Banner data with an image URL built from popimg and a separate link.
 */
package com.dradatra.hqj.model;

import android.text.TextUtils;

public class MeetingImage {
	private String id;
	private String spacecost;
	private String bannerurl;
	private String name;
	private String popimg;

	/**
	 * Null or empty popimg gives null; otherwise the name is appended to a fixed image base.
	 */
	public String getImgUrl() {
		if (TextUtils.isEmpty(popimg)) {
			return null;
		}
		return "http://images.example/" + this.popimg;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return bannerurl;
	}

}
