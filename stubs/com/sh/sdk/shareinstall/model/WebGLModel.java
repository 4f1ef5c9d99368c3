// Stand-in for the ShareInstall SDK's WebGLModel (not served).
package com.sh.sdk.shareinstall.model;

public class WebGLModel {
    private final String version;
    private final String renderer;

    public WebGLModel(String version, String renderer) {
        this.version = version;
        this.renderer = renderer;
    }

    public String getVersion() {
        return version;
    }

    public String getRenderer() {
        return renderer;
    }
}
