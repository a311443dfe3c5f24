/*
 * Shows the end-of-game screen for one run. onCreate reads the run's time from the launching
 * intent under Constants.SCORE and stores it as the new best in CCPrefs if it is higher. It then
 * shows both times with one decimal place and an "S" suffix. The three buttons restart the game,
 * send the last time to Scoreloop and open the leaderboards, or open MoreActivity. The score
 * observer set for a submit is cleared again in onDestroy.
 */
package com.IxraRex.game.Defense.gameover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.IxraRex.game.Defense.AdFresher;
import com.IxraRex.game.Defense.GameActivity;
import com.IxraRex.game.Defense.MoreActivity;
import com.IxraRex.game.Defense.R;
import com.IxraRex.game.Defense.global.CCPrefs;
import com.IxraRex.game.Defense.global.Constants;
import com.IxraRex.game.basic.sound.SoundManager;
import com.IxraRex.game.basic.sound.SoundManagerFactory;
import com.IxraRex.game.util.CustomizeFontMgr;
import com.mobclick.android.MobclickAgent;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.OnScoreSubmitObserver;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import java.text.DecimalFormat;

public class GameOverActivity extends GameActivity implements
		View.OnClickListener,OnScoreSubmitObserver{

	public AdFresher _adFresher = new AdFresher();
	private TextView _bestScore;
	private TextView _lastScore;
	private float _bestTime;
	private float _lastTime;
	
	private CCPrefs _prefernces = new CCPrefs();
	/**
	 * Always prints at least one integer digit and exactly one decimal, so 7.06 becomes "7.1" and
	 * 0.04 becomes "0.0".
	 */
	private DecimalFormat df_time = new DecimalFormat("###0.0");
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_over);
        _adFresher.AdFresh(this);
        Intent intent = getIntent();
        ScoreView(intent);
	}
    @Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops this activity as the observer so the Scoreloop singleton no longer points at a
		// destroyed screen.
		ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(null);
	}
    @Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
    @Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
    //显示最好成绩
    private void ScoreView(Intent intent){
    	initButtons();
    	this._bestScore = (TextView) findViewById(R.id.bestscore);
    	this._lastScore = (TextView) findViewById(R.id.lastscore);

    	// The extras must hold a Float under Constants.SCORE; a missing bundle or another boxed
    	// type throws here before anything is shown.
    	this._lastTime = ((Float)intent.getExtras().get(Constants.SCORE)).floatValue();
    	this._bestTime = _prefernces.getBestScore();
    	// Only a strictly greater time is written, so equalling the best leaves the stored value
    	// alone.
    	if(this._lastTime > _bestTime){
    		_prefernces.setBestScore(this._lastTime);    		
    	}
    	// Read back so the displayed best is the stored value, whether or not it was just
    	// replaced.
    	this._bestTime = _prefernces.getBestScore();
    	
    	_bestScore.setTextSize(30);
    	_lastScore.setTextSize(30);
		CustomizeFontMgr.setFont(_bestScore);
		CustomizeFontMgr.setFont(_lastScore);
    	_bestScore.setText(df_time.format(this._bestTime)+"S");
    	_lastScore.setText(df_time.format(this._lastTime)+"S");
    }
    //初始化按钮
    private void initButtons() {
		addOnClickListener(R.id.submit , this);
		addOnClickListener(R.id.play_again, this);
		addOnClickListener(R.id.gameover_more , this);
	}
    
	public void onClick(View v) {
		SoundManagerFactory.getInstance(this).playSoundEffect(SoundManager.Type.BtnClick);
		switch (v.getId()) {
		case R.id.play_again:
			Intent intent = new Intent(this, GameActivity.class);
			startActivity(intent);
			// Finishing keeps the game-over screen out of the back stack once a new game starts.
			finish();
			break;
		case R.id.submit:
			Intent intent_submit = new Intent(this , LeaderboardsScreenActivity.class);
			// The observer is registered before the score is reported, so the submit callback
			// reaches this activity.
			ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(this);
			ScoreloopManagerSingleton.get().onGamePlayEnded((double) this._lastTime, null);
			startActivity(intent_submit);
			break;
		case R.id.gameover_more:
			Intent intent1 = new Intent(this, MoreActivity.class);
			startActivity(intent1);
			break;
		}
	}

	private void addOnClickListener(int id, View.OnClickListener listener) {
		findViewById(id).setOnClickListener(listener);
	}
	/**
	 * The submit result and any exception are ignored; the leaderboard screen is already open.
	 */
	public void onScoreSubmit(int component , Exception e){
		
	}
}
