package com.app.xxrjk.utils;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * A request callback that reads no body: its result is the response's content type and length,
 * taken from the headers ({@code [0]} the type, {@code [1]} the length; an absent header is "").
 */
public abstract class TypeCallback extends Callback<String[]> {

    @Override
    public String[] parseNetworkResponse(Response response, int id) throws Exception {
        String[] result = {response.header("Content-Type", ""), response.header("Content-Length", "")};
        response.close();
        return result;
    }
}
