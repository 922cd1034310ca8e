/*
 * Base for fragments that put off loading their data: lazyLoad fires from whichever comes last,
 * the view being created or the visibility hint turning true. The isInit and isLoad flags gate
 * this, and onDestroyView clears them so a rebuilt view loads again.
 */
package com.dradatra.hqj.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment that inflates setContentView(), binds it, runs init() (empty unless overridden), and
 * runs lazyLoad() once, the first time it is visible to the user.
 */
public abstract class LazyLoadFragment extends Fragment {
    protected boolean isInit = false;
    protected boolean isLoad = false;
    protected View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(setContentView(), container, false);
        ButterKnife.bind(this, view);
        init();
        isInit = true;
        isCanLoadData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists; isInit makes that call do nothing until
        // onCreateView has run.
        isCanLoadData();
    }

    private void isCanLoadData() {
        if (isInit && !isLoad && getUserVisibleHint()) {
            isLoad = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        isInit = false;
        isLoad = false;
    }

    protected abstract int setContentView();

    protected void init() {
    }

    protected abstract void lazyLoad();
}
