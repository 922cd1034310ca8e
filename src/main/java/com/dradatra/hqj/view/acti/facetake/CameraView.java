/*
 * Shows the front camera's preview in a SurfaceView and takes a still picture from it. The surface
 * callbacks drive the camera: surfaceCreated opens the camera and attaches the holder,
 * surfaceChanged picks the largest preview size, resizes the view to screen width and starts the
 * preview, and surfaceDestroyed stops and releases the camera. takePicture autofocuses, sets a
 * picture size and then captures. The camera field is shared by every method and is null whenever
 * no camera is open, which turns reset and takePicture into no-ops.
 */
package com.dradatra.hqj.view.acti.facetake;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

public class CameraView extends SurfaceView implements SurfaceHolder.Callback{

    private Context context;
    private Camera camera;
    private Camera.Size maxPreviewSize;

    public CameraView(Context context) {
        super(context);
        init(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        getHolder().addCallback(this);
    }


    /**
     * Android stops the preview after takePicture, so this restarts it after a capture without
     * reopening the camera.
     */
    public void reset() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            if (camera != null) {
                // The preview is turned 90 degrees, which is why surfaceChanged maps the preview
                // width onto the view's height.
                camera.setDisplayOrientation(90);
                camera.setPreviewDisplay(holder);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera != null) {
            maxPreviewSize = getMaxPreviewSize(camera);
            if (maxPreviewSize != null) {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                Point screenSize = getScreenSize();
                layoutParams.width = screenSize.x;
                // Integer arithmetic that keeps the rotated preview's aspect ratio; for example, a
                // 1080-pixel-wide screen and a 1920x1080 preview give 1080 * 1920 / 1080 = 1920
                // pixels of height.
                layoutParams.height = screenSize.x * maxPreviewSize.width / maxPreviewSize.height;
                setLayoutParams(layoutParams);

                Camera.Parameters parameters = camera.getParameters();
                parameters.setPreviewSize(maxPreviewSize.width, maxPreviewSize.height);
                camera.setParameters(parameters);
            }
            // The preview starts even when no size was found, so the camera then uses its current
            // preview size.
            camera.startPreview();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            try {
                // The preview is stopped and detached before release, and the field is set to null
                // so later calls skip the released camera.
                camera.stopPreview();
                camera.setPreviewDisplay(null);
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 手机屏幕尺寸
     */
    private Point getScreenSize() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }


    /**
     * 相机最大预览尺寸
     */
    private Camera.Size getMaxPreviewSize(Camera camera) {
        // Chooses the size with the largest pixel area; a tie keeps the earlier entry because the
        // comparison is strict, and a null or empty list returns null.
        Camera.Size maxSize = null;
        int maxSquare = 0;
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> supportSizes = parameters.getSupportedPreviewSizes();
        if(supportSizes != null && !supportSizes.isEmpty()) {
            for (Camera.Size realSize: supportSizes) {
                int square = realSize.width * realSize.height;
                if (square > maxSquare) {
                    maxSize = realSize;
                    maxSquare = square;
                }
            }
        }
        return maxSize;
    }

    private void initPictureSize() {
        Camera.Parameters params = camera.getParameters();
        List<Camera.Size> supportSizes = params.getSupportedPictureSizes();
        if(supportSizes != null && !supportSizes.isEmpty()) {
            // The clamp keeps the index inside the list: 5 sizes give min(3, 4) = 3, 2 sizes give
            // min(1, 1) = 1, and 1 size gives min(1, 0) = 0.
            int position = Math.min((supportSizes.size() + 1) / 2, supportSizes.size() - 1);
            //select a picture size from the middle of the supported list
            params.setPictureSize(supportSizes.get(position).width, supportSizes.get(position).height);
            camera.setParameters(params);
        }
    }

    /**
     * 拍照
     */
    public void takePicture(final Camera.PictureCallback pictureCallback) {
        if (camera != null) {
            // The picture is taken inside the focus callback whether or not focusing succeeded,
            // and the picture size is set just before capture.
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    initPictureSize();
                    camera.takePicture(null, null, pictureCallback);
                }
            });
        }
    }
}
