/*
 * Collapses or expands a view by changing its layout height, optionally animating the height and
 * rotating an indicator view. toggle alternates on each call using the isOpen field, so one
 * AnimationUtil instance should be kept per collapsible section. doAnimation drives the height
 * change frame by frame through a ValueAnimator.
 */
package com.dradatra.hqj.util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class AnimationUtil {
    /**
     * true means expanded, so the first toggle call collapses the target.
     */
    private boolean isOpen = true;

    /**
     * @param isAnimation 是否有动画
     * @param target      通过这个view来设置这个container的属性
     * @param target2     改变视角 （倒三角形或者三角形的view）
     * @param from        角度
     * @param to          角度
     */
    public void toggle(boolean isAnimation, View target, View target2, int from, int to) {
        // measure(0, 0) passes UNSPECIFIED specs, giving the content's natural height whatever its
        // current layout height is.
        if (isOpen) {
            //快照更新视图高度
            target.measure(0, 0);
            int measuredHeight = target.getMeasuredHeight();
            if (isAnimation) {
                doAnimation(measuredHeight, 0, target);
            } else {
                // The cast requires the target's parent to be a LinearLayout on the non-animated
                // path only.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) target.getLayoutParams();
                layoutParams.height = 0;
                target.setLayoutParams(layoutParams);
            }

        } else {
            //快照更新视图高度
            target.measure(0, 0);
            int measuredHeight = target.getMeasuredHeight();
            if (isAnimation) {
                doAnimation(0, measuredHeight, target);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) target.getLayoutParams();
                layoutParams.height = measuredHeight;
                target.setLayoutParams(layoutParams);
            }
        }
        // The indicator rotates only when animating; for from 0 and to 180 it turns 0 to -180 on
        // collapse and back to 0 on expand.
        if (isAnimation) {
            if (isOpen) {
                ObjectAnimator.ofFloat(target2, "rotation", new float[]{from, -to}).start();
            } else {
                ObjectAnimator.ofFloat(target2, "rotation", new float[]{-to, from}).start();
            }
        }
        isOpen = !isOpen;
    }

    /**
     * Interpolates height from one value to the other with the animator's default duration; the
     * update listener is added after start(), and it still receives the frame updates that follow.
     */
    public void doAnimation(int from, int to, View target) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        valueAnimator.start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int currentValue = (Integer) valueAnimator.getAnimatedValue();

                ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
                //计算当前高度
                layoutParams.height = currentValue;
                //设置当前高度
                target.setLayoutParams(layoutParams);
            }
        });
    }
}
