/*
 * Registers a front camera as id 0 and a back camera as id 1 with Robolectric's camera shadow,
 * then asks CameraWallpaperService for an engine. Becoming visible must open camera 1 and preview
 * into the engine's surface holder. Becoming hidden must stop the preview and release that camera.
 */
package com.app.xxrjk.tool.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.service.wallpaper.WallpaperService;

import com.app.xxrjk.tool.utils.camera.CameraManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CameraWallpaperServiceTest {

  @Test
  public void visibleWallpaperRunsTheBackCameraPreviewAndHiddenOneReleasesIt() {
    Camera.CameraInfo front = new Camera.CameraInfo();
    front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    Camera.CameraInfo back = new Camera.CameraInfo();
    back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    ShadowCamera.addCameraInfo(0, front);
    ShadowCamera.addCameraInfo(1, back);

    // the system (wallpaper picker / home screen) binds the service and asks it for an engine
    WallpaperService.Engine engine =
        Robolectric.buildService(CameraWallpaperService.class).create().get().onCreateEngine();

    engine.onVisibilityChanged(true);
    // The opened Camera is read by reflection from the private field named camera in the
    // CameraManager singleton, so renaming that field breaks this test.
    Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
    assertEquals(1, ShadowCamera.getLastOpenedCameraId());
    assertTrue(shadowOf(camera).isPreviewing());
    assertSame(engine.getSurfaceHolder(), shadowOf(camera).getPreviewDisplay());

    engine.onVisibilityChanged(false);
    assertFalse(shadowOf(camera).isPreviewing());
    assertTrue(shadowOf(camera).isReleased());
  }
}
