/*
 * Runs a minimal AbstractGame, with an empty draw and no scaling, against Robolectric's clock. It
 * checks posted status changes, game time across a pause, the game-over message sent to the
 * handler, the order of statuses and frame selection in BitmapRes.
 */
package com.IxraRex.game.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.IxraRex.game.Defense.AppTestCase;
import com.IxraRex.game.Defense.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

public class AbstractGameTest extends AppTestCase {
	private Message _sent;
	private final AbstractGame _game = new AbstractGame(RuntimeEnvironment.getApplication(),
			new Handler(Looper.getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					_sent = Message.obtain(msg);
				}
			}) {
		public void draw(Canvas canvas) {
		}

		public boolean needScale(int width, int height) {
			return false;
		}
	};

	/**
	 * Advances the clock, then runs calc, which must return true once the game has started.
	 */
	private void calcAfter(long ms) throws InterruptedException {
		ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
		assertTrue(_game.calc());
	}

	@Test
	public void postedStatusChangesOnceAfterItsDelayOfGameTime() throws Exception {
		// Before startGame, calc reports false.
		assertFalse(_game.calc());
		_game.startGame();
		_game.changeStatus(GameStatus.GameStart);
		_game.postChangeStatus(GameStatus.GameEnd, 100);
		// At 60 ms the 100 ms delay has not passed, so the status is unchanged.
		calcAfter(60);
		assertEquals(GameStatus.GameStart, _game.getStatus());
		calcAfter(60);
		// By 130 ms the change has happened, and the new status's own timer starts from 0.
		calcAfter(10);
		assertEquals(GameStatus.GameEnd, _game.getStatus());
		assertEquals(0, _game.getTimeInThisStatus());

		_game.changeStatus(GameStatus.GameStart);
		calcAfter(500);
		assertEquals(GameStatus.GameStart, _game.getStatus());
		// Game time is the sum of all advances: 60 + 60 + 10 + 500 = 630.
		assertEquals(630, _game.getGameTime());
		assertEquals(12, _game.getFrameCount());
	}

	@Test
	public void pausedTimeIsNotCounted() throws Exception {
		_game.startGame();
		_game.changeStatus(GameStatus.GameStart);
		calcAfter(1000);
		_game.pause();
		assertTrue(_game.isPaused());
		// The five paused seconds are left out: 1000 + 50 = 1050.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
		_game.resume();
		calcAfter(50);
		assertEquals(1050, _game.getGameTime());
	}

	@Test
	public void endGameSendsGameOverWithTheScore() {
		_game.endGame(42);
		// The message is posted, so the looper must run before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.id.msg_game_over, _sent.what);
		assertEquals(42, _sent.arg1);
	}

	@Test
	public void statusesFollowEachOtherUpToTheEnd() {
		assertEquals(GameStatus.GameOngoing, GameStatus.next(GameStatus.GameStart));
		assertEquals(GameStatus.GameEnd, GameStatus.next(GameStatus.GameOngoing));
		assertNull(GameStatus.next(GameStatus.GameEnd));
	}

	@Test
	public void bitmapFramesWrapOrStickOnTheLast() {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		int[] ids = { R.drawable.bang1, R.drawable.bang2, R.drawable.bang3, R.drawable.bang4 };
		Bitmap[] frames = new Bitmap[ids.length];
		// With wrap set, index 9 over four frames picks 9 mod 4 = 1, which is bang2; without it,
		// the index sticks on the last frame, bang4.
		assertSame(BitmapRes.load(res, R.drawable.bang2), BitmapRes.getBitmap(res, frames, ids, 9, true));
		assertSame(BitmapRes.load(res, R.drawable.bang4), BitmapRes.getBitmap(res, frames, ids, 9, false));
		// Loaded frames are written into the array and come from the same cache as load.
		assertSame(frames[1], BitmapRes.load(res, R.drawable.bang2));
		assertNotSame(frames[1], frames[3]);
	}
}
