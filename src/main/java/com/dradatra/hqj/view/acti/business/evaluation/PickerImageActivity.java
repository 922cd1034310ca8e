/*
 * Lets the user take a photo or pick one from the system gallery, then passes the original image's
 * file path to the subclass through onResult. showPickerDialog starts the flow. Each option first
 * shows an explanation with PermissionMsgDialog and asks for permissions through PermissionUtil.
 * Once they are granted, a camera or gallery activity is started for a result. onActivityResult
 * tells the two results apart by request code. For the camera, the output path is chosen before
 * capture and kept in mCurrentPhotoPath, which is saved and restored with the instance state.
 */
package com.dradatra.hqj.view.acti.business.evaluation;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatra.R;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.util.FileUtil;
import com.dradatra.hqj.util.PermissionMsgDialog;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.PermissionUtil;

import java.io.File;
import java.util.List;

public abstract class PickerImageActivity extends KBaseActivity {

    /**
     * Request codes that let onActivityResult tell a camera result from a gallery result. Any
     * other code, such as the settings screen's 2, is ignored there.
     */
    public static final int REQUEST_CODE_CAPTURE_CAMEIA = 1458;
    public static final int REQUEST_CODE_PICK = 9162;

    /**
     * The file the camera app was told to write. It is set before the capture starts and read when
     * the result arrives, so it must survive the activity being recreated while the camera app is
     * in front.
     */
    private String mCurrentPhotoPath;
    private File mTempDir;
    private AlertDialog pickerDialog;


    /**
     * 获取临时存储文件夹
     */
    protected abstract File getTempImgDir();

    /**
     * 返回拍照或图库选择的原图路径
     *
     * @param originPath 原图路径
     */
    public abstract void onResult(String originPath);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending camera output path saved by onSaveInstanceState.
        if (savedInstanceState != null) {
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath");
        }
        // A subclass may return null to fall back to the app-specific Pictures directory. The
        // directory is created here so the camera has a place to write its file.
        mTempDir = getTempImgDir();
        if (mTempDir == null) {
            mTempDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        if (!mTempDir.exists()) {
            mTempDir.mkdirs();
        }
    }

