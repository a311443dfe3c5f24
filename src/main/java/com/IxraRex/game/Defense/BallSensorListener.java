/*
 * Turns each accelerometer event into the plank speed held by Game, swapping the axes and scaling
 * readings by 3. After Game flags a wall hit through isfirst_x or isfirst_y, the next reading on
 * that axis is reversed so the plank bounces.
 */
package com.IxraRex.game.Defense;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Accelerometer.
 *
 */
public class BallSensorListener implements SensorEventListener
{
	private Game _game;
	private float _acceleration_x = 0.f;
	private float _acceleration_y = 0.f;
	/**
	 * Last readings, compared by sign with the new ones so that Game's hit counter resets when the
	 * tilt changes direction.
	 */
	private float  _acceleration_temp_x = 0.f;
	private float  _acceleration_temp_y = 0.f;
	public BallSensorListener(Game game){
		_game = game;
	}
	
	/* (non-Javadoc)
	 * @see android.hardware.SensorEventListener#onAccuracyChanged(android.hardware.Sensor, int)
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
		
	}
	
	/* (non-Javadoc)
	 * @see android.hardware.SensorEventListener#onSensorChanged(android.hardware.SensorEvent)
	 */
	@Override
	public void onSensorChanged(SensorEvent event)
	{	
		// Reverse x and y because the phone is being held sideways.
		_acceleration_x = 3.f * event.values[1];
		_acceleration_y = 3.f * event.values[0];
		if(_acceleration_y * _acceleration_temp_y < 0)
			_game.seti_y(1);
		if(_game.isfirst_y()){
			// Example: values[0] = 3 gives 9, which is flipped here to -3; the x axis below keeps
			// two thirds instead.
			_acceleration_y = -1.f * _acceleration_y / 3.f;
			_game.setisfirst_y(false);
			// Stores the sign of the raw reading, so the bounce itself is not taken as a change of
			// direction.
			_acceleration_temp_y = -_acceleration_y;
		}
		else{
		_acceleration_temp_y = _acceleration_y;
		}
		if(_acceleration_x * _acceleration_temp_x < 0)
			_game.seti_x(1);
		if(_game.isfirst_x()){
			_acceleration_x = -2.f * _acceleration_x / 3.f;
			_game.setisfirst_x(false);
			_acceleration_temp_x = -_acceleration_x;
		}
		else{
		_acceleration_temp_x = _acceleration_x;
		}
		// Keeps 5% of the old speed and adds the truncated acceleration: speed 20 with
		// acceleration 7.5 gives 1 + 7 = 8.
		_game.setspeed_x(_game.getspeed_x() * 50 / 1000 + ((int)(_acceleration_x)));				
		_game.setspeed_y(_game.getspeed_y() * 50 / 1000 + ((int)(_acceleration_y)));
	}
}
