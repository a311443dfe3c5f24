/*
 * Shows short and long toasts from text or string resources, a scrollable information dialog
 * titled with the app name whose web and email links are tappable, and OK/Cancel confirmation
 * dialogs. Each dialog is built and shown in one call; only the OK button of a confirmation runs
 * the caller's listener, and every other button just closes the dialog.
 */
package com.IxraRex.game.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.util.Linkify;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.IxraRex.game.Defense.R;

/**
 * Utilities to show toast message
 *
 */
public class ToastUtil {
	public static final void alertLong(final Context context, final String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}

	public static final void alertShort(final Context context, final String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static final void alertLong(final Context context, final int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
	}

	public static final void alertShort(final Context context, final int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}
	
	public static final void showInfoDialog(final Context context, final int resId) {
		// Resolves the resource to text first so both overloads share one dialog layout.
		showInfoDialog(context,context.getString(resId));
	}

	/**
	 * Show an Android Dialog about information. This includes automatic link
	 * detection.
	 *
	 * @param context
	 *            - calling context
	 * @param message
	 *            - text to display and to check for links
	 */
	public static final void showInfoDialog(final Context context,
			final String message) {
		final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		// Wrapping the text in a ScrollView lets a long message scroll inside the dialog.
		final ScrollView scroll = new ScrollView(context);

		dialog.setTitle(R.string.app_name);

		final TextView tv = new TextView(context);

		tv.setTextSize(18.0f);
		// Only web and email matches become links; phone numbers and map addresses stay plain
		// text.
		tv.setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
		tv.setText(message);
		tv.setClickable(false);
		// Padding is in pixels: 10 on the left and right, none at top and bottom.
		tv.setPadding(10, 0, 10, 0);
		scroll.addView(tv);

		dialog.setView(scroll);
		dialog.setNeutralButton(android.R.string.ok, null);
		dialog.show();
	}
	
	public static void showConfirmDialog(Context context,String title, String msg, DialogInterface.OnClickListener ok){
		new AlertDialog.Builder(context)
		.setTitle(title)
		.setMessage(msg)
		.setPositiveButton(android.R.string.ok, ok)
		.setNegativeButton(android.R.string.cancel, null)
		.show();
	}
	
	public static void showConfirmDialog(Context context,int iconResId, String title, String msg, DialogInterface.OnClickListener ok){
		new AlertDialog.Builder(context)
		.setIcon(iconResId)
		.setTitle(title)
		.setMessage(msg)
		.setPositiveButton(android.R.string.ok, ok)
		.setNegativeButton(android.R.string.cancel, null)
		.show();
	}

}
