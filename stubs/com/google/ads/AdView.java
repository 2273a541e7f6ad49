/*
 * Stand-in for the old AdMob banner view, which no registry serves: an empty View that a layout
 * can hold. Loading an ad only logs the request; no ad is fetched or shown.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	/**
	 * AdMob's AdView also reads the ad size and ad unit id from these layout attributes; this stub
	 * passes them only to View.
	 */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		Log.i("AdView", "loadAd");
	}
}
