/*
 * Bundles one upload job: a data string, an API name with its ApiDataModel and index, a form key,
 * and up to three file sources. Those sources are a single file, a list of files and a thumbnail.
 * Unlike the other request models here, it extends no model class, only Object. Every value
 * arrives through the one constructor and can be replaced later through the setters.
 */
package com.briradex.xunyan.model.requestmodel;

import com.briradex.xunyan.model.general.ApiDataModel;

import java.io.File;
import java.util.List;

/**
 * request model 上传文件到服务器模型
 */
public class UpLoadFile_Rq{
	
	private String data;
	
	private String apiUrlName;
	
	private ApiDataModel apiDataModel;
	
	private int apiIndex;

	private File file;

	private List<File> files;

	private File thumFile;

	private String fileKey;


	/**
	 * thum_path is stored in thumFile. Nothing here checks file, files or thum_path, so any of
	 * them may be null.
	 */
	public UpLoadFile_Rq(String data, String apiUrlName,
			ApiDataModel apiDataModel, int apiIndex, String fileKey, File file , List<File> files , File thum_path) {
		super();
		this.data = data;
		this.apiUrlName = apiUrlName;
		this.apiDataModel = apiDataModel;
		this.apiIndex = apiIndex;
		this.fileKey = fileKey;
		this.file = file;
		// Stores the caller's list reference, so adding or removing files in that list later also
		// changes this request.
		this.files = files;
		this.thumFile = thum_path;
	}

	public String getFileKey() {
		return fileKey;
	}

	public void setFileKey(String fileKey) {
		this.fileKey = fileKey;
	}


	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getApiUrlName() {
		return apiUrlName;
	}

	public void setApiUrlName(String apiUrlName) {
		this.apiUrlName = apiUrlName;
	}

	public ApiDataModel getApiDataModel() {
		return apiDataModel;
	}

	public void setApiDataModel(ApiDataModel apiDataModel) {
		this.apiDataModel = apiDataModel;
	}

	public int getApiIndex() {
		return apiIndex;
	}

	public void setApiIndex(int apiIndex) {
		this.apiIndex = apiIndex;
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public List<File> getFiles() {
		return files;
	}

	public void setFiles(List<File> files) {
		this.files = files;
	}

	public File getThumFile() {
		return thumFile;
	}

	public void setThumFile(File thumFile) {
		this.thumFile = thumFile;
	}
}
