/*
 * Starts whatever activity the manifest's launcher intent names, then pumps the main looper in 100
 * ms steps of real time until it starts another activity. It checks that the handoff waited at
 * least 900 ms and goes to MainMenu. It then opens the menu and walks its view tree, collecting
 * the visible button labels in layout order.
 */
package mig.CoolToon_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android's launcher would: the manifest's MAIN/LAUNCHER activity, waits out
 * the splash and prints the main menu's buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherShowsSplashThenMainMenu() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launcher intent comes from the package manager, so the test follows the manifest
		// instead of naming the splash class.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> splashClass = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		long started = System.currentTimeMillis();
		ActivityController<? extends Activity> splash = Robolectric.buildActivity(splashClass, launch).setup();

		// Idling right away runs only work that is already due. No started activity at this point
		// shows that the handoff is delayed.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull("the splash shows for a moment", shadowOf(splash.get()).getNextStartedActivity());

		Intent next = null;
		// Real time passes between idles, so a delay kept by the wall clock or a background thread
		// can expire. The loop gives up after 5000 ms of waiting.
		for (int waited = 0; next == null && waited < 5000; waited += 100) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(splash.get()).getNextStartedActivity();
		}
		// Measured from before setup, so activity creation counts toward the 900 ms.
		assertTrue("the splash stays up for about a second or two", System.currentTimeMillis() - started >= 900);
		assertEquals(MainMenu.class.getName(), next.getComponent().getClassName());

		Activity menu = Robolectric.buildActivity(MainMenu.class, next).setup().get();
		StringBuilder shown = new StringBuilder();
		collectButtons(menu.getWindow().getDecorView(), shown);
		System.out.println("Main menu buttons: " + shown);
		// The order is the depth-first order of the view tree, so moving a button in the layout
		// changes this string.
		assertEquals("Play, Settings, Help, About, More Apps, Buy", shown.toString());
	}

	/**
	 * Depth-first walk: a Button is listed and not descended into, and any other ViewGroup is
	 * searched child by child. Only the button's own visibility is checked, not its parents'.
	 */
	private static void collectButtons(View view, StringBuilder out) {
		if (view instanceof Button && view.getVisibility() == View.VISIBLE) {
			// A separator goes before every label except the first.
			out.append(out.length() > 0 ? ", " : "").append(((Button) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectButtons(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
