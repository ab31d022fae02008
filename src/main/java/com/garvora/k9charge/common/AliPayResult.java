/*
 * Keeps only resultStatus from the raw payment map and drops every other key.
 */
package com.garvora.k9charge.common;

import java.util.Map;

/**
 * 支付宝支付结果：PayTask.payV2 返回的 Map，resultStatus 9000 为支付成功
 */
public class AliPayResult {
    private String resultStatus;

    public AliPayResult(Map<String, String> rawResult) {
        // A null map leaves resultStatus null instead of throwing.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
