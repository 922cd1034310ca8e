/*
 * Count badge built on TextView: white 11sp text, centred, with small padding. setBadgeCount hides
 * it at zero. setTargetView lays the badge over another view. It adds the badge to that view's
 * FrameLayout parent, or else swaps the view for a new FrameLayout in the same slot that holds the
 * view and the badge. The gravity and margin setters need FrameLayout.LayoutParams on the badge.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 数字角标：可放在布局中，或用setTargetView盖在目标控件的角上；数量为0时隐藏
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Right after construction, the view normally has no params yet, so wrap-content,
        // top-right params are set. When inflated from XML, the parent later replaces them with
        // its own params.
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.RIGHT | Gravity.TOP);
            setLayoutParams(layoutParams);
        }
        setTextColor(0xFFFFFFFF);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        // 5 dip left and right, 1 dip top and bottom, converted by dip2Px.
        setPadding(dip2Px(5), dip2Px(1), dip2Px(5), dip2Px(1));
    }

    /**
     * 数量为0时隐藏角标
     */
    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
        // Only exactly 0 hides the badge. Negative counts stay visible with their minus sign.
        setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    public void setBadgeGravity(int gravity) {
        // Casts the current params. If the badge sits in a parent whose params are not
        // FrameLayout.LayoutParams, this throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }

    /**
     * 边距，单位dip
     */
    public void setBadgeMargin(int leftDipMargin, int topDipMargin, int rightDipMargin, int bottomDipMargin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.leftMargin = dip2Px(leftDipMargin);
        params.topMargin = dip2Px(topDipMargin);
        params.rightMargin = dip2Px(rightDipMargin);
        params.bottomMargin = dip2Px(bottomDipMargin);
        setLayoutParams(params);
    }

    /**
     * 把目标控件放进一个FrameLayout（占用它原来的位置），角标盖在其上
     */
    public void setTargetView(View target) {
        // Detaches the badge first, because a view can have only one parent. Calling this again
        // therefore moves the badge. A null target leaves it detached.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null) {
            return;
        }
        ViewParent parent = target.getParent();
        // Added last, so the badge draws above the target inside the existing FrameLayout.
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).addView(this);
        } else if (parent instanceof ViewGroup) {
            ViewGroup parentContainer = (ViewGroup) parent;
            // The target's index is kept so that the new container takes the same place among its
            // siblings.
            int groupIndex = parentContainer.indexOfChild(target);
            parentContainer.removeView(target);
            FrameLayout badgeContainer = new FrameLayout(getContext());
            ViewGroup.LayoutParams parentLayoutParams = target.getLayoutParams();
            // The container takes over the target's old params, so the parent lays it out as
            // before, and the target then fills the container. A target whose parent is not a
            // ViewGroup (for example, a detached view) gets no badge.
            badgeContainer.setLayoutParams(parentLayoutParams);
            target.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parentContainer.addView(badgeContainer, groupIndex, parentLayoutParams);
            badgeContainer.addView(target);
            badgeContainer.addView(this);
        }
    }

    private int dip2Px(float dip) {
        // Adding 0.5 rounds to the nearest pixel. For example, 5 dip at density 3.0 gives 15.5,
        // which becomes 15.
        return (int) (dip * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
