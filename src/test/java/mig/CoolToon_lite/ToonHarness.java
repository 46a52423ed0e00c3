/*
 * Test driver for the toon activities. setUpHost must run first in each test. It registers every
 * R.raw clip and SONG with ShadowMediaPlayer, records each player created in the created list,
 * adds an accelerometer, and clears MainMenu's static player state. The constructor cancels the
 * screen's own timer, and tick then runs the stored runnable once per frame. Touches are given as
 * screen percentages, and playing() checks the newest player made for a clip.
 */
package mig.CoolToon_lite;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

/**
 * Drives a toon screen as Android would: touches to onTouchEvent, tilts through the sensor
 * manager, and the frame ticks that its timer posts, one at a time.
 */
class ToonHarness {
	/**
	 * SONG is registered in setUpHost, so a screen that receives it from pickSong can play it.
	 */
	static final Uri SONG = Uri.parse("content://media/external/audio/media/42");
	/**
	 * Static list in creation order, cleared by setUpHost. playing() searches it from the newest
	 * player back.
	 */
	static final List<MediaPlayer> created = new ArrayList<MediaPlayer>();
	private static Sensor accelerometer;

	/** Registers the raw clips and the test song with Robolectric's player, and an accelerometer. */
	static void setUpHost() {
		Context context = RuntimeEnvironment.getApplication();
		// Every public field of R.raw holds a clip's resource id. Each is registered as an
		// android.resource URI for this package, with a 60000 ms duration, so any clip the screens
		// load can be prepared and started.
		for (java.lang.reflect.Field raw : R.raw.class.getFields()) {
			try {
				ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://mig.CoolToon_lite/" + raw.getInt(null)),
						new ShadowMediaPlayer.MediaInfo(60000, 0));
			} catch (IllegalAccessException e) {
				// Reading a public static field should not throw; if it does, the test fails
				// instead of running with a clip missing.
				throw new AssertionError(e);
			}
		}
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, SONG), new ShadowMediaPlayer.MediaInfo(60000, 0));
		created.clear();
		// The listener runs for every MediaPlayer created from here on, including players made
		// inside the app.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(player));
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
		// The player and its playing flag are static and survive from earlier tests, so they are
		// reset before any screen starts.
		MainMenu.player = null;
		MainMenu.music_isplaying = false;
	}

	final ActivityController<? extends Activity> controller;
	final Activity toon;

	/** Starts the screen, then stops its timer so that each test steps the frames itself. */
	ToonHarness(Class<? extends Activity> type) {
		this(Robolectric.buildActivity(type).setup());
	}

	ToonHarness(ActivityController<? extends Activity> started) {
		controller = started;
		toon = controller.get();
		// cancelTimer is looked up by name, so every toon activity needs a public no-argument
		// cancelTimer. Idling afterwards drains work already posted, so no stray frame runs later.
		call("cancelTimer");
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Reads a field declared on the activity's own class, private or not; inherited fields are not
	 * found.
	 */
	Object field(String name) {
		try {
			java.lang.reflect.Field f = toon.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(toon);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	void call(String method) {
		try {
			// getMethod finds only public methods, inherited ones included.
			toon.getClass().getMethod(method).invoke(toon);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * From here on, as on a device, a call in the wrong state puts each player made so far into
	 * its error state. (Robolectric's own create needs the lenient default.)
	 */
	private static void strictPlayers() {
		// Runs before every tick and touch, so players created since the last call also become
		// strict.
		for (MediaPlayer player : created) {
			shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		}
	}

	/** One timer tick: the runnable that the screen's timer posts. */
	void tick() {
		strictPlayers();
		((Runnable) field("runnable")).run();
	}

	void ticks(int n) {
		for (int i = 0; i < n; i++) {
			tick();
		}
	}

	/** Name of the frame that cool_bg shows. */
	String frame() {
		ImageView bg = (ImageView) toon.findViewById(R.id.cool_bg);
		// The frame name is the resource entry the background drawable was made from.
		return toon.getResources().getResourceEntryName(shadowOf(bg.getBackground()).getCreatedFromResId());
	}

	void assertFrame(String pattern) {
		String shown = frame();
		// The pattern is a regular expression with ".*" appended, so it only has to match the
		// start of the frame name.
		assertTrue(toon.getClass().getSimpleName() + " shows " + shown + ", not " + pattern, shown.matches(pattern + ".*"));
	}

	/** Ticks until the frame matches, at least once and at most twenty times. */
	void tickUntil(String pattern) {
		tick();
		// The loop allows 21 ticks at most in total, then asserts.
		for (int i = 0; i < 20 && !frame().matches(pattern + ".*"); i++) {
			tick();
		}
		assertFrame(pattern);
	}

	private void touch(int action, int xPercent, int yPercent) {
		// Percentages become pixels with float division; for example, a width of 480 at 38% gives
		// 182.4.
		int width = toon.getWindowManager().getDefaultDisplay().getWidth();
		int height = toon.getWindowManager().getDefaultDisplay().getHeight();
		strictPlayers();
		long now = SystemClock.uptimeMillis();
		// The event goes straight to the activity's onTouchEvent, not through the view hierarchy.
		toon.onTouchEvent(MotionEvent.obtain(now, now, action, width * xPercent / 100f, height * yPercent / 100f, 0));
	}

	void down(int[] at) {
		touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
	}

	void up(int[] at) {
		touch(MotionEvent.ACTION_UP, at[0], at[1]);
	}

	void move(int[] at) {
		touch(MotionEvent.ACTION_MOVE, at[0], at[1]);
	}

	/** Song button, then the picker answers with the song. */
	void pickSong(Uri song) {
		toon.findViewById(R.id.select).performClick();
		// receiveResult matches the intent of the picker request, so onActivityResult sees that
		// request's code with the song as the data Uri.
		shadowOf(toon).receiveResult(shadowOf(toon).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new android.content.Intent().setData(song));
	}

	/** An accelerometer reading on the x axis, in m/s². */
	void tilt(float x) {
		SensorManager manager = (SensorManager) toon.getSystemService(Context.SENSOR_SERVICE);
		// Only the x reading varies; y stays 0 and z carries 9.8, about the pull of gravity.
		shadowOf(manager).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {x, 0, 9.8f}).build());
	}

	/** The latest player made from the raw clip, if it is playing. */
	static boolean playing(int raw) {
		DataSource clip = DataSource.toDataSource("android.resource://mig.CoolToon_lite/" + raw);
		// Searching from the newest player means that a clip loaded several times reports its
		// latest player. A clip never loaded counts as not playing.
		for (int i = created.size() - 1; i >= 0; i--) {
			ShadowMediaPlayer shadow = shadowOf(created.get(i));
			if (clip.equals(shadow.getDataSource())) {
				return shadow.getState() == ShadowMediaPlayer.State.STARTED;
			}
		}
		return false;
	}
}
