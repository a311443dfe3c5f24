/*
 * Navigation helpers that start an activity by class, optionally finishing the current one, either
 * at once or when a given button is clicked.
 */
package com.IxraRex.game.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public class Redirect {
	
	public static void start(Context context, Class<? extends Activity> cls) {
		Intent intent = new Intent(context, cls);
		context.startActivity(intent);
	}
	
	public static void replaceActivity(final Activity activity, final Class<? extends Activity> cls) {
		start(activity, cls);
		// Finishing after starting removes the current activity, so Back does not return to it.
		activity.finish();
	}
	
	public static void clickBtnToStart(Activity activity, int btnResource, final Class<? extends Activity> cls) {
		final Activity a = activity;
		// The button id must exist in the activity's current layout, or findViewById returns null
		// and this call throws.
		activity.findViewById(btnResource).setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				start(a, cls);
			}});
	}
	
	
	public static void clickBtnToReplace(Activity activity, int btnResource, final Class<? extends Activity> cls) {
		final Activity a = activity;
		activity.findViewById(btnResource).setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				replaceActivity(a, cls);
			}});
	}
	
}
