/*
 * Captures a face image with the front camera and uploads it. initView checks for a front camera,
 * registers an ambient-light listener that keeps the latest reading in sensorBright, and links
 * CameraView to FaceView. When a face is detected, the full bitmap is stored and a preview dialog
 * opens. From the dialog the user either resets the camera or calls uploadFace, which posts the
 * mobile number and the Base64 bitmap as JSON and finishes on a parsed reply. getBright averages
 * the pixel luminance of a bitmap, and onDestroy unregisters the sensor listener.
 */
package com.dradatra.hqj.view.acti.face;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.model.MyMap;
import com.dradatra.hqj.util.BitmapUtil;
import com.dradatra.hqj.util.GetUserData;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

public class FaceActivity extends KBaseActivity {


    CameraView cameraView;
    FaceView faceView;
    /**
     * Set by the face-detection callback, then read by showDialog for the preview and by
     * uploadFace for the Base64 payload.
     */
    Bitmap fullBitmap;

    private SensorManager sensorManager;
    private Sensor sensor;
    private MySensorListener mySensorListener;
    private int sensorBright = 0;//感应器检测到的环境亮度

    @Override
    public void initView() {

        // Without a front camera the method returns before registering the light sensor or binding
        // the views, which leaves sensorManager null; onDestroy checks for that.
        if (!hasFrontCamera()) {
            Toast.makeText(this, "没有前置摄像头", Toast.LENGTH_SHORT).show();
            return;
        }
        // 初始化Sensor
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);//创建一个SensorManager来获取系统的传感器服务
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);//选择系统的某一传感器，这里选择的是环境亮度传感器
        mySensorListener = new MySensorListener();
        sensorManager.registerListener(mySensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);//注册监听器

        cameraView = (CameraView) findViewById(R.id.camera_view);
        faceView = (FaceView) findViewById(R.id.face_view);
        cameraView.setFaceView(faceView);
        cameraView.setOnFaceDetectedListener(new CameraView.OnFaceDetectedListener() {
            @Override
            //在这里写出当检测到人脸之后想要做的事情
            public void onFaceDetected(Bitmap fullBitmap) {
                FaceActivity.this.fullBitmap = fullBitmap;
                showDialog();
            }
        });
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("采集的图像");
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_face, null);
        ImageView iv_face = (ImageView) dialogView.findViewById(R.id.iv_face);
        builder.setView(dialogView);
        iv_face.setImageBitmap(fullBitmap);
        builder.setNegativeButton("重新获取", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                cameraView.reset();
            }
        });
        builder.setPositiveButton("提交上传", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                uploadFace();
            }
        });
        // The dialog is not cancelable, so it closes only through one of its two buttons: retry
        // resets the camera view and submit starts the upload.
        builder.setCancelable(false);
        builder.create().show();
    }

    private void uploadFace() {
        showLoadingDialog("图像上传中，请稍候...");
        // The mobile number comes from the stored user info, and this chain assumes getMyInfo()
        // and its result are present.
        String mobile = GetUserData.get(FaceActivity.this).getMyInfo().result.mobile;
        String ba = BitmapUtil.bitmap2StrByBase64(fullBitmap);
        JsonObject object = new JsonObject();
        object.addProperty("mobile", mobile);
        object.addProperty("ba", ba);
        OkHttpUtils.postString()
                .url(HttpPath.JF_FACE_UPLOAD)
                .mediaType(MediaType.parse("application/json"))
                .content(object.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        dismissLoadingDialog();
                        ToastUtil.showLong("网络连接出错，请稍候重试");
                        // After a network error the camera is reset so a new face can be captured.
                        cameraView.reset();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        try {
                            // Any response that Gson parses into MyMap shows its msg and closes
                            // the activity; only a parse exception keeps the user here, with the
                            // camera reset.
                            MyMap myMap = new Gson().fromJson(response, MyMap.class);
                            ToastUtil.showLong(myMap.getMsg());
                            finish();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            ToastUtil.showLong("图像上传失败，请稍候重试");
                            cameraView.reset();
                        }
                    }
                });
    }

    public int getBright(Bitmap bitmap) {
        int r, g, b;
        int count = 0;
        int bright = 0;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                count++;
                int localTemp = bitmap.getPixel(i, j);
                // Each OR sets all bits outside one colour byte, and the shift and mask then keep
                // just that byte. Example: pixel 0xFF336699 gives r 51, g 102, b 153.
                r = (localTemp | 0xff00ffff) >> 16 & 0x00ff;
                g = (localTemp | 0xffff00ff) >> 8 & 0x0000ff;
                b = (localTemp | 0xffffff00) & 0x0000ff;
                // Weighted luma is summed into an int, and the cast truncates after each addition.
                // For the example pixel, 0 + 15.249 + 59.874 + 17.442 = 92.565, which becomes 92.
                bright = (int) (bright + (float) r * 0.299 + (float) g * 0.587
                        + (float) b * 0.114);
            }
        }
        // Integer mean over width times height pixels; a zero-size bitmap leaves count at 0, and
        // this division then throws ArithmeticException.
        bright = bright / count;
        return bright;
    }

    /**
     * @return 设备是否有前置摄像头
     */
    public static boolean hasFrontCamera() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        for (int i = 0; i < cameraCount; i++) {
            // Returns on the first camera that faces the front; with no cameras the loop is
            // skipped and false is returned.
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消注册系统感应器（没有前置摄像头时未注册）
        if (sensorManager != null) {
            sensorManager.unregisterListener(mySensorListener); //注销监听是个好习惯。
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_face;
    }

    private class MySensorListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // For a light sensor, values[0] is the ambient level in lux, truncated here to an int.
            sensorBright = (int) event.values[0];
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
