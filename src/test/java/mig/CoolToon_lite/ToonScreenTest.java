/*
 * Runs the same behaviour tests on each of the five toon activities through the parameterized
 * runner. Each Toon row gives the activity, its button in the toon picker, ten frame-name prefixes
 * (used as regular expressions), four raw sound ids and six touch points. The tests drive a screen
 * through ToonHarness, stepping frames with tick, and check the frame shown and which clip's
 * player is STARTED.
 */
package mig.CoolToon_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Touch, tilt, song, dance, sound and toon-picker behaviour on each of the five toon screens. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ToonScreenTest {

	/** One toon: its screen, picker button, frame names, sounds and touch zones (percent of the screen). */
	static final class Toon {
		Class<? extends Activity> type;
		int pickerButton;
		String stand, leftEar, rightEar, leftLeg, rightLeg, shy, tickle, phoneLeft, phoneRight, dance;
		int earSound, legSound, shySound, tickleSound;
		/**
		 * Each point is {x%, y%} of the screen, as ToonHarness.down, up and move take it.
		 */
		int[] leftEarAt, rightEarAt, leftLegAt, rightLegAt, shyAt, tickleAt;

		@Override
		public String toString() {
			// The simple class name labels each parameterized run through the "{0}" pattern.
			return type.getSimpleName();
		}
	}

	/**
	 * frames is split on single spaces and must hold the ten names in the order stand, left ear,
	 * right ear, left leg, right leg, shy, tickle, phone left, phone right, dance. sounds gives
	 * ear, leg, shy and tickle, and zones gives six points in field order. Too few entries throw
	 * while the class loads.
	 */
	static Toon toon(Class<? extends Activity> type, int pickerButton, String frames, int[] sounds, int[]... zones) {
		Toon t = new Toon();
		t.type = type;
		t.pickerButton = pickerButton;
		String[] f = frames.split(" ");
		t.stand = f[0]; t.leftEar = f[1]; t.rightEar = f[2]; t.leftLeg = f[3]; t.rightLeg = f[4];
		t.shy = f[5]; t.tickle = f[6]; t.phoneLeft = f[7]; t.phoneRight = f[8]; t.dance = f[9];
		t.earSound = sounds[0]; t.legSound = sounds[1]; t.shySound = sounds[2]; t.tickleSound = sounds[3];
		t.leftEarAt = zones[0]; t.rightEarAt = zones[1]; t.leftLegAt = zones[2];
		t.rightLegAt = zones[3]; t.shyAt = zones[4]; t.tickleAt = zones[5];
		return t;
	}

	static final Toon MONKEY = toon(CoolToonMonkey.class, R.id.monkey,
			"mk_std mk_l_ear mk_r_ear mk_l_leg mk_r_leg mk_cs mk_tk mk_mob_lf mk_mob_rt mk_dance",
			new int[] {R.raw.mk_earpulling, R.raw.mk_leghit, R.raw.mk_shaying, R.raw.mk_tikling},
			new int[] {38, 39}, new int[] {68, 40}, new int[] {44, 66}, new int[] {66, 66}, new int[] {55, 46}, new int[] {53, 57});
	/**
	 * One entry here is a regular expression rather than a literal prefix, since frames are
	 * compared with String.matches.
	 */
	static final Toon PANDA = toon(CoolToonPanda.class, R.id.panda,
			"panda_std panda_lep panda_rep panda_leg_lf panda_leg_rt pan\\w*_ck panda_tk p_mob_lft p_mob_rt panda_dc",
			new int[] {R.raw.panda_earpulling, R.raw.panda_leghit, R.raw.panda_shaying, R.raw.panda_tikling},
			new int[] {33, 37}, new int[] {67, 37}, new int[] {40, 72}, new int[] {56, 72}, new int[] {50, 47}, new int[] {50, 60});
	static final Toon PENGUIN = toon(CoolToonPenguine.class, R.id.penguine,
			"pen_std pen_lf_ep pen_rt_ep pen_lf_lg pen_rt_lg pen_ck pen_tk pen_mob_lf pen_mob_rt pen_dc",
			new int[] {R.raw.penguin_ear_pulling, R.raw.pen_leg_hit, R.raw.pen_shaying, R.raw.pen_tikling},
			new int[] {34, 45}, new int[] {70, 45}, new int[] {38, 70}, new int[] {66, 66}, new int[] {50, 39}, new int[] {48, 55});
	static final Toon RABBIT = toon(CoolToonRabbit.class, R.id.rabbit,
			"rbt_std rbt_epull_lf rbt_epull_rt rbt_leg_lf rbt_leg_rt rbt_ck rbt_tk rbt_mob_lf rbt_mob_rt rbt_dc",
			new int[] {R.raw.rbt_earpulling, R.raw.rbt_leghit, R.raw.rbt_shaying, R.raw.rbt_tikling},
			new int[] {38, 27}, new int[] {68, 26}, new int[] {43, 72}, new int[] {66, 72}, new int[] {50, 43}, new int[] {50, 59});
	static final Toon TURTLE = toon(CoolToonTurtle.class, R.id.turtle,
			"ttl_std ttl_hpull_l ttl_hpull_r ttl_lpull_left ttl_lpull_right ttl_cks ttl_tickle ttl_mob_left ttl_mob_right ttl_dance",
			new int[] {R.raw.ttl_earpulling, R.raw.ttl_leghit, R.raw.ttl_shaying, R.raw.ttl_tikling},
			new int[] {34, 57}, new int[] {66, 58}, new int[] {44, 72}, new int[] {62, 75}, new int[] {50, 33}, new int[] {52, 50});
	/**
	 * The order of ALL decides which toon counts as "next" in the picker test; TURTLE wraps around
	 * to MONKEY.
	 */
	static final List<Toon> ALL = Arrays.asList(MONKEY, PANDA, PENGUIN, RABBIT, TURTLE);

	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static List<Object[]> toons() {
		// One row per toon, each row holding a single Toon passed to the constructor.
		return Arrays.asList(new Object[][] {{MONKEY}, {PANDA}, {PENGUIN}, {RABBIT}, {TURTLE}});
	}

	private final Toon t;

	public ToonScreenTest(Toon toon) {
		t = toon;
	}

	@Before
	public void setUp() {
		ToonHarness.setUpHost();
	}

	@Test
	public void standingLoopRunsOnTheTimer() throws Exception {
		// This test keeps the screen's real timer, so it pumps the looper with real sleeps instead
		// of using ToonHarness.
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(t.type).setup();
		ImageView bg = (ImageView) controller.get().findViewById(R.id.cool_bg);
		// The first wait is for any frame at all, since resource id 0 is never shown. The second
		// waits for a different frame, which proves the timer advances. Pausing then stops it
		// before the names are read.
		int first = nextFrame(bg, 0);
		int later = nextFrame(bg, first);
		controller.pause();
		assertTrue(controller.get().getResources().getResourceEntryName(first).startsWith(t.stand));
		assertTrue(controller.get().getResources().getResourceEntryName(later).startsWith(t.stand));
	}

	/** Waits, at most three seconds, for the timer to show a frame other than the given one. */
	private static int nextFrame(ImageView bg, int shown) throws InterruptedException {
		// Up to 60 rounds of 50 ms each.
		for (int waited = 0; waited < 3000; waited += 50) {
			shadowOf(Looper.getMainLooper()).idle();
			// The background is null until the first frame is drawn.
			if (bg.getBackground() != null && shadowOf(bg.getBackground()).getCreatedFromResId() != shown) {
				return shadowOf(bg.getBackground()).getCreatedFromResId();
			}
			Thread.sleep(50);
		}
		throw new AssertionError("the timer showed no new frame");
	}

	@Test
	public void touchZonesPlayTheirFramesAndSounds() {
		// Each zone is touched, stepped one frame and checked for its frame and clip, then
		// released. tickUntil waits for standing again before the next zone.
		ToonHarness h = new ToonHarness(t.type);
		h.tick();
		h.assertFrame(t.stand);

		h.down(t.leftEarAt);
		h.tick();
		h.assertFrame(t.leftEar);
		assertTrue(ToonHarness.playing(t.earSound));
		h.up(t.leftEarAt);
		// Lifting the finger stops the ear clip at once, before any tick.
		assertFalse("finger up releases the ear", ToonHarness.playing(t.earSound));
		h.tickUntil(t.stand);

		h.down(t.rightEarAt);
		h.tick();
		h.assertFrame(t.rightEar);
		assertTrue(ToonHarness.playing(t.earSound));
		h.up(t.rightEarAt);
		h.tickUntil(t.stand);

		h.down(t.leftLegAt);
		// The leg and shy clips are checked right after the touch; the ear and tickle clips only
		// after one frame.
		assertTrue(ToonHarness.playing(t.legSound));
		h.tick();
		h.assertFrame(t.leftLeg);
		h.up(t.leftLegAt);
		h.tickUntil(t.stand);

		h.down(t.rightLegAt);
		h.tick();
		h.assertFrame(t.rightLeg);
		h.up(t.rightLegAt);
		h.tickUntil(t.stand);

		h.down(t.shyAt);
		assertTrue(ToonHarness.playing(t.shySound));
		h.tick();
		h.assertFrame(t.shy);
		h.up(t.shyAt);
		h.tickUntil(t.stand);

		h.down(t.tickleAt);
		h.tick();
		h.assertFrame(t.tickle);
		assertTrue(ToonHarness.playing(t.tickleSound));
		h.up(t.tickleAt);
		assertFalse(ToonHarness.playing(t.tickleSound));
		h.tickUntil(t.stand);
	}

	@Test
	public void effectsStoppedByAnotherTouchPlayAgainOnTheirNextTouch() {
		ToonHarness h = new ToonHarness(t.type);
		// Touches the leg, shy and ear zones in turn. Afterwards the leg and shy clips must be
		// silent, and touching those zones again must start them anew.
		for (int[] at : new int[][] {t.leftLegAt, t.shyAt, t.leftEarAt}) {
			h.down(at);
			h.tick();
			h.up(at);
			h.tickUntil(t.stand);
		}
		assertFalse(ToonHarness.playing(t.legSound) || ToonHarness.playing(t.shySound));
		h.down(t.leftLegAt);
		h.tick();
		assertTrue(ToonHarness.playing(t.legSound));
		h.up(t.leftLegAt);
		h.tickUntil(t.stand);
		h.down(t.shyAt);
		h.tick();
		assertTrue(ToonHarness.playing(t.shySound));
	}

	@Test
	public void tickleDraggedOffWhileDancingGoesBackToTheDance() {
		ToonHarness h = new ToonHarness(t.type);
		// The picked song starts the dance. The tickle touch is then dragged to (5%, 5%), outside
		// every zone, and the screen must fall back to the dance with the song still playing.
		h.pickSong(ToonHarness.SONG);
		h.down(t.tickleAt);
		h.tick();
		h.assertFrame(t.tickle);
		h.move(new int[] {5, 5});
		h.tick();
		h.assertFrame(t.dance);
		assertTrue(MainMenu.player.isPlaying());
	}

	@Test
	public void soundOffKeepsTheTouchesSilent() {
		// sound.txt is set to "off" before the screen starts, so the setting is read when the
		// screen is created.
		new Settings().writeFile(RuntimeEnvironment.getApplication(), "sound.txt", "off");
		ToonHarness h = new ToonHarness(t.type);
		h.down(t.leftLegAt);
		h.tick();
		h.assertFrame(t.leftLeg);
		assertFalse(ToonHarness.playing(t.legSound));
	}

	@Test
	public void tiltPlaysPhoneFramesHoldsThenStands() {
		ToonHarness h = new ToonHarness(t.type);
		h.ticks(3);
		// A reading of +5 m/s² on x shows the left phone frames, and -5 the right ones.
		h.tilt(5f);
		h.tick();
		h.assertFrame(t.phoneLeft);
		h.ticks(8);
		String held = h.frame();
		h.tick();
		// While the tilt holds, the frame stops changing after the phone frames have run; a level
		// reading of 0 returns the toon to standing.
		assertEquals("held until level", held, h.frame());
		h.tilt(0f);
		h.tickUntil(t.stand);

		h.ticks(3);
		h.tilt(-5f);
		h.tick();
		h.assertFrame(t.phoneRight);
		h.ticks(8);
		h.assertFrame(t.phoneRight);
		h.tilt(0f);
		h.tickUntil(t.stand);
	}

	@Test
	public void pickedSongMakesItDanceAndDancePauses() {
		ToonHarness h = new ToonHarness(t.type);
		h.toon.findViewById(R.id.select).performClick();
		IntentForResult pick = shadowOf(h.toon).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
		// The song picker is an ACTION_PICK on external audio with request code 0, unlike the
		// camera's 2.
		assertEquals(0, pick.requestCode);

		shadowOf(h.toon).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(ToonHarness.SONG));
		// The picked URI is saved to songs.txt as its string and starts the shared player right
		// away.
		assertEquals(ToonHarness.SONG.toString(), new FileReadWrite().readFile(h.toon, "songs.txt"));
		assertNotNull(MainMenu.player);
		assertTrue(MainMenu.player.isPlaying());
		h.tick();
		h.assertFrame(t.dance);

		// The dance button toggles the shared player: pausing shows the standing frames, and
		// resuming shows the dance again.
		h.toon.findViewById(R.id.dance).performClick();
		assertFalse(MainMenu.player.isPlaying());
		h.tick();
		h.assertFrame(t.stand);

		h.toon.findViewById(R.id.dance).performClick();
		assertTrue(MainMenu.player.isPlaying());
		h.tick();
		h.assertFrame(t.dance);
	}

	@Test
	public void aDanceStoppedByLeavingTheScreenStaysStoppedWhenThePickerCloses() {
		ToonHarness h = new ToonHarness(t.type);
		// The song arrives while the screen is paused. After the following resumes, the timer is
		// cancelled again before frames are stepped by hand. Opening and closing the toon picker
		// must then leave the song paused.
		h.controller.pause();
		h.pickSong(ToonHarness.SONG);
		h.controller.resume();
		h.controller.pause().resume();
		h.call("cancelTimer");
		h.tick();
		h.assertFrame(t.stand);
		h.toon.findViewById(R.id.change_toon).performClick();
		h.toon.findViewById(R.id.change_toon).performClick();
		assertFalse(MainMenu.player.isPlaying());
		h.tick();
		h.assertFrame(t.stand);
	}

	@Test
	public void danceWithoutASongAsksForOneAndAnUnplayableFileIsRefused() {
		ToonHarness h = new ToonHarness(t.type);
		// Dance with no song prompts for one, and the positive answer opens the song picker with
		// request code 0.
		h.toon.findViewById(R.id.dance).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Please Select a Sound File From Gallary", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		IntentForResult pick = shadowOf(h.toon).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(0, pick.requestCode);

		// Id 999 is not registered in setUpHost, so preparing it fails and the screen shows the
		// unsupported-file dialog while it keeps standing.
		shadowOf(h.toon).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(android.net.Uri.parse("content://media/external/audio/media/999")));
		AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Sorry, media player doesn't support this type of file.", shadowOf(refused).getMessage().toString());
		h.tick();
		h.assertFrame(t.stand);
	}

	@Test
	public void soundButtonTogglesTheSettingAndTheSong() {
		ToonHarness h = new ToonHarness(t.type);
		h.pickSong(ToonHarness.SONG);
		assertTrue(MainMenu.player.isPlaying());

		View sound = h.toon.findViewById(R.id.sound_change);
		// The sound button writes "off", pauses the song and switches its background to soundoff;
		// a second click writes "on" and resumes the song.
		sound.performClick();
		assertEquals("off", new Settings().readFile(h.toon, "sound.txt"));
		assertFalse(MainMenu.player.isPlaying());
		assertEquals(R.drawable.soundoff, shadowOf(sound.getBackground()).getCreatedFromResId());

		sound.performClick();
		assertEquals("on", new Settings().readFile(h.toon, "sound.txt"));
		assertTrue(MainMenu.player.isPlaying());
	}

	@Test
	public void toonPickerOpensAnotherToonWithTheDanceAndClosesOnItsOwn() {
		ToonHarness h = new ToonHarness(t.type);
		View picker = h.toon.findViewById(R.id.toon_layout);
		// While the picker is open the dance button is disabled. Choosing the current toon only
		// closes the picker.
		h.toon.findViewById(R.id.change_toon).performClick();
		assertEquals(View.VISIBLE, picker.getVisibility());
		assertFalse(h.toon.findViewById(R.id.dance).isEnabled());
		h.toon.findViewById(t.pickerButton).performClick();
		assertEquals(View.INVISIBLE, picker.getVisibility());
		assertTrue(h.toon.findViewById(R.id.dance).isEnabled());

		h.pickSong(ToonHarness.SONG);
		h.toon.findViewById(R.id.change_toon).performClick();
		assertFalse("the picker pauses the song", MainMenu.player.isPlaying());
		// The next toon in ALL, wrapping from the last back to the first.
		Toon other = ALL.get((ALL.indexOf(t) + 1) % ALL.size());
		h.toon.findViewById(other.pickerButton).performClick();
		Intent next = shadowOf(h.toon).getNextStartedActivity();
		assertEquals(other.type.getName(), next.getComponent().getClassName());
		assertTrue(h.toon.isFinishing());

		// The old screen is taken through pause, stop and destroy, as after finish. The static
		// MainMenu.player carries the song over, so the new screen opens dancing.
		h.controller.pause().stop().destroy();
		ToonHarness n = new ToonHarness(other.type);
		n.tick();
		n.assertFrame(other.dance);
		assertTrue(MainMenu.player.isPlaying());
	}
}
