/*
 * Stand-in for the Alipay SDK's PayTask. No payment is made here: payV2 answers resultStatus
 * "4000" (payment failed) at once, unless test code has set resultStatus (AlipaySwitch).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /**
     * The resultStatus payV2 answers. Tests only: a test in this package may set it, e.g. to
     * "9000" (paid); nothing in the app can.
     */
    static String resultStatus = "4000";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "9000".equals(resultStatus) ? "" : "Alipay is not available here");
        return result;
    }
}
