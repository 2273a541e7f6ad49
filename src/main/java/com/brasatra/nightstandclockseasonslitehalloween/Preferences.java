/*
 * Shows the settings screen inflated from R.xml.preferences; its entries keep their values in the
 * default shared preferences, under keys such as seconds_show and skin.
 */
package com.brasatra.nightstandclockseasonslitehalloween;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen. The skins read its values back on resume.
 */
public class Preferences extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
