/*
 * Checks small helpers against Robolectric: the device-id fallbacks, toasts, the info and confirm
 * dialogs, and Redirect.clickBtnToStart.
 */
package com.IxraRex.game.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.IxraRex.game.Defense.AppTestCase;
import com.IxraRex.game.Defense.CoverActivity;
import com.IxraRex.game.Defense.Help;
import com.IxraRex.game.Defense.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class HelpersTest extends AppTestCase {

	@Test
	public void deviceIdsFallBackWhenTheDeviceHasNone() {
		Activity activity = Robolectric.buildActivity(CoverActivity.class).setup().get();
		// Robolectric's device has no IMEI or SD-card serial, so each getter returns its fallback
		// constant.
		assertEquals(AndroidUtil.IMEI_UNKNOWN, AndroidUtil.getIMEI(activity));
		assertEquals(AndroidUtil.SDCARD_ABSENT_N0, AndroidUtil.getSdcardSerialNumber());
	}

	@Test
	public void toastsAndDialogsShowTheirMessage() {
		Activity activity = Robolectric.buildActivity(CoverActivity.class).setup().get();
		ToastUtil.alertShort(activity, R.string.send_email_failed);
		assertEquals(activity.getString(R.string.send_email_failed), ShadowToast.getTextOfLatestToast());

		ToastUtil.showInfoDialog(activity, "See http://games.example/");
		AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(info.isShowing());
		// The info dialog's title is the app name.
		assertEquals(activity.getString(R.string.app_name), shadowOf(info).getTitle().toString());

		final boolean[] confirmed = { false };
		ToastUtil.showConfirmDialog(activity, "Quit", "Sure?", (dialog, which) -> confirmed[0] = true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The button's listener runs through the main looper, so the looper is idled before
		// checking.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(confirmed[0]);
	}

	@Test
	public void clickBtnToStartOpensTheScreenAndStays() {
		Activity activity = Robolectric.buildActivity(Help.class).setup().get();
		Redirect.clickBtnToStart(activity, R.id.help_layout, CoverActivity.class);
		activity.findViewById(R.id.help_layout).performClick();
		started(activity, CoverActivity.class);
		// Unlike clickBtnToReplace, which Help uses, this starts the new screen and leaves the
		// current one running.
		assertFalse(activity.isFinishing());
	}
}
