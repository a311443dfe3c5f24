/*
 * Runs the frame loop on its own thread: it waits out the rest of the frame period, lets the
 * CalcDrawable advance, then locks the surface, scales to the logical size if asked, and draws. An
 * interrupt ends the loop, either from inside Thread.sleep or from the explicit check when no
 * sleep was needed.
 */
package com.IxraRex.game.basic;

import android.content.Context;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.IxraRex.game.Defense.global.Constants;

public class BasicDrawThread extends Thread {
	private CalcDrawable _calcDrawable;

	// 뷰홀더
	private SurfaceHolder _holder;

	private int _width;
	private int _height;
	private long _lastFrameTime;

	private DrawScr _drawPlaying = new DrawScr() {
		public void draw(Canvas canvas) {
			_calcDrawable.draw(canvas);
		}
	};

	private interface DrawScr {
		public void draw(Canvas canvas);
	}

	public BasicDrawThread(Context context, SurfaceHolder holder,
			CalcDrawable calcDrawable) {
		_calcDrawable = calcDrawable;
		_holder = holder;
	}

	public void setWidthHeight(int width, int height) {
		_width = width;
		_height = height;
	}

	public void run() {
		try {
			while (true) {
				// Make it called every 50 millisecond. (20 frames/second)
				sleepFixedTime();
				_calcDrawable.calc();
				drawScreen(_drawPlaying);
			}
		} catch (InterruptedException e) {
			// Interrupted: stop the drawing loop.
		}
	}

	private void sleepFixedTime() throws InterruptedException {
		long now = System.currentTimeMillis();
		// If 30 ms of a 50 ms frame period have passed, this sleeps the remaining 20.
		if (now - _lastFrameTime < Constants.FRAME_LAST_MS) {
			Thread.sleep(Constants.FRAME_LAST_MS - (now - _lastFrameTime));
			_lastFrameTime = System.currentTimeMillis();
		} else {
			if (isInterrupted()) {
				throw new InterruptedException();
			}
			_lastFrameTime = now;
		}
	}

	private void drawScreen(DrawScr drawImpl) {
		Canvas canvas = null;
		try {
			// The whole screen is redrawn every frame.
			canvas = _holder.lockCanvas(null);
			synchronized (_holder) {
				if (canvas != null) {
					if (_calcDrawable.needScale(_width, _height)) {
						canvas.scale((float) _width / Constants.LOGIC_GAME_WIDTH, (float) _height / Constants.LOGIC_GAME_HEIGHT);
					}
					drawImpl.draw(canvas);
				}
			}
		} finally {
			if (canvas != null) {
				_holder.unlockCanvasAndPost(canvas);
			}
		}
	}

}
