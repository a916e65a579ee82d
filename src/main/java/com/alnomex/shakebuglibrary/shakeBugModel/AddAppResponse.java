/*
 * Gson-mapped reply holding an integer applist value, a message and a success field, each bound to
 * its JSON key and exposed by getters and setters.
 */
package com.alnomex.shakebuglibrary.shakeBugModel;

import com.google.gson.annotations.SerializedName;

public class AddAppResponse {

	@SerializedName("applist")
	private int applist;

	@SerializedName("msg")
	private String msg;

	/**
	 * Kept as a String, so a numeric success in the JSON arrives here as text.
	 */
	@SerializedName("success")
	private String success;

	public int getApplist(){
		return applist;
	}

	public String getMsg(){
		return msg;
	}

	public String getSuccess(){
		return success;
	}

	public void setApplist(int applist) {
		this.applist = applist;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

}
