// Stand-in for the Scoreloop SDK's leaderboard service: keeps the scores submitted in this process.
package com.scoreloop.client.android.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScoreloopManagerSingleton {
	/** The status passed to the observer when a score is kept. */
	public static final int STATUS_SUCCESS_SCORE = 1;

	private static ScoreloopManagerSingleton INSTANCE;

	private final List<Double> _scores = new ArrayList<Double>();
	private OnScoreSubmitObserver _observer;

	public static void init(Context context) {
		INSTANCE = new ScoreloopManagerSingleton();
	}

	public static ScoreloopManagerSingleton get() {
		if (INSTANCE == null) {
			throw new IllegalStateException("ScoreloopManagerSingleton.init was not called");
		}
		return INSTANCE;
	}

	public void setOnScoreSubmitObserver(OnScoreSubmitObserver observer) {
		_observer = observer;
	}

	/** Keeps the score; the mode is not used, since this game has one. */
	public void onGamePlayEnded(Double score, Integer mode) {
		_scores.add(score);
		// The observer runs before this returns; Scoreloop's reports after submitting online.
		if (_observer != null) {
			_observer.onScoreSubmit(STATUS_SUCCESS_SCORE, null);
		}
	}

	/** The kept scores, best first. */
	List<Double> getScores() {
		List<Double> scores = new ArrayList<Double>(_scores);
		Collections.sort(scores, Collections.reverseOrder());
		return scores;
	}
}
