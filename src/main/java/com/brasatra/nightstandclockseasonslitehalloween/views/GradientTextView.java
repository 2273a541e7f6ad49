/*
 * Paints a TextView's text with a linear gradient, set as the text paint's shader. The constructor
 * takes only the text attribute. Colours and angle come through the setters, and each setter
 * rebuilds the shader. A size change rebuilds it too, because the gradient's endpoints depend on
 * the view's width and height.
 */
package com.brasatra.nightstandclockseasonslitehalloween.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brasatra.nightstandclockseasonslitehalloween.R;

/**
 * A TextView whose text is painted with a linear gradient from mStartColor to mEndColor. mAngle is
 * the gradient's direction in degrees: 0 runs left to right, 90 top to bottom.
 */
public class GradientTextView extends TextView {

	private int mAngle = 90;
	/**
	 * Until their setters run, both colours are 0, which Android reads as transparent.
	 */
	private int mStartColor;
	private int mEndColor;

	public GradientTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView);
		if (a.hasValue(R.styleable.GradientTextView_text)) {
			setText(a.getString(R.styleable.GradientTextView_text));
		}
		a.recycle();
	}

	public void setmAngle(int mAngle) {
		this.mAngle = mAngle;
		updateShader();
	}

	public void setmStartColor(int mStartColor) {
		this.mStartColor = mStartColor;
		updateShader();
	}

	public void setmEndColor(int mEndColor) {
		this.mEndColor = mEndColor;
		updateShader();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		updateShader();
	}

	/** Sets the gradient that runs through the view's centre along mAngle and spans the whole view. */
	private void updateShader() {
		// The endpoints lie on opposite sides of the centre, cos times half the width and sin
		// times half the height away. Example: at 90 degrees on a 200x100 view, dx is about 0 and
		// dy is 50, so the gradient runs from (100,0) to (100,100), top to bottom. Before layout,
		// both points sit at (0,0).
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		double radians = Math.toRadians(mAngle);
		float dx = (float) (Math.cos(radians) * getWidth() / 2);
		float dy = (float) (Math.sin(radians) * getHeight() / 2);
		getPaint().setShader(new LinearGradient(cx - dx, cy - dy, cx + dx, cy + dy,
				mStartColor, mEndColor, Shader.TileMode.CLAMP));
		invalidate();
	}
}
