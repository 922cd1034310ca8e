/*
 * Holds the figures that the account-deletion dialog shows. The two balances come from the caller,
 * while name, phone, bonus and activity score are copied from Global.getUser() at construction,
 * with bonus and activity score passed through Util.roundDown with 2. Because the copies are
 * Strings, later changes to the global user do not reach an existing instance, and the setters
 * change only this copy.
 */
package com.dradatra.hqj.view.acti.safeCenter;

import com.dradatra.hqj.Global;
import com.dradatra.hqj.view.acti.business.utils.Util;

public class CancelInfoBean {
    private String takeDelivery;
    private String wuwuBean;
    private String name;
    private String phone;
    private String bonus;
    private String activityScore;

    public CancelInfoBean(String takeDelivery, String wuwuBean) {
        this.takeDelivery = takeDelivery;
        this.wuwuBean = wuwuBean;
        // Global.getUser() is read once per field, so a user must be present in Global whenever a
        // bean is built.
        this.name = Global.getUser().realname;
        this.phone = Global.getUser().mobile;
        this.bonus = Util.roundDown(Global.getUser().bonus, 2);
        this.activityScore = Util.roundDown(Global.getUser().activityScore, 2);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getActivityScore() {
        return activityScore;
    }

    public void setActivityScore(String activityScore) {
        this.activityScore = activityScore;
    }

    public String getTakeDelivery() {
        return takeDelivery;
    }

    public void setTakeDelivery(String takeDelivery) {
        this.takeDelivery = takeDelivery;
    }

    public String getWuwuBean() {
        return wuwuBean;
    }

    public void setWuwuBean(String wuwuBean) {
        this.wuwuBean = wuwuBean;
    }
}
