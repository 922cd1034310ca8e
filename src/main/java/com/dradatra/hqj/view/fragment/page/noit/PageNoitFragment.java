/*
 * Shows a page with a one-entry list, two animated counters and a row of shortcut buttons, and
 * runs a QR scan flow. The root view is inflated once and kept after its view is destroyed, so
 * onCreateView rebinds the fields onto it each time and onDestroyView unbinds them. Button taps
 * arrive through onClick, and most of them open a web page or another screen. The scan button
 * first probes the camera, then either starts the scanner with request code SCAN_CODE or asks for
 * camera permission with that same code. A successful scan goes to SyResultActivity; a permission
 * result either starts the scan or offers the system settings page.
 */
package com.dradatra.hqj.view.fragment.page.noit;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.util.PermissionMsgDialog;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.LogUtils;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.PermissionUtil;
import com.dradatra.hqj.view.acti.niot.ActivityDefaultError;
import com.dradatra.hqj.view.custom.DancingNumberView;
import com.dradatra.hqj.view.custom.LoadingDialog;
import com.dradatra.hqj.zxing.activity.CaptureActivity;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PageNoitFragment extends Fragment {
    private static final String TAG = "PageNoitFragment";
    /**
     * Filled by the generated view binder and set back to null on unbind, so these are null
     * between onDestroyView and the next onCreateView.
     */
    RecyclerView mNoitRv;
    DancingNumberView dnvRegisterNum;
    DancingNumberView dnvAnalyticNum;

    private View view;
    /**
     * Backs the adapter and is filled only once, because initDate runs only when the root view is
     * first inflated.
     */
    private List<NoitDate> mNoitDatesList = new ArrayList<>();

    private Context context;
    private LoadingDialog loadingDialog;
    /**
     * Serves both as the scanner's activity request code and as the camera permission request
     * code; onRequestPermissionsResult checks for it.
     */
    private final int SCAN_CODE = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root outlives onDestroyView, so inflation, adapter setup and the loading
        // dialog happen only on the first call; inflating again would also append the list entry a
        // second time.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_page_noit, null);
            // Fields must be bound before initDate, because initNoitAdapter uses mNoitRv.
            ButterKnife.bind(this, view);
            this.context = view.getContext();
            initDate();
        }
        // Covers the reuse path, where onDestroyView has already nulled the view fields; on the
        // first call it repeats the bind above.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.e(TAG, "setUserVisibleHint:" + isVisibleToUser);

        if (isVisibleToUser) {
            // The visibility hint can arrive before the view is bound or after it is unbound, so a
            // counter is animated only while its field is set; otherwise this visit shows no
            // animation.
            if (dnvRegisterNum != null) {
                // Each time the page becomes visible, the counter animates to this fixed text over
                // 1000 ms, with no decimal places.
                dnvRegisterNum.setText("87997994374");
                dnvRegisterNum.setDuration(1000);
                dnvRegisterNum.setFormat("%.0f");
                dnvRegisterNum.dance();
            }

            if (dnvAnalyticNum != null) {
                dnvAnalyticNum.setText("11720704211");
                dnvAnalyticNum.setDuration(1000);
                dnvAnalyticNum.setFormat("%.0f");
                dnvAnalyticNum.dance();
            }
        }
    }

    private void initDate() {
        initNoitAdapter();
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), "正在加载中");
        }
    }

    private void initNoitAdapter() {
        initNoit();
        mNoitRv.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mNoitRv.setLayoutManager(layoutManager);
        NoitAdapter adapter = new NoitAdapter(mNoitDatesList);
        mNoitRv.setAdapter(adapter);
        // Every item opens the same fixed web address, with the tapped item's text as the page
        // title.
        adapter.setOnItemClickListener((view, date, position) -> {
            JSWebActivity.show(getActivity(), date.getPicText(), HttpPath.JF_SOURCE_RELEVANT);
        });
    }

    private void initNoit() {
        NoitDate pg = new NoitDate("王明首席率团出席“2019物联网科技创新峰会暨第二届国物标识平台合作伙伴大会”", R.drawable.relevant);
        mNoitDatesList.add(pg);
    }

    public void onClick(View view) {
        // Dispatches on the ids the binder wired; an id without a case here does nothing.
        switch (view.getId()) {
            case R.id.noit_saoyisao:
                // isCameraCanUse really opens and releases the camera, so when opening fails (for
                // example, no permission or the camera is in use) the user is sent to the
                // permission request instead of the scanner.
                if (isCameraCanUse()) {
                    goScan();
                } else {
                    applyPermission();
                }
                break;
            case R.id.noit_enterprise:
                startActivity(new Intent(getActivity(), NoitEnterpriseActivity.class));
                break;
            case R.id.noit_product:
                JSWebActivity.show(getActivity(), "产品溯源", HttpPath.JF_SOURCE_PRODUCT);
                break;
            case R.id.noit_agriculture:
                JSWebActivity.show(getActivity(), "智慧农业", HttpPath.JF_SOURCE_AGRICULTURE);
                break;
            case R.id.noit_city:
                JSWebActivity.show(getActivity(), "智慧城市", HttpPath.JF_SOURCE_WISDOMCITY);
                break;
            case R.id.noit_industry:
                JSWebActivity.show(getActivity(), "工业物联网", HttpPath.JF_SOURCE_INDUSTRY);
                break;
            case R.id.noit_record:
                NotiRecordActivity.show(getContext());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("dev", "onActivityResult: ");
        // Only an OK result is forwarded, read from the "scan_result" extra; a cancelled scanner
        // returns another result code and is ignored.
        if (resultCode == Activity.RESULT_OK) {
            String code = data.getStringExtra("scan_result");
            SyResultActivity.show(getActivity(), code);
        }
    }


    private void getForNetData(String code) {
        String url = "https://q.cniotroot.cn/query/?q=" + code;
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        Intent intent = new Intent(getActivity(), ActivityDefaultError.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        loadingDialog.dismiss();
                        LogUtil.e("cniotroot", response);
                    }
                });
    }


    private void createToast(String content) {
        Toast toast = Toast.makeText(context, content, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 判断相机是否可用
     */
    public static boolean isCameraCanUse() {
        // Starts true and becomes false only if opening the camera throws; a camera that did open
        // is released at once so the scanner can open it afterwards.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void perMissions() {
        // Shown after the camera permission is denied; confirming opens this app's system settings
        // page, where the user can grant it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("是否去设置开启手机摄像头权限");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = getAppDetailSettingIntent(getActivity());
                getActivity().startActivity(intent);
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

    private void goScan() {
        Log.d(TAG, "goScan: ");
        Intent intent = new Intent(getActivity(), CaptureActivity.class).putExtra("v", "v");
        // Started for a result, so the scanned text comes back through onActivityResult.
        startActivityForResult(intent, SCAN_CODE);
    }

    private void applyPermission() {
        // The explanation dialog stays up during the system prompt and is dismissed by either
        // callback.
        PermissionMsgDialog.show(getContext(), "拍照存储权限说明", "扫描二维码");
        String[] perms = {Manifest.permission.CAMERA};
        // Uses SCAN_CODE, so a result delivered to onRequestPermissionsResult passes its code
        // check there.
        PermissionUtil.checkAndRequestPermissions(SCAN_CODE, getActivity(), perms, new PermissionUtil.PermissionCallbacks() {
            @Override
            public void onPermissionsGranted() {
                PermissionMsgDialog.dismiss();
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
                Toast.makeText(getActivity(), "权限被拒绝无法使用", Toast.LENGTH_SHORT).show();
                PermissionMsgDialog.dismiss();
            }
        });
    }

    //手机设置
    private Intent getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API level 9 and up uses the application details settings action with a package URI built
        // from this app's package name. Level 8 and below instead names the older settings class
        // and passes the package name as an extra, so the two branches cover every level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        return localIntent;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult: requestCode:" + requestCode);
        // an interrupted request delivers empty arrays
        if (requestCode == SCAN_CODE && permissions.length > 0 && grantResults.length > 0
                && permissions[0].equals(Manifest.permission.CAMERA)) {
            // Only the first entry is checked, which matches the single CAMERA permission that
            // applyPermission requests.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goScan();
            } else {
                // A denial leads to the settings dialog rather than a repeated request.
                perMissions();
            }
        }
    }

}
