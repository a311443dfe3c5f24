/*
 * Base for every test here: before each test it puts the app's static singletons, caches and flags
 * back to their empty state, and after each test it restores the JVM's default uncaught-exception
 * handler. Its helpers reach private fields by reflection and read the next activity a screen
 * started.
 */
package com.IxraRex.game.Defense;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.IxraRex.game.Defense.global.CCPrefs;
import com.IxraRex.game.Defense.global.Constants;
import com.IxraRex.game.Defense.global.GlobalSession;
import com.IxraRex.game.basic.BitmapRes;
import com.IxraRex.game.basic.DataPreferences;
import com.IxraRex.game.basic.sound.SoundManagerImpl;
import com.IxraRex.game.util.CustomizeFontMgr;
import com.IxraRex.game.util.ErrorHandler;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Resets the app's static state, which outlives a test in Robolectric's sandbox. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestCase {
	/**
	 * The handler in place before the test, restored afterwards because registering the error
	 * handler replaces the process-wide one.
	 */
	private Thread.UncaughtExceptionHandler _defaultHandler;

	@Before
	public void resetAppState() throws Exception {
		// Read before anything else runs, so it is the handler from outside the app.
		_defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		setStatic(CCPrefs.class, "_preferences", null);
		DataPreferences.prefsdata = null;
		setStatic(GlobalSession.class, "_isInit", new AtomicBoolean(false));
		setStatic(GlobalSession.class, "_dailyRecord", CCPrefs.WORST_RECORD);
		setStatic(SoundManagerImpl.class, "INSTANCE", null);
		setStatic(CustomizeFontMgr.class, "_typeFace", null);
		// A fresh map drops bitmaps that an earlier test loaded.
		setStatic(BitmapRes.class, "_cache", new HashMap<Integer, Object>());
		// Cleared so the next activity registers ErrorHandler as the default handler again.
		setStatic(ErrorHandler.class, "_isRegistered", false);
		Constants.ISAD = false;
		// Every media source reports a 1000 ms duration and no preparation delay, so players in
		// tests can be prepared.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@After
	public void restoreDefaultHandler() {
		Thread.setDefaultUncaughtExceptionHandler(_defaultHandler);
	}

	protected static void setStatic(Class<?> cls, String name, Object value) throws Exception {
		Field field = cls.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/** A field of the target, or a static one where the target is a class. */
	protected static Object getField(Object target, String name) throws Exception {
		boolean isClass = target instanceof Class;
		// getDeclaredField only finds fields declared on that exact class, not inherited ones.
		Field field = (isClass ? (Class<?>) target : target.getClass()).getDeclaredField(name);
		field.setAccessible(true);
		return field.get(isClass ? null : target);
	}

	/** The activity that the given one started last, checked to be of the given class. */
	protected static Intent started(Activity activity, Class<? extends Activity> cls) {
		// Takes the intent off the shadow's queue, so each call reads the next start; if nothing
		// was started the intent is null and the next line throws.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		org.junit.Assert.assertEquals(cls.getName(), intent.getComponent().getClassName());
		return intent;
	}
}
