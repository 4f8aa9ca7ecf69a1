/*
 * Robolectric tests of SipService through its binder. One client scenario runs twice, once with
 * the in-process interface and once through SipServiceProxy, covering accounts, registration,
 * dialing, audio and incoming calls, checked by return values, AudioManager state and the
 * SipServer log tag. A second test covers refusals and the incoming-call settings, and a third
 * sends raw parcels. Incoming calls are injected through SipServer.INSTANCE, the instance the
 * service also uses.
 */
package com.ixdator.kon.service;

import static org.junit.Assert.*;

import android.content.Context;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SipServiceTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	private IBinder binder;
	private ISipService service;

	@Before
	public void bind() {
		binder = Robolectric.setupService(SipService.class).onBind(null);
		service = SipServiceStub.asInterface(binder);
	}

	@Test
	public void clientInTheSameProcess() throws Exception {
		// In process, asInterface returns the binder itself.
		assertSame(binder, service);
		useAsAClient(service);
	}

	@Test
	public void clientThroughTheProxy() throws Exception {
		// The same scenario with every call marshalled through parcels.
		useAsAClient(new SipServiceProxy(binder));
	}

	private void useAsAClient(ISipService sip) throws Exception {
		assertTrue(sip.login("alice", "secret", "example.org", "Alice"));
		// Ids follow creation order 0, 1, 2; the second account is disabled, so only two
		// registrations count.
		assertEquals(1, sip.createAccount("bob@example.org", false));
		assertTrue(sip.loginWithProxy("carol", "secret", "example.net", "Carol", "proxy.example.net"));
		assertEquals(2, sip.getRegistrationCount());
		assertEquals("bob@example.org", sip.getAccountName(1));
		assertEquals(1, sip.deleteAccount("bob@example.org"));
		assertEquals(-1, sip.checkAccount("bob@example.org"));
		// After disabling, only account 0 stays registered.
		sip.setEnabled(2, false);
		assertFalse(sip.isRegistered(2));

		sip.setAccount(0);
		sip.configureServer("sip.example.org", 5061, 2);
		sip.setCodec(8);
		// The INVITE target uses the configured host, port 5061 and transport 2 (tls), and the
		// bare name gets the account's domain, as the log assertion below checks.
		int call = sip.dialWithToken("dave", true, "t0k");
		assertTrue(audio.isSpeakerphoneOn());
		// mute toggles the microphone only because a call is active.
		sip.mute();
		assertTrue(audio.isMicrophoneMute());
		sip.holdCall(call);
		assertEquals(3, sip.sendDtmf(call, "1#A"));
		sip.sendMessage(call, "hello", 0);
		assertEquals(3, sip.getStatus());
		// Ending the call leaves account 0 registered, so the status drops to 1.
		sip.hangUp();
		assertEquals(1, sip.getStatus());

		// With neither do-not-disturb nor auto-answer set, the incoming call rings.
		assertEquals(180, SipServer.INSTANCE.call("erin@example.com", "alice@example.org"));
		assertEquals(2, sip.getStatus());
		sip.answer();
		assertEquals(3, sip.getStatus());

		sip.setVolume(AudioManager.STREAM_RING, audio.getStreamMaxVolume(AudioManager.STREAM_RING));
		// Setting the maximum volume makes the level exactly 1.
		assertEquals(1f, sip.getLevel(AudioManager.STREAM_RING), 0f);
		sip.setRingtone(RingtoneManager.TYPE_RINGTONE, "content://media/7");
		assertEquals(Uri.parse("content://media/7"), RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE));
		sip.unregister();
		assertEquals(0, sip.getRegistrationCount());

		String sent = ShadowLog.getLogsForTag("SipServer").toString();
		assertTrue(sent, sent.contains("INVITE dave@example.org from alice@example.org codec=8 token=t0k -> sip:sip.example.org:5061;transport=tls: 200"));
		assertTrue(sent, sent.contains("REGISTER carol@example.net -> sip:proxy.example.net") && sent.contains("MESSAGE type=0 hello"));
	}

	@Test
	public void refusesWhatCannotBeDoneAndFollowsIncomingCallSettings() throws Exception {
		assertFalse(service.login("", "secret", "example.org", "Nobody"));
		// The account is enabled but never made current, so the dial below returns -1.
		assertEquals(0, service.createAccount("frank@example.org", true));
		assertFalse(service.isRegistered(0));
		assertEquals(-1, service.dial("dave", false, false));

		assertTrue(service.login("grace", "secret", "example.org", "Grace"));
		int call = service.dial("dave", false, false);
		// The 'x' fails the check before any digit is sent, hence no INFO in the log.
		assertEquals(-1, service.sendDtmf(call, "12x"));
		assertFalse(ShadowLog.getLogsForTag("SipServer").toString().contains("INFO"));
		assertEquals(404, SipServer.INSTANCE.call("erin@example.com", "nobody@example.org"));

		// Do-not-disturb rejects with 486 and creates no call.
		service.setDoNotDisturb(true);
		assertEquals(486, SipServer.INSTANCE.call("erin@example.com", "grace@example.org"));
		service.setDoNotDisturb(false);
		service.setAutoAnswer(true);
		// hangUp clears the earlier call; auto-answer then makes the incoming call current with
		// 200.
		service.hangUp();
		assertEquals(200, SipServer.INSTANCE.call("erin@example.com", "grace@example.org"));
		assertEquals(3, service.getStatus());
	}

	@Test
	public void binderChecksTokenAndCodes() throws Exception {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		// A wrong token makes the reply carry a SecurityException.
		data.writeInterfaceToken("com.example.Other");
		binder.transact(6, data, reply, 0);
		assertThrows(SecurityException.class, reply::readException);
		Parcel descriptor = Parcel.obtain();
		// The interface query returns the descriptor string.
		assertTrue(binder.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), descriptor, 0));
		assertEquals("com.ixdator.kon.service.ISipService", descriptor.readString());
		// An unknown transaction code returns false.
		assertFalse(binder.transact(999, Parcel.obtain(), Parcel.obtain(), 0));
	}
}
