/*
 * Client-side ISipService that turns each method into one synchronous binder transaction on the
 * wrapped IBinder. All methods go through call(), which writes the interface token, then the
 * arguments in parameter order, transacts with a fixed code, rethrows any exception the remote
 * side reported, and finally reads the result with the given Parcel reader. The codes 1 to 35
 * follow the interface's declaration order, so both sides must stay numbered alike.
 */
package com.ixdator.kon.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.function.Function;

/** ISipService over a remote binder: each call marshals in the order that SipServiceStub reads. */
public class SipServiceProxy implements ISipService {

	private final IBinder remote;

	public SipServiceProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	/** Writes the token and arguments, transacts, reads the exception header, then the result (if any). */
	private <T> T call(int code, Function<Parcel, T> read, Object... args) throws RemoteException {
		// Both parcels are recycled in the finally block, even when transact or a read throws.
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			// The remote side checks this descriptor first; the test with another token shows
			// readException then throwing SecurityException.
			data.writeInterfaceToken("com.ixdator.kon.service.ISipService");
			// The type is chosen at run time: Integer to writeInt, Boolean to writeBoolean,
			// anything else, a null included, to writeString. Example: dial("x", true, false)
			// writes the token, "x", true, false.
			for(Object arg : args) {
				if(arg instanceof Integer)
					data.writeInt((Integer) arg);
				else if(arg instanceof Boolean)
					data.writeBoolean((Boolean) arg);
				else
					data.writeString((String) arg);
			}
			// Flags 0 make the call block until the reply is filled.
			remote.transact(code, data, reply, 0);
			// Must come before the result read, since the reply starts with the exception header.
			reply.readException();
			// The result is read inside the try, before the parcels are recycled; a null reader
			// returns null for the void methods.
			return read == null ? null : read.apply(reply);
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	/**
	 * The void methods pass no reader, so only the exception header is read.
	 */
	public void register() throws RemoteException { call(1, null); }
	public void unregister() throws RemoteException { call(2, null); }
	public void hangUp() throws RemoteException { call(3, null); }
	public void answer() throws RemoteException { call(4, null); }
	public void mute() throws RemoteException { call(5, null); }
	public int getStatus() throws RemoteException { return call(6, Parcel::readInt); }
	public int getRegistrationCount() throws RemoteException { return call(7, Parcel::readInt); }
	public int dial(String address, boolean speaker, boolean muted) throws RemoteException { return call(8, Parcel::readInt, address, speaker, muted); }
	public int dialWithToken(String address, boolean speaker, String token) throws RemoteException { return call(9, Parcel::readInt, address, speaker, token); }
	public void setAccount(int accountId) throws RemoteException { call(10, null, accountId); }
	public void setEnabled(int accountId, boolean enabled) throws RemoteException { call(11, null, accountId, enabled); }
	public String getAccountName(int accountId) throws RemoteException { return call(12, Parcel::readString, accountId); }
	public void removeAccount(int accountId) throws RemoteException { call(13, null, accountId); }
	public boolean login(String user, String password, String domain, String displayName) throws RemoteException { return call(14, Parcel::readBoolean, user, password, domain, displayName); }
	public boolean loginWithProxy(String user, String password, String domain, String displayName, String proxy) throws RemoteException { return call(15, Parcel::readBoolean, user, password, domain, displayName, proxy); }
	public void sendMessage(int callId, String message, int type) throws RemoteException { call(16, null, callId, message, type); }
	public void setHold(int callId, boolean hold) throws RemoteException { call(17, null, callId, hold); }
	public void setMuted(int callId, boolean muted) throws RemoteException { call(18, null, callId, muted); }
	public void holdCall(int callId) throws RemoteException { call(19, null, callId); }
	public void resumeCall(int callId) throws RemoteException { call(20, null, callId); }
	public void setRingtone(int type, String uri) throws RemoteException { call(21, null, type, uri); }
	public void setVolume(int stream, int volume) throws RemoteException { call(22, null, stream, volume); }
	/**
	 * The reply value is read as a float and unboxed.
	 */
	public float getLevel(int stream) throws RemoteException { return call(23, Parcel::readFloat, stream); }
	public void setSpeaker(int callId, boolean on) throws RemoteException { call(24, null, callId, on); }
	public boolean isRegistered(int accountId) throws RemoteException { return call(25, Parcel::readBoolean, accountId); }
	public void setAutoAnswer(boolean autoAnswer) throws RemoteException { call(26, null, autoAnswer); }
	public void setDoNotDisturb(boolean doNotDisturb) throws RemoteException { call(27, null, doNotDisturb); }
	public void setCodec(int codec) throws RemoteException { call(28, null, codec); }
	public void setServer(String host) throws RemoteException { call(29, null, host); }
	public void configureServer(String host, int port, int transport) throws RemoteException { call(30, null, host, port, transport); }
	public int sendDtmf(int callId, String digits) throws RemoteException { return call(31, Parcel::readInt, callId, digits); }
	public int createAccount(String name, boolean enabled) throws RemoteException { return call(32, Parcel::readInt, name, enabled); }
	public int updateAccount(String name, boolean enabled) throws RemoteException { return call(33, Parcel::readInt, name, enabled); }
	public int deleteAccount(String name) throws RemoteException { return call(34, Parcel::readInt, name); }
	public int checkAccount(String name) throws RemoteException { return call(35, Parcel::readInt, name); }
}
