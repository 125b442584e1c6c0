// Stands in for okhttputils' com.zhy.http.okhttp.builder.GetBuilder (not served by the registry):
// a GET whose params are appended to the url as a query.
package com.zhy.http.okhttp.builder;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    protected Request request() {
        String fullUrl = url;
        if (params != null && !params.isEmpty()) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
            fullUrl = builder.build().toString();
        }
        return requestBuilder(fullUrl).get().build();
    }

    public GetBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public GetBuilder addParams(String key, String val) {
        if (this.params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }
}
