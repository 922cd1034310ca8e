/*
 * Turns image names for a themed bottom bar into bitmaps and a tiled background drawable. The
 * strings are the data; the transient fields are runtime results, skipped by Java serialization
 * and null until create fills them, so getIconBitmap returns null before then.
 */
package com.dradatra.hqj.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.dradatra.hqj.util.BitmapUtil;
import com.dradatra.hqj.util.ScreenUtil;

import java.util.ArrayList;

public class HolidayIcon {
	/**
	 * Both icon lists need at least this many entries or create returns with nothing loaded; only
	 * the first five entries are used and extras are ignored.
	 */
	private static final int COUNT = 5;

	public String barBg;

	public ArrayList<String> icons;
	public ArrayList<String> selectedIcons;
	public String search;
	public String shopCart;

	public transient Bitmap searchBitmap;
	public transient Bitmap shopcartBitmap;
	public transient BitmapDrawable barBgDrawable;
	public transient ArrayList<Bitmap> bitmaps;
	public transient ArrayList<Bitmap> selectBitmaps;

	public Bitmap getIconBitmap(int pos, boolean select) {
		if (select) {
			if (selectBitmaps != null && pos >= 0 && pos < selectBitmaps.size()) {
				return selectBitmaps.get(pos);
			}
		} else {
			if (bitmaps != null && pos >= 0 && pos < bitmaps.size()) {
				return bitmaps.get(pos);
			}
		}

		return null;
	}

	public void create(Context context) {

		if (icons == null || icons.size() < COUNT) {
			return;
		}
		if (selectedIcons == null || selectedIcons.size() < COUNT) {
			return;
		}
		bitmaps = new ArrayList<>();
		selectBitmaps = new ArrayList<>();
		for (int i = 0; i < COUNT; i++) {
			Bitmap bitmap;
			// Empty names still add a null entry, so each list index keeps matching the icon
			// position passed to getIconBitmap.
			if (TextUtils.isEmpty(icons.get(i))) {
				bitmap = null;
			} else {
				bitmap = BitmapUtil
						.getHttpBitmap("http://images.example/" + icons.get(i));
			}
			bitmaps.add(bitmap);
			Bitmap selectBitmap;
			if (TextUtils.isEmpty(selectedIcons.get(i))) {
				selectBitmap = null;
			} else {
				selectBitmap = BitmapUtil.getHttpBitmap("http://images.example/"
						+ selectedIcons.get(i));
			}

			selectBitmaps.add(selectBitmap);
		}

		if (!TextUtils.isEmpty(barBg)) {

			Bitmap tmp = BitmapUtil.getHttpBitmap("http://images.example/"
					+ barBg);
			if (tmp == null) {
				return;
			}

			// Keeps the width but forces the height to 49dp in pixels; a null fetch or scale
			// result leaves barBgDrawable unchanged.
			tmp = BitmapUtil.scaleImage(tmp, tmp.getWidth(),
					ScreenUtil.dip2px(context, 49));

			if (tmp == null) {
				return;
			}
			BitmapDrawable bitmapDrawable = new BitmapDrawable(
					context.getResources(), tmp);
			// Repeats horizontally to fill a wider bar and clamps vertically, since the height
			// already fits.
			bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT,
					Shader.TileMode.CLAMP);
			bitmapDrawable.setDither(true);
			barBgDrawable = bitmapDrawable;

		}
	}
}
