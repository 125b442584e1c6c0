package com.app.xxrjk.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Link helpers for texts that users paste or servers send back. */
public final class UrlUtil {

    private static final Pattern URL = Pattern.compile("https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+");

    private UrlUtil() {
    }

    /** The first http(s) link in {@code text}, or "" when it has none. */
    public static String getUrl(String text) {
        Matcher matcher = URL.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }
}
