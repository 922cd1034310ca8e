/*
 * Shows a shop's hotel goods as a list with a date header, and opens detail or order screens from
 * its rows. The presenter delivers goods in groups. When the first group has items, setGoodsInfo
 * builds the adapter and then the header, because the header is added to that adapter. Only the
 * first group feeds rows and clicks. The stay dates and night count start at today to tomorrow
 * with one night, are replaced by Timer events from RxBus, and are passed to every screen opened
 * from a row. Whether the shop accepts bookings is asked on the first order tap and cached in
 * canPay.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dradatra.R;
import com.dradatra.hqj.view.acti.business.ShopPayState;
import com.dradatra.hqj.view.acti.business.goodsdetail.GoodsDetailActivity;
import com.dradatra.hqj.view.acti.business.goodsdetail.HotelOrderSubmitActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.base.BaseFragment;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.DateTimeSelectActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.adapter.HotelGoodListListAdapter;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.GoodsListBean;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.ShopInfo;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.contract.GoodsListContact;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.presenter.GoodsListFragmentPresenter;
import com.dradatra.hqj.view.acti.business.shopdetail.rxbus.RxBus;
import com.dradatra.hqj.view.acti.business.shopdetail.rxbus.event.Timer;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.TimeUtils;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.RecycleViewDivider;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.custom.LoadingDialog;

import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HotelGoodsListFragment extends BaseFragment implements GoodsListContact.GoodsListView {
    LinearLayout llContent;
    TextView btnRefresh;
    RelativeLayout rlNodata;
    RecyclerView rvGoodlist;
    private ShopInfo mShopInfo;
    private HotelGoodListListAdapter adapter;
    private GoodsListFragmentPresenter mPresenter = new GoodsListFragmentPresenter(this);
    private String mShopId;
    private int type;
    private String startTime = TimeUtils.getCurrentMonth() + "月" + TimeUtils.getCurrentDay() + "日";
    private String stopTime = TimeUtils.getTomoData(TimeUtils.getCurrentMonth(),TimeUtils.getCurrentDay());
    private String startWeek = TimeUtils.getCurrentWeek();
    private String endWeek = TimeUtils.getTomoWeek(TimeUtils.getCurrentWeek());
    /**
     * Number of nights between the two dates: one for the default today-to-tomorrow stay, later
     * taken from Timer events.
     */
    private int countNight = 1;
    /**
     * Goods groups from the last load, one list per GoodsListBean; only index 0 is displayed.
     */
    private List<List<GoodsListBean.ValueBean>> mGoodsList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * Booking state of the shop, -1 until ShopPayState answers. A cached 1 opens the order form, 0
     * shows a toast, and any other value asks ShopPayState again.
     */
    private int canPay = -1;
    private OnItemClickListener mItemTouchListener;
    private Disposable mTimerDisposable;
    /**
     * Stores type under the key yx_type, which afterCreate reads back.
     */
    public static HotelGoodsListFragment getInstance(int type) {
        Bundle args = new Bundle();
        HotelGoodsListFragment fragment = new HotelGoodsListFragment();
        args.putInt("yx_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hotel_goods_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Falls back to 0 when the fragment was created without the argument.
        type = getArguments().getInt("yx_type", 0);
        loadingDialog = new LoadingDialog(getActivity(), "数据加载中...");
        rvGoodlist.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvGoodlist.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
        // Loads with the current mShopId, which only setShopInfo assigns.
        mPresenter.setGoodsInfo(mShopId, type);
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog shown here is closed by showLoadSuccess.
                loadingDialog.show();
                mPresenter.setGoodsInfo(mShopId, type);
            }
        });
    }

    //商品信息
    @Override
    public void setGoodsInfo(List<GoodsListBean> list) {
        // Results can arrive after the host activity is gone or finishing; the load is then
        // ignored and no views are touched.
        if (getActivity() == null||getActivity().isFinishing()) {
            return;
        }
        // Groups from the previous load are replaced, so index 0 is the first group of this load.
        mGoodsList.clear();
        for (int i = 0; i < list.size(); i++) {
            mGoodsList.add(list.get(i).getValue());
        }
        // Content is shown only when the first group has at least one item. An empty result or an
        // empty first group shows the no-data panel, even if later groups have items.
        if (mGoodsList.size()>0&&mGoodsList.get(0).size()>0){
            llContent.setVisibility(View.VISIBLE);
            rlNodata.setVisibility(View.GONE);
            // initAdapter must run before addHeadView, which adds the header to the adapter built
            // here.
            initAdapter();
            addHeadView();
        }else {
            llContent.setVisibility(View.GONE);
            rlNodata.setVisibility(View.VISIBLE);
        }

    }

    //商店信息
    @Override
    public void setShopInfo(ShopInfo shopInfo) {
        mShopInfo = shopInfo;
        // Kept for later goods loads and for the booking-state query.
        mShopId = mShopInfo.getId();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadSuccess() {
        // Closes the dialog opened by the refresh button.
        loadingDialog.dismiss();
    }

    @Override
    public void showLoadFail(String msg) {

    }

    @Override
    public void onDestroy() {
        // Stops Timer events from reaching the header of a destroyed fragment.
        if (mTimerDisposable != null) {
            mTimerDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initAdapter() {
        // Rows come from the first group only; the adapter also receives the shop role.
        adapter = new HotelGoodListListAdapter(mGoodsList.get(0), mShopInfo.getRole());
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvGoodlist.setAdapter(adapter);
        // Each load builds a new adapter and a new listener; removing the old listener keeps one
        // tap from opening the detail screen twice.
        if (mItemTouchListener != null) {
            rvGoodlist.removeOnItemTouchListener(mItemTouchListener);
        }
        mItemTouchListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each date is sent as its label, a space, then the weekday in parentheses, using
                // whatever values the last Timer event set.
                GoodsDetailActivity.showHotel(getActivity(), mGoodsList.get(0).get(position).getId(),
                        startTime+ " ("+startWeek+")",stopTime+ " ("+endWeek+")",
                        countNight,
                        type);
            }
        };
        rvGoodlist.addOnItemTouchListener(mItemTouchListener);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only roles 5 and 2 check whether the shop accepts bookings; any other role opens
                // the order form directly.
                boolean b = (mShopInfo.getRole() == 5 || mShopInfo.getRole() == 2);
                if (b) {
                    // A cached 1 skips the query, and a cached 0 shows the refusal toast without
                    // asking again.
                    if (canPay == 1){

                        HotelOrderSubmitActivity.show(getActivity(), mGoodsList.get(0).get(position).getId(),
                                startTime+ " ("+startWeek+")",stopTime+ " ("+endWeek+")",
                                countNight,type);
                    }else if (canPay == 0){
                        ToastUtil.showLong("该商家暂不支持预定");
                    }else {
                        // State unknown, so ask ShopPayState and cache its answer so later taps
                        // skip the query.
                        loadingDialog.show();
                        ShopPayState.shopState(mShopInfo.getId(), new ShopPayState.ShopPayStateListener() {
                            @Override
                            public void onResult(int data) {
                                loadingDialog.dismiss();
                                // Any answer is cached, so a refusal stays in effect for as long
                                // as this fragment instance lives.
                                canPay = data;
                                if (data == 1){

                                    HotelOrderSubmitActivity.show(getActivity(), mGoodsList.get(0).get(position).getId(),
                                            startTime+ " ("+startWeek+")",stopTime+ " ("+endWeek+")",
                                            countNight,type);
                                }else {
                                    ToastUtil.showLong("该商家暂不支持预定");
                                }
                            }

                            @Override
                            public void onError(String error) {
                                // canPay stays as it was on error, so the next tap queries again.
                                loadingDialog.dismiss();
                                ToastUtil.showLong(error);
                            }
                        });
                    }
                } else {
                    HotelOrderSubmitActivity.show(getActivity(), mGoodsList.get(0).get(position).getId(),
                            startTime+ " ("+startWeek+")",stopTime+ " ("+endWeek+")",
                            countNight,type);
                }


            }
        });
    }

    private void addHeadView() {
        // Inflated against the list's parent without attaching, so the header gets layout params
        // but is added only by addHeaderView.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_head_hotel_goodslist, (ViewGroup) rvGoodlist.getParent(), false);
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A header tap opens date selection; in this class the header text changes only
                // here at setup and through the Timer events received below.
                startActivity(new Intent(getActivity(), DateTimeSelectActivity.class));
            }
        });
        ((TextView) headView.findViewById(R.id.tv_month_day_enter)).setText(startTime);
        ((TextView) headView.findViewById(R.id.tv_month_day_exit)).setText(stopTime);
        ((TextView) headView.findViewById(R.id.tv_week_enter)).setText(startWeek );
        ((TextView) headView.findViewById(R.id.tv_week_exit)).setText(endWeek);
        ((TextView) headView.findViewById(R.id.tv_count_night)).setText(String.valueOf(countNight));
        // Each call replaces the previous subscription, which is disposed first.
        if (mTimerDisposable != null) {
            mTimerDisposable.dispose();
        }
        mTimerDisposable = RxBus.getDefault().toObservable(Timer.class).subscribe(new Consumer<Timer>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Timer timer) throws Exception {

                if (timer instanceof Nullable == false) {
                    // The stored fields are updated as well as the header text, so rows tapped
                    // afterwards use the newly chosen dates.
                    startTime = timer.getStartTime();
                    stopTime = timer.getStopTime();
                    startWeek = timer.getStartWeek();
                    endWeek = timer.getEndWeek();
                    countNight = timer.getCountNight();
                    ((TextView) headView.findViewById(R.id.tv_month_day_enter)).setText(startTime );
                    ((TextView) headView.findViewById(R.id.tv_month_day_exit)).setText(stopTime);
                    ((TextView) headView.findViewById(R.id.tv_week_enter)).setText(startWeek );
                    ((TextView) headView.findViewById(R.id.tv_week_exit)).setText(endWeek);
                    ((TextView) headView.findViewById(R.id.tv_count_night)).setText(String.valueOf(countNight));
                }

            }
        });
        // Added after its text and subscription are set up; the adapter already exists because
        // initAdapter runs first.
        adapter.addHeaderView(headView);
    }


}
