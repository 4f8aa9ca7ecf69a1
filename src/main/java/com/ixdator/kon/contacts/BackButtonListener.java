/*
 * Click handler that calls openDialer on the popup held from construction, whichever view was
 * clicked.
 */
package com.ixdator.kon.contacts;

import android.view.View;

/** Takes the popup back to the dialer. */
public class BackButtonListener implements View.OnClickListener {

	private final ContactInfoActivityPopup popup;

	public BackButtonListener(ContactInfoActivityPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View view) {
		popup.openDialer();
	}
}
