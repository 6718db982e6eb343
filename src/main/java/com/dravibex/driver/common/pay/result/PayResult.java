/*
 * Copies resultStatus, result and memo from the map that payV2 returns; a null map leaves all
 * three null. toString prints all three, each wrapped in braces.
 */
package com.dravibex.driver.common.pay.result;

import java.util.Map;

/**
 * 支付宝 payV2 的同步返回：resultStatus(9000 成功，6001 取消，6002 网络错误 ...)、result、memo
 */
public class PayResult {
    private String resultStatus;
    private String resultInfo;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        resultInfo = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, e.g. resultStatus={null}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + resultInfo + "}";
    }
}
