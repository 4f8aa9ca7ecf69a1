package com.ixdator.kon.service;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.ToIntFunction;

/**
 * Stand-in for the SIP server (registrar and proxy) and the far ends behind it, with no network:
 * each request gets the status code worked out from it, and is logged under the tag "SipServer".
 */
public class SipServer {

	public static final SipServer INSTANCE = new SipServer();

	private static final String ADDRESS = "[^@\\s]+@[^@\\s]+";

	/** Each registered account's user agent: offered a call, it answers 486, 200 or 180. */
	private final Map<String, ToIntFunction<String>> registrations = new HashMap<>();
	private final Set<String> liveCalls = new HashSet<>();

	private static int log(int status, String target, String request) {
		Log.i("SipServer", request + " -> " + target + ": " + status);
		return status;
	}

	/** REGISTER; a null user agent unregisters the account (Expires: 0). */
	public int register(String target, String account, String password, ToIntFunction<String> userAgent) {
		if(userAgent == null) {
			registrations.remove(account);
			return log(200, target, "REGISTER " + account + " expires=0");
		}
		boolean accepted = account.matches(ADDRESS) && !TextUtils.isEmpty(password);
		if(accepted)
			registrations.put(account, userAgent);
		return log(accepted ? 200 : 403, target, "REGISTER " + account);
	}

	public int invite(String target, String callId, String from, String to, int codec, String token) {
		boolean found = to.matches(ADDRESS);
		if(found)
			liveCalls.add(callId);
		return log(found ? 200 : 404, target, "INVITE " + to + " from " + from + " codec=" + codec + " token=" + token);
	}

	/** A request on a call (hold re-INVITE, BYE, INFO, MESSAGE): 481 unless the call is live; BYE ends it. */
	public int request(String target, String method, String callId, String body) {
		boolean live = method.equals("BYE") ? liveCalls.remove(callId) : liveCalls.contains(callId);
		return log(live ? 200 : 481, target, method + " " + body);
	}

	/** The user agent's final answer to a call that rang: 200 takes it. */
	public void answer(String callId, int status) {
		if(status == 200)
			liveCalls.add(callId);
		log(status, callId, "answer");
	}

	/** A far end calls an account: its user agent's answer, or 404 when it is not registered. */
	public int call(String from, String account) {
		ToIntFunction<String> userAgent = registrations.get(account);
		String callId = UUID.randomUUID().toString();
		int status = userAgent == null ? 404 : userAgent.applyAsInt(callId);
		if(status == 200)
			liveCalls.add(callId);
		return log(status, account, "INVITE from " + from);
	}
}
