/*
 * Binder contract between clients and SipService covering registration, accounts, calls and audio
 * settings. Every method declares RemoteException, so one interface serves both in-process and
 * cross-process callers. Int results are ids or counts, with -1 for a refusal as SipService
 * implements them. SipServiceProxy numbers the transactions 1 to 35 in this declaration order, so
 * a new method needs a matching code on both sides.
 */
package com.ixdator.kon.service;

import android.os.IInterface;
import android.os.RemoteException;

/** The SIP service's interface, reached through SipServiceStub locally or SipServiceProxy across processes. */
public interface ISipService extends IInterface {
	void register() throws RemoteException;
	void unregister() throws RemoteException;
	void hangUp() throws RemoteException;
	void answer() throws RemoteException;
	void mute() throws RemoteException;
	/**
	 * SipService answers 2 while a call rings, else 3 during a call, else 1 if any account is
	 * registered, else 0.
	 */
	int getStatus() throws RemoteException;
	int getRegistrationCount() throws RemoteException;
	/**
	 * Returns the new call id, 0 or more, or -1 when the call cannot be placed.
	 */
	int dial(String address, boolean speaker, boolean muted) throws RemoteException;
	int dialWithToken(String address, boolean speaker, String token) throws RemoteException;
	void setAccount(int accountId) throws RemoteException;
	void setEnabled(int accountId, boolean enabled) throws RemoteException;
	String getAccountName(int accountId) throws RemoteException;
	void removeAccount(int accountId) throws RemoteException;
	boolean login(String user, String password, String domain, String displayName) throws RemoteException;
	boolean loginWithProxy(String user, String password, String domain, String displayName, String proxy) throws RemoteException;
	void sendMessage(int callId, String message, int type) throws RemoteException;
	void setHold(int callId, boolean hold) throws RemoteException;
	void setMuted(int callId, boolean muted) throws RemoteException;
	void holdCall(int callId) throws RemoteException;
	void resumeCall(int callId) throws RemoteException;
	void setRingtone(int type, String uri) throws RemoteException;
	void setVolume(int stream, int volume) throws RemoteException;
	float getLevel(int stream) throws RemoteException;
	void setSpeaker(int callId, boolean on) throws RemoteException;
	boolean isRegistered(int accountId) throws RemoteException;
	void setAutoAnswer(boolean autoAnswer) throws RemoteException;
	void setDoNotDisturb(boolean doNotDisturb) throws RemoteException;
	void setCodec(int codec) throws RemoteException;
	void setServer(String host) throws RemoteException;
	void configureServer(String host, int port, int transport) throws RemoteException;
	/**
	 * Returns how many digits the server accepted, or -1 for an unknown call or a string with
	 * invalid characters.
	 */
	int sendDtmf(int callId, String digits) throws RemoteException;
	/**
	 * Returns the new account id, or -1 for an empty or existing name.
	 */
	int createAccount(String name, boolean enabled) throws RemoteException;
	int updateAccount(String name, boolean enabled) throws RemoteException;
	int deleteAccount(String name) throws RemoteException;
	int checkAccount(String name) throws RemoteException;
}
