/*
 * Keeps the panel's position as a negative vertical scroll of this layout, so top() is the
 * content's top edge in pixels. onInterceptTouchEvent claims a touch once a vertical drag passes
 * the touch slop, and onTouchEvent then moves the content with moveTo, clamped between minOffset
 * and the exit or closed limit. On release it picks the nearest state, and scrollToStatus animates
 * there with the Scroller. computeScroll feeds each Scroller step into moveTo and, once the
 * Scroller is done, calls set() to commit and report the target. The offsets start at zero, so
 * they need setting before use.
 */
package com.dradatra.hqj.view.custom.ScrollLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * Panel that slides over a map: its content's top sits at minOffset when OPENED, at maxOffset
 * when CLOSED, and leaves only exitOffset visible at the bottom when EXIT. A drag moves it and it
 * settles on the nearest state; the listener hears the progress (1 opened, 0 closed, below 0 on
 * the way to exit) and the state it settled on.
 */
public class ScrollLayout extends FrameLayout {

    public enum Status {OPENED, CLOSED, EXIT}

    public interface OnScrollChangedListener {
        void onScrollProgressChanged(float currentProgress);

        void onScrollFinished(Status currentStatus);

        void onChildScroll(int top);
    }

    /**
     * Animates from the current top to a state's top; startScroll is given y values, so getCurrY
     * is a content top, not a scroll offset.
     */
    private final Scroller scroller;
    private final int touchSlop;
    private int minOffset, maxOffset, exitOffset;
    private boolean supportExit = true;
    private boolean enable = true;
    private boolean allowHorizontalScroll;
    private Status status = Status.CLOSED;
    /**
     * Status the running Scroller animation will settle on; null when no animation is pending.
     */
    private Status target;
    private OnScrollChangedListener listener;
    private float downX, downY, lastY;
    private boolean dragging;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMinOffset(int minOffset) {
        this.minOffset = minOffset;
    }

    public void setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
    }

    public void setExitOffset(int exitOffset) {
        this.exitOffset = exitOffset;
    }

    public void setIsSupportExit(boolean supportExit) {
        this.supportExit = supportExit;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setAllowHorizontalScroll(boolean allow) {
        this.allowHorizontalScroll = allow;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    private int exitY() {
        // Takes the larger of the view height and the screen height, so the exit position still
        // lies low on screen before layout, when getHeight() is 0.
        return Math.max(getHeight(), getResources().getDisplayMetrics().heightPixels) - exitOffset;
    }

    private int yOf(Status s) {
        return s == Status.OPENED ? minOffset : s == Status.CLOSED ? maxOffset : exitY();
    }

    /** Top of the content, measured from this layout's top. */
    private int top() {
        return -getScrollY();
    }

    private void moveTo(int y) {
        // scrollTo with a negative y moves the content down by y pixels, and top() reads it back
        // as -getScrollY().
        scrollTo(0, -y);
        if (listener != null) {
            float progress;
            if (y <= maxOffset) {
                // Between the offsets progress is linear: with minOffset 100 and maxOffset 500, y
                // 300 gives (500-300)/400 = 0.5; equal offsets give 1 rather than dividing by
                // zero.
                progress = maxOffset == minOffset ? 1 : (maxOffset - y) / (float) (maxOffset - minOffset);
            } else {
                // Past maxOffset progress goes negative and reaches -1 at the exit position;
                // Math.max(1, ...) keeps the divisor positive when exitY is not below maxOffset.
                progress = -(y - maxOffset) / (float) Math.max(1, exitY() - maxOffset);
            }
            listener.onScrollProgressChanged(progress);
            listener.onChildScroll(y);
        }
    }

    private void set(Status s) {
        // Stops any animation first so that a pending computeScroll step cannot move the content
        // after the jump.
        scroller.forceFinished(true);
        status = s;
        // Cleared so that computeScroll, seeing the Scroller finished, does not call set() again
        // on every later frame.
        target = null;
        moveTo(yOf(s));
        if (listener != null) {
            listener.onScrollFinished(s);
        }
    }

    private void scrollToStatus(Status s) {
        target = s;
        scroller.forceFinished(true);
        // startScroll takes a start and a delta: going from top 500 to OPENED at 100, it starts at
        // 500 and moves by -400 over 300 ms.
        scroller.startScroll(0, top(), 0, yOf(s) - top(), 300);
        // invalidate triggers the draw pass that calls computeScroll, and computeScroll drives the
        // animation.
        invalidate();
    }

    public void setToOpen() {
        set(Status.OPENED);
    }

    public void setToExit() {
        set(Status.EXIT);
    }

    public void scrollToOpen() {
        scrollToStatus(Status.OPENED);
    }

    public void scrollToClose() {
        scrollToStatus(Status.CLOSED);
    }

    public void scrollToExit() {
        scrollToStatus(Status.EXIT);
    }

    public Status getCurrentStatus() {
        return status;
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame moves the content and requests another frame; the
        // first frame after it ends commits the target state.
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrY());
            postInvalidate();
        } else if (target != null) {
            set(target);
        }
    }

    private boolean childAtTop() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // canScrollVertically(-1) is true while a child can still scroll up, that is, it is
            // not at its top; any such child keeps the drag for itself.
            if (child.canScrollVertically(-1)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enable) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = ev.getY() - downY;
                // A drag needs vertical movement beyond the slop and, unless horizontal scroll is
                // allowed, more vertical than horizontal motion.
                if (Math.abs(dy) > touchSlop && (allowHorizontalScroll || Math.abs(dy) > dx)) {
                    // When the panel is opened, only a downward drag with every child at its top
                    // is taken, so the inner list scrolls normally otherwise; in other states any
                    // vertical drag moves the panel.
                    if (status != Status.OPENED || (dy > 0 && childAtTop())) {
                        dragging = true;
                        // Resetting lastY here starts the panel's movement from this point, so the
                        // slop distance is not added as a jump.
                        lastY = ev.getY();
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enable) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // A down at or below the content's top is consumed, so the gesture's later events
                // come here; a down above it, over the uncovered area, is left unconsumed.
                return ev.getY() >= top();
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                scroller.forceFinished(true);
                target = null;
                int limit = supportExit ? exitY() : maxOffset;
                // The new top is the current top plus the finger's movement since the last event,
                // clamped to minOffset..limit.
                int y = (int) Math.max(minOffset, Math.min(limit, top() + ev.getY() - lastY));
                lastY = ev.getY();
                moveTo(y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    int t = top();
                    Status nearest = Status.OPENED;
                    // Picks the nearest state by distance: with min 100, max 500, exit 1800 and a
                    // release at 350, CLOSED (150) beats OPENED (250) and EXIT (1450). Because the
                    // comparison is a strict <, a tie keeps the earlier state.
                    if (Math.abs(t - maxOffset) < Math.abs(t - yOf(nearest))) {
                        nearest = Status.CLOSED;
                    }
                    if (supportExit && Math.abs(t - exitY()) < Math.abs(t - yOf(nearest))) {
                        nearest = Status.EXIT;
                    }
                    scrollToStatus(nearest);
                }
                // UP and CANCEL are consumed even when no drag happened.
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
