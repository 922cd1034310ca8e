/*
 * Stand-in for the Baidu face SDK (com.baidu.idl.face.platform), which can't be had here: the
 * detection screen that the app's screen extends. It opens no camera: it shows the sound button
 * and a line of text, and when it comes to the front (and on reset()) it reports through
 * onDetectCompletion that the face service is not available (status Error_NotAvailable, no images).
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

public class FaceDetectActivity extends Activity {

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
            onDetectCompletion(FaceStatusEnum.Error_NotAvailable, FaceLivenessActivity.NOT_AVAILABLE,
                    new HashMap<String, String>());
        }
    }

    public void onDetectCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        mIsCompletion = status == FaceStatusEnum.OK;
        mTipsView.setText(message);
    }

    protected void reset() {
        mIsCompletion = false;
        onDetectCompletion(FaceStatusEnum.Error_NotAvailable, FaceLivenessActivity.NOT_AVAILABLE,
                new HashMap<String, String>());
    }

    public void volumeChanged() {
    }
}
