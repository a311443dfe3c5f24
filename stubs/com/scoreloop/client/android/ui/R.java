// Stand-in for the Scoreloop SDK's R: the ids of its resources in this app, equal to the app's R.
package com.scoreloop.client.android.ui;

public final class R {
	public static final class layout {
		public static final int sl_list_item_main = 0x7f030021;
	}

	public static final class id {
		public static final int sl_list_item_main_title = 0x7f0a0065;
	}
}
