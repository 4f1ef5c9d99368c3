/*
 * Holds file_type, save_type, from_id and local_path for a chat image upload as a mutable bean.
 * The constructor sets all four, and each has its own getter and setter.
 */
package com.briradex.xunyan.model.requestmodel;

public class UploadChatImg_Rq extends BaseObjectModel {
	private String file_type;
	private String save_type;
	private int from_id ;
	private String local_path;
	
	/**
	 * file_type and save_type are both String, so swapping them compiles but stores each value in
	 * the other field.
	 */
	public UploadChatImg_Rq(String file_type, String save_type, int from_id,
			String local_path) {
		super();
		this.file_type = file_type;
		this.save_type = save_type;
		this.from_id = from_id;
		this.local_path = local_path;
	}
	public String getFile_type() {
		return file_type;
	}
	public void setFile_type(String file_type) {
		this.file_type = file_type;
	}
	public String getSave_type() {
		return save_type;
	}
	public void setSave_type(String save_type) {
		this.save_type = save_type;
	}
	public int getFrom_id() {
		return from_id;
	}
	public void setFrom_id(int from_id) {
		this.from_id = from_id;
	}
	public String getLocal_path() {
		return local_path;
	}
	public void setLocal_path(String local_path) {
		this.local_path = local_path;
	}
	
	
}
