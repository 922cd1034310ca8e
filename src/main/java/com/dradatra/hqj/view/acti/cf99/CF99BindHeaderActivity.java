/*
 * Binds the current user to a group leader found by phone number. submit checks the typed number,
 * shows a loading dialog and looks the user up. It calls the bind request with that user's id only
 * when the first match has a non-zero group type, and closes the screen on success. Each request's
 * observer dismisses the dialog in onComplete.
 */
package com.dradatra.hqj.view.acti.cf99;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.cf99.CF99CommonObserver;
import com.dradatra.hqj.tool.ToolActivityAnim;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.cf99.bean.CF99UserBean;
import com.dradatra.hqj.view.custom.ClearEditText;

import java.util.List;

public class CF99BindHeaderActivity extends KBaseActivity {


    ClearEditText editPhone;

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

    private void submit() {
        String phone = editPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showLong("手机号不能为空！");
            return;
        }
        // Only the length and the first character are checked: "13800000000" passes, while ten
        // digits or a leading "2" are rejected.
        if (phone.length() != 11 || !phone.startsWith("1")) {
            ToastUtil.showLong("请输入正确的手机号");
            return;
        }
        showLoadingDialog();
        Api.selectUserByMobile(phone, new CF99CommonObserver<List<CF99UserBean>>() {
            @Override
            public void onSuccess(List<CF99UserBean> data) {
                // An empty or null result shows the same message as a first match whose group type
                // is 0.
                if (data == null || data.size() == 0) {
                    ToastUtil.showLong("该用户不是团长！");
                    return;
                }
                // Only the first entry is inspected, even when several users share the number.
                if (data.get(0).getGroupType() == 0) {
                    ToastUtil.showLong("该用户不是团长！");
                    return;
                }
                Api.bindHeader(data.get(0).getUserId(), new CF99CommonObserver<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        ToastUtil.showLong("绑定成功！");
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoadingDialog();
                    }
                });
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.cf99_activity_bind_header;
    }

    /**
     * Nothing is set up here; the phone field comes from the generated binder.
     */
    @Override
    public void initView() {

    }

    public static void show(Context context) {
        Intent intent = new Intent(context, CF99BindHeaderActivity.class);
        context.startActivity(intent);
        // The transition animation plays only when the caller is an Activity.
        if (context instanceof Activity) {
            ToolActivityAnim.startAnim((Activity) context);
        }
    }
}
