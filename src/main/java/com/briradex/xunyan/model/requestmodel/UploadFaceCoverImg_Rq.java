/*
 * Holds file_type, save_type, from_id and local_path with the same layout as UploadChatImg_Rq.
 * from_id can be set only through the constructor, because it has no getter or setter.
 */
package com.briradex.xunyan.model.requestmodel;

public class UploadFaceCoverImg_Rq extends BaseObjectModel {
	private String file_type;
	private String save_type;
	private int from_id ;
	private String local_path;
	
	/**
	 * The two leading String parameters can be swapped without a compile error, which would put
	 * each value in the other field.
	 */
	public UploadFaceCoverImg_Rq(String file_type, String save_type, int from_id,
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

	public String getLocal_path() {
		return local_path;
	}
	public void setLocal_path(String local_path) {
		this.local_path = local_path;
	}
	
	
}
