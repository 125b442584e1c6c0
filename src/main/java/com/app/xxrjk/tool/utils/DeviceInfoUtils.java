package com.app.xxrjk.tool.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/** A readable description of the device, one fact a line. */
public final class DeviceInfoUtils {

    private DeviceInfoUtils() {
    }

    public static String getDeviceAllInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Each fact comes straight from Build or the resources' DisplayMetrics, e.g. a line such
        // as "Density: 480 dpi (3.0x)".
        return "Brand: " + Build.BRAND
                + "\nManufacturer: " + Build.MANUFACTURER
                + "\nModel: " + Build.MODEL
                + "\nDevice: " + Build.DEVICE
                + "\nProduct: " + Build.PRODUCT
                + "\nBoard: " + Build.BOARD
                + "\nHardware: " + Build.HARDWARE
                + "\nAndroid version: " + Build.VERSION.RELEASE
                + "\nSDK level: " + Build.VERSION.SDK_INT
                + "\nBuild ID: " + Build.DISPLAY
                + "\nFingerprint: " + Build.FINGERPRINT
                + "\nSupported ABIs: " + String.join(", ", Build.SUPPORTED_ABIS)
                + "\nScreen: " + metrics.widthPixels + " x " + metrics.heightPixels + " px"
                + "\nDensity: " + metrics.densityDpi + " dpi (" + metrics.density + "x)";
    }
}
