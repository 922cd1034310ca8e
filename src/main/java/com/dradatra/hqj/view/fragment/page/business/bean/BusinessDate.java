/*
 * Holds one shop's data in public fields and picks the map marker drawable for the shop from its
 * category name in classifyname.
 */
package com.dradatra.hqj.view.fragment.page.business.bean;

import android.text.TextUtils;

import com.dradatra.R;

public class BusinessDate {
    public double latitude;
    public double longitude;
    public String classifyname;
    public String cashZH;
    public float score;
    public double distance;
    public String role;
    public int roleid;
    public String name;
    public String picture;
    public String address;
    public String id;
    public String bonusZH;
    public String shop_murl;
    public String mark;

    /**
     * Matches classifyname exactly against the listed category labels. A null or empty name
     * returns the default icon before the switch, because switching on a null String throws
     * NullPointerException. For example "酒店" returns icon_map_hotel, while "酒店 " with a trailing
     * space falls through to the default icon.
     */
    public int getMapMarkerIconResId() {
        if (TextUtils.isEmpty(classifyname)) {
            return R.drawable.icon_map_default_location;
        }
        switch (classifyname) {
            case "美食":
                return R.drawable.icon_map_food;
            case "酒店":
                return R.drawable.icon_map_hotel;
            case "电影":
                return R.drawable.icon_map_film;
            case "丽人":
                return R.drawable.icon_map_liren;
            case "旅游":
                return R.drawable.icon_map_travel;
            case "百货食品":
                return R.drawable.icon_map_baihuo;
            case "生活服务":
                return R.drawable.icon_map_life;
            case "休闲娱乐":
                return R.drawable.icon_map_yule;
            case "摄影写真":
                return R.drawable.icon_map_photography;
            case "汽车服务":
                return R.drawable.icon_map_car;
            case "服饰鞋包":
                return R.drawable.icon_map_apparel;
            case "手机数码":
                return R.drawable.icon_map_digital;
            case "家用电器":
                return R.drawable.icon_map_electrical;
            case "美妆饰品":
                return R.drawable.icon_map_cosmetic;
            case "母婴用品":
                return R.drawable.icon_map_baby;
            case "家居建材":
                return R.drawable.icon_map_furniture;
            case "运动户外":
                return R.drawable.icon_map_outdoor;
            case "文化玩乐":
                return R.drawable.icon_map_recreation;
            // These two labels share the default icon with every label not listed, so a new
            // category needs its own case above to get a distinct marker.
            case "其他":
            case "测试":
            default:
                return R.drawable.icon_map_default_location;
        }

    }
}
