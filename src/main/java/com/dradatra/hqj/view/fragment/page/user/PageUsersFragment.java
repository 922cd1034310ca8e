/*
 * Drives the user tab: shows the profile, balances, order-count badges, unread message count and a
 * secondary account panel, and routes taps on its entries to other screens. `onCreateView` binds
 * the views, then `initView` builds the loading dialog, applies the channel switch, shows cached
 * profile data, creates badges and registers a receiver for login and quit broadcasts. `onResume`
 * and pull-to-refresh call `onRefresh`, which fetches member info, deduction data, unread count
 * and order counts. The member-info response flows through `refrashView`, which loads the
 * secondary account. State is shared through `Global` (current user, `isRecommender`, `cf99Uid`,
 * `deductionInfo`) and the cached panel amounts.
 */
package com.dradatra.hqj.view.fragment.page.user;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.garnevel.administrator.dradatra.im.ImCache;
import com.garnevel.administrator.dradatra.im.ImHelper;
import com.garnevel.administrator.dradatra.im.main.activity.ImMainActivity;
import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.MApplication;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.CommonObserver;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.RxHttp.cf99.CF99CommonObserver;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.coupon.CouponListActivity;
import com.dradatra.hqj.coupon.UnionActivityListActivity;
import com.dradatra.hqj.dialog.MyAlertDialog;
import com.dradatra.hqj.model.SwitchBean;
import com.dradatra.hqj.msg.MsgSortActivity;
import com.dradatra.hqj.tool.ToolActivityAnim;
import com.dradatra.hqj.tool.ToolLog;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.DialogUtils;
import com.dradatra.hqj.util.Utils;
import com.dradatra.hqj.util.WebPageUtil;
import com.dradatra.hqj.view.acti.aa.AAGatheringActivity;
import com.dradatra.hqj.view.acti.ad.ADMainActivity;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.bouns.BounsMgrActivity;
import com.dradatra.hqj.view.acti.bouns.GiftBounsListActivity;
import com.dradatra.hqj.view.acti.bouns.ListBounsActivity;
import com.dradatra.hqj.view.acti.business.http.ArrayResponseCallBack;
import com.dradatra.hqj.view.acti.business.http.HttpUtil;
import com.dradatra.hqj.view.acti.business.http.ResponseCallBack;
import com.dradatra.hqj.view.acti.business.order.OrderCountItem;
import com.dradatra.hqj.view.acti.business.order.OrderListActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MyCollectionActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.LogUtils;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.ToastUtils;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.BadgeView;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.acti.cf99.CF99CZActivity;
import com.dradatra.hqj.view.acti.cf99.CF99CashActivity;
import com.dradatra.hqj.view.acti.cf99.CF99GgqActivity;
import com.dradatra.hqj.view.acti.cf99.CF99InviteListActivity;
import com.dradatra.hqj.view.acti.cf99.CF99ShareActivity;
import com.dradatra.hqj.view.acti.cf99.bean.CF99AccountBean;
import com.dradatra.hqj.view.acti.cf99.bean.CF99UserBean;
import com.dradatra.hqj.view.acti.deduction.ConsumerListActivity;
import com.dradatra.hqj.view.acti.deduction.DeductionInfo;
import com.dradatra.hqj.view.acti.deduction.RechargeActivity;
import com.dradatra.hqj.view.acti.invite.InviteListActivity;
import com.dradatra.hqj.view.acti.login.LoginActivity;
import com.dradatra.hqj.view.acti.meeting.MeetingListActivity;
import com.dradatra.hqj.view.acti.partner.PartnerQRCodeActivity;
import com.dradatra.hqj.view.acti.pay.PayNormolActivity1;
import com.dradatra.hqj.view.acti.pay.personal.PersonalActivity;
import com.dradatra.hqj.view.acti.pay.qualifications.QualificationsActivity;
import com.dradatra.hqj.view.acti.setting.SettingActivity;
import com.dradatra.hqj.view.acti.settled.MerchantsSettledActivity;
import com.dradatra.hqj.view.acti.takedelivery.TakeDeliveryMgrActivity;
import com.dradatra.hqj.view.custom.LoadingDialog;
import com.dradatra.hqj.view.fragment.page.user.been.MyInfo;
import com.dradatra.hqj.view.fragment.page.user.been.User;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * Acting as the `SwipeRefreshLayout` listener means a pull gesture calls `onRefresh`. The spinner
 * it shows is stopped later by `dimissLoading(false)` or by the error path of `doGetUserMsg`.
 */
