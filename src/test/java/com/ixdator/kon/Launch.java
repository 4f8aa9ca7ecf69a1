/*
 * Test-side launcher that installs a SipService binder for bindService, starts the manifest's
 * launcher activity and prints the text and hint of every TextView on its screen. The launch
 * helper is shared with DialerTabsActivityTest.
 */
package com.ixdator.kon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdator.kon.service.SipService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start (mvn -B test -Dtest=Launch, left out of the tests): prints what its launcher screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	/** Hands in the SipService binder as Android would, then opens the manifest's launcher activity. */
	static Activity launch(IBinder sipService) throws Exception {
		Application application = RuntimeEnvironment.getApplication();
		// Robolectric returns this binder to any bindService for SipService, so onServiceConnected
		// receives it.
		shadowOf(application).setComponentNameAndServiceForBindService(new ComponentName(application, SipService.class), sipService);
		Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
		// The activity class comes from the manifest's launcher intent rather than a fixed name.
		Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs create, start and resume, so the view hierarchy exists on return.
		return Robolectric.buildActivity(main, launch).setup().get();
	}

	@Test
	public void start() throws Exception {
		print(launch(Robolectric.setupService(SipService.class).onBind(null)).getWindow().getDecorView());
	}

	private static void print(View view) {
		// Depth-first walk: a TextView prints its text and hint, and a ViewGroup recurses into
		// each child in order.
		if(view instanceof TextView text)
			System.out.println(text.getClass().getSimpleName() + ": " + text.getText() + " " + text.getHint());
		if(view instanceof ViewGroup group)
			for(int i = 0; i < group.getChildCount(); i++)
				print(group.getChildAt(i));
	}
}
