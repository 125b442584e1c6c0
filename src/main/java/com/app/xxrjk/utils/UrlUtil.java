package com.app.xxrjk.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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

    /**
     * Where the first link in {@code text} leads once its redirects are followed (a network call:
     * not on the main thread), or that link itself when it cannot be reached.
     */
    public static String getRedirectUrl(String text) {
        String url = getUrl(text);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.request().url().toString();
        } catch (Exception e) {
            return url;
        }
    }
}
