/*
 * Wraps the Umeng share board for web links, images and meeting links, with logging callbacks.
 * shareMeeting stores the activity and URL in static fields, and its board listener reads them on
 * a later click, so it must run before that click. The seven-argument share stores a lottery id
 * pair, and shareListener36 sends that pair to Api.addUserNum when a share succeeds. shareShop and
 * shareGoods build page URLs from HttpPath.WUWUDITU_PATH and go through that path.
 */
package com.dradatra.hqj.view.acti.business.shopdetail.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.dradatra.hqj.MApplication;
import com.dradatra.hqj.RxHttp.Api;
import com.dradatra.hqj.RxHttp.JfObserver;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class UmengShareUtils {
    private static final String TAG = "UmengShareUtils";
    private static Activity mActivity;
    private static String sMUrl;




    /**
     * Only logs each share event. Shares sent with this listener have no other side effects.
     */
    private static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtil.e("share onStart", share_media.toString());
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtil.e("share onResult", share_media.toString());
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            LogUtil.e("share onError", share_media.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtil.e("share onCancel", share_media.toString());
        }
    };

    /**
     * Used only by shareMeeting. It depends on mActivity and sMUrl having been set there before
     * the board opens.
     */
    private static ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // The custom "copy link" button added in shareMeeting arrives with a null SHARE_MEDIA
            // and is matched by its keyword. Its URL is put on the clipboard as a raw URI.
            if(share_media == null){
                if(snsPlatform.mKeyword.equals("umeng_sharebutton_custom")){
                    ClipboardManager clipboardManager = (ClipboardManager) MApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newRawUri("Label", Uri.parse(sMUrl));
                    clipboardManager.setPrimaryClip(clipData);
                    ToastUtil.showLong("链接已复制成功");
                }
            }else{
                // A platform tap shares sMUrl as a web link with an empty title, thumbnail and
                // description.
                UMWeb web = new UMWeb(sMUrl);
                web.setTitle("");//标题
                web.setThumb(new UMImage(MApplication.getContext(),""));  //缩略图
                web.setDescription("");//描述
                new ShareAction(mActivity).setPlatform(share_media).withMedia(web).setCallback(shareListener).share();
            }

        }
    };


    public static void share(Activity mActivity,String type,  String imageUrl,String title,String url){

        // An empty or null URL shows a toast and opens no board.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showLong("分享url地址不能为空");
            return;
        }

        UMWeb web = new UMWeb(url);
        // type becomes the card's title and title becomes its description. A thumbnail is set only
        // when imageUrl is non-empty.
        web.setTitle(type);//标题
        if(!TextUtils.isEmpty(imageUrl)){
            web.setThumb(new UMImage(mActivity, imageUrl));  //缩略图

        }
        web.setDescription(title);//描述

        new ShareAction(mActivity).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE)
                .setCallback(shareListener).open();
    }


    public static void shareMeeting(Activity mActivity, String url){
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showLong("分享url地址不能为空");
            return;
        }

        UmengShareUtils.mActivity = mActivity;
        sMUrl = url;
        new ShareAction(mActivity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .addButton("复制链接", "umeng_sharebutton_custom","lianjie","info_icon_1")
                .setShareboardclickCallback(shareBoardlistener).open();


    }

    /**
     * 分享图片
     * @param mActivity
     * @param bmp
     */
    public static void sharePhoto(Activity mActivity, Bitmap bmp){
        UMImage image = new UMImage(mActivity, bmp);//资源文件
        // The image is used as its own thumbnail.
        image.setThumb(image);  //缩略图

        new ShareAction(mActivity).withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE)
                .setCallback(shareListener).open();

    }

    public static void shareDownload(Activity mActivity, String imageUrl,String title,String url){

        // Passes a single space as the title, so the card's title is not empty.
        share(mActivity," ",imageUrl,title,url);

    }

    public static void shareDownload(Activity mActivity, Bitmap bmp, String title){
        sharePhoto(mActivity,bmp);

    }

    public static void shareShop(Activity mActivity, String shopId, String imageUrl, String title, String describe,int fid, String reid)
    {
        // Uses the seven-argument share, so a successful share of this page adds lottery chances
        // for fid and reid.
        share(mActivity, title,imageUrl,describe,HttpPath.WUWUDITU_PATH+"share/shop.html?shopid="+shopId, fid, reid);
    }



    public static void shareGoods(Activity mActivity,  String goodsId, String imageUrl, String title, String describe,int fid, String reid)
    {
        share(mActivity, title,imageUrl,describe,HttpPath.WUWUDITU_PATH+ "share/goods.html?goodsid="+goodsId, fid, reid);

    }

    public static String getShowInfo(Activity context, String key) {
        Intent responseIntent = context.getIntent();
        Uri uri = null;
        String id = null;
        // Returns the "id" query parameter when the activity was opened by an ACTION_VIEW intent
        // with data, and null otherwise.
        if (Intent.ACTION_VIEW.equals(responseIntent.getAction()) && (uri = responseIntent.getData()) != null) {
            id = uri.getQueryParameter("id");
        }
        return id;
    }
    /**
     *
     * @param mActivity
     * @param type 标题
     * @param imageUrl 图片
     * @param title 内容
     * @param url 跳转url
     * @param fid 抽奖次数的id
     * @param reid 抽奖次数的reid
     */
    public static void share(Activity mActivity,String type,  String imageUrl,String title,String url,int fid,String reid){

        // The static id and mid are overwritten before the URL check, so even a call that stops
        // for an empty URL replaces them.
        UmengShareUtils.id = fid;
        UmengShareUtils.mid = reid;
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showLong("分享url地址不能为空");
            return;
        }

        UMWeb web = new UMWeb(url);
        web.setTitle(type);//标题
        if(!TextUtils.isEmpty(imageUrl)){
            web.setThumb(new UMImage(mActivity, imageUrl));  //缩略图

        }
        web.setDescription(title);//描述

        new ShareAction(mActivity).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE)
                .setCallback(shareListener36).open();
    }
    //抽奖次数的id
    private static  int id;
    //抽奖次数的reid
    private static  String mid = "";
    /**
     * onResult reads the static id and mid when the result arrives. A later seven-argument share
     * that starts before this result is delivered changes which pair is sent. Only a successful
     * result calls addUserNum, and a success toast appears only when that call reports success.
     */
    private static UMShareListener shareListener36 = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtil.e("share onStart", share_media.toString());
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtil.e("share onResult", share_media.toString());
            Api.addUserNum(id,mid,new JfObserver<String>() {
                @Override
                public void onSuccess(String code) {
                    Log.d(TAG, "onSuccess: 次数添加成功+"+code);
                    com.dradatra.hqj.tool.ToastUtils.showToast("成功增加抽奖次数！");

                }
            });

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            LogUtil.e("share onError", share_media.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtil.e("share onCancel", share_media.toString());
        }
    };

}
