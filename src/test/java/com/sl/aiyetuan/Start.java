package com.sl.aiyetuan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The program's start (not a test): the manifest's launcher activity under Robolectric, the app's host here, with the
 * replacement backend running. Prints the texts on screen; with -Duser= and -Dpwd= it also logs in and prints the home
 * screen. Run: mvn -q test -Dtest=Start [-Duser=lihua -Dpwd=111111]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		StubServer.start();
		try {
			Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
			Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
					.asSubclass(Activity.class), launch).setup().get();
			print(screen);
			if (System.getProperty("user") != null) {
				((TextView) screen.findViewById(R.id.etUser)).setText(System.getProperty("user"));
				((TextView) screen.findViewById(R.id.etPwd)).setText(System.getProperty("pwd", ""));
				screen.findViewById(R.id.btnLogin).performClick();
				for (int i = 0; i < 500 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
					shadowOf(Looper.getMainLooper()).idle();
					Thread.sleep(20);
				}
				Intent next = shadowOf(screen).getNextStartedActivity();
				if (next == null) {
					print(screen);
				} else {
					print(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
							.asSubclass(Activity.class), next).setup().get());
				}
			}
		} finally {
			StubServer.stop();
		}
	}

	private static void print(Activity a) {
		System.out.println("== " + a.getClass().getSimpleName());
		print(a.getWindow().getDecorView());
	}

	private static void print(View v) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println(((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i));
			}
		}
	}
}
