/*
 * Adds nothing to BaseObjectModel; it stands as a separate request type with only the inherited
 * members.
 */
package com.briradex.xunyan.chat.model;

import com.briradex.xunyan.model.requestmodel.BaseObjectModel;

public class GroupList_Rq extends BaseObjectModel {
}
