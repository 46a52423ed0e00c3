/*
 * Runs an interactive panda cartoon in which touches on parts of the body, sideways tilts of the
 * device, and a dance mode set to a user-picked song each select a frame animation. Each animation
 * is drawn as the background of a single ImageView. onTouchEvent and onSensorChanged only set
 * shared flags and the frame index toon_position. A 300 ms Timer posts runnable to the UI thread,
 * which plays one frame of the first active flag per tick and falls back to standing or dancing
 * when a gesture ends. onResume starts the timer and sensor listener and onPause stops them, while
 * the song lives in the shared MainMenu.player and the sound and song choices persist in sound.txt
 * and songs.txt.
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
 * Implements SensorEventListener itself, so onSensorChanged receives the accelerometer readings
 * registered in onResume.
 */
public class CoolToonPanda extends Activity implements SensorEventListener {
	Settings settings;
	FileReadWrite freadwriter;
	ShowAllPrompt showAllPrompt;
	Button select_song, sound_change,dance ;
	/**
	 * Sound setting loaded from sound.txt and rewritten by the sound button as "on" or "off"; any
	 * value other than "off" shows the on icon at start, while the song button and the touch
	 * effects need exactly "on".
	 */
	String sound_satatus;
	MediaPlayer mp_leg_hit,mp_ear_pull,mp_shy ,mp_tickle;
	SensorManager sensorManager;
	/**
	 * Screen size in pixels; every touch region and hand-pull threshold is a percentage of these,
	 * so the regions scale with the display.
	 */
	int pwidth, phight;
	Handler handler;
	/**
	 * Frame tables of drawable ids indexed from 1; index 0 is never used, and toon_position
	 * indexes whichever table is playing.
	 */
	int[] LegPullLeft, LegPullRight, HandPullLeft, HandPullRight,
			MobileLeft, MobileRight;
	int[] Cheeky_Sake, Tickle, Standing, Dance;
	/**
	 * Created anew by each startTimer, since a cancelled java.util.Timer cannot be scheduled
	 * again.
	 */
	Timer timer;
	// Switching part
	ImageButton chage_panda, change_penguine, change_monkey, change_turtle,
			change_rabbit;
	Button change_toon;
	/**
	 * Toon picker row and the extra layer hide_bg, both shown only while bg_enable is 2 after
	 * change_toon is pressed.
	 */
	LinearLayout button_layout, hide_bg;
	ImageView cool_bg;
	/**
	 * False until the first onResume and set false again by onActivityResult; onPause and onResume
	 * stop a running dance only when it is true, so a dance started from onCreate or from a fresh
	 * song pick survives the resume that follows.
	 */
	boolean is_from_oncreate=false;
	/**
	 * music_check remembers that opening the picker paused the song so closing it can restart it;
	 * is_in_sound_on mirrors the sound button and decides whether the song may play.
	 */
	boolean music_check = false,is_in_sound_on=false;
	// Game
	int touch_x, touch_y, toon_position = 1;
	/**
	 * Gates the hit tests in onTouchEvent; animations that must finish (legs, shy, phones) clear
	 * it and set it again when they end.
	 */
	boolean check_touch = true;
	/**
	 * runnable tests these flags in a fixed order (stand, hands, legs, tickle, shy, phones,
	 * dance), so the first true one wins. dance_enable means dance mode is chosen, dance_actvie
	 * that the dance loop is what plays now, reverce_active marks the release phase of a gesture,
	 * and the three sensor flags arm the tilt checks.
	 */
	boolean left_leg_active, right_leg_active, left_hand_active,
			right_hand_active, phone_left_active, Phone_right_active,
			dance_actvie, cheeky_shy_active, tickele_active, stand_active = true,
			check_sensor = true, left_sensor_check = true, right_sensor_check = true, dance_enable, reverce_active;
	/**
	 * Last accelerometer x reading; the phone animations read it in runnable to decide when the
	 * tilt has ended.
	 */
	float sensorvalue;
	String _path=Environment.getExternalStorageDirectory()+"/user_image.png";
	/**
	 * Last frame index of each animation. The standing loop wraps once toon_position passes
	 * stand_max - 1, so it shows frames 1 to 12.
	 */
	int left_leg_max = 2, right_leg_max = 2, left_hand_max = 4, right_hand_max = 4,
			phone_left_max = 7, phone_right_max = 7, stand_max = 13;
	AddManager addManager;
	/**
	 * Text of songs.txt or the string of the last picked URI; an empty value means no song was
	 * chosen, which make_dance_enable answers with a prompt.
	 */
	String songpath ;
	String path="";
	/**
	 * Wires the views and listeners and fills the frame tables; the timer and sensors start later,
	 * in onResume.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.cooltoon_turtle);
		addManager = new AddManager(this);

		freadwriter=new FileReadWrite();
		showAllPrompt=new ShowAllPrompt();
		settings = new Settings();
		
		select_song = (Button) findViewById(R.id.select);
		sound_satatus = settings.readFile(CoolToonPanda.this, "sound.txt");
		sound_change = (Button) findViewById(R.id.sound_change);
		if (sound_satatus.equals("off")) {
			sound_change.setBackgroundResource(R.drawable.soundoff);
			is_in_sound_on=false;
		} else {
			sound_change.setBackgroundResource(R.drawable.soundon);
			is_in_sound_on=true;
		}
		// Flips the sound setting and saves it; the shared song is paused or resumed only while
		// dance mode is on, so turning sound on otherwise plays nothing until the next dance
		// starts.
		sound_change.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if(!is_in_sound_on){
					is_in_sound_on=true;
					settings.writeFile(CoolToonPanda.this, "sound.txt", "on");
					sound_change.setBackgroundResource(R.drawable.soundon);
					sound_satatus="on";
					if(dance_enable==true && MainMenu.player!=null && MainMenu.player.isPlaying()==false){
						MainMenu.player.start();
						MainMenu.music_isplaying=true;
					}
				}else{
					is_in_sound_on=false;
					settings.writeFile(CoolToonPanda.this, "sound.txt", "off");
					sound_change.setBackgroundResource(R.drawable.soundoff);
					sound_satatus="off";
					if(dance_enable==true && MainMenu.player!=null && MainMenu.player.isPlaying()==true){
						MainMenu.player.pause();
						MainMenu.music_isplaying=false;
					}
				}
				
			}
		});
		// The song button is shown only when sound is on at start; pressing dance makes it visible
		// later regardless.
		if (sound_satatus.equals("on")) {
			select_song.setVisibility(View.VISIBLE);
		} else {
			select_song.setVisibility(View.INVISIBLE);
		}
		// The saved song is kept only as a string here and no player is made from it, so whether
		// dancing can start depends on MainMenu.player.
		songpath=freadwriter.readFile(CoolToonPanda.this, "songs.txt");
		System.out.println("Song Path=="+songpath);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

		Display display = getWindowManager().getDefaultDisplay();
		pwidth = (display.getWidth());
		phight = (display.getHeight());
		dance=(Button)findViewById(R.id.dance);
		System.out.println("Hight=" + phight);
		System.out.println("Wedth=" + pwidth);
		cool_bg = (ImageView) findViewById(R.id.cool_bg);
		handler = new Handler();
		// Twenty slots each, more than any table fills; only indices 1 and up are set below.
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
		
		
		// Opens the system audio picker with request code 0; the chosen track comes back through
		// onActivityResult.
		select_song.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(Intent.ACTION_PICK,
						MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(i, 0);
			}
		});

		// Switching buttons
		change_toon = (Button) findViewById(R.id.change_toon);
		button_layout = (LinearLayout) findViewById(R.id.toon_layout);
		hide_bg = (LinearLayout) findViewById(R.id.hide_bg);
		chage_panda = (ImageButton) findViewById(R.id.panda);
		change_penguine = (ImageButton) findViewById(R.id.penguine);
		change_monkey = (ImageButton) findViewById(R.id.monkey);
		change_turtle = (ImageButton) findViewById(R.id.turtle);
		change_rabbit = (ImageButton) findViewById(R.id.rabbit);
		change_toon.setBackgroundResource(R.drawable.panda_icon);
		// Toggles the toon picker. With bg_enable at 1 it opens, freezing touches, buttons and the
		// song (remembered in music_check); at 2 it closes and restores them. While bg_enable is
		// 2, runnable shows only a static frame.
		change_toon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (bg_enable == 1) {
					
					check_touch = false;
					select_song.setEnabled(false);
					sound_change.setEnabled(false);
					dance.setEnabled(false);
					if(MainMenu.music_isplaying==true && MainMenu.player!=null){
						music_check=true;
						MainMenu.player.pause();
						MainMenu.music_isplaying=false;
					}
					bg_enable++;
					hide_bg.setVisibility(View.VISIBLE);
					button_layout.setVisibility(View.VISIBLE);
				} else if (bg_enable == 2) {
					check_touch = true;
					toon_position = 1;
					select_song.setEnabled(true);
					sound_change.setEnabled(true);
					dance.setEnabled(true);
					toon_position = 1;
					
					if(MainMenu.music_isplaying==false && music_check && MainMenu.player!=null){
						music_check=false;
						MainMenu.player.start();
						MainMenu.music_isplaying=true;
					}
					hide_bg.setVisibility(View.INVISIBLE);
					button_layout.setVisibility(View.INVISIBLE);
					bg_enable--;
					
				}
			}
		});
		// Picking the panda only closes the picker, since this activity already shows it;
		// bg_enable-- returns 2 to 1.
		chage_panda.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				check_touch = true;
				toon_position = 1;
				select_song.setEnabled(true);
				sound_change.setEnabled(true);
				dance.setEnabled(true);
				if(MainMenu.music_isplaying==false && music_check){
					music_check=false;
					MainMenu.player.start();
					MainMenu.music_isplaying=true;
				}
				hide_bg.setVisibility(View.INVISIBLE);
				button_layout.setVisibility(View.INVISIBLE);
				bg_enable--;
				
			}
		});
		// Any other toon replaces this activity. With dance mode on, the shared music flag is set
		// true, the same flag that makes onCreate here start dancing at once.
		change_monkey.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(dance_enable)
					MainMenu.music_isplaying=true;
				Intent it = new Intent(getApplicationContext(),
						CoolToonMonkey.class);
				startActivity(it);
				finish();
			}
		});
		change_penguine.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(dance_enable)
					MainMenu.music_isplaying=true;
				Intent it = new Intent(getApplicationContext(),
						CoolToonPenguine.class);
				startActivity(it);
				finish();
			}
		});
		change_rabbit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(dance_enable)
					MainMenu.music_isplaying=true;
				Intent it = new Intent(getApplicationContext(),
						CoolToonRabbit.class);
				startActivity(it);
				finish();
			}
		});
		change_turtle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(dance_enable)
					MainMenu.music_isplaying=true;
				Intent it = new Intent(getApplicationContext(),
						CoolToonTurtle.class);
				startActivity(it);
				finish();
			}
		});

		// Frame tables filled from index 1. The leg tables repeat their last frame at index 3, but
		// with left_leg_max and right_leg_max at 2 only indices 1 and 2 play.
		Cheeky_Sake[1] = R.drawable.pana_ck1;
		Cheeky_Sake[2] = R.drawable.pand_ck2;
		Cheeky_Sake[3] = R.drawable.panda_ck3;
		Cheeky_Sake[4] = R.drawable.panda_ck4;

		// Dance plays indices 1 to 4 in a loop, because runnable wraps toon_position once it
		// reaches 5.
		Dance[1] = R.drawable.panda_dc2;
		Dance[2] = R.drawable.panda_dc3;
		Dance[3] = R.drawable.panda_dc4;
		Dance[4] = R.drawable.panda_dc5;
		Dance[5] = R.drawable.panda_dc6;

		HandPullLeft[1] = R.drawable.panda_lep1;
		HandPullLeft[2] = R.drawable.panda_lep2;
		HandPullLeft[3] = R.drawable.panda_lep3;
		HandPullLeft[4] = R.drawable.panda_lep4;

		HandPullRight[1] = R.drawable.panda_rep1;
		HandPullRight[2] = R.drawable.panda_rep2;
		HandPullRight[3] = R.drawable.panda_rep3;
		HandPullRight[4] = R.drawable.panda_rep4;

		LegPullLeft[1] = R.drawable.panda_leg_lf_2;
		LegPullLeft[2] = R.drawable.panda_leg_lf_3;
		LegPullLeft[3] = R.drawable.panda_leg_lf_3;

		LegPullRight[1] = R.drawable.panda_leg_rt_2;
		LegPullRight[2] = R.drawable.panda_leg_rt_3;
		LegPullRight[3] = R.drawable.panda_leg_rt_3;

		MobileLeft[1] = R.drawable.p_mob_lft1;
		MobileLeft[2] = R.drawable.p_mob_lft2;
		MobileLeft[3] = R.drawable.p_mob_lft3;
		MobileLeft[4] = R.drawable.p_mob_lft4;
		MobileLeft[5] = R.drawable.p_mob_lft5;
		MobileLeft[6] = R.drawable.p_mob_lft6;
		MobileLeft[7] = R.drawable.p_mob_lft7;

		MobileRight[1] = R.drawable.p_mob_rt1;
		MobileRight[2] = R.drawable.p_mob_rt2;
		MobileRight[3] = R.drawable.p_mob_rt3;
		MobileRight[4] = R.drawable.p_mob_rt4;
		MobileRight[5] = R.drawable.p_mob_rt5;
		MobileRight[6] = R.drawable.p_mob_rt6;
		MobileRight[7] = R.drawable.p_mob_rt7;
		
		
		Standing[1] = R.drawable.panda_std1;
		Standing[2] = R.drawable.panda_std2;
		Standing[3] = R.drawable.panda_std3;
		Standing[4] = R.drawable.panda_std4;
		Standing[5] = R.drawable.panda_std5;
		Standing[6] = R.drawable.panda_std6;
		Standing[7] = R.drawable.panda_std7;
		Standing[8] = R.drawable.panda_std8;
		Standing[9] = R.drawable.panda_std9;
		Standing[10] = R.drawable.panda_std10;
		Standing[11] = R.drawable.panda_std11;
		Standing[12] = R.drawable.panda_std12;
		Standing[13] = R.drawable.panda_std13;
		Standing[14] = R.drawable.panda_std14;

		Tickle[1] = R.drawable.panda_tk1;
		Tickle[2] = R.drawable.panda_tk2;
		Tickle[3]= R.drawable.panda_tk3;
		Tickle[4] = R.drawable.panda_tk4;
		Tickle[5] = R.drawable.panda_tk5;
		Tickle[6] = R.drawable.panda_tk6;
		Tickle[7] = R.drawable.panda_tk7;
		Tickle[8] = R.drawable.panda_tk8;

		select_song.setEnabled(true);
		sound_change.setEnabled(true);
		dance.setEnabled(true);
		
		// Starts dance mode when it is off; when it is on, pauses the song if playing and returns
		// to standing with touch and tilt re-armed.
		dance.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				select_song.setVisibility(View.VISIBLE);
				if(dance_enable==false){
					make_dance_enable();
				}else if(dance_enable==true){
					if(songpath!="" && MainMenu.player!=null){
						if(MainMenu.player.isPlaying()){
							dance.setBackgroundResource(R.drawable.playbutton_select);
							MainMenu.music_isplaying=false;
							MainMenu.player.pause();
						}
						dance.setBackgroundResource(R.drawable.playbutton_select);
					}
					dance_enable=false;
					toon_position=1;
					dance_actvie=false;
					stand_active=true;
					check_touch=true;
					check_sensor=true;
				}
			}
		});
		// A true shared music flag puts this activity straight into dance mode; the toon buttons
		// above set that flag for the activity they start.
		if(MainMenu.music_isplaying){
			make_dance_enable();
		}
	
	}
	/**
	 * Schedules MyTimer at once and then every 300 ms; each run advances one frame, so a
	 * four-frame loop takes 1.2 seconds.
	 */
	public void startTimer() {
		// set a new Timer
		MyTimer task = new MyTimer();
		timer = new Timer();

		timer.schedule(task, 0, 300);
	}

