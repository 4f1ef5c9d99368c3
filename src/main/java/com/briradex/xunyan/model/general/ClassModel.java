package com.briradex.xunyan.model.general;

/**
 * The screen class a fragment works for.
 */
public class ClassModel {
    private Class<?> className;

    public ClassModel(Class<?> className) {
        this.className = className;
    }
}
