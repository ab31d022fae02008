package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;

/**
 * Envelope whose data is a single plain value (the order status flag, the search keyword hint).
 * data stays Object, so Gson gives a String for a JSON string and a Double for a JSON number; the
 * callers cast it to String, so the service must send these values as JSON strings.
 */
public class BaseModel implements Serializable {

    private String resCode;
    private String resMsg;
    private boolean success;
    private String tracerId;
    /**
     * A JSON number such as 3 arrives as the Double 3.0, and the cast to String then throws.
     */
    private Object data;

    public Object getData() {
        return data;
    }
}
