/*
 * Runs a Halloween-skinned nightstand clock that keeps the screen on and shows an analog clock, a
 * Roman-numeral date with the month name, a weekday image and an ad banner. onCreate finds the
 * views, loads the font and sizes the date text to the screen width. onResume reads the
 * preferences, may switch to another skin's activity, and starts a Timer. The timer posts
 * updateTime to the UI thread, and onPause cancels it.
 */
package com.brasatra.nightstandclockseasonslitehalloween.skins;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.airpush.android.Airpush;
import com.brasatra.nightstandclockseasonslitehalloween.Preferences;
import com.brasatra.nightstandclockseasonslitehalloween.R;
import com.brasatra.nightstandclockseasonslitehalloween.utils.RomanNumeral;
import com.brasatra.nightstandclockseasonslitehalloween.views.AnalogClock;
import com.flurry.android.FlurryAgent;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class NightStandClockSeasonsHelloween extends Activity implements
		View.OnClickListener {

	/**
	 * Timer period in milliseconds, so the display trails real time by at most about a quarter
	 * second.
	 */
	private static final int DELAY = 250;
	private TextView date;
	private Timer timer;
	private ImageView day;

	private String MONDAY;
	private String TUESDAY;
	private String WEDNESDAY;
	private String THURSDAY;
	private String FRIDAY;
	private String SATURDAY;
	private String SUNDAY;
	private String ALL_DAYS;
	/**
	 * The formatter is static, but it is only used in updateTime, which runs on the UI thread.
	 * Locale.US keeps the month in English, e.g. " October", with a leading space that separates
	 * it from the numeral.
	 */
	private static final SimpleDateFormat manthFormater = new SimpleDateFormat(
			" MMMM", Locale.US);
	private View dateLayout;

	private SharedPreferences preferences;

	private boolean isSecondsShow;
	private boolean is24HourFormate;
	private boolean isDateShow;

	private View animation;
	private View info;
	private AnalogClock analogClock;
	private FrameLayout mainLayout;
	private int scaleX;
	private int scaleY;
	private int orientation;
	private int width;
	private int heght;
	private boolean landOrientation;

	private String skinName;

	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.info) {
			Intent intent = new Intent(this, Preferences.class);
			startActivity(intent);
		}

	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.view_clock_helloween);

		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest request = new AdRequest();
		adView.loadAd(request);

		if (Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.CUPCAKE) {
			new Airpush(getApplicationContext(), getString(R.string.airpush_app_id),
					getString(R.string.airpush_api_key));
		}

		mainLayout = (FrameLayout) findViewById(R.id.main);
		DisplayMetrics dm = new DisplayMetrics();

		Display display = getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);
		orientation = display.getOrientation();

		width = dm.widthPixels;

		heght = dm.heightPixels;

		landOrientation = findViewById(R.id.land) != null;
		int paddingHorizontal = (dm.widthPixels - width) / 2;
		int paddingWertical = (dm.heightPixels - heght) / 2;
		mainLayout.setPadding(paddingHorizontal, paddingWertical,
				paddingHorizontal, paddingWertical);

		MONDAY = " " + getString(R.string.d1) + " ";
		TUESDAY = getString(R.string.d2) + " ";
		WEDNESDAY = getString(R.string.d3) + " ";
		THURSDAY = getString(R.string.d4) + " ";
		FRIDAY = getString(R.string.d5) + " ";
		SATURDAY = getString(R.string.d6) + " ";
		SUNDAY = getString(R.string.d7) + " ";

		// ALL_DAYS is used only as the measuring string in getTextSize, so it must be built before
		// that call.
		ALL_DAYS = MONDAY + TUESDAY + WEDNESDAY + THURSDAY + FRIDAY + SATURDAY
				+ SUNDAY;

		date = (TextView) findViewById(R.id.date);
		dateLayout = findViewById(R.id.dateLayout);
		day = (ImageView) findViewById(R.id.day);

		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"zombie_holocaust.ttf");

		// The typeface must be set before getTextSize, because the text is measured with the date
		// view's own paint.
		date.setTypeface(typeface);

		int textSize = getTextSize();
		date.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

		info = findViewById(R.id.info);
		info.setOnClickListener(this);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		animation = findViewById(R.id.animation);
		analogClock = (AnalogClock) findViewById(R.id.analogClock1);

		Animation fadeAnimation = AnimationUtils.loadAnimation(this,
				R.anim.animations_alpha);
		animation.startAnimation(fadeAnimation);
	}

	@Override
	public void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, getString(R.string.flurry_api_key));
	}

	@Override
	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		analogClock.clearBitmaps();
	}

	@Override
	protected void onPause() {
		// Cancelling stops updates while paused. onResume always builds a new Timer, since a
		// cancelled Timer cannot schedule again.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}

		super.onPause();
	}

	@Override
	protected void onResume() {
		// Dropping any leftover timer keeps at most one timer from this activity updating the
		// views.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		isSecondsShow = preferences.getBoolean("seconds_show", true);
		is24HourFormate = preferences.getBoolean("24formate", true);
		isDateShow = preferences.getBoolean("date_show", true);
		// The default skin is this class's simple name, so no switch happens until another skin is
		// stored.
		skinName = preferences.getString("skin", getClass().getSimpleName());

		if (!skinName.equals(getClass().getSimpleName())) {
			try {
				// The skin's activity class is looked up by name in this class's own package. If
				// it is found, it is started and this activity finishes; otherwise a toast reports
				// it and this skin stays.
				Intent intent = new Intent(NightStandClockSeasonsHelloween.this,
						Class.forName(getClass().getPackage().getName() + "."
								+ skinName));
				startActivity(intent);
				finish();
			} catch (ClassNotFoundException e) {
				Toast.makeText(this, R.string.skin_not_instaled,
						Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		}

		analogClock.setSecondsVisible(isSecondsShow);

		dateLayout.setVisibility(isDateShow ? View.VISIBLE : View.GONE);

		timer = new Timer();
		// The first run is immediate and later runs are spaced DELAY ms apart (fixed-delay
		// scheduling).
		timer.schedule(new TimerTaskPicker(), new Date(), DELAY);

		super.onResume();
	}

	/**
	 * Tries pixel sizes 0 to 999 upward and returns one less than the first size at which ALL_DAYS
	 * measures at least the screen width. For example, if 41 is the first size to reach it, 40 is
	 * returned. If no size reaches it, -1 is returned. The date view is left at the last size
	 * tried, which onCreate then overwrites.
	 */
	private int getTextSize() {

		int width = this.width;
		Rect rect = new Rect();
		int txtSize = 0;
		for (int i = 0; i < 1000; i++) {
			date.setTextSize(TypedValue.COMPLEX_UNIT_PX, i);
			date.getPaint().getTextBounds(ALL_DAYS, 0, ALL_DAYS.length(), rect);
			if (rect.width() >= width) {
				txtSize = i;
				break;
			}
		}

		return txtSize - 1;

	}

	/**
	 * run executes on the Timer's background thread, so the view update is posted to the UI
	 * thread.
	 */
	private class TimerTaskPicker extends TimerTask {

		@Override
		public void run() {
			runOnUiThread(new Runnable() {
				public void run() {
					updateTime(new Date());
				}
			});

		}
	}

	private void updateTime(Date date) {

		// The date text is the RomanNumeral's string form of the day of the month, followed by the
		// month name. For example, the 31st of October gives the numeral then " October".
		this.date.setText(new RomanNumeral(date.getDate())
				+ manthFormater.format(date));

		// getDay counts 0 for Sunday through 6 for Saturday, so day1 shows on Mondays and 0 maps
		// to day7.
		int day = date.getDay();
		switch (day) {
		case 0:
			this.day.setImageResource(R.drawable.day7);
			break;

		case 1:
			this.day.setImageResource(R.drawable.day1);
			break;

		case 2:
			this.day.setImageResource(R.drawable.day2);
			break;
		case 3:
			this.day.setImageResource(R.drawable.day3);
			break;
		case 4:
			this.day.setImageResource(R.drawable.day4);
			break;
		case 5:
			this.day.setImageResource(R.drawable.day5);
			break;
		case 6:
			this.day.setImageResource(R.drawable.day6);
			break;

		default:
			break;
		}

		// The clock is told the time changed and then invalidated, so it redraws on the UI thread.
		analogClock.onTimeChanged();
		analogClock.invalidate();
	}

}
