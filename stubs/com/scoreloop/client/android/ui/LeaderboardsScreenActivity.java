// Stand-in for the Scoreloop SDK's leaderboard screen: lists the scores kept in this process.
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class LeaderboardsScreenActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<Double>(this, android.R.layout.simple_list_item_1,
				ScoreloopManagerSingleton.get().getScores()));
		setContentView(list);
	}
}
