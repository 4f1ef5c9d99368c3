// Stand-in for the ShareInstall SDK's StatisticsReporter (not served): its server is not reached here, nothing is sent.
package com.sh.sdk.shareinstall.helper;

import android.content.Context;

public class StatisticsReporter {

    public StatisticsReporter(Context context) {
    }

    public void report(String appKey, String params, String type) {
    }
}
