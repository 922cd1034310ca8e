/*
 * Transfers a value amount to another user, protected by an SMS code sent to the signed-in user's
 * own phone. The steps run in a fixed order. submit validates the recipient number and the amount,
 * and sendMobileSMS sends the code. showEditDialog collects the code and checkCode verifies it.
 * submitCZ then performs the transfer, shows a toast and closes the screen. The loading dialog is
 * shown before the SMS and again before the check, and it is kept up through the transfer. It is
 * dismissed on check failure or error, or when the transfer completes.
 */
package com.dradatra.hqj.view.acti.cf99;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.cf99.CF99CommonObserver;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.tool.ToolActivityAnim;
import com.dradatra.hqj.util.Utils;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.custom.ClearEditText;
import com.netease.nim.uikit.common.ui.dialog.EasyEditDialog;

/**
 * 转出创值
 */
public class CF99SendCZActivity extends KBaseActivity {

    /**
     * Package-private so that CF99SendCZActivity$$ViewBinder can assign them. They are null until
     * binding has run.
     */
    TextView tvPhoneTips;
    ClearEditText editPhone;
    TextView tvNumTips;
    ClearEditText editNum;

    @Override
    public int getContentViewId() {
        return R.layout.cf99_activity_send_cz;
    }

    @Override
    public void initView() {
        Utils.setEditDecimalLength(editNum, 4);
    }


    /**
     * Reached through the binder for iv_back and tv_submit only.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submitCZ() {
        // Recipient and amount are read from the edit fields again at this point, not taken from
        // the values checked in submit.
        Api.userTransferCreation(editPhone.getText().toString(), editNum.getText().toString(), new CF99CommonObserver<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                ToastUtil.showLong("创值转出成功！");
                finish();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Closes the loading dialog that checkCode opened and left showing after a
                // successful check.
                dismissLoadingDialog();
            }
        });
    }

    /**
     * On success the loading dialog is deliberately left open so that it covers the transfer in
     * submitCZ. Only onFail and onError close it here.
     */
    private void checkCode(String phone, String code) {
        showLoadingDialog();
        Api.checkCode(phone, code, new CF99CommonObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                submitCZ();
            }

            @Override
            public void onFail(int code, String msg) {
                dismissLoadingDialog();
                super.onFail(code, msg);
            }

            @Override
            public void onError(String errorMsg) {
                dismissLoadingDialog();
                super.onError(errorMsg);
            }
        });
    }

    private void showEditDialog(String phone) {

        EasyEditDialog dialog = new EasyEditDialog(this);
        dialog.setTitle("请输入验证码");
        // The regex masks the middle four of eleven digits, for example "13812345678" is shown as
        // "138****5678".
        dialog.setMessage("验证码已发送至手机：" + phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER);
        dialog.addPositiveButtonListener(view -> {
            String code = dialog.getEditMessage();
            // An empty code shows a toast and returns without starting verification.
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast("请输入验证码");
                return;
            }
            checkCode(phone, code);
        });
        dialog.addNegativeButtonListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    private void sendMobileSMS() {
        // The code goes to the signed-in user's own number, not to the recipient typed in
        // editPhone.
        String phone = Global.getUser().mobile;
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("当前用户手机号为空！");
            return;
        }
        // Only the length is checked here. A number that is not exactly 11 characters gets the
        // incorrect-number toast and no SMS is sent.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            showLoadingDialog();
            Api.sendCfSMS(phone, 3, new CF99CommonObserver<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    showEditDialog(phone);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    dismissLoadingDialog();
                }
            });
        } else {
            ToastUtils.showToast("当前用户手机号不正确！");
        }
    }

    private void submit() {
        String phone = editPhone.getText().toString();
        String ggqValue = editNum.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showLong("手机号不能为空！");
            return;
        }
        // The recipient must be 11 characters and start with "1". For example "13800000000" passes
        // and "23800000000" is rejected.
        if (phone.length() == 11 && phone.startsWith("1")) {
            if (TextUtils.isEmpty(ggqValue)) {
                ToastUtil.showLong("创值数量不能为空！");
                return;
            }
            double sum = Double.parseDouble(ggqValue);
            // Text such as "0.0000" parses to 0 and is rejected before any SMS is sent.
            if (sum == 0d) {
                ToastUtil.showLong("创值数量不能为0！");
                return;
            }
            sendMobileSMS();
        } else {
            ToastUtil.showLong("请输入正确的手机号");
        }
    }

    /**
     * The transition animation is started only when the caller is an Activity. Other contexts just
     * start the screen.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, CF99SendCZActivity.class);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ToolActivityAnim.startAnim((Activity) context);
        }
    }
}
