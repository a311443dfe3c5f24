/*
 * Shows a more-games page: it titles the window, loads the layout and an ad, and opens a fixed web
 * address in the layout's WebView. It also reports resume and pause to the analytics agent.
 */
package com.IxraRex.game.Defense;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.mobclick.android.MobclickAgent;

public class MoreActivity extends Activity
{
	public AdFresher _adFresher= new AdFresher();
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getWindow().setTitle("More Sample Games");

		setContentView(R.layout.more);
		
		_adFresher.AdFresh(this);
		ViewWeb();
	}
	
	@Override
    protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

    }
	
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}
	private void ViewWeb()
	{
		WebView wv = (WebView)findViewById(R.id.WebView);
		wv.loadUrl("http://games.example/");

	}
}
