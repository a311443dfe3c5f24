/*
 * Surface view that owns the draw thread: a new thread starts when the surface is created and
 * receives each size change. It is interrupted and joined when the surface is destroyed, so no
 * drawing outlives the surface.
 */
package com.IxraRex.game.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class BasicGameView extends SurfaceView implements SurfaceHolder.Callback {

	private CalcDrawable _calcDrawable; // will be set by bindCalcDrawable
	private BasicDrawThread _drawThread;

	public BasicGameView(Context context, AttributeSet attrs) {
		super(context, attrs);

		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		if (_drawThread != null) {
			_drawThread.setWidthHeight(width, height);
		}
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// The thread takes _calcDrawable at creation, so bindCalcDrawable must be called before
		// the surface exists.
		_drawThread = new BasicDrawThread(getContext(), getHolder(), _calcDrawable);
		_drawThread.start();
	}

	public void bindCalcDrawable(CalcDrawable calcDrawable) {
		_calcDrawable = calcDrawable;
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		if (_drawThread != null) {
			_drawThread.interrupt();
			try {
				_drawThread.join();
			} catch (InterruptedException e) {
			}
			_drawThread = null;
		}
	}
}
