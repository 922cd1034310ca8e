/*
 * Replaces a LinearLayout's children with one ImageView per non-empty URL, in array order, each
 * loaded by Picasso in the background.
 */
package com.dradatra.hqj.util;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

/**
 * Fills a vertical layout with one full-width image per URL.
 */
public class LoadImages2LayoutUtil {

    public static void load(LinearLayout layout, String[] urls) {
        // Clearing first makes repeat calls replace the images; a null array leaves the layout
        // empty.
        layout.removeAllViews();
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            ImageView imageView = new ImageView(layout.getContext());
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            layout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            // Spaces around the URL are trimmed before loading.
            Picasso.get().load(url.trim()).into(imageView);
        }
    }
}
