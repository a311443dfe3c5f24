/*
 * Wraps the app's default SharedPreferences, held in one static field that every instance and
 * static method shares. The field is set lazily by ensureInit on the first call that passes a
 * Context. getBestScore and setBestScore take no Context, so some Context-taking method must run
 * first. Each getter returns a fixed default when its key is absent. Each setter commits
 * synchronously.
 */
package com.IxraRex.game.Defense.global;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

public class CCPrefs {

	//************** User Settings *************//
	private static SharedPreferences _preferences;
	
	private static final String GAME_SPEED_NORMAL = "is_speed_normal";
	/**
	 * Default for the daily and all-time records when nothing is stored; GlobalSession also starts
	 * its cached daily record from it.
	 */
	public static final long WORST_RECORD = 0L;
	private static final String SENSOR_ENABLED = "sensor_enabled";
	private static final String SOUND_EFFECT_ENABLED = "sound_enabled";
	
	//*************** History ***************//
	private static final String SERIAL_NUMBER = "serial_number";
	private static final String ALLTIME_RECORD = "alltime_record";
	private static final String DAILY_RECORD = "daily_record";
	private static final String DATE_TODAY = "date_today";

	/**
	 * Only the first context ever used picks the preferences object; later contexts are ignored
	 * once the field is set.
	 */
	private static void ensureInit(Context context) {
		if (_preferences == null) {
			_preferences = PreferenceManager.getDefaultSharedPreferences(context);
		}
	}
	
	//最好成绩读取
	public float getBestScore(){
		// Returns 0 when no best time has been saved yet, so any positive first run beats it.
		return _preferences.getFloat("BestTime", 0.0f);
	}
	public void setBestScore(float temp){
	  Editor e = _preferences.edit();
	  e.putFloat("BestTime", temp);
	  // commit writes to disk before returning; its success flag is not checked.
	  e.commit();
	}
	//背景音乐数据读取
	public boolean getMusicControl(Context context){
		ensureInit(context);
		// Unlike the other accessors this is an instance method, and it uses the literal key
		// "MUSIC"; music counts as on until something stores false.
		return _preferences.getBoolean("MUSIC", true);
	}
	//音效数据读取
	public static boolean isSoundEnabled(Context context) {
		ensureInit(context);
		return _preferences.getBoolean(SOUND_EFFECT_ENABLED, true);
	}
	//音效设置
	public static void enableSound(Context context, boolean enable) {
		ensureInit(context);
		Editor editor = _preferences.edit();
		editor.putBoolean(SOUND_EFFECT_ENABLED, enable);
		editor.commit();
	}
	//返回传感器的状态
	public static boolean isSensorEnabled(Context context) {
		ensureInit(context);
		// Sensor control counts as off until it is explicitly enabled.
		return _preferences.getBoolean(SENSOR_ENABLED, false);
	}
	//修改传感器的状态
	public static void enableSensor(Context context, boolean enable) {
		ensureInit(context);
		Editor editor = _preferences.edit();
		editor.putBoolean(SENSOR_ENABLED, enable);
		editor.commit();
	}
	//检查游戏速度的状态
	public static boolean isGameSpeedNormal(Context context) {
		ensureInit(context);
		return _preferences.getBoolean(GAME_SPEED_NORMAL, true);
	}
	//设置游戏速度的状态
	public static void setGameSpped(Context context, boolean isNormal) {
		ensureInit(context);
		Editor editor = _preferences.edit();
		editor.putBoolean(GAME_SPEED_NORMAL, isNormal);
		editor.commit();
	}
	//返回保存记录的日期
	public static String getToday(Context context) {
		ensureInit(context);
		// Gives an empty string when no date was stored, which never equals the date string
		// GlobalSession builds from calendar digits.
		return _preferences.getString(DATE_TODAY, "");
	}
	//返回每天的记录
	public static long getDailyHistory(Context context) {
		ensureInit(context);
		return _preferences.getLong(DAILY_RECORD, WORST_RECORD);
	}
    // 设置每天的记录
	public static void setDailyHistory(Context context, long record,
			String today) {
		ensureInit(context);
		Editor editor = _preferences.edit();
		// The record and its date go into one commit, so a stored daily record is always paired
		// with the day it belongs to.
		editor.putLong(DAILY_RECORD, record);
		editor.putString(DATE_TODAY, today);
		editor.commit();
	}
    //获取所有期间的历史记录
	public static long getAllTimeHistory(Context context) {
		ensureInit(context);
		return _preferences.getLong(ALLTIME_RECORD, WORST_RECORD);
	}
	public static void setAllTimeHistory(Context context, long record) {
		ensureInit(context);
		Editor editor = _preferences.edit();
		editor.putLong(ALLTIME_RECORD, record);
		editor.commit();
	}
	//获取系列号
	public static String getSN(Context context) {
		ensureInit(context);
		// null means no serial number has been saved.
		return _preferences.getString(SERIAL_NUMBER, null);
	}
	//保存系列号
	public static void saveSN(Context context, String sn) {
		ensureInit(context);
		Editor editor = _preferences.edit();
		editor.putString(SERIAL_NUMBER, sn);
		editor.commit();
	}
}
