/*
 * Fixes the onCreate order for subclasses: content view from getLayoutId, then ButterKnife
 * binding, then afterCreate, so bound views are ready inside afterCreate.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * MVP基础Activity：设置getLayoutId()的布局、绑定控件，然后调用afterCreate
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getLayoutId();

    protected abstract void afterCreate(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        afterCreate(savedInstanceState);
    }
}
