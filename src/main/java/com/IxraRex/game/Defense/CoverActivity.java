/*
 * Runs the title screen. It goes full screen without a title bar, loads an ad, prepares the shared
 * session and fonts, and wires five buttons to one click listener. Start opens the help screen
 * until a best score above zero is saved, and the game after that. The other buttons open help,
 * the more-games page or the leaderboard, or flip the stored music setting. The music icon mirrors
 * that stored setting, and the best label is refreshed on every resume.
 */
package com.IxraRex.game.Defense;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.IxraRex.game.Defense.global.CCPrefs;
import com.IxraRex.game.Defense.global.GlobalSession;
import com.IxraRex.game.basic.DataPreferences;
import com.IxraRex.game.basic.sound.SoundManager;
import com.IxraRex.game.basic.sound.SoundManagerFactory;
import com.IxraRex.game.util.CustomizeFontMgr;
import com.mobclick.android.MobclickAgent;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;

public class CoverActivity extends Activity
{
	/**
	 * Two preference helpers: DataPreferences holds the music switch and CCPrefs the best score.
	 */
	private DataPreferences _prefernce = new DataPreferences();
	private CCPrefs _prefernces = new CCPrefs();
	private ImageView musicview;
	public AdFresher _adFresher= new AdFresher();
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Must come before setContentView, because the platform rejects window feature requests
		// once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.cover);

		// Runs after setContentView because it looks up the ad view in this layout.
		_adFresher.AdFresh(this);
		
		GlobalSession.init(this);
		CustomizeFontMgr.setFont(this);
		initBtns();
		// Relies on initBtns having set musicview, so the icon starts out matching the saved
		// setting.
		if (DataPreferences.getMusicControl(CoverActivity.this))
		{
			 musicview.setBackgroundResource(R.drawable.music_on); 
		}
		else
		{
			 musicview.setBackgroundResource(R.drawable.music_off); 
		}
		SoundManagerFactory.getInstance(CoverActivity.this);
	}
	private void initBtns()
	{	
		musicview = (ImageView)findViewById(R.id.music);
		findViewById(R.id.start_game).setOnClickListener(_onClickListener);
		findViewById(R.id.music).setOnClickListener(_onClickListener);
		findViewById(R.id.cover_more).setOnClickListener(_onClickListener);
		findViewById(R.id.help).setOnClickListener(_onClickListener);
		findViewById(R.id.Scoreloop).setOnClickListener(_onClickListener);	
	}
	private View.OnClickListener _onClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
			case R.id.start_game:
				SoundManagerFactory.getInstance(CoverActivity.this).playSoundEffect(SoundManager.Type.BtnClick);
				// While no best score is stored (0), the player is sent to help first; any other
				// value starts the game directly.
				if( _prefernces.getBestScore() == 0 )
				{
					gotoHelp();
				}
				else
				{
					quickStart();
				}
				break;
			case R.id.help:
				SoundManagerFactory.getInstance(CoverActivity.this).playSoundEffect(SoundManager.Type.BtnClick);
				gotoHelp();
				break;
			// No click sound here, because gotoOptions plays it only when music has just been
			// turned on.
			case R.id.music:
				gotoOptions();
				break;
			case R.id.cover_more:
				SoundManagerFactory.getInstance(CoverActivity.this).playSoundEffect(SoundManager.Type.BtnClick);
				tryMore();
				break;
			case R.id.Scoreloop:
				SoundManagerFactory.getInstance(CoverActivity.this).playSoundEffect(SoundManager.Type.BtnClick);
				Intent intent = new Intent(CoverActivity.this, LeaderboardsScreenActivity.class);
				startActivity(intent);
				break;
			}		
		}
	};
	
	private void gotoHelp()
	{		
		Intent intent = new Intent(this, Help.class);
		startActivity(intent);
	}
	
	private void gotoOptions()
	{
		// Writes the inverse of the stored flag and then reads it back, so the icon and sound
		// follow what was saved: a stored "on" becomes "off" and the press stays silent.
		_prefernce.setMusicControl(CoverActivity.this, !DataPreferences.getMusicControl(CoverActivity.this));

		if ( DataPreferences.getMusicControl(CoverActivity.this) )
		{
			SoundManagerFactory.getInstance(CoverActivity.this).playSoundEffect(SoundManager.Type.BtnClick);
			 musicview.setBackgroundResource(R.drawable.music_on); 
		}
		else
		{	
			 musicview.setBackgroundResource(R.drawable.music_off); 
		}
	}
	private void quickStart()
	{
		Intent intent = new Intent(this, GameActivity.class);
		startActivity(intent);
	}
	private void tryMore()
	{
		Intent intent = new Intent(this, MoreActivity.class);
		startActivity(intent);
	}
	@Override
    protected void onResume() {
		super.onResume();
    	float bestScore = _prefernces.getBestScore();
    	// The best label keeps its layout text until a best time above zero is stored.
    	if( bestScore > 0 )
    	{
    		TextView best = (TextView)findViewById(R.id.best);
    		best.setText(getString(R.string.best, bestScore + ""));
    	}
		MobclickAgent.onResume(this);
    }
	
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
