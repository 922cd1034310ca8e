/*
 * One review as parsed by Gson. Its stored image paths are turned into full URLs by
 * HttpUtil.getPhotoUrl each time they are read, one at a time or as a list.
 */
package com.dradatra.hqj.view.acti.business.evaluation;

import com.google.gson.annotations.SerializedName;
import com.dradatra.hqj.view.acti.business.http.HttpUtil;

import java.util.ArrayList;

public class EvaluateItem {

    @SerializedName("id")
    public String id;

    @SerializedName("piclist")
    private ArrayList<String> imgUrls;

    @SerializedName("username")
    public String nick;

    @SerializedName("date")
    public String time;

    @SerializedName("content")
    public String text;

    @SerializedName("mark")
    public double score;
    /**
     * This field has no SerializedName, so Gson maps it by its own field name.
     */
    public String headUrl;//头像图片地址

    public int getImageSize() {
        if (imgUrls == null) {
            return 0;
        }
        return imgUrls.size();
    }

    public String getImageUrl(int i) {
        // A missing list or an out-of-range index returns "", which the adapter treats as no
        // image.
        if (imgUrls == null || imgUrls.size() == 0 || i < 0 || i >= imgUrls.size()) {
            return "";
        }
        return HttpUtil.getPhotoUrl(imgUrls.get(i));
    }

    public ArrayList<String> getImgUrls() {
        // A null or empty list is returned as it is, so callers can receive null.
        if (imgUrls == null || imgUrls.size() == 0) {
            return imgUrls;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < imgUrls.size(); i++) {
            arrayList.add(HttpUtil.getPhotoUrl(imgUrls.get(i)));
        }
        return arrayList;
    }
}
