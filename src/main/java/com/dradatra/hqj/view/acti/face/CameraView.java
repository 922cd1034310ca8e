/*
 * Front camera preview that watches for a face. The camera opens in surfaceCreated, preview and
 * detection start in surfaceChanged, and everything is released in surfaceDestroyed. Each
 * detection callback repaints the FaceView. On the first non-empty batch, detection stops and the
 * next preview frame is grabbed. Preview stops, and that frame goes to the listener as a rotated
 * bitmap. reset clears the detected flag and the overlay, then starts both preview and detection
 * again.
 */
package com.dradatra.hqj.view.acti.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Front camera preview that watches for a face. The first face found is framed on the FaceView,
 * the preview frame is taken as a bitmap and handed to the OnFaceDetectedListener, and detection
 * stops until reset().
 */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * One value used three ways: the camera's display rotation, the FaceView's coordinate mapping,
     * and, negated, the rotation of the captured frame.
     */
    private static final int DISPLAY_ORIENTATION = 90;

    private Camera camera;
    private FaceView faceView;
    private OnFaceDetectedListener onFaceDetectedListener;
    /**
     * Guards one capture per cycle. The detection callback sets it; reset clears it;
     * surfaceChanged reads it.
     */
    private boolean detected;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setFaceView(FaceView faceView) {
        this.faceView = faceView;
    }

    public void setOnFaceDetectedListener(OnFaceDetectedListener onFaceDetectedListener) {
        this.onFaceDetectedListener = onFaceDetectedListener;
    }

    /**
     * Starts the preview and the detection again, for a new capture.
     */
    public void reset() {
        detected = false;
        if (faceView != null) {
            // null clears any boxes still drawn on the overlay.
            faceView.setFaces(null, DISPLAY_ORIENTATION);
        }
        // Before the surface exists, only the flag and overlay are reset. Detection then starts in
        // surfaceChanged, because detected is false.
        if (camera != null) {
            camera.startPreview();
            startFaceDetection();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open throws RuntimeException when the camera cannot be opened. The exception
            // is printed and camera stays null, so the other methods skip their work.
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            if (camera != null) {
                camera.setDisplayOrientation(DISPLAY_ORIENTATION);
                camera.setPreviewDisplay(holder);
                camera.setFaceDetectionListener(faceDetectionListener);
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera != null) {
            // surfaceChanged can run more than once. Detection restarts only while no face has
            // been captured yet.
            camera.startPreview();
            if (!detected) {
                startFaceDetection();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The callbacks are cleared before release, and camera is nulled afterwards, so reset
            // and later callbacks do not touch a released camera.
            camera.setFaceDetectionListener(null);
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startFaceDetection() {
        // Face detection may only start after startPreview, and every caller calls that first.
        // When a device reports zero detectable faces, detection never runs, the listener is never
        // called, and nothing is captured.
        if (camera.getParameters().getMaxNumDetectedFaces() > 0) {
            try {
                camera.startFaceDetection();
            } catch (RuntimeException e) {
                // already running
                e.printStackTrace();
            }
        }
    }

    private final Camera.FaceDetectionListener faceDetectionListener = new Camera.FaceDetectionListener() {
        @Override
        public void onFaceDetection(Camera.Face[] faces, Camera camera) {
            // The overlay is updated on every callback, even after capture. An empty array wipes
            // the boxes.
            if (faceView != null) {
                faceView.setFaces(faces, DISPLAY_ORIENTATION);
            }
            if (detected || faces == null || faces.length == 0) {
                return;
            }
            // detected is set before stopping, so any callback already queued returns early and
            // only one frame is captured.
            detected = true;
            camera.stopFaceDetection();
            // The one-shot callback gets only the next preview frame, and the camera then drops
            // it.
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    // The preview stays frozen on the captured frame until reset is called.
                    camera.stopPreview();
                    if (onFaceDetectedListener != null) {
                        onFaceDetectedListener.onFaceDetected(toBitmap(data, camera));
                    }
                }
            });
        }
    };

    /**
     * The NV21 preview frame as an upright bitmap.
     */
    private Bitmap toBitmap(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Camera preview frames default to NV21, which is why that format is named here.
        YuvImage image = new YuvImage(data, ImageFormat.NV21, size.width, size.height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Here 90 is the JPEG quality, not an angle.
        image.compressToJpeg(new Rect(0, 0, size.width, size.height), 90, out);
        byte[] jpeg = out.toByteArray();
        // Rotates by -90 degrees with recycle on, so the decoded intermediate bitmap is freed once
        // the rotated copy exists.
        return ImageUtils.rotateBitmap(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length), -DISPLAY_ORIENTATION, true);
    }

    /**
     * fullBitmap is the whole preview frame, not a crop of the face.
     */
    public interface OnFaceDetectedListener {
        void onFaceDetected(Bitmap fullBitmap);
    }
}
