/*
 * Models one payment option in a list of ways to pay: a numeric type id, name, icon URL, tip,
 * enabled state and selection flag. The type id picks a bundled drawable in getIconResId, where
 * several ids share one icon and unmatched ids give 0. getTestPays builds a fixed sample list of
 * enabled items.
 */
package com.dradatra.hqj.view.acti.pay.bean;

import com.dradatra.R;

import java.util.ArrayList;
import java.util.List;

public class PayItem {
    public static final int PAY_SCORE =1;
    public static final int PAY_ALI =2;
    public static final int PAY_WX =3;
    public static final int PAY_UNION =4;
    public static final int PAY_CCB_ALI =5;
    public static final int PAY_CCB_WX =6;
    public static final int PAY_CCB_UNION =7;
    public static final int PAY_CCB =8;
    public static final int PAY_SCORE_BOOKING =14;
    public static final int PAY_UNION_WX =15;
    public static final int PAY_UNION_ALI=16;
    public static final int PAY_UNION_PAY=17;

    /**
     * getIconResId has no case for this value, so it maps to 0.
     */
    public static final int PAY_NONE=-1;

    private int  paywayid;
    private String paywayname;
    private String icon;
    /**
     * Stored as an int, but isEnable treats only 1 as enabled, so any other value reads as
     * disabled.
     */
    private int state;
    /**
     * Kept apart from state; setSelected does not check whether the item is enabled.
     */
    private boolean selected;

    private String tip;

    public int getType() {
        return paywayid;
    }

    public void setType(int paywayid) {
        this.paywayid = paywayid;
    }

    public String getIconUrl() {
        return icon;
    }

    public void setIconUrl(String iconUrl) {
        this.icon = iconUrl;
    }

    public String getName() {
        return paywayname;
    }

    public void setName(String name) {
        this.paywayname = name;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public boolean isEnable() {
        return state == 1;
    }

    public void setEnable(boolean enable) {
        this.state = enable==true?1:0;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns 0 when there is no bundled drawable, so callers must check before use. For example,
     * PAY_UNION_WX (15) falls into the same case as PAY_WX and gets its icon, while PAY_UNION (4)
     * reaches the default.
     */
    public int getIconResId() {
        switch (this.paywayid){
            case PAY_SCORE:
            case PAY_SCORE_BOOKING:
                return R.drawable.icon_points_paid_normal;
            case PAY_CCB_WX:
            case PAY_WX:
            case PAY_UNION_WX:
                return R.drawable.icon_pay_wechat;
            case PAY_CCB_ALI:
            case PAY_ALI:
            case PAY_UNION_ALI:
                return R.drawable.icon_pay_alipay;
            case PAY_CCB_UNION:
            case PAY_UNION_PAY:
                return R.drawable.icon_pay_union;
            case PAY_CCB:
                return R.drawable.icon_pay_ccb;
            default:
                // includes PAY_UNION, which has no local icon
                return 0;
        }
    }

    /**
     * Leaves out PAY_ALI, PAY_UNION and the three PAY_UNION_* ids, and keeps this insertion order.
     */
    public static List<PayItem> getTestPays() {
        List<PayItem> payItems = new ArrayList<>();
        payItems.add(getTestPayItem(PAY_SCORE,"积分支付"));
        payItems.add(getTestPayItem(PAY_WX,"微信"));
        payItems.add(getTestPayItem(PAY_CCB_ALI,"建行—支付宝"));
        payItems.add(getTestPayItem(PAY_CCB_WX,"建行-微信"));
        payItems.add(getTestPayItem(PAY_CCB,"建行-龙支付"));
        payItems.add(getTestPayItem(PAY_CCB_UNION,"建行-银联支付"));
        payItems.add(getTestPayItem(PAY_SCORE_BOOKING, "预约积分支付"));
        return payItems;
    }

    /**
     * Only type, name and enable are set, so icon URL and tip stay null and selected stays false.
     */
    private static PayItem getTestPayItem(int type,String name) {
        PayItem payItem = new PayItem();
        payItem.setType(type);
        payItem.setName(name);
        payItem.setEnable(true);
        return payItem;
    }
}
