/*
 * Shows the captured face photo and lets the user either upload it or go back to take another one.
 * show() stores the image bytes in a static field before it starts the activity, and initView
 * decodes and rotates them into the bitmap that uploadFace later Base64-encodes and posts as JSON
 * together with the user's mobile number. onDestroy clears the static bytes so the next launch
 * does not reuse them.
 */
package com.dradatra.hqj.view.acti.facetake;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.model.MyMap;
import com.dradatra.hqj.tool.ToolActivityAnim;
import com.dradatra.hqj.util.BitmapUtil;
import com.dradatra.hqj.util.GetUserData;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.face.ImageUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

public class FaceResultActivity extends KBaseActivity {

    private static final String KEY_PIC_DATA = "picData";

    /**
     * A static field carries the bytes from show() to initView, so it must be set before the
     * activity starts, and every instance shares it.
     */
    private static byte[] data;

    ImageView ivPic;

    TextView tvResult;

    TextView tvUpload;

    private Bitmap bitmap;

    @Override
    public int getContentViewId(){
        return R.layout.activity_face_result;
    }

    @Override
    public void initView() {
        if (data != null) {
            // The bitmap passes -90 to ImageUtils.rotateBitmap, and the result kept here is the
            // one uploadFace sends.
            bitmap = ImageUtils.rotateBitmap(BitmapFactory.decodeByteArray(data, 0, data.length), -90, true);
            ivPic.setImageBitmap(bitmap);
        } else {
            tvResult.setText("\u56fe\u50cf\u8bc6\u522b\u5931\u8d25");
            // With no image, the upload button is hidden so that uploadFace never runs with a null
            // bitmap.
            tvUpload.setVisibility(View.GONE);
        }
    }



    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_take_photo:
                startActivity(new Intent(this, FaceActivity.class));
                // Finishing here runs onDestroy, which clears the shared bytes before FaceActivity
                // hands over a new picture.
                finish();
                break;
            case R.id.tv_upload:
                uploadFace();
                break;
        }
    }

    /**
     * 图像上传
     */
    private void uploadFace() {
        showLoadingDialog("\u56fe\u50cf\u4e0a\u4f20\u4e2d\uff0c\u8bf7\u7a0d\u5019...");
        String mobile = GetUserData.get(FaceResultActivity.this).getMyInfo().result.mobile;
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("mobile", mobile);
        // The rotated bitmap is sent as Base64 under the key "ba", next to "mobile".
        jsonObj.addProperty("ba", BitmapUtil.bitmap2StrByBase64(bitmap));
        OkHttpUtils.postString()
                .url(HttpPath.JF_FACE_UPLOAD)
                .mediaType(MediaType.parse("application/json"))
                .content(jsonObj.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the activity stays open, so the user can press
                        // upload again.
                        e.printStackTrace();
                        dismissLoadingDialog();
                        ToastUtil.showLong("\u7f51\u7edc\u8fde\u63a5\u51fa\u9519\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        // Any failure while parsing the response or reading its message lands in
                        // the catch, and the activity closes only after a successful parse.
                        try {
                            MyMap m = new Gson().fromJson(response, MyMap.class);
                            ToastUtil.showLong(m.getMsg());
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showLong("\u56fe\u50cf\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5");
                        }
                    }
                }
                );
    }

    @Override
    protected void onDestroy() {
        // The shared bytes are released together with the screen that displayed them.
        data = null;
        super.onDestroy();
    }

    public static void show(Activity activity, byte[] d) {
        Intent intent = new Intent(activity, FaceResultActivity.class);
        // The bytes are assigned before startActivity so that initView of the new instance finds
        // them.
        data = d;
        activity.startActivity(intent);
        ToolActivityAnim.startAnim(activity);
    }

}