public class PageUsersFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "PageUsersFragment";
    /**
     * Created in `initView`. `showLoading` and `dimissLoading` only use it when their `isShow`
     * argument is true, so silent refreshes never touch it.
     */
    private LoadingDialog dialog;

    /**
     * Response shape for the IM token request; `account` and `token` are handed unchanged to
     * `ImHelper.login`.
     */
    public class ImAccount {
        public String account;
        public String token;
    }

    /**
     * When IM is already logged in, reports success immediately without a network call. Otherwise
     * it requests a token for the current user id and real name, then logs in with that token plus
     * the local user id and hash. Every callback checks `listener` for null, except the success
     * path, which passes it, possibly null, on to `ImHelper.login`.
     */
    public static void loadImAccount(final ImHelper.ImLoginListener listener) {
        if (ImHelper.isLogin()) {
            if (listener != null) {
                listener.onSuccess();
            }
        } else {
            HttpUtil.imToken(ToolUser.getUserId(), ToolUser.getRealName(), new ResponseCallBack<ImAccount>() {
                        @Override
                        public void onSuccess(ImAccount tData) {
                            ImHelper.login(tData.account, tData.token, ToolUser.getUserId(), ToolUser.getHash(), listener);
                        }

                        @Override
                        public void onError(Exception e) {
                            if (listener != null) {
                                listener.onException(e);
                            }
                        }

                        @Override
                        public void onFail(int ErrorCode, String errorMsg) {
                            if (listener != null) {
                                listener.onFailed(ErrorCode);
                            }
                        }
                    }
            );
        }
    }


    /**
     * Broadcast actions that `myInfoReceiver` listens for. Senders must use these exact strings
     * for the tab to react to login and logout.
     */
    public static final String ACTION_LOGIN = "LOGIN";
    public static final String ACTION_QUIT = "QUIT";

    /**
     * Resets the views after logout.
     */
    private void resetView() {
        // `reset` zeroes the numeric fields first. The order badges must already exist, because
        // they are created in `initView`, so this may only run after the view is set up.
        reset();
        tvName.setText("\u70b9\u51fb\u5934\u50cf\u767b\u5f55");
        unpayBadgeView.setVisibility(View.INVISIBLE);
        unuseBadgeView.setVisibility(View.INVISIBLE);
        unevaluateBadgeView.setVisibility(View.INVISIBLE);
        ibtnHead.setImageResource(R.drawable.default_avatar);
    }

    /**
     * Writes placeholder values. The consumption count is a plain integer, hence "0", while the
     * money fields use two decimals.
     */
    private void reset() {
        idMyMoney.setText("0.00");
        idMyBouns.setText("0.00");
        tvAvailableCredit.setText("0.00");
        tvUseTime.setText("0");
        tvSaveMoney.setText("0.00");
    }

    CircleImageView ibtnHead;
    TextView tvTest;
    TextView tvName;
    TextView idMyMoney;
    TextView idMyBouns;
    ImageButton ibtnMsg;
    TextView tvMsgBadge;
    AppBarLayout appBar;
    ImageView ivUnpayment;
    ImageView ivUnuse;
    ImageView ivUnevaluate;
    SwipeRefreshLayout userPageFrag;
    TextView tvUserType;
    TextView tvAvailableCredit;
    TextView tvUseTime;
    TextView tvSaveMoney;
    LinearLayout llPartner;
    LinearLayout llUrlTest;
    ImageView userGetIntegral;
    LinearLayout llCF99;
    ImageButton toggleVisibilityButton;
    /**
     * True while the panel amounts are shown in clear. Every call to `onToggleVisibilityClick`
     * flips it, and `refrashView` sets it to true right before toggling so that a refresh always
     * ends masked.
     */
    private boolean moneyVisiable = true;
    TextView etCfMoney;
    TextView etCZ;
    TextView etGGQ;
    /**
     * Formatted amounts cached by `loadCF99Account`, so that unmasking can restore them without
     * another request. They stay null until the first successful load.
     */
    private String cfMoney, cfCZ, cfGGQ;

    /**
     * Feedback entry. Unlike the `View` overload it runs without a login check.
     */
    public void onViewClicked() {
        WebPageUtil.showFeedback(getContext());
    }

    /**
     * On login, clears the shown name and reloads member info with the loading dialog and the
     * incomplete-profile alert enabled. On quit, restores the logged-out view and clears the
     * recommender flag, so the invitation entry refuses access until the next member-info load.
     */
    BroadcastReceiver myInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_LOGIN)) {
                tvName.setText("");
                doGetUserMsg(true,true);
            } else if (intent.getAction().equals(ACTION_QUIT)) {
                resetView();
                Global.isRecommender = false;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before `initView` and the refresh listener setup, since both
        // dereference bound fields.
        View view = inflater.inflate(R.layout.fragment_page_users, container, false);
        ButterKnife.bind(this, view);
        if (appBar != null) {
            // Refresh is only allowed while the app bar is fully expanded. At offset 0 the gesture
            // is enabled; at, say, -120 the bar is partly collapsed, so a downward drag scrolls
            // content instead of triggering a refresh.
            appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    if (userPageFrag == null) {
                        return;
                    }
                    userPageFrag.setEnabled(verticalOffset >= 0);
                }
            });
        }
        initView();
        userPageFrag.setOnRefreshListener(this);
        return view;
    }


    private void initView() {
        // The dialog needs the context, so it is created here rather than at field initialisation.
        dialog = new LoadingDialog(getContext(), "\u6570\u636e\u52a0\u8f7d\u4e2d...");
        getSwitch();
        // Shows the cached profile right away, before any network call. The icon is only loaded
        // when its URL is non-empty.
        MyInfo myinfo = ToolUser.getMyInfo();
        if (myinfo != null) {
            tvName.setText(myinfo.result.realname);
            if (!TextUtils.isEmpty(myinfo.result.icon)) {
                Picasso.get()
                        .load(myinfo.result.icon)
                        .into(ibtnHead);
            }
        }

        // A logged-in user gets a silent member-info load (no dialog, no alert). Otherwise the
        // placeholders are written 200 ms later on the UI thread via the view's message queue.
        if (ToolUser.getUserId() != null) {
            doGetUserMsg(false, false);
        } else {
            idMyBouns.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reset();
                }
            },200);
        }
        // Run mode 0 and 1 show a label next to the title; mode 2 hides it. Any other value leaves
        // the label as the layout defines it.
        switch (MApplication.getRunMode()) {
            case 0:
                tvTest.setVisibility(View.VISIBLE);
                tvTest.setText("(\u6d4b\u8bd5\u7248)");
                break;
            case 1:
                tvTest.setVisibility(View.VISIBLE);
                tvTest.setText("(\u57f9\u8bad\u7248)");
                break;
            case 2:
                tvTest.setVisibility(View.INVISIBLE);
                break;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_LOGIN);
        filter.addAction(ACTION_QUIT);
        // Registered on the activity and paired with the `unregisterReceiver` in `onDestroyView`.
        // Each view creation registers once and each view destruction unregisters once.
        getActivity().registerReceiver(myInfoReceiver, filter);

        // Badges are attached to the three order icons. `loadOrderCount` and `resetView` change
        // their visibility and text later.
        unpayBadgeView = getBadgeViews(getContext(), ivUnpayment);
        unuseBadgeView = getBadgeViews(getContext(), ivUnuse);
        unevaluateBadgeView = getBadgeViews(getContext(), ivUnevaluate);
        // the URL test entry is only shown in the test build
        if (MApplication.getRunMode() == 0) {
            llUrlTest.setVisibility(View.VISIBLE);
        }
    }

    BadgeView unpayBadgeView;
    BadgeView unuseBadgeView;
    BadgeView unevaluateBadgeView;

    private BadgeView getBadgeView(Context context, View target) {
        BadgeView badgeView = new BadgeView(context);
        badgeView.setTargetView(target);
        badgeView.setBackgroundResource(R.drawable.icon_badge_bg);
        badgeView.setBadgeMargin(15, 0, 0, 0);
        return badgeView;
    }

    /**
     * Builds a red-text badge anchored to the top right of `target`, with fixed margins and a 12sp
     * text size.
     */
    private BadgeView getBadgeViews(Context context, View target) {
        BadgeView badgeView = new BadgeView(context);
        badgeView.setTargetView(target);
        badgeView.setBackgroundResource(R.drawable.icon_badge_bg);
        badgeView.setTextColor(ContextCompat.getColor(context, R.color.color_text_red));
        badgeView.setTextSize(12f);
        badgeView.setBadgeGravity(Gravity.TOP | Gravity.RIGHT);
        badgeView.setBadgeMargin(18, 10, 0, 0);
        return badgeView;
    }

    /**
     * Any tap while logged out opens the login screen, whatever view was tapped. Logged in, the
     * view id selects the destination. Ids with no matching case fall through and do nothing.
     */
    public void onViewClicked(View view) {
        if (ToolUser.getUserId() == null) {
            LoginActivity.show(getContext());
        } else {
            switch (view.getId()) {
                // The avatar and the personal row share one case, so both open the same personal
                // screen.
                case R.id.ibtn_head:
                case R.id.personal_ll:
                    startActivity(new Intent(getActivity(), PersonalActivity.class));
                    break;
                case R.id.ibtn_msg:
                    startActivity(new Intent(getContext(), MsgSortActivity.class));
                    break;
                case R.id.ibtn_setting:
                    startActivity(new Intent(getContext(), SettingActivity.class));
                    ToolActivityAnim.startAnim(getActivity());
                    break;
                // Shows a confirmation dialog whose positive action dials the service number
                // through `Utils.call`. The second callback is null, so cancelling only closes the
                // dialog.
                case R.id.ibtn_service: {
                    MyAlertDialog.showBlueDialog(getContext(), "\u5ba2\u670d\u70ed\u7ebf\uff1a400-0123-456", "\u5468\u4e00\u81f3\u5468\u4e948\uff1a30-17\uff1a30\uff0c\u8282\u5047\u65e5\u4f11\u606f", "\u62e8\u6253", "\u53d6\u6d88", () -> Utils.call(getContext(), "4000123456"), null);
                    break;
                }
                // These three rows reuse one list screen. The integer argument (2, 3 or 4) selects
                // which list it shows.
                case R.id.rl_btn_bous_list:
                    ListBounsActivity.show(getActivity(), 2);
                    break;
                case R.id.rl_btn_cash:
                    ListBounsActivity.show(getActivity(), 3);
                    break;
                case R.id.rl_btn_jfzs:
                    GiftBounsListActivity.show(getActivity(), GiftBounsListActivity.class);
                    break;
                case R.id.rl_btn_hdgl:
                    MeetingListActivity.show(getActivity(), MeetingListActivity.class);
                    break;
                case R.id.rl_btn_hudong:
                    ListBounsActivity.show(getActivity(), 4);
                    break;
                case R.id.rl_btn_collect_list:
                    startActivity(new Intent(getContext(), MyCollectionActivity.class));
                    ToolActivityAnim.startAnim(getActivity());
                    break;
                case R.id.rl_btn_aa:
                    startActivity(new Intent(getContext(), AAGatheringActivity.class));
                    ToolActivityAnim.startAnim(getActivity());
                    break;
                case R.id.rl_btn_mybus:
                    JSWebActivity.show(getContext(), "\u6211\u7684\u91d1\u878d", HttpPath.FINANCE);
                    ToolActivityAnim.startAnim(getActivity());
                    break;
                case R.id.rl_btn_pay:
                    startActivity(new Intent(getContext(), PayNormolActivity1.class));
                    ToolActivityAnim.startAnim(getActivity());
                    break;
                case R.id.tv_recharge:
                    RechargeActivity.show(getContext());
                    break;
                case R.id.rl_btn_coupon:
                    CouponListActivity.show(getActivity());
                    break;
                // If IM is already logged in, opens the IM screen directly. Otherwise an empty
                // displayed name blocks with a toast. A non-empty name triggers
                // `doGetUserMsg(true, false)`, whose success path calls `loadImAccount(null)` when
                // the real name is set. That logs in without opening the screen, so a second tap
                // is needed to enter.
                case R.id.rl_btn_im: {
                    if (ImHelper.isLogin()) {
                        LogUtils.e("im", "\u5df2\u767b\u5f55\uff0c\u76f4\u63a5\u8fdb\u5165:" + ImCache.getAccount());
                        startActivity(new Intent(getActivity(), ImMainActivity.class));
                    } else {
                        // The displayed name is the only check here. It is cleared on the login
                        // broadcast and filled by `refrashView`.
                        if (TextUtils.equals("", tvName.getText().toString())) {
                            ToastUtil.showLong("\u8bf7\u5148\u5b8c\u5584\u7528\u6237\u59d3\u540d\uff01");
                        } else {
                            doGetUserMsg(true,false);
                        }
                    }
                    break;
                }
                // The order-list tab index here is 0 for all orders. The other buttons pass 1, 2
                // and 4, matching the state codes that `loadOrderCount` counts for the three
                // badges.
                case R.id.btn_my_order:
                    OrderListActivity.show(getActivity(), 0);
                    break;
                case R.id.btn_unpayment:
                    OrderListActivity.show(getActivity(), 1);
                    break;
                case R.id.btn_unuse:
                    OrderListActivity.show(getActivity(), 2);
                    break;
                case R.id.btn_unevaluate:
                    OrderListActivity.show(getActivity(), 4);
                    break;
                case R.id.btn_refunds:
                    ToastUtils.setToast("\u6682\u672a\u5f00\u653e");
                    break;
                // `Global.isRecommender` is set from the member type in `doGetUserMsg` and cleared
                // on quit. Until the first successful load in a session it keeps whatever value
                // `Global` started with.
                case R.id.user_invitation:
                    if (Global.isRecommender) {
                        InviteListActivity.show(getContext());
                    } else {
                        ToastUtil.showLong("\u60a8\u4e0d\u662f\u8d44\u6e90\u914d\u7f6e\u5e08\uff0c\u6682\u65e0\u6743\u9650");
                    }
                    break;
                case R.id.user_qualifications:
                    startActivity(new Intent(getActivity(), QualificationsActivity.class));
                    break;
                case R.id.user_my_task:
                    ToastUtils.setToast("\u6682\u672a\u5f00\u653e");
                    break;
                case R.id.ll_shop_settled_in:
                    startActivity(new Intent(getActivity(), MerchantsSettledActivity.class));
                    break;
                case R.id.user_get_integral:
                    ADMainActivity.show(getContext());
                    break;
                case R.id.ll_url_test:
                    // opens an arbitrary URL typed in by the tester
                    final EditText et = new EditText(getActivity());
                    new AlertDialog.Builder(getActivity()).setTitle("\u8bf7\u8f93\u5165URL").setIcon(
                            android.R.drawable.sym_def_app_icon).setView(et).setPositiveButton("\u786e\u5b9a", new
                            DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Log.d("wdh", "onClick: " + et.getText().toString());
                            JSWebActivity.show(getContext(), et.getText().toString(), false);
                        }
                    }).setNegativeButton("\u53d6\u6d88", null).show();
                    break;
                case R.id.ll_bottom:
                    BounsMgrActivity.show(getContext());
                    break;
                case R.id.ll_bouns:
                    BounsMgrActivity.show(getContext());
                    break;
                case R.id.ll_btn_union:
                    UnionActivityListActivity.show(getContext());
                    break;
                // After the login check, 消费次数 opens the consumption list; the other two rows do
                // nothing, and a logged-out tap still opens login.
                case R.id.ll_use_time:
                    ConsumerListActivity.show(getContext());
                    break;
                case R.id.ll_save_money:
                    break;
                case R.id.ll_availableCredit:
                    break;
                case R.id.ll_delivery_voucher:
                    TakeDeliveryMgrActivity.show(getContext());
                    break;
                case R.id.ll_partner:
                    PartnerQRCodeActivity.show(getContext());
                    break;
                // Builds a code from member id, real name and mobile joined with "/", for example
                // "12/Ann/555". `Uri.encode` escapes the slashes to "12%2FAnn%2F555", and that
                // text's UTF-8 bytes are Base64-encoded and appended as the `code` query value.
                // `Global.getUser()` must be non-null here, which holds once member info has
                // loaded.
                case R.id.ll_36: {
                    String codeSource = Global.getUser().memberid
                            + "/" + Global.getNoNullRealname()
                            + "/" + Global.getUser().mobile;

                    String url = HttpPath.GG_H5
                            + "?code=" + new String(Base64.encode(Uri.encode(codeSource).getBytes(StandardCharsets.UTF_8),
                            Base64.DEFAULT));
                    Log.d("wdh", "onViewClicked: " + url);
                    JSWebActivity.show(getContext(), url, false);
                }
                break;
                // Same code construction as the case above, sent to the sign page instead.
                case R.id.ll_sign: {
                    String codeSource = Global.getUser().memberid
                            + "/" + Global.getNoNullRealname()
                            + "/" + Global.getUser().mobile;

                    String url = HttpPath.SIGN_H5
                            + "?code=" + new String(Base64.encode(Uri.encode(codeSource).getBytes(StandardCharsets.UTF_8),
                            Base64.DEFAULT));
                    Log.d("wdh", "onViewClicked: " + url);
                    JSWebActivity.show(getContext(), url, false);
                }
                break;
                case R.id.toggle_visibility_button:
                    onToggleVisibilityClick();
                    break;
            }
        }
    }

    /**
     * Flips between the mask "***" and the cached amounts, then sets the icon from the new state.
     * The open-eye icon means amounts are showing. If the cache is still null when unmasking, the
     * fields are set to null text.
     */
    public void onToggleVisibilityClick() {
        if (moneyVisiable) {
            etCfMoney.setText("***");
            etCZ.setText("***");
            etGGQ.setText("***");
            moneyVisiable = false;
        } else {
            etCfMoney.setText(cfMoney);
            etCZ.setText(cfCZ);
            etGGQ.setText(cfGGQ);
            moneyVisiable = true;
        }
        toggleVisibilityButton.setImageResource(moneyVisiable ? R.drawable.icon_pwd_visiable :
                R.drawable.icon_pwd_invisiable);
    }

    /**
     * Routes taps on the account-panel rows. There is no login check, which relies on the panel
     * only becoming visible after its account has loaded.
     */
    public void onCFViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cfmoney:
                CF99CashActivity.show(getContext());
                break;
            case R.id.ll_cz:
                CF99CZActivity.show(getContext());
                break;
            case R.id.ll_ggq:
                CF99GgqActivity.show(getContext());
                break;
            case R.id.tv_cf99_vip:
                MainBusinessActivity.showMainBusinessNoRole(getContext(), "31211117-3993-4ee4-a5cb-6368d82d42ba");
                break;
            case R.id.ll_cf_my_team:
                CF99InviteListActivity.show(getContext(), CF99InviteListActivity.class);
                break;
            case R.id.ll_cf_invite_code:
                CF99ShareActivity.show(getContext());
                break;
        }
    }

    /**
     * Logged in: shows a locally picked avatar if one was chosen, then starts three independent
     * loads whose results arrive in any order. Logged out: only stops the spinner. Order counts
     * are requested in both cases, and `loadOrderCount` itself hides the badges when there is no
     * user.
     */
    @Override
    public void onRefresh() {
        if (ToolUser.getUserId() != null) {
            // a freshly picked avatar is read from the local copy
            if (PersonalActivity.select) {
                // try-with-resources closes the stream even if decoding fails. A missing file
                // throws `FileNotFoundException`, a subclass of `IOException`, so it is caught and
                // the current avatar stays.
                try (FileInputStream in = new FileInputStream("/sdcard/wuwuditu_head" +
                        ".jpg")) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                    ibtnHead.setImageDrawable(drawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The `false, false` arguments mean spinner mode with no profile alert.
            // `dimissLoading(false)` in `onAfter` stops the spinner this pull started.
            doGetUserMsg(false,false);
            loadRechargeData();
            loadUnreadMsgCount();
        } else {
            dimissLoading(false);
        }
        loadOrderCount();
    }

    /**
     * Looks up which secondary account is bound to this user. Only a result with a user id is
     * cached in `Global.cf99Uid`, and `refrashView` then skips this lookup on later refreshes.
     */
    private void loadCF99() {
        Api.qryUserBindcfByWwUserId(new CommonObserver<CF99UserBean>() {
            @Override
            public void onSuccess(CF99UserBean result) {
                if (result != null && result.getUserId() != null) {
                    Global.cf99Uid = result.getUserId();
                    loadCF99Account(result.getUserId());
                }
            }
        });
    }

    /**
     * Makes the panel visible and caches the three amounts, truncated to two decimals. With
     * `RoundingMode.DOWN`, 12.349 becomes "12.34" and 0.5 becomes "0.50". The middle value is
     * creation plus frozen creation, so 10.005 + 2.001 gives "12.00". The text views are not
     * written here; they read these fields when `onToggleVisibilityClick` unmasks.
     */
    private void loadCF99Account(String uid) {
        Api.selectUserAccountById(uid, new CF99CommonObserver<CF99AccountBean>() {
            @Override
            public void onSuccess(CF99AccountBean result) {
                llCF99.setVisibility(View.VISIBLE);
                DecimalFormat df = new DecimalFormat("#0.00");
                df.setRoundingMode(RoundingMode.DOWN);
                cfMoney = df.format(result.getCashCash());
                cfCZ = df.format(result.getCreationPrice() + result.getCreationFreezePrice());
                cfGGQ = df.format(result.getAdvertisingPrice());
            }
        });
    }

    /**
     * Logged out, the badge is hidden and no request is made. Before the response, visibility
     * follows whether the badge already has text from an earlier load. A count of 0 or less hides
     * it, 1 to 99 shows the number, and 150 shows "99+". The raw count, uncapped, is also pushed
     * to the launcher badge through JPush.
     */
    private void loadUnreadMsgCount() {
        String userId = ToolUser.getUserId();
        if (userId == null) {
            tvMsgBadge.setVisibility(View.INVISIBLE);
            return;
        }
        tvMsgBadge.setVisibility(TextUtils.isEmpty(tvMsgBadge.getText()) ? View.INVISIBLE : View.VISIBLE);
        Api.msgUnreadCount(0, new JfObserver<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                if (count <= 0) {
                    tvMsgBadge.setVisibility(View.INVISIBLE);
                } else {
                    tvMsgBadge.setVisibility(View.VISIBLE);
                    if (count > 99) {
                        tvMsgBadge.setText("99+");
                    } else {
                        tvMsgBadge.setText(String.valueOf(count));
                    }
                }
                JPushInterface.setBadgeNumber(getContext(), count);
            }
        });
    }

    /**
     * Stores the whole response in `Global.deductionInfo` for other screens and fills the three
     * summary fields. Balance and total discount go through `Util.format`; the consumption count
     * is shown as returned.
     */
    private void loadRechargeData() {
        Api.getDeductionInfo(ToolUser.getUserId(), new CommonObserver<DeductionInfo>() {
            @Override
            public void onSuccess(DeductionInfo result) {
                Global.deductionInfo = result;
                tvAvailableCredit.setText(Util.format(result.balance));
                tvUseTime.setText(result.consumptioncount);
                tvSaveMoney.setText(Util.format(result.alldiscounts));
            }
        });
    }

    /**
     * `isShow` chooses between the loading dialog and the pull spinner. `showAlert` enables the
     * incomplete-profile prompt and is only true from the login broadcast. The request posts
     * member id and hash. `onAfter` closes whichever indicator was used, and `onError`
     * additionally stops the spinner.
     */
    public void doGetUserMsg(final boolean isShow, final boolean showAlert) {
        showLoading(isShow);
        String url = HttpPath.JF_MEMBER_INFO;
        OkHttpUtils.post().url(url)
                .addParams("memberid", ToolUser.getUserId())
                .addParams("hash", ToolUser.getHash())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e(TAG, e.toString());
                userPageFrag.setRefreshing(false);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                dimissLoading(isShow);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    MyInfo myinfo = new Gson().fromJson(response, MyInfo.class);
                    // Only code 49000 counts as success. It stores the user globally, caches the
                    // raw JSON under the "MyInfo" key, and recomputes the recommender flag. Any
                    // other code shows the server's message and leaves all state unchanged.
                    if (myinfo.getCode() == 49000) {
                        Global.setUser(myinfo.result);
                        MApplication.getAcache().put("MyInfo", response);
                        Global.isRecommender = Global.isReferee(myinfo.result.typeid);
                        // The partner row is visible only for `itype` 3. Every other value makes
                        // it `INVISIBLE`, so it still takes its layout space.
                        llPartner.setVisibility(myinfo.result.itype == 3 ? View.VISIBLE : View.INVISIBLE);
                        if (!TextUtils.isEmpty(myinfo.result.realname)) {
                            // A user with a real name is logged into IM in the background with no
                            // listener, so failures there are silent.
                            loadImAccount(null);
                        }
                        ToolLog.e("user", response);
                        refrashView(myinfo.result);
                        ToolLog.e("user", response);
                        if (showAlert && !myinfo.result.isInfoComplete()) {
                            DialogUtils.showModifyInfoDialog(getContext());
                        }
                    } else {
                        myinfo.showMsg();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToolLog.e("user--->", "\u5931\u8d25");
                }
            }
        });
    }

    /**
     * Money fields are rounded down to two places by `Util.roundDown`. The avatar comes from the
     * remote icon unless a local image was picked, in which case the local file is shown instead.
     * Both paths only run when the icon URL is non-empty.
     */
    public void refrashView(User result) {
        idMyMoney.setText(Util.roundDown(result.todayRollReward, 2));
        idMyBouns.setText(Util.roundDown(result.bonus, 2));
        tvName.setText(result.realname);
        if (!TextUtils.isEmpty(result.icon)) {
            if (!PersonalActivity.select) {
                Picasso.get()
                        .load(result.icon)
                        .into(ibtnHead);
            } else {
                try (FileInputStream in = new FileInputStream("/sdcard/wuwuditu_head" +
                        ".jpg")) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                    ibtnHead.setImageDrawable(drawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // start from visible, so the toggle below hides the amounts
        moneyVisiable = true;
        onToggleVisibilityClick();
        // With a cached account id the panel is reloaded directly. Otherwise it is hidden and the
        // binding lookup runs, which reveals it only if an account is found.
        if (Global.cf99Uid != null) {
            loadCF99Account(Global.cf99Uid);
        } else {
            llCF99.setVisibility(View.GONE);
            loadCF99();
        }
    }


    /**
     * Dialog mode dismisses the dialog. Spinner mode shows the success toast and stops the spinner
     * only if a refresh is actually running, so the silent load from `initView` shows nothing.
     */
    public void dimissLoading(boolean isShow) {
        if (isShow) {
            dialog.dismiss();
        } else {
            if (userPageFrag.isRefreshing()) {
                com.dradatra.hqj.tool.ToastUtils.showToast(getContext(), "\u5237\u65b0\u6210\u529f");
                userPageFrag.setRefreshing(false);
            }
        }
    }

    public void showLoading(boolean isShow) {
        if (isShow) {
            dialog.show();
        }
    }

    /**
     * Maps server states 1, 2 and 4 to the three badges. States missing from the response stay at
     * 0, and if a state appears twice the last entry wins. On success all three badges are made
     * visible; counts above 99 show "99+", for example 120 becomes "99+".
     */
    private void loadOrderCount() {
        if (ToolUser.getUserId() == null) {
            unpayBadgeView.setVisibility(View.INVISIBLE);
            unuseBadgeView.setVisibility(View.INVISIBLE);
            unevaluateBadgeView.setVisibility(View.INVISIBLE);
        } else {
            HttpUtil.orderCount(ToolUser.getUserId(), new ArrayResponseCallBack<OrderCountItem>() {
                @Override
                public void onSuccess(ArrayList<OrderCountItem> tData) {
                    int unpay = 0;
                    int unuse = 0;
                    int unevaluate = 0;
                    if (tData != null) {
                        for (OrderCountItem item : tData) {
                            switch (item.state) {
                                case 1:
                                    unpay = item.counts;
                                    break;
                                case 2:
                                    unuse = item.counts;
                                    break;
                                case 4:
                                    unevaluate = item.counts;
                                    break;
                            }
                        }
                    }
                    unpayBadgeView.setVisibility(View.VISIBLE);
                    if (unpay > 99) {
                        unpayBadgeView.setText("99+");
                    } else {
                        unpayBadgeView.setBadgeCount(unpay);
                    }
                    unuseBadgeView.setVisibility(View.VISIBLE);
                    if (unuse > 99) {
                        unuseBadgeView.setText("99+");
                    } else {
                        unuseBadgeView.setBadgeCount(unuse);
                    }
                    unevaluateBadgeView.setVisibility(View.VISIBLE);
                    if (unevaluate > 99) {
                        unevaluateBadgeView.setText("99+");
                    } else {
                        unevaluateBadgeView.setBadgeCount(unevaluate);
                    }
                }

                @Override
                public void onError(Exception e) {
                    // Error and failure delegate to the base callback, so the badges keep their
                    // previous state.
                    super.onError(e);
                }

                @Override
                public void onFail(int errrCode, String message) {
                    super.onFail(errrCode, message);
                }
            });
        }
    }

    /**
     * Shows the earn-points entry depending on the CHANNEL_NAME meta-data:
     * always on "main", on "huawei" only when the server switch allows it.
     */
    private void getSwitch() {
        // Starts hidden, so any channel other than the two handled cases leaves the entry hidden.
        // On "huawei" the entry appears only when the server switch reports 0.
        userGetIntegral.setVisibility(View.GONE);
        String value = "";
        ApplicationInfo applicationInfo = null;
        PackageManager pm = getActivity().getPackageManager();
        try {
            applicationInfo = pm.getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA);
            if (null == applicationInfo) {
                return;
            }
            value = applicationInfo.metaData.getString("CHANNEL_NAME");
            Log.d(TAG, "getSwitch: value\uff1a" + value);
            switch (value) {
                case "main":
                    userGetIntegral.setVisibility(View.VISIBLE);
                    break;
                case "huawei":
                    Api.getSwitch(new CommonObserver<SwitchBean>() {
                        @Override
                        public void onSuccess(SwitchBean result) {
                            if (result.getHwadswitch() == 0) {
                                userGetIntegral.setVisibility(View.VISIBLE);
                            } else {
                                userGetIntegral.setVisibility(View.GONE);
                            }
                        }
                    });
                    break;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every return to the tab while logged in reloads all data through `onRefresh`. Logged out,
     * the message badge and the account panel are hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (ToolUser.getUserId() != null) {
            onRefresh();
        } else {
            tvMsgBadge.setVisibility(View.INVISIBLE);
            llCF99.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters the receiver registered in `initView`, then clears the bound view fields
        // through the binder's `unbind`.
        super.onDestroyView();
        getActivity().unregisterReceiver(myInfoReceiver);
        ButterKnife.unbind(this);
    }
}
