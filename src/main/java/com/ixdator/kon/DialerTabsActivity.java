/*
 * Launcher screen that binds SipService on creation and dials the typed number through it. The
 * service arrives asynchronously in onServiceConnected and is cleared on disconnect, so call()
 * must cope with it being null. A click trims the text and flags an empty field; otherwise it
 * dials and shows a placed or refused toast.
 */
package com.ixdator.kon;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.widget.EditText;
import android.widget.Toast;

import com.ixdator.kon.service.ISipService;
import com.ixdator.kon.service.SipService;
import com.ixdator.kon.service.SipServiceStub;

/** The launcher: dials the typed number through the bound SipService. */
public class DialerTabsActivity extends Activity implements ServiceConnection {

	private ISipService sipService;
	private EditText numberField;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialer);
		numberField = findViewById(R.id.number);
		findViewById(R.id.call_btn).setOnClickListener(view -> call());
		// Binding is asynchronous: until onServiceConnected runs, sipService stays null and a
		// click reports a refused call.
		bindService(new Intent(this, SipService.class), this, BIND_AUTO_CREATE);
	}

	private void call() {
		String number = numberField.getText().toString().trim();
		if(number.isEmpty()) {
			numberField.setError(getString(R.string.enter_number));
			return;
		}
		// -1 means refused; it stays so when no service is bound, the remote call throws, or dial
		// itself returns -1.
		int callId = -1;
		try {
			if(sipService != null)
				callId = sipService.dial(number, false, false);
		} catch(RemoteException e) {
			// The service is gone: the call is refused.
		}
		Toast.makeText(this, callId >= 0 ? R.string.call_placed : R.string.call_refused, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		sipService = SipServiceStub.asInterface(binder);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		sipService = null;
	}

	@Override
	protected void onDestroy() {
		// Pairs with the bindService in onCreate.
		unbindService(this);
		super.onDestroy();
	}
}
