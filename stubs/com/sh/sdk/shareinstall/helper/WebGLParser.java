// Stand-in for the ShareInstall SDK's WebGLParser (not served): reads the WebGL version and renderer the page reports.
package com.sh.sdk.shareinstall.helper;

import com.sh.sdk.shareinstall.model.WebGLModel;

import org.json.JSONException;
import org.json.JSONObject;

public class WebGLParser {
    private static final WebGLParser instance = new WebGLParser();

    public static WebGLParser getInstance() {
        return instance;
    }

    public WebGLModel parse(String gl) throws JSONException {
        JSONObject o = new JSONObject(gl);
        return new WebGLModel(o.optString("gv"), o.optString("gr"));
    }
}
