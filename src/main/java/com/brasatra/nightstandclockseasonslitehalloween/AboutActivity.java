/*
 * Shows the about screen: fills in the installed version name and makes the links in the href and
 * mail text views clickable.
 */
package com.brasatra.nightstandclockseasonslitehalloween;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class AboutActivity extends Activity {
    
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		TextView version = (TextView) findViewById(R.id.version);
		// version_text is a format string that takes the version name; if the lookup fails, the
		// fallback message is inserted instead.
		version.setText(String.format(getString(R.string.version_text), getVersionName()));
		
		TextView href = (TextView) findViewById(R.id.href);
		// LinkMovementMethod lets links in the text react to taps instead of only being drawn.
		href.setMovementMethod(LinkMovementMethod.getInstance());
		
		TextView mail = (TextView) findViewById(R.id.mail);
		mail.setMovementMethod(LinkMovementMethod.getInstance());
	}

	private String getVersionName() {
		String strVersionName = "Cannot load Version!";

		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			strVersionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return strVersionName;
	}
}
