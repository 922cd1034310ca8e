/*
 * Draws a red dot that flies from one view to another along a curved path, used as a cart
 * animation. A static startAnim creates the dot view and adds it to the window's decor view. It
 * then drives the dot along a quadratic Bézier curve for 500 ms. When the animation ends, the dot
 * removes itself and the optional listener is called.
 */
package com.dradatra.hqj.view.acti.business.shopcart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.dradatra.hqj.util.ScreenUtil;

public class ShopCartAnimView extends android.view.View implements ValueAnimator.AnimatorUpdateListener {
    protected Context mContext;
    protected Paint mPaint4Circle;
    public static final int VIEW_SIZE = 20; //view的直径,单位是dp
    protected Point startPosition, endPosition;
    protected int radius;

    private ViewGroup root;
    /**
     * Same as the listener overload with a null listener.
     */
    public static void startAnim(Window window, View startView, View endView){
        ShopCartAnimView animView = new ShopCartAnimView(window);
        animView.startBeizerAnimation(startView,endView,null);
    }
    public static void startAnim(Window window, View startView, View endView, ShopCartAnimViewListener listener){
        ShopCartAnimView animView = new ShopCartAnimView(window);
        animView.startBeizerAnimation(startView,endView,listener);
    }
    /**
     * Private, so a dot is only made through startAnim. Each call adds a new view to the decor
     * view at once; that view is removed only when its animation ends.
     */
    private ShopCartAnimView(Window window) {
        super(window.getContext());
        mContext = window.getContext();
        mPaint4Circle = new Paint();
        mPaint4Circle.setColor(Color.RED);
        mPaint4Circle.setAntiAlias(true);
        root = (ViewGroup) window.getDecorView();
        root.addView(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs and always uses a square of VIEW_SIZE dp converted to pixels.
        // The radius is half of that size.
        int viewSize = ScreenUtil.dip2px(mContext, VIEW_SIZE);
        setMeasuredDimension(viewSize, viewSize);
        radius = viewSize / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 绘制圆形
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, radius, mPaint4Circle);
        super.onDraw(canvas);
    }

    /**
     * to make a parabola animation from &startView& to &endView&
     * @param startView
     * @param endView
     */
    public void startBeizerAnimation(View startView, View endView, final ShopCartAnimViewListener listener) {
        int[] startXY = new int[2];
        int[] endXY = new int[2];
        startView.getLocationInWindow(startXY);
        endView.getLocationInWindow(endXY);
        //我们希望红点飞入购物车中心
        endXY[0] += (endView.getWidth() - ScreenUtil.dip2px(mContext, ShopCartAnimView.VIEW_SIZE)) / 2;//左右居中

        //初始化红点坐标
        startPosition = new Point(startXY[0], startXY[1]);
        endPosition = new Point(endXY[0], endXY[1]);
        // 计算中间控制点的坐标
        int pointX = (startPosition.x + endPosition.x) / 2;
        // The control point lies halfway between the two x values and 100dp above the start, so
        // the path bows upward before it falls to the target.
        int pointY = startPosition.y - ScreenUtil.dip2px(mContext, 100);
        Point controllPoint = new Point(pointX, pointY);
        //创建动画
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(controllPoint), startPosition, endPosition);
        valueAnimator.addUpdateListener(this);
        valueAnimator.setDuration(500);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // 把红点清除掉
                root.post(new Runnable() {
                    @Override
                    public void run() {
                        root.removeView(ShopCartAnimView.this);
                    }
                });
                if(listener != null){
                    listener.animEnd();
                }
            }
        });
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Places the dot's top-left corner at the animated point in the parent's coordinates, then
        // redraws.
        Point animPoint = (Point) animation.getAnimatedValue();
        setX(animPoint.x);
        setY(animPoint.y);
        invalidate();
    }

    /**
     * 设置控制点和起始,终点,变量使用整型,这样才能准确确定view的位置
     */
    public class BezierEvaluator implements TypeEvaluator<Point> {
        private Point controllPoint;

        /**
         * Holds the one control point for the curve; start and end points are supplied by the
         * animator.
         */
        public BezierEvaluator(Point controlPoint) {
            this.controllPoint = controlPoint;
        }

        @Override
        public Point evaluate(float t, Point startValue, Point endValue) {
            // Quadratic Bézier (1-t)²·start + 2t(1-t)·control + t²·end. At t=0.5 x is 0.25·start +
            // 0.5·control + 0.25·end. The cast truncates to whole pixels, and t already comes
            // through the accelerate-decelerate interpolator.
            int x = (int) ((1 - t) * (1 - t) * startValue.x + 2 * t * (1 - t) * controllPoint.x + t * t * endValue.x);
            int y = (int) ((1 - t) * (1 - t) * startValue.y + 2 * t * (1 - t) * controllPoint.y + t * t * endValue.y);
            return new Point(x, y);

        }
    }

    /**
     * animEnd is called from onAnimationEnd, once per animation, if a listener was given.
     */
    public interface ShopCartAnimViewListener{
        void animEnd();
    }

}
