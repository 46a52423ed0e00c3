/*
 * Drives the photo feature end to end. The main menu's Play button starts the monkey screen, and
 * its camera button starts CameraDemo for a result. The test then fires the preview's surface
 * callbacks by hand and feeds a synthetic JPEG to the picture callback. Finally it returns
 * RESULT_OK to the monkey and checks that the picture appears circle-cropped in the user frame and
 * that the frame follows a leg touch.
 */
package mig.CoolToon_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowCamera;

/** The monkey's Camera button, CameraDemo's shot, and the photo in the user frame. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {

	@Before
	public void setUp() {
		// The toon screen plays raw clips and reads the accelerometer when it starts, so these
		// must be registered before the activity is built.
		ToonHarness.setUpHost();
	}

	/**
	 * Used to paint the right-hand part of the test photo, so a crop can be told apart from the
	 * red left part.
	 */
	private static Paint blue() {
		Paint paint = new Paint();
		paint.setColor(Color.rgb(40, 40, 200));
		return paint;
	}

	@Test
	public void photoFromTheCameraShowsInTheMonkeysFrameAndFollowsTheToon() throws Exception {
		// Play is started through the menu so that the monkey screen gets the exact intent the app
		// sends.
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		menu.findViewById(R.id.play).performClick();
		Intent play = shadowOf(menu).getNextStartedActivity();
		ToonHarness monkey = new ToonHarness(Robolectric.buildActivity(CoolToonMonkey.class, play).setup());

		View cameraButton = monkey.toon.findViewById(R.id.camera);
		assertEquals(View.VISIBLE, cameraButton.getVisibility());
		cameraButton.performClick();
		IntentForResult shot = shadowOf(monkey.toon).getNextStartedActivityForResult();
		assertEquals(CameraDemo.class.getName(), shot.intent.getComponent().getClassName());
		// The camera is started with request code 2; the song picker uses 0, as ToonScreenTest
		// checks.
		assertEquals(2, shot.requestCode);

		CameraDemo camera = Robolectric.buildActivity(CameraDemo.class, shot.intent).setup().get();
		SurfaceHolder holder = camera.preview.getHolder();
		// Robolectric's fake holder creates no surface by itself. Each registered callback,
		// Preview among them, is therefore told the surface exists, which opens the camera and
		// starts the preview.
		for (SurfaceHolder.Callback callback : shadowOf(camera.preview).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		ShadowCamera shadowCamera = shadowOf(camera.preview.camera);
		assertTrue(shadowCamera.isPreviewing());
		assertEquals(holder, shadowCamera.getPreviewDisplay());

		camera.findViewById(R.id.Button_click).performClick();
		// A 1000x900 photo, red for x below 420 and blue from 420 to 1000, so the checks can tell
		// which part of the picture ended up in the crop.
		Bitmap photo = Bitmap.createBitmap(1000, 900, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.rgb(200, 40, 40));
		new Canvas(photo).drawRect(420, 0, 1000, 900, blue());
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		// The picture callback is invoked directly with the JPEG bytes in place of the camera
		// delivering them.
		camera.jpegCallback.onPictureTaken(jpeg.toByteArray(), camera.preview.camera);
		// The file length equals the JPEG byte count, so the bytes are stored unchanged even
		// though the file name ends in .png.
		assertEquals(jpeg.size(), new File(camera.getFilesDir(), "my_image.png").length());
		assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
		assertTrue(camera.isFinishing());

		// receiveResult matches shot.intent to the earlier startActivityForResult, so the monkey's
		// onActivityResult sees request code 2.
		shadowOf(monkey.toon).receiveResult(shot.intent, Activity.RESULT_OK, null);
		FrameLayout frame = (FrameLayout) monkey.toon.findViewById(R.id.userimage_frame);
		assertEquals(View.VISIBLE, frame.getVisibility());
		Bitmap shown = ((BitmapDrawable) monkey.toon.findViewById(R.id.my_image_down).getBackground()).getBitmap();
		// The shown picture is square, with a side of 63% of MainMenu.phight within 1 px; for
		// example, phight 800 gives 504.
		int side = shown.getHeight();
		assertEquals(side, shown.getWidth());
		assertEquals("the picture is scaled to the screen", MainMenu.phight * 63 / 100, side, 1);
		// The point at 38% across and 30% down lies inside the circle and must be opaque red
		// within JPEG tolerance (200, 40, 40 ± 12). The bottom-right corner lies outside any
		// circle inscribed in the square, so its alpha must be 0.
		int inside = shown.getPixel(side * 38 / 100, side * 30 / 100);
		assertEquals("inside the circle", 255, Color.alpha(inside));
		assertTrue(Math.abs(Color.red(inside) - 200) < 12 && Math.abs(Color.green(inside) - 40) < 12);
		assertEquals("outside it", 0, Color.alpha(shown.getPixel(side - 1, side - 1)));

		// Touching the left leg and stepping two frames moves the user frame. The expected margins
		// are written as differences: 70 - 25 = 45 and 96 - 20 = 76 pixels.
		monkey.down(ToonScreenTest.MONKEY.leftLegAt);
		monkey.ticks(2);
		RelativeLayout.LayoutParams moved = (RelativeLayout.LayoutParams) frame.getLayoutParams();
		assertEquals(70 - 25, moved.leftMargin);
		assertEquals(96 - 20, moved.topMargin);
		Bitmap user = ((BitmapDrawable) monkey.toon.findViewById(R.id.my_image_down).getBackground()).getBitmap();
		// The point (44, 44) must still be red from the scaled picture, and the far point (87, 87)
		// must be cut away by the circular mask.
		assertTrue("the crop comes from the scaled picture", Color.red(user.getPixel(44, 44)) > 150);
		assertEquals("cut to a circle", 0, Color.alpha(user.getPixel(87, 87)));
	}
}
