/*
 * Hosts one game. It keeps the screen on and full screen, builds Game, binds it to the game view,
 * and starts it along with the background music. Touches on the layout are turned into logical
 * coordinates, held inside a circle centred at O_X, O_Y with radius O_R and y counted from the
 * bottom, and handed to Game as the touch location. The handler turns Game's game-over message
 * into the game-over screen, passing Game's game-over time as the score, and finishes this
 * activity. Pause and resume stop and restart both the game and the music.
 */
package com.IxraRex.game.Defense;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.IxraRex.game.Defense.gameover.GameOverActivity;
import com.IxraRex.game.Defense.global.CCPrefs;
import com.IxraRex.game.Defense.global.Constants;
import com.IxraRex.game.Defense.global.GlobalSession;
import com.IxraRex.game.basic.BasicGameView;
import com.IxraRex.game.basic.sound.SoundManager;
import com.IxraRex.game.basic.sound.SoundManagerFactory;

public class GameActivity extends Activity {
	private BasicGameView _gameView;
	private Game _game;
	private RelativeLayout _view;
	private static SoundManager _soundMng;
	private float _change_x;
	private float _change_y;
	private TextView _scoreView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState); 

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.game);

		GlobalSession.init(this);
		
		initViews();
		initGame();

	}
	
	private void initViews()
	{
		_gameView = (BasicGameView)findViewById(R.id.game_area);
		
		_scoreView = (TextView)findViewById(R.id.level);
		_view = (RelativeLayout)findViewById(R.id.game_layout);
		 
		/* 设置触屏事件，设置_game的手指坐标 
		 * 监视视图的触屏动作	
		 */
		_view.setOnTouchListener(new View.OnTouchListener(){ 
	        
	         // 重写onTouch
	          public boolean onTouch(View v, MotionEvent event){  
	        
        	   switch(event.getAction()){
	               case MotionEvent.ACTION_DOWN:
	                   // Screen pixels are scaled to logical units; a touch halfway across any
	                   // screen maps to half of LOGIC_GAME_WIDTH.
	                   change_x_y(event.getX() / _game.getActualScreenX() * Constants.LOGIC_GAME_WIDTH, event.getY() / _game.getActualScreenY() * Constants.LOGIC_GAME_HEIGHT);
	                   _game.set_location_x(_change_x);
	                   _game.set_location_y(_change_y);
	                   _game.set_IsLocationTrue(true);
	                   break;
	               case MotionEvent.ACTION_UP:
	                   // Only the flag is cleared on release, and the last location stays in Game.
	                   _game.set_IsLocationTrue(false);
	                   break;
	               case MotionEvent.ACTION_MOVE:
	                   change_x_y(event.getX() / _game.getActualScreenX() * Constants.LOGIC_GAME_WIDTH, event.getY() / _game.getActualScreenY() * Constants.LOGIC_GAME_HEIGHT);
	                   _game.set_location_x(_change_x);
	                   _game.set_location_y(_change_y);
	                   break;
	               }
	               return true;
	          }  
	     });
	}
	private void change_x_y(float event_x,float event_y)
	{
		// Flips y to count up from the bottom, then keeps the point if its squared distance from
		// the centre is at most O_R squared; otherwise the point is moved onto the circle.
		if(Math.pow(event_x-Constants.O_X,2)+Math.pow(Constants.LOGIC_GAME_HEIGHT-event_y-Constants.O_Y, 2)<= Math.pow(Constants.O_R, 2)){
			System.out.println("else if"+event_x+"  "+event_y);
			_change_x = event_x;
			_change_y = event_y;
			}
		else{
			// The line starts at the centre itself, so it always crosses the circle and GetPoint
			// takes the crossing on the touch's side.
			GetPoint(Constants.O_X, Constants.O_Y, Constants.O_R, Constants.O_X, Constants.O_Y, event_x, Constants.LOGIC_GAME_HEIGHT - event_y);
		}
	}
        	
	private void initGame()
	{
		_game = new Game(this, _handler);
		
		_gameView.bindCalcDrawable(_game);
		_game.startGame();

		_soundMng = SoundManagerFactory.getInstance(this);
		_soundMng.playBackground();
	}
	
	public boolean onTouchEvent (MotionEvent event)
	{
		switch (event.getAction())
		{
		}
		return true;
	}	
	
	Handler _handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case R.id.msg_next_level: // next stage
				updateCurrentStage();
				break;
			// Game over
			case R.id.msg_game_over:
				// The score passed on is Game's game-over time, not getScore.
				Intent intent= new Intent(GameActivity.this, GameOverActivity.class);
				intent.putExtra(Constants.SCORE, _game.getGameOverTime());
				_game.pause();
				_soundMng.stopBackground();

				startActivity(intent);
				
				_game.setgameend(false);
				finish();
				break;
			default:
				break;
			}
		}
	};
	
	
	private void updateCurrentStage()
	{
		long currentLevel = _game.getScore();
	
		_scoreView.setText(getString(R.string.score, currentLevel + ""));
		// A new all-time record also becomes the daily record and recolours the label; otherwise
		// only a better daily record is saved.
		if( currentLevel > CCPrefs.getAllTimeHistory(this) )
		{
			CCPrefs.setAllTimeHistory(this, currentLevel);
			GlobalSession.setDailyRecord(this, currentLevel);
			_scoreView.setTextColor(Color.argb(255, 217, 217, 25));
		}
		else if( currentLevel > GlobalSession.getDailyRecord() )
		{
			GlobalSession.setDailyRecord(this, currentLevel);
		}
	}
	/**
	 * 获取直线与圆的交点坐标
	 * @param c1 - 圆心x
	 * @param c2 - 圆心y
	 * @param r1 - 半径
	 * @param x0 - 点x0
	 * @param y0 - 点y0
	 * @param x1 - 另一点x
	 * @param y1 - 另一点y
	 */ 
