// Stands in for okhttputils' com.zhy.http.okhttp.request.RequestCall and the dispatch of its
// OkHttpUtils (not served by the registry): sends the built request on OkHttp's threads and hands
// the parsed result, or the failure, to the callback on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.function.Supplier;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    // No caller sets a request id, so callbacks get the library's default, 0.
    private static final int ID = 0;

    private final Supplier<Request> request;

    public RequestCall(Supplier<Request> request) {
        this.request = request;
    }

    public void execute(final Callback callback) {
        Request built;
        try {
            built = request.get();
        } catch (RuntimeException e) {
            sendFail(null, e, callback);
            return;
        }
        CLIENT.newCall(built).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        sendFail(call, new IOException("HTTP " + response.code()), callback);
                        return;
                    }
                    Object result = callback.parseNetworkResponse(response, ID);
                    MAIN.post(() -> callback.onResponse(result, ID));
                } catch (Exception e) {
                    sendFail(call, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void sendFail(Call call, Exception e, Callback callback) {
        MAIN.post(() -> callback.onError(call, e, ID));
    }
}
