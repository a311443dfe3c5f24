/*
 * Draws the player's plank and the falling balls, all from draw. While the game reports a touch
 * location, the plank moves each frame by a step set by the touch's offset from the fixed point
 * (O_X, O_Y), clamped to a box; otherwise it stays put. Each of the first six balls is checked
 * against the plank. On a hit it is respawned above the screen with a drop sound, and it is then
 * moved down by a time-based step. A ball that reaches the bottom line shows a looping bang and
 * flags the game as ended.
 */
package com.IxraRex.game.Defense.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.IxraRex.game.Defense.Game;
import com.IxraRex.game.Defense.GameActivity;
import com.IxraRex.game.Defense.R;
import com.IxraRex.game.Defense.global.Constants;
import com.IxraRex.game.basic.BitmapRes;
import com.IxraRex.game.basic.GameStatus;
import com.IxraRex.game.basic.Sprite;
import com.IxraRex.game.basic.sound.SoundManager;
import com.IxraRex.game.basic.sound.SoundManagerFactory;

public class Smile implements Sprite {
	private Bitmap _bmp_smile;
	private Bitmap _bmp_right_plank;
	private static final int[] BANG = new int[] { R.drawable.bang1,
			R.drawable.bang2, R.drawable.bang3, R.drawable.bang4 };
	private Bitmap[] _bangBmps = new Bitmap[BANG.length];

	/**
	 * Ball left edges, each from 235 to 436, since the random part is 0 to 201.
	 */
	int initial_x[] = { (int) (Math.random() * 202) + 235,
			(int) (Math.random() * 202) + 235, (int) (Math.random() * 202) + 235,
			(int) (Math.random() * 202) + 235, (int) (Math.random() * 202) + 235,
			(int) (Math.random() * 202) + 235, (int) (Math.random() * 202) + 235,
			(int) (Math.random() * 202) + 235 };

	/**
	 * Ball top edges, all starting above the screen at varied heights so the balls arrive
	 * staggered.
	 */
	float initial_y[] = { -20 - (int) (Math.random() * 260),
			-20 - (int) (Math.random() * 460), -20 - (int) (Math.random() * 460),
			-20 - (int) (Math.random() * 260), -20 - (int) (Math.random() * 460),
			-20 - (int) (Math.random() * 460), -20 - (int) (Math.random() * 260) };

	int plank_x = 334;
	int plank_y = 128;

	private float _speed_x;
	private float _speed_y;

	private Resources _res;
	private Game _game;
	private GameActivity _gameActivity;

	public Smile(Resources res, Game game, GameActivity gameActivity) {
		_gameActivity = gameActivity;
		_game = game;
		_res = res;
		_bmp_smile = BitmapFactory.decodeResource(res, R.drawable.game_ball);
		_bmp_right_plank = BitmapFactory.decodeResource(res,
				R.drawable.plank_game_right);
	}

