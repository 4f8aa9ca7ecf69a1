/*
 * Android service that keeps SIP accounts and calls in memory and exposes them through the
 * anonymous binder returned by onBind. Binder methods update the accounts and calls maps and the
 * current and ringing call fields, and reach the network only through the shared SipServer
 * instance. That server calls back into incomingCall through a listener attached to each
 * registration, and its replies decide whether an account counts as registered or a call is
 * placed. AudioManager is fetched in onCreate, which runs before onBind, so binder methods can use
 * it.
 */
package com.ixdator.kon.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/** The SIP service: accounts, their registrations and calls, reached through the binder from onBind. */
public class SipService extends Service {

	/**
	 * Id is set once from nextAccountId; domain is derived from the name; registered holds whether
	 * the last register reply was 200.
	 */
	private static class Account {
		int id;
		String name, domain, password, proxy;
		boolean enabled, registered;
	}

	/**
	 * Id is the local key in calls; sipCallId is the identifier sent to the server; account
	 * selects the target.
	 */
	private record Call(int id, Account account, String sipCallId) {
	}

	private final SipServer server = SipServer.INSTANCE;
	/**
	 * TreeMap iterates in ascending id order, so register and unregister visit the oldest account
	 * first and checkAccount returns the lowest matching id.
	 */
	private final Map<Integer, Account> accounts = new TreeMap<>();
	private final Map<Integer, Call> calls = new TreeMap<>();
	/**
	 * Ids start at 0 and only grow, so a deleted id is never reused; currentAccount -1 means none
	 * is selected; the port and transport defaults apply to every target, not only to a configured
	 * server.
	 */
	private int nextAccountId, nextCallId, currentAccount = -1, codec, serverPort = 5060, transport;
	/**
	 * At most one of each; getStatus reads both.
	 */
	private Call currentCall, ringingCall;
	private String serverHost;
	private boolean autoAnswer, doNotDisturb;
	private AudioManager audio;

