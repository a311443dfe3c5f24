/*
 * Shows the help layout full screen with no title bar, and makes the whole layout one tap target
 * that replaces this screen with GameActivity.
 */
package com.IxraRex.game.Defense;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.IxraRex.game.util.Redirect;

/**
 * Help screen; a tap on it starts the game and closes help.
 */
public class Help extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The title feature must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.help);

		Redirect.clickBtnToReplace(this, R.id.help_layout, GameActivity.class);
	}
}