    /**
     * 从系统图库中选择图片
     */
    private void pickImage(Activity context) {
        // The user's choice comes back to onActivityResult under REQUEST_CODE_PICK as a content
        // Uri.
        Intent i = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        try {
            context.startActivityForResult(i, REQUEST_CODE_PICK);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(this, "没用可用的图库软件");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the permission explanation shown by takePhoto or choiceFromAlbum, for example
        // once the system permission prompt has gone and the activity is in front again.
        PermissionMsgDialog.dismiss();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    /**
     * 拍照获取图片
     */

    protected void getImageFromCamera() {
        Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A millisecond timestamp keeps names apart between captures; for example, 12345 gives
        // temp_camera12345.jpg inside mTempDir.
        String fileName = "temp_camera" + String.valueOf(System.currentTimeMillis());
        Uri uri = Uri.fromFile(new File(mTempDir, fileName + ".jpg"));
        Log.d("wdh", "getImageFromCamera: " + uri.getPath());
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Recorded before the camera starts, because the capture result is read back from this
        // field rather than from the returned intent.
        mCurrentPhotoPath = uri.getPath();
        try {
            startActivityForResult(getImageByCamera, REQUEST_CODE_CAPTURE_CAMEIA);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(this, "没有可用的相机软件");
        }

    }

    /**
     * 拍照或者从系统图库里面选择后,回调该方法返回原图路径
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped, and onResult is not called.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICK) {

                // Gallery results arrive as a Uri, which UriPathUtil turns into the path handed to
                // onResult.
                String originPath = UriPathUtil.getPath(this, data.getData());
                onResult(originPath);
            } else if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA) {
                System.out.println(" REQUEST_CODE_CAPTURE_CAMEIA " + mCurrentPhotoPath);
                // onResult is called only if a capture path was recorded by getImageFromCamera.
                if (mCurrentPhotoPath != null) {
                    onResult(mCurrentPhotoPath);
                }
            }
        }
    }


    /**
     * 弹出 选择dialog,2个选项 拍照和从图库选择
     */
    public void showPickerDialog() {
        // The dialog is built once and reused on later calls, so its listeners are attached only
        // the first time.
        if (pickerDialog == null) {
            final CharSequence[] items = {"拍照", "从图片库选择"};
            pickerDialog = new AlertDialog.Builder(this)
                    .setTitle("选择")
                    .setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Item 0 is the camera option; any other index opens the gallery.
                            if (which == 0) {
                                takePhoto();
                            } else {
                                choiceFromAlbum();
                            }
                        }
                    })
                    .create();
            //取消的时候关闭当前Activity
            pickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
        }
        pickerDialog.show();
    }

    /**
     * Remembers which option was chosen last, so onRequestPermissionsResult can resume the same
     * action once storage access is granted.
     */
    private boolean isPhoto = false;

    private void takePhoto() {
        isPhoto = true;
        PermissionMsgDialog.show(this, "拍照、读取存储权限说明", "拍照及读取照片");
        // The camera path needs both storage and camera access. Only when both are granted does it
        // go on to getImageFromCamera.
        PermissionUtil.checkAndRequestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionUtil.PermissionCallbacks() {
            @Override
            public void onPermissionsGranted() {
                getImageFromCamera();
            }


            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
                Toast.makeText(PickerImageActivity.this, "权限被拒绝无法使用", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void choiceFromAlbum() {
        isPhoto = false;
        PermissionMsgDialog.show(this, "读取存储权限说明", "拍照及读取照片");
        // The gallery path only needs storage access before opening the picker.
        PermissionUtil.checkAndRequestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionUtil.PermissionCallbacks() {
            @Override
            public void onPermissionsGranted() {
                pickImage(PickerImageActivity.this);
            }


            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
                Toast.makeText(PickerImageActivity.this, "权限被拒绝无法使用", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only request code 1 is handled, and only the first entry of each array is inspected.
        // Empty arrays, which Android delivers when a request is interrupted, are ignored.
        if (requestCode == 1) {
            if (permissions.length == 0 || grantResults.length == 0) {
                return;
            }
            if (permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {//存储

                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                    // If isPhoto is true, a storage grant re-runs takePhoto so the camera
                    // permission is also checked. Otherwise it opens the gallery directly.
                    if (isPhoto) {
                        takePhoto();
                    } else {
                        pickImage(this);
                    }

                } else {
                    createLoadedAlertDialog("在设置-应用-" + getString(R.string.app_name) + "-权限中开启存储空间权限，以正常使用App功能");
                }
            }

            // Runs only when the first permission in the result is the camera; a grant starts the
            // capture straight away.
            if (permissions[0].equals(Manifest.permission.CAMERA)) {//相机
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    getImageFromCamera();

                } else {
                    createLoadedAlertDialog("在设置-应用-" + getString(R.string.app_name) + "-权限中开启照相机权限，以正常使用App功能");
                }
            }
        }
    }

    /**
     * Shows a custom dialog that explains a denied permission, with a button that opens this app's
     * system settings page.
     */
    public void createLoadedAlertDialog(String content) {
        final android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(PickerImageActivity.this).create();
        // The dialog is shown before its window content is replaced, because an AlertDialog
        // installs its own layout when shown and would overwrite the custom one.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.alert_dialog);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView title = (TextView) window.findViewById(R.id.title_tv);
        TextView title1 = (TextView) window.findViewById(R.id.title_notice_tv);
        title1.setText("权限申请");
        title.setText(content);
        TextView tv_cancel = (TextView) window.findViewById(R.id.cancel_tv);
        TextView tv_save = (TextView) window.findViewById(R.id.ok_tv);
        tv_cancel.setText("取消");
        tv_save.setText("去设置");
        tv_cancel.setOnClickListener((View v) -> {
            dialog.cancel();
        });
        tv_save.setOnClickListener((View v) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            // Request code 2 matches neither picker code, so returning from settings triggers
            // nothing in onActivityResult.
            startActivityForResult(intent, 2);
            dialog.cancel();
        });

    }
}
