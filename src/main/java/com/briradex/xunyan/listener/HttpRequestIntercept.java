package com.briradex.xunyan.listener;

/**
 * Its simple name is the log tag of the request logs (ConfigUtil, NetWorkMethods).
 */
public class HttpRequestIntercept {
}
