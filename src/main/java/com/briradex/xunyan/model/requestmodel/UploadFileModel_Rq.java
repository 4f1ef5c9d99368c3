/*
 * Holds the values for a chat file upload: file_type, save_type, from_id, local_path, a length and
 * an optional type. One constructor sets the first five values and a second also sets type. Each
 * field has a getter and setter.
 */
package com.briradex.xunyan.model.requestmodel;

/**
 * 聊天上传图片模型
 * 
 */
public class UploadFileModel_Rq extends BaseObjectModel {

	private String file_type;

	private String save_type;

	private int from_id;

	private String local_path;

	/**
	 * Kept as a long, so values beyond the int range still fit.
	 */
	private long length;

	private String type;


	/**
	 * Leaves type null. Use the six-argument form, or setType afterwards, when a type must be
	 * present.
	 */
	public UploadFileModel_Rq(String file_type, String save_type, int from_id,
							  String local_path, long length) {
		super();
		this.file_type = file_type;
		this.save_type = save_type;
		this.from_id = from_id;
		this.local_path = local_path;
		this.length = length;
	}

	/**
	 * Identical to the five-argument constructor, except that type is also stored.
	 */
	public UploadFileModel_Rq(String file_type, String save_type, int from_id,
							  String local_path, long length,String type) {
		super();
		this.file_type = file_type;
		this.save_type = save_type;
		this.from_id = from_id;
		this.local_path = local_path;
		this.length = length;
		this.type = type;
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

	public long getLength() {
		return length;
	}

	public void setLength(long length) {
		this.length = length;
	}

	public String getLocal_path() {
		return local_path;
	}

	public void setLocal_path(String local_path) {
		this.local_path = local_path;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
