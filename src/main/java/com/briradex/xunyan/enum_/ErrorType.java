/*
 * Integer codes for errors when sending chat messages.
 */
package com.briradex.xunyan.enum_;

public class ErrorType {
    public static final int CHAT_SEND_MSG_STATUES_0=0;
    public static final int CHAT_SEND_MSG_URL_ERROR=1;
}
