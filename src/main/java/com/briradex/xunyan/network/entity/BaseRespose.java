package com.briradex.xunyan.network.entity;

/**
 * Envelope of every API answer. datatype says which field holds the payload (data = AES text,
 * json, text or lang). apiName and resposeStr are filled on the client.
 */
public class BaseRespose {
    private int stateus;
    private String lang;
    private String datatype;
    private String data;
    private String text;
    private Object json;
    private String info;

    private transient String apiName;
    private transient String resposeStr;

    public BaseRespose() {
    }

    public BaseRespose(int stateus, String lang, String datatype, String data, String text, Object json, String info) {
        this.stateus = stateus;
        this.lang = lang;
        this.datatype = datatype;
        this.data = data;
        this.text = text;
        this.json = json;
        this.info = info;
    }

    public int getStateus() {
        return stateus;
    }

    public String getLang() {
        return lang;
    }

    public String getDatatype() {
        return datatype;
    }

    public String getData() {
        return data;
    }

    public String getText() {
        return text;
    }

    public Object getJson() {
        return json;
    }

    public String getInfo() {
        return info;
    }

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getResposeStr() {
        return resposeStr;
    }

    public void setResposeStr(String resposeStr) {
        this.resposeStr = resposeStr;
    }
}
