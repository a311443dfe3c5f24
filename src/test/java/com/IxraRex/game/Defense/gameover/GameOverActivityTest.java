/*
 * Opens the game-over screen with a survival time in the "score" extra and checks the last and
 * best readouts, that submitted times reach the leaderboard in best-first order, and where play
 * again and more lead.
 */
package com.IxraRex.game.Defense.gameover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.IxraRex.game.Defense.AppTestCase;
import com.IxraRex.game.Defense.GameActivity;
import com.IxraRex.game.Defense.MoreActivity;
import com.IxraRex.game.Defense.R;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GameOverActivityTest extends AppTestCase {

	/**
	 * Times are floats in seconds.
	 */
	private static GameOverActivity open(float time) {
		return Robolectric.buildActivity(GameOverActivity.class, new Intent().putExtra("score", time)).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsLastAndBestTimeAndKeepsOnlyALongerBest() {
		GameOverActivity over = open(12.34f);
		// Times show with one decimal and an S, so 12.34 shows as 12.3S; as the first time it is
		// also the best.
		assertEquals("12.3S", text(over, R.id.lastscore));
		assertEquals("12.3S", text(over, R.id.bestscore));

		// A shorter time leaves the best alone; a longer one, 20, replaces it, so longer survival
		// counts as better.
		over = open(5f);
		assertEquals("5.0S", text(over, R.id.lastscore));
		assertEquals("12.3S", text(over, R.id.bestscore));

		over = open(20f);
		assertEquals("20.0S", text(over, R.id.bestscore));
	}

	@Test
	public void submitHandsTheTimeToTheLeaderboardWhichListsItBestFirst() {
		// Stored preferences persist between screens within one test, so both submissions, 5 then
		// 12.34, land on the same board.
		open(5f).findViewById(R.id.submit).performClick();
		GameOverActivity over = open(12.34f);
		over.findViewById(R.id.submit).performClick();
		Intent board = started(over, LeaderboardsScreenActivity.class);

		Activity leaderboard = Robolectric.buildActivity(LeaderboardsScreenActivity.class, board).setup().get();
		ViewGroup content = leaderboard.findViewById(android.R.id.content);
		ListAdapter scores = ((ListView) content.getChildAt(0)).getAdapter();
		assertEquals(2, scores.getCount());
		// The larger time is listed first.
		assertEquals(12.34, (Double) scores.getItem(0), 1e-5);
		assertEquals(5.0, (Double) scores.getItem(1), 1e-5);
	}

	@Test
	public void playAgainRestartsTheGameAndMoreOpensMoreGames() {
		GameOverActivity over = open(3f);
		over.findViewById(R.id.gameover_more).performClick();
		started(over, MoreActivity.class);
		// Play again replaces this screen with a new game, while more leaves it open.
		over.findViewById(R.id.play_again).performClick();
		started(over, GameActivity.class);
		assertTrue(over.isFinishing());
	}
}
