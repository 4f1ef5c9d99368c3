/*
 * Carries a new password and its repeated entry, like SettingNewPw_Rq but without a mobile number.
 * The class never checks that the two passwords are equal.
 */
package com.briradex.xunyan.model.requestmodel;

/**
 * 现在设置新的密码
 * 
 */
public class SettingPw_Rq extends BaseObjectModel {

	private String enter_pass;

	private String affirm_pass;

	public SettingPw_Rq(String enter_pass, String affirm_pass) {
		super();
		this.enter_pass = enter_pass;
		this.affirm_pass = affirm_pass;
	}

	public String getEnter_pass() {
		return enter_pass;
	}

	public void setEnter_pass(String enter_pass) {
		this.enter_pass = enter_pass;
	}

	public String getAffirm_pass() {
		return affirm_pass;
	}

	public void setAffirm_pass(String affirm_pass) {
		this.affirm_pass = affirm_pass;
	}

}