/*假定游戏图片的大小不变*/
	private void GetPoint(float c1, float c2, int r1, float x0, float y0, float x1, float y1) { 
	     // A vertical line has no slope; it meets the circle straight above or below the centre.
	     if (x1 == x0){ 
	         _change_x = c1; 
	         _change_y = Constants.LOGIC_GAME_HEIGHT - (y1 > y0 ? c2 + r1 : c2 - r1); 
	         return; 
	     } 
	    /* 联立直线与圆的方程 
	     * y = kx+f; 
	     * (x-c1)^2 + (y-c2)^2 = r1^2; 
	     */ 
	     // 直线的斜率 
		 double k = (double)(y1 - y0) / (x1 - x0); 
	     // 常数f 
		 double f = y1 - k * x1; 
	     // 常数m 
		 double m = c1 * c1 + (f - c2) * (f - c2) - r1 * r1; 
	     // 常数a 
		 double a = 1 + k * k; 
	     // 常数b 
		 double b = 2 * c1 - 2 * k * (f - c2); 
		 // 判别式的平方根
		 double d = Math.sqrt(b * b - 4 * a * m); 
	     // 屏幕y轴向下，结果用320减去 
	     if (x1 < x0){ 
	          // 取左侧交点 
	         _change_x = (float)((b - d) / (2.0 * a)); 
	         // The roots of (1+k*k)x² - b x + m = 0 are (b ± d) / 2a, and a touch left of the
	         // centre takes the smaller one.
	         _change_y = (Constants.LOGIC_GAME_HEIGHT - (float)(k * _change_x + f)); 
	     }else{ 
	    	 // Example: centre (50, 50), radius 30 and point (110, 50) give k 0, f 50, m 1600, b
	    	 // 100 and d 60, so x = 80 and y = 50 before the flip.
	    	 _change_x = (float)((b + d) / (2.0 * a)); 
	    	 _change_y = (Constants.LOGIC_GAME_HEIGHT - (float)(k * _change_x + f)); 
	     } 
	} 
	private void pauseGame()
	{
		_game.pause();
		_soundMng.stopBackground();
	}
	private void resumeGame()
	{
		_game.resume();
		_soundMng.playBackground();
	}
	
	public void onPause()
	{
		super.onPause();
		_soundMng.stopBackground();
		// Pauses only a running game, so the sensor listener is removed just once.
		if (!_game.isPaused())
			_game.pause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Resumes only a paused game, so the first resume after onCreate neither registers the
		// sensor a second time nor starts the music again.
		if (_game.isPaused())
			resumeGame();
	}
}
