/*
 * Keeps the game clock and status for a loop that calls calc once per frame. calc adds the
 * wall-clock time since the previous call to both the total time and the time in the current
 * status. It applies any change posted with postChangeStatus and blocks while paused. resume
 * resets the time marks so the paused span is not counted. Frame counts and scale factors are
 * derived from these values.
 */
package com.IxraRex.game.basic;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Handler;

import com.IxraRex.game.Defense.R;
import com.IxraRex.game.Defense.global.Constants;

public abstract class AbstractGame implements CalcDrawable {
	protected int _actualWidth;
	protected int _actualHeight;
	private Paint _defaultPaint;
	protected GameStatus _status;
	private long _totalGameTime;
	private long _prevMarkForStatus;
	private long _prevMarkForTotal;
	private long _statusTime;
	private GameStatus _postedStatus;
	private long _postedTime = Long.MAX_VALUE;
	private boolean _isGamePaused;
	protected Resources _res;
	protected Handler _handler;

	public AbstractGame(Context context, Handler handler) {
		_res = context.getResources();
		_handler = handler;
		_defaultPaint = new Paint();
	}

	public Paint getPaint() {
		return _defaultPaint;
	}

	/**
	 * Resets the status clock only on a real change; setting the same status returns false and
	 * keeps the timer running.
	 */
	protected boolean changeStatus(GameStatus newStatus) {
		if (_status != newStatus) {
			_status = newStatus;
			_statusTime = 0;
			_prevMarkForStatus = System.currentTimeMillis();
			return true;
		}
		return false;
	}

	/**
	 * Schedules a status change once the given delay of game time has passed.
	 */
	public void postChangeStatus(GameStatus status, int delay) {
		assert delay > 0;
		// The target is in total game time, which does not advance while paused.
		_postedTime = _totalGameTime + delay;
		_postedStatus = status;
	}

	public synchronized boolean calc() throws InterruptedException {
		if (_status == null) {
			return false;
		}
		if (_isGamePaused) {
			// wait releases this object's monitor, so resume can enter and call notifyAll.
			wait();
		}
		// Checked before this call's time is added, so the change lands on the first call that
		// starts at or past the target; MAX_VALUE then disarms it.
		if (_totalGameTime >= _postedTime) {
			changeStatus(_postedStatus);
			_postedTime = Long.MAX_VALUE;
		}
		long now = System.currentTimeMillis();
		_totalGameTime += now - _prevMarkForTotal;
		_statusTime += now - _prevMarkForStatus;
		_prevMarkForTotal = _prevMarkForStatus = now;
		return true;
	}

	public void startGame() {
		_prevMarkForTotal = _prevMarkForStatus = System.currentTimeMillis();
		_statusTime = _totalGameTime = 0;
	}

	public void endGame(int score) {
		_handler.sendMessage(_handler.obtainMessage(R.id.msg_game_over, score, 0));
	}

	public synchronized void pause() {
		_isGamePaused = true;
	}

	public synchronized void resume() {
		_isGamePaused = false;
		_prevMarkForStatus = _prevMarkForTotal = System.currentTimeMillis();
		notifyAll();
	}

	public synchronized boolean isPaused() {
		return _isGamePaused;
	}

	public long getGameTime() {
		return _totalGameTime;
	}

	public long getTimeInThisStatus() {
		return _statusTime;
	}

	public int getFrameCount() {
		// With a 50 ms frame, 1,030 ms of game time is frame 20.
		return (int) (_totalGameTime / Constants.FRAME_LAST_MS);
	}

	public int getFrameCountInThisStatus() {
		return (int) (_statusTime / Constants.FRAME_LAST_MS);
	}

	public GameStatus getStatus() {
		return _status;
	}

	public float getScaleX() {
		return (float) _actualWidth / Constants.LOGIC_GAME_WIDTH; // 480 is the base width of the view.
	}

	public float getScaleY() {
		return (float) _actualHeight / Constants.LOGIC_GAME_HEIGHT; // 320 is the base height of the view.
	}

	public void setWidthHeight(int w, int h) {
		_actualWidth = w;
		_actualHeight = h;
	}
}
