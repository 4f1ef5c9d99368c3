/*
 * Empty class with no members that does not extend RealmObject.
 */
package com.briradex.xunyan.db.realm.entity;

public class GoodsFriendsAllEntity {
}
