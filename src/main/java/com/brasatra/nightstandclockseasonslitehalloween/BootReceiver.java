/*
 * On any broadcast it receives, starts Airpush with the app id and API key from string resources,
 * but only on API levels above Cupcake (3).
 */
package com.brasatra.nightstandclockseasonslitehalloween;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.airpush.android.Airpush;

public class BootReceiver extends BroadcastReceiver {

	@Override
   public void onReceive(Context context, Intent intent) {
		if (Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.CUPCAKE) {
			new Airpush(context, context.getString(R.string.airpush_app_id),
					context.getString(R.string.airpush_api_key));
		}
   }

}
