// Stand-in for the AdMob SDK's AdManager: no ad service is reached here.
package com.admob.android.ads;

public class AdManager {
	/** No ad service is reached, so the id goes nowhere. */
	public static void setPublisherId(String publisherId) {
	}
}
