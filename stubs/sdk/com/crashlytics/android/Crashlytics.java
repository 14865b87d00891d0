// Stand-in for the Crashlytics crash reporter's com.crashlytics.android.Crashlytics (the real SDK
// is not served by any registry). Crash reporting has no service here, so start does nothing.
package com.crashlytics.android;

import android.content.Context;

public class Crashlytics {
	public static void start(Context context) {}
}
