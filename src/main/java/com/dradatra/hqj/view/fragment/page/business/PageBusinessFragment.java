/*
 * Hosts a two-page ViewPager, map and list, that a radio group switches between, and passes
 * visibility on to whichever page is showing. onCreateView inflates the layout and binds the view
 * fields before initView, because initView reads mViewpager and mRadiogroup.
 */
package com.dradatra.hqj.view.fragment.page.business;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dradatra.R;
import com.dradatra.hqj.view.fragment.page.business.adapter.PageAdapter;

public class PageBusinessFragment extends Fragment {
    RadioButton mRbtnMap;
    RadioButton mRbtnList;
    RadioGroup mRadiogroup;
    ViewPager mViewpager;
    private View view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_page_business, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The child fragment manager keeps the page fragments nested in this fragment's lifecycle.
        PageAdapter adapter = new PageAdapter(getChildFragmentManager(), getActivity());
        mViewpager.setAdapter(adapter);
        mRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The ids follow PageAdapter's order, with list as page 1 and map as page 0;
                // passing false jumps to the page without a scroll animation.
                switch (checkedId) {
                    case R.id.rbtn_list:
                        //列表页
                        mViewpager.setCurrentItem(1, false);
                        break;
                    case R.id.rbtn_map:
                        //地图页
                        mViewpager.setCurrentItem(0, false);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * This can run before onCreateView or after onDestroyView, when mViewpager is null, so the
     * current page is told it is visible only while the pager exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mViewpager != null) {
                ((PageAdapter) mViewpager.getAdapter()).getItem(mViewpager.getCurrentItem()).setUserVisibleHint(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
