package com.briradex.xunyan.model.resultmodel;

/**
 * Body of a config request; sent as JSON, RSA-encrypted with the server's public key.
 */
public class ConfigModel {
    private String action;
    private String version;
    private String client;
    private String sys_version;
    private String client_id;

    public ConfigModel(String action, String version, String client, String sys_version, String client_id) {
        this.action = action;
        this.version = version;
        this.client = client;
        this.sys_version = sys_version;
        this.client_id = client_id;
    }
}
