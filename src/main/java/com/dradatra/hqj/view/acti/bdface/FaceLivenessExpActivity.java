/*
 * Runs the parent liveness capture, then shows the best captured frame in a bottom dialog where
 * the user can retake it or upload it. Upload posts the base64 image and the current user's mobile
 * number as JSON. A response code of 49000 stores the returned result on the global user and
 * closes the screen; any other code or a parse failure restarts capture through recreate().
 * Network errors offer retry or cancel, and detection timeouts show a message dialog whose confirm
 * button also recreates the activity. The static show() reads whether a skip control appears.
 */
package com.dradatra.hqj.view.acti.bdface;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.util.GetUserData;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.custom.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 人脸识别界面
 */
public class FaceLivenessExpActivity extends FaceLivenessActivity {

    /**
     * Timeout dialog, built on the first showMessageDialog call and reused on every later one.
     */
    private DefaultDialog mDefaultDialog;

    /**
     * Set from the launch intent in onCreate, where show(Context, boolean) writes it under
     * KEY_SHOW_SKIP.
     */
    private boolean showSkip;
    private static String KEY_SHOW_SKIP = "skip";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false, so a launch without the extra keeps the skip control hidden.
        showSkip = getIntent().getBooleanExtra(KEY_SHOW_SKIP, false);
        // The parent's sound view is reused as a skip button: it gets the jump icon, and tapping
        // it finishes the activity without uploading.
        mSoundView.setImageResource(R.mipmap.icon_jump);
        mSoundView.setOnClickListener(v -> finish());
        mSoundView.setVisibility(showSkip ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);
        // Both the OK status and the parent's mIsCompletion flag must hold; the frame under
        // "bestImage0" is shown for confirmation and is the one later uploaded.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            showConfigDialog(base64ImageMap.get("bestImage0"));
        } else if (status == FaceStatusEnum.Error_DetectTimeout ||
                status == FaceStatusEnum.Error_LivenessTimeout ||
                status == FaceStatusEnum.Error_Timeout) {
            // Only these three timeout statuses open a dialog; other non-OK statuses get no
            // handling here.
            showMessageDialog("人脸采集", "采集超时");
        }
    }

    private void showConfigDialog(String img) {
        final Dialog configDialog = new Dialog(this, R.style.MyDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_confim_face, null);
        configDialog.setContentView(view);
        // Not cancelable, so the user must pick either retake (recreate) or upload to leave the
        // dialog.
        configDialog.setCancelable(false);
        ImageView ivFace = configDialog.findViewById(R.id.iv_face);
        ivFace.setImageBitmap(base64ToBitmap(img));
        configDialog.findViewById(R.id.tv_reset).setOnClickListener(view1 -> {
            configDialog.dismiss();
            recreate();
        });
        configDialog.findViewById(R.id.tv_upload).setOnClickListener(view1 -> {
            configDialog.dismiss();
            uploadFace(img);
        });
        // Stretches the inflated view to the full screen width, and bottom gravity pins it to the
        // screen edge.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(params);
        Window window = configDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        configDialog.show();
    }

    private void showMessageDialog(final String title, final String msg) {
        // The dialog is built only once, so the title and message of the first call stay in place
        // for later calls.
        if (mDefaultDialog == null) {
            DefaultDialog.Builder builder = new DefaultDialog.Builder(FaceLivenessExpActivity.this);
            builder.setTitle(title)
                    .setMessage(msg)
                    .setNegativeButton("确认", (dialog, which) -> {
                        mDefaultDialog.dismiss();
                        // Recreating the activity starts a fresh capture after the timeout is
                        // acknowledged.
                        recreate();
                    });
            mDefaultDialog = builder.create();
        }
        // Dismissing before showing re-presents the one cached dialog rather than building a new
        // one.
        mDefaultDialog.dismiss();
        mDefaultDialog.show();
    }

    private void uploadFace(String img) {
        showLoadingDialog("人像采集中，请稍候...");
        // The JSON body is {"mobile": mobile, "ba": base64 image}; mobile comes from the stored
        // user info.
        String mobile = GetUserData.get(this).getMyInfo().result.mobile;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", mobile);
        jsonObject.addProperty("ba", img);
        OkHttpUtils.postString()
                .url(HttpPath.JF_FACE_UPLOAD)
                .mediaType(MediaType.parse("application/json"))
                .content(jsonObject.toString())
                .build()
                .writeTimeOut(90000L)
                .readTimeOut(90000L)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        dismissLoadingDialog();
                        // The error dialog is not cancelable: retry calls uploadFace again with
                        // the same image, which shows the loading dialog again, and cancel closes
                        // the activity.
                        showDialog();
                    }

                    private void showDialog() {
                        new AlertDialog.Builder(FaceLivenessExpActivity.this)
                                .setMessage("网络连接出错，请稍候重试")
                                .setPositiveButton("重试", (dialog, which) -> {
                                    dialog.dismiss();
                                    uploadFace(img);
                                })
                                .setCancelable(false)
                                .setNegativeButton("取消", (dialog, which) -> {
                                    dialog.dismiss();
                                    finish();
                                })
                                .create()
                                .show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("face upload", response);
                        dismissLoadingDialog();
                        try {
                            ResponData responData = new Gson().fromJson(response, ResponData.class);
                            // The server's msg is toasted for any parsed response, whether or not
                            // it succeeded.
                            ToastUtil.showLong(responData.msg);
                            // Only code 49000 stores the result and finishes; the return skips the
                            // recreate below.
                            if (responData.code == 49000) {  // 成功
                                Global.getUser().face = responData.result;
                                finish();
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showLong("数据错误，请稍候重试");
                        }
                        // Reached on any other code or on a parse failure, restarting capture so
                        // the user can try again.
                        recreate();
                    }
                });
    }

    private LoadingDialog loadingDialog;

    /**
     * Creates one LoadingDialog lazily and updates its message on each call, so repeated uploads
     * share the same dialog.
     */
    public void showLoadingDialog(String desc) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, desc);
        }
        loadingDialog.setMessage(desc);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        // Does nothing when no dialog was ever created or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Overridden with an empty body, so volume changes trigger nothing on this screen.
     */
    @Override
    public void volumeChanged() {
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Gson target for the upload reply: code decides success, msg is toasted and result is stored
     * as the user's face value.
     */
    public class ResponData {
        int code;
        String msg;
        String result;
    }

    /**
     * Starts the capture screen; skip decides whether the jump button is visible.
     */
    public static void show(Context context, boolean skip) {
        Intent intent = new Intent(context, FaceLivenessExpActivity.class);
        intent.putExtra(KEY_SHOW_SKIP, skip);
        context.startActivity(intent);
    }
}
