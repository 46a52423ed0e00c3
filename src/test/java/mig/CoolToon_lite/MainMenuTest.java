/*
 * Checks MainMenu: its buttons start the right screens, the buy flow under EngineIO's test answer,
 * the exit dialog on Back, loading the song saved in songs.txt into the static MainMenu.player,
 * and the button list's height. The purchase flag, the paid answer and the player are static and
 * outlive activities, so resetShared clears them after every test to keep tests independent.
 */
package mig.CoolToon_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.engine.AboutUsMenu;
import android.engine.AppConstants;
import android.engine.EngineIO;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The main menu's buttons, billing, Back and the shared player. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	/**
	 * Runs after each test, even a failed one, so static state set by one test never reaches the
	 * next.
	 */
	@After
	public void resetShared() {
		EngineIO.answerPaidForTest(false);
		AppConstants.appPurchased = false;
		MainMenu.player = null;
	}

	/**
	 * getNextStartedActivity removes the intent it returns. Each call therefore sees only the
	 * activity that its own click started.
	 */
	private static String startedBy(MainMenu menu, int buttonId) {
		menu.findViewById(buttonId).performClick();
		return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void buttonsOpenTheirScreens() {
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		assertEquals(CoolToonMonkey.class.getName(), startedBy(menu, R.id.play));
		assertEquals(Settings.class.getName(), startedBy(menu, R.id.settings));
		assertEquals(Help.class.getName(), startedBy(menu, R.id.help));
		assertEquals(AboutUsMenu.class.getName(), startedBy(menu, R.id.about));
	}

	@Test
	public void moreAppsOpensTheFreeAppsLink() {
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		menu.findViewById(R.id.more_apps).performClick();
		Intent browser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		// Compared as a Uri, so the link must parse to the same value as
		// AppConstants.free_apps_url.
		assertEquals(Uri.parse(AppConstants.free_apps_url), browser.getData());
	}

	@Test
	public void buyIsAnsweredUnpaidAndStays() {
		ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
		MainMenu menu = controller.get();
		menu.findViewById(R.id.buyApp).performClick();
		assertEquals("Purchase not completed", ShadowToast.getTextOfLatestToast());
		assertFalse(AppConstants.appPurchased);
		// Pause and resume make the menu re-check the purchase, and the Buy button must stay
		// visible.
		controller.pause().resume();
		assertEquals(View.VISIBLE, menu.findViewById(R.id.buyApp).getVisibility());
	}

	@Test
	public void afterAPurchaseBuyHides() {
		ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
		// The paid answer is set after setup, so only the click sees it.
		EngineIO.answerPaidForTest(true);
		controller.get().findViewById(R.id.buyApp).performClick();
		assertTrue(AppConstants.appPurchased);
		controller.pause().resume();
		assertEquals(View.GONE, controller.get().findViewById(R.id.buyApp).getVisibility());
		// After resume the button stays hidden while the flag reads false again.
		assertFalse(AppConstants.appPurchased);
	}

	@Test
	public void backAsksToExit() {
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		// A key other than Back must neither finish the menu nor prompt.
		menu.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse("another key keeps the menu", menu.isFinishing());
		// Back returns false here and opens a confirmation dialog instead of finishing at once.
		assertFalse(menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling lets the click handler and the dismiss posted to the main looper run before the
		// checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(menu.isFinishing());

		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void savedSongIsLoadedIntoTheSharedPlayer() {
		Uri song = Uri.parse("content://media/external/audio/media/7");
		// The song is registered with a 1000 ms duration so that setDataSource succeeds on it; an
		// unregistered source fails in ShadowMediaPlayer.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), song),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		// The URI is saved as plain text, the same form the song picker stores.
		new FileReadWrite().writeFile(RuntimeEnvironment.getApplication(), "songs.txt", song.toString());

		ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
		MediaPlayer first = MainMenu.player;
		assertNotNull(first);
		// The saved URI ends up in the static photoUri field.
		assertEquals(song, MainMenu.photoUri);
		controller.pause().resume();
		// The first player is in the END state, so it was released when resume built a new one.
		assertEquals("each resume frees the player it replaces", ShadowMediaPlayer.State.END, shadowOf(first).getState());
	}

	@Test
	public void noSavedSongLeavesNoPlayer() {
		// Fresh app storage has no songs.txt, so readFile returns "" and MainMenu must create no
		// player.
		assertEquals("", new FileReadWrite().readFile(RuntimeEnvironment.getApplication(), "songs.txt"));
		Robolectric.buildActivity(MainMenu.class).setup();
		assertNull(MainMenu.player);
	}

	@Test
	public void buttonListTakes45PercentOfTheScreenWithAdsOn() {
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		int height = menu.getWindowManager().getDefaultDisplay().getHeight();
		// Integer percentage: a display height of 800 gives 360.
		assertEquals(height * 45 / 100, menu.findViewById(R.id.ScrollView01).getLayoutParams().height);
	}
}
