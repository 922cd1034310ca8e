/*
 * Shows the signed-in member's account details with the name, phone and ID number masked, and
 * leads to the edit, avatar and face-capture screens. onCreate fills the fields from the JSON
 * cached under "MyInfo". Every onResume then calls getData, which posts to the member-info
 * endpoint. On code 49000, getData stores the user globally, rewrites the cache and refreshes all
 * views. A failed or non-49000 reply opens a blocking retry dialog. The allowFaceSet value from
 * the last good reply, kept in flagF, decides whether the face row starts the camera-permission
 * and liveness-scan flow.
 */
package com.dradatra.hqj.view.acti.setting;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.Global;
import com.dradatra.hqj.MApplication;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.base.BaseActivity;
import com.dradatra.hqj.cache.ACache;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.tool.ToolLog;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.PermissionMsgDialog;
import com.dradatra.hqj.view.acti.bdface.FaceLivenessExpActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.LogUtils;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.PermissionUtil;
import com.dradatra.hqj.view.acti.pay.personal.PersonalActivity;
import com.dradatra.hqj.view.custom.LoadingDialog;
import com.dradatra.hqj.view.fragment.page.user.been.MyInfo;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 我的信息
 */
public class SettingMyInfoActivity extends BaseActivity {
    private static final String TAG = "SettingMyInfoActivity";


