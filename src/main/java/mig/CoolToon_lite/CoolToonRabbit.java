/*
 * Runs one interactive screen in which a rabbit character is animated frame by frame and reacts to
 * touches, sideways tilts of the device and a user-picked song. A Timer fires every 300 ms and
 * posts a Runnable to the UI thread. That Runnable draws the next frame of whichever mode flag it
 * finds set first, while onTouchEvent and onSensorChanged only switch those flags and reset the
 * shared frame counter toon_position. Dancing plays the song through the static MainMenu.player
 * and keeps the static MainMenu.music_isplaying flag in step with it. onResume starts the timer
 * and registers the sensors, and onPause cancels and unregisters them.
 */
package mig.CoolToon_lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.engine.AddManager;
import android.engine.UpdateDialog;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements SensorEventListener so the sensor readings registered in onResume reach
 * onSensorChanged on this Activity.
 */
public class CoolToonRabbit extends Activity implements SensorEventListener {

	ImageView cool_bg;
	Handler handler;
	SensorManager sensorManager;
	/**
	 * Last touch position in pixels. The Runnable reads touch_x on each tick to pick the ear-pull
	 * frame, so dragging changes the pose without a new ACTION_DOWN.
	 */
	int touch_x, touch_y;
	Timer timer;
	/**
	 * False until the first onResume; after that, onResume and onPause treat a running dance as
	 * one to stop. onActivityResult clears it so a dance started from a picked song survives the
	 * onResume that follows.
	 */
	boolean is_from_oncreate = false;
	/**
	 * Set when opening the toon picker paused the shared music, so closing the picker knows to
	 * start it again.
	 */
	boolean music_check = false;
	String _path = Environment.getExternalStorageDirectory() + "/"
			+ "user_image.png";
	String path = "";
	/**
	 * 1 while the character animates; 2 while the toon picker overlay or the unsupported-file
	 * dialog is up, during which each tick shows only the first standing frame.
	 */
	int bg_enable = 1;

	AddManager addManager;
	ImageButton chage_panda, change_monkey, change_penguine, change_rabbit,
			change_turtle;
	Button change_toon;

	/**
	 * Frame tables hold drawable ids from index 1 up; index 0 stays 0, and the Runnable resets
	 * toon_position to 1 whenever it reaches 0, before drawing with it.
	 */
	int[] Standing = null;
	int[] Cheeky_Sake = null;
	int[] MobileLeft = null;
	int[] MobileRight = null;
	int[] Dance = null;
	int[] LegPullLeft = null;
	int[] LegPullRight = null;
	int[] HandPullLeft = null;
	int[] HandPullRight = null;
	int[] Tickle = null;
	LinearLayout button_layout, hide_bg;
	/**
	 * Persisted sound setting from sound.txt: "off" means muted, and the sound button treats any
	 * other value as on.
	 */
	String sound_satatus;
	Button dance, select_song;
	Button sound_change;
	MediaPlayer mp_ear_pull, mp_tickle, mp_shy, mp_leg_hit;
	ShowAllPrompt showAllPrompt;
	/**
	 * Whether song playback may run; checked before MainMenu.player is started and before the
	 * dance checks for the end of the song.
	 */
	boolean is_in_sound_on;
	/**
	 * Screen size in pixels from the default display; every hit box and drag zone is an integer
	 * percentage of these.
	 */
	int pwidth, phight;
	/**
	 * Latest accelerometer x reading, which the tilt poses use to decide when the device is level
	 * again.
	 */
	float sensorvalue;
	Settings settings;
	FileReadWrite freadwriter;
	/**
	 * Song Uri string stored in songs.txt; an empty value means no song has been picked, which
	 * make_dance_enable reports with a prompt.
	 */
	String songpath;

	/**
	 * Mode flags. The Runnable tests them in a fixed order (stand, left hand, right hand, left
	 * leg, right leg, tickle, shy, phone left, phone right, dance), so when several are set the
	 * first one wins. The touch and sensor handlers usually set one and clear the others.
	 */
	boolean left_leg_active = false;
	boolean right_leg_active = false;
	boolean left_hand_active = false;
	boolean right_hand_active = false;
	boolean phone_left_active = false;
	boolean Phone_right_active = false;
	boolean dance_actvie = false;
	boolean cheeky_shy_active = false;
	boolean tickele_active = false;
	boolean stand_active = true;
	/**
	 * Gates ACTION_DOWN hit testing. It is cleared while one-shot animations such as the leg and
	 * shy ones play and restored when they end, so a new tap cannot cut them short.
	 */
	boolean check_touch = true;
	/**
	 * Gates tilt detection in onSensorChanged. Touch animations and dance mode clear it, and it is
	 * mostly set again by the standing loop.
	 */
	boolean check_sensor = true;
	/**
	 * Per-side tilt gates. A tilt pose held on one side clears the other side's gate until that
	 * pose ends.
	 */
	boolean left_sensor_check = true;
	boolean right_sensor_check = true;
	/**
	 * Set while a song was started for dancing. When it is set, a finished touch or tilt animation
	 * goes back to dancing instead of standing, while dance_actvie only marks that the dance
	 * frames are being drawn.
	 */
	boolean dance_enable = false;
	/**
	 * Set on finger release. The hand poses then step back one frame per tick, and the tilt poses
	 * use it to hold their last frame until the device is level.
	 */
	boolean reverce_active = false;
	/**
	 * Index of the next frame to draw, shared by every animation and reset to 1 (2 for tickle)
	 * when a mode starts.
	 */
	int toon_position = 1;
	/**
	 * Frame limits. The leg and tilt poses end or hold when toon_position reaches theirs, and the
	 * stand loop stops at stand_max - 1.
	 */
	int left_hand_max = 3;
	int right_hand_max = 3;
	int left_leg_max = 4;
	int right_leg_max = 4;
	int phone_left_max = 5;
	int phone_right_max = 5;
	int stand_max = 10;
	/**
	 * True while the finger is still down after a tickle press, which keeps the tickle loop
	 * repeating until release clears it.
	 */
	boolean tickle_in;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Full screen with no title bar; requestWindowFeature has to come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		this.setContentView(R.layout.cooltoon_turtle);
		addManager = new AddManager(this);

