/*
 * Robolectric tests, each building a toon screen through ToonHarness: they press and release
 * points, advance the animation tick by tick and read the shown frame's name. The touch points
 * come from ToonScreenTest's tables, so moving a hit area there moves it here too. The penguin
 * test also checks state that outlives one screen, the static MainMenu.music_isplaying flag and
 * the latest alert dialog, before building a second toon.
 */
package mig.CoolToon_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Rules that single toons had broken. The rabbit's leg tables are held by ToonScreenTest's
 * touch test, which expects the left leg to show rbt_leg_lf frames.
 */
@RunWith(RobolectricTestRunner.class)
public class ToonSlipsTest {

	@Before
	public void setUp() {
		// Runs before every test, so each test builds its toons on a host prepared the same way.
		ToonHarness.setUpHost();
	}

	@Test
	public void penguinShyEndDoesNotCarryADanceIntoTheNextToon() {
		ToonHarness penguin = new ToonHarness(CoolToonPenguine.class);
		penguin.down(ToonScreenTest.PENGUIN.shyAt);
		penguin.up(ToonScreenTest.PENGUIN.shyAt);
		penguin.tickUntil("pen_std");
		// The shy animation has run back to pen_std before the pause, which must leave the music
		// flag off.
		penguin.controller.pause();
		assertFalse(MainMenu.music_isplaying);

		// Building a second toon in the same test exposes any dance state the penguin left behind;
		// it would show as a dialog.
		new ToonHarness(CoolToonMonkey.class);
		assertNull("the monkey neither dances nor asks for a song", ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void pandaDanceButtonWorksAfterThePickerClosesByTheToonsButton() {
		ToonHarness panda = new ToonHarness(CoolToonPanda.class);
		// The first click opens the picker, the second closes it with the same button; the dance
		// button must still be enabled afterwards.
		panda.toon.findViewById(R.id.change_toon).performClick();
		panda.toon.findViewById(R.id.change_toon).performClick();
		assertTrue(panda.toon.findViewById(R.id.dance).isEnabled());
	}

	@Test
	public void pandaEarPullHoldsWhileDancing() {
		ToonHarness panda = new ToonHarness(CoolToonPanda.class);
		panda.pickSong(ToonHarness.SONG);
		// A song is picked and a release at {5, 5} follows; the left-ear press three ticks later
		// must still show panda_lep.
		panda.up(new int[] {5, 5});
		panda.down(ToonScreenTest.PANDA.leftEarAt);
		panda.ticks(3);
		panda.assertFrame("panda_lep");
	}

	@Test
	public void pandaHeldTickleLoopsBackToFrameTwo() {
		ToonHarness panda = new ToonHarness(CoolToonPanda.class);
		panda.down(ToonScreenTest.PANDA.tickleAt);
		// While the tickle is held, seven ticks reach panda_tk8 and the eighth tick wraps to
		// panda_tk2, not panda_tk1.
		panda.ticks(7);
		assertEquals("panda_tk8", panda.frame());
		panda.tick();
		assertEquals("panda_tk2", panda.frame());
	}

	@Test
	public void turtleTiltAfterATapStartsAtItsFirstFrame() {
		ToonHarness turtle = new ToonHarness(CoolToonTurtle.class);
		turtle.down(ToonScreenTest.TURTLE.leftLegAt);
		turtle.up(ToonScreenTest.TURTLE.leftLegAt);
		turtle.tickUntil("ttl_std");
		turtle.ticks(3);
		// The tap's animation has settled on ttl_std, so a tilt of 5 must start at ttl_mob_left1
		// and then go on to ttl_mob_left2.
		turtle.tilt(5f);
		turtle.tick();
		assertEquals("ttl_mob_left1", turtle.frame());
		turtle.tick();
		assertEquals("ttl_mob_left2", turtle.frame());
	}

	@Test
	public void rabbitPressJustRightOfTheLeftEarLeavesTheStandingLoopAlone() {
		ToonHarness rabbit = new ToonHarness(CoolToonRabbit.class);
		rabbit.tickUntil("rbt_std3");
		// {48, 27} lies just outside the left ear's area, so the standing loop must carry on from
		// rbt_std3 to rbt_std4 on the next tick.
		rabbit.down(new int[] {48, 27});
		rabbit.tick();
		assertEquals("rbt_std4", rabbit.frame());
	}
}