	private final SipServiceStub binder = new SipServiceStub() {
		public void register() {
			for(Account account : accounts.values())
				if(account.enabled)
					registerAccount(account);
		}

		public void unregister() {
			for(Account account : accounts.values())
				unregisterAccount(account);
		}

		// An active call is ended first; a ringing call is declined with 603 only when no call is
		// active.
		public void hangUp() {
			if(currentCall != null) {
				request(currentCall, "BYE", currentCall.sipCallId);
				calls.remove(currentCall.id);
				currentCall = null;
			} else if(ringingCall != null) {
				server.answer(ringingCall.sipCallId, 603);
				calls.remove(ringingCall.id);
				ringingCall = null;
			}
		}

		public void answer() {
			if(ringingCall != null) {
				// The server is told 200 before the ringing call becomes current.
				server.answer(ringingCall.sipCallId, 200);
				currentCall = ringingCall;
				ringingCall = null;
			}
		}

		public void mute() {
			if(currentCall != null)
				audio.setMicrophoneMute(!audio.isMicrophoneMute());
		}

		public int getStatus() {
			// Ringing wins over an active call: with both set, the status is 2.
			return ringingCall != null ? 2 : currentCall != null ? 3 : getRegistrationCount() > 0 ? 1 : 0;
		}

		public int getRegistrationCount() {
			return (int) accounts.values().stream().filter(account -> account.registered).count();
		}

		public int dial(String address, boolean speaker, boolean muted) {
			return placeCall(address, speaker, muted, null);
		}

		public int dialWithToken(String address, boolean speaker, String token) {
			return placeCall(address, speaker, false, token);
		}

		// An unknown id is ignored and the previous selection kept.
		public void setAccount(int accountId) {
			if(accounts.containsKey(accountId))
				currentAccount = accountId;
		}

		public void setEnabled(int accountId, boolean enabled) {
			Account account = accounts.get(accountId);
			if(account == null)
				return;
			account.enabled = enabled;
			if(enabled)
				registerAccount(account);
			else
				unregisterAccount(account);
		}

		public String getAccountName(int accountId) {
			Account account = accounts.get(accountId);
			return account == null ? null : account.name;
		}

		public void removeAccount(int accountId) {
			Account account = accounts.remove(accountId);
			if(account != null)
				unregisterAccount(account);
		}

		public boolean login(String user, String password, String domain, String displayName) {
			return loginWithProxy(user, password, domain, displayName, null);
		}

		public boolean loginWithProxy(String user, String password, String domain, String displayName, String proxy) {
			// Rejects before any state changes; an existing name is reused with its password and
			// proxy overwritten, and it becomes current even when registration then fails.
			if(TextUtils.isEmpty(user) || TextUtils.isEmpty(domain))
				return false;
			String name = user + "@" + domain;
			// checkAccount gives -1 for a new name, and get(-1) yields null.
			Account account = accounts.get(checkAccount(name));
			if(account == null)
				account = addAccount(name);
			account.password = password;
			account.proxy = proxy;
			account.enabled = true;
			currentAccount = account.id;
			return registerAccount(account);
		}

		public void sendMessage(int callId, String message, int type) {
			// An unknown call id gives a null call, so request returns 481 without contacting the
			// server.
			request(calls.get(callId), "MESSAGE", "type=" + type + " " + message);
		}

		public void setHold(int callId, boolean hold) {
			request(calls.get(callId), "INVITE", hold ? "hold" : "resume");
		}

		public void setMuted(int callId, boolean muted) {
			if(calls.containsKey(callId))
				audio.setMicrophoneMute(muted);
		}

		public void holdCall(int callId) {
			setHold(callId, true);
		}

		public void resumeCall(int callId) {
			setHold(callId, false);
		}

		public void setRingtone(int type, String uri) {
			RingtoneManager.setActualDefaultRingtoneUri(SipService.this, type, Uri.parse(uri));
		}

		public void setVolume(int stream, int volume) {
			audio.setStreamVolume(stream, volume, 0);
		}

		public float getLevel(int stream) {
			// Example: volume 7 of maximum 15 gives about 0.467; this is float division, so a
			// maximum of 0 gives NaN or infinity, not an exception.
			return (float) audio.getStreamVolume(stream) / audio.getStreamMaxVolume(stream);
		}

		public void setSpeaker(int callId, boolean on) {
			if(calls.containsKey(callId))
				audio.setSpeakerphoneOn(on);
		}

		public boolean isRegistered(int accountId) {
			Account account = accounts.get(accountId);
			return account != null && account.registered;
		}

		public void setAutoAnswer(boolean autoAnswer) {
			SipService.this.autoAnswer = autoAnswer;
		}

		public void setDoNotDisturb(boolean doNotDisturb) {
			SipService.this.doNotDisturb = doNotDisturb;
		}

		public void setCodec(int codec) {
			SipService.this.codec = codec;
		}

		public void setServer(String host) {
			// Also resets the port to 5060 and the transport to 0 (udp).
			configureServer(host, 5060, 0);
		}

		public void configureServer(String host, int port, int transport) {
			serverHost = host;
			serverPort = port;
			SipService.this.transport = transport;
		}

		public int sendDtmf(int callId, String digits) {
			Call call = calls.get(callId);
			// The whole string is checked before anything is sent, so one bad character sends
			// nothing; an empty string passes and returns 0.
			if(call == null || !digits.matches("[0-9*#A-D]*"))
				return -1;
			int sent = 0;
			for(char digit : digits.toCharArray())
				if(request(call, "INFO", "Signal=" + digit) == 200)
					sent++;
			return sent;
		}

		public int createAccount(String name, boolean enabled) {
			if(TextUtils.isEmpty(name) || checkAccount(name) >= 0)
				return -1;
			// The new account is not made current; updateAccount finds it by name and enables or
			// disables it.
			addAccount(name);
			return updateAccount(name, enabled);
		}

		public int updateAccount(String name, boolean enabled) {
			// An unknown name gives -1, which setEnabled ignores, and -1 is returned.
			int id = checkAccount(name);
			setEnabled(id, enabled);
			return id;
		}

		public int deleteAccount(String name) {
			int id = checkAccount(name);
			removeAccount(id);
			return id;
		}

		public int checkAccount(String name) {
			return accounts.values().stream().filter(account -> account.name.equals(name)).mapToInt(account -> account.id).findFirst().orElse(-1);
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		audio = (AudioManager) getSystemService(AUDIO_SERVICE);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	private Account addAccount(String name) {
		Account account = new Account();
		account.id = nextAccountId++;
		account.name = name;
		// Takes the text after the first '@': "u@h" gives "h"; with no '@', indexOf is -1 and the
		// whole name is kept.
		account.domain = name.substring(name.indexOf('@') + 1);
		accounts.put(account.id, account);
		return account;
	}

	/** The account's proxy, else the configured server, else the account's own domain. */
	private String target(Account account) {
		String host = account.proxy != null ? account.proxy : serverHost != null ? serverHost : account.domain;
		// Example: no proxy, no server host, name "u@h", defaults give "sip:h:5060;transport=udp";
		// transport 2 gives tls, 1 gives tcp, any other value udp.
		return "sip:" + host + ":" + serverPort + ";transport=" + (transport == 2 ? "tls" : transport == 1 ? "tcp" : "udp");
	}

	private boolean registerAccount(Account account) {
		// The listener captures this account, so incoming calls on the registration are tied to
		// it.
		account.registered = server.register(target(account), account.name, account.password,
				sipCallId -> incomingCall(account, sipCallId)) == 200;
		return account.registered;
	}

	private void unregisterAccount(Account account) {
		// The null-password register is sent only for a registered account, but the flag is
		// cleared either way.
		if(account.registered)
			server.register(target(account), account.name, null, null);
		account.registered = false;
	}

	private Call newCall(Account account, String sipCallId) {
		Call call = new Call(nextCallId++, account, sipCallId);
		calls.put(call.id, call);
		return call;
	}

	private int request(Call call, String method, String body) {
		return call == null ? 481 : server.request(target(call.account), method, call.sipCallId, body);
	}

	/**
	 * The returned code is the reply to the caller: 486 under do-not-disturb with no Call created,
	 * 200 when auto-answered into the current call, else 180 with the call left ringing.
	 */
	private int incomingCall(Account account, String sipCallId) {
		if(doNotDisturb)
			return 486;
		Call call = newCall(account, sipCallId);
		if(autoAnswer) {
			currentCall = call;
			return 200;
		}
		ringingCall = call;
		return 180;
	}

	private int placeCall(String address, boolean speaker, boolean muted, String token) {
		Account account = accounts.get(currentAccount);
		// createAccount never sets currentAccount, so dialing fails until login or setAccount
		// selects a registered account.
		if(account == null || !account.registered || TextUtils.isEmpty(address))
			return -1;
		// A bare name gets the account's domain: "x" becomes "x@h".
		if(address.indexOf('@') < 0)
			address += "@" + account.domain;
		String sipCallId = UUID.randomUUID().toString();
		// On a non-200 reply no Call is recorded and the audio settings are left untouched.
		if(server.invite(target(account), sipCallId, account.name, address, codec, token) != 200)
			return -1;
		currentCall = newCall(account, sipCallId);
		audio.setSpeakerphoneOn(speaker);
		audio.setMicrophoneMute(muted);
		return currentCall.id;
	}
}
