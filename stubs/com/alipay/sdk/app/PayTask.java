// Stand-in for Alipay's PayTask (billing; the real one waits on Alipay's own pay screen, which cannot run here):
// answers unpaid, as Alipay does when the user cancels (6001), unless a test set another result.
// On a paid result (9000) it sends the merchant's notify_url the notify Alipay's servers send.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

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
        if ("9000".equals(status)) {
            notifyPaid(orderInfo);
        }
        return "resultStatus={" + status + "};memo={};result={}";
    }

    /** Posts trade_status TRADE_SUCCESS with the order's out_trade_no and total_amount to its notify_url. */
    private static void notifyPaid(String orderInfo) {
        try {
            Map<String, String> order = new LinkedHashMap<>();
            for (String pair : orderInfo.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) order.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            if (order.get("notify_url") == null) return;
            String body = "trade_status=TRADE_SUCCESS&out_trade_no=" + URLEncoder.encode(order.get("out_trade_no"), "UTF-8")
                    + "&total_amount=" + URLEncoder.encode(order.get("total_amount"), "UTF-8");
            HttpURLConnection connection = (HttpURLConnection) new URL(order.get("notify_url")).openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
            System.out.println("[alipay stand-in] notify failed: " + e);
        }
    }
}
