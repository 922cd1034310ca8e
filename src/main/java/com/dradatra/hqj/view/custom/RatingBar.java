/*
 * Draws each of its five ImageView children as an empty star with a horizontally clipped full star
 * on top. The clip level sets how much of the full star shows. setStar clamps the score to 0 to 5,
 * stores it in rating and redraws all five stars; setRating and star taps both go through it. Taps
 * change the score only after a listener has been set, so without one the bar only displays a
 * score.
 */
package com.dradatra.hqj.view.custom;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Five stars showing a score (halves shown as part stars). When clickable, a tap on a star sets
 * the score and tells the OnRatingChangeListener.
 */
public class RatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;

    public interface OnRatingChangeListener {
        void onRatingChange(RatingBar ratingBar, float ratingCount);
    }

    private OnRatingChangeListener onRatingChangeListener;
    private float rating;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            // Stars are valued 1 to 5, so a tap always gives a whole score.
            final int value = i + 1;
            star.setOnClickListener(v -> {
                if (onRatingChangeListener != null) {
                    // The stars are redrawn before the listener is told, so getRating inside the
                    // callback already returns the new value.
                    setStar(value);
                    onRatingChangeListener.onRatingChange(RatingBar.this, value);
                }
            });
            addView(star, new LayoutParams(size, size));
        }
        // This runs after the loop has added the children, because setStar reads them with
        // getChildAt. It starts the bar with all stars empty.
        setStar(0);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    public void setRating(float rating) {
        setStar(rating);
    }

    public void setStar(float star) {
        rating = Math.max(0, Math.min(STAR_COUNT, star));
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView view = (ImageView) getChildAt(i);
            // The share of star i to fill: rating 3.5 gives 1, 1, 1, 0.5 and 0.
            float fill = Math.max(0, Math.min(1, rating - i));
            Drawable empty = getResources().getDrawable(android.R.drawable.btn_star_big_off);
            Drawable full = getResources().getDrawable(android.R.drawable.btn_star_big_on).mutate();
            ClipDrawable clip = new ClipDrawable(full, Gravity.START, ClipDrawable.HORIZONTAL);
            // ClipDrawable levels run from 0 to 10000, so a fill of 0.5 becomes 5000 and shows the
            // left half of the star.
            clip.setLevel((int) (fill * 10000));
            view.setImageDrawable(new LayerDrawable(new Drawable[]{empty, clip}));
        }
    }

    public float getRating() {
        return rating;
    }
}
