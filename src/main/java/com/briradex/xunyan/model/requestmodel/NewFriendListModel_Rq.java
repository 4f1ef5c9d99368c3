package com.briradex.xunyan.model.requestmodel;

/**
 * @Description 新的好友列表
 */
public class NewFriendListModel_Rq extends BaseObjectModel{
}
