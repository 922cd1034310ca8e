/*
 * Shows the result screen after an order is paid, reading order, shop and classify values from its
 * launch intent. In release builds it reports the goods list and remark to a push endpoint. After
 * a one-second delay it fetches the order's sale code and shows it as text and as a QR image. A
 * recommendation grid is fetched from location, city and classify, and the sale-code reply can
 * supply classify when the intent lacked it. Tapping the QR image opens an enlarged reusable
 * dialog, the change button refetches recommendations, and finish shows a coupon dialog before
 * closing.
 */
package com.dradatra.hqj.view.acti.business.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.MApplication;
import com.dradatra.hqj.MainActivity;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.model.MyMap;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.ScreenUtil;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.http.HttpUtil;
import com.dradatra.hqj.view.acti.business.http.ResponseCallBack;
import com.dradatra.hqj.view.acti.business.recommend.RecommendAdapter;
import com.dradatra.hqj.view.acti.business.recommend.RecommendItem;
import com.dradatra.hqj.view.acti.business.shopdetail.http.ApiManager;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.bean.Recommend;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.TimeUtils;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.custom.LoadingDialog;
import com.dradatra.hqj.view.custom.MyGridView;
import com.dradatra.hqj.zxing.createcode.CreatCodeBitmap;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

// 订单支付成功后的结果

public class OrderResultActvity extends KBaseActivity {

    /**
     * Intent extra keys shared by show(), which writes them, and initView(), which reads them
     * back.
     */
    private static final String KEY_ORDER_ID = "orderid";
    private static final String KEY_SHOP_ID = "shopid";
    private static final String KEY_CLASSIFY = "classfy";
    private static final String KEY_GOODLIST = "goodList";
    private static final String KEY_REMARK = "remark";

    ImageView ivBack;
    TextView tvTitle;
    TextView tvFinish;
    TextView tvUsecode;
    ImageView qrCode; // 二维码
    TextView recommendChange;
    MyGridView recommendGridview;
    LinearLayout layout_salecode;
    LinearLayout layout_recommend;

    /**
     * Filled by loadSalecode and reused by showQRCodeDialog; it stays null until the sale code
     * arrives.
     */
    private Bitmap qrcodeBitmap;
    private String orderID;
    private String shopID;
    /**
     * A value of -1 means no classify is known; recommendations are requested only once it holds
     * another value.
     */
    private int classify;
    private LoadingDialog loadingDialog;

    private Dialog qrcodeDialog;

    private Disposable recommendDisposable;

