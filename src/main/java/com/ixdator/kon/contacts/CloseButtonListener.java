/*
 * Click handler that calls finish on the activity passed at construction, whichever view was
 * clicked, so several views can share it.
 */
package com.ixdator.kon.contacts;

import android.app.Activity;
import android.view.View;

/** Closes the activity that it was given. */
public class CloseButtonListener implements View.OnClickListener {

	private final Activity activity;

	public CloseButtonListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
