/*
 * Keeps one process-wide wrapper around a single android.hardware.Camera: init creates it once
 * from the Application, and get returns it, or null before init. The camera and previewing fields
 * are shared across calls. openDriver can be called again with a new holder without reopening the
 * camera. stopPreview pauses but keeps the camera open, and closeDriver releases it so the next
 * openDriver opens one afresh.
 */
package com.app.xxrjk.tool.utils.camera;

import android.app.Application;
import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;

/** Runs the back camera's preview on a SurfaceHolder (android.hardware.Camera); one per app. */
public final class CameraManager {
    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    private boolean previewing;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Application application) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(application);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /** Opens the back camera (once) and starts its preview on the holder, upright for the display. */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Camera 0 is used when no back-facing camera is found.
            int cameraId = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = i;
                    break;
                }
            }
            camera = Camera.open(cameraId);
            if (camera == null) {
                throw new IOException("No camera");
            }
            Camera.getCameraInfo(cameraId, info);
            int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getRotation();
            // Example: a sensor orientation of 90 with ROTATION_90 (value 1) gives (90 - 90 + 360)
            // % 360 = 0. The +360 keeps the result from going negative.
            camera.setDisplayOrientation((info.orientation - rotation * 90 + 360) % 360);
        }
        // This runs on every call, so a recreated surface is attached even when the camera was
        // already open.
        camera.setPreviewDisplay(holder);
        if (!previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
        }
    }
}
