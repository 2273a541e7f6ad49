/*
 * Stand-in for the Flurry analytics agent in the form the app calls, which no registry serves.
 * It only logs the sessions; nothing is sent.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {

	public static void onStartSession(Context context, String apiKey) {
		Log.i("FlurryAgent", "start session apiKey=" + apiKey);
	}

	public static void onEndSession(Context context) {
		Log.i("FlurryAgent", "end session");
	}
}
