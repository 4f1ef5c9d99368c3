// Stand-in for the ShareInstall SDK's StringUtils2 (not served).
package com.sh.sdk.shareinstall.util;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtils2 {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0 || "null".equals(s);
    }

    /** The SDK's server is not reached here, so no encoded answer arrives: the text is returned as it is. */
    public static String decode(String content) {
        return content;
    }

    /** Turns "key=value&key=value" parameters into a JSON object string. */
    public static String parseValue(String params) {
        JSONObject o = new JSONObject();
        if (!isEmpty(params)) {
            for (String pair : params.split("&")) {
                int eq = pair.indexOf('=');
                try {
                    if (eq > 0) {
                        o.put(pair.substring(0, eq), pair.substring(eq + 1));
                    }
                } catch (JSONException ignored) {
                }
            }
        }
        return o.toString();
    }
}
