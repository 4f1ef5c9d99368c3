package com.briradex.xunyan.chat.model;

/**
 * File part of an AsdfMsgReceive.
 */
public class FileMsgModel {
}
