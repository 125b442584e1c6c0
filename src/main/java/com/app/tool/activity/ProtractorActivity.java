/*
 * Runs a full-screen camera preview screen. After hiding the system bars it sets up the camera
 * manager and toggle listener, then checks one permission and, if it is missing, shows a dialog
 * that leads to a permission request. Starting the preview depends on the shared hasSurface flag:
 * if the surface already exists the camera opens at once, otherwise the activity registers itself
 * as the SurfaceHolder callback and surfaceCreated opens it. onResume, a granted permission and
 * the first toggle button start the preview; onPause and the second button stop it and close the
 * camera driver through the CameraManager singleton.
 */
package com.app.tool.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.atlas.R;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityProtractorBinding;
import com.app.xxrjk.tool.utils.camera.CameraManager;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.hjq.permissions.XXPermissions;

public class ProtractorActivity extends BaseActivity<ActivityProtractorBinding> implements SurfaceHolder.Callback {
    /**
     * Built on first need and then reused, so repeated calls to requestPermission show the same
     * dialog instead of creating new ones.
     */
    private AlertDialog mAlertDialog;
    /**
     * True between surfaceCreated and surfaceDestroyed; startPreview reads it to choose between
     * opening the camera now and waiting for the callback.
     */
    private boolean hasSurface;
    /**
     * Display width and height in pixels, filled in initView.
     */
    private int screenWidth;
    private int screenHeight;

    private Camera camera;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar of = ImmersionBar.with(this);
        of.hideBar(BarHide.FLAG_HIDE_BAR);
        of.fullScreen(true);
        of.init();
        initView();
        // initView runs first, so CameraManager is initialised and the toggle listener attached
        // before a permission result can start the preview.
        if (!checkPermission()) requestPermission();
    }

    @Override
    public void onDestroy() {
        // Only stops the preview here; closing the driver happens in onPause through stopPreview.
        CameraManager.get().stopPreview();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Failures while stopping are logged, so a camera error cannot crash the pause.
        try {
            stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Camera start failures are logged rather than thrown, so resuming without the
            // permission leaves a blank surface instead of crashing.
            startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on check events, so the uncheck event fired for the other button in the group is
     * ignored; b1 shows the surface and starts the preview, b2 hides it and stops the camera.
     */
    private void toggleChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (checkedId == R.id.b1 && isChecked) {
            if (binding.surface != null) binding.surface.setVisibility(View.VISIBLE);
            startPreview();
        }
        if (checkedId == R.id.b2 && isChecked) {
            if (binding.surface != null) binding.surface.setVisibility(View.INVISIBLE);
            stopPreview();
        }
    }

    /**
     * Both branches show a toast, but only a grant starts the preview; a denial leaves the
     * activity open with no camera.
     */
    private void handlePermissionResult(List<String> permissions, boolean success) {
        if (success) {
            Toast.makeText(context, stringDecrypt("", 68), Toast.LENGTH_SHORT).show();
            startPreview();
            return;
        }
        Toast.makeText(context, stringDecrypt("", 68), Toast.LENGTH_SHORT).show();
    }

    private void requestPermission() {
        if (mAlertDialog == null) {
            // The positive button launches the runtime permission request; the negative button
            // closes the activity, since it cannot work without the camera.
            mAlertDialog = new MaterialAlertDialogBuilder(this)
                    .setTitle(stringDecrypt("", 68))
                    .setMessage(stringDecrypt("", 68))
                    .setPositiveButton(stringDecrypt("", 68), (dialog, which) -> {
                        dialog.dismiss();
                        XXPermissions request = XXPermissions.with(this);
                        request.permission(stringDecrypt("", 68));
                        // allGranted becomes the success flag in handlePermissionResult.
                        request.request((permissions, allGranted) -> handlePermissionResult(permissions, allGranted));
                    }).setNegativeButton(stringDecrypt("", 68), (dialog, which) -> {
                        dialog.dismiss();
                        supportFinishAfterTransition();
                    }).create();
        }
        // Skips show when the dialog is already visible.
        if (!mAlertDialog.isShowing()) mAlertDialog.show();
    }

    private void startPreview() {
        SurfaceHolder holder = binding.surface.getHolder();
        if (hasSurface) { // surface仍旧存在；surfaceCreated()不会调用，需要手动初始化相机
            initCamera(holder);
        } else {
            holder.addCallback(this);// 添加一个SurfaceHolder.Callback,在surfaceCreated()中初始化相机
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS); // 设置surface不需要自己的缓存
        }
    }

    /**
     * Stops frames before releasing the driver, which is the order the camera needs.
     */
    private void stopPreview() {
        CameraManager.get().stopPreview();
        CameraManager.get().closeDriver();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against a repeated surfaceCreated opening the camera a second time.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only clears the flag; the camera itself is released by onPause through stopPreview.
        hasSurface = false;
    }


    private void initView() {
        // Must run before any CameraManager.get call in the preview methods.
        CameraManager.init(getApplication());
        hasSurface = false;
        // 获取分辨率
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;// 宽
        screenHeight = metrics.heightPixels;// 高
        binding.toggle.addOnButtonCheckedListener(this::toggleChecked);
    }

    /**
     * XXPermissions.isGranted is given a list holding the one required permission.
     */
    private boolean checkPermission() {
        ArrayList<String> list = new ArrayList<>();
        list.add(stringDecrypt("", 68));
        return XXPermissions.isGranted(this, list);
    }

    /**
     * IOException and RuntimeException are logged, so a failed open shows no preview and is not
     * retried until the next start.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads keyParam as hex, two characters per byte, where each character's value is its index in
     * the lookup string. It XORs the first byte with a fixed constant and each later byte with the
     * previous byte and a key byte, then decodes the bytes with the named charset. Any exception
     * is logged and "" is returned. For example, keyseedParam 68 gives a key byte of 68 ^ 119 =
     * 51.
     */
    public static String stringDecrypt(String keyParam, int keyseedParam) {
        try {
            int hexStringLength = keyParam.length() / 2;
            char[] hexChars = keyParam.toCharArray();
            byte[] data = new byte[hexStringLength];
            for (int i = 0; i < hexStringLength; ++i) {
                int pos = i * 2;
                data[i] = (byte) (("".indexOf(hexChars[pos]) << 4) | ("".indexOf(hexChars[pos + 1])));
            }
            byte keycode = (byte) (keyseedParam ^ 119);
            data[0] ^= 26;
            for (int i = 1; i < hexStringLength; ++i) {
                // data[i - 1] has already been transformed, so each output byte depends on every
                // byte before it.
                data[i] ^= data[i - 1] ^ keycode;
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // The forms that the merged dispatchers call.
    static void onPermissionResult(ProtractorActivity activity, ArrayList permissions, boolean success) { activity.handlePermissionResult(permissions, success); }
    /**
     * These static forwarders take the activity as their first argument and reach the private
     * handlers.
     */
    static void onToggleChanged(ProtractorActivity activity, MaterialButtonToggleGroup group, int checkedId, boolean isChecked) { activity.toggleChecked(group, checkedId, isChecked); }
}
