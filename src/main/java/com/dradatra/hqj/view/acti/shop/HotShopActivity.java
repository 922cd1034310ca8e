/*
 * Shows a list of popular shops near the user. initView sets up the adapter and empty view,
 * initLocal resolves the city and coordinates, and setDate requests the shops and hands a
 * non-empty result to the adapter. Each row shows an image, name, role badge, popularity, address
 * and distance, and its enter button opens that shop's detail page. The back button and a rule
 * dialog are reached through onViewClicked.
 */
package com.dradatra.hqj.view.acti.shop;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.ObjectObserver;
import com.dradatra.hqj.cache.ACache;
import com.dradatra.hqj.tool.ToolString;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.util.StringUtils;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.recommend.RecommendItem;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.TimeUtils;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.custom.SwipeRefreshRecycleLayout;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

public class HotShopActivity extends KBaseActivity {


    SwipeRefreshRecycleLayout swipeRefreshRecycleLayout;


    private HotShopAdapter mAdapter;
    /**
     * Two entries, filled either from the stored location string or from fixed defaults, and
     * passed to the shop request as index 0 then index 1.
     */
    private String[] lonlat = new String[2];
    private String city;


    @Override
    public int getContentViewId() {
        return R.layout.activity_hot_shop;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        View view_empty = getLayoutInflater().inflate(R.layout.view_empty, null);
        ((ImageView)view_empty.findViewById(R.id.empty_image)).setImageResource(R.drawable.hot_empty);
        mAdapter = new HotShopAdapter();
        swipeRefreshRecycleLayout.setAdapter(mAdapter, null);
        // The empty view stays visible when the request returns no shops, because setDate then
        // leaves the adapter untouched.
        mAdapter.setEmptyView(view_empty);
        // initLocal must run before setDate, which reads the coordinates it fills in.
        initLocal();
        setDate();
    }

    private void initLocal() {

        city = ACache.get(this).getAsString("cityMsg");

        String location = TimeUtils.getLocation();
        // The stored location is expected as two comma-separated values; for example, "a,b" splits
        // into lonlat[0]=a and lonlat[1]=b.
        if (location != null){
            lonlat = location.split(",");
        }else{
            // default coordinates when no location is known
            lonlat[0] = "116.397657";
            lonlat[1] = "39.9087121";
        }

        try {
            // The stored city, or the fallback name when none is stored, is kept URL-encoded in
            // the city field.
            if (!TextUtils.isEmpty(city)) {
                city = URLEncoder.encode(city, "utf-8");
            } else {
                city = URLEncoder.encode("北京", "utf-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (city == null) {
            city = "北京";
        }

    }

    private void setDate() {

        String city = null;
        try {
            // The city for the request comes from Global.NEW_CITY, decoded from UTF-8 URL
            // encoding; a decoding failure leaves it null.
            city = URLDecoder.decode(Global.NEW_CITY, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Api.popularcityshops(city, lonlat[0], lonlat[1], new ObjectObserver<List<RecommendItem>>() {
            @Override
            public void onResult(List<RecommendItem> item) {
                try {
                    // An empty result returns early, so the adapter keeps its previous data or the
                    // empty view.
                    if (item.size() == 0) {
                        return;
                    }
                    mAdapter.setNewData(item);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showLong("数据异常，请稍候再试！");
                }
            }

            @Override
            public void onError(String msg) {
            }
        });

        if (swipeRefreshRecycleLayout.isRefreshing()) {
            swipeRefreshRecycleLayout.setRefreshing(false);
        }
    }

    public class HotShopAdapter extends BaseQuickAdapter<RecommendItem, BaseViewHolder>
            implements BaseQuickAdapter.OnItemChildClickListener {
        /**
         * Badge images indexed by role. Slot 0 is unused, so only roles 1 to 5 show a badge; for
         * example, role 3 shows icon_stock, while role 0 or 6 hides the badge.
         */
        int[] resIds = {0, R.drawable.icon_cooperation, R.drawable.icon_union, R.drawable.icon_stock, R.drawable.icon_gtt, R.drawable.icon_certification};

        public HotShopAdapter() {
            super(R.layout.item_hot_shop);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecommendItem item) {
            ImageView imageView = helper.getView(R.id.iv_icon);
            // Rows without an image URL get the default picture directly; Picasso uses the same
            // picture while loading and on error.
            if (!TextUtils.isEmpty(item.getImgUrl())) {

                Picasso.get()
                        .load(item.getImgUrl())
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image).into(imageView);
            } else {
                imageView.setImageResource(R.drawable.default_image);
            }
            city = ACache.get(getApplicationContext())
                    .getAsString("cityMsg");
            helper.setText(R.id.tv_title, item.name);

            if (item.role > 0 && item.role < resIds.length) {
                helper.setVisible(R.id.iv_role, true);
                helper.setImageResource(R.id.iv_role, resIds[item.role]);
            } else {
                helper.setVisible(R.id.iv_role, false);
            }

            helper.setText(R.id.tv_hot_count, "人气：" + item.saleCount);
            helper.setText(R.id.tv_address, item.address);
            // Distances below 1 are multiplied by 1000 and shown in metres; for example, 0.5 gives
            // "500.0" before ToolString.StringSub and the m suffix. Values of 1 or more are
            // formatted by StringUtils.doubleTwo with a km suffix.
            helper.setText(R.id.tv_distance, item.distance < 1 ? ToolString.StringSub(String.valueOf(item.distance * 1000)) + "m" : StringUtils.doubleTwo(String.valueOf(item.distance)) + "km");

            // Registers tv_enter for child clicks, which onItemChildClick turns into opening the
            // shop page.
            helper.addOnClickListener(R.id.tv_enter);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            RecommendItem recommendItem = (RecommendItem) adapter.getItem(position);
            // Opens the shop detail page with the item's id and its role passed as text.
            MainBusinessActivity.showMainBusiness(HotShopActivity.this, recommendItem.id, String.valueOf(recommendItem.role));
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rule:
                showRuleDialog();
                break;
        }
    }

    private void showRuleDialog() {
        Dialog dialog = new Dialog(this);
        // The dialog is not cancelable, so only the close icon dismisses the rules.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_hot_sop_rule);
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Launches this screen from any context.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, HotShopActivity.class));
    }
}
