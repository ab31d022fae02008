// Stands in for OkGo's com.lzy.okgo.model.Response (OkGo is not served): the outcome of one
// request, holding the converted body, the HTTP code and the transport failure, if any.
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;
    private final int code;
    private final Throwable exception;

    private Response(T body, int code, Throwable exception) {
        this.body = body;
        this.code = code;
        this.exception = exception;
    }

    public static <T> Response<T> success(T body, int code) {
        return new Response<>(body, code, null);
    }

    public static <T> Response<T> error(Throwable exception) {
        return new Response<>(null, -1, exception);
    }

    public T body() {
        return body;
    }

    /** The HTTP status code, or -1 when no answer came. */
    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }
}
