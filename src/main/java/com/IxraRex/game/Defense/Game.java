/*
 * Holds the state of one tilt game: six sprites drawn and updated in list order, the plank
 * position and speed, the touch location and the end-of-game flag. BallSensorListener writes the
 * speed from the accelerometer. Each getplank_x or getplank_y call then moves the plank by that
 * speed and clamps it to the play area. On the first wall hit after a change of direction, it
 * vibrates and sets isfirst so the listener reverses the next reading. getplank_x also raises game
 * over through the activity's handler, and the accelerometer listener is registered on start and
 * resume and removed on pause and game over.
 */
package com.IxraRex.game.Defense;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Vibrator;

import com.IxraRex.game.Defense.global.Constants;
import com.IxraRex.game.Defense.sprite.Background;
import com.IxraRex.game.Defense.sprite.BackgroundRight;
import com.IxraRex.game.Defense.sprite.Cry;
import com.IxraRex.game.Defense.sprite.Direction;
import com.IxraRex.game.Defense.sprite.Smile;
import com.IxraRex.game.Defense.sprite.TimeTable;
import com.IxraRex.game.basic.AbstractGame;
import com.IxraRex.game.basic.GameStatus;
import com.IxraRex.game.basic.Sprite;
import com.IxraRex.game.basic.sound.SoundManager;
import com.IxraRex.game.basic.sound.SoundManagerFactory;

import java.util.ArrayList;

public class Game extends AbstractGame {
	final private GameActivity _gameActivity;
	
	private BallSensorListener _sensorListener;
	private SensorManager _sensorMgr;
	
	private Vibrator vibrator ;

	private Context _context;

	public boolean _isLocationTrue = false;
	
	private float _plank_x = 109;
	private float _plank_y = 120;
	private float _speed_x = 0;
	private float _speed_y = 0;
	
	private float _location_x;
	private float _location_y;
	/**
	 * Counters that stay at 1 until a wall hit raises them to 2. The sensor listener resets them
	 * to 1 when a reading changes sign, so only the first hit of each push vibrates.
	 */
	private int _i_x = 1;
	private int _i_y = 1;
	private int _gameOverCount = 1;
	
	/**
	 * volatile so that a start written on one thread is seen by other threads that call isStarted.
	 */
	private volatile boolean _isStarted;
	private boolean _game_end = false;
	public boolean _isfirst_y = false;
	public boolean _isfirst_x = false;
	private boolean _ispause = false;
	
	private float _GameOverTime = 0;
	
	private ArrayList<Sprite> _sprites;
	
	public Game(GameActivity gameActivity, Handler handler)
	{
		super(gameActivity, handler);
		_gameActivity = gameActivity;
		vibrator = (Vibrator)_gameActivity.getSystemService(Context.VIBRATOR_SERVICE);
		_context = gameActivity.getBaseContext();
		
		Resources res = gameActivity.getResources();

		// List order is draw order: Background is painted first and TimeTable last, on top of the
		// others.
		_sprites = new ArrayList<Sprite>(8);		
		_sprites.add(new Background(res, this));
		_sprites.add(new Cry(res, this));
		_sprites.add(new BackgroundRight(res, this));
		_sprites.add(new Smile(res, this,_gameActivity));
		_sprites.add(new Direction(res, this));
		_sprites.add(new TimeTable(res, this));
	}

	@Override
	public synchronized void startGame()
	{
		// Set before the base start, so getGameTime stops returning 0 from here on.
		_isStarted = true;
		super.startGame();
		
		registerSensorListener();
		
		changeStatus(GameStatus.GameStart);
	}
	
	@Override
	public synchronized void pause()
	{
		super.pause();
		unregisterSensorListener();
	}
	
	@Override
	public synchronized void resume()
	{
		super.resume();
		registerSensorListener();
	}
	
	@Override
	public synchronized boolean changeStatus(GameStatus status)
	{
		return super.changeStatus(status);
	}
	
	@Override
	public void draw(Canvas canvas)
	{

		for (int i = 0; i < _sprites.size(); i++)
		{
			_sprites.get(i).draw(canvas);
		}
	}
	
	@Override
	public synchronized boolean calc() throws InterruptedException
	{
		boolean result = super.calc();

		if (result == false)
		{			
			return result;
		}

		// Sprites advance only on ticks the base class accepts; a false result skips all of them.
		for (int i = 0; i < _sprites.size(); i++)
		{
			_sprites.get(i).calc();
		}

		return result;
	}
	
	@Override
	public boolean needScale(int actualWidth, int actualHeight)
	{
		// Any size other than the logical width and height needs scaling, even one that differs
		// only in width.
		return (actualHeight != Constants.LOGIC_GAME_HEIGHT || actualWidth != Constants.LOGIC_GAME_WIDTH);
	}
	
	public int getScore()
	{
		return 0;
	}
	
	public int getActualScreenX()
	{
		return _gameActivity.getWindowManager().getDefaultDisplay().getWidth();
	}
	
	public int getActualScreenY()
	{
		return _gameActivity.getWindowManager().getDefaultDisplay().getHeight();
	}
	
	public float getAdjustmentX()
	{
		// Screen pixels per logical unit; a screen twice the logical width gives 2.
		return getActualScreenX() / (float)Constants.LOGIC_GAME_WIDTH;
	}
	
	public float getAdjustmentY()
	{
		return getActualScreenY() / (float)Constants.LOGIC_GAME_HEIGHT;
	}
	
	public void set_IsLocationTrue(boolean IsLocationTrue)
	{
		_isLocationTrue = IsLocationTrue;
	}
	
	public boolean get_IsLocationTrue()
	{
		return _isLocationTrue;
	}
	
