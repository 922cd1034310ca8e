/*
 * Holds process-wide static state shared across screens: the cached logged-in User, QR-order and
 * promotion parameters, recharge deduction info, and fixed qualification codes, currency labels
 * and preference keys. Callers write values through the setters or the public fields and read them
 * back from any screen. Nothing here is synchronized or persisted, so values last only as long as
 * the process. The user is loaded lazily from ToolUser on first read and can be replaced with
 * setUser.
 */
package com.dradatra.hqj;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dradatra.hqj.dialog.MyAlertDialog;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.view.acti.deduction.DeductionInfo;
import com.dradatra.hqj.view.acti.setting.SettingMyInfoActivity;
import com.dradatra.hqj.view.fragment.page.user.been.User;

public class Global {
    /**
     * Null until the first getUser or getNoNullRealname call, or until setUser. Once set, reads
     * return it without asking ToolUser again, so setUser is how a changed user reaches readers.
     */
    private static User user;

    public static final String RYVALUE = "RY";
    public static final String RY_LOWERCASE = "ry";
    public static final boolean PUSH_BUSINESS = false;


    //qrOrder参数
    public static String tables;
    /**
     * Starts at 1 and changes only through setQrOrderParams with a positive count.
     */
    public static int people = 1;
    public static boolean isRecommender;
    public static String yxdiscount;
    public static String activityid;
    public static String cf99Uid;
    public static DeductionInfo deductionInfo;
    /**
     * False while deductionInfo is null; true only when its isfirst field is exactly 1.
     */
    public static boolean isFirstRecharge(){
        return deductionInfo != null && deductionInfo.isfirst == 1;
    }

    public static final int QUALIFICATIONS_MEMBERS = 0;//开通会员

    public static final int QUALIFICATIONS_CONSUMERS = 1;//消费者

    public static final int QUALIFICATIONS_REFEREE = 2;//客户经理

    public static final int QUALIFICATIONS_PROFESSIONALTEAM = 3;//专业团队

    public static final int QUALIFICATIONS_MERCHANTALLIES = 4;//商家合伙人

    public static final int QUALIFICATIONS_SUBHOLDER = 5;//子股东

    public static final int QUALIFICATIONS_GROUPHOLDER = 6;//集团股东

    public static final int QUALIFICATIONS_FATALHOLDER = 7;

    public static final int QUALIFICATIONS_CREATOR = 8; // 服务中心管理员

    public static final int QUALIFICATIONS_INITIALATOR = 9; // 服务中心创始人

    public static final int QUALIFICATIONS_LEADINGPARTNER = 10; //区域级合伙人

    public static final int QUALIFICATIONS_HONORPARTNER = 11;//荣誉级合伙人

    public static final int QUALIFICATIONS_ECOLOGYPARTNER = 12;//生态级合伙人

    public static final int QUALIFICATIONS_SPWITHSERVICEQF = 13;//拥有服务中心创建资格商铺合伙人

    public static final int QUALIFICATIONS_VISITOR = 14; //游客


    public static boolean isReferee(int qualifications) {
        return QUALIFICATIONS_REFEREE == qualifications;
    }

    /**
     * True for codes 8, 9 and 13 only; for example, 13 gives true and 10 gives false.
     */
    public static boolean isServices(int qualifications) {
        return QUALIFICATIONS_CREATOR == qualifications || QUALIFICATIONS_INITIALATOR == qualifications || QUALIFICATIONS_SPWITHSERVICEQF == qualifications;
    }

    public static String NEW_CITY = "北京市";

    public static final String BONUS_NAME = "物物券";
    public static final String ACTIVITY_BONUS_NAME = "活动券";
    public static final String BOOKING_BONUS_NAME = "预约券";


    /**
     * 物物券单位
     **/
    public static final String BONUS_UNIT = "个";

    public static final String CASH_UNIT = "元";

    /**
     * 数据保留小数位
     **/
    public static final int SCALE_2 = 2;
    public static final int SCALE_4 = 4;
    public static final int SCALE_5 = 5;

    public static final String SP_SEARCH_RECORDS = "searchRecord";


    /**
     * sp中的key：runMode 测试/开发/正式
     */
    public static final String SP_KEY_RUNMODE = "runMode";

    /**
     * A non-positive count keeps the previous value. setQrOrderParams("A3", 0) sets tables to "A3"
     * and leaves people at 1, or at whatever was set before. tables is always overwritten, even
     * with null.
     */
    public static void setQrOrderParams(String tables, int people) {
        Global.tables = tables;
        if (people > 0) {
            Global.people = people;
        }
    }

    public static void setYxParams(String yxdiscount,String activityid){
        Global.yxdiscount = yxdiscount;
        Global.activityid = activityid;
    }

    /**
     * Returns true when it showed the prompt, so the caller can stop. That happens only when ZH is
     * above 100 and isInfoComplete is false: ZH of 150 with incomplete info gives true, and ZH of
     * exactly 100 gives false. Choosing "否" just closes the dialog, because its callback is null.
     */
    public static boolean showRealNameDialog(Context context) {

        if (getUser().ZH > 100 && !getUser().isInfoComplete()) {
            MyAlertDialog.showDialog(context, "您需要完成实名认证，才能继续使用物物券兑换。是否实名？", "是", "否", () -> {
                ToastUtils.showToast("请完善用户姓名及身份证号！");
                context.startActivity(new Intent(context, SettingMyInfoActivity.class));
            }, null);
            return true;
        }
        return false;
    }

    /**
     * Null or empty gives false. Otherwise it is true if either marker substring appears anywhere
     * in the text.
     */
    public static boolean supposeScorePay(String str) {
        return !TextUtils.isEmpty(str) && (str.contains("股份") || str.contains("利益"));
    }


    public static User getUser() {
        if (user == null) {
            user = ToolUser.getUser();
        }
        return user;
    }

    /**
     * Uses the same lazy load as getUser, then maps a null or empty realname to "". It relies on
     * ToolUser.getUser returning a user, because user.realname is read directly.
     */
    public static String getNoNullRealname() {
        if (user == null) {
            user = ToolUser.getUser();
        }
        return TextUtils.isEmpty(user.realname) ? "" : user.realname;
    }

    public static void setUser(User user) {
        Global.user = user;
    }
}
