/*
 * Declares an empty class with no fields or methods.
 */
package com.briradex.xunyan.chat;

public class SendMsgUtil {
}
