package com.IxraRex.game.basic;

import android.graphics.Canvas;

/**
 * Every Sprite supports calc, draw, and changing its running status.
 */
public interface Sprite {   //    모든 Sprite는 calc, draw, 동작상태 바꾸기
	public void changeStatus(GameStatus status);

	public void calc();

	public void draw(Canvas canvas);
}
