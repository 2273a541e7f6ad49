/*
 * Tests the Halloween skin. With seconds and date switched on, it must show the day of the month
 * as a Roman numeral followed by the month name, the picture for the weekday, and three hand
 * colours. With both switched off, the date area must be gone and the seconds-hand colour absent.
 * Hands are checked by rendering the clock view into a bitmap and searching it for each colour.
 * RomanNumeral is also tested directly.
 */
package com.brasatra.nightstandclockseasonslitehalloween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasatra.nightstandclockseasonslitehalloween.skins.NightStandClockSeasonsHelloween;
import com.brasatra.nightstandclockseasonslitehalloween.utils.RomanNumeral;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class HelloweenTest {

	/**
	 * Indexed by Calendar.DAY_OF_WEEK minus 1, so Sunday (1) maps to day7 and Monday (2) maps to
	 * day1.
	 */
	private static final int[] DAYS = { R.drawable.day7, R.drawable.day1, R.drawable.day2,
			R.drawable.day3, R.drawable.day4, R.drawable.day5, R.drawable.day6 };

	private ActivityController<NightStandClockSeasonsHelloween> start(boolean show) throws Exception {
		// The preferences are written before the activity is built, so the skin finds them when
		// setup starts it. commit makes the write synchronous.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("seconds_show", show).putBoolean("date_show", show).commit();
		ActivityController<NightStandClockSeasonsHelloween> clock =
				Robolectric.buildActivity(NightStandClockSeasonsHelloween.class).setup();
		Thread.sleep(300);
		// Idling runs whatever the skin posted to the main looper during setup, before any view is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		return clock;
	}

	private static boolean hasColor(Bitmap bitmap, int color) {
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				// ORing in full alpha makes the match ignore the pixel's alpha and compare only
				// red, green and blue.
				if ((bitmap.getPixel(x, y) | 0xFF000000) == color) {
					return true;
				}
			}
		}
		return false;
	}

	private static Bitmap drawClock(NightStandClockSeasonsHelloween activity) {
		View clock = activity.findViewById(R.id.analogClock1);
		// The bitmap takes the view's laid-out size, which follows from the fixed screen
		// qualifiers on the class. A zero width or height would make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(clock.getWidth(), clock.getHeight(), Bitmap.Config.ARGB_8888);
		clock.draw(new Canvas(bitmap));
		return bitmap;
	}

	@Test
	public void showsTodaysDateWeekdayAndHands() throws Exception {
		ActivityController<NightStandClockSeasonsHelloween> controller = start(true);
		NightStandClockSeasonsHelloween activity = controller.get();
		Calendar now = Calendar.getInstance();
		// Example: day 24 gives XXIV, then a space, then the month's full name in US English.
		assertEquals(new RomanNumeral(now.get(Calendar.DAY_OF_MONTH)) + " "
				+ new SimpleDateFormat("MMMM", Locale.US).format(now.getTime()),
				((TextView) activity.findViewById(R.id.date)).getText().toString());
		ImageView day = activity.findViewById(R.id.day);
		assertEquals(DAYS[now.get(Calendar.DAY_OF_WEEK) - 1],
				shadowOf(day.getDrawable()).getCreatedFromResId());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.dateLayout).getVisibility());
		Bitmap bitmap = drawClock(activity);
		assertTrue(hasColor(bitmap, 0xFFFF8C00));
		assertTrue(hasColor(bitmap, 0xFF00E676));
		assertTrue(hasColor(bitmap, 0xFFFF1744));
		controller.pause().stop().destroy();
	}

	@Test
	public void hidesSecondsHandAndDateWhenSetOff() throws Exception {
		ActivityController<NightStandClockSeasonsHelloween> controller = start(false);
		NightStandClockSeasonsHelloween activity = controller.get();
		assertEquals(View.GONE, activity.findViewById(R.id.dateLayout).getVisibility());
		Bitmap bitmap = drawClock(activity);
		assertTrue(hasColor(bitmap, 0xFF00E676));
		// FF1744 is the colour that has to vanish when seconds_show is false, so this is the
		// seconds hand.
		assertFalse(hasColor(bitmap, 0xFFFF1744));
		controller.pause().stop().destroy();
	}

	@Test
	public void romanNumeralsUseSubtractiveForms() {
		// Covers the subtractive cases 4 and 9 in both the ones place and alongside tens, plus 31,
		// the largest day.
		int[] days = { 1, 3, 4, 5, 9, 14, 19, 24, 29, 31 };
		String[] roman = { "I", "III", "IV", "V", "IX", "XIV", "XIX", "XXIV", "XXIX", "XXXI" };
		for (int i = 0; i < days.length; i++) {
			assertEquals(roman[i], new RomanNumeral(days[i]).toString());
		}
	}
}
