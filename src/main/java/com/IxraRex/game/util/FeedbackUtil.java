package com.IxraRex.game.util;

import android.content.Context;
import android.content.Intent;

import com.IxraRex.game.Defense.R;
import com.IxraRex.game.Defense.global.Constants;

/**
 * Sends feedback to the support address by e-mail.
 */
public class FeedbackUtil {
	public static void feedback(Context context, String title, String body) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		// The rfc822 type narrows the handlers to mail apps.
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { Constants.TS_EMAIL });
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, body);
		// With no handler, starting the intent would throw ActivityNotFoundException, so a toast
		// shows instead.
		if (intent.resolveActivity(context.getPackageManager()) == null) {
			ToastUtil.alertLong(context, R.string.send_email_failed);
			return;
		}
		// The caller may be a dying activity, so the chooser starts in a task of its own.
		Intent chooser = Intent.createChooser(intent, title);
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}
}
