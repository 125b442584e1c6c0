package com.app.xxrjk.utils;

import android.os.Environment;

import java.io.File;

public class FileUtil {
    /** The external storage root, without a trailing "/". */
    public static String getExternalStorageDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean isExistFile(String path) {
        return new File(path).exists();
    }

    public static void makeDir(String path) {
        if (!isExistFile(path)) {
            new File(path).mkdirs();
        }
    }
}
