package io.dcloud.H5E9B6619.utils.alipay;

import java.util.Map;

/**
 * The result of an Alipay payment as the payment step hands it back: resultStatus ("9000" paid,
 * "8000" being confirmed, "6001" cancelled, others failed), result and memo.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
