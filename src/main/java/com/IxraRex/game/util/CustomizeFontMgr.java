/*
 * Holds one typeface loaded from an asset and applies it to paints, text views, or the whole view
 * trees of activities and dialogs; init must run before any setFont call.
 */
package com.IxraRex.game.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CustomizeFontMgr {
	private static Typeface _typeFace;
	
	public static void init(Context context, String str){
		// Only the first init loads a font; later calls with another asset name are ignored.
		if (_typeFace == null){
			 _typeFace = Typeface.createFromAsset(context.getAssets(), str);
		}
	}
	
	public static void setFont(Paint paint) {
		paint.setTypeface(_typeFace);
	}
	
	public static void setFont(TextView view){
		view.setTypeface(_typeFace);
	}
	
	public static void setFont(Activity activity) {
		setFont(activity.getWindow().getDecorView());
	}
	
	public static void setFont(Dialog dialog) {
		setFont(dialog.getWindow().getDecorView());
	}
	
	/**
	 * Walks the tree depth first: a ViewGroup only recurses into its children, and any other view
	 * that is not a TextView is left as is.
	 */
	public static void setFont(View view) {
		if (view instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) view;
			int count = vg.getChildCount();
			for (int i = 0; i < count; i++) {
				View v = vg.getChildAt(i);
				setFont(v);
			}
			return;
		}

		if (view instanceof TextView) {
			TextView tv = (TextView) view;
			setFont(tv);
		}
	}
}
