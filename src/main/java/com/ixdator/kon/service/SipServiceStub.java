/*
 * Receives incoming Binder transactions for the ISipService interface and turns each numbered call
 * into a call on the abstract methods that a subclass implements. The constructor registers this
 * object under the descriptor string. That lets asInterface hand back the object itself when the
 * binder is local, and wrap the binder in a SipServiceProxy otherwise. onTransact checks the
 * interface token, reads the arguments from the request parcel in a fixed order, calls the
 * matching method, then writes an exception header and any result to the reply. Codes it does not
 * recognise fall through to Binder's default handling.
 */
package com.ixdator.kon.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Left abstract so that a concrete service supplies the ISipService methods, while this class does
 * only the marshalling between parcels and those methods.
 */
public abstract class SipServiceStub extends Binder implements ISipService {

   public SipServiceStub() {
      // Attaching the descriptor is what lets queryLocalInterface return this object for a caller
      // holding the same binder in-process; without it asInterface would build a proxy even for a
      // local service.
      this.attachInterface(this, "com.ixdator.kon.service.ISipService");
   }

   /**
    * A null binder gives null. A binder whose local interface is an ISipService gives that object
    * directly, so calls skip parceling; any other binder gives a fresh SipServiceProxy on every
    * call to this method.
    */
   public static ISipService asInterface(IBinder binder) {
      ISipService service = null;
      if(binder == null) {
         service = null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("com.ixdator.kon.service.ISipService");
         // The instanceof test means a local object registered under this descriptor but not
         // implementing ISipService still takes the proxy path instead of failing on the cast.
         if(localInterface != null && localInterface instanceof ISipService) {
            service = (ISipService)localInterface;
         } else {
            service = new SipServiceProxy(binder);
         }
      }

      return service;
   }

