/*
 * Draws the main background bitmap, loaded once in the constructor, at the canvas origin on every
 * frame; it has no per-frame logic and ignores status changes.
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
public class Background implements Sprite {

	private Bitmap _bmp;
	
	public Background(Resources res, Game game) {
		_bmp = BitmapRes.load(res, R.drawable.background);
	}
	
	public void calc() {
	}

	public void draw(Canvas canvas) {
		// Drawn unscaled from the top-left corner with no Paint, so the bitmap covers whatever was
		// drawn before it.
		canvas.drawBitmap(_bmp, 0, 0, null);
	}

	public void changeStatus(GameStatus status) {
	}

}
