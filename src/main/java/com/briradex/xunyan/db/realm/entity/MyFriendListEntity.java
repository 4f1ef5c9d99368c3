/*
 * Realm model with fifteen columns, nine strings and six ints, exposed through getters and setters
 * only and with no primary key; GroupListEntity links to these rows through its list.
 */
package com.briradex.xunyan.db.realm.entity;

import io.realm.RealmObject;

public class MyFriendListEntity extends RealmObject {

    /**
     * Each field name is the Realm column name, so renaming one changes the schema and needs a
     * migration for existing databases.
     */
    private String address ;
    private int age ;
    private String auth_icon ;
    private int is_like ;
    private int is_private ;
    private String logo ;
    private String nickname ;
    private String sex_icon ;
    private String sex_name ;
    private String sign ;
    private String star ;
    private String status ;
    /**
     * team_id is kept as a plain int, and nothing in this class checks it against the
     * GroupListEntity whose list holds this row.
     */
    private int team_id ;
    /**
     * No primary key is declared on uid or unique_id, so Realm accepts several rows with the same
     * values.
     */
    private int uid ;
    private int unique_id ;

    /**
     * Realm needs this public no-argument constructor to create instances, and since no other
     * constructor exists, every int starts at 0 and every String at null.
     */
    public MyFriendListEntity() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAuth_icon() {
        return auth_icon;
    }

    public void setAuth_icon(String auth_icon) {
        this.auth_icon = auth_icon;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getIs_private() {
        return is_private;
    }

    public void setIs_private(int is_private) {
        this.is_private = is_private;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex_icon() {
        return sex_icon;
    }

    public void setSex_icon(String sex_icon) {
        this.sex_icon = sex_icon;
    }

    public String getSex_name() {
        return sex_name;
    }

    public void setSex_name(String sex_name) {
        this.sex_name = sex_name;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTeam_id() {
        return team_id;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(int unique_id) {
        this.unique_id = unique_id;
    }
}
