/*
 * Draws the background_right bitmap, loaded once in the constructor, at the canvas origin each
 * frame; calc and changeStatus do nothing.
 */
package com.IxraRex.game.Defense.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.IxraRex.game.Defense.Game;
import com.IxraRex.game.Defense.R;
import com.IxraRex.game.basic.BitmapRes;
import com.IxraRex.game.basic.GameStatus;
import com.IxraRex.game.basic.Sprite;

/**
 * 主屏背景层
 */
public class BackgroundRight implements Sprite {

	private Bitmap _bmp;
	
	public BackgroundRight(Resources res, Game game) {
		_bmp = BitmapRes.load(res, R.drawable.background_right);
	}
	
	public void calc() {
	}

	public void draw(Canvas canvas) {
		// Placed at (0,0) like Background, unscaled and with no Paint; whichever background is
		// drawn later covers the earlier one where they overlap.
		canvas.drawBitmap(_bmp, 0, 0, null);
	}

	public void changeStatus(GameStatus status) {
	}

}
