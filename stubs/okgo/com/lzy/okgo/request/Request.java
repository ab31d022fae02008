// Stands in for OkGo's request builders (com.lzy.okgo.request; OkGo is not served): one request
// with its method, headers, query parameters and JSON body, sent through okhttp; the callback
// runs on the main thread, through the main Looper.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Request<T> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String method;
    private final String url;
    private final Headers.Builder headers = new Headers.Builder();
    private HttpParams params;
    private String json;

    public Request(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public Request<T> headers(String key, String value) {
        headers.set(key, value);
        return this;
    }

    public Request<T> params(HttpParams params) {
        this.params = params;
        return this;
    }

    public Request<T> upJson(String json) {
        this.json = json;
        return this;
    }

    public void execute(final StringCallback callback) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                urlBuilder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        RequestBody body = null;
        if (json != null) {
            body = RequestBody.create(JSON, json);
        } else if ("POST".equals(method) || "PUT".equals(method)) {
            body = RequestBody.create(JSON, "");
        }
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(urlBuilder.build())
                .headers(headers.build())
                .method(method, body)
                .build();
        // Unlike OkGo, whose callbacks also get onStart before a request and onFinish after it,
        // this stub calls only onSuccess or onError, posted to the main looper.
        OkGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final Response<String> response = Response.error(e);
                MAIN.post(() -> callback.onError(response));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response answer) {
                Response<String> response;
                try {
                    response = Response.success(answer.body().string(), answer.code());
                } catch (IOException e) {
                    response = Response.error(e);
                } finally {
                    answer.close();
                }
                final Response<String> result = response;
                MAIN.post(() -> {
                    if (result.getException() != null) {
                        callback.onError(result);
                    } else {
                        callback.onSuccess(result);
                    }
                });
            }
        });
    }
}
