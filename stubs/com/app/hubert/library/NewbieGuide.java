// Stand-in for NewbieGuide (com.app.hubert.library) com.app.hubert.library.NewbieGuide, which no
// registry serves: once per label, lays a dim layer over the activity with its highlights left
// bright and the guide layout on top; a tap closes it.
package com.app.hubert.library;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a guide at most once per label: show() checks a SharedPreferences flag, then on a later
 * decor-view pass adds a full-screen layer, dims it, clears a rounded hole over each highlighted
 * view and sets the flag; a tap anywhere removes the layer.
 */
public class NewbieGuide {
    private static final String PREFS = "NewbieGuide";

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private final List<HighLight> highLights = new ArrayList<>();
        private String label;
        private int layoutResId;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder addHighLight(View view, HighLight.Type type, int round) {
            highLights.add(new HighLight(view, type, round));
            return this;
        }

        public Builder setLayoutRes(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public void show() {
            if (label == null) {
                throw new IllegalArgumentException("the param 'label' is missing, please call setLabel()");
            }
            final SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            if (prefs.getBoolean(label, false)) {
                return;
            }
            final FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
            decor.post(() -> {
                GuideLayout guide = new GuideLayout(activity, highLights);
                if (layoutResId != 0) {
                    LayoutInflater.from(activity).inflate(layoutResId, guide, true);
                }
                guide.setOnClickListener(v -> decor.removeView(guide));
                decor.addView(guide, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                prefs.edit().putBoolean(label, true).apply();
            });
        }
    }

    private static class GuideLayout extends FrameLayout {
        private final List<HighLight> highLights;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, List<HighLight> highLights) {
            super(context);
            this.highLights = highLights;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            setClickable(true);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.parseColor("#B3000000"));
            for (HighLight highLight : highLights) {
                if (highLight.view == null) continue;
                RectF rect = highLight.getRectF(this);
                canvas.drawRoundRect(rect, highLight.round, highLight.round, clearPaint);
            }
        }
    }
}
