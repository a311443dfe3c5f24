/*
 * Checks that starting the title screen loads the stored daily record only when its key names
 * today, written as the year followed by the day of year.
 */
package com.IxraRex.game.Defense.global;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.IxraRex.game.Defense.AppTestCase;
import com.IxraRex.game.Defense.CoverActivity;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GlobalSessionTest extends AppTestCase {

	@Test
	public void todaysRecordIsLoadedAtStartAndAnotherDaysIsNot() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Calendar today = Calendar.getInstance();
		CCPrefs.setDailyHistory(app, 42, today.get(Calendar.YEAR) + "" + today.get(Calendar.DAY_OF_YEAR));
		Robolectric.buildActivity(CoverActivity.class).setup();
		assertEquals(42, GlobalSession.getDailyRecord());

		// Resets the static session so the second launch loads again, this time with yesterday's
		// key, which leaves the worst record in place.
		resetAppState();
		today.add(Calendar.DAY_OF_YEAR, -1);
		CCPrefs.setDailyHistory(app, 42, today.get(Calendar.YEAR) + "" + today.get(Calendar.DAY_OF_YEAR));
		Robolectric.buildActivity(CoverActivity.class).setup();
		assertEquals(CCPrefs.WORST_RECORD, GlobalSession.getDailyRecord());
	}
}
