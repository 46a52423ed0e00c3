/*
 * Runs one screen of an animated cartoon monkey that reacts to touches on parts of its body, to
 * the phone being tilted sideways, and to a song the user picks from the audio gallery. A
 * java.util.Timer fires every 300 ms, and MyTimer posts runnable to a Handler on the UI thread,
 * where one frame is drawn per tick. onTouchEvent, onSensorChanged and make_dance_enable choose
 * the mode by setting boolean flags and resetting toon_position, and runnable plays that mode's
 * frames and switches back to standing or dancing when it ends. The song player, music_isplaying
 * and photoUri are static fields of MainMenu, shared with the other toon screens. onResume starts
 * the timer and registers the sensor listener, and onPause cancels and unregisters them.
 */
package mig.CoolToon_lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.engine.AddManager;
import android.engine.UpdateDialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.Timer;
import java.util.TimerTask;

public class CoolToonMonkey extends Activity implements
		SensorEventListener {
	/**
	 * Registered for accelerometer and orientation events in onResume and unregistered in onPause.
	 */
	SensorManager sensorManager;
	Button sound_change, change_toon, take_picture, dance, select_song;
	/**
	 * Used only by make_dance_enable to ask for a song when songpath is empty.
	 */
	ShowAllPrompt showAllPrompt;
	AddManager addManager;
	RelativeLayout relativeLayout;
	Matrix matrix;
	ImageView cool_bg;
	/**
	 * is_from_oncreate stays false until the first onResume and is cleared again after a song
	 * pick, so that the next onResume keeps the new dance running. music_check records that
	 * opening the toon chooser paused the song, so that closing the chooser resumes it.
	 * is_in_sound_on mirrors the value stored in sound.txt.
	 */
	boolean check_right = true, is_from_oncreate = false, music_check = false,
			is_in_sound_on;
	int temp = 1;
	/**
	 * True from an ACTION_DOWN on the tickle region until the finger lifts. While it is true, the
	 * tickle animation loops instead of returning to standing.
	 */
	boolean tickle_in = false;
	/**
	 * Each array maps a frame number to a drawable resource id. Slot 0 is never filled, so frames
	 * start at 1 to match toon_position.
	 */
	int[] HandPullLeft, HandPullRight, LegPullLeft, LegPullRight, Standing,
			MobileLeft, MobileRight, Dance, Tickle, Cheeky_Sake;
	/**
	 * Last margins computed by change_std_position for the photo frame.
	 */
	int new_x = 0, new_y = 0;
	FileReadWrite freadwriter;
	boolean move_image = true;
	FrameLayout user_frame;
	int top_margin = 96, degree = 15;
	/**
	 * Last x-axis accelerometer reading. It is updated on every accelerometer event, even while
	 * tilt triggers are off, because runnable reads it to decide when a phone animation can end.
	 */
	float sensorvalue;
	ImageView my_image, myImage_down;
	LinearLayout button_layout, hide_bg;
	MediaPlayer mp_tickle, mp_ear_pull, mp_leg_hit, mp_shy;
	/**
	 * camera_active counts photos returned from CameraDemo. The animation moves the photo frame
	 * only while it equals 1. left_margine and top_margin are the frame's base position, and the
	 * per-frame offsets are added to them. touch_x and touch_y hold the last touch point, which
	 * the hand animation keeps reading between events.
	 */
	int camera_active = 0, left_margine = 70, touch_x, touch_y;
	/**
	 * Builds the round photo image shown in myImage_down after a picture is taken.
	 */
	CirularBitmap cirularBitmap;
	/**
	 * sound_satatus holds the value read from or written to sound.txt. songpath is the chosen
	 * song's URI as text, loaded from songs.txt, and an empty value means no song has been picked.
	 */
	String path = "", sound_satatus, songpath;
	BitmapDrawable bd_0, bd_45, bd_60, bd_90, bd_120, bd_160, bd_180, bmd_90,
			bmd_right, bmd_left;
	/**
	 * pwidth and phight are the screen size in pixels, and every touch region is a percentage of
	 * them. bg_enable is 1 during normal play and 2 while the toon chooser or the unsupported-file
	 * prompt is open. In the second case runnable shows a still frame.
	 */
	int pwidth, phight, bg_enable = 1;
	// Animation Block
	Animation left_animation, right_animation;
	// Change Toon Block
	ImageButton chage_panda, change_penguine, change_monkey, change_turtle,
			change_rabbit;
	// Dimension Block
	int[] stand_dimension_x, stand_dimension_y, leftleg_dimension_x,
			leftleg_dimension_y, rightleg_dimension_x, rightleg_dimension_y,
			tickle_dimension_x, tickle_dimension_y, shy_dimension_x,
			shy_dimension_y;
	/**
	 * Supplies the resized user photo that get_image rotates.
	 */
	ImageClip imageClip;
	/**
	 * Mode flags for runnable, which tests them in a fixed order, so the first one that is set
	 * wins. check_touch gates touch selection and check_sensor gates tilt selection.
	 * left_sensor_check and right_sensor_check each block one tilt direction. dance_enable means
	 * dance mode is on and is returned to after other animations. dance_actvie means dance frames
	 * are currently being drawn. reverce_active makes hand and phone animations run backward or
	 * hold their last frame.
	 */
	boolean left_leg_active = false, right_leg_active = false,
			left_hand_active = false, right_hand_active = false,
			phone_left_active = false, Phone_right_active = false,
			dance_actvie = false, cheeky_shy_active = false,
			tickele_active = false, stand_active = true, check_touch = true,
			check_sensor = true, left_sensor_check = true,
			right_sensor_check = true, dance_enable = false,
			reverce_active = false;
	/**
	 * A new Timer is made on each startTimer call, because a cancelled java.util.Timer cannot
	 * schedule again.
	 */
	Timer timer;
	Settings settings;
	/**
	 * toon_position is the 1-based frame index of the current animation. The max values are the
	 * frame counts at which each animation ends or reverses.
	 */
	int toon_position = 1, left_hand_max = 4, right_hand_max = 4,
			left_leg_max = 3, right_leg_max = 3, phone_left_max = 4,
			phone_right_max = 4, stand_max = 5;

	/**
	 * Sets up a full-screen window, finds the views, fills the frame and offset tables, and wires
	 * every button. If the shared song was already playing when the screen opened, it calls
	 * make_dance_enable at the end, so the monkey dances at once.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Window Setting Block
	
		super.onCreate(savedInstanceState);

		// The title bar has to be removed before setContentView, because Android rejects window
		// features requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.cooltoon_turtle);
		System.out.println("MainMenu.music_isplaying  "
				+ MainMenu.music_isplaying);

		addManager = new AddManager(this);
		cirularBitmap = new CirularBitmap();
		// Animation Block
		left_animation = AnimationUtils.loadAnimation(this, R.anim.push_left);
		right_animation = AnimationUtils.loadAnimation(this, R.anim.push_right);

		// Per-frame x and y pixel offsets for the photo frame, indexed by toon_position. Only
		// slots 1 to 6 are filled.
		stand_dimension_x = new int[10];
		stand_dimension_y = new int[10];
		leftleg_dimension_x = new int[10];
		leftleg_dimension_y = new int[10];
		rightleg_dimension_x = new int[10];
		rightleg_dimension_y = new int[10];
		tickle_dimension_x = new int[10];
		tickle_dimension_y = new int[10];
		shy_dimension_x = new int[10];
		shy_dimension_y = new int[10];

		relativeLayout = (RelativeLayout) findViewById(R.id.RelativeLayout03);
		my_image = (ImageView) findViewById(R.id.myimage);
		myImage_down = (ImageView) findViewById(R.id.my_image_down);
		user_frame = (FrameLayout) findViewById(R.id.userimage_frame);
		user_frame.setVisibility(FrameLayout.INVISIBLE);

		settings = new Settings();
		imageClip =new ImageClip();
		// Sound Setting Block
	
		sound_change = (Button) findViewById(R.id.sound_change);
		 sound_satatus = settings.readFile(this,
				"sound.txt");
		// Only the exact value "off" turns sound off. Any other content shows the sound-on icon.
		if (sound_satatus.equals("off")) {
			sound_change.setBackgroundResource(R.drawable.soundoff);
			is_in_sound_on = false;
		} else {
			sound_change.setBackgroundResource(R.drawable.soundon);
			is_in_sound_on = true;
		}

		// Flips the sound setting, saves it to sound.txt and swaps the icon. In dance mode it also
		// starts or pauses the shared song, so the music follows the setting at once.
		sound_change.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Turning sound on restarts the shared player only if it exists and is idle.
				// Otherwise only the setting changes.
				if (!is_in_sound_on) {
					is_in_sound_on = true;
					System.out.println("@@##111");
					settings.writeFile(CoolToonMonkey.this, "sound.txt", "on");
					sound_change.setBackgroundResource(R.drawable.soundon);
					sound_satatus = "on";
					if (dance_enable) {
						System.out.println("@@##222");
						if (MainMenu.player != null) {
							System.out.println("@@##333");
							if (!MainMenu.player.isPlaying()) {
								System.out.println("@@##444");
								MainMenu.player.start();
								is_in_sound_on = true;
								MainMenu.music_isplaying = true;
								System.out.println("@@##444 "
										+ MainMenu.player.isPlaying());

							}
						}
					}

				} else {
					// Turning sound off pauses the song but keeps the player, so turning sound on
					// again resumes from the same point.
					System.out.println("@@##555");
					is_in_sound_on = false;
					settings.writeFile(CoolToonMonkey.this, "sound.txt", "off");
					sound_change.setBackgroundResource(R.drawable.soundoff);
					sound_satatus = "off";
					if (dance_enable) {
						if (MainMenu.player != null) {
							if (MainMenu.player.isPlaying()) {
								MainMenu.player.pause();
								MainMenu.music_isplaying = false;
								System.out.println("@@##888");
							}
						}
					}

				}
			}
		});

		select_song = (Button) findViewById(R.id.select);

		// Sound Block
		if (sound_satatus.equals("on")) {
			select_song.setVisibility(Button.VISIBLE);
		} else {
			select_song.setVisibility(Button.INVISIBLE);
		}

		showAllPrompt = new ShowAllPrompt();

		freadwriter = new FileReadWrite();

		// Holds the last song URI, written by onActivityResult, so that dance mode can start
		// across launches without picking again.
		songpath = freadwriter.readFile(this, "songs.txt");

		System.out.println("Song Path==" + songpath);

		select_song = (Button) findViewById(R.id.select);

		matrix = new Matrix();
		sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);

		// Display size
		Display display = getWindowManager().getDefaultDisplay();

		pwidth = display.getWidth();
		phight = display.getHeight();

		dance = (Button) findViewById(R.id.dance);

		System.out.println("Hight=" + phight);
		System.out.println("Wedth=" + pwidth);

		cool_bg = (ImageView) findViewById(R.id.cool_bg);

		// A Handler created with no arguments binds to the looper of the creating thread, here the
		// UI thread. This lets runnable change views when it is posted from the timer thread.
		handler = new Handler();

		// Sized 20, but only slots 1 to 6 hold frames.
		Cheeky_Sake = new int[20];
		Dance = new int[20];
		HandPullLeft = new int[20];
		HandPullRight = new int[20];
		LegPullLeft = new int[20];
		LegPullRight = new int[20];
		MobileLeft = new int[20];
		MobileRight = new int[20];
		Standing = new int[20];
		Tickle = new int[20];

		// Opens the audio gallery. The pick returns as request code 0 and is handled in
		// onActivityResult.
		select_song.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				Intent i = new Intent(Intent.ACTION_PICK);

				i.setData(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(i, 0);
			}
		});

		// The camera button is the monkey's alone; the photo comes back as request code 2.
		take_picture = (Button) findViewById(R.id.camera);
		take_picture.setVisibility(Button.VISIBLE);
		take_picture.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent it = new Intent(getApplicationContext(), CameraDemo.class);
				startActivityForResult(it, 2);
			}
		});

		// The change_toon button shows the monkey icon, and the chooser row under it lets the user
		// open the other toon screens.
		change_toon = (Button) findViewById(R.id.change_toon);
		change_toon.setBackgroundResource(R.drawable.monkey_icon);
		button_layout = (LinearLayout) findViewById(R.id.toon_layout);
		hide_bg = (LinearLayout) findViewById(R.id.hide_bg);
		chage_panda = (ImageButton) findViewById(R.id.panda);
		change_penguine = (ImageButton) findViewById(R.id.penguine);
		change_monkey = (ImageButton) findViewById(R.id.monkey);
		change_turtle = (ImageButton) findViewById(R.id.turtle);
		change_rabbit = (ImageButton) findViewById(R.id.rabbit);
		// Toggles the chooser on bg_enable. Opening goes from 1 to 2, disables the other buttons
		// and touch selection, and pauses a playing song. Closing goes from 2 to 1, restores them,
		// and resumes the song only if this chooser paused it.
		change_toon.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (bg_enable == 1) {

					check_touch = false;
					select_song.setEnabled(false);
					sound_change.setEnabled(false);
					dance.setEnabled(false);
					System.out.println("On Pause  Music on click=="
							+ MainMenu.music_isplaying);

					// music_check is set here, so that closing the chooser does not start music
					// that was already off before it opened.
					if (MainMenu.music_isplaying && MainMenu.player!=null) {
						music_check = true;
						MainMenu.player.pause();
						MainMenu.music_isplaying = false;
					}
					bg_enable++;
					hide_bg.setVisibility(LinearLayout.VISIBLE);
					button_layout.setVisibility(LinearLayout.VISIBLE);

				} else if (bg_enable == 2) {
					// toon_position is reset because runnable showed a still frame while the
					// chooser was open, and the next animation must start at frame 1.
					check_touch = true;
					toon_position = 1;
					select_song.setEnabled(true);
					sound_change.setEnabled(true);
					dance.setEnabled(true);

					if (!MainMenu.music_isplaying && music_check && MainMenu.player!=null) {
						music_check = false;
						MainMenu.player.start();
						MainMenu.music_isplaying = true;
					}
					hide_bg.setVisibility(LinearLayout.INVISIBLE);
					button_layout.setVisibility(LinearLayout.INVISIBLE);
					bg_enable--;
				}

			}
		});

		// Before starting the panda screen and finishing this one, it marks the shared song as
		// playing whenever dance mode is on. onPause then pauses the player, and the flag carries
		// the dance state across.
		chage_panda.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (dance_enable) {
					MainMenu.music_isplaying = true;
				}
				Intent it = new Intent(getApplicationContext(),
						CoolToonPanda.class);
				startActivity(it);
				finish();
			}
		});

		// Choosing the monkey again only closes the chooser, as the second branch of change_toon
		// does, and does not restart the screen.
		change_monkey.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				check_touch = true;
				toon_position = 1;
				select_song.setEnabled(true);
				sound_change.setEnabled(true);
				dance.setEnabled(true);

				if (!MainMenu.music_isplaying && music_check) {
					music_check = false;
					MainMenu.player.start();
					MainMenu.music_isplaying = true;
				}
				hide_bg.setVisibility(LinearLayout.INVISIBLE);
				button_layout.setVisibility(LinearLayout.INVISIBLE);
				bg_enable--;

			}
		});

		// Same hand-off as the panda button, to the penguin screen.
		change_penguine.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (dance_enable) {
					MainMenu.music_isplaying = true;
				}

				Intent it = new Intent(getApplicationContext(),
						CoolToonPenguine.class);
				startActivity(it);
				finish();
			}

		});

		// Same hand-off as the panda button, to the rabbit screen.
		change_rabbit.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (dance_enable) {
					MainMenu.music_isplaying = true;
				}

				Intent it = new Intent(getApplicationContext(),
						CoolToonRabbit.class);
				startActivity(it);
				finish();
			}

		});

		// Same hand-off as the panda button, to the turtle screen.
		change_turtle.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (dance_enable) {
					MainMenu.music_isplaying = true;
				}

				Intent it = new Intent(getApplicationContext(),
						CoolToonTurtle.class);
				startActivity(it);
				finish();
			}

		});

		// Standing Block

		stand_dimension_x[1] = 0;
		stand_dimension_x[2] = 20;
		stand_dimension_x[3] = 10;
		stand_dimension_x[4] = 15;
		stand_dimension_x[5] = 25;

		stand_dimension_y[1] = 3;
		stand_dimension_y[2] = -3;
		stand_dimension_y[3] = 5;
		stand_dimension_y[4] = -5;
		stand_dimension_y[5] = 3;

		// Leg offsets grow with each frame. For example, left-leg frame 2 moves the photo by x -25
		// and y -20 from its base.
		leftleg_dimension_x[1] = 0;
		leftleg_dimension_x[2] = -25;
		leftleg_dimension_x[3] = -30;
		leftleg_dimension_x[4] = -35;

		leftleg_dimension_y[1] = 0;
		leftleg_dimension_y[2] = -20;
		leftleg_dimension_y[3] = -25;
		leftleg_dimension_y[4] = -30;

		rightleg_dimension_x[1] = 0;
		rightleg_dimension_x[2] = 25;
		rightleg_dimension_x[3] = 30;
		rightleg_dimension_x[4] = 35;

		rightleg_dimension_y[1] = 0;
		rightleg_dimension_y[2] = 20;
		rightleg_dimension_y[3] = 25;
		rightleg_dimension_y[4] = 30;

		// tickle
		tickle_dimension_x[1] = 15;
		tickle_dimension_x[2] = 15;
		tickle_dimension_x[3] = 15;
		tickle_dimension_x[4] = 15;
		tickle_dimension_x[5] = 15;
		tickle_dimension_x[6] = 15;

		tickle_dimension_y[1] = 0;
		tickle_dimension_y[2] = 5;
		tickle_dimension_y[3] = 10;
		tickle_dimension_y[4] = 5;
		tickle_dimension_y[5] = 12;
		tickle_dimension_y[6] = 5;

		// shy
		shy_dimension_x[1] = 15;
		shy_dimension_x[2] = 15;
		shy_dimension_x[3] = 15;
		shy_dimension_x[4] = 15;
		shy_dimension_x[5] = 15;

		shy_dimension_y[1] = 0;
		shy_dimension_y[2] = 15;
		shy_dimension_y[3] = 10;
		shy_dimension_y[4] = 5;
		shy_dimension_y[5] = 0;

		Cheeky_Sake[1] = R.drawable.mk_cs1;
		Cheeky_Sake[2] = R.drawable.mk_cs2;
		Cheeky_Sake[3] = R.drawable.mk_cs3;
		Cheeky_Sake[4] = R.drawable.mk_cs4;
		Cheeky_Sake[5] = R.drawable.mk_cs5;

		Dance[1] = R.drawable.mk_dance2;
		Dance[2] = R.drawable.mk_dance3;
		Dance[3] = R.drawable.mk_dance4;
		Dance[4] = R.drawable.mk_dance5;
		Dance[5] = R.drawable.mk_dance6;

		HandPullLeft[1] = R.drawable.mk_l_ear1;
		HandPullLeft[2] = R.drawable.mk_l_ear2;
		HandPullLeft[3] = R.drawable.mk_l_ear3;
		HandPullLeft[4] = R.drawable.mk_l_ear4;

		HandPullRight[1] = R.drawable.mk_r_ear1;
		HandPullRight[2] = R.drawable.mk_r_ear2;
		HandPullRight[3] = R.drawable.mk_r_ear3;
		HandPullRight[4] = R.drawable.mk_r_ear4;

		LegPullLeft[1] = R.drawable.mk_l_leg2;
		LegPullLeft[2] = R.drawable.mk_l_leg3;
		LegPullLeft[3] = R.drawable.mk_l_leg4;
		LegPullLeft[4] = R.drawable.mk_l_leg4;

		LegPullRight[1] = R.drawable.mk_r_leg2;
		LegPullRight[2] = R.drawable.mk_r_leg3;
		LegPullRight[3] = R.drawable.mk_r_leg4;
		LegPullRight[4] = R.drawable.mk_r_leg4;

		MobileLeft[1] = R.drawable.mk_mob_lf1;
		MobileLeft[2] = R.drawable.mk_mob_lf2;
		MobileLeft[3] = R.drawable.mk_mob_lf3;
		MobileLeft[4] = R.drawable.mk_mob_lf4;

		MobileRight[1] = R.drawable.mk_mob_rt1;
		MobileRight[2] = R.drawable.mk_mob_rt2;
		MobileRight[3] = R.drawable.mk_mob_rt3;
		MobileRight[4] = R.drawable.mk_mob_rt4;

		Standing[1] = R.drawable.mk_std1;
		Standing[2] = R.drawable.mk_std2;
		Standing[3] = R.drawable.mk_std3;
		Standing[4] = R.drawable.mk_std4;
		Standing[5] = R.drawable.mk_std5;

		Tickle[1] = R.drawable.mk_tkl1;
		Tickle[2] = R.drawable.mk_tkl2;
		Tickle[3] = R.drawable.mk_tk3;
		Tickle[4] = R.drawable.mk_tkl4;
		Tickle[5] = R.drawable.mk_tkl5;
		Tickle[6] = R.drawable.mk_tkl6;

		select_song.setEnabled(true);
		sound_change.setEnabled(true);
		dance.setEnabled(true);

		// The first press enters dance mode through make_dance_enable. A later press pauses the
		// song if it is playing, resets the button image and returns to standing, with touch and
		// tilt re-enabled.
		dance.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				select_song.setVisibility(Button.VISIBLE);
				if (!dance_enable) {
					make_dance_enable();
				} else if (dance_enable) {
					if (songpath != "") {
						if (MainMenu.player != null) {
							if (MainMenu.player.isPlaying()) {
								MainMenu.music_isplaying = false;
								MainMenu.player.pause();
								System.out.println("#### ding dong");
								dance.setBackgroundResource(R.drawable.playbutton_select);
							}
							dance.setBackgroundResource(R.drawable.playbutton_select);
						}
					}
					// toon_position goes back to 1 so that the standing cycle starts from its
					// first frame.
					dance_enable = false;
					toon_position = 1;
					dance_actvie = false;
					stand_active = true;
					check_touch = true;
					check_sensor = true;
				}

			}
		});
		// music
		if (MainMenu.music_isplaying)
			make_dance_enable();
		System.out.println("########## End OF ON cREATE");

	}

	// Animation frame block, run on the UI thread every timer tick

	Handler handler;

	/**
	 * Each tick draws the current mode's frame at toon_position and then moves the position
	 * forward, backward or back to 1. When a mode finishes, it sets stand_active, or calls
	 * make_dance_enable if dance mode is on.
	 */
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// Any value other than 1 means an overlay is open, so only the first standing frame is
			// shown and no state changes.
			if (bg_enable == 1) {
				
				if (stand_active) {
					// Standing
					System.out.println("right leg stand block..................  "
									+ toon_position);
					reverce_active = false;
					// The frame is drawn before the increment. Example: at position 4, frame 4 is
					// shown, the position becomes 5, and the test below resets it to 1, so frames
					// 1 to 4 cycle.
					cool_bg.setBackgroundResource(Standing[toon_position]);
					toon_position++;

					// Once standing has moved past its first two frames, both tilt directions are
					// re-armed. This undoes the blocks set by a phone animation.
					if (toon_position > 2) {
						check_sensor = true;
						left_sensor_check = true;
						right_sensor_check = true;
					}
					// The offset uses the already incremented position, which is why the stand
					// offsets are filled up to slot 5.
					if (camera_active == 1) {
						int x = stand_dimension_x[toon_position];
						int y = stand_dimension_y[toon_position];
						change_std_position(x, y);
					}

					// Touch selection, turned off by a leg, shy or phone animation, comes back
					// only at the end of a full standing cycle.
					if (toon_position > stand_max - 1) {
						toon_position = 1;
						check_touch = true;
					}

				} else if (left_hand_active) {
					// Left Hand

					if (sound_satatus.equals("on")) {
						// The ear-pull sound is created on the first hand tick and other playing
						// effects are stopped. Later ticks call start on the same player again.
						if (mp_ear_pull == null) {
							mp_ear_pull = MediaPlayer.create(
									CoolToonMonkey.this,
									R.raw.mk_earpulling);
							if (mp_leg_hit != null)
								if (mp_leg_hit.isPlaying()) {
									mp_leg_hit.stop();
									mp_leg_hit.release();
									mp_leg_hit = null;
								}
							if (mp_shy != null) {
								if (mp_shy.isPlaying()) {
									mp_shy.stop();
									mp_shy.release();
									mp_shy = null;
								}
							}
							if (mp_tickle != null) {
								if (mp_tickle.isPlaying()) {
									mp_tickle.stop();
								}
							}
							mp_ear_pull.start();
						} else {
							mp_ear_pull.start();
						}
					}
					
					// Tilt stays off for the whole hand animation, so tilting cannot take over
					// while an ear is pulled.
					check_sensor = false;
					cool_bg.setBackgroundResource(HandPullLeft[toon_position]);
					
					// In reverse the branch steps back one frame per tick and frees the ear sound.
					// When the position reaches 0 it resets to 1, re-enables touch, and goes back
					// to dancing or standing.
					if (reverce_active) {
						if (mp_ear_pull != null) {
							mp_ear_pull.stop();
							mp_ear_pull.release();
							mp_ear_pull = null;
						}
						toon_position--;

						if (toon_position == 0) {
							reverce_active = false;
							toon_position = 1;
							check_touch = true;

							if (dance_enable) {
								make_dance_enable();
							} else {
								System.out
										.println("In To If Block of Right hand");
								stand_active = true;
								dance_enable = false;
								dance_actvie = false;
							}

						}

					} else {

						// In the forward direction the frame follows how far the finger has
						// dragged left. Example: on a 480 px wide screen the bounds are 206, 110
						// and 48 px, so touch_x 100 gives frame 3. At or past 43% the current
						// frame stays.
						if (touch_x < pwidth * 43 / 100
								&& touch_x >= pwidth * 23 / 100) {
							cool_bg.setBackgroundResource(HandPullLeft[2]);
							toon_position = 2;
						} else if (touch_x < pwidth * 23 / 100 && touch_x >= pwidth * 10 / 100) {
							cool_bg.setBackgroundResource(HandPullLeft[3]);
							toon_position = 3;

						} else if (touch_x < pwidth * 10 / 100) {
							cool_bg.setBackgroundResource(HandPullLeft[4]);
							toon_position = 4;

						}
					}

				} else if (right_hand_active) {
					// Right Hand
					System.out.println("BBBBBAAAAAAAAAA22 Right Hand====="
							+ toon_position);
					// Same sound handling as the left hand, with the same ear-pull clip.
					if (sound_satatus.equals("on")) {
						if (mp_ear_pull == null) {
							mp_ear_pull = MediaPlayer.create(
									CoolToonMonkey.this,
									R.raw.mk_earpulling);
							if (mp_leg_hit != null)
								if (mp_leg_hit.isPlaying()) {
									mp_leg_hit.stop();
									mp_leg_hit.release();
									mp_leg_hit = null;
								}
							if (mp_shy != null) {
								if (mp_shy.isPlaying()) {
									mp_shy.stop();
									mp_shy.release();
									mp_shy = null;
								}
							}
							if (mp_tickle != null) {
								if (mp_tickle.isPlaying()) {
									mp_tickle.stop();
								}
							}
							mp_ear_pull.start();
						} else {
							mp_ear_pull.start();
						}
					}
					check_sensor = false;
					cool_bg.setBackgroundResource(HandPullRight[toon_position]);
					
					if (reverce_active) {
						if (mp_ear_pull != null) {
							mp_ear_pull.stop();
							mp_ear_pull.release();
							mp_ear_pull = null;
						}
						System.out.println("BBBBBAAAAAAAAAA reverce Right Hand====="
								+ toon_position);
						toon_position--;

						if (toon_position == 0) {
							reverce_active = false;
							toon_position = 1;
							check_touch = true;

							if (dance_enable) {
								make_dance_enable();
							} else {
								System.out
										.println("In To If Block of Right hand");
								stand_active = true;
								dance_enable = false;
								dance_actvie = false;
							}

						}

					} else {
						System.out.println("BBBBBAAAA333 Right Hand====="
								+ toon_position);
						// Frames follow the drag to the right. The first test wins, so a touch
						// between 82% and 85% gives frame 2, and frame 3 covers 85% up to 92%.
						if (touch_x > pwidth * 65 / 100
								&& touch_x <= pwidth * 85 / 100) {
							cool_bg.setBackgroundResource(HandPullRight[2]);
							toon_position = 2;
						} else if (touch_x > pwidth * 82 / 100 && touch_x <= pwidth * 92 / 100) {
							cool_bg.setBackgroundResource(HandPullRight[3]);
							toon_position = 3;

						} else if (touch_x > pwidth * 92 / 100) {
							cool_bg.setBackgroundResource(HandPullRight[4]);
							toon_position = 4;

						}
					}
				} else if (left_leg_active) {
					// Left Leg

					if (camera_active == 1) {
						// The offset is applied to the photo frame, and the photo is redrawn
						// upright with get_image(0).
						int x = leftleg_dimension_x[toon_position];
						int y = leftleg_dimension_y[toon_position];
						change_std_position(x, y);
						myImage_down.setBackgroundDrawable(get_image(0));
					}
					
					// Touch and tilt are both off while the kick plays, so it always runs to its
					// end.
					check_touch = false;
					check_sensor = false;
					cool_bg.setBackgroundResource(LegPullLeft[toon_position]);
					
					// Example: positions 1 and 2 show a frame and step forward. Position 3 shows
					// frame 3, meets left_leg_max, and ends the mode, so only frames 1 to 3
					// appear.
					if (toon_position >= left_leg_max) {
						System.out.println("right leg..................3  "
								+ toon_position);
						toon_position = 1;
						check_touch = true;
						System.out.println("Left leg Dance Enable===" + " 1"
								+ dance_enable);
						if (dance_enable) {
							make_dance_enable();
						} else {
							stand_active = true;
							dance_enable = false;
							dance_actvie = false;
						}

					} else {
						toon_position++;
					}
				} else if (right_leg_active) {
					// Right Leg
					System.out.println("right leg..................2  "
							+ toon_position);
					// The right leg moves the photo frame but does not redraw the photo.
					if (camera_active == 1) {
						int x = rightleg_dimension_x[toon_position];
						int y = rightleg_dimension_y[toon_position];
						change_std_position(x, y);
					}
					
					check_touch = false;
					check_sensor = false;
					cool_bg.setBackgroundResource(LegPullRight[toon_position]);
					
					// Same three-frame run and ending as the left leg.
					if (toon_position >= right_leg_max) {
						System.out.println("right leg..................3  "
								+ toon_position);
						toon_position = 1;
						check_touch = true;
						if (dance_enable) {
							make_dance_enable();
						} else {
							stand_active = true;
							dance_enable = false;
							dance_actvie = false;
						}

					} else {
						System.out.println("right leg..................2  "
								+ toon_position);
						toon_position++;
					}

				} else if (tickele_active) {
					// When Tickling
					if (sound_satatus.equals("on")) {
						// Creates the tickle sound on the first tick and stops the ear, shy and
						// leg sounds if they are playing.
						if (mp_tickle == null) {
							mp_tickle = MediaPlayer.create(
									CoolToonMonkey.this, R.raw.mk_tikling);
							if (mp_ear_pull != null) {
								if (mp_ear_pull.isPlaying()) {
									mp_ear_pull.stop();
								}
							}
							if (mp_shy != null) {
								if (mp_shy.isPlaying()) {
									mp_shy.stop();
									mp_shy.release();
									mp_shy = null;
								}
							}
							if (mp_leg_hit != null) {
								if (mp_leg_hit.isPlaying()) {
									mp_leg_hit.stop();
									mp_leg_hit.release();
									mp_leg_hit = null;
								}
							}
							System.out.println("## going to play sound");
							mp_tickle.start();
						} else {
							mp_tickle.start();
						}
					}

					// The photo is rotated 270 degrees during the tickle.
					if (camera_active == 1) {
						int x = tickle_dimension_x[toon_position];
						int y = tickle_dimension_y[toon_position];
						change_std_position(x, y);
						myImage_down.setBackgroundDrawable(get_image(270));
					}

					check_sensor = false;
					System.out.println("Toon Position==" + toon_position);
					cool_bg.setBackgroundResource(Tickle[toon_position]);

					// Touch starts the tickle at position 2, and frames 2 to 6 play. At 6 the
					// position resets to 1 and the increment below makes it 2, so the loop repeats
					// while tickle_in holds. Without tickle_in the mode returns to standing.
					if (toon_position >= 6) {
						toon_position = 1;
						check_touch = true;
						if (!tickle_in) {
							stand_active = true;
							dance_enable = false;
							dance_actvie = false;

						}
					}

					toon_position++;

				} else if (cheeky_shy_active) {
					// When Shy
					check_touch = false;
					// The photo is rotated 90 degrees during the shy animation.
					if (camera_active == 1) {
						int x = shy_dimension_x[toon_position];
						int y = shy_dimension_y[toon_position];
						change_std_position(x, y);
						myImage_down.setBackgroundDrawable(get_image(90));
					}
					cool_bg.setBackgroundResource(Cheeky_Sake[toon_position]);
					check_sensor = false;
					// Frames 1 to 5 play once, then the mode ends. The increment below still runs,
					// so the next mode starts at position 2.
					if (toon_position >= 5) {
						toon_position = 1;
						check_touch = true;
						System.out.println("@@@@@ till dance enable===="
								+ dance_enable);
						if (dance_enable) {
							make_dance_enable();
						} else {
							stand_active = true;
							dance_enable = false;
							dance_actvie = false;
						}
					}
					toon_position++;

				} else if (phone_left_active) {
					// When Mobile Left
					check_touch = false;
					cool_bg.setBackgroundResource(MobileLeft[toon_position]);
					
					// After the last forward frame the animation switches to reverse, blocks the
					// opposite tilt and re-arms tilt reading. The reverse branch below then waits
					// for the phone to level.
					if (toon_position >= phone_left_max && !reverce_active) {
						reverce_active = true;
						right_sensor_check = false;
						check_sensor = true;
					}

					if (reverce_active) {
						// An x reading of 1 or less counts as level. The mode then ends at once,
						// re-arms both tilt directions, and restores the upright photo in bmd_90.
						if (sensorvalue <= 1) {
							left_sensor_check = false;
							toon_position = 0;
							System.out
									.println("*** Toon Position 22222222222 ==="
											+ toon_position);
							if (toon_position <= 0) {
								reverce_active = false;
								left_sensor_check = true;
								right_sensor_check = true;
								toon_position = 1;
								stand_active = true;
								check_touch = true;
								myImage_down.setBackgroundDrawable(bmd_90);
							}

						} else {
							// This keeps showing the last left frame.
							toon_position = phone_left_max;
							myImage_down.setBackgroundDrawable(bmd_left);
							cool_bg.setBackgroundResource(MobileLeft[phone_left_max]);

						}

					} else {
						// Example: positions 1 to 3 step forward, and position 4 turns on reverse,
						// which then holds frame 4 while the x reading stays above 1.
						toon_position++;
					}

				} else if (Phone_right_active) {
					// When Mobile Right
					check_touch = false;
					System.out.println("*** Toon Position ===" + toon_position);
					cool_bg.setBackgroundResource(MobileRight[toon_position]);

					// Mirror of the left tilt. Right tilt gives negative readings, so the end test
					// is x of -1 or more.
					if (toon_position >= phone_right_max && !reverce_active) {
						reverce_active = true;
						left_sensor_check = false;
						check_sensor = true;
					}

					if (reverce_active) {
						if (sensorvalue >= -1) {
							right_sensor_check = false;
							toon_position = 0;
							System.out
									.println("*** Toon Position 22222222222 ==="
											+ toon_position);
							if (toon_position <= 0) {
								reverce_active = false;
								left_sensor_check = true;
								right_sensor_check = true;
								toon_position = 1;
								stand_active = true;
								check_touch = true;
								myImage_down.setBackgroundDrawable(bmd_90);
							}

						} else {
							myImage_down.setBackgroundDrawable(bmd_right);
							toon_position = phone_right_max;
							cool_bg.setBackgroundResource(MobileRight[phone_right_max]);
						}

					} else {
						toon_position++;
					}
				} else if (dance_actvie) {
					System.out.println("@@## sound stattus=="
							+ settings.readFile(CoolToonMonkey.this,
									"sound.txt"));
					// Frames 1 to 3 cycle, because the position wraps to 1 once it reaches 4.
					cool_bg.setBackgroundResource(Dance[toon_position]);
					toon_position++;
					if (toon_position >= 4) {
						toon_position = 1;
					}

					// The end of the song is checked once per cycle, right after frame 2. If the
					// shared player has stopped by then, dance mode ends and the monkey stands.
					if ((MainMenu.player != null) && (is_in_sound_on)) {

						if (toon_position > 2 && !MainMenu.player.isPlaying()) {
							MainMenu.music_isplaying = false;
							MainMenu.player.pause();
							dance.setBackgroundResource(R.drawable.playbutton_select);
							dance_actvie = false;
							dance_enable = false;
							stand_active = true;

						}

					}

				}
			} else {
				// Shown while bg_enable is not 1, so the toon stays still behind the overlay.
				cool_bg.setBackgroundResource(R.drawable.mk_std1);
			}
		}

	};

	/**
	 * The first tick runs at once and then one runs every 300 ms. Called from onResume, and each
	 * call must be matched by cancelTimer in onPause, or ticks from an older timer keep posting
	 * frames.
	 */
	public void startTimer() {
		MyTimer mtt = new MyTimer();
		timer = new Timer();
		timer.schedule(mtt, 0, 300);

	}

	/**
	 * timer must already exist, which holds because onResume always runs before onPause.
	 */
	public void cancelTimer() {
		timer.cancel();
	}

	/**
	 * Stops the frame ticks, pauses the shared song if a song path is stored, and stops tilt
	 * events while the screen is hidden. music_isplaying is left true while dancing, so the dance
	 * state survives the pause.
	 */
	@Override
	protected void onPause() {
		cancelTimer();
		if (dance_actvie) {

			MainMenu.music_isplaying = true;
		}
		
		System.out.println("@@* Main Menu music AA "
				+ MainMenu.music_isplaying);
		System.out.println("@@* Sound status======AA"
				+ settings.readFile(CoolToonMonkey.this, "sound.txt"));
		System.out.println("@@* Music Check======AA" + music_check);

		if (songpath != "") {
			if (MainMenu.player != null) {
				if (MainMenu.player.isPlaying()) {
					MainMenu.player.pause();
				}
			}
		}

		
		// After the first resume, pausing while dancing also clears dance_enable, and onResume
		// then stops the dance.
		if (dance_actvie && is_from_oncreate) {
			dance_enable = false;
		}
		sensorManager.unregisterListener(this);
		super.onPause();
		AddManager.activityState = "Paused";
	}

	@Override
	public boolean onTouchEvent(MotionEvent me) {

			// The coordinates are stored for every event, including moves, because the hand
			// animation reads touch_x on each tick.
			int action = me.getAction();
			touch_x = (int) me.getX();
			touch_y = (int) me.getY();
			System.out.println("Touch x==" + touch_x);
			System.out.println("Touch y" + touch_y);
			if (check_touch) {

				// Only a press chooses a new mode. Regions are tested in order: left ear, right
				// ear, left leg, right leg, shy, tickle. Example: on a 480 by 800 screen the left
				// ear is x 158 to 206 and y 280 to 344.
				if (action == MotionEvent.ACTION_DOWN) {

					// Left Hand
					if (touch_x >= pwidth * 33 / 100
							&& touch_x <= pwidth * 43 / 100
							&& touch_y >= phight * 35 / 100
							&& touch_y <= phight * 43 / 100) {

						// The left-ear region spans 33% to 43% of the width and 35% to 43% of the
						// height. Starting at frame 1 with reverse off makes runnable follow the
						// finger.
						reverce_active = false;
						left_leg_active = false;
						right_leg_active = false;
						left_hand_active = true;
						right_hand_active = false;
						phone_left_active = false;
						Phone_right_active = false;
						dance_actvie = false;
						cheeky_shy_active = false;
						tickele_active = false;
						stand_active = false;
						toon_position = 1;
						System.out.println("left hand..................");

					} else if (touch_x >= pwidth * 65 / 100
							&& touch_x <= pwidth * 72 / 100
							&& touch_y >= phight * 37 / 100
							&& touch_y <= phight * 43 / 100) {

						// The right ear is 65% to 72% of the width and 37% to 43% of the height.
						// Its flags are set the same way as the left ear's.
						reverce_active = false;
						left_leg_active = false;
						right_leg_active = false;
						left_hand_active = false;
						right_hand_active = true;
						phone_left_active = false;
						Phone_right_active = false;
						dance_actvie = false;
						cheeky_shy_active = false;
						tickele_active = false;
						stand_active = false;
						toon_position = 1;
						System.out
								.println("BBBBBAAAAAAAAAA111 Right Hand====="
										+ toon_position);

					}
					// Leg Left
					else if (touch_x >= pwidth * 35 / 100
							&& touch_x <= pwidth * 53 / 100
							&& touch_y >= phight * 63 / 100
							&& touch_y <= phight * 70 / 100) {

						// The left leg is 35% to 53% of the width and 63% to 70% of the height.
						// Its kick sound starts here on the press, not on a tick.
						toon_position = 1;

						// The sound plays only when sound is on and no overlay is open. A new leg
						// player stops the other effects, and an existing one is only started
						// again.
						if (sound_satatus.equals("on")) {
							if (bg_enable == 1) {
								if (mp_leg_hit == null) {
									mp_leg_hit = MediaPlayer.create(CoolToonMonkey.this, R.raw.mk_leghit);
									if (mp_ear_pull != null) {
										if (mp_ear_pull.isPlaying()) {
											mp_ear_pull.stop();
										}
									}
									if (mp_shy != null) {
										if (mp_shy.isPlaying()) {
											mp_shy.stop();
											mp_shy.release();
											mp_shy = null;
										}
									}
									if (mp_tickle != null) {
										if (mp_tickle.isPlaying()) {
											mp_tickle.stop();
										}
									}
									mp_leg_hit.start();
								} else {
									mp_leg_hit.start();
								}
							}
						}

						left_leg_active = false;
						stand_active = false;
						left_leg_active = true;
						left_hand_active = false;
						right_hand_active = false;

						phone_left_active = false;
						Phone_right_active = false;
						dance_actvie = false;
						cheeky_shy_active = false;
						tickele_active = false;
						System.out.println("left leg..................");

					}
					// Leg Right
					else if (touch_x >= pwidth * 56 / 100
							&& touch_x <= pwidth * 77 / 100
							&& touch_y >= phight * 63 / 100
							&& touch_y <= phight * 70 / 100) {
						// The right leg is 56% to 77% of the width and the same height band as the
						// left leg. It uses the same kick sound.
						toon_position = 1;

						stand_active = false;
						left_leg_active = false;
						right_leg_active = true;
						left_hand_active = false;
						right_hand_active = false;
						phone_left_active = false;
						Phone_right_active = false;
						dance_actvie = false;
						cheeky_shy_active = false;
						tickele_active = false;

						if (sound_satatus.equals("on")) {
							if (bg_enable == 1) {
								if (mp_leg_hit == null) {
									mp_leg_hit = MediaPlayer
											.create(CoolToonMonkey.this,
													R.raw.mk_leghit);
									if (mp_ear_pull != null) {
										if (mp_ear_pull.isPlaying()) {
											mp_ear_pull.stop();
										}
									}
									if (mp_shy != null) {
										if (mp_shy.isPlaying()) {
											mp_shy.stop();
											mp_shy.release();
											mp_shy = null;
										}
									}
									if (mp_tickle != null) {
										if (mp_tickle.isPlaying()) {
											mp_tickle.stop();
										}
									}
									mp_leg_hit.start();
								} else {
									mp_leg_hit.start();
								}
							}
						}

						System.out.println("right leg.................. "
								+ right_leg_active);
						System.out.println("right leg stand.................. "
								+ stand_active);

					}
					// Shy
					else if (touch_x >= pwidth * 45 / 100
							&& touch_x <= pwidth * 66 / 100
							&& touch_y >= phight * 40 / 100
							&& touch_y <= phight * 50 / 100) {
						// The shy region is 45% to 66% of the width and 40% to 50% of the height.
						// At exactly 50% of the height this test wins over the tickle region,
						// because it is tested first.
						if (sound_satatus.equals("on")) {
							if (bg_enable == 1) {
								if (mp_shy == null) {
									mp_shy = MediaPlayer.create(
											CoolToonMonkey.this, R.raw.mk_shaying);
									if (mp_ear_pull != null) {
										if (mp_ear_pull.isPlaying()) {
											mp_ear_pull.stop();
										}
									}
									if (mp_tickle != null) {
										if (mp_tickle.isPlaying()) {
											mp_tickle.stop();
										}
									}
									if (mp_leg_hit != null) {
										if (mp_leg_hit.isPlaying()) {
											mp_leg_hit.stop();
											mp_leg_hit.release();
											mp_leg_hit = null;
										}
									}
									mp_shy.start();
								} else {
									mp_shy.start();
								}
							}
						}
						left_leg_active = false;
						right_leg_active = false;
						left_hand_active = false;
						right_hand_active = false;
						phone_left_active = false;
						Phone_right_active = false;
						dance_actvie = false;
						cheeky_shy_active = true;
						tickele_active = false;
						stand_active = false;
						toon_position = 1;
						System.out.println("Shy.................");

					}

					// tickle
					else if (touch_x >= pwidth * 41 / 100
							&& touch_x <= pwidth * 65 / 100
							&& touch_y >= phight * 50 / 100
							&& touch_y <= phight * 65 / 100) {
						// The tickle region is 41% to 65% of the width and 50% to 65% of the
						// height. tickle_in keeps the tickle looping until the finger lifts.
						left_leg_active = false;
						tickle_in = true;
						right_leg_active = false;
						left_hand_active = false;
						right_hand_active = false;
						phone_left_active = false;
						Phone_right_active = false;
						dance_actvie = false;
						cheeky_shy_active = false;
						tickele_active = true;
						stand_active = false;
						// The tickle starts at frame 2, not 1.
						toon_position = 2;
						System.out.println("Tickel.................");

					}

					else if (!dance_actvie) {
						// Stand By
						System.out.println("In To Else Block        ");
						// A press anywhere else returns to standing, unless the monkey is dancing.
						left_leg_active = false;
						right_leg_active = false;
						left_hand_active = false;
						right_hand_active = false;
						phone_left_active = false;
						Phone_right_active = false;
						dance_actvie = false;
						cheeky_shy_active = false;
						tickele_active = false;
						stand_active = true;
					}
				}
				// When User Leaving His Finger From Screen Or Outside Of Screen
				else if (action == MotionEvent.ACTION_UP
						|| action == MotionEvent.ACTION_OUTSIDE
						|| action == MotionEvent.ACTION_CANCEL) {
					// On lift, the tickle and ear animations end at once and go back to dancing or
					// standing. Their sound players are released, so the next press creates fresh
					// ones.
					reverce_active = true;
					check_right = true;
					tickle_in = false;
					if (tickele_active) {
						toon_position = 1;
						tickele_active = false;
						if (!dance_enable) {
							stand_active = true;
						} else {
							dance_actvie = true;
						}
					}
					if (left_hand_active || right_hand_active) {
						toon_position = 1;
						if (!dance_enable) {
							stand_active = true;
						} else {
							dance_actvie = true;
						}
					}

					if (mp_tickle != null) {
						tickele_active = false;
						System.out.println("#######Action UP33");
						mp_tickle.stop();
						mp_tickle.release();
						mp_tickle = null;
						if (!dance_enable) {
							stand_active = true;
						} else {
							dance_actvie = true;
						}
					}
					if (mp_ear_pull != null) {
						System.out.println("#######Action UP4444");
						mp_ear_pull.stop();
						mp_ear_pull.release();
						mp_ear_pull = null;
						if (!dance_enable) {
							stand_active = true;
						} else {
							dance_actvie = true;
						}
					}

				}

			}
			// This test runs on every event, even while touch selection is off. The right-ear pull
			// ends as soon as the finger is left of 60% of the width or outside the 38% to 60%
			// height band.
			if (touch_x < pwidth * 60 / 100 ||touch_y < phight * 38 / 100
					|| touch_y > phight * 60 / 100) {
				System.out.println("*******");
				if (right_hand_active) {
					toon_position = 1;
					right_hand_active = false;
					if (!dance_enable) {
						stand_active = true;
					} else {
						dance_actvie = true;
					}
					if (mp_ear_pull != null) {
						mp_ear_pull.stop();
						mp_ear_pull.release();
						mp_ear_pull = null;
					}
				}

			}
			
			// The left-ear pull ends once the finger passes 45% of the width or leaves the same
			// height band.
			if (touch_x > pwidth * 45 / 100|| touch_y < phight * 38 / 100
					|| touch_y > phight * 60 / 100) {
				System.out.println("*******");
				if (left_hand_active) {
					toon_position = 1;
					left_hand_active = false;
					if (!dance_enable) {
						stand_active = true;
					} else {
						dance_actvie = true;
					}
					if (mp_ear_pull != null) {
						mp_ear_pull.stop();
						mp_ear_pull.release();
						mp_ear_pull = null;
					}
				}

			}
			
			// Leaving the tickle rectangle, with its edges counted as outside, ends the tickle and
			// releases its sound. This happens on any event, so a press elsewhere also frees a
			// tickle player.
			if (touch_x <= pwidth * 41 / 100 || touch_x >= pwidth * 65 / 100
					|| touch_y <= phight * 50 / 100
					|| touch_y >= phight * 65 / 100) {
				System.out.println("#######  Action outside block");

				if (tickele_active) {
					toon_position = 1;
					if (!dance_enable) {
						stand_active = true;
					} else {
						dance_actvie = true;
					}
				}
				if (mp_tickle != null) {
					tickele_active = false;
					System.out.println("#######Action UP33");
					mp_tickle.stop();
					mp_tickle.release();
					mp_tickle = null;
					if (!dance_enable) {
						stand_active = true;
					} else {
						dance_actvie = true;
					}
				}
			}

		// Every event is reported as handled.
		return true;
	}

	/**
	 * Required by SensorEventListener. Accuracy changes are ignored.
	 */
	public void onAccuracyChanged(Sensor arg0, int arg1) {
	}

	public void onSensorChanged(SensorEvent sensorEvent) {

		// Orientation events are also registered in onResume, but this test ignores them, so only
		// the accelerometer drives tilt.
		if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			sensorvalue = sensorEvent.values[0];
			if (check_sensor) {
				// An x reading of 4 or more starts the left-phone animation, and -4 or less starts
				// the right one. Example: 5.2 starts the left one. Each direction fires only while
				// check_sensor and its own direction flag are set.
				if (sensorvalue >= 4 && left_sensor_check) {
					check_touch = false;
					toon_position = 1;
					left_leg_active = false;
					right_leg_active = false;
					left_hand_active = false;
					right_hand_active = false;
					phone_left_active = true;
					Phone_right_active = false;
					dance_actvie = false;
					cheeky_shy_active = false;
					tickele_active = false;
					stand_active = false;
					// Touch and tilt stay off until runnable re-arms them. This stops the same
					// tilt from restarting the animation on every reading.
					check_sensor = false;

				} else if (sensorvalue <= -4&& right_sensor_check) {
					check_touch = false;
					toon_position = 1;
					left_leg_active = false;
					right_leg_active = false;
					left_hand_active = false;
					right_hand_active = false;
					phone_left_active = false;
					Phone_right_active = true;
					dance_actvie = false;
					cheeky_shy_active = false;
					tickele_active = false;
					stand_active = false;
					check_sensor = false;
				}

			}
		}

	}

	@Override
	protected void onDestroy() {
		// The leg and shy players are kept between touches, so they are freed here.
		if (mp_leg_hit != null) {
			mp_leg_hit.release();
		}
		if (mp_shy != null) {
			mp_shy.release();
		}
		super.onDestroy();
	}

	/**
	 * Restarts the screen: it leaves dance mode if it was paused while dancing, clears the touch
	 * modes, stops any effect sound still playing, then starts the timer and tilt events.
	 */
	@Override
	protected void onResume() {

		System.out.println("## on resume called");
		// Android delivers onActivityResult before onResume. A song pick clears is_from_oncreate,
		// so the dance it starts survives this check, while a dance left running from a plain
		// pause is stopped.
		if (dance_actvie && is_from_oncreate) {
			dance_actvie = false;
			dance_enable = false;
			MainMenu.music_isplaying = false;
			dance.setBackgroundResource(R.drawable.playbutton_select);
			stand_active = true;
		}
		// From here on, any later resume counts as returning from a pause.
		is_from_oncreate = true;

		if (!dance_actvie) {
			left_hand_active = false;
			right_hand_active = false;
			tickele_active = false;
			left_leg_active = false;
			right_leg_active = false;
			cheeky_shy_active = false;
			stand_active = true;
		}
		// A player is released only if it is still playing. One that has finished stays and is
		// reused by the next animation.
		if (mp_tickle != null) {
			if (mp_tickle.isPlaying()) {
				mp_tickle.stop();
				mp_tickle.release();
				mp_tickle = null;
			}
		}
		if (mp_ear_pull != null) {
			if (mp_ear_pull.isPlaying()) {
				mp_ear_pull.stop();
				mp_ear_pull.release();
				mp_ear_pull = null;
			}
		}
		if (mp_shy != null) {
			if (mp_shy.isPlaying()) {
				mp_shy.stop();
				mp_shy.release();
				mp_shy = null;
			}
		}

		if (mp_leg_hit != null) {
			if (mp_leg_hit.isPlaying()) {
				mp_leg_hit.stop();
				mp_leg_hit.release();
				mp_leg_hit = null;
			}

		}
		
		// A new timer starts, because onPause cancelled the previous one.
		startTimer();
		AddManager.activityState = "Resumed";
		if (UpdateDialog.exitApp || UpdateDialog.installUpdate) {
			finish();
		}
		addManager.init(10);

		// Both sensors deliver to onSensorChanged, which keeps only accelerometer readings.
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
				SensorManager.SENSOR_DELAY_NORMAL);
		super.onResume();
	}

	/**
	 * Request 0 is the song picker and request 2 is CameraDemo. The photo path runs for any result
	 * code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// For a successful pick, the player is prepared from the returned URI, the URI text is
		// saved to songs.txt, and dance mode starts.
		if (resultCode == RESULT_OK && requestCode == 0) {

			System.out.print("Data==" + data);

			getGallaryImagePath(data);
			// Appending an empty string turns the Uri into its text form, so that it can be stored
			// and read back.
			freadwriter.writeFile(this, "songs.txt", MainMenu.photoUri + "");
			songpath = MainMenu.photoUri + "";

			System.out.println("Song path==" + songpath);

			if (songpath != "") {
				System.out.println("### going to make dance enable");
				// Clearing this lets the onResume that follows keep the dance that is starting
				// here.
				is_from_oncreate = false;
				make_dance_enable();
			}
		} else if (requestCode == 2) {

			System.out.println(" Image Data ===" + data);
			bmd_90 = new BitmapDrawable(cirularBitmap.get_circular_image(
					20, 0, 90));
			myImage_down.setVisibility(View.VISIBLE);
			user_frame.setVisibility(View.VISIBLE);
			myImage_down.setBackgroundDrawable(bmd_90);
			// The photo frame moves with the animations only after the first photo, while this
			// counter is 1.
			camera_active++;

		}
	}

	/**
	 * data must carry the picked item's Uri. It becomes the shared photoUri and is passed to
	 * play_music.
	 */
	public void getGallaryImagePath(Intent data) {

		MainMenu.photoUri = data.getData();
		play_music(MainMenu.photoUri);

	}

	public void play_music(Uri photoUri) {

		// MediaPlayer.create returns null when the file cannot be prepared. make_dance_enable
		// turns that case into the unsupported-file prompt. A player from an earlier pick is freed.
		if (MainMenu.player != null) {
			MainMenu.player.release();
		}
		MainMenu.player = MediaPlayer.create(this, photoUri);

	}

	// Start making dance enable
	public void make_dance_enable() {
		// There are three outcomes. With no song path it asks for a song. With a path but no
		// player, it leaves dance mode and shows the unsupported-file prompt. Otherwise it starts
		// the song if sound is on and switches to dance frames from frame 1.
		reverce_active = false;

		System.out.println("@@@ In To Dance enable part");
		if (songpath.isEmpty()) {
			System.out.println("@@@ In To IF part");
			showAllPrompt.showSoundPrompt(
					"Please Select a Sound File From Gallary", this);
		} else {
			if (MainMenu.player == null) {
				dance_actvie = false;
				dance_enable = false;
				stand_active = true;
				// Setting bg_enable to 2 freezes the monkey on a still frame while the prompt is
				// open. Both prompt buttons set it back to 1.
				bg_enable = 2;
				songpath = "";

				showSoundPrompt2("Sorry, media player doesn't support this type of file.",
						this);

			} else {
				// With sound off the dance still runs silently, and only the shared playing flag
				// is cleared.
				if (!is_in_sound_on) {
					MainMenu.music_isplaying = false;
				}

				if (is_in_sound_on) {
					MainMenu.player.start();
					MainMenu.music_isplaying = true;
				}

				dance.setBackgroundResource(R.drawable.pause_select);
				toon_position = 1;

				stand_active = false;
				left_hand_active = false;
				right_hand_active = false;
				left_leg_active = false;
				right_leg_active = false;
				phone_left_active = false;
				Phone_right_active = false;
				cheeky_shy_active = false;
				tickele_active = false;
				check_sensor = false;

				dance_actvie = true;
				dance_enable = true;

				check_touch = true;
			}
		}

	}

	// For camera zooming and moving block
	public void change_std_position(int x, int y) {
		// Makes new 70 by 70 pixel params, so only size and margins apply to the photo frame.
		// Example: left-leg frame 2 gives left 70 - 25 = 45 and top 96 - 20 = 76.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(70, 70);
		new_x = left_margine + x;
		new_y = top_margin + y;
		lp.leftMargin = new_x;
		lp.topMargin = new_y;
		user_frame.setLayoutParams(lp);
		user_frame.invalidate();
	}

	/** 
	 * 	Rotates the resized user image by the given degree and returns it as BitmapDrawable.
	 * 
	 * 	@param degree The degree the image will be rotated by.
	 * 	@return       the rotated image as BitmapDrawable.
	 */
	public BitmapDrawable get_image(int degree) {

		// get original image
		Bitmap bitmap = imageClip.getResizedImage(degree);

		// create a matrix object
		Matrix matrix = new Matrix();
		// The local matrix hides the field of the same name. The same degree is also passed to
		// getResizedImage.
		matrix.preRotate(degree);
		// Crops an 88 by 88 pixel area from the top-left corner, so the resized image must be at
		// least that large, or createBitmap throws.
		Bitmap final_bit = Bitmap.createBitmap(bitmap, 0, 0, 88, 88, matrix,
				true);
		// set the bitmap into drawable
		BitmapDrawable bd = new BitmapDrawable(final_bit);

		return bd;
	}

	/**
	 * TimerTask runs on the Timer's own thread, and views may only be changed on the UI thread. So
	 * each tick only posts runnable to handler.
	 */
	class MyTimer extends TimerTask {

		@Override
		public void run() {

			handler.post(runnable);
		}
	}

	/**
	 * Creates and starts the tickle sound only when no tickle player exists.
	 */
	private void playMusic() {
		if (mp_tickle == null) {
			mp_tickle = MediaPlayer.create(this, R.raw.mk_tikling);
			mp_tickle.start();
		}

	}

	// To stop music
	public void stopMusic() {
		// Releases the tickle player if it is playing. If mp_tickle is null, isPlaying throws and
		// the catch leaves the field null.
		try {

			if (mp_tickle.isPlaying()) {
				mp_tickle.reset();
				mp_tickle.stop();
				mp_tickle.release();
				mp_tickle = null;

				System.out
						.println("***********MEDIA PLAYER HAS BEEN STOPED*********");
			}

		} catch (Exception e) {
			if (mp_tickle != null) {
				mp_tickle.stop();
			}
			mp_tickle = null;

		}
	}

	/**
	 * A dialog that cannot be dismissed by tapping outside. OK reopens the audio gallery with
	 * request 0, and Cancel leaves the dance button in its play state. Both unfreeze the monkey.
	 * context must be an Activity, because OK casts it to start the picker.
	 */
	public void showSoundPrompt2(String msg, Context context) {
		
		System.out.println("show prompt");
		final Context context_final = context;

		AlertDialog prompt;

		prompt = new AlertDialog.Builder(context).create();
		System.out.println("setting title");
		prompt.setTitle("Note:");

		prompt.setMessage(msg);

		prompt.setCancelable(false);

		// The new pick returns to onActivityResult, which calls make_dance_enable again with the
		// new song.
		prompt.setButton("OK", new DialogInterface.OnClickListener() {

			@SuppressWarnings("deprecation")
			public void onClick(DialogInterface dia, int arg1) {
				Intent i = new Intent(Intent.ACTION_PICK);

				i.setData(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
				((Activity) context_final).startActivityForResult(i, 0);
				dia.dismiss();
				bg_enable = 1;

			}
		});

		// Cancel marks the shared song as not playing, so the next screen does not start dancing.
		prompt.setButton2("Cancel", new DialogInterface.OnClickListener() {

			@SuppressWarnings("deprecation")
			public void onClick(DialogInterface dia, int arg1) {

				dia.dismiss();

				MainMenu.music_isplaying = false;
				dance.setBackgroundResource(R.drawable.playbutton_select);
				bg_enable = 1;

			}
		});
		
		prompt.show();

	}
}
