/*
 * Shop detail record read through getters, plus a lookup from role code to icon. Strings hold
 * contact, description, hours, image and star-type key fields. Ints hold codes and yes/no values
 * such as role and isenshrine. Doubles hold scores and coordinates. The instance
 * getRoleTypeIconResource passes this shop's role to a static overload, which callers can also use
 * with a role code from elsewhere.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean;

import com.dradatra.R;

import java.util.List;

/**
 * 商家详情（shop/shopContent.action 的 resultMsg）
 */
public class ShopInfo {
    private String id;
    private String name;
    private String memberid;
    private String cfshop;
    private String discount;
    private String activityid;
    /**
     * A single image string, while picturelist holds several.
     */
    private String shoplogo;
    private String percapita;
    private String address;
    private String phone;
    private String alipay;
    private String information;
    private String accid;
    private String category;
    private String bookings;
    /**
     * One string, not a list, unlike picturelist.
     */
    private String feature;
    private String activity;
    private String shophours;
    private String descimages;
    /**
     * Four star-type key names in order; PushBean has fields with the same names.
     */
    private String startypekey1;
    private String startypekey2;
    private String startypekey3;
    private String startypekey4;
    /**
     * Role code turned into an icon by getRoleTypeIconResource.
     */
    private int role;
    private int classify;
    private int xdType;
    /**
     * isenshrine, iswifi and ispark are plain ints. Unlike GoodsListBean.isheadgoods, no boolean
     * getter converts them, so callers compare the values themselves.
     */
    private int isenshrine;
    private int monthlysales;
    private int iswifi;
    private int ispark;
    /**
     * An overall score kept apart from the four star sub-scores below; nothing here derives one
     * from the others.
     */
    private double score;
    private double shopstar1;
    private double shopstar2;
    private double shopstar3;
    private double shopstar4;
    /**
     * Coordinates as doubles; both read 0.0 when not filled.
     */
    private double latitude;
    private double longitude;
    /**
     * One PicturelistBean per picture, each holding one address string.
     */
    private List<PicturelistBean> picturelist;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMemberid() {
        return memberid;
    }

    public String getCfshop() {
        return cfshop;
    }

    public String getDiscount() {
        return discount;
    }

    public String getActivityid() {
        return activityid;
    }

    public String getShoplogo() {
        return shoplogo;
    }

    public String getPercapita() {
        return percapita;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getAlipay() {
        return alipay;
    }

    public String getInformation() {
        return information;
    }

    public String getAccid() {
        return accid;
    }

    public String getCategory() {
        return category;
    }

    public String getBookings() {
        return bookings;
    }

    public String getFeature() {
        return feature;
    }

    public String getActivity() {
        return activity;
    }

    public String getShophours() {
        return shophours;
    }

    public String getDescimages() {
        return descimages;
    }

    public String getStartypekey1() {
        return startypekey1;
    }

    public String getStartypekey2() {
        return startypekey2;
    }

    public String getStartypekey3() {
        return startypekey3;
    }

    public String getStartypekey4() {
        return startypekey4;
    }

    public int getRole() {
        return role;
    }

    public int getClassify() {
        return classify;
    }

    public int getXdType() {
        return xdType;
    }

    public int getIsenshrine() {
        return isenshrine;
    }

    public int getMonthlysales() {
        return monthlysales;
    }

    public int getIswifi() {
        return iswifi;
    }

    public int getIspark() {
        return ispark;
    }

    public double getScore() {
        return score;
    }

    public double getShopstar1() {
        return shopstar1;
    }

    public double getShopstar2() {
        return shopstar2;
    }

    public double getShopstar3() {
        return shopstar3;
    }

    public double getShopstar4() {
        return shopstar4;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public List<PicturelistBean> getPicturelist() {
        return picturelist;
    }

    public int getRoleTypeIconResource() {
        // Passes 0 as businesstype, which the static overload ignores.
        return getRoleTypeIconResource(role, 0);
    }

    /**
     * 商家角色的图标；没有图标的角色（6及未列出的）返回0
     *
     * @param businesstype 是否独立版块，不影响图标
     */
    public static int getRoleTypeIconResource(int role, int businesstype) {
        // Roles 7 and 8 share one icon. Role 6, and any value without a case such as 10 or -1,
        // returns 0. Android never assigns 0 as a resource id, so callers must treat 0 as "no
        // icon".
        switch (role) {
            case 1://合作
                return R.drawable.icon_cooperation;
            case 2://联盟
                return R.drawable.icon_union;
            case 3://股东
                return R.drawable.icon_stock;
            case 4://柜台
                return R.drawable.icon_gtt;
            case 5://认证
                return R.drawable.icon_certification;
            case 7:
            case 8:
                return R.drawable.icon_xd;
            case 9:
                return R.drawable.icon_gtt_liyi;
            default:
                return 0;
        }
    }

    /**
     * One picture entry, holding a single address string.
     */
    public static class PicturelistBean {
        private String address;

        public String getAddress() {
            return address;
        }
    }
}
