/*
 * Overlay that boxes the faces the camera reports. setFaces stores the array and the orientation,
 * then requests a redraw. onDraw maps each face rect from camera coordinates to view pixels and
 * strokes a green outline.
 */
package com.dradatra.hqj.view.acti.face;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay above the CameraView that frames the faces the front camera detects.
 */
public class FaceView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final RectF rect = new RectF();
    private Camera.Face[] faces;
    private int displayOrientation;

    public FaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    /**
     * Faces in the camera's coordinates (-1000..1000), shown with the preview's rotation.
     */
    public void setFaces(Camera.Face[] faces, int displayOrientation) {
        this.faces = faces;
        this.displayOrientation = displayOrientation;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no faces, nothing is drawn, which removes earlier boxes.
        if (faces == null || faces.length == 0) {
            return;
        }
        // the front camera is mirrored
        matrix.setScale(-1, 1);
        // Order matters: mirror first, then rotate, then scale the 2000-unit span to the view
        // size, then move the origin to the centre. In a 1000x2000 view, camera point (1000, 0)
        // lands at (500, 0), the top centre.
        matrix.postRotate(displayOrientation);
        matrix.postScale(getWidth() / 2000f, getHeight() / 2000f);
        matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        for (Camera.Face face : faces) {
            // face.rect is an integer Rect in camera units. mapRect replaces it with the bounding
            // box of the mapped corners.
            rect.set(face.rect);
            matrix.mapRect(rect);
            canvas.drawRect(rect, paint);
        }
    }
}
