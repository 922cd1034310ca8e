/*
 * Stand-in for the Baidu face SDK (com.baidu.idl.face.platform), which can't be had here: the
 * liveness screen that the app's screen extends. It opens no camera: it shows the sound button and
 * a line of text, and when it comes to the front it reports through onLivenessCompletion that the
 * face service is not available (status Error_NotAvailable, no images). base64ToBitmap turns a
 * Base64 image back into a bitmap.
 */
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.util.HashMap;

public class FaceLivenessActivity extends Activity {

    static final String NOT_AVAILABLE = "人脸识别服务不可用";

    protected ImageView mSoundView;
    protected boolean mIsCompletion;
    private TextView mTipsView;
    private boolean reported;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        mSoundView = new ImageView(this);
        root.addView(mSoundView);
        mTipsView = new TextView(this);
        root.addView(mTipsView);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!reported) {
            reported = true;
            onLivenessCompletion(FaceStatusEnum.Error_NotAvailable, NOT_AVAILABLE, new HashMap<String, String>());
        }
    }

    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        mIsCompletion = status == FaceStatusEnum.OK;
        mTipsView.setText(message);
    }

    public void volumeChanged() {
    }

    protected Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
