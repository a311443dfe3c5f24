/*
 * Stores the best time and the music on/off flag in the app's default shared preferences, held in
 * one static field shared by all instances.
 */
package com.IxraRex.game.basic;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class DataPreferences {
	public static long WORST_TIME = Long.MAX_VALUE;
	public static long WORST_DISTANCE = Long.MIN_VALUE;
	static public SharedPreferences prefsdata;

	public static void init(Context context) {
		DataPreferences.prefsdata = PreferenceManager
				.getDefaultSharedPreferences(context);
	}

	static private void ensureInit(Context context) {
		if (DataPreferences.prefsdata == null) {
			DataPreferences.prefsdata = PreferenceManager
					.getDefaultSharedPreferences(context);
		}
	}

	public void setBest(long temp) {
		// Unlike the music getter and setter, this does not call ensureInit, so init must have run
		// first; the same holds for getBest and setFirstMusicControl.
		SharedPreferences.Editor editor = prefsdata.edit();
		editor.putLong("BestLongTime", temp);

		editor.commit();
	}

	public long getBest() {
		// With nothing saved, Long.MAX_VALUE is returned, so any recorded time compares lower.
		return prefsdata.getLong("BestLongTime", WORST_TIME);
	}

	public void setMusicControl(Context context, boolean label)
	{
		ensureInit(context);
		SharedPreferences.Editor editor = prefsdata.edit();
		editor.putBoolean("MUSIC", label);
		editor.commit();
	}

	public static boolean getMusicControl(Context context) {
		ensureInit(context);
		return DataPreferences.prefsdata.getBoolean("MUSIC", true);
	}

	public void setFirstMusicControl() {
		SharedPreferences.Editor editor = DataPreferences.prefsdata.edit();
		editor.putBoolean("MUSIC", true);
		editor.commit();
	}

}
