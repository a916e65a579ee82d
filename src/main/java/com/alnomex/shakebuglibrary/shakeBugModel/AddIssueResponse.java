/*
 * Gson-mapped reply holding the id of the inserted record, a message and an integer success code,
 * with getters and setters over the private fields.
 */
package com.alnomex.shakebuglibrary.shakeBugModel;

import com.google.gson.annotations.SerializedName;

public class AddIssueResponse {

	@SerializedName("last_insert_id")
	private int lastInsertId;

	@SerializedName("msg")
	private String msg;

	/**
	 * An int here, unlike the String success in AddAppResponse; it stays 0 when the key is absent.
	 */
	@SerializedName("success")
	private int success;

	public int getLastInsertId(){
		return lastInsertId;
	}

	public String getMsg(){
		return msg;
	}

	public int getSuccess(){
		return success;
	}

	public void setLastInsertId(int lastInsertId) {
		this.lastInsertId = lastInsertId;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setSuccess(int success) {
		this.success = success;
	}
}
