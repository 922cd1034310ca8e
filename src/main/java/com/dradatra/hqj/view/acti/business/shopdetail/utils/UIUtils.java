/*
 * Resolves colors, drawables, strings and pixel sizes through the MApplication instance, so
 * callers need no Context of their own. Display metrics are fetched fresh from the window manager
 * on each call, and both screen-size getters build on them.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.dradatra.hqj.MApplication;

public class UIUtils
{
    private static Context getContext()
    {
        return MApplication.getInstance();
    }

    private static Resources getResources()
    {
        return UIUtils.getContext().getResources();
    }

    /**
     * 获取资源中的颜色值
     *
     * @param id getResources().getColor()已弃用
     * @return
     */
    public static int getColor(int id)
    {
        return getResources().getColor(id);
    }

    public static int getColor(int id, Resources.Theme theme)
    {
        return getResources().getColor(id, theme);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for text it cannot parse, such as a missing
     * '#'.
     */
    public static int getColor(String color)
    {
        return Color.parseColor(color);
    }

    /**
     * 获取图片
     *
     * @param id
     * @return
     */
    public static Drawable getDrawable(int id)
    {
        return getResources().getDrawable(id);
    }

    /**
     * 获取String
     *
     * @param id
     * @return
     */
    public static String getString(int id)
    {
        return getResources().getString(id);
    }

    /**
     * 获取StringArry
     *
     * @param id
     * @return
     */
    public static String[] getStringArray(int id)
    {
        return getResources().getStringArray(id);
    }

    /**
     * dp转px
     *
     * @param dp
     * @return
     */
    public static int dp2px(float dp)
    {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, at density
        // 2.75, 10dp gives 27.5 + 0.5, which is 28px.
        int px = (int) (getResources().getDisplayMetrics().density * dp
                + 0.5f);
        return px;
    }

    /**
     * px转dp
     *
     * @param px
     * @return
     */
    public static int px2dp(float px)
    {

        // Uses the same rounding in reverse. For example, 28px at density 2.75 gives 10.18 + 0.5,
        // which truncates to 10dp.
        int dp = (int) (px / getResources().getDisplayMetrics().density + 0.5f);
        return dp;
    }

    public static int sp2px(float spValue)
    {
        // applyDimension applies the user's font scale as well as the density. The cast truncates
        // here rather than rounding.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spValue, getResources().getDisplayMetrics());
    }


    public static DisplayMetrics getDisplayMetrics()
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }


    public static int getScreenWidth()
    {
        return getDisplayMetrics().widthPixels;
    }


    public static int getScreenHegith()
    {
        return getDisplayMetrics().heightPixels;
    }
}
