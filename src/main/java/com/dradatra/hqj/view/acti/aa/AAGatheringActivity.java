/*
 * Runs the AA collection hub screen: it shows how many unpaid orders the member has, opens related
 * screens, and scans QR codes that can lead to a fundraising order. Both network calls go through
 * iniData, and the request id picks the parser: id 1 goes to getToPay, id 2 to getQR. The scanner
 * button probes the camera and then either starts CaptureActivity for a result or asks for the
 * camera permission. A scan that returns text containing "http" is posted as a URL, and its reply
 * can open AcceptFundraisingActivity.
 */
package com.dradatra.hqj.view.acti.aa;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.model.MyMap;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.tool.ToolNetwork;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.GetUserData;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.PermissionUtil;
import com.dradatra.hqj.zxing.activity.CaptureActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class AAGatheringActivity extends Activity {

    ImageView mIvBack;
    TextView mTvTitle;
    TextView mTextView10;
    RelativeLayout mInteractLayout;
    TextView mTextView11;
    RelativeLayout mDetailLayout;
    TextView mTextView12;
    RelativeLayout mRadarLayout;
    TextView mHint;
    TextView mPayTv;
    ImageView mIvScanner;
    RelativeLayout nopayLayout;
    /**
     * One request code serves two flows: it tags the scan activity's result and is the only code
     * onRequestPermissionsResult handles.
     */
    private final int SCAN_CODE = 0x01;
    Gson mGson;
    String memberid;
    private static final String TAG = "AAGatheringActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aagathering);
        ButterKnife.bind(this);
    }


    @Override
    protected void onStart()
    {
        super.onStart();
        // Running initView here rather than in onCreate re-reads the member id and refetches the
        // unpaid count each time the screen becomes visible, for example after returning from
        // AANoPayActivity.
        initView();
    }

    public void initView()
    {
        mGson = new Gson();
        memberid = GetUserData.get(this).getUser().memberid;
        mIvScanner.setVisibility(View.VISIBLE);
        mTvTitle.setText("AA收款");
        iniData(HttpPath.AA_NO_PAYMENT_COUNT + "?memberid=" + memberid + "&hash=" + ToolUser.getHash(), 1);
    }

    /**
     * Posts to url and routes the reply by id: 1 goes to getToPay and 2 goes to getQR, and any
     * other id is ignored. Parse exceptions only produce a toast, and a network error toasts
     * whatever the id.
     */
    void iniData(final String url, final int id)
    {
        OkHttpUtils.post().url(url)
                .id(id)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int i)
                    {
                        Toast.makeText(AAGatheringActivity.this, "网络不给力", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(String s, int i)
                    {
                        switch (i)
                        {
                            case 1:
                                try
                                {
                                    getToPay(s);
                                } catch (Exception e)
                                {
                                    ToastUtils.showToast(AAGatheringActivity.this, "数据解析失败");
                                }
                                break;
                            case 2:
                                try
                                {
                                    getQR(s);
                                } catch (Exception e)
                                {
                                    ToastUtils.showToast(AAGatheringActivity.this, "数据解析失败");
                                }
                                break;
                        }

                    }
                });
    }


    void getQR(String s)
    {
        MyMap myMap = mGson.fromJson(s, MyMap.class);
        // Only code 49000 is acted on. Any other code is dropped without a message, unlike
        // getToPay, which calls showMsg.
        if (myMap.getCode() == 49000)
        {
            String orderid = myMap.getResult().get("orderid");
            Object masterid = myMap.getResult().get("masterid");
            // memberid is compared with the raw masterid value, so only an equal String counts as
            // a match. A match means the scanning member is the order's master, and no screen is
            // opened.
            if (memberid.equals(masterid))
                ToastUtils.showToast(this, "无法对自己发起筹款");
            else
            {
                Intent intent = new Intent(this, AcceptFundraisingActivity.class);
                intent.putExtra("orderid", orderid);
                startActivity(intent);
            }

        }
    }


    void getToPay(String s)
    {
        MyMap myMap = mGson.fromJson(s, MyMap.class);
        if (myMap.getCode() == 49000)
        {
            String count = myMap.getResult().get("count");
            // The count is compared as text. For "0" the banner is hidden; for "3" it shows and
            // reads "您尚有3条未付款订单, ".
            if (count.equals("0"))
            {
                nopayLayout.setVisibility(View.GONE);
            } else
            {
                nopayLayout.setVisibility(View.VISIBLE);
                mHint.setText("您尚有" + count + "条未付款订单, ");
            }
        } else
        {
            myMap.showMsg();
        }
    }

    /**
     * Handles the five view clicks forwarded by the binder; ids not listed here do nothing.
     */
    void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.interact_layout:
                startActivity(new Intent(this, AAInteractActivity.class));
                break;
            case R.id.detail_layout:
                startActivity(new Intent(this, NewAADetailActivity.class));
                break;
            case R.id.radar_layout:
                startActivity(new Intent(this, AArandarSearchActivity.class));
                break;
            case R.id.pay_tv:
                startActivity(new Intent(this, AANoPayActivity.class));
                break;
        }
    }

    /**
     * Uses the live camera probe instead of a permission check. If opening the camera succeeds the
     * scan starts at once; otherwise the permission request path is taken.
     */
    public void onClick()
    {
        if (isCameraCanUse())
        {
            goScan();
        } else
        {
            applyPermission();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCAN_CODE)
        {
            // Network availability is checked before the result code, so a scan that returns while
            // offline only toasts.
            if (ToolNetwork.getInstance().isAvailable())
            {
                if (resultCode == RESULT_OK)
                {
                    String result = data.getStringExtra("scan_result");
                    Log.e("result===========", result);
                    if (result == null || result.equals(""))
                    {
                        ToastUtils.showToast(this, "数据为空");
                    } else if (result.contains("http"))
                    {
                        // The scanned text itself is used as the request URL with id 2. Text
                        // without "http", and a canceled scan, are both ignored.
                        iniData(result, 2);
                    }
                }
            } else
            {
                Toast.makeText(this, "网络不给力", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 判断相机是否可以用
     */
    public static boolean isCameraCanUse() {
        // Only an exception from Camera.open makes the result false. An opened camera is released
        // at once so the scan activity can open it again.
        boolean canUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
        } catch (Exception e) {
            canUse = false;
        }
        if (canUse && mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
        return canUse;
    }

    // 弹出相机权限允许窗口
    private void perMissions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否去设置开启手机摄像头权限");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent localIntent = new Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                // Request code 2 is not handled in onActivityResult, so returning from the
                // settings screen does not start a scan; the user must tap the scanner again.
                startActivityForResult(localIntent, 2);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 启动扫描二维码
     */
    private void goScan() {
        Log.d(TAG, "goScan: ");
        Intent intent = new Intent(this, CaptureActivity.class);
        intent.putExtra("AA", "0");
        startActivityForResult(intent, SCAN_CODE);
    }

    /**
     * 请求权限
     */
    private void applyPermission() {
        // The granted callback does nothing here. A scan after a grant comes only from
        // onRequestPermissionsResult, and only when that callback's request code equals SCAN_CODE.
        PermissionUtil.checkAndRequestPermissions(this, new String[]{Manifest.permission.CAMERA},
                new PermissionUtil.PermissionCallbacks() {
                    @Override
                    public void onPermissionsGranted() {

                    }

                    @Override
                    public void onPermissionsDenied(int requestCode, List<String> perms) {
                        Toast.makeText(AAGatheringActivity.this, "权限被拒绝无法使用", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult: requestCode:" + requestCode);
        // Only the first entry of permissions and grantResults is read. A denial opens the dialog
        // that offers the app's settings page.
        if (requestCode == SCAN_CODE && permissions[0].equals(Manifest.permission.CAMERA)) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goScan();
            } else {
                perMissions();
            }
        }
    }

}
