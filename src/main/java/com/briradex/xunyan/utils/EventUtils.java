/*
 * Static wrappers over the default EventBus: register or unregister a subscriber, and post an
 * event to the subscribers of its type.
 */
package com.briradex.xunyan.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件处理工具类
 */

public class EventUtils {
    /**
     * 注册事件
     */
    public static void retisterEvent(Object object){
        EventBus.getDefault().register(object);
    }
    /**
     * 注销事件
     */
    public static void unRetisterEvent(Object object){
        EventBus.getDefault().unregister(object);
    }

    /**
     * 发出事件
     * @param object 事件model
     */
    public static void postEvent(Object object){
        EventBus.getDefault().post(object);
    }
}
