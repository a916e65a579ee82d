/*
 * Persists library state in the app's private SharedPreferences file named after the package: an
 * image string, the last call time, flags for the draw screen, session start and first use, plus
 * application and session ids and crash and delay strings. One editor is created in the
 * constructor and reused; each setter puts one value and commits synchronously, so the write is on
 * disk when the setter returns.
 */
package com.alnomex.shakebuglibrary.shakeBugUtils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class ShakeBugAppPreference {

	private SharedPreferences shakeBugAppSharedPrefs;

	private SharedPreferences.Editor ShakeBugPrefsEditor;

	public ShakeBugAppPreference(Context context) {
		shakeBugAppSharedPrefs = context
				.getSharedPreferences(context.getPackageName(),
						Context.MODE_PRIVATE);
		// Reused by every setter; because each setter commits at once, edits never pile up across
		// calls.
		ShakeBugPrefsEditor = shakeBugAppSharedPrefs.edit();
	}//constructor


	public String getShakeBugImageString() {
		return shakeBugAppSharedPrefs.getString("ShakeBugImageString", "");
	}

	public void setShakeBugImageString(String data) {
		ShakeBugPrefsEditor.putString("ShakeBugImageString", data);
		ShakeBugPrefsEditor.commit();
	}



	//true when more than 700 ms have passed since the stored last call time
	public boolean getShakeBugLastTimeCall() {

		Calendar calendar = Calendar.getInstance();
		long currentTime = calendar.getTimeInMillis();
		// Defaults to "0" when never set, so the first check subtracts zero from the current epoch
		// time and returns true.
		String lastTime=	shakeBugAppSharedPrefs.getString("ShakeBugLastTimeCall", "0");

		// Worked example: stored 1000, now 1500 gives 500, so false; now 1701 gives 701, so true.
		// A stored value that is not a whole number makes parseLong throw NumberFormatException.
		if((currentTime-Long.parseLong(lastTime))>700) {

			return true;
		}
		return false;
	}

	/**
	 * Expects epoch milliseconds as text, such as String.valueOf(System.currentTimeMillis()), so
	 * the parse in the getter succeeds.
	 */
	public void setShakeBugLastTimeCall(String count) {
		ShakeBugPrefsEditor.putString("ShakeBugLastTimeCall", count);
		ShakeBugPrefsEditor.commit();
	}

	//getter setter isShakeBugDrawActivityOpen
	public boolean isShakeBugDrawActivityOpen() {
		return shakeBugAppSharedPrefs.getBoolean(
				"isShakeBugDrawActivityOpen", false);
	}

	public void setShakeBugDrawActivityOpen(boolean flag) {
		ShakeBugPrefsEditor.putBoolean("isShakeBugDrawActivityOpen", flag);
		ShakeBugPrefsEditor.commit();
	}

	//getter setter applicationsid
	public String getapplicationsid() {
		return shakeBugAppSharedPrefs.getString("applicationsid", "");
	}

	public void setapplicationsid(String data) {
		ShakeBugPrefsEditor.putString("applicationsid", data);
		ShakeBugPrefsEditor.commit();
	}

	//getter setter AppSessionStarted
	public boolean isSessionStart() {
		return shakeBugAppSharedPrefs.getBoolean(
				"AppSessionStarted", false);
	}

	public void setSessionStart(boolean flag) {
		ShakeBugPrefsEditor.putBoolean("AppSessionStarted", flag);
		ShakeBugPrefsEditor.commit();
	}

	//getter setter sessionid
	public String getSessionId() {
		return shakeBugAppSharedPrefs.getString(
				"sessionid", "");
	}

	public void setSessionId(String data) {
		ShakeBugPrefsEditor.putString("sessionid", data);
		ShakeBugPrefsEditor.commit();
	}

	//getter setter isAppCrash
	public String getAppCrash() {
		return shakeBugAppSharedPrefs.getString(
				"isAppCrash", "");
	}

	public void setAppCrash(String data) {
		ShakeBugPrefsEditor.putString("isAppCrash", data);
		ShakeBugPrefsEditor.commit();
	}

	//getter setter appDelayTime
	public String getAppDelayTime() {
		return shakeBugAppSharedPrefs.getString(
				"appDelayTime", "");
	}

	public void setAppDelayTime(String data) {
		ShakeBugPrefsEditor.putString("appDelayTime", data);
		ShakeBugPrefsEditor.commit();
	}

	//getter setter isUserFirst
	public boolean isUserFirstTime() {
		// Defaults to true, so a fresh install reads as first use until false is stored.
		return shakeBugAppSharedPrefs.getBoolean(
				"isUserFirst", true);
	}

	public void setUserFirstTime(boolean flag) {
		ShakeBugPrefsEditor.putBoolean("isUserFirst", flag);
		ShakeBugPrefsEditor.commit();
	}

}//end of class
