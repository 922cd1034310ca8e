/*
 * One image entry: a loaded bitmap or a url, plus id and progress.
 */
package com.dradatra.hqj.view.acti.business.evaluation;

import android.graphics.Bitmap;

public class ImageItem {
	public String url;
	public Bitmap bitmap;
	public String imageID;
	public int progress;
}
