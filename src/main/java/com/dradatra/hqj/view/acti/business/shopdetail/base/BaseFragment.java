/*
 * Inflates getLayoutId without attaching it to the container, binds ButterKnife to that view, then
 * calls afterCreate, so bound fields are set before afterCreate runs.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * MVP基础Fragment：加载getLayoutId()的布局、绑定控件，然后调用afterCreate；onRefresh供下拉刷新的子类覆盖
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();

    protected abstract void afterCreate(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // afterCreate runs before the view is returned, so getView() is still null inside it; use
        // the bound fields instead.
        afterCreate(savedInstanceState);
        return view;
    }

    public void onRefresh() {
    }
}
