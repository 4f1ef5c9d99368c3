package com.briradex.xunyan.model.requestmodel;

import java.util.Map;

/**
 * Third-party login/bind: ThirdPartyRq plus the profile the platform gave; sex only when known.
 */
public class ThirdPartyLogin_Rq extends ThirdPartyRq {
    private String nick_name;
    private String user_logo;
    private Integer sex;
    private Map<String, String> user_info;

    public ThirdPartyLogin_Rq() {
    }

    public ThirdPartyLogin_Rq(int type, String account_type, Map<String, String> user_info) {
        setType(type);
        setAccount_type(account_type);
        this.user_info = user_info;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setUser_logo(String user_logo) {
        this.user_logo = user_logo;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }
}
