// Stands in for OkGo's com.lzy.okgo.model.HttpParams (OkGo is not served): named request
// parameters, sent as the query of a GET.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {

    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }
}
