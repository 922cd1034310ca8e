/*
 * Subclasses supply a layout id and initView. onCreate sets the layout and binds the views with
 * ButterKnife, and only then calls initView, so bound fields are ready there. mLoadingDialog holds
 * at most one LoadingDialog, which is cleared on destroy.
 */
package com.dradatra.hqj.view.acti.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dradatra.hqj.view.custom.LoadingDialog;

import butterknife.ButterKnife;

/**
 * 基础Activity：设置布局、绑定控件、调用initView，并提供共用的加载对话框和启动方法
 */
public abstract class KBaseActivity extends AppCompatActivity {
    private LoadingDialog mLoadingDialog;

    public abstract int getContentViewId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so that no dialog stays attached to the
        // finishing window.
        dismissLoadingDialog();
        super.onDestroy();
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中，请稍候...");
    }

    public void showLoadingDialog(String msg) {
        // Closing any earlier dialog first keeps at most one on screen and leaves none without a
        // reference.
        dismissLoadingDialog();
        mLoadingDialog = new LoadingDialog(this, msg);
        mLoadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
    }

    public static void show(Context context, Class<?> cls) {
        show(context, new Intent(context, cls));
    }

    public static void show(Context context, Intent intent) {
        // Starting an activity from a context that is not an activity, such as the application,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
