/*
 * Draws the elapsed game time as text each frame and, until the game is flagged as ended, hands
 * the same value to the game as the game-over time; after that the shown value stays frozen.
 */
package com.IxraRex.game.Defense.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.IxraRex.game.Defense.Game;
import com.IxraRex.game.Defense.R;
import com.IxraRex.game.basic.GameStatus;
import com.IxraRex.game.basic.Sprite;
import com.IxraRex.game.util.CustomizeFontMgr;

import java.text.DecimalFormat;

public class TimeTable implements Sprite {
	private Resources _res;
	private String _time_table; // Get it from _res
	private Paint _paint;
	private Bitmap _bmp_pause;
	private Bitmap _bmp_resume;
	private Game _game;
	DecimalFormat df_time = new DecimalFormat("###0.000");
	private float time=0;

	public TimeTable(Resources res, Game game) {
		_game = game;
		_res = res;
		_time_table = _res.getString(R.string.time_table);
		// The Paint comes from the game and is changed in place here, not copied.
		_paint = game.getPaint();
		_paint.setColor(res.getColor(R.color.time_color));
		_paint.setTextSize(25);
		_paint.setAntiAlias(true);
		
		CustomizeFontMgr.setFont(_paint);
	}

	@Override
	public void calc() {

	}

	@Override
	public void draw(Canvas canvas) {
		if (!_game.getgameend()) {
			// Converts milliseconds to seconds, shown with three decimals by df_time: 12,345 ms
			// prints as 12.345.
			time=(float)(_game.getGameTime()/1000.0);
			_game.setGameOverTime(time);
		}
		
		canvas.drawText(_time_table + " : " + df_time.format(time), 190, 70,
				_paint);
	}

	@Override
	public void changeStatus(GameStatus status) {
	}
}