		freadwriter = new FileReadWrite();
		showAllPrompt = new ShowAllPrompt();
		settings = new Settings();
		select_song = (Button) findViewById(R.id.select);
		sound_change = (Button) findViewById(R.id.sound_change);
		// The button image and is_in_sound_on follow the persisted sound choice.
		sound_satatus = settings.readFile(CoolToonRabbit.this, "sound.txt");
		if (sound_satatus.equals("off")) {
			sound_change.setBackgroundResource(R.drawable.soundoff);
			is_in_sound_on = false;
		} else {
			sound_change.setBackgroundResource(R.drawable.soundon);
			is_in_sound_on = true;
		}
		sound_change.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				// Turning sound on writes "on" and, in dance mode, resumes a paused
				// MainMenu.player. While dance_actvie is set, is_in_sound_on becomes true only in
				// the branch that restarts the player.
				if (!is_in_sound_on) {
					System.out.println("@@* Block 1 " + dance_enable);
					if (!(dance_actvie)) {
						is_in_sound_on = true;
					}
					settings.writeFile(CoolToonRabbit.this, "sound.txt", "on");
					sound_change.setBackgroundResource(R.drawable.soundon);
					sound_satatus = "on";
					if (dance_enable) {
						if (MainMenu.player != null) {
							if (!MainMenu.player.isPlaying()) {
								MainMenu.player.start();
								MainMenu.music_isplaying = true;
								is_in_sound_on = true;
								System.out.println("@@* Block 1  Most inner");
							}
						}
					}

				} else {
					System.out.println("@@* Block 2");
					// Turning sound off writes "off" and, in dance mode, pauses the song without
					// leaving dance mode, so the dance frames keep going silently.
					is_in_sound_on = false;
					settings.writeFile(CoolToonRabbit.this, "sound.txt", "off");
					sound_change.setBackgroundResource(R.drawable.soundoff);
					sound_satatus = "off";
					if (dance_enable) {
						if (MainMenu.player != null) {
							if (MainMenu.player.isPlaying()) {
								MainMenu.player.pause();
								MainMenu.music_isplaying = false;
							}
						}
					}
				}

			}
		});
		// Only an exact "on" shows the song picker at start, while the sound button above counts
		// any value but "off" as on.
		if (sound_satatus.equals("on")) {
			select_song.setVisibility(Button.VISIBLE);
		} else {
			select_song.setVisibility(Button.INVISIBLE);
		}

		// Reads the last picked song Uri, so a dance can start without picking again.
		songpath = freadwriter.readFile(this, "songs.txt");
		System.out.println("Song Path==" + songpath);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		Display display = getWindowManager().getDefaultDisplay();
		pwidth = display.getWidth();
		phight = display.getHeight();
		dance = (Button) findViewById(R.id.dance);
		System.out.println("Hight=" + phight);
		System.out.println("Wedth=" + pwidth);
		cool_bg = (ImageView) findViewById(R.id.cool_bg);
		handler = new Handler();
		// Each frame table has room for 20 ids; only the low indices are filled below.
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

		// Launches the system audio picker with request code 0; the picked song comes back through
		// onActivityResult.
		select_song.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				Intent i = new Intent(Intent.ACTION_PICK);
				i.setData(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(i, 0);
			}
		});
		change_toon = (Button) findViewById(R.id.change_toon);
		button_layout = (LinearLayout) findViewById(R.id.toon_layout);
		hide_bg = (LinearLayout) findViewById(R.id.hide_bg);
		chage_panda = (ImageButton) findViewById(R.id.panda);
		change_penguine = (ImageButton) findViewById(R.id.penguine);
		change_monkey = (ImageButton) findViewById(R.id.monkey);
		change_turtle = (ImageButton) findViewById(R.id.turtle);
		change_rabbit = (ImageButton) findViewById(R.id.rabbit);

		change_toon.setBackgroundResource(R.drawable.rabbit_icon);

		// bg_enable works as a two-state switch here: 1 opens the overlay and moves to 2, and 2
		// closes it and moves back to 1.
		change_toon.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				select_song.setVisibility(Button.VISIBLE);

				// Opening the picker blocks touches and the side buttons and pauses any playing
				// song, recording that in music_check.
				if (bg_enable == 1) {
					check_touch = false;
					select_song.setEnabled(false);
					sound_change.setEnabled(false);
					dance.setEnabled(false);

					if (MainMenu.music_isplaying == true && MainMenu.player != null) {
						music_check = true;
						MainMenu.player.pause();
						MainMenu.music_isplaying = false;
					}

					bg_enable++;

					hide_bg.setVisibility(Button.VISIBLE);
					button_layout.setVisibility(Button.VISIBLE);

				} else if (bg_enable == 2) {

					// Closing restores touch and the buttons, and restarts the song only if
					// opening had paused it.
					check_touch = true;
					select_song.setEnabled(true);
					sound_change.setEnabled(true);
					dance.setEnabled(true);
					toon_position = 1;
					if (MainMenu.music_isplaying == false && music_check == true
							&& MainMenu.player != null) {
						music_check = false;
						MainMenu.player.start();
						MainMenu.music_isplaying = true;
					}
					hide_bg.setVisibility(Button.INVISIBLE);
					button_layout.setVisibility(Button.INVISIBLE);
					bg_enable--;
				}
			}
		});

		chage_panda.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// In dance mode the shared music flag is set before this screen finishes; onCreate
				// in this class reads the same flag to start dancing at once.
				if (dance_enable == true) {
					MainMenu.music_isplaying = true;
				}
				Intent it = new Intent(getApplicationContext(),
						CoolToonPanda.class);
				startActivity(it);
				finish();
			}
		});

		change_monkey.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (dance_enable == true) {
					MainMenu.music_isplaying = true;
				}
				Intent it = new Intent(getApplicationContext(),
						CoolToonMonkey.class);
				startActivity(it);
				finish();
			}
		});

		change_penguine.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (dance_enable == true) {
					MainMenu.music_isplaying = true;
				}
				Intent it = new Intent(getApplicationContext(),
						CoolToonPenguine.class);
				startActivity(it);
				finish();
			}
		});

		change_rabbit.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Choosing the rabbit itself only closes the overlay, with the same restore steps
				// as the toggle's close branch.
				hide_bg.setVisibility(Button.INVISIBLE);
				button_layout.setVisibility(Button.INVISIBLE);
				bg_enable--;
				check_touch = true;
				toon_position = 1;
				select_song.setEnabled(true);
				sound_change.setEnabled(true);
				dance.setEnabled(true);
				if (MainMenu.music_isplaying == false && (music_check) == true) {
					music_check = false;
					MainMenu.player.start();
					MainMenu.music_isplaying = true;
				}
			}
		});

		change_turtle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (dance_enable == true) {
					MainMenu.music_isplaying = true;
				}
				Intent it = new Intent(getApplicationContext(),
						CoolToonTurtle.class);
				startActivity(it);
				finish();
			}
		});
		// Dance starts at rbt_dc2, and both leg tables repeat their last image at index 5.
		Cheeky_Sake[1] = R.drawable.rbt_ck1;
		Cheeky_Sake[2] = R.drawable.rbt_ck2;
		Cheeky_Sake[3] = R.drawable.rbt_ck3;
		Cheeky_Sake[4] = R.drawable.rbt_ck4;
		Dance[1] = R.drawable.rbt_dc2;
		Dance[2] = R.drawable.rbt_dc3;
		Dance[3] = R.drawable.rbt_dc4;
		Dance[4] = R.drawable.rbt_dc5;
		HandPullLeft[1] = R.drawable.rbt_epull_lf1;
		HandPullLeft[2] = R.drawable.rbt_epull_lf2;
		HandPullLeft[3] = R.drawable.rbt_epull_lf3;
		HandPullRight[1] = R.drawable.rbt_epull_rt1;
		HandPullRight[2] = R.drawable.rbt_epull_rt2;
		HandPullRight[3] = R.drawable.rbt_epull_rt3;
		LegPullLeft[1] = R.drawable.rbt_leg_lf2;
		LegPullLeft[2] = R.drawable.rbt_leg_lf3;
		LegPullLeft[3] = R.drawable.rbt_leg_lf4;
		LegPullLeft[4] = R.drawable.rbt_leg_lf5;
		LegPullLeft[5] = R.drawable.rbt_leg_lf5;
		LegPullRight[1] = R.drawable.rbt_leg_rt2;
		LegPullRight[2] = R.drawable.rbt_leg_rt3;
		LegPullRight[3] = R.drawable.rbt_leg_rt4;
		LegPullRight[4] = R.drawable.rbt_leg_rt5;
		LegPullRight[5] = R.drawable.rbt_leg_rt5;
		MobileLeft[1] = R.drawable.rbt_mob_lf_1;
		MobileLeft[2] = R.drawable.rbt_mob_lf_2;
		MobileLeft[3] = R.drawable.rbt_mob_lf_3;
		MobileLeft[4] = R.drawable.rbt_mob_lf_4;
		MobileLeft[5] = R.drawable.rbt_mob_lf_5;
		MobileRight[1] = R.drawable.rbt_mob_rt_1;
		MobileRight[2] = R.drawable.rbt_mob_rt_2;
		MobileRight[3] = R.drawable.rbt_mob_rt_3;
		MobileRight[4] = R.drawable.rbt_mob_rt_4;
		MobileRight[5] = R.drawable.rbt_mob_rt_5;
		Standing[1] = R.drawable.rbt_std1;
		Standing[2] = R.drawable.rbt_std2;
		Standing[3] = R.drawable.rbt_std3;
		Standing[4] = R.drawable.rbt_std4;
		Standing[5] = R.drawable.rbt_std5;
		Standing[6] = R.drawable.rbt_std6;
		Standing[7] = R.drawable.rbt_std7;
		Standing[8] = R.drawable.rbt_std8;
		Standing[9] = R.drawable.rbt_std9;
		Tickle[1] = R.drawable.rbt_tk1;
		Tickle[2] = R.drawable.rbt_tk2;
		Tickle[3] = R.drawable.rbt_tk3;
		Tickle[4] = R.drawable.rbt_tk4;
		Tickle[5] = R.drawable.rbt_tk5;
		Tickle[6] = R.drawable.rbt_tk6;

		select_song.setEnabled(true);
		sound_change.setEnabled(true);
		dance.setEnabled(true);

		dance.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				select_song.setVisibility(Button.VISIBLE);
				// The dance button toggles dance mode. Off calls make_dance_enable; on pauses the
				// song, resets the button image and returns to standing with touch and tilt
				// enabled.
				if (dance_enable == false) {
					make_dance_enable();
				} else if (dance_enable == true) {
					if (songpath != "" && MainMenu.player != null) {
						if (MainMenu.player.isPlaying() == true) {
							dance.setBackgroundResource(R.drawable.playbutton_select);
							MainMenu.music_isplaying = false;
							MainMenu.player.pause();
						}
						dance.setBackgroundResource(R.drawable.playbutton_select);
					}
					dance_enable = false;
					toon_position = 1;
					dance_actvie = false;
					stand_active = true;
					check_touch = true;
					check_sensor = true;
				}
			}
		});
		System.out.println("Main menu is Playing==1" + MainMenu.music_isplaying);
		// If the shared flag says music should be playing, dancing starts as soon as the screen is
		// created.
		if (MainMenu.music_isplaying == true) {
			System.out.println("Main menu is Playing==2" + MainMenu.music_isplaying);
			make_dance_enable();
		}
	}

	/**
	 * Ticks begin immediately and repeat every 300 ms, about 3.3 frames per second. A cancelled
	 * Timer cannot be scheduled again, so each onResume builds a new one and onPause cancels it,
	 * keeping one Timer running while the screen is in front.
	 */
	public void startTimer() {
		MyTimer mtt = new MyTimer();
		timer = new Timer();
		timer.schedule(mtt, 0, 300);
	}

	public void cancelTimer() {
		timer.cancel();
	}

	// Posts one animation step to the UI thread on every tick.
	class MyTimer extends TimerTask {
		public void run() {
			handler.post(runnable);
		}
	}

	@Override
	protected void onPause() {

		// After the first resume, leaving while dancing clears dance_enable. music_isplaying is
		// set so the wish to play is kept while the song itself is paused below.
		if (dance_actvie == true && is_from_oncreate) {
			dance_enable = false;
		}
		cancelTimer();
		if (dance_actvie == true) {
			MainMenu.music_isplaying = true;
		}
		if (songpath != "" && MainMenu.player != null) {
			if (MainMenu.player.isPlaying() == true) {
				MainMenu.player.pause();
			}
		}

		// Stops sensor events while the screen is hidden; onResume registers them again.
		sensorManager.unregisterListener(this);
		super.onPause();
		AddManager.activityState = "Paused";
	}

	@Override
	public boolean onTouchEvent(MotionEvent me) {

		// Coordinates are stored before any test, so the zone checks at the end and the Runnable
		// see this event's position even when check_touch blocks hit testing.
		int action = me.getAction();
		touch_x = (int) me.getX();
		touch_y = (int) me.getY();
		System.out.println("Touch x==" + touch_x);
		System.out.println("Touch y" + touch_y);

		if (check_touch) {
			if (action == MotionEvent.ACTION_DOWN) {
				// Hit boxes are integer-truncated percentages of the screen size. For 480×800, the
				// left ear is x 148..216 and y 160..264. Branch order settles shared edges; for
				// example, at y = 50% the shy box wins over the tickle box.
				if (touch_x >= ((pwidth * 31) / 100)
						&& touch_x <= ((pwidth * 45) / 100)
						&& touch_y >= ((phight * 20) / 100)
						&& touch_y <= ((phight * 33) / 100)) {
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
				} else if (touch_x >= ((pwidth * 60) / 100)
						&& touch_x <= ((pwidth * 77) / 100)
						&& touch_y >= ((phight * 20) / 100)
						&& touch_y <= ((phight * 32) / 100)) {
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
					System.out.println("right hand..................");
				} else if (touch_x >= ((pwidth * 33) / 100)
						&& touch_x <= ((pwidth * 53) / 100)
						&& touch_y >= ((phight * 68) / 100)
						&& touch_y <= ((phight * 77) / 100)) {

					// The leg sound plays only when sound is on and the overlay is closed.
					// mp_leg_hit is created once and reused for later taps. Creating it stops the
					// ear, shy and tickle clips if they are playing, but only the shy player is
					// released.
					if (sound_satatus.equals("on") && bg_enable == 1) {
						if (mp_leg_hit == null) {
							mp_leg_hit = MediaPlayer.create(
									CoolToonRabbit.this, R.raw.rbt_leghit);
							if (mp_ear_pull != null) {
								if (mp_ear_pull.isPlaying() == true) {
									mp_ear_pull.stop();
								}
							}
							if (mp_shy != null) {
								if (mp_shy.isPlaying() == true) {
									mp_shy.stop();
									mp_shy.release();
									mp_shy = null;
								}
							}
							if (mp_tickle != null) {
								if (mp_tickle.isPlaying() == true) {
									mp_tickle.stop();
								}
							}

							mp_leg_hit.start();
						} else {
							mp_leg_hit.start();
						}
					}
					// Starts the left-leg kick from frame 1; the Runnable then blocks touches
					// until its last frame.
					left_leg_active = false;
					left_leg_active = true;
					left_hand_active = false;
					right_hand_active = false;
					phone_left_active = false;
					Phone_right_active = false;
					dance_actvie = false;
					cheeky_shy_active = false;
					tickele_active = false;
					stand_active = false;
					toon_position = 1;
					System.out.println("left leg..................");
				} else if (touch_x >= ((pwidth * 55) / 100)
						&& touch_x <= ((pwidth * 77) / 100)
						&& touch_y >= ((phight * 66) / 100)
						&& touch_y <= ((phight * 77) / 100)) {
					if (sound_satatus.equals("on") && bg_enable == 1) {
						if (mp_leg_hit == null) {
							mp_leg_hit = MediaPlayer.create(
									CoolToonRabbit.this, R.raw.rbt_leghit);
							if (mp_ear_pull != null) {
								if (mp_ear_pull.isPlaying() == true) {
									mp_ear_pull.stop();
								}
							}
							if (mp_shy != null) {
								if (mp_shy.isPlaying() == true) {
									mp_shy.stop();
									mp_shy.release();
									mp_shy = null;
								}
							}
							if (mp_tickle != null) {
								if (mp_tickle.isPlaying() == true) {
									mp_tickle.stop();
								}
							}
							mp_leg_hit.start();
						} else {
							mp_leg_hit.start();
						}
					}
					left_leg_active = false;
					right_leg_active = true;
					left_hand_active = false;
					right_hand_active = false;
					phone_left_active = false;
					Phone_right_active = false;
					dance_actvie = false;
					cheeky_shy_active = false;
					tickele_active = false;
					stand_active = false;
					toon_position = 1;
					System.out.println("right leg..................");
				} else if (touch_x >= ((pwidth * 38) / 100)
						&& touch_x <= ((pwidth * 65) / 100)
						&& touch_y >= ((phight * 36) / 100)
						&& touch_y <= ((phight * 50) / 100)) {

					// The shy clip works like the leg clip: it is kept and reused, and on first
					// creation it releases a playing leg player and stops the other clips.
					if (sound_satatus.equals("on") && bg_enable == 1) {
						if (mp_shy == null) {
							mp_shy = MediaPlayer.create(CoolToonRabbit.this,
									R.raw.rbt_shaying);
							if (mp_ear_pull != null) {
								if (mp_ear_pull.isPlaying() == true) {
									mp_ear_pull.stop();
								}
							}
							if (mp_tickle != null) {
								if (mp_tickle.isPlaying() == true) {
									mp_tickle.stop();
								}
							}
							if (mp_leg_hit != null) {
								if (mp_leg_hit.isPlaying() == true) {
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
					System.out.println("Shy..............");
				} else if (touch_x >= ((pwidth * 35) / 100)
						&& touch_x <= ((pwidth * 65) / 100)
						&& touch_y >= ((phight * 50) / 100)
						&& touch_y <= ((phight * 68) / 100)) {
					left_leg_active = false;
					right_leg_active = false;
					left_hand_active = false;
					right_hand_active = false;
					phone_left_active = false;
					Phone_right_active = false;
					dance_actvie = false;
					cheeky_shy_active = false;
					tickele_active = true;
					stand_active = false;
					// Tickle starts at frame 2, and tickle_in keeps its loop running until the
					// finger lifts.
					toon_position = 2;
					tickle_in = true;
					System.out.println("Tickel.................");
				} else {
					// A tap outside every box returns to standing, but not while dancing, so a
					// stray tap does not stop the dance.
					if (!(dance_actvie)) {
						System.out.println("In To Else Block  ");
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
			}
			// On release every hold pose ends. The hands and tickle go back to standing, or to
			// dancing in dance mode, and the tickle and ear clips are stopped and freed so the
			// next press creates new ones.
			if (action == MotionEvent.ACTION_UP
					|| action == MotionEvent.ACTION_OUTSIDE
					|| action == MotionEvent.ACTION_CANCEL) {
				reverce_active = true;
				tickle_in = false;

				if (left_hand_active || right_hand_active) {
					toon_position = 1;

					if (!(dance_enable)) {
						stand_active = true;
					} else {
						dance_actvie = true;
					}
				}

				if (tickele_active == true) {
					toon_position = 1;
					tickele_active = false;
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
					System.out.println("#######Action UP33");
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
		// This runs for every event, moves included. Once the finger leaves the right-hand zone (x
		// below 55% or y outside 12%..40%), the right-hand pull ends. For a 480×800 screen that
		// zone is x 264 and up, y 96..320.
		if (touch_x < ((pwidth * 55) / 100) || touch_y < ((phight * 12) / 100)
				|| touch_y > ((phight * 40) / 100)) {
			System.out.println("*******");
			if (right_hand_active == true) {
				toon_position = 1;
				right_hand_active = false;
				if (!(dance_enable)) {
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
		// The same check for the left hand uses x above 45%. Pressing the left box at (150, 200)
		// on 480×800 passes both checks, so the new pull is kept.
		if (touch_x > ((pwidth * 45) / 100) || touch_y < ((phight * 12) / 100)
				|| touch_y > ((phight * 40) / 100)) {
			System.out.println("*******");
			if (left_hand_active == true) {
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
		// Leaving the tickle zone (x 31%..77%, y 50%..68%, edges excluded) ends the tickle and
		// frees its clip.
		if (touch_x <= ((pwidth * 31) / 100) || touch_x >= ((pwidth * 77) / 100)
				|| touch_y <= ((phight * 50) / 100)
				|| touch_y >= ((phight * 68) / 100)) {
			System.out.println("#######  Action outside block");
			if (tickele_active == true) {
				toon_position = 1;

				if (!(dance_enable)) {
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
				if (!(dance_enable)) {
					stand_active = true;
				} else {
					dance_actvie = true;
				}

			}

		}
		return true;
	}

	// Draws the next frame of whichever animation is currently active.
	Runnable runnable = new Runnable() {
		public void run() {

			if (bg_enable == 1) {
				if (stand_active) {
					reverce_active = false;
					cool_bg.setBackgroundResource(Standing[toon_position]);
					toon_position++;

					// Standing loops frames 1..9. After frame 9 the counter is 10, which is above
					// stand_max - 1, so it wraps to 1 and touch is enabled again.
					if (toon_position > stand_max - 1) {
						toon_position = 1;
						check_touch = true;
					}
					// Tilt detection and both side gates come back once the loop has moved past
					// frame 2.
					if (toon_position > 2) {
						check_sensor = true;
						left_sensor_check = true;
						right_sensor_check = true;
					}

				} else if (left_hand_active) {

					// While the pull is held, the ear clip is created on the first tick and
					// started again on later ticks. Creating it frees a playing leg or shy player
					// and stops a playing tickle clip.
					if (sound_satatus.equals("on")) {
						if (mp_ear_pull == null) {
							mp_ear_pull = MediaPlayer.create(
									CoolToonRabbit.this, R.raw.rbt_earpulling);

							if (mp_leg_hit != null) {
								if (mp_leg_hit.isPlaying() == true) {
									mp_leg_hit.stop();
									mp_leg_hit.release();
									mp_leg_hit = null;
								}
							}
							if (mp_shy != null) {
								if (mp_shy.isPlaying() == true) {
									mp_shy.stop();
									mp_shy.release();
									mp_shy = null;
								}
							}
							if (mp_tickle != null) {
								if (mp_tickle.isPlaying() == true) {
									mp_tickle.stop();
								}
							}
							mp_ear_pull.start();
						} else {
							mp_ear_pull.start();
						}
					}
					check_sensor = false;
					cool_bg.setBackgroundResource(HandPullLeft[toon_position]);

					// When reverce_active is set, the pose steps back one frame per tick from the
					// current one (for example 3, 2, 1), then resets and returns to dancing or
					// standing. While held, the frame follows the finger: x in [20%, 45%) draws
					// frame 2 and x below 20% draws frame 3, which is 96..215 and 0..95 on a
					// screen 480 wide. Anywhere else the frame stays.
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
					}

					else if (touch_x < (((pwidth * 45) / 100))
							&& touch_x >= (((pwidth * 20) / 100))) {
						cool_bg.setBackgroundResource(HandPullLeft[2]);
						toon_position = 2;
					} else if (touch_x < (((pwidth * 20) / 100))) {
						cool_bg.setBackgroundResource(HandPullLeft[3]);
						toon_position = 3;
					}

				} else if (right_hand_active) {

					if (sound_satatus.equals("on")) {
						if (mp_ear_pull == null) {
							mp_ear_pull = MediaPlayer.create(
									CoolToonRabbit.this, R.raw.rbt_earpulling);

							if (mp_leg_hit != null) {
								if (mp_leg_hit.isPlaying() == true) {
									mp_leg_hit.stop();
									mp_leg_hit.release();
									mp_leg_hit = null;
								}
							}
							if (mp_shy != null) {
								if (mp_shy.isPlaying() == true) {
									mp_shy.stop();
									mp_shy.release();
									mp_shy = null;
								}
							}
							if (mp_tickle != null) {
								if (mp_tickle.isPlaying() == true) {
									mp_tickle.stop();
								}
							}
							mp_ear_pull.start();
						} else {
							mp_ear_pull.start();
						}
					}
					check_sensor = false;
					// Mirror of the left pull: x above 70% up to 85% draws frame 2 and x above 85%
					// draws frame 3, which is 337..408 and 409 up on a screen 480 wide.
					cool_bg.setBackgroundResource(HandPullRight[toon_position]);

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
					} else if (touch_x > (((pwidth * 70) / 100))
							&& touch_x <= (((pwidth * 85) / 100))) {
						cool_bg.setBackgroundResource(HandPullRight[2]);
						toon_position = 2;
					} else if (touch_x > (((pwidth * 85) / 100))) {
						cool_bg.setBackgroundResource(HandPullRight[3]);
						toon_position = 3;
					}

				} else if (left_leg_active) {
					// The leg kick is one-shot. Touch and tilt stay off while frames 1..4 are
					// drawn, one per tick, and on frame 4 the mode hands back to dancing or
					// standing.
					check_touch = false;
					check_sensor = false;
					cool_bg.setBackgroundResource(LegPullLeft[toon_position]);

					if (toon_position >= left_leg_max) {
						toon_position = 1;
						check_touch = true;

						System.out.println("Left leg Dance Enable=== 1"
								+ dance_enable);
						if (dance_enable) {
							System.out.println("Left leg Dance Enable=== 2"
									+ dance_enable);
							make_dance_enable();
						} else {
							stand_active = true;
							dance_enable = false;
							dance_actvie = false;
							System.out.println("Left leg Dance Enable===3"
									+ dance_enable);
						}

						reverce_active = false;
					} else {
						toon_position++;
					}
				} else if (right_leg_active) {
					check_touch = false;
					check_sensor = false;
					cool_bg.setBackgroundResource(LegPullRight[toon_position]);

					if (toon_position >= right_leg_max) {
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
						toon_position++;
					}
				} else if (tickele_active) {

					if (sound_satatus.equals("on")) {
						if (mp_tickle == null) {
							mp_tickle = MediaPlayer.create(CoolToonRabbit.this,
									R.raw.rbt_tikling);

							if (mp_ear_pull != null) {
								if (mp_ear_pull.isPlaying() == true) {
									mp_ear_pull.stop();
								}
							}
							if (mp_shy != null) {
								if (mp_shy.isPlaying() == true) {
									mp_shy.stop();
									mp_shy.release();
									mp_shy = null;
								}
							}
							if (mp_leg_hit != null) {
								if (mp_leg_hit.isPlaying() == true) {
									mp_leg_hit.stop();
									mp_leg_hit.release();
									mp_leg_hit = null;
								}
							}
							mp_tickle.start();
						} else {
							mp_tickle.start();
						}
					}
					check_sensor = false;
					cool_bg.setBackgroundResource(Tickle[toon_position]);
					// Tickle draws frames up to 6. After frame 6 the reset to 1 is followed by the
					// increment below, so a held tickle loops frames 2..6. Once the finger has
					// lifted, the next wrap returns to standing.
					if (toon_position >= 6) {
						toon_position = 1;
						check_touch = true;
						if (!(tickle_in)) {
							stand_active = true;
							dance_enable = false;
							dance_actvie = false;
						}
					}
					toon_position++;

				} else if (cheeky_shy_active) {

					check_touch = false;
					check_sensor = false;
					// Shy plays frames 1..4 once with touch and tilt off. The trailing increment
					// also runs after the reset, so whatever follows starts at frame 2.
					cool_bg.setBackgroundResource(Cheeky_Sake[toon_position]);
					if (toon_position >= 4) {
						toon_position = 1;
						check_touch = true;
						System.out
								.println("@@@@@ till dance enable====" + dance_enable);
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

					check_touch = false;
					// The tilt pose draws frames 1..5. On frame 5 it switches to holding: tilt
					// detection comes back but the right-side gate stays off. It then stays on
					// frame 5 until the x reading falls to 1.0 or below, which sends it straight
					// to standing.
					cool_bg.setBackgroundResource(MobileLeft[toon_position]);

					if (toon_position >= phone_left_max && !reverce_active) {
						reverce_active = true;
						right_sensor_check = false;
						check_sensor = true;
					}
					if (reverce_active) {

						if (sensorvalue <= 1.0) {
							left_sensor_check = false;
							toon_position = 0;
							System.out.println("*** Toon Position 22222222222 ==="
									+ toon_position);
							if (toon_position <= 0) {
								reverce_active = false;
								left_sensor_check = true;
								right_sensor_check = true;
								toon_position = 1;
								stand_active = true;
								check_touch = true;
							}
						} else {
							toon_position = phone_left_max;
							cool_bg.setBackgroundResource(MobileLeft[phone_left_max]);
						}

					} else {
						toon_position++;
					}
				} else if (Phone_right_active) {

					check_touch = false;
					System.out.println("*** Toon Position ===" + toon_position);
					// Mirror for the other side: the pose holds frame 5 until the reading is -1.0
					// or above.
					cool_bg.setBackgroundResource(MobileRight[toon_position]);
					if (toon_position >= phone_right_max && !reverce_active) {
						reverce_active = true;
						left_sensor_check = false;
						check_sensor = true;
					}
					if (reverce_active) {

						if (sensorvalue >= -1.0) {
							right_sensor_check = false;
							toon_position = 0;
							System.out.println("*** Toon Position 22222222222 ==="
									+ toon_position);
							if (toon_position <= 0) {
								reverce_active = false;
								left_sensor_check = true;
								right_sensor_check = true;
								toon_position = 1;
								stand_active = true;
								check_touch = true;
							}
						} else {
							toon_position = phone_right_max;
							cool_bg.setBackgroundResource(MobileRight[phone_right_max]);
						}
					} else {
						toon_position++;
					}
				} else if (dance_actvie) {

					// Dance cycles frames 1..4; after frame 4 is drawn the counter reaches 5 and
					// wraps to 1.
					cool_bg.setBackgroundResource(Dance[toon_position]);
					toon_position++;

					if (toon_position >= 5) {
						toon_position = 1;
					}

					// Once per cycle, when the counter is 4, a song that has stopped playing ends
					// the dance and shows the play button again. With sound off this check is
					// skipped, so the dance continues silently.
					if (MainMenu.player != null && is_in_sound_on == true) {
						if (toon_position > 3) {
							if (!MainMenu.player.isPlaying()) {

								System.out
										.println("@@* Sound status======BB in"
												+ settings
														.readFile(
																CoolToonRabbit.this,
																"sound.txt"));
								System.out
										.println("Main menu make dance active blockkkkkkkkkkkkkkk ");
								MainMenu.music_isplaying = false;
								MainMenu.player.pause();
								dance.setBackgroundResource(R.drawable.playbutton_select);
								dance_actvie = false;
								dance_enable = false;
								stand_active = true;
							}
						}
					}
				}

			} else {
				cool_bg.setBackgroundResource(R.drawable.rbt_std1);
			}
		}
	};

	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	/**
	 * Only the accelerometer's x reading drives the character; magnetic readings are only printed,
	 * and other sensor types match neither branch.
	 */
	public void onSensorChanged(SensorEvent sensorEvent) {
		if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
			float sensorvalue2 = sensorEvent.values[0];
			System.out.println("Value==" + sensorvalue2);

		}
		if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			sensorvalue = sensorEvent.values[0];
			if (check_sensor) {
				// A reading of 4.0 or more starts the left tilt pose, and -4.0 or less starts the
				// right one. Each begins at frame 1 with touch and further tilt detection off, and
				// readings between the two thresholds change nothing.
				if (sensorvalue >= 4.0 && left_sensor_check) {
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
					check_sensor = false;
				} else if (sensorvalue <= -4.0 && right_sensor_check) {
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

	@Override
	protected void onResume() {

		System.out.println("dance 222222==" + MainMenu.music_isplaying);
		System.out.println("@@* Main Menu music BB " + MainMenu.music_isplaying);
		System.out.println("@@* Sound status======BB"
				+ settings.readFile(CoolToonRabbit.this, "sound.txt"));
		System.out.println("@@* Music Check======BB" + music_check);
		// Coming back after an earlier resume with a dance running stops it and resets the play
		// button. The first resume after onCreate, or after a picked song, keeps the dance.
		if (dance_actvie == true && is_from_oncreate) {
			dance_actvie = false;
			dance_enable = false;
			MainMenu.music_isplaying = false;
			dance.setBackgroundResource(R.drawable.playbutton_select);
			stand_active = true;
		}
		is_from_oncreate = true;
		AddManager.activityState = "Resumed";
		// If either of UpdateDialog's exit or install flags is set, this screen finishes as soon
		// as it is shown.
		if (UpdateDialog.exitApp || UpdateDialog.installUpdate) {
			finish();
		}
		addManager.init(13);

		// Unless a dance is running, any touch pose left from before the pause is dropped in
		// favour of standing.
		if (dance_actvie == false) {
			left_hand_active = false;
			right_hand_active = false;
			tickele_active = false;
			left_leg_active = false;
			right_leg_active = false;
			cheeky_shy_active = false;
			stand_active = true;

		}

		// Clips still playing are stopped and freed; stopped clips and the leg player are left as
		// they are.
		if (mp_tickle != null) {
			if (mp_tickle.isPlaying() == true) {
				mp_tickle.stop();
				mp_tickle.release();
				mp_tickle = null;
			}
		}
		if (mp_ear_pull != null) {
			if (mp_ear_pull.isPlaying() == true) {
				mp_ear_pull.stop();
				mp_ear_pull.release();
				mp_ear_pull = null;
			}
		}
		if (mp_shy != null) {
			if (mp_shy.isPlaying() == true) {
				mp_shy.stop();
				mp_shy.release();
				mp_shy = null;
			}
		}
		// The timer and sensor registrations pair with the cancel and unregister calls in onPause.
		startTimer();
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
				SensorManager.SENSOR_DELAY_NORMAL);
		sensorManager.registerListener(this, sensorManager
				.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
				SensorManager.SENSOR_DELAY_NORMAL);
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// -1 is Activity.RESULT_OK, and any request code is accepted. The picked Uri goes to
		// MainMenu.photoUri, a new shared player is built from it, and its string is saved to
		// songs.txt for later launches.
		if (resultCode == -1) {

			getGallaryImagePath(data);
			freadwriter.writeFile(this, "songs.txt", MainMenu.photoUri + "");
			songpath = MainMenu.photoUri + "";
			System.out.println("Song path==" + songpath);
			if (songpath != "") {
				// Android calls onActivityResult before onResume, so clearing is_from_oncreate
				// keeps onResume from cancelling the dance that make_dance_enable starts here.
				is_from_oncreate = false;
				make_dance_enable();
			}
		}
	}

	/**
	 * Stores the picked Uri in the shared MainMenu.photoUri and builds the player from it.
	 */
	public void getGallaryImagePath(Intent data) {
		MainMenu.photoUri = data.getData();
		play_music(MainMenu.photoUri);
	}

	public void play_music(Uri photoUri) {

		// MediaPlayer.create returns null when the file cannot be prepared, and make_dance_enable
		// reports that case. A player from an earlier pick is freed.
		if (MainMenu.player != null) {
			MainMenu.player.release();
		}
		MainMenu.player = MediaPlayer.create(this, photoUri);
	}

	/**
	 * With no saved song it only shows a prompt. With a song but no player, for example when
	 * play_music could not prepare the file, it returns to standing, freezes the character with
	 * bg_enable = 2 and offers to pick again. Otherwise it clears every other mode, starts the
	 * song if sound is on, and begins the dance from frame 1 with tilt off and touch on.
	 */
	public void make_dance_enable() {
		reverce_active = false;
		System.out.println("@@@ In To Dance enable part");
		if (songpath.equals("")) {
			System.out.println("@@@ In To IF part");
			showAllPrompt.showSoundPrompt(
					"Please Select a Sound File From Gallary",
					CoolToonRabbit.this);

		} else if (MainMenu.player == null) {
			dance_actvie = false;
			dance_enable = false;
			stand_active = true;
			bg_enable = 2;
			showSoundPrompt2(
					"Sorry, media player doesn't support this type of file.",
					CoolToonRabbit.this);

		} else {
			// With sound off, dance mode still starts but the song stays silent and the shared
			// flag records it as not playing.
			if (!(is_in_sound_on)) {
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

	/**
	 * Shows a dialog that cannot be cancelled. OK opens the audio picker again through the given
	 * context, which must be an Activity, and Cancel resets the play button and the shared music
	 * flag. Both buttons unfreeze the character by setting bg_enable back to 1.
	 */
	public void showSoundPrompt2(String msg, Context context) {
		System.out.println("show prompt");
		AlertDialog prompt = new AlertDialog.Builder(context).create();

		System.out.println("setting title");

		prompt.setTitle("Note:");

		prompt.setMessage(msg);

		prompt.setCancelable(false);

		prompt.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dia, int which) {
				Intent i = new Intent(Intent.ACTION_PICK);
				i.setData(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
				((Activity) context).startActivityForResult(i, 0);
				dia.dismiss();
				bg_enable = 1;
			}
		});
		prompt.setButton2("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dia, int which) {
				dia.dismiss();
				MainMenu.music_isplaying = false;
				bg_enable = 1;
				dance.setBackgroundResource(R.drawable.playbutton_select);

			}
		});
		prompt.show();

	}
}
