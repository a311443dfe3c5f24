/*
 * Checks the crash path: the title screen installs ErrorHandler over whatever default handler was
 * there. An uncaught exception is then passed on to that earlier handler and turned into a
 * bug-report e-mail through FeedbackUtil, or into a failure toast when no mail app can take it.
 */
package com.IxraRex.game.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.IxraRex.game.Defense.AppTestCase;
import com.IxraRex.game.Defense.CoverActivity;
import com.IxraRex.game.Defense.R;
import com.IxraRex.game.Defense.global.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CrashReportTest extends AppTestCase {
	/**
	 * Receives whatever ErrorHandler passes on to the earlier handler.
	 */
	private final Throwable[] _passedOn = new Throwable[1];
	private final RuntimeException _crash = new RuntimeException("boom");

	/** Starts the title screen over an earlier handler, then crashes; returns the screen. */
	private CoverActivity crash(boolean withMailApp) {
		// Installed before the screen so ErrorHandler has a handler to chain to; AppTestCase
		// restores the real one afterwards.
		Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> _passedOn[0] = ex);
		CoverActivity cover = Robolectric.buildActivity(CoverActivity.class).setup().get();
		if (withMailApp) {
			// Registers an app for ACTION_SEND with message/rfc822, the intent FeedbackUtil
			// resolves, so the send path is taken.
			ResolveInfo mail = new ResolveInfo();
			mail.activityInfo = new ActivityInfo();
			mail.activityInfo.packageName = "mail.example";
			mail.activityInfo.name = "mail.example.Compose";
			shadowOf(cover.getPackageManager()).addResolveInfoForIntent(
					new Intent(Intent.ACTION_SEND).setType("message/rfc822"), mail);
		}
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		assertTrue(handler instanceof ErrorHandler);
		handler.uncaughtException(Thread.currentThread(), _crash);
		// The exception must reach the earlier handler unchanged.
		assertSame(_crash, _passedOn[0]);
		return cover;
	}

	@Test
	public void uncaughtExceptionBecomesABugReportEmail() {
		CoverActivity cover = crash(true);
		Intent chooser = shadowOf(cover).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser starts in a new task, as FeedbackUtil sets it.
		assertTrue((chooser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { Constants.TS_EMAIL }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals(cover.getString(R.string.title_bug_report), mail.getStringExtra(Intent.EXTRA_SUBJECT));
		String body = mail.getStringExtra(Intent.EXTRA_TEXT);
		// The body is the stack trace: it starts with the exception's text and includes a frame
		// from this test.
		assertTrue(body.startsWith("java.lang.RuntimeException: boom"));
		assertTrue(body.contains("at " + CrashReportTest.class.getName()));
	}

	@Test
	public void withoutAMailAppTheFailureToastShows() {
		CoverActivity cover = crash(false);
		// With no app able to send, FeedbackUtil starts nothing and shows the failure toast.
		assertNull(shadowOf(cover).getNextStartedActivity());
		assertEquals(cover.getString(R.string.send_email_failed), ShadowToast.getTextOfLatestToast());
	}
}