    TextView mBankCard;
    CircleImageView mIvHead;
    ImageView ivBack;
    TextView tvTitle;
    TextView tvMobile;
    TextView tvName;
    RelativeLayout rlNodifyName;
    TextView tvIdnum;
    RelativeLayout rlNodifyIdnum;
    RelativeLayout rlNodifyFace;
    TextView tvFace;
    Button btnModify;
    /**
     * Holds only the copy parsed from the cache in onCreate; getData parses into a local of the
     * same name.
     */
    private MyInfo myInfo;
    private double flagN;
    private double flagI;
    /**
     * Holds allowFaceSet from the last successful reply. It starts at 0, so the face row refuses
     * clicks until getData has succeeded once.
     */
    private double flagF;
    private LoadingDialog dialog;

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_mysmg);
        ButterKnife.bind(this);
        tvTitle.setText("账号信息");
        // Reading the cache lets the screen show data before the network reply. A missing entry
        // returns null, and the fields keep their layout text.
        String data = ACache.get(this).getAsString("MyInfo");
        if (data != null) {
            try {
                Gson gson = new Gson();
                myInfo = gson.fromJson(data, MyInfo.class);
                // The face status is passed empty because it is only filled from a live reply. A
                // malformed cache or a null result is caught below, and the views stay as they
                // were.
                setMyInfo(myInfo.result.realname, myInfo.result.mobile, myInfo.result.identitynum, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The dialog is created here because onResume, which calls getData, runs after onCreate,
        // and getData needs it to be non-null.
        dialog = new LoadingDialog(this, "数据更新中");
    }

    private void getData() {
        dialog.show();
        OkHttpUtils.post().url(HttpPath.JF_MEMBER_INFO + "?memberid=" + ToolUser.getUserId() + "&hash=" + ToolUser.getHash()).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                dialog.dismiss();
                creatDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dialog.dismiss();
                try {
                    ToolLog.e("res", response);
                    Gson gson = new Gson();
                    MyInfo myInfo = gson.fromJson(response, MyInfo.class);
                    // 49000 is the success code. Any other code skips this block and reaches
                    // creatDialog below.
                    if (myInfo.getCode() == 49000) {
                        Global.setUser(myInfo.result);
                        // The raw reply saved here is what onCreate reads on the next launch.
                        MApplication.getAcache().put("MyInfo", response);
                        mBankCard.setText(myInfo.result.bankCard);
                        //替换head
                        if (PersonalActivity.select) {
                            FileInputStream headIn = null;
                            try {
                                // When PersonalActivity.select is set, the avatar is decoded from
                                // this local image file. A missing file is only logged, and the
                                // previous image stays.
                                headIn = new FileInputStream("/sdcard/wuwuditu_head.jpg");
                                Bitmap bt = BitmapFactory.decodeStream(headIn);
                                BitmapDrawable drawable = new BitmapDrawable(getResources(), bt); //转换成drawable
                                mIvHead.setImageDrawable(drawable);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } finally {
                                if (headIn != null) {
                                    try {
                                        headIn.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            // Otherwise Picasso loads the stored user's icon URL; an empty URL
                            // leaves the avatar unchanged.
                            if (!TextUtils.isEmpty(Global.getUser().icon)) {
                                Picasso.get().load(Global.getUser().icon).into(mIvHead);
                            }
                        }
                        flagN = myInfo.result.flagN;
                        flagI = myInfo.result.flagI;
                        flagF = myInfo.result.allowFaceSet;
                        // imageView8 is hidden when allowFaceSet is 0. onClick refuses face
                        // changes in that same case.
                        findViewById(R.id.imageView8).setVisibility(flagF == 0 ? View.INVISIBLE : View.VISIBLE);
                        // An isFaceSet of 1 shows the collected label; any other value shows the
                        // not-collected one.
                        String fase = myInfo.result.isFaceSet == 1 ? "已采集" : "未采集";
                        setMyInfo(myInfo.result.realname, myInfo.result.mobile, myInfo.result.identitynum, fase);
                        // The modify button appears only while isInfoComplete reports missing
                        // data.
                        btnModify.setVisibility(myInfo.result.isInfoComplete() ? View.GONE : View.VISIBLE);
                        // Returning here skips the failure dialog below. An exception anywhere
                        // above falls through to it.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                creatDialog();
            }
        });
    }

    /**
     * Masks each value before showing it. For realname "ABC" the loop builds "**" and keeps "C",
     * giving "**C"; a one-character name shows as it is. An empty name or ID shows the incomplete
     * label, and an empty mobile shows nothing.
     */
    private void setMyInfo(String realname, String mobile, String identitynum, String fase) {
        LogUtils.e("tag", realname + "," + mobile + "," + identitynum);
        if (!TextUtils.isEmpty(realname)) {
            String lastName = realname.substring(realname.length() - 1);
            String firstName = "";
            for (int i = 0; i < realname.length() - 1; i++) {
                firstName += "*";
            }
            tvName.setText(firstName + lastName);
        } else {
            tvName.setText("未完善");
        }
        if (!TextUtils.isEmpty(mobile)) {
            // Keeps three digits, hides four and keeps four, so 13812345678 becomes 138****5678. A
            // string with no 11-digit run is shown unchanged.
            tvMobile.setText(mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        } else {
            tvMobile.setText("");
        }

        if (!TextUtils.isEmpty(identitynum)) {
            // Needs 4 digits, 10 digits and 4 word characters, 18 in all, so 110101199001011234
            // becomes 1101*****1234 with five stars. A 15-digit number has no match and is left as
            // it is.
            tvIdnum.setText(identitynum.replaceAll("(\\d{4})\\d{10}(\\w{4})", "$1*****$2"));
        } else {
            tvIdnum.setText("未完善");
        }
        tvFace.setText(fase);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on each resume picks up changes made in the edit, avatar or face screens once
        // they close.
        getData();
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. The negative button, labelled 确定,
     * calls getData again; the positive one, labelled 取消, closes the screen. Each failed retry
     * opens a new dialog.
     */
    private void creatDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("获取数据失败，是否重新获取！");
        builder.setCancelable(false);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getData();
                dialog.cancel();
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                finish();
            }
        });
        builder.create().show();
    }

    public void onClick(View v) {
        Intent intent = new Intent(this, SettingNodifyMIDActivity.class);
        // The back icon, the modify button, the avatar and the face row each lead to a different
        // action.
        switch (v.getId()) {
            case R.id.btn_modify:
                ModifyMyInfoActivity.show(this);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_head:
                Intent i = new Intent(this, PersonalActivity.class);
                startAnActivity(i);
                break;
            case R.id.rl_nodify_face:
                // A flagF of 0 shows a toast instead of starting the camera flow.
                if (flagF != 0) {
                    applyPermission();
                } else {
                    ToastUtils.showToast(this, "不能再次修改人脸信息！");
                }
                break;
        }
    }

    /**
     * Shown after a camera denial. The positive button opens this app's system settings page with
     * request code 2, and the negative one only closes the dialog.
     */
    private void perMissions() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);

        builder.setTitle("提示");
        builder.setMessage("是否去设置开启手机摄像头权限");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 2);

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
        FaceLivenessExpActivity.show(this, false);
    }


    /**
     * Shows an explanation dialog, then asks PermissionUtil for CAMERA. A grant goes straight to
     * goScan, and a denial shows a short toast.
     */
    private void applyPermission() {
        PermissionMsgDialog.show(this, "拍照权限说明", "人脸识别");
        PermissionUtil.checkAndRequestPermissions(this,
                new String[]{Manifest.permission.CAMERA},
                new PermissionUtil.PermissionCallbacks() {
                    @Override
                    public void onPermissionsGranted() {
                        goScan();
                    }

                    @Override
                    public void onPermissionsDenied(int requestCode, List<String> deniedPermissions) {
                        Toast.makeText(SettingMyInfoActivity.this, "权限被拒绝无法使用", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult: requestCode:" + requestCode);
        // the arrays are empty when the request was interrupted
        if (requestCode == 1 && permissions.length > 0 && grantResults.length > 0
                && permissions[0].equals(Manifest.permission.CAMERA)) {
            // For request code 1 with CAMERA first, a grant starts the scan and a denial offers
            // the settings dialog.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goScan();
            } else {
                perMissions();
            }
        }
    }


}
