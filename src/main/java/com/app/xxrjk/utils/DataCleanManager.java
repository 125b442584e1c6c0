/*
 * Measures and empties the app's internal and external cache folders by walking their trees
 * recursively; sizes add up file lengths and are then turned into text by repeated division by
 * 1024.
 */
package com.app.xxrjk.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/** Size and clean-up of the app's cache folders (internal and external). */
public final class DataCleanManager {

    private DataCleanManager() {
    }

    /** The size of both cache folders, as text such as "1.25MB". */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /** Deletes what both cache folders hold. */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null for an unreadable folder, which then counts as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // A folder only deletes once empty, so its contents go first; a plain file returns
                // at once and is then deleted, and the cache folders themselves stay.
                deleteContents(child);
                child.delete();
            }
        }
    }

    private static String getFormatSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        BigDecimal size = new BigDecimal(bytes);
        int unit = 0;
        // e.g. 1310720 bytes becomes 1280 then 1.25, giving "1.25MB"; 512 stays "512B" with no
        // decimals. Dividing by 1024 always ends exactly, so divide needs no rounding mode.
        while (size.compareTo(BigDecimal.valueOf(1024)) >= 0 && unit < units.length - 1) {
            size = size.divide(BigDecimal.valueOf(1024));
            unit++;
        }
        return size.setScale(unit == 0 ? 0 : 2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