	@Override
	public void draw(Canvas canvas) {
		if (_game.get_IsLocationTrue() == false) {
			canvas.drawBitmap(_bmp_right_plank, plank_x, plank_y, null);
		}
		if (_game.get_IsLocationTrue() == true) {

			// Sets the step to one fifth of the offset from (O_X, O_Y) to the touch, with y
			// flipped so positive is up; that is why plank_y subtracts it.
			GetPointSpeed(Constants.O_X, Constants.O_Y, Constants.O_R,
					Constants.O_X, Constants.O_Y, _game.get_location_x(),
					_game.get_location_y());

			if (plank_x + _speed_x > 240
					&& plank_x + _speed_x <= 403
					&& plank_y - _speed_y >= 0
					&& plank_y - _speed_y <= 233) {
				plank_x = (int) (plank_x + _speed_x);
				plank_y = (int) (plank_y - _speed_y);
				canvas.drawBitmap(_bmp_right_plank, plank_x, plank_y, null);
			}

			else if (plank_x + _speed_x >= 240
					&& plank_x + _speed_x <= 403) {
				// Only x fits: x advances and the plank is drawn pinned to the top or bottom edge
				// while plank_y keeps its old value; the next branch mirrors this for y.
				if (plank_y - _speed_y <= 0) {
					plank_x = (int) (plank_x + _speed_x);
					canvas.drawBitmap(_bmp_right_plank, plank_x, 0, null);
				} else {
					plank_x = (int) (plank_x + _speed_x);
					canvas.drawBitmap(_bmp_right_plank, plank_x, 233, null);
				}
			}

			else if (plank_y - _speed_y >= 0 && plank_y - _speed_y <= 233) {
				if (plank_x + _speed_x <= 240) {
					plank_y = (int) (plank_y - _speed_y);
					canvas.drawBitmap(_bmp_right_plank, 240, plank_y, null);
				} else {
					plank_y = (int) (plank_y - _speed_y);
					canvas.drawBitmap(_bmp_right_plank, 403, plank_y, null);
				}
			}

			else {
				canvas.drawBitmap(_bmp_right_plank, plank_x, plank_y, null);
			}
		}

		// A ball's center is (x+22, y+22) with radius 20; the plank's contact line is at plank_y+7
		// or +15 and spans plank_x+1 to plank_x+78.
		for (int i = 0; i < 6; i++) {
			if (plank_y + 7 >= initial_y[i] + 3
					&& plank_y + 7 <= initial_y[i] + 43) // 레이저 빔이 스마일과의 y범위안에 있을때
			{
				// 레이저빔 우단하고 스마일 두 원끼리 접촉했을 경우
				if (plank_x + 1 <= initial_x[i] + 22
						&& plank_x + 78 <= initial_x[i] + 22
						&& (Math.pow((plank_x + 78) - (initial_x[i] + 22), 2)
								+ Math.pow((plank_y + 7)
										- (initial_y[i] + 22), 2) <= Math.pow(
								20, 2) || Math.pow(
								(plank_x + 78) - (initial_x[i] + 22), 2)
								+ Math.pow((plank_y + 15)
										- (initial_y[i] + 22), 2) <= Math.pow(
								20, 2))) {
					// A hit respawns the ball above the top at a new x; the checks after this one
					// read the new coordinates.
					SoundManagerFactory.getInstance(_gameActivity)
							.playSoundEffect(SoundManager.Type.Drop);
					initial_y[i] = -(int) (Math.random() * 480);
					initial_x[i] = (int) (Math.random() * 202) + 235;
				}
				// 레이저빔 가운데하고 스마일 두 원끼리 접촉했을 경우
				if (plank_x + 1 <= initial_x[i] + 22
						&& plank_x + 78 >= initial_x[i] + 22) {
					SoundManagerFactory.getInstance(_gameActivity)
							.playSoundEffect(SoundManager.Type.Drop);
					initial_y[i] = -20 - (int) (Math.random() * 460);
					initial_x[i] = (int) (Math.random() * 202) + 235;
				}
				// 레이저빔 좌단하고 스마일 두 원끼리 접촉했을 경우
				if (plank_x + 1 >= initial_x[i] + 22
						&& plank_x + 78 >= initial_x[i] + 22
						&& (Math.pow((plank_x + 1) - (initial_x[i] + 22), 2)
								+ Math.pow((plank_y + 7)
										- (initial_y[i] + 22), 2) <= Math.pow(
								20, 2) || Math.pow(
								(plank_x + 1) - (initial_x[i] + 22), 2)
								+ Math.pow((plank_y + 15)
										- (initial_y[i] + 22), 2) <= Math.pow(
								20, 2))) {
					SoundManagerFactory.getInstance(_gameActivity)
							.playSoundEffect(SoundManager.Type.Drop);
					initial_y[i] = -20 - (int) (Math.random() * 460);
					initial_x[i] = (int) (Math.random() * 202) + 235;
				}
			}

			// Below y 213 the ball falls by speed()/10 and is drawn at the updated y, which the
			// compound assignment returns.
			if (initial_y[i] < 213) {
				canvas.drawBitmap(_bmp_smile, initial_x[i], initial_y[i] += this
						.speed() / 10, null);
			} else {
				// A landed ball no longer moves, so the bang is redrawn every frame, its image
				// chosen by the game's frame count wrapped over the four frames.
				Bitmap bangBmp = BitmapRes.getBitmap(_res, _bangBmps, BANG,
						_game.getFrameCount(), true);

				canvas.drawBitmap(bangBmp, initial_x[i] - 40, initial_y[i]
						- 23, null);
				// TimeTable stops its clock once this flag is set.
				_game.setgameend(true);
			}
		}
	}

	@Override
	public void calc() {
	}

	@Override
	public void changeStatus(GameStatus status) {
	}

	/**
	 * Returns 10 until 10,000 ms, then whole seconds because the long division truncates: 25,400
	 * ms gives 25, a fall step of 2.5.
	 */
	private float speed() {
		return _game.getGameTime() <= 10000 ? 10f : _game.getGameTime() / 1000;
	}

	/**
	 * cx, cy and r are not read; only the start and end points matter.
	 */
	private void GetPointSpeed(int cx, int cy, int r, int stx, int sty, float edx,
			float edy) {

		// edy is flipped against the logical height so that a larger value means higher on screen.
		float max_y = Constants.LOGIC_GAME_HEIGHT - edy;

		// Adding and then subtracting stx cancel, so _speed_x is (edx - stx) / 5: a touch 50 to
		// the right gives 10.
		_speed_x = ((edx - stx)) / 5 + stx; // 지점 좌표1
		_speed_y = (max_y - sty) / 5 + sty;

		_speed_x = _speed_x - stx;
		_speed_y = _speed_y - sty;
	}
}
