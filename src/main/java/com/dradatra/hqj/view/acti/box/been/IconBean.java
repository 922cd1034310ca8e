/*
 * Models one tappable entry of the app box and turns a tap into navigation; entries arrive from
 * Gson or are built locally through the constructor. onClick first sends users without an id to
 * the login screen, then switches on type. Some values show a not-yet-open notice, some open a
 * fixed activity directly, and two ask for confirmation before opening a fixed activity. Type 17
 * opens a cloud H5 page, and every other value asks for confirmation and then loads url in a web
 * activity. showIM opens the IM main screen on a given tab, logging into IM first when needed.
 */
package com.dradatra.hqj.view.acti.box.been;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garnevel.administrator.dradatra.im.ImHelper;
import com.garnevel.administrator.dradatra.im.main.activity.ImMainActivity;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.dialog.MyAlertDialog;
import com.dradatra.hqj.mall.ctrip.CtripActivity;
import com.dradatra.hqj.mall.jd.JDMainTabActivity;
import com.dradatra.hqj.ocr.OcrActivity;
import com.dradatra.hqj.thirdparty.czb.WebPageActivity;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.view.acti.aa.AAGatheringActivity;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.box.AppBoxActivity;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.deduction.RechargeActivity;
import com.dradatra.hqj.view.acti.invite.InviteListActivity;
import com.dradatra.hqj.view.acti.login.LoginActivity;
import com.dradatra.hqj.view.acti.meeting.MeetingListActivity;
import com.dradatra.hqj.view.acti.pay.PayNormolActivity1;
import com.dradatra.hqj.view.acti.preferred.PreferredShopListActivity;
import com.dradatra.hqj.view.acti.shop.HotShopActivity;
import com.dradatra.hqj.view.fragment.page.user.PageUsersFragment;

public class IconBean {

    /**
     * TYPE_ADD (-1) has no case in onClick, so it takes the default web-page branch, while
     * TYPE_ENTER (10) matches the case that opens AppBoxActivity.
     */
    public static final int TYPE_ADD = -1;
    public static final int TYPE_ENTER = 10;

    /**
     * When the bean comes from JSON, Gson sets these private fields by reflection; icon is a path
     * relative to the host that getIconUrl prepends.
     */
    private String icon;
    private int id;
    private String name;
    private int sort;
    private int classify;
    private String url;
    private int type;

    /**
     * Only name, icon and type are set here; id, sort and classify stay 0 and url stays null.
     */
    public IconBean(String name, String icon, int type) {

        this.name = name;
        this.icon = icon;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        // TextUtils.isEmpty covers both null and "", so a missing icon yields null rather than a
        // bare host; for icon "a.png" the result is the host followed by "a.png".
        if (TextUtils.isEmpty(icon)) return null;

        return "http://img.example/" + icon;
    }

    public int getId() {
        return id;
    }

    public int getSort() {
        return sort;
    }

    public int getClassify() {
        return classify;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }


    public void onClick(final Context ctx) {
        // Every branch below runs only for a user with an id; without one the method opens login
        // and returns before reaching the switch.
        if (ToolUser.getUserId() == null) {
            LoginActivity.show(ctx);
            return;
        }
        switch (type) {
            case 2:
            case 3:
            case 7:
            case 9:
                // Types 2, 3, 7 and 9 share this one notice dialog and open nothing.
                MyAlertDialog.showDialog(ctx, "此功能暂未开放", "确定", null, null, null);
                break;
            case 6:
                if (ToolUser.getUserId() == null) {
                    LoginActivity.show(ctx);
                    return;
                }
                // Only users flagged as recommenders in Global reach the invite list; everyone
                // else gets a long toast denying permission.
                if (Global.isRecommender) {
                    InviteListActivity.show(ctx);
                } else
                    ToastUtil.showLong("您不是资源配置师，暂无权限");
                break;
            case 1://OCR识别
                OcrActivity.show(ctx);
                break;
            case 8:
                RechargeActivity.show(ctx);
                break;
            case 12:
                ctx.startActivity(new Intent(ctx, PayNormolActivity1.class));
                break;
            case 11://AA收款
                ctx.startActivity(new Intent(ctx, AAGatheringActivity.class));
                break;
            case 5://会务管理
                if (ToolUser.getUserId() == null) {
                    LoginActivity.show(ctx);
                    return;
                }
                ctx.startActivity(new Intent(ctx, MeetingListActivity.class));
                break;
            case 13://优选商城
                ctx.startActivity(new Intent(ctx, PreferredShopListActivity.class));
                break;
            case 4://热门商城
                HotShopActivity.show(ctx);
                break;
            case 10://应用宝盒
                if (ToolUser.getUserId() == null) {
                    LoginActivity.show(ctx);
                    return;
                }
                ctx.startActivity(new Intent(ctx, AppBoxActivity.class));
                break;
            case 14: {
                if (ToolUser.getUserId() == null) {
                    LoginActivity.show(ctx);
                    return;
                }
                // The activity starts only inside the listener passed after the confirm and cancel
                // labels; ctx is final so the anonymous listener can capture it.
                MyAlertDialog.showDialog(ctx, "提示", "即将前往" + name, "确认", "取消",
                        new MyAlertDialog.OnclickListener() {
                            @Override
                            public void onClick() {
                                ctx.startActivity(new Intent(ctx, CtripActivity.class));
                            }
                        }, null);
            }
            break;
            case 15: {
                if (ToolUser.getUserId() == null) {
                    LoginActivity.show(ctx);
                    return;
                }
                MyAlertDialog.showDialog(ctx, "提示", "即将前往" + name, "确认", "取消",
                        new MyAlertDialog.OnclickListener() {
                            @Override
                            public void onClick() {
                                ctx.startActivity(new Intent(ctx, JDMainTabActivity.class));
                            }
                        }, null);
            }
            break;
            default://进入h5网页
                // Type 17 has no case label, so it lands here and returns before the confirmation
                // dialog, opening the cloud H5 page with the user id and hash.
                if (type == 17) {
                    HttpPath.openCouldH5(ctx, ToolUser.getUserId(), ToolUser.getHash());
                    return;
                }
                // Any other type, including TYPE_ADD, shows a confirmation naming this entry and
                // then opens its url in JSWebActivity.
                MyAlertDialog.showDialog(ctx, "提示", "即将前往" + name, "确认", "取消",
                        new MyAlertDialog.OnclickListener() {
                            @Override
                            public void onClick() {
                                JSWebActivity.show(ctx, name, url);
                            }
                        }, null);
        }
    }

    /**
     * Opens the IM main screen when IM is already logged in. Otherwise it stops with a toast if
     * the user has no real name, then loads the IM account and opens the screen only on success.
     * On failure it toasts either the error code or a generic message.
     */
    private void showIM(final Context ctx, final int tab) {
        if (ImHelper.isLogin())
            ImMainActivity.show(ctx, tab);
        else {
            if (TextUtils.isEmpty(Global.getUser().realname)) {
                ToastUtil.showLong("请先完善用户姓名！");
                return;
            }
            PageUsersFragment.loadImAccount(new ImHelper.ImLoginListener() {
                @Override
                public void onSuccess() {
                    ImMainActivity.show(ctx, tab);
                }

                @Override
                public void onFailed(int errorCode) {
                    ToastUtil.showLong("登录物物家园失败" + errorCode + ",请稍候再试！");
                }

                @Override
                public void onException(Throwable exception) {
                    exception.printStackTrace();
                    ToastUtil.showLong("登录物物家园失败,请稍候再试！");
                }
            });
        }

    }

}
