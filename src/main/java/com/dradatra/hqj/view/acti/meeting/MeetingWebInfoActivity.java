/*
 * Shows a meeting's web page and drives the sign-up, payment and sign-in steps beside it. initView
 * reads the meeting id and loads a share page into an AgentWeb view. Each onResume calls
 * loadMeetingInfo, and setStatus turns its result into the bottom button's state. A click then
 * follows the status: registration looks up the user's qualification and calls apply, sign-in asks
 * for the camera and calls sign, and an unpaid order opens a countdown dialog driven by
 * payRemainingTimeHandler and the shared time field. fromPay and mShowUnPaidDialog decide whether
 * a reload also pops a dialog.
 */
package com.dradatra.hqj.view.acti.meeting;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.model.MyMap;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.tool.ToolValidate;
import com.dradatra.hqj.util.DialogUtils;
import com.dradatra.hqj.util.GetUserData;
import com.dradatra.hqj.view.acti.bdface.FaceDetectExpActivity;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.http.HttpUtil;
import com.dradatra.hqj.view.acti.business.http.ResponseCallBack;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.PermissionUtil;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.acti.login.LoginActivity;
import com.dradatra.hqj.view.acti.meeting.bean.MeetingInfo;
import com.dradatra.hqj.view.acti.meeting.bean.MeetingOrderData;
import com.dradatra.hqj.view.acti.pay.PayNormolActivity2;
import com.dradatra.hqj.view.fragment.page.user.been.MyInfo;
import com.just.agentweb.AgentWeb;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class MeetingWebInfoActivity extends KBaseActivity {
    private static final String TAG = "MeetingWebInfoActivity";
    TextView tvTitle;
    LinearLayout webLayout;
    TextView meetingBtn;
    ImageView mIvShare;

    /**
     * Stays null when initView returns early for a missing id, which is why the lifecycle methods
     * check it before use.
     */
    private AgentWeb mAgentWeb;
    /**
     * Built on first need and reused afterwards; the countdown handler reads its tv_goto view on
     * every tick, so it exists before any tick is posted.
     */
    private Dialog mUnPaidDialog;
    private MeetingInfo mMeetingInfo;
    private static final String KEY_ID = "id";
    private static final String KEY_URL = "url";
    private static final String KEY_NAME = "name";
    private String id, mUrl, mName;
    private boolean gotoFace; // 签到
    /**
     * Set by orderPay before the pay screen opens. The next setStatus that sees status 1 clears it
     * and shows the success dialog exactly once.
     */
    private boolean fromPay; // 刚从支付回来
    /**
     * Lets setStatus open the unpaid dialog by itself only on the first load that finds status 2.
     * Both apply methods clear it, because the pay dialog they show already covers that order.
     */
    private boolean mShowUnPaidDialog = true;

    /**
     * Ticks once per second while an unpaid order counts down: each message writes time as mm:ss
     * into the dialog, decrements it and posts the next tick through handlerMsg. With time 2 it
     * shows 00:02, then 00:01, then 00:00. On the fourth tick time is -1, so the dialog closes and
     * the meeting is reloaded to show the order's new status.
     */
    private Handler payRemainingTimeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (time < 0) {
                if (mUnPaidDialog.isShowing()) {
                    mUnPaidDialog.dismiss();
                }
                loadMeetingInfo();
                return;
            }
            TextView tvGoto = mUnPaidDialog.findViewById(R.id.tv_goto);
            tvGoto.setText("(剩余支付时间：" + formatTime(time) + "，请尽快完成支付)");
            time--;
            handlerMsg();
        }
    };
    /**
     * Share-page URL built in initView from the meeting id and the logged-in user's fields; the
     * web view loads this address.
     */
    private String mUrlOper;

    @Override
    public void initView() {
        id = getIntent().getStringExtra(KEY_ID);
        mUrl = getIntent().getStringExtra(KEY_URL);
        mName = getIntent().getStringExtra(KEY_NAME);
        mIvShare.setVisibility(View.VISIBLE);
        // Without an id no request can name the meeting, so the screen closes before the web view
        // is created and onResume sees isFinishing.
        if (TextUtils.isEmpty(id)) {
            ToastUtil.showLong("会议活动id不存在");
            finish();
            return;
        }

        // ToolUser.getUser() is read once for each parameter, so the user object must already be
        // available when this screen opens.
        mUrlOper = HttpPath.PZH_H5_SHARE + "?fid=" + ToolUser.getUser().fid + "&reid=" + ToolUser.getUser().memberid + "&conferenceid=" + id
                + "&username=" + ToolUser.getUser().realname
                + "&mobile=" + ToolUser.getUser().mobile
                + "&qualificationid=" + ToolUser.getUser().typeid
                + "&qualification=" + ToolUser.getUser().userType
                + "&invitormobile=" + ToolUser.getUser().recommendId;
        Log.d(TAG, "initView: ");
        // The title from the extra only fills the gap until loadMeetingInfo overwrites it with the
        // server's name.
        if (!TextUtils.isEmpty(mName)) {
            tvTitle.setText(mName);
        }
        // AgentWeb adds its web view to webLayout filling both dimensions, shows its default
        // progress indicator and starts loading mUrlOper at once.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(webLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(mUrlOper);
        mAgentWeb.getAgentWebSettings().getWebSettings().setSupportZoom(true);//支持缩放
        mAgentWeb.getAgentWebSettings().getWebSettings().setBuiltInZoomControls(true);//显示放大缩小按钮
        mAgentWeb.getAgentWebSettings().getWebSettings().setDisplayZoomControls(false);//隐藏缩放工具栏显示
    }

    /**
     * Fetches the meeting's status for the current user and hands it to setStatus. The loading
     * dialog opened here is closed in onAfter rather than in onSuccess.
     */
    private void loadMeetingInfo() {
        String userId = ToolUser.getUserId();
        // Without this, string concatenation would put the word null into the query for a
        // logged-out user.
        if (userId == null) userId = "";
        showLoadingDialog();
        HttpUtil.get(HttpPath.MEETING_INFO + "userid=" + userId + "&conferenceid=" + id, new ResponseCallBack<MeetingInfo>() {
            @Override
            public void onSuccess(MeetingInfo meetingInfo) {
                // Kept for the click handler, sign and orderPay, which read the status, type,
                // order id and cost from it.
                mMeetingInfo = meetingInfo;
                tvTitle.setText(meetingInfo.getName());
                setStatus(meetingInfo);
            }

            @Override
            public void onAfter(int state) {
                super.onAfter(state);
                dismissLoadingDialog();
            }
        });
    }


    /**
     * Maps the server status to the button text and enabled state. Status 1 means registered: the
     * button is enabled for sign-in during sign time and disabled otherwise. Status 2 waits for
     * payment, 3 and 4 disable the button, and any other value, 0 included, offers registration.
     */
    private void setStatus(MeetingInfo meetingInfo) {
        int status = meetingInfo.getStatus();
        switch (status) {
            default:
                meetingBtn.setText("立即报名");
                meetingBtn.setEnabled(true);
                break;
            case 1:
                if (meetingInfo.isSighTime()) {
                    meetingBtn.setText("签到");
                    meetingBtn.setEnabled(true);
                } else {
                    meetingBtn.setText("报名成功");
                    meetingBtn.setEnabled(false);
                }

                // Only a load right after returning from payment shows the success dialog; the
                // flag is cleared first so later resumes do not show it again.
                if (fromPay) {
                    fromPay = false;
                    showSuccessDialog(meetingInfo.getApplycount());
                }
                break;
            case 2:
                meetingBtn.setText("待支付");
                meetingBtn.setEnabled(true);

                if (mShowUnPaidDialog) {
                    mShowUnPaidDialog = false;
                    // Remaining time arrives in milliseconds and is divided down to seconds; for
                    // example 600000 becomes 600, which the dialog shows as 10:00.
                    showUnPaidDialog(meetingInfo.getName(), Util.format(meetingInfo.getSpacecost()),
                            (int) meetingInfo.getRemainingTime() / 1000);
                }
                break;
            case 3:
                meetingBtn.setText("报名结束");
                meetingBtn.setEnabled(false);
                break;
            case 4:
                meetingBtn.setText("会议结束");
                meetingBtn.setEnabled(false);
                break;
        }
    }

    /**
     * Receives clicks from the bound listeners and tells the views apart by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_share:
                // Sharing waits until the user's info is loaded. This link carries only fid, reid
                // and the meeting id, unlike mUrlOper.
                if (ToolUser.getMyInfo()==null){
                    return;
                }
                String url = HttpPath.PZH_H5_SHARE + "?fid="
                        + ToolUser.getUser().fid
                        + "&reid=" + ToolUser.getUser().memberid
                        + "&conferenceid=" + id;
                // A logged-out user goes to the login screen instead of the share board.
                if (ToolUser.getUserId() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                shareShop(this,url);
                break;
            case R.id.meeting_btn:
                // The login and complete-profile checks run only when the button is enabled.
                if (meetingBtn.isEnabled()) {
                    if (ToolUser.getUserId() == null) {
                        LoginActivity.show(this);
                        return;
                    }
                    // 报名或签到前需要完善信息
                    MyInfo myInfo = GetUserData.get(this).getMyInfo();

                    if (!myInfo.result.isInfoComplete()) {
                        DialogUtils.showModifyInfoDialog(this);
                        return;
                    }
                }

                // Until loadMeetingInfo has stored a result the click does nothing. Statuses
                // without a case below, such as 3 and 4, are ignored.
                if (mMeetingInfo == null) return;
                int status = mMeetingInfo.getStatus();
                switch (status) {
                    case 0://立即报名
                        loadQualification();//联网获取用户资质
                        break;
                    case 1://签到
                        applyPermission();
                        break;
                    case 2://待支付
                        // Opens the unpaid dialog again with a fresh remaining time, whereas
                        // setStatus opens it only once.
                        showUnPaidDialog(mMeetingInfo.getName(), Util.format(mMeetingInfo.getSpacecost()),
                                (int) mMeetingInfo.getRemainingTime() / 1000);
                        break;
                }
                break;
        }
    }

    /**
     * Registers the sign-in with the server and, only after success, opens face detection with the
     * meeting id and type as its argument string. It reads mMeetingInfo for the type, so it needs
     * a loaded meeting.
     */
    private void sign() {
        showLoadingDialog();
        HttpUtil.post(HttpPath.MEETING_CHECK_SIGN + "userid=" + ToolUser.getUserId()
                + "&conferenceid=" + id + "&type=" + mMeetingInfo.getType(), new ResponseCallBack<Void>() {
            @Override
            public void onSuccess(Void result) {
                String s = "conferenceid=" + id + "&type=" + mMeetingInfo.getType();
                FaceDetectExpActivity.show(MeetingWebInfoActivity.this, s);
            }

            @Override
            public void onAfter(int state) {
                super.onAfter(state);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Asks for an inviter's phone number, validates it with ToolValidate and looks up that
     * number's qualification record. Only code 49000 counts as found, and the record's username is
     * passed on as the inviter's name. The loading dialog opened here stays up through
     * loadQualification and apply, which close it on their error or finish paths.
     */
    private void showPhoneDialog() {
        Dialog phoneDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        phoneDialog.setCancelable(true);
        // Back can cancel the dialog, but touching outside it cannot.
        phoneDialog.setCanceledOnTouchOutside(false);
        phoneDialog.setContentView(R.layout.dialog_meeting_phone);
        phoneDialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneDialog.dismiss();
            }
        });
        phoneDialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = ((EditText)phoneDialog.findViewById(R.id.et_phone)).getText().toString();
                if (ToolValidate.isInvalidateMobile(phone, true)) {
                    return;
                }
                showLoadingDialog();
                OkHttpUtils.get().url(HttpPath.JF_USER_QUALIFICATION + "?mobile=" + phone)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ToastUtils.showToast(MeetingWebInfoActivity.this, "请求出错，请稍候再试");
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // Gson parses the whole body into MyMap. Code 49000 continues the
                                // flow; any other code shows the server's message and closes the
                                // loading dialog.
                                MyMap map = new Gson().fromJson(response, MyMap.class);
                                if (map.getCode() == 49000) {
                                    phoneDialog.dismiss();
                                    String username = map.getResult().get("username");
                                    loadQualification(phone, username);
                                } else {
                                    String msg = map.getMsg();
                                    DialogUtils.creatToast(getApplicationContext(), msg);
                                    dismissLoadingDialog();
                                }
                            }
                        });

            }
        });
        phoneDialog.show();
    }

    /**
     * Invited variant: looks up the current user's own qualification by their mobile, then passes
     * it with the inviter's phone and name to the four-argument apply. It opens no loading dialog
     * of its own, but closes the caller's one on every early exit.
     */
    private void loadQualification(final String invitePhone, final String invitName) {
        MyInfo myInfo = ToolUser.getMyInfo();
        // The lookup is keyed by the user's mobile, so missing user info or mobile stops the flow
        // here.
        if (myInfo == null || myInfo.result == null || TextUtils.isEmpty(myInfo.result.mobile)) {
            ToastUtils.showToast(this, "获取用户资质出错");
            dismissLoadingDialog();
            return;
        }

        OkHttpUtils.get().url(HttpPath.JF_USER_QUALIFICATION + "?mobile=" + myInfo.result.mobile)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(MeetingWebInfoActivity.this, "请求出错，请稍候再试");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyMap map = new Gson().fromJson(response, MyMap.class);
                        if (map.getCode() == 49000) {
                            String identifier = map.getResult().get("identifier");
                            String desc = map.getResult().get("desc");
                            apply(invitePhone, invitName, identifier, desc);
                        } else {
                            String msg = map.getMsg();
                            DialogUtils.creatToast(getApplicationContext(), msg);
                            dismissLoadingDialog();
                        }
                    }
                });
    }

    /**
     * Submits the registration with the user's fields, the qualification id and text, and the
     * inviter. A positive space cost leads to the pay dialog, anything else to the success dialog
     * with the applicant's rank. In both cases the meeting is reloaded so the button reflects the
     * new status.
     */
    private void apply(String invitorMobile, String invitor, String qualificationid, String qualification) {
        MyInfo myInfo = ToolUser.getMyInfo();
        HttpUtil.get(HttpPath.MEETING_APPLY + "userid=" + myInfo.result.memberid + "&conferenceid=" + id
                + "&username=" + myInfo.result.realname + "&mobile=" + myInfo.result.mobile + "&qualificationid=" + qualificationid
                + "&qualification=" + qualification + "&invitor=" + invitor + "&invitormobile=" + invitorMobile, new ResponseCallBack<MeetingOrderData>() {
            @Override
            public void onSuccess(MeetingOrderData meetingOrderData) {
                if (meetingOrderData.getSpacecost() > 0) {
                    showOrderPayDialog(meetingOrderData);
                } else {
                    showSuccessDialog(meetingOrderData.getApplycount());
                }

                // Cleared before the reload so that setStatus does not stack the unpaid dialog on
                // top of the pay dialog just shown.
                mShowUnPaidDialog = false;
                loadMeetingInfo();
            }

            @Override
            public void onAfter(int state) {
                super.onAfter(state);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 自己报名
     */
    private void loadQualification() {
        // Unlike the invited variant, this one opens the loading dialog itself, because it starts
        // straight from the button.
        showLoadingDialog();
        MyInfo myInfo = ToolUser.getMyInfo();
        if (myInfo == null || myInfo.result == null || TextUtils.isEmpty(myInfo.result.mobile)) {
            ToastUtils.showToast(this, "获取用户资质出错");
            dismissLoadingDialog();
            return;
        }

        OkHttpUtils.get().url(HttpPath.JF_USER_QUALIFICATION + "?mobile=" + myInfo.result.mobile)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(MeetingWebInfoActivity.this, "请求出错，请稍候再试");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyMap map = new Gson().fromJson(response, MyMap.class);
                        if (map.getCode() == 49000) {
                            String identifier = map.getResult().get("identifier");
                            String desc = map.getResult().get("desc");
                            // Continues to the two-argument apply, which takes the inviter from
                            // stored user data instead of from a dialog.
                            apply(identifier, desc);
                        } else {
                            String msg = map.getMsg();
                            DialogUtils.creatToast(getApplicationContext(), msg);
                            dismissLoadingDialog();
                        }
                    }
                });
    }

    /**
     * 自己报名,有联系人
     */

    private void apply(String qualificationid, String qualification) {
        // Same request and result handling as the four-argument apply, except that no invitor name
        // is sent. The inviter mobile comes from recommendId, read through Global.getUser rather
        // than ToolUser.
        MyInfo myInfo = ToolUser.getMyInfo();
        HttpUtil.get(HttpPath.MEETING_APPLY + "userid=" + myInfo.result.memberid + "&conferenceid=" + id
                + "&username=" + myInfo.result.realname + "&mobile=" + myInfo.result.mobile + "&qualificationid=" + qualificationid
                + "&qualification=" + qualification + "&invitormobile=" + Global.getUser().recommendId, new ResponseCallBack<MeetingOrderData>() {
            @Override
            public void onSuccess(MeetingOrderData meetingOrderData) {
                if (meetingOrderData.getSpacecost() > 0) {
                    showOrderPayDialog(meetingOrderData);
                } else {
                    showSuccessDialog(meetingOrderData.getApplycount());
                }

                mShowUnPaidDialog = false;
                loadMeetingInfo();
            }

            @Override
            public void onAfter(int state) {
                super.onAfter(state);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Cannot be cancelled, so it closes only through its two buttons: one opens the meeting list
     * and finishes this screen, the other just dismisses. A rank of 12 puts 第12位 in the title.
     */
    private void showSuccessDialog(int rank) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_meeting_apply_success);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText("第" + rank + "位");
        dialog.findViewById(R.id.tv_goto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeetingListActivity.show(MeetingWebInfoActivity.this, MeetingListActivity.class);
                dialog.dismiss();
                finish();
            }
        });
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shown right after a paid registration and reuses the success layout with payment texts.
     * Cancelling with back reloads the meeting, while the close icon only dismisses, because
     * dismiss does not fire the cancel listener.
     */
    private void showOrderPayDialog(MeetingOrderData meetingOrderData) {
        final Dialog orderDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        orderDialog.setCancelable(true);
        orderDialog.setCanceledOnTouchOutside(false);
        orderDialog.setContentView(R.layout.dialog_meeting_apply_success);
        ((TextView) orderDialog.findViewById(R.id.dialog_title)).setText("提示");
        ((TextView) orderDialog.findViewById(R.id.tv_text)).setText(
                meetingOrderData.getName() + ",收取场地费" + Util.format(meetingOrderData.getSpacecost()) + "元");
        ((TextView) orderDialog.findViewById(R.id.tv_goto)).setText("(已为你保留订单，请10分钟内完成支付)");
        ((TextView) orderDialog.findViewById(R.id.tv_tip)).setVisibility(View.VISIBLE);
        ImageView close = orderDialog.findViewById(R.id.close);
        close.setVisibility(View.VISIBLE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderDialog.dismiss();
            }
        });
        orderDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                loadMeetingInfo();
            }
        });

        Button confirm = orderDialog.findViewById(R.id.btn_ok);
        confirm.setText("立即前往支付");
        orderDialog.findViewById(R.id.pay_tip).setVisibility(View.VISIBLE);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orderPay sets fromPay before the pay screen opens, so the resume afterwards can
                // show the success dialog.
                orderPay();
                orderDialog.dismiss();

            }
        });
        orderDialog.show();
    }

    /**
     * Seconds left on the unpaid order. showUnPaidDialog sets it and the handler counts it down
     * past zero.
     */
    private int time;

    /**
     * Posts the next tick only when none is pending. Calling showUnPaidDialog again during a
     * countdown therefore keeps one one-second chain instead of doubling its speed.
     */
    private void handlerMsg() {
        if (payRemainingTimeHandler.hasMessages(0)) {
            return;
        }
        payRemainingTimeHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Formats seconds as zero-padded minutes and seconds: 125 gives 02:05 and 600 gives 10:00.
     * Minutes above 99 make the field wider, so 6000 gives 100:00.
     */
    private String formatTime(int seconds) {
        int minute = seconds / 60;
        StringBuffer sb = new StringBuffer();
        if (minute < 10) {
            sb.append("0");
        }
        sb.append(minute);
        sb.append(":");
        int sec = seconds % 60;
        if (sec < 10) {
            sb.append("0");
        }
        sb.append(sec);
        return sb.toString();
    }

    /**
     * Opens the countdown dialog for an unpaid order. The dialog is built once, and later calls
     * only update the fee text and restart the count. A remaining time of zero or less shows a
     * timeout toast and reloads the meeting instead.
     */
    private void showUnPaidDialog(String name, String format, int remainingTime) {
        time = remainingTime;//秒为单位
        if (time <= 0) {
            ToastUtil.showLong("订单支付已超时，请重新报名！");
            loadMeetingInfo();
            return;
        }
        if (mUnPaidDialog == null) {
            mUnPaidDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            mUnPaidDialog.setCancelable(true);
            mUnPaidDialog.setCanceledOnTouchOutside(false);
            mUnPaidDialog.setContentView(R.layout.dialog_meeting_apply_success);
            ((TextView) mUnPaidDialog.findViewById(R.id.dialog_title)).setText("提示");
            ((TextView) mUnPaidDialog.findViewById(R.id.tv_goto)).setText("");
            Button button = mUnPaidDialog.findViewById(R.id.btn_ok);
            button.setText("立即前往支付");
            mUnPaidDialog.findViewById(R.id.pay_tip).setVisibility(View.VISIBLE);
            ImageView close = mUnPaidDialog.findViewById(R.id.close);
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mUnPaidDialog.dismiss();
                }
            });

            // Closing this dialog does not stop the countdown: ticks keep updating its text and
            // reload the meeting once time drops below zero.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderPay();
                    mUnPaidDialog.dismiss();
                }
            });
        }
        ((TextView) mUnPaidDialog.findViewById(R.id.tv_text)).setText(name + ",收取场地费" + format + "元");
        // Starts the countdown before showing the dialog, so the first update comes one second
        // after it appears.
        handlerMsg();
        mUnPaidDialog.show();
    }

    /**
     * Opens the pay screen for the loaded order id and cost, so it needs mMeetingInfo. fromPay is
     * set first so the following resume checks for success.
     */
    private void orderPay() {
        fromPay = true;
        PayNormolActivity2.showPayByMeetingOrder(this,
                mMeetingInfo.getOrderid(), "第一时间", "", mMeetingInfo.getSpacecost());
    }

    /**
     * The web view handles keys first, for example back steps through its page history, and the
     * activity handles only what it declines.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // initView may already have called finish() for a missing id. In that case the web view
        // resume and the meeting's status are skipped.
        if (isFinishing()) return;
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
        // Reloading on every resume refreshes the button after returning from payment, face
        // detection or settings. It is also the path by which fromPay shows the success dialog.
        loadMeetingInfo();
    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        // Removing a pending tick keeps the handler from touching the dialog after the activity is
        // gone.
        if (payRemainingTimeHandler != null && payRemainingTimeHandler.hasMessages(0)) {
            payRemainingTimeHandler.removeMessages(0);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // back returns false when the web view has no earlier page, and only then does the screen
        // close.
        if (!mAgentWeb.back()) {
            finish();
        }
    }

    /**
     * Both starters put the id and url extras. The four-argument one also passes the title shown
     * before the meeting loads.
     */
    public static void show(Activity context, String id, String url) {
        Intent intent = new Intent(context, MeetingWebInfoActivity.class);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_URL, url);
        show(context, intent);
    }

    public static void show(Activity context, String id, String url, String name) {
        Intent intent = new Intent(context, MeetingWebInfoActivity.class);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_NAME, name);
        show(context, intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_meeting_webinfo;
    }


    public void shareShop(Activity activity, String mUrl) {
        share(activity, mUrl);
    }


    /**
     * Stores the link in mMUrl for the board callback, then opens a share board with three
     * platforms plus a custom copy-link button; the callback matches that button by its keyword.
     */
    public void share(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showLong("分享url地址不能为空");
            return;
        }
        mMUrl = url;
        new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .addButton("复制链接", "umeng_sharebutton_custom", "lianjie", "info_icon_1")
                .setShareboardclickCallback(shareBoardlistener)
                .open();
    }

    private String mMUrl;
    /**
     * The board passes a null SHARE_MEDIA for the custom button, so that case copies mMUrl to the
     * clipboard as a raw URI. A real platform instead receives a web card titled with the current
     * page title and a fixed description.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            if (share_media == null) {
                if (snsPlatform.mKeyword.equals("umeng_sharebutton_custom")) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 定义一个剪贴内容
                    ClipData clipData = ClipData.newRawUri("Label", Uri.parse(mMUrl));
                    // 放置在剪贴板中
                    cmb.setPrimaryClip(clipData);
                    ToastUtil.showLong("链接已复制成功");
                }

            } else {
                UMWeb web = new UMWeb(mMUrl);
                web.setTitle(tvTitle.getText().toString());
                web.setDescription("在2018年第十五届中国科学家论坛开幕式上，[物物地图] 作为物联网行业产学研重点科研创新项目进行展示并正式启动!");
                new ShareAction(MeetingWebInfoActivity.this).setPlatform(share_media)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
            }
        }
    };


    /**
     * onResult calls Api.addUserNum with 8 and the meeting id after every successful share,
     * whichever platform was used.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (share_media.toString().equals("WEIXIN")) {
            } else if (share_media.toString().equals("WEIXIN_CIRCLE")) {
            }


            Api.addUserNum(8, id, new JfObserver<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.d(TAG, "onSuccess: 次数添加成功"+result);
                    ToastUtils.showToast("成功增加抽奖次数！");
                }
            });

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.showLong("分享失败！");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.showLong("分享已取消！");
        }
    };

    /**
     * Forwards every result to UMShareAPI so the share SDK receives the results of the screens it
     * started.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Offers to open this app's page in system settings, started with request code 2, so the
     * camera can be enabled after a refusal.
     */
    private void perMissions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否去设置开启手机摄像头权限");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 2);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Camera permission gates sign-in because the next screen is face detection. Granting runs
     * sign, and a denial only shows a toast.
     */
    private void applyPermission() {
        PermissionUtil.checkAndRequestPermissions(this, new String[]{Manifest.permission.CAMERA}, new PermissionUtil.PermissionCallbacks() {
            @Override
            public void onPermissionsGranted() {
                sign();
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
                Toast.makeText(MeetingWebInfoActivity.this, "权限被拒绝无法使用", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Handles only request code 1 whose first permission is the camera. A grant runs sign, and a
     * refusal offers the settings dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult: requestCode:" + requestCode);
        if (requestCode == 1 && permissions.length > 0 && grantResults.length > 0) {
            if (permissions[0].equals(Manifest.permission.CAMERA)) {
                //相机权限。
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //同意权限做一些事情。
                    sign();
                } else {
                    perMissions();
                }
            }
        }
    }
}
