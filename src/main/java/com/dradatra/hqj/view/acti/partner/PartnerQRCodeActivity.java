/*
 * Partner QR code screen. initView sets up the title and back button, then load shows a loading
 * dialog and asks Api.partnerQRCode for the current user's mobile. On success, the map's "qrcode"
 * value is loaded as an image URL into ivQrcode.
 */
package com.dradatra.hqj.view.acti.partner;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.tool.PicassoUtils;
import com.dradatra.hqj.view.acti.business.KBaseActivity;

import java.util.Map;

/**
 * 商家合伙人二维码: fetched from the server for the user's mobile; data.qrcode is the image url.
 */
public class PartnerQRCodeActivity extends KBaseActivity {

    private ImageView ivQrcode;

    /**
     * Delegates to the inherited show, passing this class.
     */
    public static void show(Context context) {
        show(context, PartnerQRCodeActivity.class);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_partner_qrcode;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("合伙人二维码");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ivQrcode = (ImageView) findViewById(R.id.iv_qrcode);
        // Loads once each time initView runs; there is no retry on this screen.
        load();
    }

    private void load() {
        showLoadingDialog();
        Api.partnerQRCode(Global.getUser().mobile, new JfObserver<Map>() {
            @Override
            public void onSuccess(Map data) {
                // A null reply, or one without "qrcode", leaves the image empty with no message.
                // String.valueOf accepts non-string values.
                if (data != null && data.get("qrcode") != null) {
                    PicassoUtils.picNoUtil(PartnerQRCodeActivity.this, String.valueOf(data.get("qrcode")), ivQrcode);
                }
            }

            @Override
            public void onComplete() {
                // super.onComplete still runs before the dialog is closed.
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }
}
