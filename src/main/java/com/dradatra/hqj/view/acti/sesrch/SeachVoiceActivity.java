/*
 * Runs a hold-to-talk voice search. While the microphone button is pressed, a speech recognizer
 * listens, a ripple runs around the button and the hint is shown. Recognized text arrives in
 * chunks through mRecognizerListener and is joined in voiceText. On the final chunk, search opens
 * the shop map search screen with the text as its "search" extra. isVoice lets only one search
 * start per visit; onStart and onError clear it. The record-audio permission is requested on
 * creation, and a refusal offers the app's settings page.
 */
package com.dradatra.hqj.view.acti.sesrch;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatra.R;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.tool.ToolActivityAnim;
import com.dradatra.hqj.tool.ToolLog;
import com.dradatra.hqj.tool.ToolNetwork;
import com.dradatra.hqj.util.PermissionMsgDialog;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.PermissionUtil;
import com.dradatra.hqj.view.acti.sesrch.json.JsonParser;
import com.dradatra.hqj.view.acti.shop.map.ShopSeachMapActivity;
import com.dradatra.hqj.view.custom.RoundVoice;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import java.util.List;

public class SeachVoiceActivity extends KBaseActivity implements View.OnTouchListener {


    /**
     * These six view fields are filled in and cleared by the view binder, so they are null before
     * binding and after unbind; the recognizer callbacks check for that.
     */
    TextView mTvHint;
    TextView mTvVoice;
    LinearLayout mLyError;
    LinearLayout mLySeach;
    RoundVoice roundVoice;
    ImageButton btnVoice;
    /**
     * Set once a results screen has been started from the current text, so later final results do
     * not open it again; cleared in onStart and onError.
     */
    private boolean isVoice;
    private static final String TAG = "SeachVoiceActivity";
    /**
     * Kept so onDestroy can cancel the pulse animation, which repeats without end.
     */
    private AnimatorSet animatorSet;

    @Override
    public void initView() {
        // The recognizer is created before the touch listener is attached, because a press calls
        // startSpeechListener, which uses it.
        initVoice();
        initTouchListener();
        btnVoice.setOnTouchListener(this);
        startAnim(mTvVoice);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each creation shows the explanation and asks for the record-audio permission; both
        // callback outcomes close the explanation.
        applyPermission();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cleared on every start, so coming back to this screen from the results lets a new voice
        // search open results again.
        isVoice = false;
    }

