/*
 * Robolectric tests that open ContactInfoActivityPopup with name, number and back-button extras,
 * then check the shown texts, the top bar color and what the back and close buttons do. The open
 * helper builds the intent and runs the activity through setup, so every assertion sees a resumed
 * activity.
 */
package com.ixdator.kon.contacts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.ixdator.kon.DialerTabsActivity;
import com.ixdator.kon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactInfoActivityPopupTest {

	private static ContactInfoActivityPopup open(boolean hideBackButton) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactInfoActivityPopup.class)
				.putExtra(ContactInfoActivity.EXTRA_NAME, "Ada Lovelace")
				.putExtra(ContactInfoActivity.EXTRA_NUMBER, "5550100")
				.putExtra(ContactInfoActivity.EXTRA_HIDE_BACK_BUTTON, hideBackButton);
		return Robolectric.buildActivity(ContactInfoActivityPopup.class, intent).setup().get();
	}

	@Test
	public void showsTheContactAndGoesBackToTheDialer() {
		ContactInfoActivityPopup popup = open(false);
		assertEquals("Ada Lovelace", ((TextView) popup.findViewById(R.id.contact_name)).getText().toString());
		assertEquals("5550100", ((TextView) popup.findViewById(R.id.contact_number)).getText().toString());
		// The top bar background must be a ColorDrawable holding the popup's own color resource.
		assertEquals(popup.getColor(R.color.contact_info_popup_top_bar_bg),
				((ColorDrawable) popup.findViewById(R.id.top_bar).getBackground()).getColor());
		// Back must start the dialer with CLEAR_TOP set and finish the popup; the flag is masked,
		// so other flags may be present.
		popup.findViewById(R.id.back_btn).performClick();
		Intent started = shadowOf(popup).getNextStartedActivity();
		assertEquals(DialerTabsActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		assertTrue(popup.isFinishing());
	}

	@Test
	public void hidesTheBackButtonAndCloses() {
		ContactInfoActivityPopup popup = open(true);
		View back = popup.findViewById(R.id.back_btn);
		// With the extra set, the back button is gone and has no listener.
		assertEquals(View.GONE, back.getVisibility());
		assertFalse(back.hasOnClickListeners());
		// Close finishes the popup.
		popup.findViewById(R.id.close_btn).performClick();
		assertTrue(popup.isFinishing());
	}
}
