/*
 * Tests the Zombi skin's digital clock in portrait and in landscape. Each test writes the 24-hour
 * and seconds preferences, builds the skin and idles the main looper. It then joins the digit
 * views into one string and compares that string with the current time, allowing some lag. It also
 * checks the date line, the AM/PM and seconds views under each setting, and the middle view's
 * height in the landscape layout.
 */
package com.brasatra.nightstandclockseasonslitehalloween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.brasatra.nightstandclockseasonslitehalloween.skins.NightStandClockSeasonsZombi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class ZombiTest {

	/**
	 * Kept in a field so each test can tear down the activity that start built.
	 */
	private ActivityController<NightStandClockSeasonsZombi> controller;

	private Activity start(boolean is24, boolean seconds) throws Exception {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("24formate", is24).putBoolean("seconds_show", seconds).commit();
		controller = Robolectric.buildActivity(NightStandClockSeasonsZombi.class).setup();
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		return controller.get();
	}

	/**
	 * Joins the view texts in the order the ids are given. Each id must name a TextView in the
	 * current layout.
	 */
	private static String text(Activity activity, int... ids) {
		StringBuilder text = new StringBuilder();
		for (int id : ids) {
			text.append(((TextView) activity.findViewById(id)).getText());
		}
		return text.toString();
	}

	/** The shown time, read with the pattern, lies at most slack ms before now. */
	private static void assertShowsNow(String shown, String pattern, long slack) throws Exception {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		// Formatting now and parsing it back with the same pattern drops the date and any finer
		// fields, so both times become offsets within one day.
		long now = format.parse(format.format(new Date())).getTime();
		// Adding a day before the modulo keeps the lag in 0 to 86399999 when midnight falls
		// between the two readings. Example: shown 23:59:59 and now 00:00:01 give -86398000;
		// adding 86400000 leaves 2000.
		long lag = (now - format.parse(shown).getTime() + 86400000L) % 86400000L;
		assertTrue(shown, lag <= slack);
	}

	@Test
	public void shows24HourTimeAndDate() throws Exception {
		Activity activity = start(true, true);
		assertShowsNow(text(activity, R.id.h1, R.id.h2, R.id.hm, R.id.m1, R.id.m2, R.id.ms, R.id.s1, R.id.s2),
				"HH:mm:ss", 2000);
		// In 24-hour mode am_pm may be GONE or INVISIBLE; only VISIBLE fails the test.
		assertTrue(activity.findViewById(R.id.am_pm).getVisibility() != View.VISIBLE);
		// Expects the short weekday, the day without padding and the full month, with names in US
		// English.
		assertEquals(new SimpleDateFormat("E, d MMMM", Locale.US).format(new Date()), text(activity, R.id.date));
		// The land view exists only in the landscape layout, so its absence shows that the
		// portrait layout was chosen.
		assertNull(activity.findViewById(R.id.land));
		controller.pause().stop().destroy();
	}

	@Test
	public void shows12HourTimeWithAmPmAndNoSeconds() throws Exception {
		Activity activity = start(false, false);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.am_pm).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.secondsLayout).getVisibility());
		// With seconds hidden, the string is padded with :00, so the shown time can trail now by
		// up to a minute; that is why the slack is 60000 ms.
		assertShowsNow(text(activity, R.id.h1, R.id.h2, R.id.hm, R.id.m1, R.id.m2) + ":00 "
				+ text(activity, R.id.am_pm), "hh:mm:00 a", 60000);
		controller.pause().stop().destroy();
	}

	/**
	 * The method's qualifiers replace the class's portrait ones, so only this test runs on a
	 * landscape screen.
	 */
	@Test
	@Config(qualifiers = "w800dp-h480dp-land-mdpi")
	public void usesLandscapeLayoutAndSizing() throws Exception {
		Activity activity = start(true, true);
		assertNotNull(activity.findViewById(R.id.land));
		// The expression equals 140. At mdpi one dp is one pixel, so this screen is 480 pixels
		// high.
		assertEquals(480 * 140 / 480, activity.findViewById(R.id.middle).getLayoutParams().height);
		controller.pause().stop().destroy();
	}
}
