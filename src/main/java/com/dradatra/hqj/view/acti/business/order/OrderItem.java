/*
 * Holds one order as Gson fills it from the keys named in the SerializedName annotations, and
 * derives display values and the next payment step from those fields. The icon lookups map
 * classify and roleID to drawables. getTime formats the raw timestamp once and caches it, and
 * getGoodsListName joins the goods names. pay is the action entry: it picks a screen by type and
 * passes the same price, coupon and deduction fields to either one.
 */
package com.dradatra.hqj.view.acti.business.order;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.view.acti.order.OrderPayActivity;
import com.dradatra.hqj.view.acti.pay.PayNormolActivity2;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class OrderItem implements Serializable {

    private static final String TAG = "OrderItem";

    @SerializedName("classify")
    public int classify;
    @SerializedName("id")
    public String id;
    @SerializedName("memberid")
    public String memberID;
    @SerializedName("shopid")
    public String shopID;
    @SerializedName("shopname")
    public String shopname; //店铺名称
    @SerializedName("price")
    public double price;

    @SerializedName("actualpayment")
    public double actualpayment;
    /**
     * 店铺创建人联系电话
     */
    public String mobile;
    @SerializedName("picture")
    public String pic; //图片路径
    @SerializedName("remark")
    public String remark; //备注
    @SerializedName("type")
    public int type;
    @SerializedName("state")
    public String state;
    @SerializedName("time")
    private long time;
    @SerializedName("roleid")
    public int roleID;
    @SerializedName("role")
    public String role;
    @SerializedName("count")
    public int count;
    @SerializedName("coupontype")
    public int couponType; // 0：订单优惠，1：红包抵扣，2：满减优惠，3：独立板块优惠，4：品牌联盟优惠
    @SerializedName("couponsid")
    public long couponid;
    public String couponname;
    public double couponsprice; // 满减抵扣

    /**
     * 其他优惠抵扣
     */
    public double platformpaidin;

    /**
     * 黑洞平台收取急速返利抵扣金额
     */
    public double beendeducted;

    /**
     * 实际修改的合计 = 原价 + 返利 - 压缩
     */
    public double allbeendeducted;

    /**
     * 压缩金额
     */
    public double shoppaidin;

    /**
     * 返利金额
     */
    public double zhValue;

    /**
     * 是否独立板块订单
     */
    public String activityid;

    /**
     * 融资利率
     */
    @SerializedName("shopcreationprice")
    public double shopcreationprice;
    @SerializedName("usercreationprice")
    public double usercreationprice;

    /**
     * 梯惠券的优惠
     */
    public double thqactualpayment;

    /**
     * 支付方式，0.微信, 2.支付宝
     */
    public int payway;
    /**
     * 分享次数
     */
    public int share;
    /**
     * 已分享利润
     */
    public double ratiory;

    /**
     * 已收款分享层级（水滴分享专属）
     */
    public int sharelines;

    /**
     * 备注图片路径
     */
    public String remarkpicture;

    /**
     * 商家备注
     */
    private String shopremark;

    public String getShopremark() {
        return shopremark;
    }

    /**
     * 商家备注图片
     */
    private String shopremarkpicture;

    public String getShopremarkpicture() {
        return shopremarkpicture;
    }

    /**
     * 是否独立版块
     */
    @SerializedName("businesstype")
    public int businessType;

    /**
     * True when either the text remark or the remark picture is non-empty; TextUtils.isEmpty
     * treats null as empty, so unset fields count as no remark.
     */
    public boolean hasRemark() {
        return !TextUtils.isEmpty(remark) || !TextUtils.isEmpty(remarkpicture);
    }

    //是否有商家备注
    public boolean hasShopRemark() {
        return !TextUtils.isEmpty(shopremark) || !TextUtils.isEmpty(shopremarkpicture);
    }

    /**
     * A null or empty people string gives 0, while text that fails to parse, such as "abc", gives
     * 1 instead of throwing.
     */
    public int getPeople() {
        try {
            return TextUtils.isEmpty(people) ? 0 : Integer.parseInt(people);
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * Cache filled by getTime; once set it is returned as is, so a later change to time is not
     * reflected.
     */
    private String timeFormat;

    /**
     * 点餐，可用，当前点餐人数
     */
    private String people;

    /**
     * Unlisted classify values, including 0, go to the generic icon together with 18, and 14 and
     * 15 share the baby icon.
     */
    public int getShopClassifyIconResId() {

        switch (classify) {
            case 1: // 餐饮美食
                return R.drawable.icon_buy_food;
            case 2: // 酒店住宿
                return R.drawable.icon_buy_hotel;
            case 3: // 休闲娱乐
                return R.drawable.icon_buy_film;
            case 4: // 丽人医疗
                return R.drawable.icon_buy_liren;
            case 5: // 旅游周边
                return R.drawable.icon_buy_travel;
            case 6: // 百货超市
                return R.drawable.icon_buy_baihuo;
            case 7: // 生活服务
                return R.drawable.icon_buy_life;
            case 8: // 游乐渔乐园
                return R.drawable.icon_buy_yule;
            case 9: // 摄影写真
                return R.drawable.icon_buy_photography;
            case 10: // 汽车
                return R.drawable.icon_buy_car;
            case 11: // 服饰箱包
                return R.drawable.icon_buy_apparel;
            case 12: // 数码家电
                return R.drawable.icon_buy_digital;
            case 13: // 家居生活
                return R.drawable.icon_buy_electrical;
            case 14: // 母婴亲子
            case 15: // 母婴亲子
                return R.drawable.icon_buy_baby;
            case 16: // 民俗风情
                return R.drawable.icon_buy_furniture;
            case 17: // 户外体育
                return R.drawable.icon_buy_outdoor;
            case 18: // 其他服务
            default:
                return R.drawable.icon_buy_other;
        }
    }


    /**
     * The result is 0 for any roleID outside 1 to 5, so a caller gets no drawable id in that case.
     */
    public int getRoleResId() {
        switch (roleID) {
            case 1: // 联盟商家
                return R.drawable.icon_cooperation;

            case 2: // 合作中心
                return R.drawable.icon_union;

            case 3: // 股权中心
                return R.drawable.icon_stock;

            case 4: // 个体团
                return R.drawable.icon_gtt;

            case 5: // 权益中心服务商
                return R.drawable.icon_certification;
        }
        return 0;
    }

    public String getTime() {
        // Formatted only on the first call, in the device's default time zone, as year-month-day
        // followed by 24-hour hours and minutes.
        if (TextUtils.isEmpty(timeFormat)) {
            timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
        }
        return timeFormat;
    }

    @SerializedName("goodslist")
    public ArrayList<OrderGoodsItem> goodsList;

    public String getGoodsListName() {
        // Type 2 orders always show this fixed label, whatever goodsList holds.
        if (type == 2) {
            return "优惠买单";
        } else {
            String name = "";

            if (goodsList != null && goodsList.size() > 0) {
                for (OrderGoodsItem item : goodsList) {
                    // Each name is prefixed with the separator and the leading one is cut off
                    // afterwards: names A and B give "、A、B", then "A、B". A null or empty list
                    // leaves the empty string.
                    name += "、" + item.name;
                }
                name = name.substring(1);
            }
            return name;
        }
    }

    @SerializedName("ladorderid")
    public String ladorderid;

    /**
     * 梯惠券id
     */

    @SerializedName("startypekey1")
    public String startypekey1;
    @SerializedName("startypekey2")
    public String startypekey2;
    @SerializedName("startypekey3")
    public String startypekey3;
    @SerializedName("startypekey4")
    public String startypekey4;

    /**
     * 是否是面对面交易
     */

    @SerializedName("salecode")
    public String salecode;

    /**
     * With price 100, actualpayment 80 and share 2 the result is 100 - 80 + 2 = 22.
     */
    public double getDeduct() {
        return price - actualpayment + share;
    }


    private static final int STATUS_DIS_NORMAL = 0; // 普通下单
    private static final int STATUS_DIS_YOUHUI = 1;//优惠
    private static final int STATUS_DIS_THQ = 2;//梯惠券
    private static final int STATUS_DIS_LADDER = 3; // 阶梯下单

    /**
     * beendeducted is checked together with share first, so both being positive gives the ladder
     * type 3. beendeducted 5 with share 0 gives 2, share 3 alone gives 1, and neither gives 0.
     */
    public int getDiscountType() {
        if (beendeducted > 0 && share > 0) {
            return STATUS_DIS_LADDER;
        } else if (beendeducted > 0) {
            return STATUS_DIS_THQ;
        } else if (share > 0) {
            return STATUS_DIS_YOUHUI;
        }
        return STATUS_DIS_NORMAL; // 普通
    }

    public boolean isYxOrder() {
        return !TextUtils.isEmpty(activityid);
    }

    /**
     * Starts the payment screen for this order; a type other than 1 or 2 starts nothing.
     */
    public void pay(Activity activity) {
        boolean isYxShop = isYxOrder();
        if (type == 1) {
            ArrayList<OrderPushItem> orderList = new ArrayList<>();
            if (goodsList != null && goodsList.size() > 0) {
                // Each goods line becomes an OrderPushItem holding name, count and count times
                // unit price as strings, and the list is then sent on as JSON.
                for (OrderGoodsItem goodsItem : goodsList) {
                    OrderPushItem item = new OrderPushItem(goodsItem.name, String.valueOf(goodsItem.count),
                            String.valueOf(goodsItem.count * goodsItem.price));
                    orderList.add(item);
                }
            }
            // The table string and people count go into Global before the pay screen is started.
            Global.setQrOrderParams(tables, getPeople());
            String goodlist = new Gson().toJson(orderList);
            // Both pay screens get the coupon and deduction fields in the same order. The activity
            // flag is passed as 1 or 0, taken from isYxOrder.
            OrderPayActivity.show(activity, id, memberID, shopname,
                    pic, role, getGoodsListName(), actualpayment, classify, goodlist, remark,
                    price, couponid, couponType, platformpaidin, beendeducted,
                    share, shoppaidin, isYxShop ? 1 : 0, thqactualpayment, usercreationprice, shopcreationprice);
        } else if (type == 2) {
            PayNormolActivity2.showPayByOrder(activity, id, memberID, shopname,
                    role, actualpayment, price, couponid, couponType,
                    platformpaidin, beendeducted, share, shoppaidin, isYxShop ? 1 : 0
                    , thqactualpayment, usercreationprice, shopcreationprice);
        }
    }

    /*以下为点餐的字段*/

    /**
     * 餐台子信息，多个快餐用小括号();
     * 开头说明是第几个快餐；
     * 中括号[];当前占用人数（去掉快餐代码）
     * 最后；
     * 中括号[];可用


     若是野山菌标记，则多一个标记`为野山菌订单
     */
    public String tables;


}
