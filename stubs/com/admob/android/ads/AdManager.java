// Stand-in for the AdMob SDK's AdManager: no ad service is reached here.
package com.admob.android.ads;

public class AdManager {
	private static String _publisherId;

	public static void setPublisherId(String publisherId) {
		_publisherId = publisherId;
	}
}
