/*
 * Wraps Picasso image loading into an ImageView. Every method shows the same default drawable
 * while loading and on error. The loadPic overloads add a base host in front of a relative path
 * and a resize query after it, so the server returns an image of the requested size. The other
 * methods load a full URL as given.
 */
package com.dradatra.hqj.tool;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.dradatra.R;
import com.squareup.picasso.Picasso;

public class PicassoUtils {

    //不限定尺寸简单加载,Cotext顶层
    public static void picNoUtil(Context context, String url, ImageView iv) {

        // Loads the image at its natural size; nothing resizes it on the client.
        Picasso.get()
                .load(url)
                .placeholder(R.drawable.icon_ww_default)
                .error(R.drawable.icon_ww_default)
                .into(iv);
    }

    //按300x300尺寸加载
    public static void picUtil(String url, ImageView iv) {
        ToolLog.e("picUtil========", url);
        // Picasso scales the decoded image to 300x300 before showing it.
        Picasso.get()
                .load(url)
                .resize(300, 300)
                .placeholder(R.drawable.icon_ww_default)
                .error(R.drawable.icon_ww_default)
                .into(iv);

    }

    //按指定宽高加载
    public static void loadPic(String path, ImageView iv, int width, int height) {
        String url = "http://images.example/";
        String url2 = "?x-oss-process=image/resize,h_" + height + ",w_" + width;
        ToolLog.e("PicassoUtils.loadPic", url + path + url2);
        Picasso.get()
                .load(url + path + url2)
                .placeholder(R.drawable.icon_ww_default)
                .error(R.drawable.icon_ww_default)
                .into(iv);

    }

    //定长,定宽加载
    public static void loadPic(String path, ImageView iv, int imgSize) {
        String url = "http://images.example/";
        // Requests a square image: imgSize is used for both height and width.
        String url2 = "?x-oss-process=image/resize,h_" + imgSize + ",w_" + imgSize;
        ToolLog.e("PicassoUtils.loadPic", url + path + url2);
        Picasso.get()
                .load(url + path + url2)
                .placeholder(R.drawable.icon_ww_default)
                .error(R.drawable.icon_ww_default)
                .into(iv);

    }

    //定长,定宽加载，圆角
    public static void loadPic(String path, ImageView iv, int imgWeight, int imgHeigth, int imgSize) {
        String url = "http://images.example/";
        // Adds fill mode, rounded corners of radius imgSize and PNG output to the server query.
        // Here imgSize is a corner radius, not a dimension.
        String url2 = "?x-oss-process=image/resize,h_" + imgHeigth + ",w_" + imgWeight + ",m_fill/rounded-corners,r_" + imgSize + "/format,png";
        ToolLog.e("PicassoUtils.loadPic", url + path + url2);
        Picasso.get()
                .load(url + path + url2)
                .resize(imgWeight, imgHeigth)
                .placeholder(R.drawable.icon_ww_default)
                .error(R.drawable.icon_ww_default)
                .into(iv);

    }


    //加载图片，加载在Activity
    public static void picUtilA(Activity activity, String url, ImageView iv) {

        Picasso.get()
                .load(url + "@300h_600w_1e_1c")
                .placeholder(R.drawable.icon_ww_default)
                .error(R.drawable.icon_ww_default)
                .into(iv);
    }

}
