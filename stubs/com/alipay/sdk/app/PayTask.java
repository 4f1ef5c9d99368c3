// Stand-in for Alipay's PayTask (billing; the real one waits on Alipay's own pay screen, which cannot run here):
// answers unpaid, as Alipay does when the user cancels (6001), unless a test set another result.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String testStatus;

    /** Test only: the resultStatus the next payments answer with (e.g. "9000" for paid); null restores 6001. */
    public static synchronized void setTestResult(String resultStatus) {
        testStatus = resultStatus;
    }

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        String status;
        synchronized (PayTask.class) {
            status = testStatus;
        }
        if (status == null) {
            return "resultStatus={6001};memo={用户中途取消};result={}";
        }
        return "resultStatus={" + status + "};memo={};result={}";
    }
}
