package com.garvora.k9charge.http;

import android.util.Log;

import com.garvora.k9charge.common.Common;
import com.garvora.k9charge.utils.GsonUtils;
import com.garvora.k9charge.utils.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.Request;

/**
 * Sends the view models' requests to the service and sorts its answers.
 * <p>
 * Paths are relative ("app/v1/verifycode") to the base URL: the system property
 * k9charge.baseUrl when it is set, else Common.BASE_URL. The "WithHeader" calls carry the token
 * saved under SPUtils "token" (Common.TOKEN) in the request header "token"; the others carry none.
 * JSON bodies are sent as they are given; a null body sends an empty one.
 * <p>
 * Every answer of the service is the envelope {resCode, resMsg, success, data}. The service
 * refuses a missing, unknown or expired token with HTTP 401. Sorting, all on the main thread:
 * <ul>
 * <li>success true: SuccessCallBack.requestSuccess with the whole body;</li>
 * <li>HTTP 401: requestError(authorizeError, resMsg);</li>
 * <li>any other answer: requestError(other, resMsg);</li>
 * <li>no answer (the connection failed): requestFailed.</li>
 * </ul>
 */
public class NetWorkUtils {

    private static final String TAG = "NetWorkUtils";

    public interface SuccessCallBack {
        void requestSuccess(Response<String> response);
    }

    public static void get(String url, HttpParams params, BaseViewModel.BaseViewModelListener baseCallBack, SuccessCallBack success) {
        OkGo.<String>get(fullUrl(url)).params(params).execute(new Answer(baseCallBack, success));
    }

    public static void getWithHeader(String url, HttpParams params, BaseViewModel.BaseViewModelListener baseCallBack, SuccessCallBack success) {
        OkGo.<String>get(fullUrl(url)).params(params).headers(Common.TOKEN, token()).execute(new Answer(baseCallBack, success));
    }

    public static void post(String url, String json, BaseViewModel.BaseViewModelListener baseCallBack, SuccessCallBack success) {
        OkGo.<String>post(fullUrl(url)).upJson(json).execute(new Answer(baseCallBack, success));
    }

    public static void postJsonWithHeader(String url, String json, BaseViewModel.BaseViewModelListener baseCallBack, SuccessCallBack success) {
        withHeader(OkGo.<String>post(fullUrl(url)), json, baseCallBack, success);
    }

    public static void putJsonWithHeader(String url, String json, BaseViewModel.BaseViewModelListener baseCallBack, SuccessCallBack success) {
        withHeader(OkGo.<String>put(fullUrl(url)), json, baseCallBack, success);
    }

    public static void deleteJsonWithHeader(String url, String json, BaseViewModel.BaseViewModelListener baseCallBack, SuccessCallBack success) {
        withHeader(OkGo.<String>delete(fullUrl(url)), json, baseCallBack, success);
    }

    private static void withHeader(Request<String> request, String json, BaseViewModel.BaseViewModelListener baseCallBack, SuccessCallBack success) {
        request.headers(Common.TOKEN, token()).upJson(json).execute(new Answer(baseCallBack, success));
    }

    private static String token() {
        // With no saved token the header is still sent, with an empty value.
        return SPUtils.getString(Common.TOKEN, "");
    }

    private static String fullUrl(String path) {
        // Read on every call, so setting the property later redirects the requests after it. Base
        // "B" or "B/" with path "app/v1/verifycode" both give "B/app/v1/verifycode"; a path
        // starting with "/" would still give "//".
        String base = System.getProperty("k9charge.baseUrl", Common.BASE_URL);
        return base.endsWith("/") ? base + path : base + "/" + path;
    }

    /**
     * The envelope's own fields; data is left to the view model's model.
     */
    private static class Envelope {
        /**
         * Fields missing from the body stay null and false, so a body without success counts as a
         * refusal.
         */
        String resMsg;
        boolean success;
    }

    /**
     * One per request; baseCallBack and success are called without null checks, so both must be
     * given.
     */
    private static class Answer extends StringCallback {

        private final BaseViewModel.BaseViewModelListener baseCallBack;
        private final SuccessCallBack success;

        Answer(BaseViewModel.BaseViewModelListener baseCallBack, SuccessCallBack success) {
            this.baseCallBack = baseCallBack;
            this.success = success;
        }

        @Override
        public void onSuccess(Response<String> response) {
            // A parse failure and a null result both leave envelope null; the 401 check still
            // runs, and everything else becomes a generic error.
            Envelope envelope = null;
            try {
                envelope = GsonUtils.json2Bean(response.body(), Envelope.class);
            } catch (RuntimeException e) {
                Log.w(TAG, "not an envelope: " + response.body());
            }
            String resMsg = envelope != null ? envelope.resMsg : null;
            // Checked before success, so a 401 is reported as authorizeError even if its body says
            // success.
            if (response.code() == 401) {
                baseCallBack.requestError(Common.ResponsCode.authorizeError, resMsg != null ? resMsg : "登录已过期，请重新登录");
            } else if (envelope != null && envelope.success) {
                success.requestSuccess(response);
            } else {
                // Without resMsg the message ends in the HTTP code, as "(500)".
                baseCallBack.requestError(Common.ResponsCode.other, resMsg != null ? resMsg : "请求失败(" + response.code() + ")");
            }
        }

        @Override
        public void onError(Response<String> response) {
            // The cause goes only to the log; the screen always gets the same fixed text.
            Log.w(TAG, "request failed", response.getException());
            baseCallBack.requestFailed("网络连接失败，请检查网络后重试");
        }
    }
}