	/**
	 * Needs a prior startTimer; onResume always runs before onPause, so timer is set by the time
	 * this is called.
	 */
	public void cancelTimer() {
		timer.cancel();
	}

	/**
	 * Stops the frame timer, pauses the song and drops the sensor listener. A running dance marks
	 * the shared music flag as playing, and when is_from_oncreate is true dance_enable is cleared;
	 * onResume then checks the same condition to end the dance.
	 */
	@Override
	protected void onPause() {
		if (dance_actvie && is_from_oncreate) {
			 dance_enable=false;
		}
		cancelTimer();
		if (dance_actvie) {
			MainMenu.music_isplaying=true;
			}
		
		if(songpath!="" && MainMenu.player!=null && MainMenu.player.isPlaying()){
			MainMenu.player.pause();
		}
		sensorManager.unregisterListener(this);
		super.onPause();
		AddManager.activityState="Paused";
	
	}
	/**
	 * 1 for normal play, 2 while the toon picker or the unsupported-file dialog is up; runnable
	 * animates and touch effects sound only at 1.
	 */
	int	bg_enable = 1;

	/**
	 * Hit-tests the touch against screen regions, sets the flags and start frame that runnable
	 * will play, and starts leg or shy sounds at once. Coordinates are stored for every event,
	 * moves included, so the hand pulls follow the finger. Returning true keeps the gesture's
	 * later events coming here.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		touch_x = (int) event.getX();
		touch_y = (int) event.getY();
		System.out.println("Touch x==" + touch_x);
		System.out.println("Touch y" + touch_y);

		// Hit tests run only when touch is enabled, but the zone checks after this block run on
		// every event.
		if (check_touch) {
			// Regions are tested in order and the first match wins. Each bound is size * percent /
			// 100 so the integer division comes last; on a 480 x 800 screen the left hand spans x
			// 139 to 177 and y 248 to 344. The shy box overlaps the tickle box for y between 48
			// and 52 percent, and shy wins there because it is tested first.
			if (action == MotionEvent.ACTION_DOWN) {

				// ************************ Left hand
				// **************************************
				if (touch_x >= pwidth * 29 / 100
						&& touch_x <= pwidth * 37/ 100
						&& touch_y >= phight * 31/ 100
						&& touch_y <= phight * 43/ 100) {
					// Hand pulls start at frame 1; the ear-pull sound and the frame chosen by
					// finger position both come from runnable.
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
				}

				// ************* Right hand
				// *******************************************
				else if (touch_x >= pwidth * 62/ 100
						&& touch_x <= pwidth * 72/ 100
						&& touch_y >= phight * 31/ 100
						&& touch_y <= phight * 43 / 100) {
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
				}
				// **********************left Leg
				// **********************************************
				else if (touch_x >= pwidth * 35/ 100
						&& touch_x <= pwidth * 46/ 100
						&& touch_y >= phight * 70 / 100
						&& touch_y <= phight * 75 / 100) { // left Leg
					// Effects play only with sound on and no picker shown. Making a new player
					// stops the other effects first, and frees a stopped leg or shy player. One that
					// still exists is just restarted.
					if (sound_satatus.equals("on") && bg_enable == 1) {
						if (mp_leg_hit == null) {
							mp_leg_hit = MediaPlayer.create(CoolToonPanda.this,
									R.raw.panda_leghit);
							if(mp_ear_pull !=null && mp_ear_pull.isPlaying()==true)
								mp_ear_pull.stop();
							if(mp_shy !=null && mp_shy.isPlaying()==true){
								mp_shy.stop();
								mp_shy.release();
								mp_shy = null;
							}
							if(mp_tickle !=null && mp_tickle.isPlaying()==true)
								mp_tickle.stop();
							mp_leg_hit.start();
						} else {
							
							mp_leg_hit.start();
						}
					}
					// Leg kicks play from frame 1 and runnable locks touch until they finish.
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
				}
				// **************** right Leg
				// ********************************************
				else if (touch_x >= pwidth * 50/ 100
						&& touch_x <= pwidth * 63 / 100
						&& touch_y >= phight * 70 / 100
						&& touch_y <= phight * 75 / 100) { // right Leg
					if (sound_satatus.equals("on") && bg_enable == 1) {
						if (mp_leg_hit == null) {
							mp_leg_hit = MediaPlayer.create(CoolToonPanda.this,
									R.raw.panda_leghit);
							if(mp_ear_pull !=null && mp_ear_pull.isPlaying()==true)
								mp_ear_pull.stop();
							if(mp_shy !=null && mp_shy.isPlaying()==true){
								mp_shy.stop();
								mp_shy.release();
								mp_shy = null;
							}
							if(mp_tickle !=null && mp_tickle.isPlaying()==true)
								mp_tickle.stop();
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
				}
				// ****************** Shy
				// ***********************************************
				else if (touch_x >= pwidth * 38/ 100
						&& touch_x <= pwidth * 61 / 100
						&& touch_y >= phight * 35/ 100
						&& touch_y <= phight * 52 / 100) {// shy
					if (sound_satatus.equals("on") && bg_enable == 1) {
						if (mp_shy == null) {
							mp_shy = MediaPlayer.create(CoolToonPanda.this,
									R.raw.panda_shaying);
							if(mp_ear_pull !=null && mp_ear_pull.isPlaying()==true)
								mp_ear_pull.stop();
							if(mp_tickle !=null && mp_tickle.isPlaying()==true)
								mp_tickle.stop();
							if(mp_leg_hit !=null && mp_leg_hit.isPlaying()==true){
								mp_leg_hit.stop();
								mp_leg_hit.release();
								mp_leg_hit = null;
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
					System.out.println("Shy.................");
				}

				// ********************* Tickel start
				// ******************************************8
				else if (touch_x >= pwidth * 35/ 100
						&& touch_x <= pwidth * 65/ 100
						&& touch_y >= phight * 48 / 100
						&& touch_y <= phight * 70 / 100) {
					// tickle_in is what runnable reads as the finger still being down; the lift
					// branch below clears it.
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
					toon_position = 2;
					System.out.println("Tickel.................");
				}

				// Stand Position
				else if (dance_actvie) {

				} else {
					// A touch outside every region returns to standing, except during a dance,
					// which the empty branch above leaves untouched; toon_position is kept, and
					// the standing loop wraps it once it passes 12.
					System.out.println("In To Else Block        ");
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
			} else if (action == MotionEvent.ACTION_UP
					|| action == MotionEvent.ACTION_OUTSIDE
					|| action == MotionEvent.ACTION_CANCEL) {
				// Lifting the finger starts the release: hand pulls step back in runnable,
				// tickling stops, and the ear-pull and tickle players are freed. Each ends in
				// dance if dance mode is on, otherwise in standing.
				reverce_active = true;
				tickle_in = false;
				if (left_hand_active == true || right_hand_active == true) {
					toon_position = 1;
					if (dance_enable == false)
						stand_active = true;
					else
						dance_actvie = true;
				}
				if (tickele_active == true) {
					tickele_active = false;
					toon_position = 1;
					if (dance_enable == false)
						stand_active = true;
					else
						dance_actvie = true;
				}
				if (mp_tickle != null) {
					tickele_active = false;
					System.out.println("#######Action UP33");
					mp_tickle.stop();
					mp_tickle.release();
					mp_tickle = null;
					if (dance_enable == false)
						stand_active = true;
					else
						dance_actvie = true;
						
				}
				if (mp_ear_pull != null) {
					System.out.println("#######Action UP33");
					mp_ear_pull.stop();
					mp_ear_pull.release();
					mp_ear_pull = null;
					if (dance_enable == false)
						stand_active = true;
					else
						dance_actvie = true;
				}
			}
		}
		// Leaving the band around the right hand (left of 55 percent of the width, or outside 27
		// to 44 percent of the height) drops the pull at once with no step-back; moving further
		// right keeps it, since that selects the bigger pull frames.
		if (touch_x < pwidth * 55/ 100 || touch_y < phight * 27/ 100
				|| touch_y > phight * 44/ 100) {
			System.out.println("*******");
			if (right_hand_active == true) {
				toon_position = 1;
				right_hand_active = false;
				if (dance_enable == false)
					stand_active = true;
				else
					dance_actvie = true;
				if(mp_ear_pull !=null){
					mp_ear_pull.stop();
					mp_ear_pull.release();
					mp_ear_pull = null;
					}
			}
		}
		// Mirror of the check above for the left hand, whose band ends at 45 percent of the width.
		if (touch_x > pwidth * 45/ 100 || touch_y < phight * 27/ 100
				|| touch_y > phight * 44/ 100) {
			System.out.println("*******");
			if (left_hand_active == true) {
				toon_position = 1;
				left_hand_active = false;
				if (dance_enable == false)
					stand_active = true;
				else
					dance_actvie = true;
				if(mp_ear_pull !=null){
					mp_ear_pull.stop();
					mp_ear_pull.release();
					mp_ear_pull = null;
				}
			}
		}
		// Leaving the tickle area (x between 30 and 72 percent, y between 43 and 70 percent) ends
		// tickling and frees its player even before the finger lifts.
		if (touch_x <= pwidth * 30/ 100 || touch_x >= pwidth * 72/ 100
				|| touch_y <= phight * 43/100 || touch_y >= phight * 70/ 100) {
			System.out.println("#######  Action outside block");
			if (tickele_active == true) {
				toon_position = 1;
				if (dance_enable == false)
					stand_active = true;
				else
					dance_actvie = true;
					
			}
			if (mp_tickle != null) {
				tickele_active = false;
				System.out.println("#######Action UP33");
				mp_tickle.stop();
				mp_tickle.release();
				mp_tickle = null;
				if (dance_enable == false)
					stand_active = true;
				else
					dance_actvie = true;
			}
		}
		return true;
	}

	/**
	 * TimerTask runs on the Timer's own thread, so it only posts runnable to handler, which was
	 * created on the UI thread in onCreate and runs it there, where views may be changed.
	 */
	class MyTimer extends TimerTask {
		@Override
		public void run() {
			handler.post(runnable);
		}
	}

