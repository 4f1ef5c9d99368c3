/*
 * Carries a profile-completion submission: nickname, sex, birthday, baidu_code, adder_street,
 * sign, job and a list of Images_Rs. It can be built empty and filled through setters, or built in
 * one call with all eight values.
 */
package com.briradex.xunyan.model.requestmodel;

import com.briradex.xunyan.model.general.Images_Rs;

import java.util.List;

/**
 * 完善个人信息 提交模型
 * 
 */
public class UserInfo_Rq extends BaseObjectModel {

	private String nickname;

	private int sex;

	private String birthday;

	private int baidu_code;

	private String adder_street;

	private String sign;
	
	private String job;
	
	/**
	 * The field is named images, but its accessors are getImagesRs and setImagesRs, so anything
	 * that pairs fields with accessors by name will not match them.
	 */
	private List<Images_Rs> images;

	/**
	 * Leaves sex and baidu_code at 0 and every String and the images list null.
	 */
	public UserInfo_Rq() {
		super();
	}

	/**
	 * The list argument is stored by reference, so later changes to it are visible through
	 * getImagesRs. sex and baidu_code are both int and can be swapped without a compile error.
	 */
	public UserInfo_Rq(String nickname, int sex, String birthday,
			int baidu_code, String adder_street, String sign, String job, List<Images_Rs> imagesRs) {
		super();
		this.nickname = nickname;
		this.sex = sex;
		this.birthday = birthday;
		this.baidu_code = baidu_code;
		this.adder_street = adder_street;
		this.sign = sign;
		this.job = job;
		this.images = imagesRs;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public List<Images_Rs> getImagesRs() {
		return images;
	}

	public void setImagesRs(List<Images_Rs> imagesRs) {
		this.images = imagesRs;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public int getBaidu_code() {
		return baidu_code;
	}

	public void setBaidu_code(int baidu_code) {
		this.baidu_code = baidu_code;
	}

	public String getAdder_street() {
		return adder_street;
	}

	public void setAdder_street(String adder_street) {
		this.adder_street = adder_street;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

}
