/*
 * Holds the fields of a second gift-sending request, including quantity, lat and lng coordinates,
 * type, sex, age, people, last_time, a show-user flag, a message and images. Its only constructor
 * takes all fourteen values at once, and each field can then be changed through its setter.
 * Several field types differ from SendGifsModel_Rq, so the two models are not interchangeable.
 */
package com.briradex.xunyan.model.requestmodel;

/**
 * 送礼物 request model
 *
 */
public class SendGifsModel_Rq2 extends BaseObjectModel{

	private int gift_id;

	private int quantity;

	private double lat;

	private double lng;

	/**
	 * Stored as an int here, while SendGifsModel_Rq keeps a field of the same name as a String, so
	 * a value needs conversion to move between the two models.
	 */
	private int baidu_code;

	private String adder_street;

	private String gift_type;

	private String gift_sex;

	private int gift_age;

	private int gift_people;

	/**
	 * Kept as a long, so it can hold values outside the int range used by the other numeric
	 * fields.
	 */
	private long last_time;

	private int is_show_user;

	private String message;

	private String images;

	/**
	 * Being the only constructor, it means every instance starts with all fourteen values set. Six
	 * parameters are int and five are String, so a positional mix-up compiles silently. One
	 * example is passing gift_age where gift_people is expected.
	 */
	public SendGifsModel_Rq2(int gift_id, int quantity, double lat, double lng,
							 int baidu_code, String adder_street, String gift_type, String gift_sex,
							 int gift_age, int gift_people, long last_time, int is_show_user, String message, String images) {
		this.gift_id = gift_id;
		this.quantity = quantity;
		this.lat = lat;
		this.lng = lng;
		this.baidu_code = baidu_code;
		this.adder_street = adder_street;
		this.gift_type = gift_type;
		this.gift_sex = gift_sex;
		this.gift_age = gift_age;
		this.gift_people = gift_people;
		this.last_time = last_time;
		this.is_show_user = is_show_user;
		this.message = message;
		this.images = images;
	}

	public int getGift_id() {
		return gift_id;
	}

	public void setGift_id(int gift_id) {
		this.gift_id = gift_id;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public int getBaidu_code() {
		return baidu_code;
	}

	public void setBaidu_code(int baidu_code) {
		this.baidu_code = baidu_code;
	}

	public double getLng() {
		return lng;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public String getAdder_street() {
		return adder_street;
	}

	public void setAdder_street(String adder_street) {
		this.adder_street = adder_street;
	}

	public String getGift_type() {
		return gift_type;
	}

	public void setGift_type(String gift_type) {
		this.gift_type = gift_type;
	}

	public String getGift_sex() {
		return gift_sex;
	}

	public void setGift_sex(String gift_sex) {
		this.gift_sex = gift_sex;
	}

	public int getGift_age() {
		return gift_age;
	}

	public void setGift_age(int gift_age) {
		this.gift_age = gift_age;
	}

	public int getGift_people() {
		return gift_people;
	}

	public void setGift_people(int gift_people) {
		this.gift_people = gift_people;
	}

	public long getLast_time() {
		return last_time;
	}

	public void setLast_time(long last_time) {
		this.last_time = last_time;
	}

	public int getIs_show_user() {
		return is_show_user;
	}

	public void setIs_show_user(int is_show_user) {
		this.is_show_user = is_show_user;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getImages() {
		return images;
	}

	public void setImages(String images) {
		this.images = images;
	}
}
