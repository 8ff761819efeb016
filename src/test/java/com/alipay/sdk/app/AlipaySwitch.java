/*
 * Test switch of the Alipay stand-in (in its package, among the tests alone): has PayTask answer
 * paid (9000) for the test of the paid branch, and unpaid (4000) again after it.
 */
package com.alipay.sdk.app;

public final class AlipaySwitch {

    private AlipaySwitch() {
    }

    public static void paid(boolean paid) {
        PayTask.resultStatus = paid ? "9000" : "4000";
    }
}
