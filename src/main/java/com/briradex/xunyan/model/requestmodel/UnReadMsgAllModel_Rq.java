/*
 * Carries a request for all unread messages: a uid, a nested sign map and last_record_id. All
 * three are set by the constructor.
 */
package com.briradex.xunyan.model.requestmodel;

import java.util.Map;

/**
 * 未读消息（全部）
 */
public class UnReadMsgAllModel_Rq extends BaseObjectModel {

	private int uid;

	/**
	 * Each outer key maps to its own inner String-to-String map. The constructor and setter store
	 * the caller's map reference as given, so later changes to that map show up here.
	 */
	private Map<String, Map<String, String>> sign;

	private int last_record_id;

	public UnReadMsgAllModel_Rq(int uid,
			Map<String, Map<String, String>> sign,int last_record_id) {
		super();
		this.uid = uid;
		this.sign = sign;
		this.last_record_id = last_record_id;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public Map<String, Map<String, String>> getSign() {
		return sign;
	}

	public void setSign(Map<String, Map<String, String>> sign) {
		this.sign = sign;
	}

}
