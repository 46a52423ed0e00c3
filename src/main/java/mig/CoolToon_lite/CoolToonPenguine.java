/*
 * Shows a character as a frame-by-frame animation on the ImageView cool_bg and changes the
 * animation in response to touches, device tilt and a user-chosen song. Touches inside rectangles
 * measured as percentages of the screen size, and accelerometer tilt, set one of several activity
 * flags and reset the frame index toon_position. A Timer started in onResume fires every 300 ms
 * and posts the Runnable to the UI Handler; it draws the frame for the active flag, then advances,
 * reverses or ends the sequence. Sound effects use per-effect MediaPlayer fields, and dance mode
 * plays the song held in the shared MainMenu.player, whose URI is saved to songs.txt. The sound
 * on/off choice is saved to sound.txt, and onPause stops the timer and sensor listener that
 * onResume starts.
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
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Timer;
import java.util.TimerTask;

public class CoolToonPenguine extends Activity implements SensorEventListener{

	// Menu Creator
	LinearLayout button_layout,hide_bg;
	ImageButton chage_panda,change_monkey,change_turtle,change_rabbit,change_penguine;
	Button change_toon,select_song,sound_change,dance;
	/**
	 * Display size in pixels, read once in onCreate. Every touch region is a percentage of these
	 * values: on a 480x800 screen, 25% of the width is 480*25/100 = 120 pixels.
	 */
	int pwidth,phight;
	Settings settings;
	String songpath;
	FileReadWrite freadwriter; 
	MediaPlayer mp_ear_pull;
	MediaPlayer mp_leg_hit;
	MediaPlayer mp_shy;
	MediaPlayer mp_tickle;
	ShowAllPrompt showAllPrompt;
	/**
	 * Stays false until the first onResume finishes. After that, onResume and onPause treat a
	 * running dance as state to reset. onActivityResult clears it again so that returning from the
	 * song picker keeps the dance going.
	 */
	boolean is_from_oncreate = false;
	boolean is_in_sound_on;
	/**
	 * Holds "on" or "off" from sound.txt. Any value other than "off" shows the sound-on icon, but
	 * select_song is shown and touch sound effects play only when the value is exactly "on".
	 */
	String sound_satatus;
	/**
	 * Set only when opening the character menu paused the song, so closing the menu resumes only
	 * music it paused itself.
	 */
	boolean music_check = false;
	String _path = Environment.getExternalStorageDirectory() + "/user_image.png";

	ImageView cool_bg;
	int touch_x,touch_y;
	SensorManager sensorManager;
	/**
	 * Latest accelerometer x value. The Runnable reads it to decide when a tilt animation may
	 * return to standing.
	 */
	float sensorvalue;
	Handler handler;
	Timer timer;
	/**
	 * Each table has 20 slots, and frames are stored from index 1 up; index 0 is unused.
	 * toon_position is therefore 1-based for every animation.
	 */
	int[] Cheeky_Sake,Dance,HandPullLeft,HandPullRight,LegPullLeft,LegPullRight,MobileLeft,MobileRight,Standing,Tickle;
	/**
	 * True while a finger is held in the tickle region. While it is true, the tickle animation
	 * keeps looping instead of ending after its last frame.
	 */
	boolean tickle_in = false;
	String path = "";
	/**
	 * A value of 1 means normal animation. A value of 2 means the character menu or the
	 * unsupported-file dialog is showing; the Runnable then draws only the fixed pen_std1 frame
	 * and ignores the activity flags.
	 */
	int bg_enable=1;
	//for add
	AddManager addManager;
	/**
	 * Handlers set one of these flags true and the rest false. The Runnable tests them in a fixed
	 * order: standing, left hand, right hand, left leg, right leg, tickle, shy, phone left, phone
	 * right, dance. If several are true, the first in that order decides the frame.
	 */
	boolean left_leg_active=false,right_leg_active=false,left_hand_active=false,right_hand_active=false,phone_left_active=false,Phone_right_active=false,
			dance_actvie=false,cheeky_shy_active=false,tickele_active=false,stand_active=true;
	/**
	 * check_touch gates the region logic in onTouchEvent, and check_sensor gates tilt handling.
	 * The left and right checks block a new tilt to one side while the phone animation is
	 * returning.
	 */
	boolean check_touch=true,check_sensor = true,left_sensor_check=true,right_sensor_check=true,dance_enable=false;
	/**
	 * In the hand-pull branches it makes frames step back to 1 after the finger lifts. In the
	 * phone branches it holds the last frame until the device is level again.
	 */
	boolean reverce_active = false;
	/**
	 * toon_position is the one frame index shared by every animation, so each handler resets it
	 * when it switches flags. The max values are the last frame index of each sequence.
	 */
	int toon_position=1,left_hand_max=4,right_hand_max=4,left_leg_max=5,right_leg_max=5,phone_left_max=4,phone_right_max=4,stand_max=17;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView or Android throws, so window setup
		// comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
			                      WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.cooltoon_turtle);
		addManager = new AddManager(this);
		freadwriter = new FileReadWrite();
		showAllPrompt = new ShowAllPrompt();
		settings = new Settings();
		
		select_song  = (Button) findViewById(R.id.select);
		
		// The stored sound setting decides the button icon here and, below, whether the song
		// picker button is visible.
		sound_satatus = settings.readFile(CoolToonPenguine.this, "sound.txt");
		System.out.println("@@Sound "+sound_satatus);
		
		sound_change = (Button) findViewById(R.id.sound_change);
		if(sound_satatus.equals("off"))
		{
			sound_change.setBackgroundResource(R.drawable.soundoff);
			is_in_sound_on = false;
		}
		else
		{
			sound_change.setBackgroundResource(R.drawable.soundon);
			is_in_sound_on = true;
		}
		// Flips the sound setting and saves it at once. The shared player is started or paused
		// only while dance mode is on, so turning sound back on outside dance plays no music.
		sound_change.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(is_in_sound_on == false)
				{
					is_in_sound_on = true;
					settings.writeFile(CoolToonPenguine.this, "sound.txt", "on");
					sound_change.setBackgroundResource(R.drawable.soundon);
					sound_satatus = "on";
					if(dance_enable == true && MainMenu.player != null)
					{
						if(MainMenu.player.isPlaying() == false)
						{
							MainMenu.player.start();
							MainMenu.music_isplaying = true;
						}
					}
				}
				else
				{
					is_in_sound_on = false;
					settings.writeFile(CoolToonPenguine.this, "sound.txt", "off");
					sound_change.setBackgroundResource(R.drawable.soundoff);
					sound_satatus = "off";
					if(dance_enable == true && MainMenu.player != null)
					{
						if(MainMenu.player.isPlaying() == true)
						{
							MainMenu.player.pause();
							MainMenu.music_isplaying = false;
						}
					}
				}
			}
		});
			
		// The picker shows only for exactly "on", so a missing or unexpected setting hides it.
		if(sound_satatus.equals("on"))
		{
			select_song.setVisibility(View.VISIBLE);
		}
		else
		{
			select_song.setVisibility(View.INVISIBLE);
		}
		
		// An empty string means no song has been chosen. The dance button and make_dance_enable
		// both test for it before using the player.
		songpath  = freadwriter.readFile(CoolToonPenguine.this, "songs.txt");
		System.out.println("Song Path=="+songpath);
		
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		WindowManager wm = getWindowManager();
        Display d = wm.getDefaultDisplay();
        pwidth = d.getWidth();
        phight = d.getHeight();
        dance = (Button) findViewById(R.id.dance);
        System.out.println("Hight="+phight);
        System.out.println("Wedth="+pwidth);
		cool_bg = (ImageView) findViewById(R.id.cool_bg);
		handler = new Handler();
		// Allocated before the frame resource ids are filled in further down in this method.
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
		
		// Opens the system audio picker. The result returns through onActivityResult, which does
		// not check the request code 0.
		select_song.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(Intent.ACTION_PICK);
		         i.setData(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
		         startActivityForResult(i, 0);
			}
		});
		
		change_toon = (Button) findViewById(R.id.change_toon);
		button_layout = (LinearLayout) findViewById(R.id.toon_layout);
		hide_bg = (LinearLayout) findViewById(R.id.hide_bg);
		chage_panda = (ImageButton) findViewById(R.id.panda);
		change_penguine=(ImageButton) findViewById(R.id.penguine);
		change_monkey = (ImageButton) findViewById(R.id.monkey);
		change_turtle = (ImageButton) findViewById(R.id.turtle);
		change_rabbit = (ImageButton) findViewById(R.id.rabbit);
		change_toon.setBackgroundResource(R.drawable.penguin_icon);
		// Toggles the character menu. From 1 to 2 it disables touches and the other buttons, and
		// pauses the song if it is playing, recording that in music_check. From 2 back to 1 it
		// undoes each of these steps.
		change_toon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(bg_enable == 1)
				{
					check_touch = false;
					select_song.setEnabled(false);
					sound_change.setEnabled(false);
					dance.setEnabled(false);
					if(MainMenu.music_isplaying == true && MainMenu.player != null)
					{
						music_check = true;
						MainMenu.player.pause();
						MainMenu.music_isplaying = false;
					}
					bg_enable++;
					hide_bg.setVisibility(View.VISIBLE);
					button_layout.setVisibility(View.VISIBLE);
					
				}
				else if(bg_enable == 2)
				{
					check_touch = true;
					select_song.setEnabled(true);
					sound_change.setEnabled(true);
					dance.setEnabled(true);
					// Animation is frozen while the menu is open, so the frame index restarts at 1
					// before normal drawing resumes.
					toon_position=1;
					if(MainMenu.music_isplaying == false && music_check == true)
					{
						if(MainMenu.player != null){
							music_check = false;
							MainMenu.player.start();
							MainMenu.music_isplaying=true;
							}
					}
					hide_bg.setVisibility(View.INVISIBLE);
					button_layout.setVisibility(View.INVISIBLE);
					bg_enable--;
				}
			}
		});
		// When dance mode is on, the shared music flag is set true before switching screens. This
		// class's own onCreate reads that flag to start dancing at once.
		chage_panda.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				if(dance_enable == true)
				{
					MainMenu.music_isplaying = true;
				}
				Intent it = new Intent(getApplicationContext(), CoolToonPanda.class);
			    startActivity(it);
				finish();
			}
		});
		change_monkey.setOnClickListener(new View.OnClickListener()	{		
			@Override
			public void onClick(View arg0) {
				if(dance_enable == true)
				{
					MainMenu.music_isplaying = true;
				}
				Intent it1 = new Intent(getApplicationContext(), CoolToonMonkey.class);
			    startActivity(it1);
				finish();
			}
		});
		// Picking the character already shown only closes the menu, with the same steps as the
		// second tap on change_toon.
		change_penguine.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View arg0) {
				check_touch = true;
				toon_position=1;
				select_song.setEnabled(true);
				sound_change.setEnabled(true);
				dance.setEnabled(true);
				if(MainMenu.music_isplaying == false && music_check == true)
				{
					music_check = false;
					MainMenu.player.start();
					MainMenu.music_isplaying=true;
				}
				hide_bg.setVisibility(View.INVISIBLE);
				button_layout.setVisibility(View.INVISIBLE);
				bg_enable--;
			}
		});
		change_rabbit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(dance_enable == true)
				{
					MainMenu.music_isplaying = true;
				}
				 Intent it4 = new Intent(getApplicationContext(), CoolToonRabbit.class);
			     startActivity(it4);
			     finish();
			}
		});
		change_turtle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(dance_enable == true)
				{
					MainMenu.music_isplaying = true;
				}
				 Intent it5 = new Intent(getApplicationContext(), CoolToonTurtle.class);
			     startActivity(it5);
			     finish();
			}
		});
		//cheeky Sake
		Cheeky_Sake[1]=R.drawable.pen_ck1; 
		// The frame tables are filled from index 1, matching the 1-based toon_position.
		Cheeky_Sake[2]=R.drawable.pen_ck2; 
		Cheeky_Sake[3]=R.drawable.pen_ck3; 
		Cheeky_Sake[4]=R.drawable.pen_ck4; 
		Cheeky_Sake[5]=R.drawable.pen_ck5; 
		
		//Dance
		Dance[1]=R.drawable.pen_dc1;
		Dance[2]=R.drawable.pen_dc2;
		Dance[3]=R.drawable.pen_dc3;
		Dance[4]=R.drawable.pen_dc4;
		Dance[5]=R.drawable.pen_dc5;
		Dance[6]=R.drawable.pen_dc6;
		Dance[7]=R.drawable.pen_dc7;
		Dance[8]=R.drawable.pen_dc8;
		
		//HandPullLeft
		HandPullLeft[1]=R.drawable.pen_lf_ep1;
		HandPullLeft[2]=R.drawable.pen_lf_ep2;
		HandPullLeft[3]=R.drawable.pen_lf_ep3;
		HandPullLeft[4]=R.drawable.pen_lf_ep4;
		
		//HandPullRight
		HandPullRight[1]=R.drawable.pen_rt_ep1;
		HandPullRight[2]=R.drawable.pen_rt_ep2;
		HandPullRight[3]=R.drawable.pen_rt_ep3;
		HandPullRight[4]=R.drawable.pen_rt_ep4;
		
		//LegPullLeft
		LegPullLeft[1]=R.drawable.pen_lf_lg2;
		// The leg tables list the frames from the second image on, and their last slot repeats the
		// final image.
		LegPullLeft[2]=R.drawable.pen_lf_lg3;
		LegPullLeft[3]=R.drawable.pen_lf_lg4;
		LegPullLeft[4]=R.drawable.pen_lf_lg5;
		LegPullLeft[5]=R.drawable.pen_lf_lg6;
		LegPullLeft[6]=R.drawable.pen_lf_lg6;
		
		//LegPullRight
		LegPullRight[1]=R.drawable.pen_rt_lg2;
		LegPullRight[2]=R.drawable.pen_rt_lg3;
		LegPullRight[3]=R.drawable.pen_rt_lg4;
		LegPullRight[4]=R.drawable.pen_rt_lg5;
		LegPullRight[5]=R.drawable.pen_rt_lg6;
		LegPullRight[6]=R.drawable.pen_rt_lg6;
		
		//MobileLef
		MobileLeft[1]=R.drawable.pen_mob_lf1;
		MobileLeft[2]=R.drawable.pen_mob_lf2;
		MobileLeft[3]=R.drawable.pen_mob_lf3;
		MobileLeft[4]=R.drawable.pen_mob_lf4;
		
		//MobileRight
		MobileRight[1]=R.drawable.pen_mob_rt1;
		MobileRight[2]=R.drawable.pen_mob_rt2;
		MobileRight[3]=R.drawable.pen_mob_rt3;
		MobileRight[4]=R.drawable.pen_mob_rt4;
		
		//Standing
		Standing[1]=R.drawable.pen_std1;
		Standing[2]=R.drawable.pen_std2;
		Standing[3]=R.drawable.pen_std3;
		Standing[4]=R.drawable.pen_std4;
		Standing[5]=R.drawable.pen_std5;
		Standing[6]=R.drawable.pen_std6;
		Standing[7]=R.drawable.pen_std7;
		Standing[8]=R.drawable.pen_std8;
		Standing[9]=R.drawable.pen_std9;
		Standing[10]=R.drawable.pen_std10;
		Standing[11]=R.drawable.pen_std11;
		Standing[12]=R.drawable.pen_std12;
		Standing[13]=R.drawable.pen_std13;
		Standing[14]=R.drawable.pen_std14;
		Standing[15]=R.drawable.pen_std15;
		Standing[16]=R.drawable.pen_std16;
		Standing[17]=R.drawable.pen_std17;
		
		//Tickle
		Tickle[1]=R.drawable.pen_tk1;
		Tickle[2]=R.drawable.pen_tk2;
		Tickle[3]=R.drawable.pen_tk3;
		Tickle[4]=R.drawable.pen_tk4;
		Tickle[5]=R.drawable.pen_tk5;
		Tickle[6]=R.drawable.pen_tk6;
		
		
		select_song.setEnabled(true);
		sound_change.setEnabled(true);
		dance.setEnabled(true);
		// Shows the song picker on every press. When dance is off, this starts it through
		// make_dance_enable. When dance is on, it pauses the song, resets the play icon and
		// returns the character to standing with touch and tilt enabled.
		dance.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				select_song.setVisibility(View.VISIBLE);
				if(dance_enable == false)
				{
					make_dance_enable();
				}
				else if(dance_enable == true)
				{
					// A non-empty song path with a null player means the file could not be opened,
					// so there is nothing to pause.
					if(!"".equals(songpath) && MainMenu.player != null){
					if(MainMenu.player.isPlaying())
					{
						MainMenu.music_isplaying = false;
					    MainMenu.player.pause();
					    dance.setBackgroundResource(R.drawable.playbutton_select);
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
		// If music is still flagged as playing when this screen opens, dance mode starts
		// immediately.
		if(MainMenu.music_isplaying == true)
		{
			make_dance_enable();
		}
	}	
	/**
	 * Creates a new Timer on each call; the first tick is immediate and the next ones follow every
	 * 300 ms. onResume calls this and onPause cancels it, so the animation runs only while the
	 * screen is in the foreground.
	 */
	public void startTimer()
	{
		MyTimer mtt = new MyTimer();
		timer = new Timer();
		timer.schedule(mtt, 0, 300);
	}
	public void cancelTimer()
	{
		// A cancelled Timer cannot be scheduled again, which is why startTimer always builds a new
		// one.
		timer.cancel();
	}
	@Override
	protected void onPause() {
		// On a pause after the first resume, a running dance is turned off here. dance_actvie
		// stays true so that onResume can reset the character to standing.
		if(dance_actvie == true && is_from_oncreate == true)
		{
			dance_enable = false;
		}
		cancelTimer();
		if(dance_actvie)
		{
			// Records that music belongs to a running dance before the player is paused below.
			MainMenu.music_isplaying = true;
		}
		if(!"".equals(songpath) && MainMenu.player != null)
		{
			if(MainMenu.player.isPlaying() == true)
			{
				MainMenu.player.pause();	
			}
		}
		// Stops tilt events while the screen is hidden; onResume registers the listener again.
		sensorManager.unregisterListener(this);	
		
		AddManager.activityState="Paused";
		super.onPause();
	}
	@Override
	public boolean onTouchEvent(MotionEvent me)
	{
		// Regions are tested in order and the first match wins. At 40% of the width and 40% of the
		// height, a touch falls in both the left-hand and the shy rectangles, and it is taken as
		// left hand.
		int action = me.getAction();
		touch_x = (int)me.getX();
		touch_y = (int)me.getY();
		System.out.println("Touch x=="+touch_x);
		System.out.println("Touch y"+touch_y);
		if(check_touch){
		if(action == MotionEvent.ACTION_DOWN)
		{
			// Left hand: on a 480x800 screen this covers x from 120 to 206 and y from 312 to 408.
			// No sound is started here; the Runnable starts the ear-pull sound on its next tick.
			if( touch_x >= pwidth*25/100 && touch_x <= pwidth*43/100&&touch_y>=phight*39/100&&touch_y<=phight*51/100)
			{
				reverce_active = false;
				left_leg_active=false;
				right_leg_active=false;
				left_hand_active=true;
				right_hand_active=false;
				phone_left_active=false;
				Phone_right_active=false;
				dance_actvie=false;
				cheeky_shy_active=false;
				tickele_active=false;
				stand_active=false;
				toon_position = 1;
				System.out.println("left hand..................");
				
			}
			//Right Hand Pull
			else if(touch_x >= pwidth*64/100 && touch_x <= pwidth*75/100&&touch_y>=phight*39/100&&touch_y<=phight*51/100)
			{
				reverce_active = false;
				left_leg_active=false;
				right_leg_active=false;
				left_hand_active=false;
				right_hand_active=true;
				phone_left_active=false;
				Phone_right_active=false;
				dance_actvie=false;
				cheeky_shy_active=false;
				tickele_active=false;
				stand_active=false;
				toon_position = 1;
				System.out.println("right hand..................");
				
			}
		//left leg
			else if(touch_x >= pwidth*31/100 && touch_x <= pwidth*45/100&&touch_y>=phight*65/100&&touch_y<=phight*75/100)
			{                              
				// An existing leg player is simply restarted. A new one first stops whichever
				// other effects are playing, so only one effect sound plays.
				if(sound_satatus.equals("on"))
				{
				if(mp_leg_hit==null)
				{
					mp_leg_hit = MediaPlayer.create(CoolToonPenguine.this, R.raw.pen_leg_hit);
					if(mp_ear_pull!=null && mp_ear_pull.isPlaying())
						mp_ear_pull.stop();
					if(mp_shy != null && mp_shy.isPlaying())
					{
						mp_shy.stop();
						mp_shy.release();
						mp_shy = null;
					}
					if(mp_tickle!=null && mp_tickle.isPlaying())
						mp_tickle.stop();
					mp_leg_hit.start();
				}else
				{
					mp_leg_hit.start();
				}
				}
				left_leg_active=false;
				left_leg_active=true;
				left_hand_active=false;
				right_hand_active=false;
				phone_left_active=false;
				Phone_right_active=false;
				dance_actvie=false;
				cheeky_shy_active=false;
				tickele_active=false;
				stand_active=false;
				toon_position = 1;
				System.out.println("left leg..................");
				
			}
		//right leg
			else if(touch_x >= pwidth*56/100 && touch_x <= pwidth*77/100&&touch_y>=phight*63/100&&touch_y<=phight*70/100)
			{
				if(sound_satatus.equals("on"))
				{
				if(mp_leg_hit==null)
				{
					mp_leg_hit = MediaPlayer.create(CoolToonPenguine.this, R.raw.pen_leg_hit);
					if(mp_ear_pull!=null && mp_ear_pull.isPlaying())
						mp_ear_pull.stop();
					if(mp_shy != null && mp_shy.isPlaying())
					{
						mp_shy.stop();
						mp_shy.release();
						mp_shy = null;
					}
					if(mp_tickle!=null && mp_tickle.isPlaying())
						mp_tickle.stop();
					mp_leg_hit.start();
				}else
				{
					mp_leg_hit.start();
				}
				}
				left_leg_active=false;
				right_leg_active=true;
				left_hand_active=false;
				right_hand_active=false;
				phone_left_active=false;
				Phone_right_active=false;
				dance_actvie=false;
				cheeky_shy_active=false;
				tickele_active=false;
				stand_active=false;
				toon_position = 1;
				System.out.println("right leg..................");
				
			}
			
			//cheeky/Shy
			else if(touch_x >= pwidth*37/100 && touch_x <= pwidth*62/100&&touch_y>=phight*35/100&&touch_y<=phight*43/100)
			{  
				if(sound_satatus.equals("on"))
				{
				if(mp_shy==null)
				{
					mp_shy = MediaPlayer.create(CoolToonPenguine.this, R.raw.pen_shaying);
					if(mp_ear_pull!=null && mp_ear_pull.isPlaying())
						mp_ear_pull.stop();
					if(mp_tickle!=null && mp_tickle.isPlaying())
						mp_tickle.stop();
					if(mp_leg_hit != null && mp_leg_hit.isPlaying())
					{
						mp_leg_hit.stop();
						mp_leg_hit.release();
						mp_leg_hit = null;
					}
					mp_shy.start();
				}else
				{
					mp_shy.start();
				}
				}
				left_leg_active=false;
				right_leg_active=false;
				left_hand_active=false;
				right_hand_active=false;
				phone_left_active=false;
				Phone_right_active=false;
				dance_actvie=false;
				cheeky_shy_active=true;
				tickele_active=false;
				stand_active=false;
				toon_position = 1;
				System.out.println("Shy.................");
				
			}
	//tickle....
			else if(touch_x >= pwidth*33/100 && touch_x <= pwidth*63/100&&touch_y>=phight*43/100&&touch_y<=phight*64/100)
			{
				left_leg_active=false;
				right_leg_active=false;
				left_hand_active=false;
				right_hand_active=false;
				phone_left_active=false;
				Phone_right_active=false;
				dance_actvie=false;
				cheeky_shy_active=false;
				tickele_active=true;
				stand_active=false;
				// Tickle starts at frame 2 rather than 1. tickle_in keeps the loop running until
				// the finger lifts.
				toon_position = 2;
				tickle_in = true;
				System.out.println("Tickel.................");
				
			}
			else
			{
				// A touch outside every region returns the character to standing, except during a
				// dance, which continues.
				if(dance_actvie == false)
				{
					System.out.println("In To Else Block        ");
				left_leg_active=false;
				right_leg_active=false;
				left_hand_active=false;
				right_hand_active=false;
				phone_left_active=false;
				Phone_right_active=false;
				dance_actvie=false;
				cheeky_shy_active=false;
				tickele_active=false;
				stand_active=true;
				}
			}
		}
		else if( action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_OUTSIDE || action == MotionEvent.ACTION_CANCEL )
		{
			// On lift, hand pulls switch to stepping back toward frame 1 in the Runnable. Clearing
			// tickle_in lets the tickle loop end at its next wrap.
			reverce_active = true;
			tickle_in = false;
				if(left_hand_active || right_hand_active)
				{
					toon_position = 1;
					if(dance_enable == false)
					{
						stand_active=true;
					}
					else if(dance_enable == true)
					{
						dance_actvie = true;
					}
				}
			if(tickele_active)
			{
				toon_position = 1;
				tickele_active=false;
				if(dance_enable == false)
				{
					stand_active=true;
				}
				else if(dance_enable == true)
				{
					dance_actvie = true;
				}
			}
			// The tickle and ear-pull players are released and nulled here, so the next touch
			// creates new ones. The leg and shy players are kept and restarted, unless another effect
			// stopped and released them.
			if(mp_tickle!=null)
			{
				tickele_active=false;
				System.out.println("#######Action UP33");
				mp_tickle.stop();
				mp_tickle.release();
				mp_tickle = null;
				if(dance_enable == false)
				{
					stand_active=true;
				}
				else if(dance_enable == true)
				{
					dance_actvie = true;
				}
			}
			if(mp_ear_pull != null)
			{
				System.out.println("#######Action UP33");
				mp_ear_pull.stop();
				mp_ear_pull.release();
				mp_ear_pull = null;
				if(dance_enable == false)
				{
					stand_active=true;
				}
				else if(dance_enable == true)
				{
					dance_actvie = true;
				}
			}
		}
		
		}
		// Runs for every event, including moves, even when check_touch is false. If the finger
		// leaves the right-hand band (x below 60% or y outside 37%-53%), the right-hand pull ends
		// and its sound is freed.
		if( touch_x < pwidth*60/100 || touch_y< phight*37/100||touch_y > phight*53/100)
		{
			System.out.println("*******");
			if(right_hand_active)
			{
				toon_position = 1;
				right_hand_active=false;
				if(dance_enable == false)
				{
					stand_active=true;
				}
				else if(dance_enable == true)
				{
					dance_actvie = true;
				}
				if(mp_ear_pull!=null)
				{
					mp_ear_pull.stop();
					mp_ear_pull.release();
					mp_ear_pull = null;
				}
			}
		}
		// The same release rule for the left hand: it ends once the finger moves right of 45% of
		// the width or outside the vertical band.
		if( touch_x > pwidth*45/100 || touch_y< phight*37/100||touch_y > phight*53/100)
		{
			System.out.println("*******");
			if(left_hand_active)
			{
				toon_position = 1;
				left_hand_active=false;
				if(dance_enable == false)
				{
					stand_active=true;
				}
				else if(dance_enable == true)
				{
					dance_actvie = true;
				}
				if(mp_ear_pull!=null)
				{
					mp_ear_pull.stop();
					mp_ear_pull.release();
					mp_ear_pull = null;
				}
			}
		}
		// Ends the tickle and frees its sound once the finger is outside the tickle rectangle.
		if( touch_x <= pwidth*33/100 || touch_x >= pwidth*63/100||touch_y <= phight*43/100 || touch_y >= phight*64/100)
		{
			System.out.println("#######  Action outside block");
		if(tickele_active)
		{
			toon_position = 1;
			if(dance_enable == false)
			{
				stand_active=true;
			}
			else
			{
				dance_actvie = true;
			}
		}
		if(mp_tickle!=null)
		{
			tickele_active=false;
			System.out.println("#######Action UP33");
			mp_tickle.stop();
			mp_tickle.release();
			mp_tickle = null;
			if(dance_enable == false)
			{
				stand_active=true;
			}
			else
			{
				dance_actvie = true;
			}
		}
		}
		
		// Returning true consumes each event, so the move and up events that end a pull keep
		// arriving.
		return true;
	}
	@Override
	public void onAccuracyChanged(Sensor arg0, int arg1) 
	{

	}
	@Override
	public void onSensorChanged(SensorEvent sensorEvent) 
	{
		// Orientation events are also registered in onResume, but only accelerometer events are
		// acted on here.
		Sensor sens = sensorEvent.sensor;
		int type = sens.getType();
		if(type == Sensor.TYPE_ACCELEROMETER)
		{
			// values[0] is acceleration along the device x axis in m/s². A reading of 4 or more
			// starts the left phone animation, and -4 or less starts the right one.
			sensorvalue = sensorEvent.values[0];
		 	if(check_sensor == true)
		 	{
		 		if(sensorvalue >= 4 && left_sensor_check == true)
		 		{
		 			check_touch = false;
					toon_position=1;
					left_leg_active=false;
					right_leg_active=false;
					left_hand_active=false;
					right_hand_active=false;
					phone_left_active=true;
					Phone_right_active=false;
					dance_actvie=false;
					cheeky_shy_active=false;
					tickele_active=false;
					stand_active=false;
					// One tilt triggers once: sensors stay off until the Runnable turns them back
					// on, either from the phone branch or after the standing loop passes frame 2.
					check_sensor = false;
		 		}
			else if(sensorvalue <= -4 && right_sensor_check == true )
		 		{
		 			check_touch = false;
					toon_position=1;
					left_leg_active=false;
					right_leg_active=false;
					left_hand_active=false;
					right_hand_active=false;
					phone_left_active=false;
					Phone_right_active = true;
					dance_actvie=false;
					cheeky_shy_active=false;
					tickele_active=false;
					stand_active=false;
					check_sensor = false;
		 		}
		 	}
		}
	}
	@Override
	protected void onDestroy() {
		// The leg and shy players are kept between touches, so they are freed here.
		if(mp_leg_hit != null)
			mp_leg_hit.release();
		if(mp_shy != null)
			mp_shy.release();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// On a later resume, a dance that was running is cancelled and its button icon reset. On
		// the first resume after onCreate, a dance started from MainMenu's flag is kept.
		if(dance_actvie == true && is_from_oncreate == true)
		{
			dance_actvie = false;
			dance.setBackgroundResource(R.drawable.playbutton_select);
			stand_active = true;
			dance_enable = false;
			MainMenu.music_isplaying = false;
			
		}
		// From here on, onPause and later resumes treat a running dance as state to reset.
		is_from_oncreate = true;
		if(dance_actvie == false)
		{
		left_hand_active=false;
		right_hand_active=false;
		tickele_active=false;
		left_leg_active=false;
		right_leg_active=false;
		cheeky_shy_active=false;
		stand_active=true;
		}
		// Effect sounds still playing from before the pause are stopped and freed, and their
		// fields nulled so the next touch creates new players.
		if(mp_tickle != null && mp_tickle.isPlaying() == true)
		{
			mp_tickle.stop();
			mp_tickle.release();
			mp_tickle = null;
		}
		if(mp_ear_pull != null && mp_ear_pull.isPlaying() == true)
		{
			mp_ear_pull.stop();
			mp_ear_pull.release();
			mp_ear_pull = null;
		}
		if(mp_shy != null && mp_shy.isPlaying() == true)
		{
			mp_shy.stop();
			mp_shy.release();
			mp_shy = null;
		}
		// Starts the animation ticks paired with cancelTimer in onPause.
		startTimer();
		AddManager.activityState="Resumed";

		if(UpdateDialog.exitApp || UpdateDialog.installUpdate)
		{
			// finish only schedules closing the screen, so the rest of this method still runs.
			finish();
		}
		addManager.init(12);
		// Registration is paired with unregisterListener in onPause.
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_NORMAL);
		
		super.onResume();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	       // Any successful result is taken as the picked song, whatever the request code.
	       if (resultCode == RESULT_OK)
	       {
	           getGallaryImagePath(data);
		// The picked URI is saved as text so that later launches read it back as songpath.
		freadwriter.writeFile(CoolToonPenguine.this, "songs.txt", "" + MainMenu.photoUri);
		songpath = "" + MainMenu.photoUri;
		System.out.println("Song path=="+songpath);
		if(!"".equals(songpath))
		{
			// onActivityResult runs before the onResume that follows the picker. Clearing this
			// flag stops that onResume from cancelling the dance started just below.
			is_from_oncreate = false;
			make_dance_enable();
		}
	       }
    }
	
	public void getGallaryImagePath(Intent data) 
	{
		// Stores the URI in MainMenu so other screens share the same song.
		MainMenu.photoUri = data.getData();
		play_music(MainMenu.photoUri);
	}
   public void play_music(Uri photoUri) {
	   // The old shared player is released before it is replaced. MediaPlayer.create returns null
	   // when the file cannot be prepared, and make_dance_enable checks for that null.
	   if(MainMenu.player != null)
		   MainMenu.player.release();
	   MainMenu.player = MediaPlayer.create(CoolToonPenguine.this,photoUri);		   
   }
   /**
    * Has three outcomes. With no song chosen, it asks the user to pick one. If the player could
    * not be created, it freezes the animation with bg_enable 2 and shows the unsupported-file
    * dialog. Otherwise it starts the music when sound is on and switches to the dance loop, with
    * tilts ignored and touches allowed.
    */
   public void make_dance_enable()
   {
	   reverce_active = false;
	   System.out.println("@@@ In To Dance enable part");
		if("".equals(songpath))
		{
			System.out.println("@@@ In To IF part");
			showAllPrompt.showSoundPrompt("Please Select a Sound File From Gallary", CoolToonPenguine.this);
		}
		else if(MainMenu.player == null)
		{
			dance_actvie=false;
			dance_enable = false;
			stand_active=true;
			bg_enable = 2;
			showSoundPrompt2("Sorry, media player doesn't support this type of file.", CoolToonPenguine.this);
		}
		else
		{
		if(is_in_sound_on == false)
		{
			MainMenu.music_isplaying = false;
		}
		if(is_in_sound_on == true)
		{
			MainMenu.player.start();
			MainMenu.music_isplaying = true;
		}
		dance.setBackgroundResource(R.drawable.pause_select);
			toon_position = 1;
			stand_active = false;
			left_hand_active=false;
			right_hand_active=false;
			left_leg_active=false;
			right_leg_active=false;
			phone_left_active=false;
			Phone_right_active=false;
			cheeky_shy_active=false;
			tickele_active=false;
			check_sensor = false;
			dance_actvie = true;
			dance_enable = true;
			check_touch = true;
		}
   }
	/**
	 * The dialog cannot be cancelled, so one of its two buttons must be pressed. Both set
	 * bg_enable back to 1, which restarts normal animation; OK also reopens the audio picker.
	 */
	public void showSoundPrompt2(String msg, final Context context) {
		System.out.println("show prompt");
		AlertDialog prompt = new AlertDialog.Builder(context).create();
		System.out.println("setting title");
		prompt.setTitle("Note:");
		prompt.setMessage(msg);
		prompt.setCancelable(false);
		prompt.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dia, int arg1) {
				Intent i = new Intent(Intent.ACTION_PICK);
		         i.setData(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
		         ((Activity) context).startActivityForResult(i, 0);				
				dia.dismiss();
				bg_enable = 1;
			}
		});
		prompt.setButton2("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dia, int arg1) {
				dia.dismiss();
				MainMenu.music_isplaying = false;
				bg_enable = 1;
				dance.setBackgroundResource(R.drawable.playbutton_select);	
			}
		});
		prompt.show();
	}
   /**
    * Runs on the UI thread once per timer tick. It draws the frame for the first active flag and
    * updates toon_position, and other flags, for the next tick.
    */
   Runnable runnable = new Runnable() {
		
		@Override
		public void run() {
				if(bg_enable == 1)
				{
				if(stand_active == true)
				{
					reverce_active = false;
					// The standing loop draws the current frame and then advances, wrapping back
					// to 1; wrapping also lets touches in again.
					cool_bg.setBackgroundResource(Standing[toon_position]);
					toon_position++;
					if(toon_position>stand_max-1){
						toon_position=1;
						check_touch = true;
					}
					// Tilt is accepted again only after standing has drawn two frames. Starting
					// from 1, that happens on the second tick, when the index reaches 3.
					if(toon_position>2)
					{
						check_sensor = true;
						left_sensor_check = true;
						right_sensor_check = true;
					}
				}
				else if(left_hand_active)
				{ 
					// The ear-pull sound starts on the first tick of a hand pull and is freed when
					// the finger lifts.
					if(sound_satatus.equals("on") && bg_enable == 1)
					{
					if(mp_ear_pull==null)
					{
						mp_ear_pull = MediaPlayer.create(CoolToonPenguine.this, R.raw.penguin_ear_pulling);
						if(mp_leg_hit!=null && mp_leg_hit.isPlaying())
						{
							mp_leg_hit.stop();
							mp_leg_hit.release();
							mp_leg_hit = null;
						}
						if(mp_shy != null && mp_shy.isPlaying())
						{
							mp_shy.stop();
							mp_shy.release();
							mp_shy = null;
						}
						if(mp_tickle!=null && mp_tickle.isPlaying())
							mp_tickle.stop();
						mp_ear_pull.start();
					}else
					{
						mp_ear_pull.start();
					}
				}
					check_sensor = false;
					cool_bg.setBackgroundResource(HandPullLeft[toon_position]);
					 // Stepping back draws the current frame and then decrements. Released at
					 // frame 4, the ticks draw 4, 3, 2 and 1; the index then reaches 0 and the
					 // pull ends in standing or dance.
					 if(reverce_active == true)
					{
						 if(mp_ear_pull != null)
						{
							mp_ear_pull.stop();
							mp_ear_pull.release();
							mp_ear_pull = null;
						}
						toon_position--;
						if(toon_position == 0)
						{
							reverce_active = false;
							toon_position = 1;							
							check_touch = true;
							if(dance_enable == true)
							{
								make_dance_enable();
							}
							else
							{
								System.out.println("In To If Block of Right hand");
								stand_active = true;
								dance_enable = false;
								dance_actvie = false;
							}
						}
					}
					else
					{
					// While held, the frame follows how far left the finger has moved: 20%-35% of
					// the width shows frame 2, 10%-20% frame 3, and below 10% frame 4. Between 35%
					// and the region edge, the current frame is kept.
					if(touch_x < pwidth*35/100 && touch_x >= pwidth*20/100)
					{
						cool_bg.setBackgroundResource(HandPullLeft[2]);
						toon_position = 2;
					}
					else if(touch_x < pwidth*20/100 && touch_x >= pwidth*10/100)
					{
						cool_bg.setBackgroundResource(HandPullLeft[3]);
						toon_position = 3;
					}
					else if(touch_x < pwidth*10/100)
					{
						cool_bg.setBackgroundResource(HandPullLeft[4]);
						toon_position = 4;
					}
				}
				}
				else if(right_hand_active)
				{
					if(sound_satatus.equals("on") && bg_enable == 1 )
					{
						if(mp_ear_pull==null)
						{
							mp_ear_pull = MediaPlayer.create(CoolToonPenguine.this, R.raw.penguin_ear_pulling);
							if(mp_leg_hit!=null && mp_leg_hit.isPlaying())
							{
								mp_leg_hit.stop();
								mp_leg_hit.release();
								mp_leg_hit = null;
							}
							if(mp_shy != null && mp_shy.isPlaying())
							{
								mp_shy.stop();
								mp_shy.release();
								mp_shy = null;
							}
							if(mp_tickle!=null && mp_tickle.isPlaying())
								mp_tickle.stop();
							mp_ear_pull.start();
						}else
						{
							mp_ear_pull.start();
						}
					}
					check_sensor = false;
					cool_bg.setBackgroundResource(HandPullRight[toon_position]);
					 if(reverce_active == true)
					{
						 if(mp_ear_pull != null)
						{
							mp_ear_pull.stop();
							mp_ear_pull.release();
							mp_ear_pull = null;
						}
						toon_position--;
						if(toon_position == 0)
						{
							reverce_active = false;
							toon_position = 1;
							check_touch = true;
							if(dance_enable == true)
							{
								make_dance_enable();
							}
							else
							{
								System.out.println("In To If Block of Right hand");
								stand_active = true;
								dance_enable = false;
								dance_actvie = false;
							}
						}
					}
					else
					{
					// For the right hand, 68%-75% shows frame 2, 75%-90% frame 3, and beyond 90%
					// frame 4.
					if(touch_x >= pwidth*68/100 && touch_x <= pwidth*75/100)
					{
						cool_bg.setBackgroundResource(HandPullRight[2]);
						toon_position = 2;
					}
					else if(touch_x > pwidth*75/100 && touch_x <= pwidth*90/100)
					{
						cool_bg.setBackgroundResource(HandPullRight[3]);
						toon_position = 3;
					}
					else if(touch_x > pwidth*90/100)
					{
						cool_bg.setBackgroundResource(HandPullRight[4]);
						toon_position = 4;
					}
					}
				}
				else if(left_leg_active)
				{
					// The leg kick plays once: frames 1 to left_leg_max, one per tick, with touch
					// and tilt off until it ends.
					check_touch = false;
					check_sensor = false;
					cool_bg.setBackgroundResource(LegPullLeft[toon_position]);
					if(toon_position >= left_leg_max)
					{
						toon_position = 1;
						check_touch = true;
						System.out.println("Left leg Dance Enable=== 1"+dance_enable);
							if(dance_enable == true)
							{
								System.out.println("Left leg Dance Enable=== 2"+dance_enable);
								make_dance_enable();
							}
							else
							{
								stand_active = true;
								dance_enable = false;
								dance_actvie = false;
								System.out.println("Left leg Dance Enable===3"+dance_enable);
							}
							reverce_active = false;
					}
					else
					{
						toon_position++ ;
					}
				
				}
				else if(right_leg_active)
				{
					// The same single pass as the left leg, up to right_leg_max frames, then back
					// to dance or standing.
					check_touch = false;
					check_sensor = false;
					cool_bg.setBackgroundResource(LegPullRight[toon_position]);
					if(toon_position >= right_leg_max)
					{
						toon_position = 1;
						check_touch = true;
						if(dance_enable == true)
						{
							make_dance_enable();
						}
						else
						{
							stand_active = true;
							dance_enable = false;
							dance_actvie = false;
						}
					}
					else
					{
						toon_position++ ;
					}
				}
				else if(tickele_active)
				{
					// The tickle sound starts when the tickle player is null; lifting the finger
					// or leaving the region frees it.
					if(sound_satatus.equals("on") && bg_enable == 1 )
					{
					if(mp_tickle==null)
					{
						mp_tickle = MediaPlayer.create(CoolToonPenguine.this, R.raw.pen_tikling);
						if(mp_ear_pull!=null && mp_ear_pull.isPlaying())
							mp_ear_pull.stop();
						if(mp_shy != null && mp_shy.isPlaying())
						{
							mp_shy.stop();
							mp_shy.release();
							mp_shy = null;
						}
						if(mp_leg_hit != null && mp_leg_hit.isPlaying())
						{
							mp_leg_hit.stop();
							mp_leg_hit.release();
							mp_leg_hit = null;
						}
						mp_tickle.start();
					}else
					{
						mp_tickle.start();
					}
					}
					check_sensor = false;
					cool_bg.setBackgroundResource(Tickle[toon_position]);
						// After frame 6 the index resets to 1 and is then incremented, so later
						// passes show frames 2 to 6. Once the finger is up, stand_active takes
						// over because standing is tested first.
						if(toon_position >= 6)
						{
							toon_position = 1;
							check_touch = true;
							if(tickle_in == false)
							{
							stand_active = true;
							dance_enable = false;
							dance_actvie = false;
							}
						}
						toon_position++;
				}
				else if(cheeky_shy_active)
				{
					check_touch = false;
					check_sensor = false;
					// The shy sequence also increments after its reset, so the animation that
					// takes over starts from frame 2.
					cool_bg.setBackgroundResource(Cheeky_Sake[toon_position]);
					if(toon_position >= 5)
					{
						toon_position = 1;
						check_touch = true;
						System.out.println("@@@@@ till dance enable===="+dance_enable);
						if(dance_enable == true)
						{
							make_dance_enable();
						}
						else
						{
							stand_active = true;
							dance_enable = false;
							dance_actvie = false;
						}
					}
					toon_position++;
				}
				else if(phone_left_active)
				{
					check_touch = false;
					cool_bg.setBackgroundResource(MobileLeft[toon_position]);
					// After the last phone frame the branch switches to holding that frame and
					// blocks a tilt to the other side until the device is level.
					if(toon_position >= phone_left_max)
					{
						if(!reverce_active)
						{
						reverce_active = true;
						right_sensor_check = false;
						check_sensor = true;
						}
					}
					if(reverce_active)
					{
						// A reading of 1 or less means the device has come back from the left
						// tilt, so the character returns to standing. Otherwise the last frame
						// stays on screen.
						if(sensorvalue <= 1)	
							{
							left_sensor_check = false;
								toon_position = 0;
								System.out.println("*** Toon Position 22222222222 ==="+toon_position);
								if(toon_position <= 0)
								{
									reverce_active = false;
									left_sensor_check = true;
									right_sensor_check = true;
									toon_position = 1;
									stand_active = true;
									check_touch = true;
								}
							}
							else
							{
								toon_position = phone_left_max;
								cool_bg.setBackgroundResource(MobileLeft[phone_left_max]);		
							}
						}
					else
					{
					toon_position++;
					}
				}
				else if(Phone_right_active)
				{
					check_touch = false;
					System.out.println("*** Toon Position ==="+toon_position);
					cool_bg.setBackgroundResource(MobileRight[toon_position]);
					if(toon_position >= phone_right_max)
					{
						if(!reverce_active)
						{
						reverce_active = true;
						left_sensor_check = false;
						check_sensor = true;
						}
					}
					if(reverce_active)
					{
						// The mirror test for the right tilt: the character returns to standing
						// once the reading is back at -1 or above.
						if(sensorvalue >= -1)	
								{
							right_sensor_check = false;
									toon_position = 0;
									System.out.println("*** Toon Position 22222222222 ==="+toon_position);
									if(toon_position <= 0)
									{
										reverce_active = false;
										left_sensor_check = true;
										right_sensor_check = true;
										toon_position = 1;
										stand_active = true;
										check_touch = true;
									}
								}
								else
								{
									toon_position = phone_right_max;
									cool_bg.setBackgroundResource(MobileRight[phone_right_max]);		
								}	
							}
						
					else
					{
					toon_position++;
					}
				}
				
				else if(dance_actvie)
				{

					// The dance loops frames 1 to 8: draw, increment, and wrap at 9.
					cool_bg.setBackgroundResource(Dance[toon_position]);
					toon_position++;
					if(toon_position >= 9)
					{
						toon_position  = 1;	
					}
					if(MainMenu.player != null)
					{
						if(is_in_sound_on)
						{
						// The index is 8 once per cycle, right after frame 7 is drawn. At that
						// point, if the song has stopped, the dance ends and the character returns
						// to standing.
						if(toon_position > 7)
						{
							if(!MainMenu.player.isPlaying())
							{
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
					
				}
		}
				else
				{
		// While the menu or dialog is up, the fixed first standing image is shown.
		cool_bg.setBackgroundResource(R.drawable.pen_std1);
	 }
}
};
	/**
	 * Timer tasks run on the Timer's own thread, so each tick posts the Runnable to the Handler
	 * created in onCreate; the view changes then run on the UI thread.
	 */
	class MyTimer  extends TimerTask{
		@Override
		public void run() {
			handler.post(runnable);			
		}
	}
}