    @Override
    protected void onDestroy() {
        // The endless animator is cancelled here. The recognizer is cancelled before it is
        // destroyed, so a session that is still listening stops first.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        if (speechRecognizer != null) {
            speechRecognizer.cancel();
            speechRecognizer.destroy();
        }
        super.onDestroy();
    }

    private void initVoice() {
        speechRecognizer = SpeechRecognizer.createRecognizer(SeachVoiceActivity.this, null);
        speechRecognizer.setParameter("asr_ptt", "0"); // 识别结果不带标点
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_voice_seach;
    }


    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            finish();
            ToolActivityAnim.startAnim(this);
        }
    }

    private void initTouchListener() {
    }

    private void startSpeechListener() {
        //设置语言，语言区域（mandarin：普通话）
        speechRecognizer.setParameter("language", "zh_cn");
        speechRecognizer.setParameter("accent", "mandarin");
        //开始识别
        voiceText.setLength(0);
        speechRecognizer.startListening(mRecognizerListener);
    }

    SpeechRecognizer speechRecognizer;
    /** The text recognized so far in this session. */
    private final StringBuilder voiceText = new StringBuilder();
    private RecognizerListener mRecognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
        }

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean b) {
            // Callbacks can still arrive after finish(); in that case nothing is updated or
            // launched.
            if (isFinishing()) {
                return;
            }
            // The text comes in chunks; the whole of it goes to search() with the last one.
            String result = JsonParser.parseIatResult(recognizerResult.getResultString().toString());
            voiceText.append(result);
            // b marks the last chunk. Example: chunks "ab" then "c" with b true give
            // search("abc").
            if (b) {
                search(voiceText.toString());
            }

            // The view fields can be null once unbind has cleared them, hence each check.
            if (mLyError != null) {
                mLyError.setVisibility(View.GONE);
            }
            if (mLySeach != null) {
                mLySeach.setVisibility(View.VISIBLE);
            }
            if (mTvHint != null) {
                mTvHint.setVisibility(View.GONE);
            }
            if (roundVoice != null) {
                //关闭声音动画
                roundVoice.stopAnim();
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            if (isFinishing()) {
                return;
            }
            // The logged message is the error code followed directly by its description, with no
            // separator.
            ToolLog.e("code******************", speechError.getErrorCode() + speechError.getErrorDescription());
            if (mLyError != null) {
                mLyError.setVisibility(View.VISIBLE);
            }
            if (mLySeach != null) {
                mLySeach.setVisibility(View.GONE);
            }
            if (roundVoice != null) {
                //关闭声音动画
                roundVoice.stopAnim();
            }
            // Clearing the flag lets a later press open results after a failed attempt.
            isVoice = false;
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
        }
    };

    private void search(String result) {

        // Stops the results screen from being started twice in one visit.
        if (!isVoice) {
            Intent intent = new Intent(SeachVoiceActivity.this, ShopSeachMapActivity.class);
            intent.putExtra("search", result);
            startActivity(intent);
            ToolActivityAnim.startAnim(this);
            isVoice = true;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // DOWN starts recognition and the ripple. UP or CANCEL only hides the hint and stops the ripple. The
        // recognizer itself ends through onResult or onError.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Without a network nothing is started; only a toast is shown.
                if (ToolNetwork.getInstance().isNetworkConnected(this)) {
                    startSpeechListener();
                    // The ripple center is the button's center in its parent's coordinates. A
                    // button at left 100, top 400, 80 wide and 80 high gives (140, 440).
                    roundVoice.setCenterXY(btnVoice.getLeft() + btnVoice.getWidth() / 2, btnVoice.getTop() + btnVoice.getHeight() / 2);
                    roundVoice.startAnim();
                    mTvHint.setVisibility(View.VISIBLE);
                    mLyError.setVisibility(View.GONE);
                    mLySeach.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showToast(this, "无网络...");
                }


                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The hint and ripple are reset only if the network is connected at release.
                if (ToolNetwork.getInstance().isNetworkConnected(this)) {
                    mTvHint.setVisibility(View.GONE);
                    //关闭声音动画
                    roundVoice.stopAnim();
                }
                break;
        }
        //返回true,不再响应其他事件
        return true;
    }

    /**
     * 执行动画
     *
     * @param mTvVoice
     */
    private void startAnim(View mTvVoice) {
        // Each animator goes from 1 to a dip and back to 1 in one cycle and repeats forever.
        // setDuration on the set gives all three the same 3000 ms, so scale and fade stay in step.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mTvVoice, "scaleX", 1f, 0.8f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mTvVoice, "scaleY", 1f, 0.8f, 1f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mTvVoice, "alpha", 1f, 0.5f, 1f);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        alpha.setRepeatCount(ObjectAnimator.INFINITE);
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(3000);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(scaleX, scaleY, alpha);
        animatorSet.start();

    }

    private void applyPermission() {
        // The explanation dialog is shown before the request and is dismissed in both callbacks.
        PermissionMsgDialog.show(this, "录音权限使用说明", "通过语音输入搜索");
        PermissionUtil.checkAndRequestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, new PermissionUtil.PermissionCallbacks() {
            @Override
            public void onPermissionsGranted() {
                PermissionMsgDialog.dismiss();
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> deniedPermissions) {
                PermissionMsgDialog.dismiss();
                Toast.makeText(SeachVoiceActivity.this, "权限被拒绝无法使用", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult: requestCode:" + requestCode);
        // Only request code 1 with RECORD_AUDIO first is handled. A grant result other than
        // PERMISSION_GRANTED offers the settings dialog.
        if (requestCode == 1 && permissions.length > 0 && grantResults.length > 0) {
            if (permissions[0].equals(Manifest.permission.RECORD_AUDIO)) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    perMissions();
                }
            }
        }
    }

    /**
     * 设置录音权限提示dialog
     */
    private void perMissions() {
        AlertDialog.Builder build = new AlertDialog.Builder(SeachVoiceActivity.this);
        build.setTitle("提示");
        build.setMessage("是否去设置开启手机录音权限");
        build.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens this app's system details page, where the user can turn the permission on;
                // the uri carries this app's package name.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 2);
            }
        });
        build.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        build.show();
    }
}
