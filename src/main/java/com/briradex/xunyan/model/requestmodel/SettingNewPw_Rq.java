/*
 * Carries a new password, its repeated entry and a mobile number for a password-setting request.
 * The class never compares enter_pass with affirm_pass, so any check that they match lies outside
 * it.
 */
package com.briradex.xunyan.model.requestmodel;

/**
 * 现在设置新的密码
 * 
 */
public class SettingNewPw_Rq extends BaseObjectModel {

	private String enter_pass;

	private String affirm_pass;
	
	private String mobile;

	/**
	 * The two passwords come first and mobile last, all as Strings, so argument order alone
	 * decides which field each value fills.
	 */
	public SettingNewPw_Rq(String enter_pass, String affirm_pass,String mobile) {
		super();
		this.enter_pass = enter_pass;
		this.affirm_pass = affirm_pass;
		this.mobile = mobile;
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

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

}
