/*
 * Checks under Robolectric that the about screen shows the formatted version name and that its
 * link and mail texts each carry exactly one clickable span. It also checks that a boot-completed
 * broadcast leads to the Airpush client being started, which shows up through the log line the
 * Airpush stub writes.
 */
package com.brasatra.nightstandclockseasonslitehalloween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AboutBootTest {

	@Test
	public void aboutShowsVersionAndClickableLinks() throws Exception {
		// setup runs create, start, post-create, resume and visible, so the views are filled in
		// before they are read.
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		String versionName = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
		assertEquals(String.format(about.getString(R.string.version_text), versionName),
				((TextView) about.findViewById(R.id.version)).getText().toString());
		for (int id : new int[] { R.id.href, R.id.mail }) {
			// The cast to Spanned fails if the text was set as a plain string without spans.
			Spanned text = (Spanned) ((TextView) about.findViewById(id)).getText();
			assertEquals(1, text.getSpans(0, text.length(), ClickableSpan.class).length);
		}
	}

	@Test
	public void bootStartsAirpush() {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// The broadcast is delivered on the main looper, so the looper must be idled before the
		// log is read.
		shadowOf(Looper.getMainLooper()).idle();
		// Reads the first entry under the Airpush tag. If nothing started the client, get(0)
		// throws and the test fails.
		assertTrue(ShadowLog.getLogsForTag("Airpush").get(0).msg.contains(app.getString(R.string.airpush_app_id)));
	}
}