	public void setplank_x(float plank_x)
	{
		_plank_x = plank_x;
	}
	
	/**
	 * Not a plain getter: each call moves the plank by the current x speed, so two calls in one
	 * frame move it twice. Example: at 195 with speed 5 the target is 200, past 198. On a first
	 * hit the plank is pinned at 197, vibrates for 30 ms and sets isfirst_x; later hits only pin
	 * it and clear the flag.
	 */
	public float getplank_x()
	{
		if(_plank_x + getspeed_x() <= 197 && _plank_x + getspeed_x() >= -2)
			_plank_x +=  getspeed_x();
		else if(_plank_x + getspeed_x() > 198 && _i_x == 1){
			setisfirst_x(true);
			_plank_x = 197;
			vibrator.vibrate(30);
			_i_x++;
		}
		else if(_plank_x + getspeed_x() > 198)
		{
			setisfirst_x(false);
			_plank_x = 197;
		}
		// Checked after the move above, using the updated position, so the left wall at -2 gets
		// the same first-hit handling.
		if(_plank_x + getspeed_x() < -2 && _i_x == 1){
			_plank_x = -2;
			setisfirst_x(true);
			vibrator.vibrate(30);
			_i_x ++;
		}
		else if(_plank_x + getspeed_x() < -3)
		{
			_plank_x = -2;
			setisfirst_x(false);
		}
		// _gameOverCount ensures the game-over vibrate, sensor removal, sound and message happen
		// only once per game.
		if(getgameend() && _gameOverCount == 1)
		{
			vibrator.vibrate(1000);
			unregisterSensorListener();
			SoundManagerFactory.getInstance(_gameActivity).playSoundEffect(SoundManager.Type.Bang);
			// The activity's handler answers this message by opening the game-over screen and
			// finishing itself.
			_handler.sendMessage(_handler.obtainMessage(R.id.msg_game_over));
			_gameOverCount++;	

		}
		
		return _plank_x;
	}
	
	public void setplank_y(float plank_y)
	{
		_plank_y = plank_y;
	}
	
	/**
	 * Same scheme as getplank_x on the y axis, within -2 to 271, but with no game-over check.
	 */
	public float getplank_y()
	{
		if(_plank_y + getspeed_y() <= 271 && _plank_y + getspeed_y() >= -2)
			_plank_y +=  getspeed_y();
		else if(_plank_y + getspeed_y() > 272 && _i_y == 1){
			setisfirst_y(true);
			_plank_y = 271;
			vibrator.vibrate(30);
			_i_y++;
		}
		else if(_plank_y + getspeed_y() > 271)
		{
			setisfirst_y(false);
			_plank_y = 271;
		}
		if(_plank_y + getspeed_y() < -3 && _i_y == 1){
			setisfirst_y(true);
			_plank_y = -2;
			vibrator.vibrate(30);
			_i_y++;
		}
		else if(_plank_y + getspeed_y() < -2)
		{
			setisfirst_y(false);
			_plank_y = -2;
		}
		return _plank_y;
	}
	
	public void seti_x(int i_x)
	{
		_i_x = i_x;
	}
	
	public int geti_x()
	{
		return _i_x;
	}
	
	public void seti_y(int i_y)
	{
		_i_y = i_y;
	}
	
	public int geti_y()
	{
		return _i_y;
	}
	
	public void setspeed_x(float speed_x)
	{
		_speed_x = speed_x;
	}
	
	public float getspeed_x()
	{
		return _speed_x;
	}
	
	public void setspeed_y(float speed_y)
	{
		_speed_y = speed_y;
	}
	
	public float getspeed_y()
	{
		return _speed_y;
	}
	
	public void setisfirst_y(boolean isfirst_y)
	{
		_isfirst_y = isfirst_y;
	}
	
	public boolean isfirst_y()
	{
		return _isfirst_y;
	}
	
	public boolean setisfirst_x(boolean isfirst_x)
	{
		_isfirst_x = isfirst_x;
		return _isfirst_x;
	}
	
	public boolean isfirst_x()
	{
		return _isfirst_x;
	}
	
	public float set_location_x(float location_x)
	{
		_location_x = location_x;
		return _location_x;
	}
	
	public float get_location_x()
	{
		return _location_x;
	}
	
	public float set_location_y(float location_y)
	{
		_location_y = location_y;
		return _location_y;
	}
	
	public float get_location_y()
	{
		return _location_y;
	}
	
	public boolean isStarted()
	{
		return _isStarted;
	}
	
	public void setGameOverTime(float GameOverTime)
	{
		_GameOverTime = GameOverTime;
	}
	
	public float getGameOverTime()
	{
		return _GameOverTime;
	}
	
	public long getGameTime()
	{
		// Reports 0 until startGame has run, whatever the base clock holds.
		return isStarted() ? super.getGameTime() : 0;
	}
	
	public void setgameend(boolean game_end)
	{
		_game_end = game_end;
	}
	
	public boolean getgameend()
	{
		return _game_end;
	}
	
	/**
	 * Register the main sensor listener.
	 */
	private void registerSensorListener()
	{
		_sensorMgr = (SensorManager) _gameActivity.getSystemService(Context.SENSOR_SERVICE);
		
		// One listener per game, so registering again leaves no older one behind.
		if (_sensorListener == null)
			_sensorListener = new BallSensorListener(this);
		
		Sensor sensor = _sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		
		_sensorMgr.registerListener(_sensorListener, sensor, SensorManager.SENSOR_DELAY_GAME);
	}
	
	/**
	 * Unregister the main sensor listener.
	 */
	private void unregisterSensorListener()
	{
		// Relies on _sensorMgr being set by registerSensorListener, so startGame must run first.
		_sensorMgr.unregisterListener(_sensorListener);
	}
}
