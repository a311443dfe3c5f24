/*
 * Draws the on-screen joystick. With no active touch the knob sits at a fixed rest spot. While
 * touching, the pod is drawn and the knob follows the touch point that Game reports.
 */
package com.IxraRex.game.Defense.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.IxraRex.game.Defense.Game;
import com.IxraRex.game.Defense.R;
import com.IxraRex.game.basic.GameStatus;
import com.IxraRex.game.basic.Sprite;

/**
 * 方向控制摇杆
 */
public class Direction implements Sprite {
	private Bitmap _bmp_direction;
	private Bitmap _bmp_wheel;
	private Game _game;
	/**
	 * Subtracted from the touch coordinates so the knob's top-left sits this far up and left of
	 * the finger, centering it there.
	 */
	private float pic_r = 31;
	public Direction(Resources res,Game game) {
		_game = game;
		_bmp_direction = BitmapFactory.decodeResource(res,R.drawable.interface_joystick_button);
		_bmp_wheel   = BitmapFactory.decodeResource(res,R.drawable.interface_joystick_pod);
	}

	public void calc() {
	}

	public void draw(Canvas canvas) {
		//鼠标没按下的时候
		if(!_game.get_IsLocationTrue()){
			canvas.drawBitmap(_bmp_direction, 347, 239 , null);
		}
		//鼠标按下的时候
		if(_game.get_IsLocationTrue()){
			// The pod is fixed 40 pixels up and left of the knob's rest position; only the knob
			// moves with the touch.
			canvas.drawBitmap(_bmp_wheel, 307, 199 , null);
			canvas.drawBitmap(_bmp_direction,_game.get_location_x()-pic_r,_game.get_location_y()-pic_r, null);
		}
	}
	public void changeStatus(GameStatus status) {
	}

}
