/*
 * Shows the user's share-code screen. On start it asks the server for a code image name and loads
 * that image into the QR view. Tapping share turns the whole code panel into a bitmap and offers
 * it on a share board, which either sends it to WeChat or saves it to the photo album. Back closes
 * the screen and invite opens the invite list.
 */
package com.dradatra.hqj.view.acti.cf99;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dradatra.R;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.cf99.CF99CommonObserver;
import com.dradatra.hqj.tool.PicassoUtils;
import com.dradatra.hqj.util.BitmapUtil;
import com.dradatra.hqj.util.ImageFileSaveUtil;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class CF99ShareActivity extends KBaseActivity {

    @Bind(R.id.ll_cf99_qrcode_content)
    LinearLayout llCF99QrcodeContent;
    @Bind(R.id.iv_qrcode)
    ImageView ivQrcode;
    @Override
    public int getContentViewId() {
        return R.layout.cf99_activty_share;
    }

    @Override
    public void initView() {
        // The result is appended to a fixed image host, and a null or empty result leaves the
        // image view as laid out.
        Api.getWXCode(new CF99CommonObserver<String>() {
            @Override
            public void onSuccess(String s) {
                if(!TextUtils.isEmpty(s)) {
                    PicassoUtils.picNoUtil(CF99ShareActivity.this, "http://images.example/" + s, ivQrcode);
                }
            }
        });
    }

    @OnClick({R.id.iv_back,R.id.ll_share, R.id.tv_invite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_share:
                share();
                break;
            case R.id.tv_invite:
                CF99InviteListActivity.show(this, CF99InviteListActivity.class);
                break;
        }
    }

    private void share(){

        // The panel is captured at tap time, so the picture holds whatever the QR view shows at
        // that moment.
        Bitmap bitmap = BitmapUtil.view2Bitmap(llCF99QrcodeContent);
        UMImage image = new UMImage(this, bitmap);




        new ShareAction(this).withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN)
                .addButton("保存到相册","save_image","share_save_image","share_save_image")
                .setShareboardclickCallback((snsPlatform, share_media) -> {

                    // The board lists WeChat plus one custom save button, so any other platform
                    // value here comes from that button, and the same bitmap is then written out
                    // as a JPG.
                    if(share_media == SHARE_MEDIA.WEIXIN) {
                        new ShareAction(CF99ShareActivity.this).withMedia(image)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .share();
                    }else {
                        ImageFileSaveUtil.saveJPG(CF99ShareActivity.this, bitmap,"创富99会员分享码.jpg");
                    }
                }).open();

    }

    public static void show(Context context){
        Intent intent = new Intent(context, CF99ShareActivity.class);
        context.startActivity(intent);
    }
}
