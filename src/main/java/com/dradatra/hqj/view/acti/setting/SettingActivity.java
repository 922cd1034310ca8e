/*
 * Shows the settings screen and routes its taps. onCreate binds the views through ButterKnife,
 * then fills the version label from the package's versionName and sets the title. Every tap lands
 * in onClick, which finishes the screen, opens another activity, opens a web page through
 * JSWebActivity, or shows the exit dialog. Confirming that dialog deletes a stored avatar file,
 * clears PersonalActivity.select, logs out and finishes. A RESULT_OK from the safe-center screen,
 * which is started with request code 1, also finishes this screen.
 */
package com.dradatra.hqj.view.acti.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.base.BaseActivity;
import com.dradatra.hqj.tool.ToolActivityAnim;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.login.LoginActivity;
import com.dradatra.hqj.view.acti.pay.personal.PersonalActivity;
import com.dradatra.hqj.view.acti.safeCenter.SafeCenterActivity;
import com.dradatra.hqj.view.acti.setting.pwd.PwdForgetTradeActivity;
import com.dradatra.hqj.view.acti.setting.pwd.SettingLPwdNodifyctivity;
import com.dradatra.hqj.view.acti.setting.pwd.SettingTPwdNodifyActivity;

import java.io.File;

public class SettingActivity extends BaseActivity {
    /**
     * Set by the ViewBinder during ButterKnife.bind and set back to null by its unbind, so it is
     * only usable between the two.
     */
    TextView tvSettingVersion;
    TextView tvTitle;

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // The layout must contain every id the ViewBinder requires, or bind throws.
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The TextView fields stay null until this call, so both setText lines below depend on it
        // coming first and on the content view already being set.
        ButterKnife.bind(this);
        // If getVersion fails and returns null, string concatenation makes the label end in
        // "Vnull".
        tvSettingVersion.setText("当前版本号 V" + getVersion());
        tvTitle.setText("设置");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                ToolActivityAnim.startAnim(this);
                break;
            case R.id.rl_zhxx:
                startActivity(new Intent(this, SettingMyInfoActivity.class));
                break;
            case R.id.rl_login_password:
                startActivity(new Intent(this, SettingLPwdNodifyctivity.class));
                break;
            case R.id.rl_trade_password:
                // A value of 0 opens PwdForgetTradeActivity, and any other value, for example 1,
                // opens the modify screen; Global.getUser() must not be null here, or the click
                // throws.
                if (Global.getUser().tradePassSet == 0) {
                    startActivity(new Intent(this, PwdForgetTradeActivity.class));
                } else {
                    startActivity(new Intent(this, SettingTPwdNodifyActivity.class));
                }
                break;
            case R.id.my_information:
            case R.id.rl_my:
                startActivity(new Intent(this, PersonalActivity.class));
                break;
            case R.id.rl_service:
                // The relative path is appended with no separator, so any slash between the two
                // parts must come from the HttpPath constant.
                JSWebActivity.show(this, HttpPath.WUWUDITU_PATH + ("system/tongzhi.action"));
                break;
            case R.id.rl_help:
                JSWebActivity.show(this, "帮助指南", HttpPath.JF_H5 + ("helpPage"));
                break;
            case R.id.rl_pricacy:
                JSWebActivity.show(this, "隐私政策", HttpPath.WELCOME_PRICACY_H5);
                break;
            case R.id.rl_about:
                JSWebActivity.show(this, HttpPath.WUWUDITU_PATH + ("system/about.action"));
                break;
            case R.id.rl_quite:
                createDialog();
                break;
            case R.id.rl_info_version:
                JSWebActivity.show(this, "版本", HttpPath.VEREION_PATH + ("app/versions.html?type=1&mobile=Android"));
                break;
            case R.id.rl_safe_center:
                // Request code 1 is matched in onActivityResult.
                startActivityForResult(new Intent(this, SafeCenterActivity.class), 1);
                break;
            case R.id.rl_recommend:
                startActivity(new Intent(this, SettingRecommendActivity.class));
                break;
        }
    }

    /***
     * 获取当前版本号
     */
    private String getVersion() {
        // Returns this package's versionName; on NameNotFoundException the stack trace is printed
        // and the initial null is returned.
        String version = null;
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * The negative button carries "确定" and performs the logout, while the positive button carries
     * "取消" and only closes the dialog.
     */
    public void createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否退出系统");
        builder.setNegativeButton("确定", (dialog1, which) -> {
            /***
             * 退出之前删除头像文件
             */
            File file = new File("/sdcard/wuwuditu_head.jpg");
            // The existence check skips the delete when no avatar file is present; the order then
            // is file, select flag, logout, finish.
            if (file.exists()) {
                file.delete();
            }
            PersonalActivity.select = false;
            // The logout runs before finish, so this activity is still alive as the context passed
            // to it.
            LoginActivity.logout(SettingActivity.this, true);
            finish();
        });
        builder.setPositiveButton("取消", (dialog12, which) -> {
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions are needed: a non-OK result from SafeCenterActivity, or a result for any
        // other request code, leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == 1) {
            finish();
        }
    }
}
