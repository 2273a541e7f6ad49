/*
 * A full-screen night clock activity. It shows hours, minutes, optional seconds, an AM/PM marker
 * and an optional date in a custom font with per-cell color gradients, over an animated fog view.
 * onCreate finds the views, measures the display and starts the fog animation. Each onResume
 * rereads the display preferences and may hand off to another skin activity. It then sizes every
 * cell through setFonts and setTextSise and starts a timer whose ticks post updateTime to the UI
 * thread. onPause cancels that timer, so no updates run while the activity is paused.
 */
package com.brasatra.nightstandclockseasonslitehalloween.skins;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airpush.android.Airpush;
import com.brasatra.nightstandclockseasonslitehalloween.Preferences;
import com.brasatra.nightstandclockseasonslitehalloween.R;
import com.brasatra.nightstandclockseasonslitehalloween.views.GradientTextView;
import com.flurry.android.FlurryAgent;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class NightStandClockSeasonsZombi extends Activity implements View.OnClickListener
{

    /**
     * Each pattern here yields a two-character field, so updateTime can read characters 0 and 1.
     * These formatters are used only inside updateTime, which runs on the UI thread.
     */
    private static final SimpleDateFormat secondsFormater = new SimpleDateFormat("ss");

    private static final SimpleDateFormat minutesFormater = new SimpleDateFormat("mm");

    private static final SimpleDateFormat houerFormater24 = new SimpleDateFormat("HH");

    private static final SimpleDateFormat houerFormater12 = new SimpleDateFormat("hh");

    private static final SimpleDateFormat amPmFormater = new SimpleDateFormat("a");
    
    /**
     * Fixed to the US locale so day and month names stay English whatever the device language; the
     * other formatters follow the default locale.
     */
    private static final SimpleDateFormat dateFormater = new SimpleDateFormat("E, d MMMM", Locale.US);
    
    /**
     * Width of a colon cell as a fraction of its text size; for example, 89 px text gives a 22 px
     * wide cell.
     */
    private static final double DOT_WIDTH = 0.25;
    
    /**
     * Seconds digits are drawn at this fraction of the main text size, and its cube, 0.343, sets
     * the AM/PM marker height.
     */
    private static final double SMAL_TEXT_HEIGHT = 0.7;
    
    private static final double NUM_WIDTH = 0.69;

    /**
     * Timer period in milliseconds; four ticks a second keep the shown seconds at most a quarter
     * second behind.
     */
    private static final int DELAY = 250;

    private TextView date;

    private GradientTextView h1;

    private GradientTextView h2;

    private GradientTextView hm;

    private GradientTextView m1;

    private GradientTextView m2;

    private GradientTextView ms;

    private GradientTextView s1;

    private GradientTextView s2;

    private GradientTextView amPm;

    private View secondsLayout;

    private View middle;

    private View info;

    private SharedPreferences preferences;

    private boolean isSecondsShow;

    private boolean is24HourFormate;

    private boolean isDateShow;

    private Timer timer;

    private FrameLayout mainLayout;

    /**
     * Screen size in pixels, captured once in onCreate; setFonts derives every cell size from it.
     */
    private int width;

    private int heght;

    private View fog;

    private Typeface typeface;

    private boolean landOrientation;

    private int orientation;
    
    private String skinName;
    
    /**
     * Either the 24-hour or the 12-hour formatter, chosen in onResume from the preference.
     */
    private SimpleDateFormat houersFormater;


    @Override
    public void onClick(View v)
    {
        // Only the info view registers this listener. New settings apply when onResume runs on
        // return from the preferences screen.
        if (v.getId() == R.id.info)
        {
            startActivity(new Intent(this, Preferences.class));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Keeps the display lit while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.view_clock_zombi);
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest request = new AdRequest();
        adView.loadAd(request);
        
        // SDK is the API level as a string; the call is skipped on Cupcake, level 3, and earlier.
        if (Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.CUPCAKE)
        {
            new Airpush(getApplicationContext(), getString(R.string.airpush_app_id), getString(R.string.airpush_api_key));
        }
        mainLayout = (FrameLayout) findViewById(R.id.main);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);

        orientation = display.getOrientation();

        width = dm.widthPixels;
        heght = dm.heightPixels;

        
        // Only the landscape layout variant contains a view with id land, so its presence tells
        // which layout was inflated.
        landOrientation = findViewById(R.id.land) != null;

        int paddingHorizontal = (dm.widthPixels - width) / 2;

        int paddingWertical = (dm.heightPixels - heght) / 2;

        mainLayout.setPadding(paddingHorizontal, paddingWertical, paddingHorizontal, paddingWertical);

        date = (TextView) findViewById(R.id.date);
        h1 = (GradientTextView) findViewById(R.id.h1);
        h2 = (GradientTextView) findViewById(R.id.h2);
        hm = (GradientTextView) findViewById(R.id.hm);
        m1 = (GradientTextView) findViewById(R.id.m1);
        m2 = (GradientTextView) findViewById(R.id.m2);
        ms = (GradientTextView) findViewById(R.id.ms);
        s1 = (GradientTextView) findViewById(R.id.s1);
        s2 = (GradientTextView) findViewById(R.id.s2);
        amPm = (GradientTextView) findViewById(R.id.am_pm);
        secondsLayout = findViewById(R.id.secondsLayout);
        middle = findViewById(R.id.middle);
        info = findViewById(R.id.info);
        info.setOnClickListener(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        fog = findViewById(R.id.fog);
        // Loaded once and reused by setFonts for every cell.
        typeface = Typeface.createFromAsset(getAssets(), "plasma_drip.ttf");
        
        Animation fogAnimation =          AnimationUtils.loadAnimation(this, R.anim.animations);
        fog.startAnimation(fogAnimation);
        // The preferences have not been read yet, so the seconds and 24-hour flags are still false
        // here. onResume calls setFonts again with the real values.
        setFonts();
    }


    @Override
    public void onStart()
    {
        super.onStart();
        // Opens the analytics session that onStop closes.
        FlurryAgent.onStartSession(this, getString(R.string.flurry_api_key));
    }


    @Override
    public void onStop()
    {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }


    @Override
    protected void onPause()
    {
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }
        super.onPause();
    }


    @Override
    protected void onResume()
    {
        // Cancelling any leftover timer first keeps a single timer scheduling updates.
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }

        // Each missing preference defaults to true: show seconds, 24-hour time, show date.
        isSecondsShow = preferences.getBoolean("seconds_show", true);
        is24HourFormate = preferences.getBoolean("24formate", true);
        isDateShow = preferences.getBoolean("date_show", true);
        skinName = preferences.getString("skin", getClass().getSimpleName());
        
        // Any other skin name is looked up as a class in this package; for example, a stored value
        // SomeSkin starts package.SomeSkin and finishes this activity. If no such class exists, a
        // toast is shown and this skin keeps running.
        if(!skinName.equals(getClass().getSimpleName()))
        {
            try
            {
                startActivity(new Intent(this, Class.forName(getClass().getPackage().getName()+"."+skinName)));
                finish();
            }
            catch (ClassNotFoundException e)
            {
                Toast.makeText(NightStandClockSeasonsZombi.this, R.string.skin_not_instaled, Toast.LENGTH_SHORT).show();  
                e.printStackTrace();
            }
            
            
        }
        
        
        secondsLayout.setVisibility(isSecondsShow ? View.VISIBLE : View.GONE);

        // With 24-hour time, the marker is INVISIBLE (keeping its space) when seconds show and
        // GONE otherwise; with 12-hour time it is visible.
        amPm.setVisibility(is24HourFormate ? isSecondsShow ? View.INVISIBLE : View.GONE : View.VISIBLE);

        date.setVisibility(isDateShow ? View.VISIBLE : View.GONE);
        
        houersFormater = is24HourFormate ? houerFormater24 : houerFormater12;


        timer = new Timer();
        // The first tick runs at once, so digits appear without waiting a period.
        timer.schedule(new TimerTaskPicker(), new Date(), DELAY);
        // Sizes depend on the seconds and 24-hour flags just read, so the cells are recomputed
        // here.
        setFonts();
        super.onResume();
    }


    /**
     * Takes the main text size as the smaller of a height-bound and a width-bound size, so the row
     * fits both ways. The AM/PM and seconds sizes are derived from it. At 800x480 landscape, the
     * height bound is 144 and the width bound 130, so 130 is used.
     */
    private void setFonts()
    {
        int width = this.width;
        int height = this.heght;
        int textSizeH;
        int textSizeW;
        if (findViewById(R.id.land) != null)
        {
            // In landscape, the middle band is 140/480 of the height and sits 155/480 above the
            // bottom: at height 480, 140 px tall with a 155 px margin.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, height * 140 / 480, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            lp.setMargins(0, 0, 0, height * 155 / 480);
            middle.setLayoutParams(lp);
            textSizeH = (int) (height * 130 * (1 + SMAL_TEXT_HEIGHT * SMAL_TEXT_HEIGHT * SMAL_TEXT_HEIGHT / 3) / 480.0);
            // 4.151 is the row width in text sizes with seconds: 2.76 for hours and minutes, plus
            // 0.25 for the colon, plus (0.25 + 2 * 0.69) * 0.7 for the seconds group.
            textSizeW = (int) (1.0 * width * 540.0 / 800.0 / 4.151);
        }
        else
        {
            // In portrait, the band height uses the same formula as the height bound below, scaled
            // from an 800 px reference, with a 250/800 bottom margin.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, (int) (height * 120 * (1 + SMAL_TEXT_HEIGHT * SMAL_TEXT_HEIGHT * SMAL_TEXT_HEIGHT / 3) / 800.0), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            lp.setMargins(0, 0, 0, height * 250 / 800);
            middle.setLayoutParams(lp);
            // A digit's height plus its top margin (a third of 0.7 cubed) is 1.1143 times the text
            // size. At a height of 800, 120 * 1.1143 gives 133.
            textSizeH = (int) (height * 120 * (1 + SMAL_TEXT_HEIGHT * SMAL_TEXT_HEIGHT * SMAL_TEXT_HEIGHT / 3) / 800.0);
            // the divisor grows with the extra columns shown (seconds or AM/PM)
            textSizeW = (int) (1.0 * width * 370.0 / 480.0 / (2.76 + (isSecondsShow ? DOT_WIDTH + (DOT_WIDTH + 2 * NUM_WIDTH) * SMAL_TEXT_HEIGHT : (is24HourFormate ? 0.0 : 0.5))));
        }
        // At 480x800 portrait with seconds, the width bound is 370 / 4.151 = 89 and beats the
        // height bound of 133. With 24-hour time and no seconds, the width bound is 370 / 2.76 =
        // 134, so 133 wins.
        int textSize = Math.min(textSizeH, textSizeW);

        // For main size 89 this gives 30.5, truncated to 30 px for both the marker's cell height
        // and its text size.
        double amPMHeightRatio = textSize * SMAL_TEXT_HEIGHT * SMAL_TEXT_HEIGHT * SMAL_TEXT_HEIGHT;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int) amPMHeightRatio, 0L);
        amPm.setLayoutParams(lp);
        amPm.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) amPMHeightRatio);
        amPm.setTypeface(typeface);
        amPm.setShadowLayer(1, 1, 1, 0xFFFFFFFF);
        
        amPm.setmAngle(90);
        amPm.setGravity(Gravity.TOP | Gravity.RIGHT);
        amPm.setmStartColor(getResources().getColor(R.color.pict1_port_clock_top));
        amPm.setmEndColor(getResources().getColor(R.color.pict1_port_clock_bottom));
        
        // A third of the marker height, 10 px in that example, is the same extra third of 0.7
        // cubed that the height bounds allow above each main digit.
        int margin = (int) (amPMHeightRatio / 3);
        
          
        setTextSise(h1, textSize, NUM_WIDTH, margin);
        setTextSise(h2, textSize, NUM_WIDTH, margin);
        setTextSise(hm, textSize, DOT_WIDTH, margin);

        setTextSise(m1, textSize, NUM_WIDTH, margin);
        setTextSise(m2, textSize, NUM_WIDTH, margin);

        // Seconds cells use 0.7 of the main size and no top margin; for example, 89 gives 62 px
        // text in 42 px wide digit cells.
        setTextSise(ms, (int)(textSize*SMAL_TEXT_HEIGHT), DOT_WIDTH, 0);
        setTextSise(s1, (int)(textSize*SMAL_TEXT_HEIGHT), NUM_WIDTH, 0);
        setTextSise(s2, (int)(textSize*SMAL_TEXT_HEIGHT), NUM_WIDTH, 0);
    }
    
    /**
     * The cell width is the text size times widthPersent, and the height equals the text size. The
     * text size is given in raw pixels so it matches the computed cell instead of being scaled by
     * density.
     */
    private void setTextSise(GradientTextView view, int textSize, double widthPersent, int topPadding)
    {
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams((int) (textSize * widthPersent), textSize, 81);
        lp2.setMargins(0, topPadding, 0, 0);
        view.setLayoutParams(lp2);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        view.setTypeface(typeface);
        view.setShadowLayer(1, 1, 1, 0xFFFFFFFF);
        
        view.setmAngle(90);
        view.setmStartColor(getResources().getColor(R.color.pict1_port_clock_top));
        view.setmEndColor(getResources().getColor(R.color.pict1_port_clock_bottom));
    }
    
    private void updateTime(Date date)
    {
        // The date text is refreshed every tick even while the date view is hidden.
        this.date.setText(dateFormater.format(date));

        String seconds = secondsFormater.format(date);
        // The seconds are always two digits, so both indices exist.
        s1.setText("" + seconds.charAt(0));
        s2.setText("" + seconds.charAt(1));

        String minutes = minutesFormater.format(date);
        m1.setText("" + minutes.charAt(0));
        m2.setText("" + minutes.charAt(1));

        // With the 12-hour pattern, 13:05 reads 01, so the tens cell shows a leading zero.
        String houers = houersFormater.format(date);
        h1.setText("" + houers.charAt(0));
        h2.setText("" + houers.charAt(1));

        // Set every tick even when the marker is hidden, so it is current as soon as it becomes
        // visible.
        amPm.setText(amPmFormater.format(date));
    }

    /**
     * Runs on the Timer's background thread and hands the update to the UI thread, since views may
     * only be changed there.
     */
    private class TimerTaskPicker extends TimerTask
    {

        @Override
        public void run()
        {
            runOnUiThread(new Runnable()
            {

                @Override
                public void run()
                {
                    // Each tick reads the clock afresh, so a late tick still shows the current
                    // time.
                    updateTime(new Date());
                }
            });

        }
    }

}