	/**
	 * One animation tick. With bg_enable at 1 it draws one frame of the first active flag in order
	 * and advances or ends that animation; otherwise it holds the first standing frame.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (bg_enable == 1) {
				if (stand_active) {
					reverce_active=false;
					cool_bg.setBackgroundResource(Standing[toon_position]);
					toon_position++;
					if (toon_position > stand_max - 1) {
						toon_position = 1;
						check_touch = true;
					}
					// Tilt detection is re-armed only once the standing loop has moved past frame
					// 2, so tilts are ignored until standing has run for a couple of ticks after a
					// gesture.
					if (toon_position > 2) {
						check_sensor = true;
						left_sensor_check = true;
						right_sensor_check = true;
					}
				} else if (left_hand_active) { // left_hand_active
					// The ear-pull sound is made here rather than on touch; creating it stops the
					// other effects and frees a playing leg or shy player.
					if (sound_satatus.equals("on")) {
						if (mp_ear_pull == null) {
							mp_ear_pull = MediaPlayer.create(CoolToonPanda.this,
									R.raw.panda_earpulling);
							if(mp_leg_hit !=null && mp_leg_hit.isPlaying()==true){
								mp_leg_hit.stop();
								mp_leg_hit.release();
								mp_leg_hit = null;
							}
							if(mp_shy !=null && mp_shy.isPlaying()==true){
								mp_shy.stop();
								mp_shy.release();
								mp_shy = null;
							}
							if(mp_tickle !=null && mp_tickle.isPlaying()==true)
								mp_tickle.stop();
							mp_ear_pull.start();
						} else {
							mp_ear_pull.start();
						}
					}
					check_sensor = false;
					cool_bg.setBackgroundResource(HandPullLeft[toon_position]);
					// On release the player is freed and the pull steps back one frame per tick;
					// from frame 4 that shows 4, 3, 2, 1 and then goes to dance or standing.
					if(reverce_active){
						if(mp_ear_pull !=null){
							mp_ear_pull.stop();
							mp_ear_pull.release();
							mp_ear_pull = null;
						}
						toon_position--;
						if(toon_position==0){
							reverce_active=false;
							toon_position=1;
							check_touch=true;
							if(dance_enable==true){
								make_dance_enable();
							}else{
							System.out.println("In To If Block of Right hand");
							stand_active=true;
							dance_enable=false;
							dance_actvie=false;
							}
						}
						
					}else if(touch_x<pwidth*45/100 && touch_x>=pwidth*25/100){
						cool_bg.setBackgroundResource(HandPullLeft[2]);
						toon_position=2;
					}else if(touch_x<pwidth*25/100 && touch_x>=pwidth*10/100){
						cool_bg.setBackgroundResource(HandPullLeft[3]);
						toon_position=3;
					}else if(touch_x<pwidth*10/100){
						cool_bg.setBackgroundResource(HandPullLeft[4]);
						toon_position=4;
					}
				} else if (right_hand_active) {
					if (sound_satatus.equals("on")) {
						if (mp_ear_pull == null) {
							mp_ear_pull = MediaPlayer.create(CoolToonPanda.this,
									R.raw.panda_earpulling);
							if(mp_leg_hit !=null && mp_leg_hit.isPlaying()==true){
								mp_leg_hit.stop();
								mp_leg_hit.release();
								mp_leg_hit = null;
							}
							if(mp_shy !=null && mp_shy.isPlaying()==true){
								mp_shy.stop();
								mp_shy.release();
								mp_shy = null;
							}
							if(mp_tickle !=null && mp_tickle.isPlaying()==true)
								mp_tickle.stop();
							mp_ear_pull.start();
						} else {
							mp_ear_pull.start();
						}
					}
					check_sensor = false;
					cool_bg.setBackgroundResource(HandPullRight[toon_position]);
					if(reverce_active){
						if(mp_ear_pull !=null){
							mp_ear_pull.stop();
							mp_ear_pull.release();
							mp_ear_pull = null;
						}
						toon_position--;
						if(toon_position==0){
							reverce_active=false;
							toon_position=1;
							check_touch=true;
							if(dance_enable==true){
								make_dance_enable();
							}else{
							System.out.println("In To If Block of Right hand");
							stand_active=true;
							dance_enable=false;
							dance_actvie=false;
							}
						}
						
					}else if(touch_x>pwidth*62/100 && touch_x<=pwidth*80/100){
						cool_bg.setBackgroundResource(HandPullRight[2]);
						toon_position=2;
					}else if(touch_x>pwidth*80/100 && touch_x<=pwidth*90/100){
						cool_bg.setBackgroundResource(HandPullRight[3]);
						toon_position=3;
					}else if(touch_x>pwidth*90/100){
						cool_bg.setBackgroundResource(HandPullRight[4]);
						toon_position=4;
					}
				}
				// Left Leg
				else if (left_leg_active) {
					// Frames 1 and 2 play on successive ticks with touch and tilt locked; after
					// left_leg_max is drawn the kick ends in dance or standing.
					check_touch = false;
					check_sensor = false;
					cool_bg.setBackgroundResource(LegPullLeft[toon_position]);
					if (toon_position >= left_leg_max) {
						toon_position = 1;
						check_touch = true;
						System.out.println("Left leg Dance Enable=== 1"+dance_enable);
						if (dance_enable) {
							System.out.println("Left leg Dance Enable=== 2"+dance_enable);
							make_dance_enable();
						} else {
							stand_active = true;
							dance_enable = false;
							dance_actvie = false;
							System.out.println("Left leg Dance Enable===3"+dance_enable);
						}
						reverce_active=false;
					} else {
						toon_position++;
					}
					// Right Leg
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
				}
				// Tickel part Start
				else if (tickele_active) {
					if (sound_satatus.equals("on")) {
						if (mp_tickle == null) {
							mp_tickle = MediaPlayer.create(CoolToonPanda.this,
									R.raw.panda_tikling);
							if(mp_ear_pull !=null && mp_ear_pull.isPlaying()==true)
								mp_ear_pull.stop();
							if(mp_shy !=null && mp_shy.isPlaying()==true){
								mp_shy.stop();
								mp_shy.release();
								mp_shy = null;
							}
							if(mp_leg_hit !=null && mp_leg_hit.isPlaying()==true){
								mp_leg_hit.stop();
								mp_leg_hit.release();
								mp_leg_hit = null;
							}
							mp_tickle.start();
						} else {
							mp_tickle.start();
						}
					}
					check_sensor = false;
					cool_bg.setBackgroundResource(Tickle[toon_position]);
					// Tickle starts at frame 2. After frame 8 the position resets to 1 and is then
					// incremented, so while the finger stays down it loops frames 2 to 8.
					if (toon_position >= 8) {
						toon_position = 1;
						check_touch = true;
						// The empty branch keeps the loop going while the finger is down;
						// otherwise the tickle ends in standing and also leaves dance mode.
						if (tickle_in) {
						} else {
							stand_active = true;
							dance_enable = false;
							dance_actvie = false;
						}
					}
					toon_position++;
				}
				// shy part Start
				else if (cheeky_shy_active) {
					// Plays frames 1 to 4 with touch locked. After the last frame, the reset to 1
					// is followed by the increment below, so whatever plays next starts at its
					// frame 2.
					check_touch = false;
					check_sensor = false;
					cool_bg.setBackgroundResource(Cheeky_Sake[toon_position]);
					if (toon_position >= 4) {
						toon_position = 1;
						check_touch = true;
						System.out.println("@@@@@ till dance enable===="+dance_enable);
						if (dance_enable) {
							make_dance_enable();
						} else {
							stand_active = true;
							dance_enable = false;
							dance_actvie = false;
						}
					}
					toon_position++;
				} else if (phone_left_active) { // phone_left_active
					// Climbs frames 1 to 7 one per tick, then holds frame 7 while the device stays
					// tilted; reaching the hold disables the opposite tilt and re-arms tilt
					// checks.
					check_touch = false;

					cool_bg.setBackgroundResource(MobileLeft[toon_position]);
					if (toon_position >= phone_left_max && reverce_active==false) {
						reverce_active=true;
						right_sensor_check=false;
						check_sensor=true;
					}
					if(reverce_active){
						// The hold ends once the x reading falls to 1 or below: toon_position is
						// set to 0 and at once back to 1, so the panda jumps straight to standing
						// with no step-back. With a reading of 5 it stays on frame 7.
						if(sensorvalue <=1){
							left_sensor_check=false;
							toon_position=0;
							System.out.println("*** Toon Position 22222222222 ==="+toon_position);
							if(toon_position<=0){
								reverce_active=false;
								left_sensor_check=true;
								right_sensor_check=true;
								toon_position=1;
								stand_active=true;
								check_touch=true;
							}
						}else{
							toon_position=phone_left_max;
							cool_bg.setBackgroundResource(MobileLeft[phone_left_max]);
						}
					}else{
						toon_position++;
					}
				} else if (Phone_right_active) { // Phone_right_active
					// Mirror of the left phone with the sign flipped: it holds frame 7 until the x
					// reading rises to -1 or more.
					check_touch = false;
					System.out.println("*** Toon Position ==="+toon_position);
					cool_bg.setBackgroundResource(MobileRight[toon_position]);
					if (toon_position >= phone_right_max && reverce_active==false) {
						reverce_active=true;
						left_sensor_check=false;
						check_sensor=true;
					}
					if(reverce_active){
						if(sensorvalue >= -1){
							right_sensor_check=false;
							toon_position=0;
							System.out.println("*** Toon Position 22222222222 ==="+toon_position);
							if(toon_position<=0){
								reverce_active=false;
								left_sensor_check=true;
								right_sensor_check=true;
								toon_position=1;
								stand_active=true;
								check_touch=true;
							}
						}else{
							toon_position=phone_right_max;
							cool_bg.setBackgroundResource(MobileRight[phone_right_max]);
						}
					}else{
						toon_position++;
					}
				}
				// *********** Dance ******************

				else if (dance_actvie == true) {
					// Loops frames 1 to 4. toon_position is 4 only after frame 3 is drawn, so the
					// song check below runs once per loop, every 1.2 seconds, and a song that has
					// stopped ends dance mode.
					cool_bg.setBackgroundResource(Dance[toon_position]);
					toon_position++;
					if (toon_position >= 5) {
						toon_position = 1;
					}
					// Checked only with sound on, since with sound off the song is paused and
					// isPlaying would end the dance straight away.
					if(MainMenu.player!=null && is_in_sound_on && toon_position>3){
						if(MainMenu.player.isPlaying()==false){
							MainMenu.music_isplaying=false;
							MainMenu.player.pause();
							dance.setBackgroundResource(R.drawable.playbutton_select);
							dance_actvie=false;
							dance_enable=false;
							stand_active=true;
						}
					}
				}

			} else {
				// The picker or dialog is open, so the panda is held on its first standing frame.
				cool_bg.setBackgroundResource(R.drawable.panda_std1);
			}
		}
	};

	@Override
	public void onAccuracyChanged(Sensor arg0, int arg1) {

	}

	/**
	 * Only accelerometer events pass the type check; the orientation and magnetic events
	 * registered in onResume are ignored. The x reading is stored for runnable and, while
	 * check_sensor is set, 4 or more starts the left phone animation and -4 or less the right one,
	 * each clearing check_sensor so it fires once.
	 */
	@Override
	public void onSensorChanged(SensorEvent sensorEvent) {

		if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			sensorvalue = sensorEvent.values[0];
			if (check_sensor) {

				// ************* Left Mobile***********************************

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
					check_sensor = false;
				}

				// ****************** Right Mobile ***************************

				else if (sensorvalue <= -4 && right_sensor_check) {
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

	
	/**
	 * Both pickers use request code 0, and any successful result is treated as a song: the URI is
	 * loaded into the shared player, saved to songs.txt as text, and dance mode starts.
	 * is_from_oncreate is cleared so the onResume that Android runs next does not stop this dance.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			getGallaryImagePath(data);
			freadwriter.writeFile(CoolToonPanda.this,"songs.txt", ""+MainMenu.photoUri);
			songpath=""+MainMenu.photoUri;
			System.out.println("Song path=="+songpath);
			if(songpath!=""){
				is_from_oncreate=false;
				make_dance_enable();
			}
			
		}

	}


	/**
	 * Keeps the picked URI in the shared MainMenu.photoUri and prepares a player for it.
	 */
	public void getGallaryImagePath(Intent data){
		MainMenu.photoUri = data.getData();
		play_music(MainMenu.photoUri);
	}
	public void play_music(Uri photoUri){
		// MediaPlayer.create returns null when the file cannot be played. make_dance_enable checks
		// for that. A player from an earlier pick is freed.
		if(MainMenu.player!=null)
			MainMenu.player.release();
		MainMenu.player = MediaPlayer.create(CoolToonPanda.this, photoUri);
	}
	
	/**
	 * Enters dance mode if a song is ready. With no saved song it asks the user to pick one. A
	 * missing player sets bg_enable to 2, freezing the animation, and shows a dialog offering
	 * another pick. Otherwise the song starts when sound is on, every gesture flag is cleared so
	 * runnable plays the dance loop from frame 1, and tilt stays off while dancing.
	 */
	public void make_dance_enable(){
		reverce_active=false;
		System.out.println("@@@ In To Dance enable part");
		if(songpath.equals("")){
			System.out.println("@@@ In To IF part");
			showAllPrompt.showSoundPrompt("Please Select a Sound File From Gallary", CoolToonPanda.this);
			
			
		}else if(MainMenu.player==null){
			dance_actvie = false;
			dance_enable = false;
			stand_active = true;
			bg_enable = 2;
			showSoundPrompt2("Sorry, media player doesn't support this type of file.", CoolToonPanda.this);
		}else{
			if(is_in_sound_on==false){
				MainMenu.music_isplaying=false;
			}
			if(is_in_sound_on){
				MainMenu.player.start();
				MainMenu.music_isplaying=true;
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
 * Set by a touch in the tickle area and cleared when the finger lifts.
 */
boolean tickle_in=false;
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
	 * Ends a dance interrupted by leaving the activity, marks later pauses as interruptions, and
	 * closes if the update dialog asked for it. It then clears touch animations unless dancing,
	 * frees effect players that are still playing, and restarts the timer and sensor listener that
	 * onPause stopped.
	 */
	@Override
	protected void onResume() {	
		if (dance_actvie && is_from_oncreate) {
			dance_actvie = false;
			dance_enable = false;
			MainMenu.music_isplaying = false;
			dance.setBackgroundResource(R.drawable.playbutton_select);
			stand_active = true;
		}
		
		is_from_oncreate=true;
		AddManager.activityState="Resumed";
		if(UpdateDialog.exitApp || UpdateDialog.installUpdate)
			finish();
		addManager.init(11);
		if(dance_actvie==false){
			left_hand_active = false;
			right_hand_active = false;
			tickele_active = false;
			left_leg_active = false;
			right_leg_active = false;
			cheeky_shy_active=false;
			stand_active = true;
		}
		if(mp_tickle!=null && mp_tickle.isPlaying()==true){
				mp_tickle.stop();
				mp_tickle.release();
				mp_tickle = null;
		}if(mp_ear_pull!=null && mp_ear_pull.isPlaying()==true){
			mp_ear_pull.stop();
			mp_ear_pull.release();
			mp_ear_pull = null;
		}
		if(mp_shy!=null && mp_shy.isPlaying()==true){
			mp_shy.stop();
			mp_shy.release();
			mp_shy = null;
		}
		startTimer();
		sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_NORMAL);
		sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),SensorManager.SENSOR_DELAY_NORMAL);
		sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),SensorManager.SENSOR_DELAY_NORMAL);
		
		super.onResume();
	}
	
	
	/**
	 * Non-cancelable note shown while bg_enable is 2. OK reopens the audio picker with request
	 * code 0, so a new choice returns through onActivityResult; Cancel clears the shared music
	 * flag and resets the play icon. Both return bg_enable to 1, which restarts the animation.
	 */
	public void  showSoundPrompt2(String msg, final Context context)
	{
		System.out.println("show prompt");
		AlertDialog prompt = new AlertDialog.Builder(context).create();
		System.out.println("setting title");
		prompt.setTitle("Note:");
		prompt.setMessage(msg);
		prompt.setCancelable(false);
		prompt.setButton("OK", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent i = new Intent(Intent.ACTION_PICK,
						MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
				((Activity) context).startActivityForResult(i, 0);	
				
				dialog.dismiss();	
				bg_enable=1;
				return;
			}
		});
		prompt.setButton2("Cancel", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				MainMenu.music_isplaying=false;
				bg_enable=1;	
				dance.setBackgroundResource(R.drawable.playbutton_select);
			}
		});
		prompt.show();
	}
}