   @Override
   public IBinder asBinder() {
      // The stub is itself the binder, so local and remote callers reach the same object.
      return this;
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // handled is set true by every numbered case; only the default branch can return something
      // else, taken from super.onTransact.
      boolean handled = false;
      // These four flags stay false unless the matching case (27, 24, 18 and 17) reads a nonzero
      // int, so those cases need no else branch.
      boolean doNotDisturb = false;
      boolean speakerOn = false;
      boolean muted = false;
      boolean holdOn = false;
      // Codes 1 to 35 are fixed slots in the interface. The sender must use the same numbers and
      // write arguments in the same order these cases read them, because Parcel reads are
      // positional and a shifted field silently lands in the wrong parameter.
      switch(code) {
      case 1:
         // Every numbered case checks the descriptor token first; a mismatch throws a
         // SecurityException before any method runs or any argument is read.
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         this.register();
         // The exception header always goes first so the reader can check it before reading a
         // result; codes 1 to 5 take no arguments and send back nothing else.
         reply.writeNoException();
         handled = true;
         break;
      case 2:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         this.unregister();
         reply.writeNoException();
         handled = true;
         break;
      case 3:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         this.hangUp();
         reply.writeNoException();
         handled = true;
         break;
      case 4:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         this.answer();
         reply.writeNoException();
         handled = true;
         break;
      case 5:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         this.mute();
         reply.writeNoException();
         handled = true;
         break;
      case 6:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         int status = this.getStatus();
         reply.writeNoException();
         // Result-returning cases write the header and then the value, and the reader must take
         // them in that order.
         reply.writeInt(status);
         handled = true;
         break;
      case 7:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         int registrationCount = this.getRegistrationCount();
         reply.writeNoException();
         reply.writeInt(registrationCount);
         handled = true;
         break;
      case 8:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         String dialAddress = data.readString();
         boolean dialSpeaker;
         // Booleans travel as ints: 1, or for example 5, both mean true, and only 0 means false.
         // Here the speaker flag precedes the muted flag.
         if(data.readInt() != 0) {
            dialSpeaker = true;
         } else {
            dialSpeaker = false;
         }

         boolean dialMuted;
         if(data.readInt() != 0) {
            dialMuted = true;
         } else {
            dialMuted = false;
         }

         int dialResult = this.dial(dialAddress, dialSpeaker, dialMuted);
         reply.writeNoException();
         reply.writeInt(dialResult);
         handled = true;
         break;
      case 9:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         String tokenDialAddress = data.readString();
         boolean tokenDialSpeaker;
         if(data.readInt() != 0) {
            tokenDialSpeaker = true;
         } else {
            tokenDialSpeaker = false;
         }

         // The token is read after the flag, so the wire order is address, flag, token.
         String token = data.readString();
         int tokenDialResult = this.dialWithToken(tokenDialAddress, tokenDialSpeaker, token);
         reply.writeNoException();
         reply.writeInt(tokenDialResult);
         handled = true;
         break;
      case 10:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         this.setAccount(data.readInt());
         reply.writeNoException();
         handled = true;
         break;
      case 11:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         int enabledId = data.readInt();
         boolean enabled;
         if(data.readInt() != 0) {
            enabled = true;
         } else {
            enabled = false;
         }

         this.setEnabled(enabledId, enabled);
         reply.writeNoException();
         handled = true;
         break;
      case 12:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         String accountName = this.getAccountName(data.readInt());
         reply.writeNoException();
         reply.writeString(accountName);
         handled = true;
         break;
      case 13:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         this.removeAccount(data.readInt());
         reply.writeNoException();
         handled = true;
         break;
      case 14:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         // All four fields are strings, so a sender that swapped two would not fail here but would
         // pass user, password, domain and display name to the wrong parameters.
         String loginUser = data.readString();
         String loginPassword = data.readString();
         String loginDomain = data.readString();
         String loginDisplayName = data.readString();
         boolean loggedIn = this.login(loginUser, loginPassword, loginDomain, loginDisplayName);
         reply.writeNoException();
         int loggedInValue;
         // The boolean result goes back as 1 or 0, the same encoding used for incoming flags.
         if(loggedIn) {
            loggedInValue = 1;
         } else {
            loggedInValue = 0;
         }

         reply.writeInt(loggedInValue);
         handled = true;
         break;
      case 15:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         String proxyLoginUser = data.readString();
         String proxyLoginPassword = data.readString();
         String proxyLoginDomain = data.readString();
         String proxyLoginDisplayName = data.readString();
         // The proxy string is the fifth and last field, after the same four fields that code 14
         // reads.
         String proxy = data.readString();
         boolean proxyLoggedIn = this.loginWithProxy(proxyLoginUser, proxyLoginPassword, proxyLoginDomain, proxyLoginDisplayName, proxy);
         reply.writeNoException();
         int proxyLoggedInValue;
         if(proxyLoggedIn) {
            proxyLoggedInValue = 1;
         } else {
            proxyLoggedInValue = 0;
         }

         reply.writeInt(proxyLoggedInValue);
         handled = true;
         break;
      case 16:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         // Reads call id, text and type in that order; nothing beyond the exception header is
         // returned.
         int messageCallId = data.readInt();
         String message = data.readString();
         int messageType = data.readInt();
         this.sendMessage(messageCallId, message, messageType);
         reply.writeNoException();
         handled = true;
         break;
      case 17:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         int holdId = data.readInt();
         if(data.readInt() != 0) {
            holdOn = true;
         }

         // The id is read first and the flag second, so a missing flag int would be read as 0 and
         // turn hold off.
         this.setHold(holdId, holdOn);
         reply.writeNoException();
         handled = true;
         break;
      case 18:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         int muteId = data.readInt();
         if(data.readInt() != 0) {
            muted = true;
         }

         this.setMuted(muteId, muted);
         reply.writeNoException();
         handled = true;
         break;
      case 19:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         this.holdCall(data.readInt());
         reply.writeNoException();
         handled = true;
         break;
      case 20:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         this.resumeCall(data.readInt());
         reply.writeNoException();
         handled = true;
         break;
      case 21:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         // Java evaluates arguments left to right, so the int is read before the string; the same
         // rule fixes the order of both ints in code 22, the string then two ints in code 30, and
         // the int then string in code 31.
         this.setRingtone(data.readInt(), data.readString());
         reply.writeNoException();
         handled = true;
         break;
      case 22:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         this.setVolume(data.readInt(), data.readInt());
         reply.writeNoException();
         handled = true;
         break;
      case 23:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         float level = this.getLevel(data.readInt());
         reply.writeNoException();
         // The level travels as a float, so the reader must use readFloat after the header.
         reply.writeFloat(level);
         handled = true;
         break;
      case 24:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         int speakerId = data.readInt();
         if(data.readInt() != 0) {
            speakerOn = true;
         }

         // Same id-then-flag layout as codes 17 and 18.
         this.setSpeaker(speakerId, speakerOn);
         reply.writeNoException();
         handled = true;
         break;
      case 25:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         boolean registered = this.isRegistered(data.readInt());
         reply.writeNoException();
         // The proxy sees 1 for registered and 0 otherwise.
         int registeredValue;
         if(registered) {
            registeredValue = 1;
         } else {
            registeredValue = 0;
         }

         reply.writeInt(registeredValue);
         handled = true;
         break;
      case 26:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         boolean autoAnswer;
         if(data.readInt() != 0) {
            autoAnswer = true;
         } else {
            autoAnswer = false;
         }

         this.setAutoAnswer(autoAnswer);
         reply.writeNoException();
         handled = true;
         break;
      case 27:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         // Code 27 carries only the flag with no id before it, unlike codes 17, 18 and 24, and
         // code 26 likewise takes a lone flag.
         if(data.readInt() != 0) {
            doNotDisturb = true;
         }

         this.setDoNotDisturb(doNotDisturb);
         reply.writeNoException();
         handled = true;
         break;
      case 28:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         this.setCodec(data.readInt());
         reply.writeNoException();
         handled = true;
         break;
      case 29:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         this.setServer(data.readString());
         reply.writeNoException();
         handled = true;
         break;
      case 30:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         // Reads one string followed by two ints; reordering them on the sending side would still
         // parse but mix up the two int values.
         this.configureServer(data.readString(), data.readInt(), data.readInt());
         reply.writeNoException();
         handled = true;
         break;
      case 31:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         // The id is read before the string, and the int returned by sendDtmf is written after the
         // header.
         int dtmfResult = this.sendDtmf(data.readInt(), data.readString());
         reply.writeNoException();
         reply.writeInt(dtmfResult);
         handled = true;
         break;
      case 32:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         String createName = data.readString();
         boolean createEnabled;
         if(data.readInt() != 0) {
            createEnabled = true;
         } else {
            createEnabled = false;
         }

         // Codes 32 and 33 share one layout, a name string followed by a flag, and each returns an
         // int result.
         int createResult = this.createAccount(createName, createEnabled);
         reply.writeNoException();
         reply.writeInt(createResult);
         handled = true;
         break;
      case 33:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         String updateName = data.readString();
         boolean updateEnabled;
         if(data.readInt() != 0) {
            updateEnabled = true;
         } else {
            updateEnabled = false;
         }

         int updateResult = this.updateAccount(updateName, updateEnabled);
         reply.writeNoException();
         reply.writeInt(updateResult);
         handled = true;
         break;
      case 34:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         // Codes 34 and 35 take only a name string and return an int.
         int deleteResult = this.deleteAccount(data.readString());
         reply.writeNoException();
         reply.writeInt(deleteResult);
         handled = true;
         break;
      case 35:
         data.enforceInterface("com.ixdator.kon.service.ISipService");
         int checkResult = this.checkAccount(data.readString());
         reply.writeNoException();
         reply.writeInt(checkResult);
         handled = true;
         break;
      // This transaction carries no interface token and no exception
      // header, because the caller is asking which descriptor this binder implements.
      case INTERFACE_TRANSACTION:
         // interface descriptor query
         reply.writeString("com.ixdator.kon.service.ISipService");
         handled = true;
         break;
      default:
         // Any code not listed here goes to Binder's own handler, whose return value becomes the
         // result of this method, so an unrecognised code is reported as not handled there.
         handled = super.onTransact(code, data, reply, flags);
      }

      // Returning true tells the Binder framework that the reply parcel holds a valid answer for
      // the caller.
      return handled;
   }
}
