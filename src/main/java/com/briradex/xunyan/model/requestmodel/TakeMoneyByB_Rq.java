/*
 * Carries pay_type, coins_id and pay_pass for a withdrawal request. These values are set only
 * through the constructor, because the class declares no getters or setters.
 */
package com.briradex.xunyan.model.requestmodel;

/**
 *
 * 提现到银行卡请求模型
 */
public class TakeMoneyByB_Rq extends BaseObjectModel {

	private String pay_type;

	private int coins_id;

	private String pay_pass;

	public TakeMoneyByB_Rq(String pay_type, int coins_id, String pay_pass) {
		super();
		this.pay_type = pay_type;
		this.coins_id = coins_id;
		this.pay_pass = pay_pass;
	}
}
