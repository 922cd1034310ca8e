/*
 * Stand-in for the Baidu face SDK (com.baidu.idl.face.platform), which can't be had here: what its
 * liveness and detect screens share. It opens no camera: it shows the sound button and a line of
 * text, and the first time it comes to the front it reports that the face service is not
 * available.
 */
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.util.HashMap;

abstract class FaceScreen extends Activity {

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
            reportNotAvailable();
        }
    }

    /** Hands the screen's own completion callback the "not available" outcome. */
    abstract void report(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap);

    void reportNotAvailable() {
        report(FaceStatusEnum.Error_NotAvailable, NOT_AVAILABLE, new HashMap<String, String>());
    }

    /** What the completion callbacks do by default: note the outcome and show its message. */
    void show(FaceStatusEnum status, String message) {
        mIsCompletion = status == FaceStatusEnum.OK;
        mTipsView.setText(message);
    }

    public void volumeChanged() {
    }
}
