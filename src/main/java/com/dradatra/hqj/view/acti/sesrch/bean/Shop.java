/*
 * Holds one shop record as Gson builds it for each entry of the ClassifyShopsData list, plus plain
 * accessors that read and write the same public fields. The only derived value is the map marker
 * icon, which comes from the category name alone. Callers can use the fields or the getters and
 * setters interchangeably, since every accessor just reads or writes the matching field with no
 * checks or conversion. No field is validated, so any of them may hold its default (null, 0 or
 * 0.0) when the response omits the key.
 */
package com.dradatra.hqj.view.acti.sesrch.bean;

import android.text.TextUtils;

import com.dradatra.R;

public class Shop {

    /**
     * None of these fields carries a SerializedName, so each field name is also the JSON key Gson
     * reads; renaming a field stops that key from being filled and leaves the Java default in its
     * place.
     */
    public String picture;
    public String id;
    public double cashZH;
    public String name;
    public double bonusZH;
    public double mark;
    public float shopscore;
    public double distance;
    public int roleid;
    public String score;
    public float price;
    public String mainpicture;
    public String introduce;
    public String role;
    public String classifyname;
    public int scorenum;
    public String address;
    public double longitude;
    public double latitude;
    public String shop_murl;
    public int businesstype;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassifyname() {
        return classifyname;
    }

    public void setClassifyname(String classifyname) {
        this.classifyname = classifyname;
    }

    public int getScorenum() {
        return scorenum;
    }

    public void setScorenum(int scorenum) {
        this.scorenum = scorenum;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getBonusZH() {
        return bonusZH;
    }

    public void setBonusZH(double bonusZH) {
        this.bonusZH = bonusZH;
    }

    public double getCashZH() {
        return cashZH;
    }

    public void setCashZH(double cashZH) {
        this.cashZH = cashZH;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getShop_murl() {
        return shop_murl;
    }

    public void setShop_murl(String shop_murl) {
        this.shop_murl = shop_murl;
    }

    public double getMark() {
        return mark;
    }

    public void setMark(double mark) {
        this.mark = mark;
    }

    public float getShopscore() {
        return shopscore;
    }

    public void setShopscore(float shopscore) {
        this.shopscore = shopscore;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getMainpicture() {
        return mainpicture;
    }

    public void setMainpicture(String mainpicture) {
        this.mainpicture = mainpicture;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getRoleid() {
        return roleid;
    }

    public void setRoleid(int roleid) {
        this.roleid = roleid;
    }

    /**
     * Picks the map marker drawable for this shop from classifyname only, with no other field
     * taking part; any name outside the listed categories gets the default location marker.
     */
    public int getMapMarkerIconResId() {
        // The emptiness check also covers null, which matters because a switch on a null String
        // throws instead of reaching default.
        if (!TextUtils.isEmpty(classifyname)) {
            // Matching is String.equals, so it is exact and case-sensitive: "酒店" returns
            // icon_map_hotel, while the same text with a trailing space falls to default.
            switch (classifyname) {
                case "美食": {
                    return R.drawable.icon_map_food;
                }
                case "百货食品": {
                    return R.drawable.icon_map_baihuo;
                }
                case "生活服务": {
                    return R.drawable.icon_map_life;
                }
                case "休闲娱乐": {
                    return R.drawable.icon_map_yule;
                }
                case "酒店": {
                    return R.drawable.icon_map_hotel;
                }
                case "旅游": {
                    return R.drawable.icon_map_travel;
                }
                case "摄影写真": {
                    return R.drawable.icon_map_photography;
                }
                case "汽车服务": {
                    return R.drawable.icon_map_car;
                }
                case "服饰鞋包": {
                    return R.drawable.icon_map_apparel;
                }
                case "手机数码": {
                    return R.drawable.icon_map_digital;
                }
                case "家用电器": {
                    return R.drawable.icon_map_electrical;
                }
                case "美妆饰品": {
                    return R.drawable.icon_map_cosmetic;
                }
                case "母婴用品": {
                    return R.drawable.icon_map_baby;
                }
                case "家居建材": {
                    return R.drawable.icon_map_furniture;
                }
                case "运动户外": {
                    return R.drawable.icon_map_outdoor;
                }
                case "文化玩乐": {
                    return R.drawable.icon_map_recreation;
                }
                case "丽人": {
                    return R.drawable.icon_map_liren;
                }
                case "电影": {
                    return R.drawable.icon_map_film;
                }
                // These two names have no body and fall through into default, so they share the
                // default marker with every unlisted name.
                case "其他":
                case "测试":

                default: {
                    return R.drawable.icon_map_default_location;
                }
            }
        }

        // Reached only for a null or empty classifyname.
        return R.drawable.icon_map_default_location;
    }
}
