// Stands in for OkGo's com.lzy.okgo.callback.StringCallback (OkGo is not served): receives a
// request's body as text, on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    /** Any HTTP answer; the body is its text. */
    public abstract void onSuccess(Response<String> response);

    /** No HTTP answer: the connection failed; getException() says why. */
    public void onError(Response<String> response) {
    }
}
