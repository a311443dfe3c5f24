/*
 * Finds the ad view in the given activity's current layout, sets the publisher ID and keywords,
 * and asks for a fresh ad. Its listener keeps the shared Constants.ISAD flag true after an ad
 * arrives and false after any failure.
 */
package com.IxraRex.game.Defense;

import android.app.Activity;

import com.IxraRex.game.Defense.global.Constants;
import com.admob.android.ads.AdListener;
import com.admob.android.ads.AdManager;
import com.admob.android.ads.AdView;

public class AdFresher {
	public Activity _activity;
	public void AdFresh(Activity activity){
		_activity = activity;
		AdManager.setPublisherId("YOUR_PUBLISHER_ID");
		// Needs setContentView to have run first with a layout holding R.id.ad, as both callers
		// do.
		AdView AD = (AdView)_activity.findViewById(R.id.ad);
		AD.setKeywords("Android game shopping music video defense");
		AD.requestFreshAd(); 
		AD.setAdListener(new AdListener() {
			@Override
			public void onFailedToReceiveAd(AdView arg0) {
				Constants.ISAD = false;
			}
			@Override
			public void onFailedToReceiveRefreshedAd(AdView arg0) {
				Constants.ISAD = false;
			}
			@Override
			public void onReceiveAd(AdView arg0) {
				Constants.ISAD = true;
			}
			@Override
			public void onReceiveRefreshedAd(AdView arg0) {
				Constants.ISAD = true;
			}	
		});
	}
}
