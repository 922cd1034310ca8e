/*
 * Starts an AA collection: it reads the order details from the launching intent, caches the count
 * and amount, and shows a three-page pager kept in step with three radio buttons. Two chained POST
 * requests first fetch a QR image address and then download the image into shareIv. A popup lets
 * the user send that image to a WeChat chat or timeline, and both share actions do nothing until
 * the download has finished. Both the back key and the back icon open the same confirmation dialog
 * instead of closing the screen.
 */
package com.dradatra.hqj.view.acti.aa;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.cache.ACache;
import com.dradatra.hqj.model.MyMap;
import com.dradatra.hqj.util.DialogUtils;
import com.dradatra.hqj.view.acti.aa.adapter.AApagerAdapter;
import com.dradatra.hqj.view.acti.aa.uitl.Uitl;
import com.dradatra.hqj.view.custom.MyViewPager;
import com.dradatra.hqj.view.custom.PopAAShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class AADonationActivity extends AppCompatActivity implements PopAAShare.IvShare {

    ImageView mIvBack;
    TextView mTvTitle;
    RadioButton mHandAddRb;
    RadioButton mRadarRb;
    RadioButton mCodeRb;
    RadioGroup mRg;
    MyViewPager mViewpage;
    ImageView mIvScanner;
    RelativeLayout titleLy;
    AADonationActivity mActivity;
    String orderid;
    String num;
    String money;
    /**
     * Only the value "1" makes initView read the flagC extra. For any other value flagC stays null
     * and is passed to the adapter as null.
     */
    String startActivityType;
    ArrayList<String> flagC;
    private IWXAPI api;

    ACache aCache;
    Gson gson;

    /**
     * The list starts empty and is handed to the adapter. Nothing in this class adds to it.
     */
    ArrayList<String> mDatas = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aadonation);
        mActivity = this;
        // This must follow setContentView so the views exist. It must precede initView, which uses
        // every bound field.
        ButterKnife.bind(this);
        initView();

    }


    AApagerAdapter aApagerAdapter;

    void initView() {
        gson = new Gson();
        aCache = ACache.get(getApplication());
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        // The app is registered once here, before wechat or pengyuanquan can call sendReq.
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        mTvTitle.setText("发起收款");
        titleLy.setBackgroundResource(R.color.withe);
        mTvTitle.setTextColor(Color.parseColor("#323232"));
        mIvBack.setImageResource(R.drawable.back);
        Intent intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        num = intent.getStringExtra("num");
        startActivityType = intent.getStringExtra("startActivityType");
        money = intent.getStringExtra("money");
        // getStringExtra returns null for a missing extra, so callers must always supply
        // startActivityType.
        if (startActivityType.equals("1")) {
            flagC = intent.getStringArrayListExtra("flagC");
        }

        mIvScanner.setImageResource(R.drawable.share_gray);
        // num and money are cached before the pager is built.
        Sp(num, money);

        aApagerAdapter = new AApagerAdapter(getSupportFragmentManager(), mDatas, orderid, num, startActivityType, money, flagC);
        mViewpage.setAdapter(aApagerAdapter);
        // The order id goes in as a query parameter, for example orderid 42 gives AA_GET_QRCODE
        // followed by "?orderid=42".
        initData(HttpPath.AA_GET_QRCODE + "?orderid=" + orderid);
        // The activity is passed as the IvShare callback, so the popup's buttons call wechat and
        // pengyuanquan.
        popAAShare = new PopAAShare(AADonationActivity.this, AADonationActivity.this);
        mViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 maps to the hand-add button, page 1 to radar and page 2 to code. The
                // share icon is shown only on page 2, and any other position leaves the UI
                // unchanged.
                switch (position) {
                    case 0:
                        mHandAddRb.setChecked(true);
                        mIvScanner.setVisibility(View.GONE);
                        break;
                    case 1:
                        mRadarRb.setChecked(true);
                        mIvScanner.setVisibility(View.GONE);
                        break;
                    case 2:
                        mCodeRb.setChecked(true);
                        mIvScanner.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    void initData(String url) {
        OkHttpUtils.post().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String response, int id) {
                // Parse errors are caught and printed, so a malformed reply simply leaves shareIv
                // null.
                try {
                    initQRCodeUrl(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    void initQRCodeUrl(String json) {
        MyMap map = gson.fromJson(json, MyMap.class);
        // Only result code 49000 leads to the image download. Any other code stops here without a
        // message.
        if (map.getCode() == 49000) {
            initIv(map.getResult().get("imgAddress"));
        }

    }


    void initIv(String url) {

        // The second request fetches the image itself as a Bitmap, using the address from the
        // first reply.
        OkHttpUtils.post().url(url).build().execute(new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(Bitmap bitmap, int id) {
                try {
                    shareIv = bitmap;
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * This stays null until the image download succeeds, and both share methods check it before
     * building a message.
     */
    Bitmap shareIv;
    PopAAShare popAAShare;

    void onClick(View view) {
        // The share icon is matched by reference before the id switch, which handles only the back
        // icon.
        if (view == mIvScanner) {
            popAAShare.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                DialogUtils.dialog_ok_and_cancle(AADonationActivity.this, "温馨提示", "是否放弃继续添加人员\n在AA明细里可继续添加人员");
                break;
        }
    }

    /**
     * Thumbnails are squares of this many pixels on each side.
     */
    private static final int THUMB_SIZE = 150;

    @Override
    public void wechat() {
        popAAShare.dismiss();
        if (shareIv != null) {
            WXImageObject imageObject = new WXImageObject(shareIv);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;
            msg.title = "分享二维码";
            msg.description = "我要分享";
            // The image is scaled to exactly 150 by 150, so a non-square QR image is stretched in
            // the thumbnail.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(shareIv, THUMB_SIZE, THUMB_SIZE, true);
            msg.thumbData = Uitl.bmpToByteArray(thumbBmp, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction tag is "img" followed by the current milliseconds, for example
            // "img1700", which tells separate requests apart.
            req.transaction = buildTransaction("img");
            req.message = msg;
            // WXSceneSession sends to a chat. pengyuanquan uses WXSceneTimeline instead and sets
            // no title or description.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        }
    }

    @Override
    public void pengyuanquan() {
        popAAShare.dismiss();
        if (shareIv != null) {
            WXImageObject imageObject = new WXImageObject(shareIv);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;
            Bitmap thumbBmp = Bitmap.createScaledBitmap(shareIv, THUMB_SIZE, THUMB_SIZE, true);
            msg.thumbData = Uitl.bmpToByteArray(thumbBmp, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            api.sendReq(req);
        }

    }

    private String buildTransaction(final String type) {
        // A null type yields only the millisecond count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * The values are stored under "aapayNum" and "aapayMoney". Any exception is swallowed, so a
     * caching failure does not stop screen setup.
     */
    void Sp(String num, String money) {
        try {
            ACache.get(this).put("aapayNum", num);
            ACache.get(this).put("aapayMoney", money);

        } catch (Exception e) {

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 shows the dialog once per press, not for every auto-repeat while
        // held. The dialog decides whether to leave, so the key stops here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            DialogUtils.dialog_ok_and_cancle(AADonationActivity.this, "温馨提示", "是否放弃继续添加人员\n在AA明细里可继续添加人员");
            return true;
        }
        // Other keys, and auto-repeats of back, get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only a checked button acts. setCurrentItem with false jumps without animation and still
     * fires onPageSelected, which re-checks the same button, so page and button stay in step from
     * either side.
     */
    public void onRadioButtonClicked(RadioButton view) {
        boolean checked = view.isChecked();

        switch (view.getId()) {
            case R.id.hand_add_rb:
                if (checked) {
                    mViewpage.setCurrentItem(0, false);
                    mIvScanner.setVisibility(View.GONE);
                }
                break;
            case R.id.radar_rb:
                if (checked) {
                    mViewpage.setCurrentItem(1, false);
                    mIvScanner.setVisibility(View.GONE);
                }
                break;
            case R.id.code_rb:
                if (checked) {
                    mViewpage.setCurrentItem(2, false);
                    mIvScanner.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
