/*
 * Contract the draw thread drives: calc then draw each frame; needScale decides whether the canvas
 * gets scaled.
 */
package com.IxraRex.game.basic;

import android.graphics.Canvas;

public interface CalcDrawable {
	public boolean calc() throws InterruptedException;

	public void draw(Canvas canvas);

	public boolean needScale(int realWidth, int realHeight);
	
	public float getScaleX();
	
	public float getScaleY();
	
	public void setWidthHeight(int platformWidth, int platformHeight);
}
