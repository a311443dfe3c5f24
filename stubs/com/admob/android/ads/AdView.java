// Stand-in for the AdMob SDK's AdView: an empty view, since no ad service is reached here.
package com.admob.android.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private AdListener _listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** No ad is requested from a service, so the keywords go nowhere. */
	public void setKeywords(String keywords) {
	}

	public void setAdListener(AdListener listener) {
		_listener = listener;
	}

	/**
	 * No ad can be had: the failure reaches the listener once the view's queue runs, so a listener
	 * set right after the request still hears it.
	 */
	public void requestFreshAd() {
		post(new Runnable() {
			public void run() {
				if (_listener != null) {
					_listener.onFailedToReceiveAd(AdView.this);
				}
			}
		});
	}
}
