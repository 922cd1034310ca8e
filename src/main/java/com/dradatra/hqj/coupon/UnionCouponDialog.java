/*
 * Shows a popup of union coupons from a CouponListData, with at most three coupons in a
 * UnionCouponAdapter list and a more link to the full UnionCouponListActivity for the same
 * activity. Views are bound through ButterKnife. The action button on a row either opens the
 * merchant page or claims the coupon through Api.addReceive. show widens the window to the screen
 * once it appears.
 */
package com.dradatra.hqj.coupon;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.util.ScreenUtil;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;

import java.util.List;

public class UnionCouponDialog extends Dialog {

    public UnionCouponDialog(@NonNull Activity mActivity, CouponListData data) {
        super(mActivity, R.style.dialog_transparent_style);
        this.mActivity = mActivity;


        //初始化界面
        setContentView(R.layout.dialog_union_coupon);

        // bind needs the content view set just above to find recyclerView, tv_coupon_more and
        // iv_close, and initView needs those bound fields, so these steps must stay in this order.
        ButterKnife.bind(this);
        activityName = data.getActivityName();
        activityId = data.getActivityId();
        initView(data);
    }

    private Activity mActivity;
    private String activityName;
    private String activityId;
    /**
     * Package-private so the view binder can assign them.
     */
    RecyclerView recyclerView;
    TextView tvCouponMore;

    UnionCouponAdapter mAdapter;

    private void initView(CouponListData data) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new UnionCouponAdapter();
        List<CouponItem> listData = data.getListData();
        // With five coupons the first three are shown and the more link appears; with three or
        // fewer all are shown and the link is hidden. subList is a view over the received list,
        // not a copy.
        if (listData.size() > 3) {
            mAdapter.setNewData(listData.subList(0, 3));
            tvCouponMore.setVisibility(View.VISIBLE);
        } else {
            mAdapter.setNewData(listData);
            tvCouponMore.setVisibility(View.GONE);
        }
        recyclerView.setAdapter(mAdapter);
        //设置点击，点击选取，为了更新UI，需要position。
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // State 1 opens the merchant and closes the dialog. State 0 claims the coupon and, on
            // success, updates the item's state and rebinds only that row. Other states do
            // nothing.
            CouponItem item = mAdapter.getItem(position);
            if (item.getCurstate() == 1) {
                MainBusinessActivity.showMainBusinessNoRole(mActivity, item.getMerchantId());
                dismiss();
            } else if (item.getCurstate() == 0) {
                Api.addReceive(item.getId(), new JfObserver<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        ToastUtil.showLong("领取成功");
                        item.setCurstateUnused();
                        mAdapter.notifyItemChanged(position);
                    }
                });
            }
        });
    }


    @Override
    public void show() {
        super.show();
        // resize runs after super.show, so the window attributes it sets apply to the window now
        // showing.
        resize();
    }

    /**
     * 自适应宽度，高度包裹文字
     */
    private void resize() {
        // 获取Dialog窗口
        Window window = getWindow();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // 设置宽度
        int width = displayMetrics.widthPixels;
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is the full screen width in pixels, and the 10dp side padding on the decor view
        // keeps the content off the screen edges.
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //左右设置边界 Padding
        int padding = ScreenUtil.dip2px(getContext(), 10f);
        window.getDecorView().setPadding(padding, 0, padding, 0);
        window.setAttributes(params);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_coupon_more://更多联盟券
                UnionCouponListActivity.show(getContext(), activityName, activityId);
                break;
            case R.id.iv_close://关闭
                break;
        }
        // Every click, on the more link or on the close icon, ends by dismissing the dialog.
        dismiss();
    }
}
