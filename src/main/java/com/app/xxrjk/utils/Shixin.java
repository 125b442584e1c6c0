package com.app.xxrjk.utils;

import android.net.Uri;

public class Shixin {
    /** Makes the music-API parameter safe to append to the request url (UTF-8 url encoding). */
    public String shixin(String param) {
        return Uri.encode(param);
    }
}
