/*
 * Carries the old password, the new password and its repeat for a change-password request. Values
 * are fixed at construction, because only getters exist.
 */
package com.briradex.xunyan.model.requestmodel;

/**
 * 用户修改密码 请求参数 param model
 */

public class UpdataPw_Rq extends BaseObjectModel {

	private String old_pass;

	private String enter_pass;

	private String affirm_pass;

	public UpdataPw_Rq(String old_pass, String enter_pass, String affirm_pass) {
		super();
		this.old_pass = old_pass;
		this.enter_pass = enter_pass;
		this.affirm_pass = affirm_pass;
	}

	public String getOld_pass() {
		return old_pass;
	}

	public String getEnter_pass() {
		return enter_pass;
	}

	public String getAffirm_pass() {
		return affirm_pass;
	}

}
