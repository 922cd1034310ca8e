/*
 * Builds invite shares for the logged-in user. getCode shares the app logo, encoded as a Base64
 * PNG, together with an invite URL. shareInviteQRCodeBitmap first stores the invite URL in the
 * static sUrl, then getBitmap composes a 1080×1920 poster that has a QR code of sUrl in its
 * lower-right corner. Because getBitmap reads sUrl, it must run after sUrl is assigned.
 * getQRCodeBitmap makes a standalone QR code using the same encoding hints.
 */
package com.dradatra.hqj.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Base64;

import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.dradatra.R;
import com.dradatra.hqj.MApplication;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.tool.UIUtils;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.UmengShareUtils;
import com.dradatra.hqj.view.fragment.page.user.been.MyInfo;
import com.dradatra.hqj.zxing.createcode.CreatCodeBitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public class GetCodeUtil {

    /**
     * Carries the latest invite URL from shareInviteQRCodeBitmap into getBitmap; the bitmap field
     * below keeps the latest poster.
     */
    private static String sUrl;
    private static Bitmap bitmap;


    /**
     * 分享邀请下载链接
     *
     * @param activity
     */
    public static void getCode(Activity activity) {
        MyInfo myInfo = ToolUser.getMyInfo();
        // With no stored user info, nothing is shared and nothing signals the caller.
        if (myInfo == null) return;

        UmengShareUtils.shareDownload(activity,
                convertIconToString(BitmapFactory.decodeResource(activity.getResources(), R.drawable.heqijia_logo)),
                "您的好友诚邀您加入【物物地图】",
                HttpPath.getRecommendPhotoUrl(myInfo.result.fid, myInfo.result.memberid)
        );
    }

    public static String convertIconToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The quality argument is ignored for lossless PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] appicon = baos.toByteArray();
        return Base64.encodeToString(appicon, Base64.DEFAULT);
    }


    /**
     * 生成邀请二维码海报并分享
     *
     * @param activity
     */
    public static void shareInviteQRCodeBitmap(Activity activity) {
        MyInfo myInfo = ToolUser.getMyInfo();
        if (myInfo == null) return;

        sUrl = HttpPath.getRecommendPhotoUrl(myInfo.result.fid, myInfo.result.memberid);
        bitmap = getBitmap(MApplication.getContext());
        UmengShareUtils.shareDownload(activity, bitmap, sUrl);
    }

    private static Bitmap getBitmap(Context context) {


        // RGB_565 has no alpha channel and uses 2 bytes per pixel: 1080 × 1920 × 2 = 4,147,200
        // bytes for the poster.
        Bitmap bmp = Bitmap.createBitmap(1080, 1920, Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bmp);

        Paint p = new Paint();
        p.setColor(Color.WHITE);
        p.setAntiAlias(true);

        // 背景图
        drawBitmap(R.raw.share_photo, 0, 0, 1080, 1920, canvas, p, context);


        Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hst.put(EncodeHintType.MARGIN, 3);
        // Level H is the highest QR error-correction level, and MARGIN sets a quiet zone of 3
        // modules around the code.
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

        // 二维码画在背景图右下角
        Bitmap bitmap = CreatCodeBitmap.createQRImage(sUrl, 249, 249, hst);
        // The code spans x 772–1021 and y 1582–1831, leaving 59 px to the right edge (1080 − 1021)
        // and 89 px to the bottom edge (1920 − 1831).
        drawBitmap(bitmap, 772, 1582, 249, 249, canvas, p);

        return bmp;
    }

    private static void drawBitmap(int sID, int x, int y, int width, int height, Canvas canvas
            , Paint p, Context context) {
        // The stream is closed in the finally block even if decoding or drawing throws.
        InputStream is = context.getResources().openRawResource(sID);
        try {
            drawBitmap(BitmapFactory.decodeStream(is), x, y, width, height, canvas, p);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void drawBitmap(Bitmap bitmap, int x, int y, int width, int height, Canvas canvas
            , Paint p) {
        // The whole source image is scaled into the destination rectangle, so its aspect ratio
        // changes whenever the two shapes differ.
        Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect des = new Rect(x, y, x + width, y + height);
        canvas.drawBitmap(bitmap, src, des, p);
    }


    /**
     * 生成二维码bitmap
     *
     * @param url
     * @return
     */
    public static Bitmap getQRCodeBitmap(String url) {
        Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hst.put(EncodeHintType.MARGIN, 3);
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

        int size = UIUtils.dp2px(238);
        return CreatCodeBitmap.createQRImage(url, size, size, hst);
    }

}
