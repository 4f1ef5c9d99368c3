package com.briradex.xunyan.network.entity;

/**
 * Envelope of the config answers: the pack arrives as JSON in json.
 */
public class BaseResposeTest<T> {
    private int stateus;
    private String lang;
    private T json;

    public int getStateus() {
        return stateus;
    }

    public String getLang() {
        return lang;
    }

    public T getJson() {
        return json;
    }
}
