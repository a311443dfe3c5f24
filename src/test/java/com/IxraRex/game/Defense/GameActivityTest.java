/*
 * Plays GameActivity frame by frame under Robolectric's clock. An accelerometer is registered
 * before launch, tilt events and touches go through the real sensor manager and layout, and frame
 * advances the clock then runs calc and draw the way the draw thread would. Private sprite arrays
 * are edited by reflection to force a collision or an end, and the tests read back plank
 * positions, vibration length, the drawn timer text, the started game-over intent and the sound
 * state.
 */
package com.IxraRex.game.Defense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;

import com.IxraRex.game.Defense.gameover.GameOverActivity;
import com.IxraRex.game.basic.sound.SoundManagerImpl;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;

public class GameActivityTest extends AppTestCase {
	private ActivityController<GameActivity> _controller;
	private GameActivity _activity;
	private Game _game;
	private SensorManager _sensorMgr;
	private Sensor _accelerometer;
	/**
	 * Set by the canvas below on each drawText, so tests can compare the timer text.
	 */
	private String _lastText;
	/** A frame's canvas, as BasicDrawThread hands it to the game, that keeps the last text drawn. */
	private final Canvas _canvas = new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888)) {
		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			_lastText = text;
		}
	};

	@Before
	public void startGame() throws Exception {
		_sensorMgr = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		_accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The sensor must exist before the activity is built, so the game has an accelerometer to
		// register its listener with.
		shadowOf(_sensorMgr).addSensor(_accelerometer);
		_controller = Robolectric.buildActivity(GameActivity.class).setup();
		_activity = _controller.get();
		_game = (Game) getField(_activity, "_game");
	}

	/** One frame after the given time, the way BasicDrawThread runs it: calc, then draw. */
	private void frame(long ms) throws Exception {
		// Moving the fake clock forward is what gives calc elapsed game time; calc must return
		// true, meaning the game is running.
		ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
		assertTrue(_game.calc());
		_game.draw(_canvas);
	}

	private void tilt(float x, float y) {
		shadowOf(_sensorMgr).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(_accelerometer).setTimestamp(SystemClock.uptimeMillis())
				.setValues(new float[] { x, y, 9.8f }).build());
	}

	private void touch(int action, float x, float y) {
		// Down time and event time are both 0; the joystick only uses the action and the position.
		_activity.findViewById(R.id.game_layout).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private Object sprite(Class<?> cls) throws Exception {
		for (Object sprite : (List<?>) getField(_game, "_sprites")) {
			if (cls.isInstance(sprite)) {
				return sprite;
			}
		}
		// Fails the test when no sprite of that class is in the game's list.
		throw new AssertionError(cls);
	}

	private long vibrated() {
		// The length of the last vibration, in ms.
		return shadowOf((Vibrator) _activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	@Test
	public void tiltMovesBallPlankAndBouncesOffTheWall() {
		// Sensor y drives the x axis: a y of 10 sets speed_x to 30.
		tilt(0, 10);
		assertEquals(30f, _game.getspeed_x(), 0f);
		// Each getplank_x call advances the plank by the speed: 139, then 169, then 199, which the
		// wall clamps to 197 while flagging the first hit and vibrating 30 ms.
		assertEquals(139f, _game.getplank_x(), 0f);
		assertEquals(169f, _game.getplank_x(), 0f);
		assertEquals(197f, _game.getplank_x(), 0f);
		assertTrue(_game.isfirst_x());
		assertEquals(30, vibrated());

		tilt(0, 10);
		// After the bounce the next tilt gives 30 × 0.05 − 20 = −18.5, and the plank moves back
		// from 197 to 178.5.
		assertEquals(30f * 0.05f - 20f, _game.getspeed_x(), 1e-4f);
		assertEquals(197f - 18.5f, _game.getplank_x(), 1e-4f);

		// Tilting the other way flips i_x from 2 to 1.
		assertEquals(2, _game.geti_x());
		tilt(0, -10);
		assertEquals(1, _game.geti_x());

		// Sensor x drives the y axis: an x of −5 takes plank_y from 120 down by 15.
		tilt(-5, 0);
		assertEquals(120f - 15f, _game.getplank_y(), 0f);
	}

	/** Each wall: the first hit clamps, flags the bounce and vibrates; the next clamps alone. */
	@Test
	public void wallsClampBallPlankAndFlagOnlyTheFirstHit() {
		// Each row is start position, speed and clamped result: 190 + 10 = 200 clamps to 197, and
		// 0 − 5 = −5 clamps to −2.
		float[][] walls = { { 190, 10, 197 }, { 0, -5, -2 } };
		for (float[] wall : walls) {
			_game.seti_x(1);
			_game.setplank_x(wall[0]);
			_game.setspeed_x(wall[1]);
			assertEquals(wall[2], _game.getplank_x(), 0f);
			assertTrue(_game.isfirst_x());
			assertEquals(30, vibrated());
			// A second read at the wall stays clamped but no longer flags a first hit.
			assertEquals(wall[2], _game.getplank_x(), 0f);
			assertFalse(_game.isfirst_x());
		}
		// The y range is wider: 265 + 10 = 275 clamps to 271, while the low wall is again −2.
		walls = new float[][] { { 265, 10, 271 }, { 0, -5, -2 } };
		for (float[] wall : walls) {
			_game.seti_y(1);
			_game.setplank_y(wall[0]);
			_game.setspeed_y(wall[1]);
			assertEquals(wall[2], _game.getplank_y(), 0f);
			assertTrue(_game.isfirst_y());
			assertEquals(wall[2], _game.getplank_y(), 0f);
			assertFalse(_game.isfirst_y());
		}
	}

	@Test
	public void ballsSpeedUpLinearlyAfterTenSeconds() throws Exception {
		Object cry = sprite(com.IxraRex.game.Defense.sprite.Cry.class);
		int[] ballsX = (int[]) getField(cry, "initial_x");
		// Five seconds in, one draw moves ball 2 left by one pixel, from 400 to 399.
		frame(5000);
		ballsX[2] = 400;
		_game.draw(_canvas);
		assertEquals(399, ballsX[2]);

		// After at least 25 s the step becomes game time / 10000, so 25000 ms gives 400 − 2.5 =
		// 397.5, cast down to 397.
		frame(20000);
		ballsX[2] = 400;
		_game.draw(_canvas);
		assertEquals((int) (400 - _game.getGameTime() / 10000f), ballsX[2]);
		assertTrue(ballsX[2] <= 397);
	}

	@Test
	public void joystickSteersRightPlankWithinItsCircle() throws Exception {
		// A press starts the joystick at the touch point.
		touch(MotionEvent.ACTION_DOWN, 380, 250);
		assertTrue(_game.get_IsLocationTrue());
		assertEquals(380f, _game.get_location_x(), 0f);
		assertEquals(250f, _game.get_location_y(), 0f);
		// The next frame moves the Smile sprite's plank to the position the joystick gives.
		frame(50);
		Object smile = sprite(com.IxraRex.game.Defense.sprite.Smile.class);
		assertEquals(336, getField(smile, "plank_x"));
		assertEquals(126, getField(smile, "plank_y"));

		// A drag past the circle is held to its edge: 467 becomes 424 and 300 becomes 310, while y
		// follows the finger.
		touch(MotionEvent.ACTION_MOVE, 467, 260);
		assertEquals(424f, _game.get_location_x(), 1e-3f);
		assertEquals(260f, _game.get_location_y(), 1e-3f);
		touch(MotionEvent.ACTION_MOVE, 300, 260);
		assertEquals(310f, _game.get_location_x(), 1e-3f);
		assertEquals(260f, _game.get_location_y(), 1e-3f);

		// Lifting the finger ends the joystick.
		touch(MotionEvent.ACTION_UP, 300, 260);
		assertFalse(_game.get_IsLocationTrue());
	}

	@Test
	public void timerShowsGameTimeAndFreezesAtGameEnd() throws Exception {
		// 1234 ms shows as "Time : 1.234", with an over time of 1.234 s.
		frame(1234);
		long shown = _game.getGameTime();
		assertTrue(shown >= 1234);
		assertEquals(String.format("Time : %d.%03d", shown / 1000, shown % 1000), _lastText);
		assertEquals(shown / 1000f, _game.getGameOverTime(), 1e-6f);

		// After the end, game time keeps counting, yet the shown text and the over time stay at
		// their end values.
		_game.setgameend(true);
		frame(1000);
		assertEquals(shown + 1000, _game.getGameTime());
		assertEquals(String.format("Time : %d.%03d", shown / 1000, shown % 1000), _lastText);
		assertEquals(shown / 1000f, _game.getGameOverTime(), 1e-6f);
	}

	@Test
	public void ballHittingPlankEndsGameOnceWithTheSurvivalTime() throws Exception {
		frame(2000);
		// Read before the fatal frame; the game-over screen must get this value, not a later one.
		float survived = _game.getGameOverTime();
		Object cry = sprite(com.IxraRex.game.Defense.sprite.Cry.class);
		((int[]) getField(cry, "initial_x"))[0] = 113;
		((int[]) getField(cry, "initial_y"))[0] = 122;
		SensorEventListener listener = (SensorEventListener) getField(_game, "_sensorListener");
		frame(500);
		// The end reaches the activity as a posted message, so the main looper must run before the
		// started screen can be read.
		shadowOf(Looper.getMainLooper()).idle();

		Intent over = started(_activity, GameOverActivity.class);
		assertEquals(Float.valueOf(survived), over.getExtras().get("score"));
		assertTrue(_activity.isFinishing());
		// A hit vibrates for 1000 ms, removes the sensor listener and plays the bang sound.
		assertEquals(1000, vibrated());
		assertFalse(shadowOf(_sensorMgr).hasListener(listener));
		SoundPool pool = (SoundPool) getField(SoundManagerImpl.getInstance(_activity), "_soundPool");
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.bang));

		// Ending again and drawing must start no second game-over screen.
		_game.setgameend(true);
		_game.draw(_canvas);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(_activity).getNextStartedActivity());
	}

	@Test
	public void smileReachingTheBottomEndsGame() throws Exception {
		frame(50);
		Object smile = sprite(com.IxraRex.game.Defense.sprite.Smile.class);
		((float[]) getField(smile, "initial_y"))[0] = 213;
		frame(50);
		assertTrue(_game.getgameend());
		frame(50);
		shadowOf(Looper.getMainLooper()).idle();
		started(_activity, GameOverActivity.class);
	}

	@Test
	public void leavingPausesGameAndMusicAndComingBackResumesThem() throws Exception {
		// The player and listener are read before pausing so the same objects can be checked after
		// resume.
		MediaPlayer player = (MediaPlayer) getField(SoundManagerImpl.getInstance(_activity), "player");
		SensorEventListener listener = (SensorEventListener) getField(_game, "_sensorListener");
		_game.startGame();
		frame(1000);
		long played = _game.getGameTime();
		assertTrue(player.isPlaying());

		// Pausing the activity pauses the game, stops the music and unregisters the listener.
		_controller.pause();
		assertTrue(_game.isPaused());
		assertFalse(player.isPlaying());
		assertFalse(shadowOf(_sensorMgr).hasListener(listener));

		// Five seconds pass while paused; after resume one 1000 ms frame adds exactly 1000 ms, so
		// paused time is left out.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
		_controller.resume();
		assertFalse(_game.isPaused());
		assertTrue(player.isPlaying());
		assertTrue(shadowOf(_sensorMgr).hasListener(listener));
		frame(1000);
		assertEquals(played + 1000, _game.getGameTime());
	}

	@Test
	public void releasedSoundsAreBuiltAgainForTheNextCaller() throws Exception {
		// After release, getInstance builds a new manager whose player is prepared again.
		SoundManagerImpl.getInstance(_activity).release();
		MediaPlayer player = (MediaPlayer) getField(SoundManagerImpl.getInstance(_activity), "player");
		assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(player).getState());
	}
}
