/*
 * Base activity that inflates the layout its subclass returns, then fills the name and number
 * views from intent extras. Every subclass layout must contain contact_name, contact_number and
 * top_bar.
 */
package com.ixdator.kon.contacts;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.ixdator.kon.R;

/** Shows the contact that the intent carries, in the layout that the subclass names. */
public abstract class ContactInfoActivity extends Activity {

	public static final String EXTRA_NAME = "name";
	public static final String EXTRA_NUMBER = "number";
	public static final String EXTRA_HIDE_BACK_BUTTON = "hide_back_button";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById lookups below, or they find nothing.
		setContentView(getLayoutResId());
		((TextView) findViewById(R.id.contact_name)).setText(getIntent().getStringExtra(EXTRA_NAME));
		((TextView) findViewById(R.id.contact_number)).setText(getIntent().getStringExtra(EXTRA_NUMBER));
	}

	protected abstract int getLayoutResId();

	protected void setTopBarColor(int color) {
		findViewById(R.id.top_bar).setBackgroundColor(color);
	}

	protected boolean shouldHideBackButton() {
		// A missing extra reads as false, so the back button shows by default.
		return getIntent().getBooleanExtra(EXTRA_HIDE_BACK_BUTTON, false);
	}
}
