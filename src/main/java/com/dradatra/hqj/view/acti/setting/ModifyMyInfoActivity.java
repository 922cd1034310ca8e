/*
 * Lets the signed-in user edit their real name and ID number and submit them to the server.
 * ButterKnife binds the views, and initData seeds them from Global.getUser() while a shared
 * TextWatcher keeps the submit button enabled only for valid input. On a successful submit the
 * activity refreshes the stored user from the server, may request an award, and shows a result
 * dialog. onViewClicked is the single entry point for all three bound click listeners.
 */
package com.dradatra.hqj.view.acti.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.MApplication;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.base.BaseActivity;
import com.dradatra.hqj.model.MyMap;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.view.acti.bdface.FaceLivenessExpActivity;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.custom.ClearEditText;
import com.dradatra.hqj.view.custom.LoadingDialog;
import com.dradatra.hqj.view.fragment.page.user.been.MyInfo;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ModifyMyInfoActivity extends BaseActivity {

    /**
     * These fields are assigned by the generated ViewBinder and are null until binding runs.
     */
    ClearEditText etName;
    ClearEditText etIdNumber;
    ImageView ivFace;
    TextView btnSubmit;
    TextView tvPhone;

    /**
     * Created in initView and shown only while the submit request is in flight.
     */
    private LoadingDialog progressDialog;

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        setContentView(R.layout.activity_modify_myinfo);
        progressDialog = new LoadingDialog(this, "数据提交中...");
    }

    @Override
    public void initData() {
        super.initData();
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                check(etName.getText().toString(), etIdNumber.getText().toString());
            }
        };
        // The same watcher serves both fields, so editing either one rechecks both values
        // together.
        etName.addTextChangedListener(textWatcher);
        etIdNumber.addTextChangedListener(textWatcher);

        // The listeners are attached before these setText calls so that check runs on the loaded
        // values and the button starts in the right state.
        etName.setText(Global.getUser().realname);
        etIdNumber.setText(Global.getUser().identitynum);
        // Mask the middle four digits of the phone number
        tvPhone.setText(Global.getUser().mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so the image follows the current Global user's face URL,
        // including after returning from the screen opened by the iv_face click.
        if (!TextUtils.isEmpty(Global.getUser().face))
            Picasso.get().load(Global.getUser().face).into(ivFace);
    }

    // Submit is enabled only with a name and an 18-character ID number
    private void check(String name, String idNumber) {
        // Length counts characters, not digits, so 18 characters of any kind pass; 17 or 19
        // disable the button.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idNumber) ||
                idNumber.length() != 18) {
            btnSubmit.setEnabled(false);
            btnSubmit.setBackgroundResource(R.drawable.shape_btn_disable);
        } else {
            btnSubmit.setEnabled(true);
            btnSubmit.setBackgroundResource(R.drawable.order_bg_round_red);
        }
    }

    /**
     * Ids other than the three bound ones are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_face:
                FaceLivenessExpActivity.show(this, false);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    /**
     * Requires one or more characters, each in U+4E00 to U+9FA5, so an empty string or one
     * containing a Latin letter or a space returns false.
     */
    static boolean chineseName(String c) {
        return c.matches("[\u4e00-\u9fa5]+");
    }

    private void submit() {
        String name = etName.getText().toString();
        String idnumber = etIdNumber.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showLong("请输入您的姓名");
            return;
        }
        if (TextUtils.isEmpty(idnumber)) {
            ToastUtil.showLong("请输入您的身份证号");
            return;
        }
        // The same rules as check are repeated here, each reported with its own toast.
        if (idnumber.length() != 18) {
            ToastUtil.showLong("请输入正确的身份证号");
            return;
        }
        // The name is percent-encoded and the ID is upper-cased before encoding, so an ID ending
        // in a lowercase "x" is sent with "X".
        String url = HttpPath.JF_MODIFY_INFO +
                "?hash=" + ToolUser.getHash() +
                "&memberid=" + ToolUser.getUserId() +
                "&name=" + Uri.encode(name) +
                "&idcard=" + Uri.encode(idnumber.toUpperCase());
        progressDialog.show();
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressDialog.dismiss();
                        ToastUtil.showLong("修改资料失败，请稍后重试");
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Dismissing first, before parsing, keeps the dialog from staying up
                            // when the response fails to parse and the catch block runs.
                            progressDialog.dismiss();
                            MyMap data = new Gson().fromJson(response, MyMap.class);
                            // 49000 is the only code treated as success; any other code shows the
                            // server's message instead.
                            if (data.getCode() == 49000) {
                                loadUserInfo();
                                addAward();
                                ToastUtils.dialog_ok(ModifyMyInfoActivity.this, "操作结果", "修改成功");
                            } else {
                                ToastUtil.showLong(data.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtil.showLong("修改资料失败，请稍后重试");
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void loadUserInfo() {
        // On code 49000 the parsed result replaces the global user, so onResume and other screens
        // see the new data.
        OkHttpUtils.post().url(HttpPath.JF_MEMBER_INFO + "?memberid=" + ToolUser.getUserId() + "&hash=" + ToolUser.getHash()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    MyInfo myInfo = new Gson().fromJson(response, MyInfo.class);
                    if (myInfo.getCode() == 49000) {
                        Global.setUser(myInfo.result);
                        // The raw response is also cached under the key "MyInfo", not the parsed
                        // object.
                        MApplication.getAcache().put("MyInfo", response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void addAward() {
        // Returns at once for any user whose typeid is not 15.
        if (Global.getUser().typeid != 15)
            return;
        String url = HttpPath.JF_ADD_AWARD +
                "?hash=" + ToolUser.getHash() +
                "&mobile=" + Global.getUser().mobile;
        // Both callbacks are empty, so the outcome of this request has no effect on the screen.
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
    }

    /**
     * Starts the activity with an Intent that carries no extras, since all its data comes from
     * Global.getUser().
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, ModifyMyInfoActivity.class));
    }
}
