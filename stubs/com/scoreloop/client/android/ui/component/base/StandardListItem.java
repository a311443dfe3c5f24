// Stand-in for the Scoreloop SDK's StandardListItem: a list row with a title, built by its list adapter.
package com.scoreloop.client.android.ui.component.base;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class StandardListItem<T> {
	private final ComponentActivity _activity;
	private final String _title;

	public StandardListItem(ComponentActivity activity, Drawable drawable, String title,
			String subtitle, T target) {
		// Drawable and subtitle go unshown here, unlike Scoreloop's row.
		_activity = activity;
		_title = title;
	}

	protected abstract int getLayoutId();

	protected abstract int getTitleId();

	public abstract int getType();

	public boolean isEnabled() {
		return true;
	}

	/** Called by the list adapter: inflates the row, unless it can be reused, and shows the title. */
	public View getView(View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(_activity).inflate(getLayoutId(), parent, false);
		}
		((TextView) view.findViewById(getTitleId())).setText(_title);
		return view;
	}
}
