/*
 * Title-only list row with no data, drawn with the main list item layout and reported as disabled.
 */
package com.scoreloop.client.android.ui.component.game;

import com.scoreloop.client.android.ui.R;
import com.scoreloop.client.android.ui.component.base.ComponentActivity;
import com.scoreloop.client.android.ui.component.base.StandardListItem;

public class NoBuddiesListItem extends StandardListItem<Void> {

	public NoBuddiesListItem(ComponentActivity activity, String title) {
		// Only the title is supplied; the other base-class arguments are null, and the Void type
		// parameter means the row carries no value.
		super(activity, null, title, null, null);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sl_list_item_main;
	}

	@Override
	protected int getTitleId() {
		return R.id.sl_list_item_main_title;
	}

	@Override
	public int getType() {
		return 16;
	}
	
	@Override
	public boolean isEnabled() {
		return false;
	}
}
