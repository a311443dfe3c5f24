/*
 * Builds a NoBuddiesListItem inside a ComponentActivity and checks that its row view shows the
 * given title, that the row is disabled and that it reports type 16.
 */
package com.scoreloop.client.android.ui.component.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.IxraRex.game.Defense.AppTestCase;
import com.IxraRex.game.Defense.R;
import com.scoreloop.client.android.ui.component.base.ComponentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NoBuddiesListItemTest extends AppTestCase {

	@Test
	public void rowShowsItsTitleAndIsADisabledRowOfItsOwnType() {
		ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
		NoBuddiesListItem item = new NoBuddiesListItem(activity, "No buddies yet");
		// With no view to reuse, getView has to build the row itself under the given parent.
		View row = item.getView(null, new FrameLayout(activity));
		assertEquals("No buddies yet", ((TextView) row.findViewById(R.id.sl_list_item_main_title)).getText().toString());
		assertFalse(item.isEnabled());
		assertEquals(16, item.getType());
	}
}
