/*
 * Carries a new username and user logo. Both are fixed at construction, because only getters
 * exist.
 */
package com.briradex.xunyan.model.requestmodel;

/**
 * 修改用户数据模型
 *
 */
public class UpdataUserData_Rq extends BaseObjectModel {

	private String user_logo;

	private String username;

	/**
	 * Takes username first even though user_logo is declared first, so callers must follow the
	 * parameter order.
	 */
	public UpdataUserData_Rq(String username, String user_logo) {
		super();
		this.user_logo = user_logo;
		this.username = username;
	}

	public String getUser_logo() {
		return user_logo;
	}

	public String getUsername() {
		return username;
	}

}
