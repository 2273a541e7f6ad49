/*
 * Draws an analog clock by rotating hand bitmaps about the view's centre. The constructor decodes
 * the three hand images and the pivot fractions from layout attributes, then samples the time.
 * onTimeChanged stores hour, minute and second, and onDraw turns each into an angle for drawHand.
 * Sampling the time does not invalidate the view, so to make the clock tick a caller must call
 * onTimeChanged and then invalidate.
 */
package com.brasatra.nightstandclockseasonslitehalloween.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.brasatra.nightstandclockseasonslitehalloween.R;

import java.util.Calendar;

/**
 * An analog clock drawn from bitmaps: hour, minute and second hands. Each hand image
 * points to twelve o'clock; its point (pivotXpercent, pivotYpercent), as parts of the image's width
 * and height, sits on the clock's centre, and the hand turns about it.
 */
public class AnalogClock extends View {

	private Bitmap hoursHand;
	private Bitmap minutesHand;
	private Bitmap secondsHand;
	/**
	 * These are fractions, not percentages: 0.5 marks the middle of the image. Both default to 0.5
	 * when the attribute is absent.
	 */
	private float pivotXpercent;
	private float pivotYpercent;
	private boolean isSecondsVisible = true;

	/**
	 * Hours come from Calendar.HOUR and run from 0 to 11, so noon and midnight both read 0, which
	 * gives an angle of 0, straight up.
	 */
	private int hours;
	private int minutes;
	private int seconds;

	public AnalogClock(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AnalogClock);
		hoursHand = decode(a, R.styleable.AnalogClock_hoursHand);
		minutesHand = decode(a, R.styleable.AnalogClock_minutesHand);
		secondsHand = decode(a, R.styleable.AnalogClock_secondsHand);
		pivotXpercent = a.getFloat(R.styleable.AnalogClock_pivotXpercent, 0.5f);
		pivotYpercent = a.getFloat(R.styleable.AnalogClock_pivotYpercent, 0.5f);
		a.recycle();
		// Samples the time once so that the first drawing shows a real time rather than 0:00:00.
		onTimeChanged();
	}

	private Bitmap decode(TypedArray a, int index) {
		// A missing attribute gives id 0. That hand then stays null, and drawHand skips it.
		int id = a.getResourceId(index, 0);
		return id == 0 ? null : BitmapFactory.decodeResource(getResources(), id);
	}

	/** Takes the current time; the next drawing shows it. */
	public void onTimeChanged() {
		Calendar now = Calendar.getInstance();
		hours = now.get(Calendar.HOUR);
		minutes = now.get(Calendar.MINUTE);
		seconds = now.get(Calendar.SECOND);
	}

	public void setSecondsVisible(boolean visible) {
		isSecondsVisible = visible;
		invalidate();
	}

	/** Frees the bitmaps; the clock draws nothing afterwards. */
	public void clearBitmaps() {
		// The fields are nulled right after recycling, so drawHand skips them instead of drawing
		// recycled bitmaps.
		for (Bitmap bitmap : new Bitmap[] { hoursHand, minutesHand, secondsHand }) {
			if (bitmap != null) {
				bitmap.recycle();
			}
		}
		hoursHand = minutesHand = secondsHand = null;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Angles are in degrees, clockwise from twelve: 30 per hour and 6 per minute or second.
		// Example: 3:30 gives (3 + 30/60) * 30 = 105 for the hour hand and 180 for the minute
		// hand.
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// The hour hand moves on with the minutes.
		drawHand(canvas, hoursHand, (hours + minutes / 60f) * 30, cx, cy);
		drawHand(canvas, minutesHand, minutes * 6, cx, cy);
		if (isSecondsVisible) {
			drawHand(canvas, secondsHand, seconds * 6, cx, cy);
		}
	}

	private void drawHand(Canvas canvas, Bitmap hand, float degrees, float cx, float cy) {
		if (hand == null) {
			return;
		}
		canvas.save();
		// Rotating the canvas about the centre, then drawing the unrotated bitmap so that its
		// pivot lands on (cx, cy), turns the hand about its pivot. The save and restore calls keep
		// this rotation from carrying over to the next hand.
		canvas.rotate(degrees, cx, cy);
		canvas.drawBitmap(hand, cx - hand.getWidth() * pivotXpercent,
				cy - hand.getHeight() * pivotYpercent, null);
		canvas.restore();
	}
}
