/*
 * Covers the settings flow and switching between skins. Clicking the info view on a skin must
 * start Preferences, whose screen holds the seconds, 24-hour, date and skin keys and an about
 * entry that opens AboutActivity. A skin name stored under the skin key is acted on when a skin
 * resumes. A known name starts that skin and finishes the current one. An unknown name shows the
 * not-installed toast and the current skin stays.
 */
package com.brasatra.nightstandclockseasonslitehalloween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.brasatra.nightstandclockseasonslitehalloween.skins.NightStandClockSeasonsHelloween;
import com.brasatra.nightstandclockseasonslitehalloween.skins.NightStandClockSeasonsZombi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

	/**
	 * commit writes synchronously, so the value is in place before the skin is built.
	 */
	private static void setSkin(String skin) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("skin", skin).commit();
	}

	@Test
	public void infoOpensSettingsWithAboutEntry() {
		ActivityController<NightStandClockSeasonsZombi> skin =
				Robolectric.buildActivity(NightStandClockSeasonsZombi.class).setup();
		skin.get().findViewById(R.id.info).performClick();
		Intent started = shadowOf(skin.get()).getNextStartedActivity();
		assertEquals(Preferences.class.getName(), started.getComponent().getClassName());
		// Building Preferences from the captured intent checks that the screen actually starts
		// from the intent the skin sent.
		Preferences preferences = Robolectric.buildActivity(Preferences.class, started).setup().get();
		// findPreference returns null for a key the XML does not declare, and the key is passed as
		// the assertion message to name the one that is missing.
		for (String key : new String[] { "seconds_show", "24formate", "date_show", "skin" }) {
			assertNotNull(key, preferences.findPreference(key));
		}
		assertEquals(AboutActivity.class.getName(),
				preferences.findPreference("about").getIntent().getComponent().getClassName());
		skin.pause().stop().destroy();
	}

	@Test
	public void resumeSwitchesToTheChosenSkin() {
		setSkin("NightStandClockSeasonsZombi");
		// Helloween is built while the preference names Zombi, so its resume during setup must
		// hand over to the Zombi activity.
		Activity helloween = Robolectric.buildActivity(NightStandClockSeasonsHelloween.class).setup().pause().get();
		assertEquals(NightStandClockSeasonsZombi.class.getName(),
				shadowOf(helloween).getNextStartedActivity().getComponent().getClassName());
		// Shows that the old skin closed itself rather than staying open under the new one.
		assertTrue(helloween.isFinishing());
	}

	@Test
	public void unknownSkinShowsToastAndStays() {
		setSkin("NoSuchSkin");
		// An unknown name must start nothing; the skin stays and only shows a toast.
		Activity zombi = Robolectric.buildActivity(NightStandClockSeasonsZombi.class).setup().pause().get();
		assertEquals(zombi.getString(R.string.skin_not_instaled), ShadowToast.getTextOfLatestToast());
		assertFalse(zombi.isFinishing());
	}
}
