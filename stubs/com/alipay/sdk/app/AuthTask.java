// Stand-in for Alipay's AuthTask (sign-in through Alipay's own screen, which cannot run here):
// answers as a user cancel (6001, empty result), unless a test set another result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static Map<String, String> testResult;

    /** Test only: the map the next authorisations answer with (keys resultStatus, memo, result, ...); null restores 6001. */
    public static synchronized void setTestResult(Map<String, String> result) {
        testResult = result == null ? null : new HashMap<>(result);
    }

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        synchronized (AuthTask.class) {
            if (testResult != null) {
                return new HashMap<>(testResult);
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
