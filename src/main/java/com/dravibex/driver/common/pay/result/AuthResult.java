/*
 * Parses the map returned by an Alipay auth call. resultStatus is read directly, and the result
 * string is split on '&' into key=value pairs, from which only result_code and auth_code are kept.
 * Getters return null for anything absent.
 */
package com.dravibex.driver.common.pay.result;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权的同步返回；result 形如 success=true&result_code=200&auth_code=xxx
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets 去掉值两边的引号/花括号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            // Splits at the first '=' only, so a value that contains '=' stays whole. A pair with
            // no '=' is skipped.
            int i = pair.indexOf('=');
            if (i < 0) {
                continue;
            }
            String value = pair.substring(i + 1);
            if (removeBrackets) {
                // Strips any run of leading quotes or braces and any run of trailing ones; for
                // example, "{abc}" in quotes becomes abc.
                value = value.replaceAll("^[\"{]+|[\"}]+$", "");
            }
            String key = pair.substring(0, i);
            // Other keys, such as success, are ignored, and a repeated key keeps its last value.
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
