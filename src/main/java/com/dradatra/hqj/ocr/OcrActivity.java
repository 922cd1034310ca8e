/*
 * Lets the user take a photo or pick a gallery image, crops it, runs text recognition on the
 * cropped picture and opens the result screen. Each button first shows a permission explanation
 * and requests permissions through PermissionUtil; once they are granted, album() or camera()
 * starts an external activity. Results return through onActivityResult in a fixed chain: camera or
 * album, then crop, then recognition. The file from getSaveFile is the camera output, the crop
 * input after a photo, and the crop output for both sources. The isPhoto flag records which button
 * was pressed last, so a permission result can resume the right path.
 */
package com.dradatra.hqj.ocr;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.dradatra.R;
import com.dradatra.hqj.util.FileUtil;
import com.dradatra.hqj.util.PermissionMsgDialog;
import com.dradatra.hqj.util.ScreenUtil;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.StatusBarCompat.StatusBarCompat;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.PermissionUtil;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.custom.LoadingDialog;

import java.io.File;
import java.util.List;

/**
 * 拍照，获取识别文字
 */

public class OcrActivity extends KBaseActivity {

    /**
     * Request codes that onActivityResult uses to tell camera, gallery and crop results apart, so
     * all three must stay distinct.
     */
    private static final int REQUEST_CODE_TAKE_CAMERA = 101;
    private static final int REQUEST_CODE_PICK_IMAGE = 100;
    /**
     * Static, so the access token is fetched once per process rather than once per activity
     * instance; it becomes true only in the success callback.
     */
    private static boolean hasGotToken = false;
    private static final int REQUEST_CODE_CROP = 102;
    /**
     * True after the camera button and false after the album button; onRequestPermissionsResult
     * reads it to decide which flow to continue.
     */
    private boolean isPhoto = false;

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(this, true);
        findViewById(R.id.status_bar).getLayoutParams().height = ScreenUtil.getStatusBarHeight(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.picker_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choiceFromAlbum();
            }
        });
        findViewById(R.id.carm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePhoto();
            }
        });
        if (!hasGotToken) {
            initAccessToken();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the permission explanation shown by takePhoto or choiceFromAlbum once this
        // activity is back in the foreground, such as after the system permission prompt closes.
        PermissionMsgDialog.dismiss();
    }

    private void initAccessToken() {
        // A loading dialog covers the screen until the token request answers. On error the dialog
        // closes, the activity finishes and a toast asks the user to try again later.
        final ProgressDialog dialog = LoadingDialog.show(this, null, "加载中，请稍候...");

        OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
                hasGotToken = true;
                dialog.dismiss();
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                dialog.dismiss();
                finish();
                ToastUtil.showLong("加载失败，请稍候再试");
            }
        }, getApplicationContext());
    }

    /**
     * 开启相册并监听
     */
    private void album() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * 打开相机并监听
     */
    private void camera() {
        // Deletes the previous picture first, so the file holds only what this capture writes; the
        // capture app is told to write to this same file.
        OcrActivity.getSaveFile(OcrActivity.this).delete();// 删除上一次
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(OcrActivity.getSaveFile(OcrActivity.this)));
        startActivityForResult(intent, REQUEST_CODE_TAKE_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results fall through without any action, leaving the user on this
        // screen.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The crop step wrote its output into the save file, so recognition reads the
                // picture from there.
                case REQUEST_CODE_CROP:// 裁剪并获取识别结果
                    getResult(getSaveFile(this).getAbsolutePath());
                    break;
                case REQUEST_CODE_PICK_IMAGE:// 相册
                    isPhoto = false;
                    // A gallery pick is cropped straight from the content URI it returned.
                    startCrop(data.getData());
                    break;
                case REQUEST_CODE_TAKE_CAMERA:// 相机
                    isPhoto = true;
                    // The camera wrote to the save file, so the crop reads from that file and
                    // writes back to it.
                    startCrop(Uri.fromFile(getSaveFile(this)));
                    break;
            }
        }
    }

    /**
     * 照片裁剪
     */
    private void startCrop(Uri uri) {
        // Uses the crop action string; EXTRA_OUTPUT sends the result to the save file, which
        // onActivityResult then passes to getResult.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getSaveFile(this)));
        startActivityForResult(intent, REQUEST_CODE_CROP);
    }


    /**
     * 获取识别结果并跳转
     */
    private void getResult(final String filePath) {
        // The user can cancel the progress dialog; the callback still dismisses it and opens the
        // result screen with the image path and the recognized text.
        ProgressDialog dialog = LoadingDialog.show(this, "", "识别中，请稍候...");
        dialog.setCancelable(true);
        RecognizeService.recGeneralBasic(filePath, text -> {
            dialog.dismiss();
            OcrResultActivity.show(this, filePath, text);
        });
    }


    /**
     * 从Uri获取图片路径
     */
    @SuppressWarnings("deprecation")
    private String getRealPathFromURI(Uri contentUri) {
        // A failed query is only logged, and a null cursor falls back to the URI's own path, as
        // for a file URI; otherwise the DATA column of the first row is returned as the path.
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(contentUri, null, null, null, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String path = cursor.getString(idx);
            cursor.close();
            return path;
        }

    }

    /**
     * One fixed name, so every capture and every crop overwrites the same pic.jpg.
     */
    public static File getSaveFile(Context context) {
        return FileUtil.getSaveFile(context, "pic.jpg");
    }

    public static void show(Context context) {
        Intent intent = new Intent(context, OcrActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_ocr;
    }

    private void takePhoto() {
        // Set before the request, so onRequestPermissionsResult resumes the camera flow.
        isPhoto = true;
        PermissionMsgDialog.show(this, "拍照、读取存储权限说明", "拍照及读取照片");
        // Storage is listed before camera in this request.
        PermissionUtil.checkAndRequestPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
        }, new PermissionUtil.PermissionCallbacks() {
            @Override
            public void onPermissionsGranted() {
                camera();
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
                Toast.makeText(OcrActivity.this, "权限被拒绝无法使用", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void choiceFromAlbum() {
        isPhoto = false;
        PermissionMsgDialog.show(this, "读取存储权限说明", "读取照片");
        PermissionUtil.checkAndRequestPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, new PermissionUtil.PermissionCallbacks() {
            @Override
            public void onPermissionsGranted() {
                album();
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
                Toast.makeText(OcrActivity.this, "权限被拒绝无法使用", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1 is handled, and only the first permission and its result are
        // checked. If storage is granted after the camera button, takePhoto runs again so the
        // camera permission goes through its own check; after the album button, the gallery opens
        // directly. A denial shows a dialog that links to the app's settings page.
        if (requestCode == 1) {
            if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (isPhoto) {
                        takePhoto();
                    } else {
                        album();
                    }
                } else {
                    createLoadedAlertDialog("在设置-应用-" + getString(R.string.app_name) + "-权限中开启存储空间权限，以正常使用App功能");
                }
            }
            // Matches only when camera was the first permission in the request.
            if (permissions[0].equals(Manifest.permission.CAMERA)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    camera();
                } else {
                    createLoadedAlertDialog("在设置-应用-" + getString(R.string.app_name) + "-权限中开启照相机权限，以正常使用App功能");
                }
            }
        }
    }

    public void createLoadedAlertDialog(String str) {
        // The dialog is shown before its window content is set, so the custom alert_dialog layout
        // replaces the default AlertDialog view.
        AlertDialog alertDialog2 = new AlertDialog.Builder(this).create();
        if (!alertDialog2.isShowing()) {
            alertDialog2.show();
        }
        alertDialog2.setCancelable(true);
        Window window = alertDialog2.getWindow();
        window.setContentView(R.layout.alert_dialog);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView title1 = (TextView) window.findViewById(R.id.title_tv);
        TextView title2 = (TextView) window.findViewById(R.id.title_notice_tv);
        title2.setText("权限申请");
        title1.setText(str);
        TextView cancel = (TextView) window.findViewById(R.id.cancel_tv);
        TextView ok = (TextView) window.findViewById(R.id.ok_tv);
        cancel.setText("取消");
        ok.setText("去设置");

        cancel.setOnClickListener(v -> alertDialog2.cancel());

        ok.setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            // Request code 2 matches no case in onActivityResult, so returning from settings
            // triggers nothing there and the user has to press the button again.
            startActivityForResult(intent, 2);
            alertDialog2.cancel();
        });
    }
}
