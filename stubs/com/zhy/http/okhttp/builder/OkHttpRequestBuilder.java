// Stands in for okhttputils' com.zhy.http.okhttp.builder.OkHttpRequestBuilder (not served by the
// registry): the url and headers that every request builder shares.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected Map<String, String> headers;
    protected Map<String, String> params;

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T headers(Map<String, String> headers) {
        this.headers = headers;
        return (T) this;
    }

    public T addHeader(String key, String val) {
        if (this.headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, val);
        return (T) this;
    }

    /** The call; a request that cannot be built (a bad url or header) reaches its callback's onError. */
    public RequestCall build() {
        return new RequestCall(this::request);
    }

    protected abstract Request request();

    /** The okhttp request for this url and these headers; a bad url or header throws here. */
    protected Request.Builder requestBuilder(String url) {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null && !headers.isEmpty()) {
            Headers.Builder headerBuilder = new Headers.Builder();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                headerBuilder.add(header.getKey(), header.getValue());
            }
            builder.headers(headerBuilder.build());
        }
        return builder;
    }
}
