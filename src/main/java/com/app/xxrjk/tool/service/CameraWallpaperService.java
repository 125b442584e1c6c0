/*
 * Shows the back camera's preview as a live wallpaper. Each engine opens the shared CameraManager
 * driver on its own surface when it becomes visible, or when its surface is created while visible.
 * It closes the driver when it is hidden, destroyed or loses its surface. cameraOwner records
 * which engine last opened the camera, so an engine that was superseded leaves the other's preview
 * running.
 */
package com.app.xxrjk.tool.service;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.app.xxrjk.tool.utils.camera.CameraManager;

import java.io.IOException;

/** A live wallpaper that shows the back camera's preview, so the screen looks see-through. */
public class CameraWallpaperService extends WallpaperService {
    /** The engine whose surface has the camera now (the picker's preview and the home screen each have one). */
    private CameraEngine cameraOwner;

    @Override
    public Engine onCreateEngine() {
        CameraManager.init(getApplication());
        return new CameraEngine();
    }

    private class CameraEngine extends Engine {

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                startPreview(getSurfaceHolder());
            } else {
                stopPreview();
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            if (isVisible()) {
                startPreview(holder);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            stopPreview();
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onDestroy() {
            stopPreview();
            super.onDestroy();
        }

        private void startPreview(SurfaceHolder holder) {
            try {
                // Ownership is claimed before openDriver, so an engine whose open failed still
                // counts as owner and closes the driver when it stops.
                cameraOwner = this;
                CameraManager.get().openDriver(holder);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }

        private void stopPreview() {
            // Only the owner closes the driver; otherwise a hidden picker preview would stop the
            // home screen's camera.
            if (cameraOwner == this) {
                CameraManager.get().stopPreview();
                CameraManager.get().closeDriver();
                cameraOwner = null;
            }
        }
    }
}
