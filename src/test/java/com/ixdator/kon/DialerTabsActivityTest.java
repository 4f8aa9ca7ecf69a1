/*
 * Robolectric test that launches the dialer with a real SipService binder, logs in one account,
 * and clicks the call button first with an empty field, then with a bare name, checking the
 * service status and the toast.
 */
package com.ixdator.kon;

import static org.junit.Assert.*;

import android.os.IBinder;
import android.widget.EditText;

import com.ixdator.kon.service.ISipService;
import com.ixdator.kon.service.SipService;
import com.ixdator.kon.service.SipServiceStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialerTabsActivityTest {

	@Test
	public void dialsTheTypedNumberAndNotAnEmptyOne() throws Exception {
		IBinder binder = Robolectric.setupService(SipService.class).onBind(null);
		DialerTabsActivity dialer = (DialerTabsActivity) Launch.launch(binder);
		ISipService sip = SipServiceStub.asInterface(binder);
		assertTrue(sip.login("erin", "secret", "example.org", "Erin"));

		EditText number = dialer.findViewById(R.id.number);
		dialer.findViewById(R.id.call_btn).performClick();
		// An empty field gets an error and no call is made, so the status stays 1, registered and
		// idle.
		assertNotNull(number.getError());
		assertEquals(1, sip.getStatus());

		number.setText("frank");
		dialer.findViewById(R.id.call_btn).performClick();
		// The bare name is completed with the account's domain and accepted, so the status is 3.
		assertEquals(3, sip.getStatus());
		assertEquals(dialer.getString(R.string.call_placed), ShadowToast.getTextOfLatestToast());
	}
}