    /**
     * Attached once to the enlarged QR image, so a tap on the image closes the dialog.
     */
    private View.OnClickListener qrcodeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            qrcodeDialog.dismiss();
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.activity_pay_resurt_new;
    }

    @Override
    public void initView() {
        // INVISIBLE hides the back button but keeps its space in the title bar.
        ivBack.setVisibility(View.INVISIBLE);
        tvTitle.setText("支付结果");
        tvFinish.setText("完成");
        tvFinish.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        orderID = intent.getStringExtra(KEY_ORDER_ID);
        shopID = intent.getStringExtra(KEY_SHOP_ID);
        // Defaults to -1 when the extra is absent, which is the marker tested below and in
        // loadSalecode.
        classify = intent.getIntExtra(KEY_CLASSIFY, -1);
        String remark = intent.getStringExtra(KEY_REMARK);
        // URLEncoder.encode declares a checked encoding exception. Any failure in the push is only
        // logged, so the rest of the screen still loads.
        try {
            pushBusiness(orderID, intent.getStringExtra(KEY_GOODLIST), remark);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The sale-code block is hidden when there is no order ID or when Global.tables is set. In
        // those cases neither the loading dialog nor loadSalecode runs.
        if (TextUtils.isEmpty(orderID)
                || !TextUtils.isEmpty(Global.tables)) {
            layout_salecode.setVisibility(View.GONE);
        } else {
            // The loading dialog made here is the one loadSalecode's end callback dismisses. The
            // load itself is posted on tvTitle, so it runs on the main thread one second later.
            loadingDialog = new LoadingDialog(this, "加载中，请稍候...");
            loadingDialog.show();

            // 延迟一秒后加载消费码
            tvTitle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadSalecode();
                }
            }, 1000);
        }

        // Skipped when either value is missing. loadSalecode may still trigger loadRecommend later
        // if the reply supplies a classify.
        if (TextUtils.isEmpty(shopID) || classify == -1) {
            layout_recommend.setVisibility(View.GONE);
        } else {
            loadRecommend();
        }
    }

    /**
     * Reports the paid order only in release mode, and only when both the order number and the
     * goods list are non-empty. The goods list and remark are URL-encoded as UTF-8, with a null
     * remark sent as empty. When a table is set, the table and people values are appended to the
     * query.
     */
    private void pushBusiness(String orderno, String goodList, String remark) throws Exception {
        if (!MApplication.isReleaseMode()) return;
        if (TextUtils.isEmpty(orderno) || TextUtils.isEmpty(goodList)) return;
        goodList = URLEncoder.encode(goodList, "UTF-8");
        if (remark == null) remark = "";
        remark = URLEncoder.encode(remark, "UTF-8");
        String url = HttpPath.JF_PUSH_BUSINESS_ORDER + "?orderno=" + orderno + "&list=" + goodList + "&remark=" + remark;
        if (!TextUtils.isEmpty(Global.tables)) {
            url = url + "&tables=" + Global.tables + "&people=" + Global.people;
        }
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                MyMap myMap = gson.fromJson(response, MyMap.class);
                myMap.getCode();
            }
        });
    }

    /**
     * Fetches the sale code for this order and the current user; a reply is applied only while the
     * activity is not finishing.
     */
    private void loadSalecode() {
        System.gc();
        HttpUtil.findSalecode(orderID, ToolUser.getUserId(), new ResponseCallBack<OrderSalecodeData>() {
            @Override
            public void onSuccess(OrderSalecodeData data) {
                if (isFinishing()) return;
                tvUsecode.setText(Util.formatSpaceIn4Text(data.salecode));

                // The QR image is a square 125dp on each side, converted to pixels by ScreenUtil
                // so it matches the screen density.
                int width = ScreenUtil.dip2px(OrderResultActvity.this, 125);
                int height = ScreenUtil.dip2px(OrderResultActvity.this, 125);
                qrcodeBitmap = CreatCodeBitmap.createQRImage(data.salecode, width, height, 1);

                qrCode.setImageBitmap(qrcodeBitmap);

                // classify is filled only when the intent gave none, so an intent value always
                // wins. A server value of 0 means no recommendation and is ignored.
                if (classify == -1
                        && data.shopclassify > 0) {
                    classify = data.shopclassify;
                    loadRecommend();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                // A failed or errored lookup also hides the recommendation section.
                layout_recommend.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                layout_recommend.setVisibility(View.GONE);
            }

            @Override
            public void end() {
                super.end();
                // Dismisses the dialog shown in initView. loadSalecode is reached only from that
                // branch, so loadingDialog has been created by then.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Fetches recommendations for shopID near the device location. The location string is split as
     * "longitude,latitude", so "113.26,23.13" gives longitude 113.26 and latitude 23.13. With no
     * location or no cached "cityMsg" the method returns without touching the section.
     */
    private void loadRecommend() {

        String locationMsg = TimeUtils.getLocation();
        String addressMsg = MApplication.getAcache().getAsString("cityMsg");
        String Longitude = "";
        String latitude = "";

        if (!TextUtils.isEmpty(locationMsg)) {
            Longitude = locationMsg.split(",")[0];
            latitude = locationMsg.split(",")[1];
        }

        if (TextUtils.isEmpty(Longitude)
                || TextUtils.isEmpty(latitude)
                || TextUtils.isEmpty(addressMsg)) return;

        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the views are updated.
        ApiManager.getInstence().getApi()
                .getRecommendList(shopID, Double.parseDouble(Longitude), Double.parseDouble(latitude), addressMsg, classify)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Recommend>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can dispose the subscription and stop callbacks after
                        // the screen is gone.
                        recommendDisposable = d;
                    }

                    @Override
                    public void onNext(List<Recommend> data) {
                        // Each result list replaces the grid's contents through addRecommends,
                        // which is how the change button refreshes it.
                        layout_recommend.setVisibility(View.VISIBLE);
                        ArrayList<RecommendItem> items = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            items.add(recommend2RecommendItem(data.get(i)));
                        }
                        addRecommends(items);
                    }

                    @Override
                    public void onError(Throwable e) {
                        layout_recommend.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Copies the fields the grid shows from an API Recommend into a RecommendItem; the picture
     * goes through setImgUrl.
     */
    private RecommendItem recommend2RecommendItem(Recommend recommend) {
        RecommendItem item = new RecommendItem();
        item.id = recommend.getId();
        item.name = recommend.getName();
        item.setImgUrl(recommend.getPicture());
        item.saleCount = recommend.getSalenum();
        item.role = recommend.getRoleid();
        item.score = recommend.getMark();
        item.distance = recommend.getDistance();
        return item;
    }

    /**
     * A new adapter is built on every call, so earlier items are replaced rather than merged.
     * Tapping an item opens that shop's business page, passing its id and its role as text.
     */
    private void addRecommends(ArrayList<RecommendItem> data) {
        layout_recommend.setVisibility(View.VISIBLE);
        RecommendAdapter adapter = new RecommendAdapter(this, 0);
        recommendGridview.setAdapter(adapter);
        adapter.setItems(data);

        recommendGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RecommendItem item = (RecommendItem) parent.getItemAtPosition(position);
                MainBusinessActivity.showMainBusiness(OrderResultActvity.this, item.id, String.valueOf(item.role));
            }
        });
    }

    // ==========================================================================

    public void onViewClicked(View view) {
        // Called by the view binder for the QR image, the change button and the finish button,
        // which are told apart by view ID.
        switch (view.getId()) {
            case R.id.qr_code:
                showQRCodeDialog();
                break;
            case R.id.recommend_change:
                loadRecommend();
                break;
            case R.id.tv_finish:
                // Asks MainActivity to show its coupon dialog for this shop, then closes the
                // result screen.
                MainActivity.showUnionCouponDialog(this, shopID);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (recommendDisposable != null) {
            recommendDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Creates a full-screen translucent dialog once and reuses it. The image is set on every show
     * so it always reflects the latest qrcodeBitmap. Before the sale code loads, that bitmap is
     * null and the image is empty.
     */
    private void showQRCodeDialog() {
        if (qrcodeDialog == null) {
            qrcodeDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            qrcodeDialog.setContentView(R.layout.dialog_qrcode);
            qrcodeDialog.findViewById(R.id.iv_qrcode).setOnClickListener(qrcodeOnClickListener);
        }

        ImageView iv_qrcode = (ImageView) qrcodeDialog.findViewById(R.id.iv_qrcode);
        iv_qrcode.setImageBitmap(qrcodeBitmap);

        qrcodeDialog.show();
    }

    // ==========================================================================

    public static void show(Activity activity,
                            String orderID,
                            String shopID,
                            int classify,
                            String goodList,
                            String remark) {
        // Packs the arguments under the same keys initView reads, then starts the screen through
        // the two-argument show overload.
        Intent intent = new Intent(activity, OrderResultActvity.class);
        intent.putExtra(KEY_ORDER_ID, orderID);
        intent.putExtra(KEY_SHOP_ID, shopID);
        intent.putExtra(KEY_CLASSIFY, classify);
        intent.putExtra(KEY_GOODLIST, goodList);
        intent.putExtra(KEY_REMARK, remark);
        show(activity, intent);
    }
}
