/*
 * Covers the splash screen's Back, the Settings screen's sound radio buttons and its save, cancel
 * and Back flows, Help's five texts, and the link from About to twenty sound credits. sound()
 * reads sound.txt as stored, so each assertion checks what was actually written to disk rather
 * than which radio button is checked.
 */
package mig.CoolToon_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.engine.AboutUsMenu;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The splash's Back, settings, help and sound credits. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

	private static String sound() {
		// Returns "" while sound.txt does not exist yet.
		return new FileReadWrite().readFile(RuntimeEnvironment.getApplication(), "sound.txt");
	}

	private static boolean back(Activity activity) {
		// Delivers a Back key-down to onKeyDown and returns whether the screen consumed it.
		return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backOnTheSplashStopsIt() throws Exception {
		ActivityController<SpleshScreen> splash = Robolectric.buildActivity(SpleshScreen.class).setup();
		splash.get().onBackPressed();
		// After Back, 2.5 s of real time passes and then pending main-looper work runs, so any
		// delayed start would have fired. None must have.
		Thread.sleep(2500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}

	@Test
	public void soundRadioWritesAtOnceAndSaveCloses() {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		// With no sound.txt, the first button (on) is checked by default.
		assertTrue(((RadioButton) settings.findViewById(R.id.RadioButton01)).isChecked());
		settings.findViewById(R.id.RadioButton02).performClick();
		// Choosing the second button writes "off" at once, before Save is pressed.
		assertEquals("off", sound());
		settings.findViewById(R.id.save_settings).performClick();
		assertEquals("Settings saved", ShadowToast.getTextOfLatestToast());
		assertTrue(settings.isFinishing());
		assertEquals("off", sound());
	}

	@Test
	public void cancelRestoresTheValueReadOnEntry() {
		// "off" is stored before the screen opens, so that is the value read on entry.
		new FileReadWrite().writeFile(RuntimeEnvironment.getApplication(), "sound.txt", "off");
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		assertTrue(((RadioButton) settings.findViewById(R.id.RadioButton02)).isChecked());
		settings.findViewById(R.id.RadioButton01).performClick();
		assertEquals("on", sound());
		settings.findViewById(R.id.cancel_settings).performClick();
		// Cancel writes back the value read on entry, undoing the immediate write.
		assertEquals("off", sound());
		assertTrue(settings.isFinishing());
	}

	@Test
	public void backAfterAChangeAsksSaveOrCancel() {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		settings.findViewById(R.id.RadioButton02).performClick();
		// Back after a change is consumed, the screen stays open, and a save prompt shows.
		assertFalse(back(settings));
		assertFalse(settings.isFinishing());
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to Save?", shadowOf(prompt).getMessage());
		// The negative answer discards the change: sound.txt is back to "on" and the screen
		// closes.
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("on", sound());
		assertTrue(settings.isFinishing());

		Settings again = Robolectric.buildActivity(Settings.class).setup().get();
		again.findViewById(R.id.RadioButton02).performClick();
		back(again);
		// On a fresh screen the positive answer saves the change, shows the toast and closes.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Settings saved", ShadowToast.getTextOfLatestToast());
		assertEquals("off", sound());
		assertTrue(again.isFinishing());
	}

	@Test
	public void backWithoutAChangeJustCloses() {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		back(settings);
		assertTrue(settings.isFinishing());
		// With nothing changed, Back closes the screen without showing any dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void helpShowsItsFiveTexts() {
		Help help = Robolectric.buildActivity(Help.class).setup().get();
		for (int id : new int[] {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5}) {
			assertFalse(((TextView) help.findViewById(id)).getText().toString().isEmpty());
		}
		assertTrue(((TextView) help.findViewById(R.id.tv2)).getText().toString().contains("Five different toons"));
	}

	@Test
	public void aboutOpensTheTwentySoundCredits() {
		AboutUsMenu about = Robolectric.buildActivity(AboutUsMenu.class).setup().get();
		about.findViewById(R.id.soundcd).performClick();
		assertEquals(SoundCradits.class.getName(),
				shadowOf(about).getNextStartedActivity().getComponent().getClassName());

		// The credits screen is built directly rather than from the started intent.
		SoundCradits credits = Robolectric.buildActivity(SoundCradits.class).setup().get();
		int[] ids = {R.id.sound1, R.id.sound2, R.id.sound3, R.id.sound4, R.id.sound5, R.id.sound6, R.id.sound7,
				R.id.sound8, R.id.sound9, R.id.sound10, R.id.sound11, R.id.sound12, R.id.sound13, R.id.sound14,
				R.id.sound15, R.id.sound16, R.id.sound17, R.id.sound18, R.id.sound19, R.id.sound20};
		for (int id : ids) {
			assertFalse(((TextView) credits.findViewById(id)).getText().toString().isEmpty());
		}
	}
}
