/*
 * Drives the title screen through Robolectric and checks what its buttons open: help before the
 * first game, the game once a best time exists, the more-games page and the leaderboard. It also
 * checks the best-time readout, the shared font, and how the music toggle swaps the setting, the
 * icon and the sound manager.
 */
package com.IxraRex.game.Defense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.IxraRex.game.Defense.global.CCPrefs;
import com.IxraRex.game.basic.DataPreferences;
import com.IxraRex.game.basic.sound.MockSoundManager;
import com.IxraRex.game.basic.sound.SoundManagerFactory;
import com.IxraRex.game.basic.sound.SoundManagerImpl;
import com.IxraRex.game.util.CustomizeFontMgr;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

public class CoverActivityTest extends AppTestCase {

	/**
	 * The drawable resource the background was inflated from, which is how these tests tell the
	 * music icons apart.
	 */
	private static int iconOf(ImageView view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void launchShowsTitleScreenWithItsButtons() throws Exception {
		CoverActivity cover = Robolectric.buildActivity(CoverActivity.class).setup().get();
		for (int id : new int[] { R.id.start_game, R.id.help, R.id.music, R.id.cover_more, R.id.Scoreloop, R.id.ad }) {
			assertNotNull(cover.findViewById(id));
		}
		// With preferences reset, music starts on and no best time exists, so the readout shows a
		// dash.
		assertEquals(R.drawable.music_on, iconOf((ImageView) cover.findViewById(R.id.music)));
		TextView best = cover.findViewById(R.id.best);
		assertEquals("Best: -", best.getText().toString());
		// The font manager caches one typeface, and both the readout and the start button must use
		// that same instance.
		Object font = getField(CustomizeFontMgr.class, "_typeFace");
		assertNotNull(font);
		assertSame(font, best.getTypeface());
		assertSame(font, ((TextView) cover.findViewById(R.id.start_game)).getTypeface());
	}

	@Test
	public void bestTimeReadoutShowsStoredBestTime() {
		ActivityController<CoverActivity> controller = Robolectric.buildActivity(CoverActivity.class).setup();
		// The score is stored while the screen runs; only the pause and resume that follow make it
		// show, with one decimal and an S suffix.
		new CCPrefs().setBestScore(12.5f);
		CoverActivity cover = controller.pause().resume().get();
		assertEquals("Best: 12.5S", ((TextView) cover.findViewById(R.id.best)).getText().toString());
	}

	@Test
	public void startOpensHelpFirstThenTheGame() {
		CoverActivity cover = Robolectric.buildActivity(CoverActivity.class).setup().get();
		// With no best time stored yet, start leads to Help rather than the game.
		cover.findViewById(R.id.start_game).performClick();
		Intent help = started(cover, Help.class);

		Help helpScreen = Robolectric.buildActivity(Help.class, help).setup().get();
		helpScreen.findViewById(R.id.help_layout).performClick();
		started(helpScreen, GameActivity.class);
		// Help replaces itself with the game instead of staying underneath it.
		assertTrue(helpScreen.isFinishing());

		// Once any best time exists, start skips help.
		new CCPrefs().setBestScore(3f);
		cover.findViewById(R.id.start_game).performClick();
		started(cover, GameActivity.class);
	}

	@Test
	public void musicButtonFlipsSettingIconAndSoundManager() throws Exception {
		// Music is turned off before the screen is built, so it starts with the off icon and the
		// silent MockSoundManager.
		DataPreferences.init(RuntimeEnvironment.getApplication());
		new DataPreferences().setMusicControl(RuntimeEnvironment.getApplication(), false);
		CoverActivity cover = Robolectric.buildActivity(CoverActivity.class).setup().get();
		ImageView music = cover.findViewById(R.id.music);
		assertEquals(R.drawable.music_off, iconOf(music));
		assertTrue(SoundManagerFactory.getInstance(cover) instanceof MockSoundManager);

		// Turning music on switches the factory to the real manager and plays the click sound
		// through its pool.
		music.performClick();
		assertTrue(DataPreferences.getMusicControl(cover));
		assertEquals(R.drawable.music_on, iconOf(music));
		assertTrue(SoundManagerFactory.getInstance(cover) instanceof SoundManagerImpl);
		ShadowSoundPool pool = shadowOf((SoundPool) getField(SoundManagerFactory.getInstance(cover), "_soundPool"));
		assertTrue(pool.wasResourcePlayed(R.raw.click));

		// Played sounds are cleared so the second click is checked on its own: turning music off
		// plays no click.
		pool.clearPlayed();
		music.performClick();
		assertFalse(DataPreferences.getMusicControl(cover));
		assertEquals(R.drawable.music_off, iconOf(music));
		assertFalse(pool.wasResourcePlayed(R.raw.click));
	}

	@Test
	public void moreOpensTheMoreGamesPage() {
		CoverActivity cover = Robolectric.buildActivity(CoverActivity.class).setup().get();
		cover.findViewById(R.id.cover_more).performClick();
		Intent more = started(cover, MoreActivity.class);

		// The intent from the title screen is fed to MoreActivity, whose WebView must load the
		// more-games page.
		MoreActivity moreScreen = Robolectric.buildActivity(MoreActivity.class, more).setup().get();
		WebView web = moreScreen.findViewById(R.id.WebView);
		assertEquals("http://games.example/", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void leaderboardButtonOpensLeaderboard() {
		CoverActivity cover = Robolectric.buildActivity(CoverActivity.class).setup().get();
		cover.findViewById(R.id.Scoreloop).performClick();
		// Building the leaderboard from the started intent checks that it can set up from that
		// intent without failing.
		Robolectric.buildActivity(LeaderboardsScreenActivity.class, started(cover, LeaderboardsScreenActivity.class)).setup();
	}
}
