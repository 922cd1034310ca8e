/*
 * Adds a meeting check-in step to the face detection screen, with QR scanning as a second route.
 * The check-in parameter comes in through the "param" extra set by show(). After a successful
 * capture the best image is posted with the user's mobile number. The server code 49000 opens the
 * check-in web page, built from MEETING_SIGN plus the parameter, user fields and any cached
 * location. On a timeout a dialog offers a retry or the scanner. Scan results, request code 2, are
 * sent on by code type: a meeting-sign link, a Base64 payment code or a seller lookup for type
 * "0", and a fundraising query for type "1".
 */
package com.dradatra.hqj.view.acti.bdface;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceDetectActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dradatra.R;
import com.dradatra.hqj.MApplication;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.model.MyMap;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.tool.ToolNetwork;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.GetUserData;
import com.dradatra.hqj.view.acti.aa.AcceptFundraisingActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.LogUtils;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.login.LoginActivity;
import com.dradatra.hqj.view.acti.pay.PayNormolActivity2;
import com.dradatra.hqj.view.acti.pay.alipay.Base64;
import com.dradatra.hqj.view.custom.LoadingDialog;
import com.dradatra.hqj.zxing.activity.CaptureActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class FaceDetectExpActivity extends FaceDetectActivity {

    private AlertDialog mAlertDialog;
    private DefaultDialog mDefaultDialog;
    private String mParam;
    /**
     * Extra key shared by show(), which writes it, and onCreate, which reads it into mParam.
     */
    private static final String KEY_PARAM = "param";
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mParam = getIntent().getStringExtra(KEY_PARAM);
        // The superclass's mSoundView gets the scan icon and opens the QR scanner instead.
        mSoundView.setImageResource(R.mipmap.icon_saoyisao);
        mSoundView.setOnClickListener(v -> showScanActivity());
    }

    @Override
    public void onDetectCompletion(FaceStatusEnum status, String message,
            HashMap<String, String> base64ImageMap) {
        super.onDetectCompletion(status, message, base64ImageMap);
        // Uploads only when the status is OK and the superclass's mIsCompletion flag is set; the
        // image is read under the "bestImage0" key.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            uploadFace(base64ImageMap.get("bestImage0"));
        } else if (status == FaceStatusEnum.Error_DetectTimeout
                || status == FaceStatusEnum.Error_LivenessTimeout
                || status == FaceStatusEnum.Error_Timeout) {
            // The timeout dialog is built once and reused, so repeated timeouts do not stack new
            // dialogs. "再试一次" calls reset() to start detection again, and "扫码签到" opens the
            // scanner.
            if (mAlertDialog == null) {
                mAlertDialog = new AlertDialog.Builder(this).setMessage("人脸识别超时")
                        .setPositiveButton("再试一次", (dialog, which) -> {
                            dialog.dismiss();
                            reset();
                        }).setCancelable(false)
                        .setNegativeButton("扫码签到", (dialog, which) -> {
                            showScanActivity();
                            dialog.dismiss();
                        }).create();
            }
            mAlertDialog.show();
        }
    }

    /**
     * The dialog is built on the first call only, so later calls show the first call's title and
     * message again. Confirm dismisses it and finishes the activity. It is made cancelable here,
     * which overrides the builder's default.
     */
    private void showMessageDialog(String title, String message) {
        if (mDefaultDialog == null) {
            DefaultDialog.Builder builder = new DefaultDialog.Builder(this);
            builder.setTitle(title).setMessage(message)
                    .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mDefaultDialog.dismiss();
                            finish();
                        }
                    });
            mDefaultDialog = builder.create();
            mDefaultDialog.setCancelable(true);
        }
        // Dismissing first means show runs on a dialog that is not already showing.
        mDefaultDialog.dismiss();
        mDefaultDialog.show();
    }

    /**
     * Posts a JSON body with "mobile" and "ba", the Base64 image, to JF_FACE_CHECK, with 90-second
     * write and read timeouts. The loading dialog is shown before the request and dismissed first
     * thing in both callbacks.
     */
    private void uploadFace(String base64image) {
        showLoadingDialog("人像识别中，请稍候...");
        String mobile = GetUserData.get(this).getMyInfo().result.mobile;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", mobile);
        jsonObject.addProperty("ba", base64image);
        OkHttpUtils.postString().url(HttpPath.JF_FACE_CHECK)
                .mediaType(MediaType.parse("application/json"))
                .content(jsonObject.toString()).build().writeTimeOut(90 * 1000).readTimeOut(90 * 1000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        dismissLoadingDialog();
                        showDialog();
                    }

                    // Retry sends the same image again through uploadFace; cancel closes the
                    // screen.
                    private void showDialog() {
                        new AlertDialog.Builder(FaceDetectExpActivity.this).setMessage("网络连接出错，请稍候重试")
                                .setPositiveButton("重试", (dialog, which) -> {
                                    dialog.dismiss();
                                    uploadFace(base64image);
                                }).setCancelable(false)
                                .setNegativeButton("取消", (dialog, which) -> {
                                    dialog.dismiss();
                                    finish();
                                }).create().show();
                    }

                    @Override
                    public void onResponse(String responseBody, int id) {
                        dismissLoadingDialog();
                        try {
                            Gson gson = new Gson();
                            MyMap map = gson.fromJson(responseBody, MyMap.class);
                            // 49000 marks a match. The cached "locationMsg" is split on a comma as
                            // longitude then latitude: "116.4,39.9" gives lng "116.4" and lat
                            // "39.9". A value with no comma fails at index 1, and the catch below
                            // shows a toast and finishes.
                            if (map.getCode() == 49000) {
                                String locMsg = MApplication.getAcache()
                                        .getAsString("locationMsg");
                                if (!TextUtils.isEmpty(locMsg)) {
                                    String userLng = locMsg.split(",")[0];
                                    String userLat = locMsg.split(",")[1];
                                    showCheckInWebActivity(
                                            HttpPath.MEETING_SIGN + mParam, userLng, userLat);
                                } else {
                                    showCheckInWebActivity(HttpPath.MEETING_SIGN + mParam);
                                }
                            } else {
                                ToastUtil.showLong(map.getMsg());
                            }
                            // Finishes after either branch; the check-in page has already been
                            // started by then.
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showLong("识别失败，请稍候重试");
                            finish();
                        }
                    }
                });
    }

    /**
     * Reuses one LoadingDialog instance and sets its message on every call.
     */
    public void showLoadingDialog(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, message);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Overrides the superclass hook to do nothing when the volume changes.
     */
    @Override
    public void volumeChanged() {

    }

    @Override
    public void finish() {
        super.finish();
    }

    public void showScanActivity() {
        Intent intent = new Intent(this, CaptureActivity.class);
        // Request code 2 is the value onActivityResult matches for scan results.
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 2:
                // Without a network connection only a toast is shown and the scan result is
                // ignored.
                if (ToolNetwork.getInstance().isAvailable()) {
                    if (resultCode == RESULT_OK) {
                        String result = data.getStringExtra("scan_result");
                        String type = data.getStringExtra("code_type");

                        switch (type) {
                            case "0":
                                // Opens the check-in page only when the link has the
                                // successfully.html path and HttpPath.isMeetingSignHost accepts
                                // its host; this branch alone finishes the activity.
                                if (result.toLowerCase().contains("hqjconference/successfully.html")
                                        && HttpPath.isMeetingSignHost(result)) {
                                    showCheckInWebActivity(result);
                                    finish();
                                } else {
                                    try {
                                        if (!result.toLowerCase().startsWith("http://")) {
                                            // 解码失败时抛出异常，转而按链接查询商家
                                            new String(Base64.decode(result));
                                            Intent intent = new Intent(this, PayNormolActivity2.class);
                                            intent.putExtra("scan_result", result);
                                            startActivity(intent);
                                            return;
                                        }
                                    } catch (Exception e) {

                                    }

                                    getMemberInfoByUrl(result);
                                }
                                break;
                            case "1":
                                // Type "1" results are posted with tag 2 only when they start with
                                // "http"; anything else is dropped.
                                if (result.startsWith("http")) {
                                    getDate(result, 2);
                                }
                                break;
                        }
                    }
                }else {
                    Toast.makeText(FaceDetectExpActivity.this, "网络不给力无法获取商家信息", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * The tag is sent as the request id and comes back as id in onResponse; only tag 2 is acted
     * on, by passing the response to getQR, and any exception it throws is swallowed.
     */
    void getDate(String url, final int tag) {
        OkHttpUtils.post().url(url).id(tag)
                .build().execute(new StringCallback() {

            @Override
            public void onResponse(String response, int id) {
                switch (id) {
                    case 1:
                        break;
                    case 2:
                        try {
                            getQR(response);
                        } catch (Exception e) {

                        }
                        break;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showLong("获取数据失败，请稍候重试");
            }
        });
    }
    /**
     * Acts only on code 49000. If the result's masterid equals the current member id, a toast
     * refuses the request; otherwise AcceptFundraisingActivity opens with the orderid.
     */
    void getQR(String response){
        Gson gson=new Gson();
        String id=GetUserData.get(this).getUser().memberid;
        MyMap result=gson.fromJson(response, MyMap.class);
        if(result.getCode()==49000){
            String orderId=result.getResult().get("orderid");

            if(id.equals(result.getResult().get("masterid"))){
                ToastUtils.showToast(this,"无法对自己发起筹款");
            }else{
                Intent intent=new Intent(this, AcceptFundraisingActivity.class);
                intent.putExtra("orderid",orderId);
                startActivity(intent);
            }
        }
    }

    /**
     * Opens the check-in page without location parameters.
     */
    private void showCheckInWebActivity(String url) {
        showCheckInWebActivity(url, null, null);
    }

    /**
     * Without a user id the login screen opens instead. Otherwise it appends username, userid,
     * mobile and time, the current epoch milliseconds, each with "&" and without URL encoding, so
     * url must already carry a query string. Location is added only when both coordinates are
     * non-empty.
     */
    private void showCheckInWebActivity(String url, String userLng, String userLat) {
        if (ToolUser.getUserId() == null) {
            LoginActivity.show(this);
        } else {
            String mobile = GetUserData.get(this).getMyInfo().result.mobile;
            url = url + "&username=" + GetUserData.get(this).getMyInfo().result.realname
                    + "&userid=" + GetUserData.get(this).getMyInfo().result.memberid
                    + "&mobile=" + mobile + "&time=" + System.currentTimeMillis();
            if (!TextUtils.isEmpty(userLng) && !TextUtils.isEmpty(userLat)) {
                url = url + "&userLng=" + userLng + "&userLat=" + userLat;
            }
            JSWebActivity.show(this, url);
            LogUtils.e("showCheckInWebActivity", url);
        }
    }

    /**
     * Looks up a seller by the scanned text, sent URL-encoded as the "url" form parameter with
     * membertype "seller". If encoding throws, the raw text is sent.
     */
    private void getMemberInfoByUrl(final String result) {
        showLoadingDialog("加载中...");
        String url = result;
        try {
            url = URLEncoder.encode(result, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        OkHttpUtils.post()
                .url(HttpPath.JF_URL_GET_SELLER_INFO)
                .addParams("membertype", "seller")
                .addParams("url", url)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response,
                            int id) throws Exception {
                        // The body is parsed into a MyMap here, so onResponse receives that object
                        // and casts it back.
                        String json = response.body().string();
                        Gson gson = new Gson();
                        MyMap myMap = gson.fromJson(json, MyMap.class);
                        return myMap;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        ToastUtil.showLong("获取数据失败，请稍候重试");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        MyMap myMap = (MyMap) response;
                        // Code 49000 means a seller was found: "zh" is passed as the phone and
                        // "role" as the name-check type to the payment screen.
                        if (myMap.getCode() == 49000) {
                            String sellerId = myMap.getResult().get("memberid");
                            String sellerName = myMap.getResult().get("realname");
                            String sellerPhone = myMap.getResult().get("zh");
                            String nameSureType = myMap.getResult().get("role");

                            PayNormolActivity2
                                    .show(FaceDetectExpActivity.this, sellerId, "seller", sellerName,
                                            nameSureType, sellerPhone);
                            dismissLoadingDialog();
                            return;
                        }

                        // Otherwise the raw scanned text, not the encoded form, opens in the web
                        // page if it is an http or https link; anything else gets an "unsupported
                        // QR code" toast. The loading dialog is dismissed on every path.
                        if (!TextUtils.isEmpty(result) && (result.toLowerCase()
                                .startsWith("http://") || result.toLowerCase()
                                .startsWith("https://"))) {
                            JSWebActivity.show(FaceDetectExpActivity.this, result);
                        } else {
                            ToastUtil.showLong("不支持的二维码！");
                        }
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Entry point for other screens: starts this activity with the check-in parameter under
     * KEY_PARAM.
     */
    public static void show(Context context, String parms) {
        Intent intent = new Intent(context, FaceDetectExpActivity.class);
        intent.putExtra(KEY_PARAM, parms);
        context.startActivity(intent);
    }
}
