/*
 * Holds the fields of a gift-sending request as a mutable bean. It can be filled in one call
 * through the ten-argument constructor, or built empty with the no-argument constructor and then
 * filled field by field through the setters. Every field has its own getter and setter. The class
 * keeps no rules between fields, so any combination of values is accepted.
 */
package com.briradex.xunyan.model.requestmodel;

/**
 * 送礼物 request model
 *
 */
public class SendGifsModel_Rq extends BaseObjectModel{

	private double map_x;

	private double map_y;

	private String baidu_code;

	private String adder_street;

	private String gift_dis;

	private int gift_class;

	private int gift_id;

	private String gift_sex;

	private String gift_age;

	private String gift_user;
	

	/**
	 * Leaves every field at its Java default: 0.0 for map_x and map_y, 0 for gift_class and
	 * gift_id, and null for each String. Any field not set afterwards is read back as that
	 * default.
	 */
	public SendGifsModel_Rq() {
	}

	/**
	 * Parameters are positional, and several share a type: gift_class and gift_id are both int,
	 * and the last three are all String. Swapping two of them still compiles, but each value lands
	 * in the other field.
	 */
	public SendGifsModel_Rq(double map_x, double map_y, String baidu_code,
			String adder_street, String gift_dis, int gift_class,int gift_id,String gift_sex,String gift_age,String gift_user) {
		super();
		this.map_x = map_x;
		this.map_y = map_y;
		this.baidu_code = baidu_code;
		this.adder_street = adder_street;
		this.gift_dis = gift_dis;
		this.gift_class = gift_class;
		this.gift_id = gift_id;
		this.gift_sex = gift_sex;
		this.gift_age = gift_age;
		this.gift_user = gift_user;
	}

	public String getBaidu_code() {
		return baidu_code;
	}

	public void setBaidu_code(String baidu_code) {
		this.baidu_code = baidu_code;
	}

	public double getMap_x() {
		return map_x;
	}

	public void setMap_x(double map_x) {
		this.map_x = map_x;
	}

	public double getMap_y() {
		return map_y;
	}

	public void setMap_y(double map_y) {
		this.map_y = map_y;
	}

	public String getAdder_street() {
		return adder_street;
	}

	public void setAdder_street(String adder_street) {
		this.adder_street = adder_street;
	}

	public String getGift_dis() {
		return gift_dis;
	}

	public void setGift_dis(String gift_dis) {
		this.gift_dis = gift_dis;
	}

	public int getGift_class() {
		return gift_class;
	}

	public void setGift_class(int gift_class) {
		this.gift_class = gift_class;
	}

	public int getGift_id() {
		return gift_id;
	}

	public void setGift_id(int gift_id) {
		this.gift_id = gift_id;
	}

	public String getGift_sex() {
		return gift_sex;
	}

	public void setGift_sex(String gift_sex) {
		this.gift_sex = gift_sex;
	}

	public String getGift_age() {
		return gift_age;
	}

	public void setGift_age(String gift_age) {
		this.gift_age = gift_age;
	}

	public String getGift_user() {
		return gift_user;
	}

	public void setGift_user(String gift_user) {
		this.gift_user = gift_user;
	}
}
