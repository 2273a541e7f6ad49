/*
 * Runs the app's launcher activity under Robolectric and records what it shows. It asks the
 * package manager which activity answers MAIN with the LAUNCHER category, builds that class from
 * the same intent, and idles the main looper. It then walks the window's views for visible texts
 * and renders the decor view into a PNG. main wraps the test in JUnitCore so it can run as a
 * program, and the exit code reflects success.
 */
package com.brasatra.nightstandclockseasonslitehalloween;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a phone's launcher would, under Robolectric: the MAIN/LAUNCHER activity of the
 * packaged manifest, on a portrait phone screen. Prints the texts on screen and saves the window
 * as target/launch.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class Launch {

	public static void main(String[] args) {
		System.exit(new JUnitCore().run(Launch.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// Takes the first match. If the manifest declares no launcher activity, get(0) throws and
		// the run fails.
		ActivityInfo info = app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo;
		// Making the intent explicit keeps its MAIN action and LAUNCHER category, so the activity
		// receives what a launcher would send.
		intent.setClassName(info.packageName, info.name);
		System.out.println("Launching " + info.name);
		// The class is known only at run time from the manifest, hence the unchecked cast.
		// visible() attaches the window so that the decor view gets measured and laid out; the
		// bitmap below needs that size.
		@SuppressWarnings("unchecked")
		ActivityController<Activity> controller = Robolectric.buildActivity(
				(Class<Activity>) Class.forName(info.name), intent).create().start().resume().visible();
		Thread.sleep(600);
		// Runs the work the activity posted to the main looper before the texts and image are
		// captured.
		shadowOf(Looper.getMainLooper()).idle();
		View window = controller.get().getWindow().getDecorView();
		printTexts(window);
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		// The path is relative to the working directory. The target folder must already exist, or
		// FileOutputStream throws.
		try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/launch.png");
		controller.pause().stop().destroy();
	}

	private static void printTexts(View view) {
		// isShown skips views that are hidden themselves or that sit under a hidden parent.
		if (view instanceof TextView && view.isShown()) {
			System.out.println("Text: " + ((TextView) view).getText());
		}
		// Walks the view tree depth first, so texts print in layout order.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
