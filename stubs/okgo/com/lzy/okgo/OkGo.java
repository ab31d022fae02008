// Stands in for OkGo's com.lzy.okgo.OkGo (OkGo is not served): the entry point that makes
// requests, run on one shared okhttp client.
package com.lzy.okgo;

import com.lzy.okgo.request.Request;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkGo {

    /**
     * These timeouts differ from OkGo's own default of 60 s each.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }

    public static <T> Request<T> get(String url) {
        return new Request<>("GET", url);
    }

    public static <T> Request<T> post(String url) {
        return new Request<>("POST", url);
    }

    public static <T> Request<T> put(String url) {
        return new Request<>("PUT", url);
    }

    public static <T> Request<T> delete(String url) {
        return new Request<>("DELETE", url);
    }
}
