/*
 * Sets up global services once per process: Scoreloop, the error handler, the custom font and
 * today's cached best record. It also holds the daily record in a static field and writes it
 * through to CCPrefs with the current date.
 */
package com.IxraRex.game.Defense.global;

import android.app.Activity;
import android.content.Context;

import com.IxraRex.game.util.CustomizeFontMgr;
import com.IxraRex.game.util.ErrorHandler;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

public class GlobalSession {

	/**
	 * getAndSet flips the flag and returns the old value in one step, so only the first init call
	 * runs the setup.
	 */
	private static AtomicBoolean _isInit = new AtomicBoolean(false);
	
	private static long _dailyRecord = CCPrefs.WORST_RECORD;

	public synchronized static void init(Activity activity) {
		if (!_isInit.getAndSet(true)) {
			ScoreloopManagerSingleton.init(activity);
			ErrorHandler.register(activity);
			loadTodayRecord(activity);
			CustomizeFontMgr.init(activity, "fonts/ARCENA.ttf");
		}
	}

	private static void loadTodayRecord(Context context) {
		Calendar today = Calendar.getInstance();
		// The year digits are joined with the unpadded day-of-year digits; setDailyRecord builds
		// the same form, so the stored and current strings compare equal on the same day.
		String date = today.get(Calendar.YEAR) + ""
				+ today.get(Calendar.DAY_OF_YEAR);
		// If the stored date is another day, the cache keeps WORST_RECORD, so each new day starts
		// from 0.
		if (date.equals(CCPrefs.getToday(context))) {
			_dailyRecord = CCPrefs.getDailyHistory(context);
		}
	}
	//获取每天的记录的方法
	public static long getDailyRecord() {
		return _dailyRecord;
	}
	//设置每天的记录
	public static void setDailyRecord(Context context, long record) {
		Calendar today = Calendar.getInstance();
		String date = today.get(Calendar.YEAR) + ""
				+ today.get(Calendar.DAY_OF_YEAR);
		// Persist first, then update the cache, so getDailyRecord matches what is stored.
		CCPrefs.setDailyHistory(context, record, date);
		_dailyRecord = record;
	}

	public static boolean isFullVersion() {
		return Constants.ISFULLVERSION;
	}
}
