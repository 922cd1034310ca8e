/*
 * One tab of paged take-delivery orders for a single shop and state. newInstance stores the state
 * and shop item in the arguments. lazyLoad reads them back, creates the list adapter and starts a
 * refresh, after which the paging layout calls onLoad for each page. Each loaded page feeds the
 * list and also sends the shop's three amounts to the host activity through the listener taken in
 * onAttach.
 */
package com.dradatra.hqj.view.acti.takedelivery;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.CommonObserver;
import com.dradatra.hqj.base.LazyLoadFragment;
import com.dradatra.hqj.util.recycleview.RecycleViewPageLayout;

/**
 * Use the {@link TakeDeliveryOrderListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TakeDeliveryOrderListFragment extends LazyLoadFragment implements RecycleViewPageLayout.OnPageLoadListener, BaseQuickAdapter.OnItemClickListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    private String type;
    private TakeDeliveryInfoItem takeDeliveryInfoItem;
    private static final String TAG = "TDOrderListFragment";

    private TakeDeliveryOrderAdapter mAdapter;

    RecycleViewPageLayout pageLayout;

    private OnUpdateListener onUpdateListener;

    /**
     * The host context must implement OnUpdateListener; otherwise attaching fails with a
     * ClassCastException naming the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d(TAG, "onAttach: context");
        //获取绑定的Activity
        try {
            onUpdateListener = (OnUpdateListener) context;

        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnUpdateListener");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        Log.d(TAG, "onAttach: activity");
        //如果当前API版本大于 23 则不走此方法
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            return;
        }
        //获取绑定的Activity
        try {
            onUpdateListener = (OnUpdateListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnUpdateListener");
        }
    }


    public TakeDeliveryOrderListFragment() {
        // Required empty public constructor
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_take_delivery_order_list;
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment TakeDeliveryOrderListFragment.
     */
    public static TakeDeliveryOrderListFragment newInstance(String type, TakeDeliveryInfoItem infoItem, OnUpdateListener updateListener) {
        // Only type and infoItem go into the arguments, so they survive fragment recreation;
        // updateListener is not stored, and the listener actually used comes from onAttach.
        TakeDeliveryOrderListFragment fragment = new TakeDeliveryOrderListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, type);
        args.putSerializable(ARG_PARAM2, infoItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // Without arguments, type and takeDeliveryInfoItem stay null and onLoad would call
        // getShopid on null, so the fragment must be created through newInstance.
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);

            takeDeliveryInfoItem = (TakeDeliveryInfoItem) getArguments().getSerializable(ARG_PARAM2);
        }
        // The adapter's callback ignores the three-amount form; the no-argument form refreshes
        // this list, which lets the adapter ask for a reload.
        mAdapter = new TakeDeliveryOrderAdapter(getActivity(), type, new OnUpdateListener() {
            @Override
            public void OnUpdate(String total, String thawd, String availabl) {

            }

            @Override
            public void OnUpdate() {
                pageLayout.onRefresh();
            }
        });

        pageLayout.setAdapter(1, mAdapter, this, true);
        mAdapter.setEmptyView(R.layout.layout_empty_view);
        pageLayout.onRefresh();
        //给adapter的item设置点击事件
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onLoad(final int page, boolean refresh) {//refresh为刷新标志
        // Requests the given page for this shop and state; on success the amounts are turned into
        // strings by concatenation before going to the activity, the page's rows and last-page
        // flag go to the layout, and onComplete is passed on to the layout's complete().
        Api.takeDeliveryOrderList(takeDeliveryInfoItem.getShopid(), type, page, new CommonObserver<TakeDeliveryOrderList>() {
            @Override
            public void onSuccess(TakeDeliveryOrderList itemBase) {
                onUpdateListener.OnUpdate(itemBase.totalprice + "", itemBase.thawedprice + "", itemBase.availableprice + "");
                pageLayout.setLoadData(page, itemBase.isLastPage, itemBase.list);
            }

            @Override
            public void onComplete() {
                pageLayout.complete();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TakeDeliveryOrderItem item = mAdapter.getItem(position);
        // Only type "1", the activity's STATE_GET, opens the detail screen; rows in the other tab
        // do nothing when tapped.
        if ("1".equals(type)) {
            TakeDeliveryDetailActivity.show(getActivity(), takeDeliveryInfoItem, item);
        }
    }


}
