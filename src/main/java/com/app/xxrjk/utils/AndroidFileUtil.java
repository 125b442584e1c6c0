package com.app.xxrjk.utils;

import android.webkit.MimeTypeMap;

public class AndroidFileUtil {
    /** The MIME type of a file by its extension; any type when the extension is unknown. */
    public static String getMIMEtype(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return type == null ? "*/*" : type;
    }
}
