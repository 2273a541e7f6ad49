/*
 * Stand-in for the Airpush ad client, which no registry serves. Starting it only logs what it was
 * asked; no ad service is reached.
 */
package com.airpush.android;

import android.content.Context;
import android.util.Log;

public class Airpush {

	public Airpush(Context context, String appId, String apiKey) {
		Log.i("Airpush", "start appId=" + appId + " apiKey=" + apiKey);
	}
}
