/*
 * Gson-mapped reply to a session start, holding a numeric inserted id, a message and an integer
 * success code.
 */
package com.alnomex.shakebuglibrary.shakeBugModel;

import com.google.gson.annotations.SerializedName;

public class StartSessiontResponse {

	@SerializedName("last_insert_id")
	private int lastInsertId;

	@SerializedName("msg")
	private String msg;

	@SerializedName("success")
	private int success;

	/**
	 * Converts the int id to text, e.g. 42 becomes "42"; a missing key gives "0", never null,
	 * while the setter still takes an int.
	 */
	public String getLastInsertId(){
		return String.valueOf(lastInsertId);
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
