/*
 * Shows an animated turtle that reacts to touches on parts of its body, to tilting the device, and
 * can dance to an audio file the user picks. onTouchEvent and onSensorChanged only set a group of
 * mode flags and the shared frame index toon_position. A Timer started in onResume fires every 300
 * ms and posts a Runnable to the UI thread, which draws the next frame from the matching drawable
 * array and moves the flags back to standing or dancing when a sequence ends. The song player and
 * its playing flag are static fields on MainMenu, so they carry over to and from the other toon
 * activities. onPause stops the timer and unregisters the sensors, and onResume resets the modes,
 * restarts the timer and registers the sensors again.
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

public class CoolToonTurtle extends Activity  implements SensorEventListener{
	/**
	 * Its background is swapped on every timer tick to show the current frame.
	 */
	ImageView cool_bg; 
	/**
	 * Frame tables of drawable ids, read from index 1 upward; index 0 is never assigned and stays
	 * 0.
	 */
	int[] Cheeky_Sake,Dance,HandPullLeft,HandPullRight,LegPullLeft,LegPullRight,MobileLeft,MobileRight,Standing,Tickle;
	Timer timer;
	Handler handler;
	SensorManager  sensorManager;
	/**
	 * Screen size in pixels, read once in onCreate; every touch region below is a percentage of
	 * these two values.
	 */
	int pwidth,phight;
	/**
	 * Last touch position, also read by the timer Runnable to pick how far a hand is pulled.
	 */
	int touch_x, touch_y;
	/**
	 * Mirrors the sound setting as a boolean; the dance loop and make_dance_enable use it to
	 * decide whether the shared song may play.
	 */
	boolean is_in_sound_on=false;
	/**
	 * Set true by every onResume and false by onActivityResult; together with dance_actvie it
	 * decides whether onPause and onResume drop dance mode.
	 */
	boolean is_from_oncreate=false;
	ImageButton chage_panda,change_penguine,change_monkey,change_turtle,change_rabbit;
	boolean make_sound=false;
	LinearLayout hide_bg, button_layout;
	Button change_toon,dance,select_song,sound_change;
	String _path=Environment.getExternalStorageDirectory()+"/user_image.png";
	ShowAllPrompt showAllPrompt;
	boolean music_check=false;
	String path="";
	/**
	 * Sound setting as read from sound.txt, "on" or "off"; effect sounds are only created and
	 * started when it equals "on".
	 */
	String sound_satatus;
	int temp=1;
	String songpath;
	
	/**
	 * 1 while the turtle is animated normally, 2 while the toon picker overlay is open or after
	 * the unsupported-file prompt; the Runnable only animates while it is 1.
	 */
	int bg_enable=1;
	/**
	 * Effect sound players, each created lazily on first use and set back to null after release.
	 */
	MediaPlayer mp_leg_hit,mp_ear_pull,mp_shy,mp_tickle;
	/**
	 * Animation mode flags, tested by the timer Runnable in a fixed order (stand first, dance
	 * last), so the first true flag decides which sequence is drawn.
	 */
	boolean left_leg_active=false;
	boolean right_leg_active=false;
	boolean left_hand_active=false;
	boolean right_hand_active=false;
	boolean phone_left_active=false;
	boolean Phone_right_active=false;
	boolean dance_actvie=false;
	boolean cheeky_shy_active=false;
	boolean tickele_active=false;
	boolean stand_active=true;
	/**
	 * Gates the touch switch in onTouchEvent; cleared while a leg, shy or phone sequence plays and
	 * while the picker overlay is open.
	 */
	boolean check_touch=true;
	/**
	 * check_sensor gates tilt detection; the two side flags block a new tilt toward one side while
	 * the turtle is holding or leaving the other side's pose.
	 */
	boolean check_sensor=true;
	boolean left_sensor_check=true;
	boolean right_sensor_check=true;
	/**
	 * Last accelerometer x value; the phone sequences read it to know when the device is level
	 * again.
	 */
	float sensorvalue;
	/**
	 * True while dance mode is on; finished sequences then return to dancing instead of standing.
	 */
	boolean dance_enable=false;
	/**
	 * True while the finger stays in the tickle region; cleared on release so the tickle loop can
	 * end.
	 */
	boolean tickle_in;
	/**
	 * For hand pulls it means "play back toward frame 1" after release; the phone sequences reuse
	 * it to mean "hold the last frame".
	 */
	boolean reverce_active=false;
	/**
	 * 1-based index into whichever frame table the current mode uses.
	 */
	int toon_position=1;
	FileReadWrite  freadwriter;
	Settings settings;
    /**
     * Sequence lengths; e.g. a leg sequence with max 3 shows frames 1, 2 and 3 and then ends.
     */
    int left_hand_max=4;
    int right_hand_max=4;
    int left_leg_max=3;
    int right_leg_max=3;
    int phone_left_max=4;
    int phone_right_max=4;
    int stand_max=14;
    
    AddManager addManager;
	/**
	 * Builds the screen: reads the sound and song settings, binds every button, fills the frame
	 * tables, and resumes dancing at once when the shared music flag says a song is playing.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal and fullscreen flags must be applied before setContentView, otherwise
        // requestWindowFeature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.cooltoon_turtle);
        
        addManager=new AddManager(this);
        freadwriter=new FileReadWrite();
        showAllPrompt=new ShowAllPrompt();
        settings=new Settings();
        select_song=(Button) findViewById(R.id.select);
        sound_change=(Button) findViewById(R.id.sound_change);
        // Any value other than "off" makes the button show sound on, but the song button below is
        // only shown for exactly "on".
        sound_satatus=settings.readFile(this, "sound.txt");
        System.out.println("@@ Main Menu music BB "+MainMenu.music_isplaying);
        System.out.println("@@ Sound status===="+"BB"+sound_satatus);
        if(sound_satatus.equals("off"))
        {
        	sound_change.setBackgroundResource(R.drawable.soundoff);
        	is_in_sound_on=false;
        }
       	else
    	{
       		sound_change.setBackgroundResource(R.drawable.soundon);
       		is_in_sound_on=true;
    	}
       // Toggles sound, persists the choice to sound.txt, and when dancing also resumes or pauses
       // the shared song so it matches the new setting.
       sound_change.setOnClickListener(new OnClickListener()
       {
       	public void onClick(View v)
       	{
       		
       		if(is_in_sound_on==false)
       		{
       			is_in_sound_on=true;
       			System.out.println("@@##111");
       			settings.writeFile(CoolToonTurtle.this, "sound.txt", "on");
       			 sound_change.setBackgroundResource(R.drawable.soundon);
       			 sound_satatus="on";
       			 if(dance_enable)
            		{
            			System.out.println("@@##222");
            			if(MainMenu.player!=null)
            			{
            				System.out.println("@@##333");
            				if(MainMenu.player.isPlaying()==false)
            				{
            					System.out.println("@@##444");
            					MainMenu.player.start();
                 				is_in_sound_on=true;
                 				MainMenu.music_isplaying=true;
            				}
            			}
                 			
            			
            		}
       		}
   		    else 
   		    {
   		    	System.out.println("@@##555");
   		    	is_in_sound_on=false;
   		    	settings.writeFile(CoolToonTurtle.this, "sound.txt", "off");
   		    	sound_change.setBackgroundResource(R.drawable.soundoff);
   		    	sound_satatus="off";
   		    	if(dance_enable)
   		    	{
   		    		if(MainMenu.player!=null)
   		    		{
   		    			if(MainMenu.player.isPlaying())
   		    			{
   		    				MainMenu.player.pause();
   		    				MainMenu.music_isplaying=false;
   		    			}
   		    		}
   		    	}
   		    }
       	}
       });
       if(sound_satatus.equals("on"))
       {
       	select_song.setVisibility(View.VISIBLE);
       }
       else
       {
       	select_song.setVisibility(View.INVISIBLE);
       }
       // Saved song URI as text; an empty string means no song was ever picked, and that case is
       // tested by comparing with "".
       songpath=freadwriter.readFile(CoolToonTurtle.this, "songs.txt");
       System.out.println("Song Path=="+songpath);
       sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
       // Screen size is taken once here; rotating or resizing later does not update the touch
       // regions.
       Display d = getWindowManager().getDefaultDisplay();
       pwidth=d.getWidth();
       phight=d.getHeight();
       dance=(Button) findViewById(R.id.dance);
       System.out.println("Hight="+phight);
       System.out.println("Wedth="+pwidth);
       cool_bg= (ImageView) findViewById(R.id.cool_bg);
       handler=new Handler();
       Cheeky_Sake=new int[20];
	   Dance=new int[20];
	   HandPullLeft=new int[20];
	   HandPullRight=new int[20];
	   LegPullLeft=new int[20];
	   LegPullRight=new int[20];
	   MobileLeft=new int[20];
	   MobileRight=new int[20];
	   Standing=new int[20];
	   Tickle=new int[20];
	   // Opens the system audio picker; the chosen item comes back through onActivityResult with
	   // request code 0.
	   select_song.setOnClickListener(new OnClickListener(){ 
			public void onClick(View arg0) 
			{
				Intent i = new Intent(Intent.ACTION_PICK);
				i.setData(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);  
				startActivityForResult(i, 0); 
				
			}
		});   
	   change_toon=(Button) findViewById(R.id.change_toon);
	   button_layout=(LinearLayout) findViewById(R.id.toon_layout);
	   hide_bg=(LinearLayout) findViewById(R.id.hide_bg);
	   chage_panda=(ImageButton) findViewById(R.id.panda);
	   change_penguine=(ImageButton) findViewById(R.id.penguine);
	   change_monkey=(ImageButton) findViewById(R.id.monkey);
	   change_turtle=(ImageButton) findViewById(R.id.turtle);
	   change_rabbit=(ImageButton) findViewById(R.id.rabbit);
	   change_toon.setBackgroundResource(R.drawable.turtle_icon);
	   // Opens or closes the toon picker overlay by moving bg_enable between 1 and 2. Opening
	   // disables touch and the other buttons and pauses the song, remembering in music_check that
	   // it did so, so closing only resumes music this button paused.
	   change_toon.setOnClickListener(new OnClickListener(){         
			public void onClick(View v) 
			{
				if(bg_enable==1)
				{
					check_touch=false;
					select_song.setEnabled(false);
					sound_change.setEnabled(false);
					dance.setEnabled(false);
					// The null check matters because the shared player stays null until a song has
					// been created.
					if(MainMenu.music_isplaying && MainMenu.player!=null)
					{
						music_check=true; 
						MainMenu.player.pause();
						MainMenu.music_isplaying=false;
					}
					bg_enable++;
					hide_bg.setVisibility(LinearLayout.VISIBLE);
					button_layout.setVisibility(LinearLayout.VISIBLE);
				}
				else if(bg_enable==2)
				{
					// Closing also restarts the current sequence at frame 1.
					check_touch=true;
					select_song.setEnabled(true);
					sound_change.setEnabled(true);
					dance.setEnabled(true);
					toon_position=1;
					if((MainMenu.music_isplaying==false)&& music_check && MainMenu.player!=null)
					{
						music_check=false;
						MainMenu.player.start();
						MainMenu.music_isplaying=true;
					}
					hide_bg.setVisibility(LinearLayout.INVISIBLE);
					button_layout.setVisibility(LinearLayout.INVISIBLE);
					bg_enable--;
				}

			}
		});
	    select_song=(Button) findViewById(R.id.select); 
		select_song.setOnClickListener(new OnClickListener()
		{ 
			public void onClick(View v) 
			{   
				Intent i = new Intent(Intent.ACTION_PICK);
				i.setData(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);  
				startActivityForResult(i,0); 
			}
		});
 		// Each other toon button starts that toon's activity and finishes this one; when dancing
 		// it leaves MainMenu.music_isplaying true so the next activity can see the song as
 		// playing.
 		chage_panda.setOnClickListener(new OnClickListener()
        {
			public void onClick(View v)
			{
				if(dance_enable)
				{
					MainMenu.music_isplaying=true;
				}
				
				Intent intent = new Intent(getApplicationContext(), CoolToonPanda.class);
				startActivity(intent);
                finish();
			}
		});
	   
	   change_monkey.setOnClickListener(new OnClickListener(){
      	public void onClick(View v)
      	{
   		if(dance_enable)
   			{
   				MainMenu.music_isplaying=true;
   			}
   			Intent intent = new Intent(getApplicationContext(), CoolToonMonkey.class);
        	startActivity(intent);  
        	finish();
      	}
      });
		change_penguine.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) 
			{
				if(dance_enable)
				{
					MainMenu.music_isplaying=true;
				}
				Intent intent = new Intent(getApplicationContext(), CoolToonPenguine.class);
				startActivity(intent);
				finish();
			}
		});
		change_rabbit.setOnClickListener(new OnClickListener(){
      	public void onClick(View v)
      	{
      		if(dance_enable)
      		{
      			MainMenu.music_isplaying=true;
      		}
      		
   			Intent intent = new Intent(getApplicationContext(), CoolToonRabbit.class);
        	startActivity(intent);  
        	finish();
      	}
      });
        // Picking the turtle again only closes the overlay, undoing what the first click of
        // change_toon did.
        change_turtle.setOnClickListener(new OnClickListener(){
        	
        	public void onClick(View v)
        	{
        		hide_bg.setVisibility(LinearLayout.INVISIBLE);
				button_layout.setVisibility(LinearLayout.INVISIBLE);
				bg_enable--;
				check_touch=true;
				toon_position=1;
				select_song.setEnabled(true);
				sound_change.setEnabled(true);
				dance.setEnabled(true);
				// Resumes the song only if opening the overlay paused it.
				if((MainMenu.music_isplaying==false)&& music_check)
				{
					music_check=false;
					MainMenu.player.start();
					MainMenu.music_isplaying=true;
				}
        	}
      });
	    // Each table is one longer than its last used index because index 0 is skipped; Standing
	    // needs 16 slots for frames 1 to 15.
	    Cheeky_Sake=new int[10];
	    Dance=new int[10];
	    HandPullLeft=new int[10];
	    HandPullRight=new int[10];
	    LegPullLeft=new int[10];
	    LegPullRight=new int[10];
	    MobileLeft=new int[10];
	    MobileRight=new int[10];
	    Standing=new int[16];
	    Tickle=new int[10];
	    
	    // The last frame is stored twice; with the shy sequence ending at index 3, only indices 1
	    // to 3 are drawn.
	    Cheeky_Sake[1]= R.drawable.ttl_cks2 ;
	    Cheeky_Sake[2]= R.drawable.ttl_cks3 ; 
	    Cheeky_Sake[3]= R.drawable.ttl_cks4 ;
	    Cheeky_Sake[4]= R.drawable.ttl_cks4 ;
	    
	    Dance[1]=R.drawable.ttl_dance1;
	    Dance[2]=R.drawable.ttl_dance2;
	    Dance[3]=R.drawable.ttl_dance3;
	    Dance[4]=R.drawable.ttl_dance4;
	    Dance[5]=R.drawable.ttl_dance5;
	    Dance[6]=R.drawable.ttl_dance6;
	    Dance[7]=R.drawable.ttl_dance7;
	    Dance[8]=R.drawable.ttl_dance8;
	    

	    HandPullLeft[1]=R.drawable.ttl_hpull_l1;
	    HandPullLeft[2]=R.drawable.ttl_hpull_l2;
	    HandPullLeft[3]=R.drawable.ttl_hpull_l3;
	    HandPullLeft[4]=R.drawable.ttl_hpull_l4;
	    
	    HandPullRight[1]=R.drawable.ttl_hpull_r1;
	    HandPullRight[2]=R.drawable.ttl_hpull_r2;
	    HandPullRight[3]=R.drawable.ttl_hpull_r3;
	    HandPullRight[4]=R.drawable.ttl_hpull_r4;
	    
	    // Extra copies of the last frame pad the table; the leg sequences stop at left_leg_max and
	    // right_leg_max, which are 3.
	    LegPullLeft[1]=R.drawable.ttl_lpull_left3;
	    LegPullLeft[2]=R.drawable.ttl_lpull_left4;
	    LegPullLeft[3]=R.drawable.ttl_lpull_left5;
	    LegPullLeft[4]=R.drawable.ttl_lpull_left5;
	    LegPullLeft[5]=R.drawable.ttl_lpull_left5;
	    
	    LegPullRight[1]=R.drawable.ttl_lpull_right3;
	    LegPullRight[2]=R.drawable.ttl_lpull_right4;
	    LegPullRight[3]=R.drawable.ttl_lpull_right5;
	    LegPullRight[4]=R.drawable.ttl_lpull_right5;
	    LegPullRight[5]=R.drawable.ttl_lpull_right5;
	    
	    MobileLeft[1]=R.drawable.ttl_mob_left1;
	    MobileLeft[2]=R.drawable.ttl_mob_left2;
	    MobileLeft[3]=R.drawable.ttl_mob_left3;
	    MobileLeft[4]=R.drawable.ttl_mob_left4;
	    
	    MobileRight[1]=R.drawable.ttl_mob_right1;
	    MobileRight[2]=R.drawable.ttl_mob_right2;
	    MobileRight[3]=R.drawable.ttl_mob_right3;
	    MobileRight[4]=R.drawable.ttl_mob_right4;
	    
	    Standing[1]=R.drawable.ttl_std1;
	    Standing[2]=R.drawable.ttl_std2;
	    Standing[3]=R.drawable.ttl_std3;
	    Standing[4]=R.drawable.ttl_std4;
	    Standing[5]=R.drawable.ttl_std5;
	    Standing[6]=R.drawable.ttl_std6;
	    Standing[7]=R.drawable.ttl_std7;
	    Standing[8]=R.drawable.ttl_std8;
	    Standing[9]=R.drawable.ttl_std9;
	    Standing[10]=R.drawable.ttl_std10;
	    Standing[11]=R.drawable.ttl_std11;
	    Standing[12]=R.drawable.ttl_std12;
	    Standing[13]=R.drawable.ttl_std13;
	    Standing[14]=R.drawable.ttl_std14;
	    Standing[15]=R.drawable.ttl_std15;
	    
	    // Seven tickle frames; the tickle loop in the Runnable wraps when the index reaches 7.
	    Tickle[1]=R.drawable.ttl_tickle1;
	    Tickle[2]=R.drawable.ttl_tickle2;
	    Tickle[3]=R.drawable.ttl_tickle3;
	    Tickle[4]=R.drawable.ttl_tickle4;
	    Tickle[5]=R.drawable.ttl_tickle5;
	    Tickle[6]=R.drawable.ttl_tickle6;
	    Tickle[7]=R.drawable.ttl_tickle7;
	    select_song.setEnabled(true);
		sound_change.setEnabled(true);
		dance.setEnabled(true);
       	// First press starts dance mode through make_dance_enable; a second press pauses the song
       	// if it plays and returns the turtle to standing at frame 1 with touch and tilt enabled.
       	dance.setOnClickListener(new OnClickListener()
	    {
	    	
	    	public void onClick(View v)
	    	{
	    		select_song.setVisibility(View.VISIBLE);
	    		if(dance_enable==false)
	    		{
	    			make_dance_enable();
	    			
	    		}
	    		else if(dance_enable==true)
	    		{
	    			// Only touches the player when a song was chosen and a player exists, so
	    			// pressing stop with no song just resets the flags.
	    			if(!"".equals(songpath)  && MainMenu.player!=null )
	    			{
	    				if(MainMenu.player.isPlaying())
	    				{
	    					MainMenu.music_isplaying=false;
	    					dance.setBackgroundResource(R.drawable.playbutton_select);
	    					MainMenu.player.pause();
	    					
	    				}
	    				dance.setBackgroundResource(R.drawable.playbutton_select);
	    			}
	    			dance_enable=false;
	    			dance_actvie=false;
	    			toon_position=1;
	    			stand_active=true;
	    			check_touch=true;
	    			check_sensor=true;
	    		}
	    	}
	    });
       	// A song still flagged as playing by the menu or another toon activity puts this turtle
       	// straight into dance mode.
       	if(MainMenu.music_isplaying)
		{
			make_dance_enable();

		}
    }
	/**
	 * Runs on the Timer's background thread, so it only hands the frame Runnable to the Handler
	 * created on the UI thread, where view changes are allowed.
	 */
	class MyTimer extends TimerTask 
	{
	    	public void run()
	    	{
	    		handler.post(runnable);
	    	} 
	 }	
	
	
    /**
     * A new Timer is created on each call; a period of 300 ms with no initial delay gives about
     * 3.3 frames per second.
     */
    public void startTimer()
    {
    	MyTimer mtt=new MyTimer();
    	timer=new Timer();
    	timer.schedule(mtt,0,300);
    }

    /**
     * Relies on startTimer having run first, which the onResume/onPause pairing provides; a
     * cancelled Timer cannot be scheduled again, hence startTimer builds a new one.
     */
    public void cancelTimer()
    {
    	timer.cancel();	   
    }
    /**
     * Stops the frame timer, pauses the shared song and unregisters the sensors so nothing
     * animates or plays while the screen is hidden.
     */
    @Override
    protected void onPause() {
    	System.out.println("dance active== start"+dance_actvie);
    	cancelTimer();
    	// Leaves dance_enable set only while is_from_oncreate is false, which is the case between
    	// onActivityResult and the next onResume.
    	if(dance_actvie && is_from_oncreate)
		{
    		dance_enable=false;
		}
		// Marks the song as playing so onCreate here, or the next activity, can restart dance mode
		// from the shared flag.
		if(dance_actvie)
		{
    		MainMenu.music_isplaying=true;
		}
    	if(!"".equals(songpath)  && MainMenu.player!=null)
		{
			if(MainMenu.player.isPlaying())
			{
				MainMenu.player.pause();
			}
		}
		// Pairs with the two registerListener calls in onResume.
		sensorManager.unregisterListener(this);
    	super.onPause();
    	AddManager.activityState="Paused";
    	System.out.println("dance active=="+dance_actvie);
    	System.out.println("dance active 2=="+MainMenu.music_isplaying);
	  }

      /**
       * Maps a touch to a mode by testing fixed regions given as percentages of the screen. With a
       * 480 x 800 screen the shy region is x 177 to 312 and y 216 to 320, since integer division
       * drops the fraction (480*37/100 = 177). The auto-reverse checks after the switch run for
       * every event, even while touch is disabled.
       */
      public boolean onTouchEvent(MotionEvent me)
	  {
    	  
   		int action=me.getAction();
		touch_x=(int) me.getX();
		touch_y=(int) me.getY();
		System.out.println("Touch x="+touch_x);
		System.out.println("Touch y="+touch_y);
		
		if(check_touch)
		{
		    switch(action)
		    {
		    // DOWN falls through to MOVE, so a first touch and a drag are hit-tested the same way.
		    case MotionEvent.ACTION_DOWN:
		    	
		    // The regions overlap, so the order of these tests decides; e.g. a touch at 62% width
		    // and 55% height lies in both the right-hand and tickle regions and is taken as a
		    // right-hand pull.
		    case MotionEvent.ACTION_MOVE:
		    	//=======================================Shy Draw===================================
		    	if  ( (touch_x>=(pwidth*37)/100 && touch_x<=(pwidth*65)/100)   &&   (touch_y>=(phight*27)/100 && touch_y<=(phight*40)/100))
		    	{
		    		
		    		if(sound_satatus.equals("on")  && bg_enable==1)
		    		{
		    			// Each effect sound is created on first use, and only then are other
		    			// playing effects stopped and released; later touches just restart it.
		    			if(mp_shy==null)
		    			{
		    				mp_shy=MediaPlayer.create(CoolToonTurtle.this, R.raw.ttl_shaying);
		    				if(mp_ear_pull!=null && mp_ear_pull.isPlaying())
		    				{
		    					mp_ear_pull.stop();
		    				}
		    				if(mp_tickle!=null && mp_tickle.isPlaying())
		    				{
		    					mp_tickle.stop();
		    				}
		    				if(mp_leg_hit!=null && mp_leg_hit.isPlaying())
		    				{
		    					mp_leg_hit.stop();
		    					mp_leg_hit.release();
		    					mp_leg_hit=null;
		    				}
		    				mp_shy.start();
		    			}
		    			else
		    			{
		    				mp_shy.start();
		    			}
		    		}
		    		stand_active=false;
					cheeky_shy_active=true;
					left_leg_active=false;
					right_leg_active=false;
					left_hand_active=false;
					right_hand_active=false;
					phone_left_active=false;
					Phone_right_active=false;
					dance_actvie=false;
					
					tickele_active=false;
					toon_position=1;
					System.out.println("Shy.................");
		    	}
		    	
		    	// ===============================Left Hand pull===============================
		    	    else if  ((touch_x>=(pwidth*28)/100 && touch_x<=(pwidth*40)/100)   &&   (touch_y>=(phight*45)/100 && touch_y<=(phight*65)/100))
					{
						// The sound for hand pulls is started by the Runnable, not here; clearing
						// reverce_active makes the pull follow the finger again.
						reverce_active=false;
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
						toon_position=1;
						System.out.println("left hand..................");
				  } 

				// ===================================Right Hand Pull=================================

		    	  else if  ((touch_x>=(pwidth*60)/100 && touch_x<=(pwidth*72)/100)   &&   (touch_y>=(phight*50)/100 && touch_y<=(phight*66)/100))
					{
		    		  reverce_active=false;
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
						toon_position=1;
						System.out.println("BBBBBAAAAAAAAAA Right Hand====="+toon_position);
				  } 

				// ===============================Left Leg Draw=================================

		    	 else if  ((touch_x>=(pwidth*35)/100 && touch_x<=(pwidth*53)/100)   &&   (touch_y>=(phight*60)/100 && touch_y<=(phight*81)/100))
					{
						
					// Uses the same lazy creation and stop rules as the shy sound, but it is the
					// shy player that is released here.
					if(sound_satatus.equals("on") && bg_enable==1  )
		    			{
						if(mp_leg_hit==null)
		    				{
							mp_leg_hit=MediaPlayer.create(CoolToonTurtle.this, R.raw.ttl_leghit);
							if(mp_ear_pull!=null && mp_ear_pull.isPlaying())
		    					{
								mp_ear_pull.stop();
		    					}
							if(mp_shy!=null && mp_shy.isPlaying())
	    					{
								mp_shy.stop();
								mp_shy.release();
								mp_shy=null;
	    					}
							if(mp_tickle!=null && mp_tickle.isPlaying())
	    					{
								mp_tickle.stop();
	    					}
							mp_leg_hit.start();
		    				}
						else
		    				{
							mp_leg_hit.start();
		    				}
		    			}
						 right_leg_active=false;
						 left_leg_active=true;
						 left_hand_active=false;
						 right_hand_active=false;
						 phone_left_active=false;
						 Phone_right_active=false;
						 dance_actvie=false;
						 cheeky_shy_active=false;
						 tickele_active=false;
						 stand_active=false;
						toon_position=1;
						System.out.println("#########left leg..................");
						
				  } 

				// ===================================Right Leg Pull=================================

		    	  else if  ((touch_x>=(pwidth*53)/100 && touch_x<=(pwidth*72)/100)   &&   (touch_y>=(phight*60)/100 && touch_y<=(phight*81)/100))
					{
		    		
					// Mirror of the left leg; x exactly at 53% width matches the left leg first
					// because that test comes earlier.
					if(sound_satatus.equals("on")  && bg_enable==1 )

		    			{
						if(mp_leg_hit==null)
		    				{
							mp_leg_hit=MediaPlayer.create(CoolToonTurtle.this, R.raw.ttl_leghit);
							if(mp_ear_pull!=null && mp_ear_pull.isPlaying())
									{
									mp_ear_pull.stop();
									}
							if(mp_shy!=null && mp_shy.isPlaying())
	    						{
								mp_shy.stop();
								mp_shy.release();
								mp_shy=null;
	    						}
							if(mp_tickle!=null && mp_tickle.isPlaying())
	    						{
								mp_tickle.stop();
	    						}
							mp_leg_hit.start();
		    				}
						else
		    				{
							mp_leg_hit.start();
		    				}
		    			}
						 right_leg_active=true;
						 left_leg_active=false;
						 left_hand_active=false;
						 right_hand_active=false;
						 phone_left_active=false;
						 Phone_right_active=false;
						 dance_actvie=false;
						 cheeky_shy_active=false;
						 tickele_active=false;
						 stand_active=false;
						toon_position=1;
						System.out.println("right leg..................");
				  } 


				  //================================Tickele Draw===================================

		    	  else if  ((touch_x>=(pwidth*40)/100 && touch_x<=(pwidth*65)/100)   &&   (touch_y>=(phight*43)/100 && touch_y<=(phight*60)/100))
					{
					
						 // Tickle is only reached for points outside every earlier region, e.g. at
						 // 50% width and 50% height.
						 left_leg_active=false;
						 tickle_in=true;
						 right_leg_active=false;
						 left_hand_active=false;
						 right_hand_active=false;
						 phone_left_active=false;
						 Phone_right_active=false;
						 dance_actvie=false;
						 cheeky_shy_active=false;
						 tickele_active=true;
						 stand_active=false;
						// Tickle starts at frame 2 rather than 1.
						toon_position=2;
						System.out.println("Tickel.................");
				  } 
		    
				// Ends the down and move handling; without it the release steps below would run on
				// every drag.
				break;
		   // Any way the touch ends is treated as a release: hand pulls start playing backward,
		   // tickle stops and the tickle and ear-pull sounds are stopped and released.
		   case MotionEvent.ACTION_CANCEL:
		   case MotionEvent.ACTION_OUTSIDE:  
		   case MotionEvent.ACTION_UP:
			   // The Runnable reads this to step a hand pull back frame by frame toward frame 1.
			   reverce_active=true;
			   make_sound=false;
			   tickle_in=false;
			  if(left_hand_active || right_hand_active)
			   {
				   toon_position=1;
				   if(dance_enable==false)
					{
						stand_active=true;
					}
					else
					{
						dance_actvie=true;
					}
			   }
			   if(tickele_active)
			   {
				  toon_position=1;
				  tickele_active=false;
				  if(dance_enable==false)
				  {
					  stand_active=true;
				  }
				  else
				  {
					  dance_actvie=true;
				  }
			   }
			   // Releasing the player ends its sound at once and lets the next tickle create a
			   // fresh one.
			   if(mp_tickle!=null)
			   {
				   tickele_active=false;
				   System.out.println("#######Action UP33");
				   mp_tickle.stop();
				   mp_tickle.release();
				   mp_tickle=null;
				   if(dance_enable==false)
					{
						stand_active=true;
					}
					else
					{
						dance_actvie=true;
					}
			   }
			   if(mp_ear_pull!=null)
			   {
					   System.out.println("#######Action UP33");
					   mp_ear_pull.stop();
					   mp_ear_pull.release();
					   mp_ear_pull=null;
					   if(dance_enable==false)
						{
							stand_active=true;
						}
						else
						{
							dance_actvie=true;
						}
			   }
			// The release cases also end here, by falling through.
			default:
			break;
		     }
		}

		// ===============================Right Hand Auto Reverce ===============================

		if  ((touch_x<(pwidth*55)/100  || touch_y<(phight*50)/100 || touch_y>(phight*70)/100) )
		{
			// A right-hand pull ends immediately, without playing backward, once the finger leaves
			// the band from 55% width rightward and 50% to 70% height; e.g. on a 480-wide screen
			// any x below 264 ends it.
			System.out.println("*******");
			if(right_hand_active)
			{
				toon_position=1;
				right_hand_active=false;
				
				if(dance_enable==false)
				{
					stand_active=true;
				}
				else
				{
					dance_actvie=true;
				}
				if(mp_ear_pull!=null)
				   {
					mp_ear_pull.stop();
					mp_ear_pull.release();
					mp_ear_pull=null;
				   }
			}
		}


		// ===============================Left Hand Auto Reverce ===============================

		if  ((touch_x>(pwidth*45)/100  || touch_y<(phight*50)/100 || touch_y>(phight*70)/100) )
	 	{
			// Same rule for the left hand, mirrored: leaving the band left of 45% width or the 50%
			// to 70% height range ends the pull.
			System.out.println("*******");
			if(left_hand_active)
			{
				toon_position=1;
				left_hand_active=false;
				
				if(dance_enable==false)
				{
					stand_active=true;
				}
				else
				{
					dance_actvie=true;
				}
				if(mp_ear_pull!=null)
				   {
					mp_ear_pull.stop();
					mp_ear_pull.release();
					mp_ear_pull=null;
				   }
			}
		}


		// ======================================Tickle Auto Reverce=================================

		if  ((touch_x<=(pwidth*33)/100  || touch_x>=(pwidth*72)/100 || touch_y<=(phight*43)/100 || touch_y>=(phight*60)/100) )
		{
			// A tickle ends as soon as the finger leaves the box from 33% to 72% width and 43% to
			// 60% height.
			System.out.println("#######  Action outside block");
			if(tickele_active)
			{
				
					toon_position=1;
					if(dance_enable==false)
					{
						stand_active=true;
					}
					else
					{
						dance_actvie=true;
					}
			}
		    if(mp_tickle!=null)
		    	{
		    	    tickele_active=false;
					System.out.println("#######Action UP33");
					mp_tickle.stop();
					mp_tickle.release();
					mp_tickle=null;
					if(dance_enable==false)
					{
						stand_active=true;
					}
					else
					{
						dance_actvie=true;
					}
			    }
	   }
	    // Consuming every event keeps the move and up events of the gesture coming to this method.
	    return true;
	  }
      
			/**
			 * One animation tick on the UI thread: picks the first active mode, draws its current
			 * frame, advances or rewinds toon_position, and when a sequence finishes switches to
			 * dance mode through make_dance_enable or back to standing.
			 */
			Runnable runnable=new Runnable()
			{
				public void run()
				{
					// When bg_enable is not 1 the first standing frame is shown and no state
					// changes.
					if(bg_enable==1)
					{
						// The idle loop also re-enables touch on every tick.
						if(stand_active)
							{
							reverce_active=false;
							cool_bg.setBackgroundResource(Standing[toon_position]);
							toon_position++;
							check_touch=true;
						
	                        // Wraps after frame stand_max-1: after drawing frame 13 the index
	                        // becomes 14, which is over 13, and resets to 1.
	                        if(toon_position>(stand_max-1))
							{
							toon_position=1;
							check_touch=true;
							}
	                        // Tilt detection comes back only once the index passes 2, i.e. a
	                        // couple of ticks after standing resumes, so the pose just left is not
	                        // retriggered at once.
	                        if(toon_position>2)
	                        {
	                        	check_sensor=true;
	                        	 left_sensor_check=true;
	                             right_sensor_check=true;

	                        }
							}
							else if(left_hand_active)
							{
								// The ear-pull sound starts on the first tick of a pull; a new
								// player also stops other effects, releasing the leg and shy
								// players.
								if(sound_satatus.equals("on"))
									{
									System.out.println("start2");
									if(mp_ear_pull==null)
										{
										mp_ear_pull=MediaPlayer.create(CoolToonTurtle.this, R.raw.ttl_earpulling);
										if(mp_leg_hit!=null && mp_leg_hit.isPlaying())
        								    {
        									    mp_leg_hit.stop();
        									    mp_leg_hit.release();
        									    mp_leg_hit=null;
        								    }
        							    if(mp_shy!=null && mp_shy.isPlaying())
  									    {
        								    mp_shy.stop();
        								    mp_shy.release();
        								    mp_shy=null;
        									}
        							    if(mp_tickle!=null && mp_tickle.isPlaying())
	    	    								{
        								    mp_tickle.stop();
        									}
										System.out.println("start3");
										mp_ear_pull.start();
										System.out.println("start4");
										}
									else
										{
										System.out.println("start5");
										mp_ear_pull.start();
										System.out.println("start6");
										}
									}
									// Tilting is ignored while a hand is pulled.
									check_sensor=false;
	                                cool_bg.setBackgroundResource(HandPullLeft[toon_position]);
							// After release the frame index steps down one per tick: from frame 4
							// the ticks draw 4, 3, 2, 1, and when the index reaches 0 the mode
							// ends and touch is enabled again.
							if(reverce_active)
								{
									if(mp_ear_pull!=null)
									{
										mp_ear_pull.stop();
										mp_ear_pull.release();
										mp_ear_pull=null;
									}
									toon_position--;
									if(toon_position==0)
									{
										reverce_active=false;
										toon_position=1;
										check_touch=true;
								if(dance_enable==true)
										{
								make_dance_enable();
										}
								else
									{
										stand_active=true;
										dance_enable=false;
										dance_actvie=false;
									}
								}
								}
								else
									{
										// While held, the frame follows how far left the finger
										// went; on a 480-wide screen x from 110 to 191 gives frame
										// 2, 48 to 109 frame 3, below 48 frame 4, and 192 or more
										// keeps the current frame.
										if(touch_x<(pwidth*40)/100 && touch_x>=(pwidth*23)/100)
										{
											cool_bg.setBackgroundResource(HandPullLeft[2]);
											toon_position=2;
								make_sound=true;
										}
										else if(touch_x<(pwidth*23)/100 && touch_x>=(pwidth*10)/100)
										{
											cool_bg.setBackgroundResource(HandPullLeft[3]);
											toon_position=3;
										}
										else if(touch_x<(pwidth*10)/100)
										{
											cool_bg.setBackgroundResource(HandPullLeft[4]);
											toon_position=4;
										}
									}
								}
								else if(right_hand_active)
								{
									// Mirror of the left-hand branch using the right-hand frames
									// and the same sound handling.
									System.out.println("start1");
									
									if(sound_satatus.equals("on"))
									{
										System.out.println("start2");
										if(mp_ear_pull==null)
										{
											mp_ear_pull=MediaPlayer.create(CoolToonTurtle.this, R.raw.ttl_earpulling);
											if(mp_leg_hit!=null && mp_leg_hit.isPlaying())
        									{
        										mp_leg_hit.stop();
        										mp_leg_hit.release();
        										mp_leg_hit=null;
        									}
        								    if(mp_shy!=null && mp_shy.isPlaying())
        									{
        										mp_shy.stop();
        										mp_shy.release();
        										mp_shy=null;
        									}
        									if(mp_tickle!=null && mp_tickle.isPlaying())
        									{
        										mp_tickle.stop();
        									}
											System.out.println("start3");
											mp_ear_pull.start();
											System.out.println("start4");
										}
										else
										{
											System.out.println("start5");
											mp_ear_pull.start();
											System.out.println("start6");
										}
									}

									check_sensor=false;
	                                cool_bg.setBackgroundResource(HandPullRight[toon_position]);
									if(reverce_active)
									{
										if(mp_ear_pull!=null)
										{
											mp_ear_pull.stop();
											mp_ear_pull.release();
											mp_ear_pull=null;
										}
										toon_position--;
											if(toon_position==0)
											{
												reverce_active=false;
												toon_position=1;
												check_touch=true;
										if(dance_enable==true)
												{
										make_dance_enable();
												}
										else
											{
												System.out.println("In To If Block of Right hand");
												stand_active=true;
												dance_enable=false;
												dance_actvie=false;
											}
										}
									}
									else
									{
										// On a 480-wide screen x from 289 to 384 gives frame 2,
										// 385 to 432 frame 3, and over 432 frame 4; x at or below
										// 288 keeps the current frame.
										if(touch_x>(pwidth*60)/100 && touch_x<=(pwidth*80)/100)
										{
											cool_bg.setBackgroundResource(HandPullRight[2]);
											toon_position=2;
								make_sound=true;
										}
										else if(touch_x>(pwidth*80)/100 && touch_x<=(pwidth*90)/100)
										{
											cool_bg.setBackgroundResource(HandPullRight[3]);
											toon_position=3;
										}
										else if(touch_x>(pwidth*90)/100)
										{
											cool_bg.setBackgroundResource(HandPullRight[4]);
											toon_position=4;
										}
										
									}
								}
								else if(left_leg_active)
								{
									// Touch and tilt are blocked until the kick finishes; the
									// three frames play once forward, one per tick, then the mode
									// ends.
									check_touch=false;
									check_sensor=false;
									cool_bg.setBackgroundResource(LegPullLeft[toon_position]);
									if(toon_position>=left_leg_max)
									{
										reverce_active=false;
										toon_position=1;
							if(dance_enable==true)
									{
								make_dance_enable();
									}
							else
									{
										stand_active=true;
										dance_enable=false;
										dance_actvie=false;
									}
									}
									else
									{
										toon_position++;
									}
								}
								else if(right_leg_active)
								{
									// Same one-shot sequence as the left leg, using the right-leg
									// frames and right_leg_max.
									check_touch=false;
									check_sensor=false;
									cool_bg.setBackgroundResource(LegPullRight[toon_position]);
									if(toon_position>=right_leg_max)
										{
										toon_position=1;
							if(dance_enable==true)
										{
								make_dance_enable();
										}
							else
									{
										stand_active=true;
										dance_enable=false;
										dance_actvie=false;
									}
									}
									else
									{
										toon_position++;
									}
								}
								else if(tickele_active)
								{
									// The tickle sound is created when the first tickle frame is
									// drawn and keeps looping with the frames until release stops
									// it.
									if(sound_satatus.equals("on"))
									{
										if(mp_tickle==null)
										{
											mp_tickle=MediaPlayer.create(CoolToonTurtle.this, R.raw.ttl_tikling);
											if(mp_ear_pull!=null && mp_ear_pull.isPlaying())
        								    {
        									    mp_ear_pull.stop();
        								    }
        								    if(mp_shy!=null && mp_shy.isPlaying())
            								{
        									    mp_shy.stop();
        									    mp_shy.release();
        									    mp_shy=null;
        								    }
        								    if(mp_leg_hit!=null && mp_leg_hit.isPlaying())
    									    {
        									    mp_leg_hit.stop();
        									    mp_leg_hit.release();
        									    mp_leg_hit=null;
        								    }
											mp_tickle.start();
										}
										else
										{
											mp_tickle.start();
										}
									}
									check_sensor=false;
							System.out.println("tickle = "+toon_position);
	                                cool_bg.setBackgroundResource(Tickle[toon_position]);
									// Frames 2 to 7 repeat while the finger stays in the region;
									// once tickle_in is false, reaching frame 7 ends the loop in
									// standing.
									if(toon_position>=7)
									{
										toon_position=1;
										check_touch=true;
									if(tickle_in==false)
										{
									stand_active=true;
									dance_enable=false;
											dance_actvie=false;
										}
									}
									toon_position++;
								}
								else if(cheeky_shy_active)
								{
									// Shows frames 1, 2 and 3 once, with touch and tilt blocked,
									// then goes to dancing or standing.
									check_touch=false;
									check_sensor=false;
									cool_bg.setBackgroundResource(Cheeky_Sake[toon_position]);
									if(toon_position>=3)
									{
										toon_position=1;
							if(dance_enable==true)
									{
								make_dance_enable();
									}
							else
									{
										stand_active=true;
										dance_enable=false;
										dance_actvie=false;
									}
									}
									toon_position++;
								}
								else if(phone_left_active)
								{
									// Tilt to the left plays frames 1 to phone_left_max forward,
									// then holds the last frame until the accelerometer x value
									// falls to 1 or below, and then goes straight back to
									// standing.
									check_touch=false;
									 cool_bg.setBackgroundResource(MobileLeft[toon_position]);
									 // Reaching the last frame switches to holding, blocks a right
									 // tilt and re-enables tilt checks.
									 if(toon_position>=phone_left_max)
									 {
										 if(reverce_active==false)
										 {
												reverce_active=true;
												right_sensor_check=false;
												check_sensor=true;
										 }
									 }
									 if(reverce_active)
										{
											 if(sensorvalue<=1)
												{
													left_sensor_check=false;
													toon_position=0;
													if(toon_position<=0)
													{
														reverce_active=false;
														left_sensor_check=true;
														right_sensor_check=true;
														toon_position=1;
														stand_active=true;
														check_touch=true;
													}
												}
											 else
												{
												toon_position=phone_left_max;
												 // Holds the last left frame.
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
									 // Mirror of the left tilt: hold the last frame until the
									 // accelerometer x value rises to -1 or above.
									 check_touch=false;
									 cool_bg.setBackgroundResource(MobileRight[toon_position]);
									 if(toon_position>=phone_right_max)
									 {
										 if(reverce_active==false)
										 {
												reverce_active=true;
												left_sensor_check=false;
												check_sensor=true;
										 }
									 }
									 if(reverce_active)
									 {
										 if(sensorvalue>=-1)
											{
												right_sensor_check=false;
												toon_position=0;
												if(toon_position<=0)
												{
													reverce_active=false;
													left_sensor_check=true;
													right_sensor_check=true;
													toon_position=1;
													stand_active=true;
													check_touch=true;
												}
											}
										 else
											{
											toon_position=phone_right_max;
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
									// Dance frames 1 to 8 loop; after drawing frame 8 the index
									// reaches 9 and wraps to 1.
									cool_bg.setBackgroundResource(Dance[toon_position]);
									toon_position++;
									if(toon_position>=9)
									{
										toon_position=1;
									}
							System.out.println("@@ is sound on=="+is_in_sound_on);
							// Once the song is no longer playing, dancing ends on a tick whose
							// index has passed 6, and the dance button shows play again; with
							// sound off the song is never started, so this check is skipped and
							// the dance goes on silently.
							if(MainMenu.player!=null && is_in_sound_on==true && toon_position>6)
							{
								System.out.println("@@ player=="+MainMenu.player.isPlaying());
								if(MainMenu.player.isPlaying()==false)
								{
									MainMenu.music_isplaying=false;
									MainMenu.player.pause();
									dance.setBackgroundResource(R.drawable.playbutton_select);
									dance_actvie=false;
									dance_enable=false;
									stand_active=true;
								}
							}
								}
						}
						else
						{
							cool_bg.setBackgroundResource(R.drawable.ttl_std1);
						}
				}
			};
			



	       
	    @Override
	    protected void onDestroy() {
	    	// The leg and shy players are kept between touches, so they are freed here.
	    	if(mp_leg_hit != null)
	    		mp_leg_hit.release();
	    	if(mp_shy != null)
	    		mp_shy.release();
	    	super.onDestroy();
	    }

	    /**
	     * Restores a known state each time the screen returns: drops a dance left over from an
	     * earlier pause, resets the touch modes, stops leftover effect sounds, restarts the frame
	     * timer and registers the sensors.
	     */
	    @Override
	    protected void onResume() {
	    	// A dance still active on a resume that is not directly after picking a song is
	    	// dropped, as onPause already paused the song; after onActivityResult is_from_oncreate
	    	// is false, so the new dance keeps going.
	    	if(dance_actvie && is_from_oncreate)
    		{
    			dance_actvie=false;
    			dance_enable=false;
    			MainMenu.music_isplaying=false;
    			dance.setBackgroundResource(R.drawable.playbutton_select);
    			stand_active=true;
    		}
    		is_from_oncreate=true;
    		
    		// The phone tilt flags are not reset here.
    		if(dance_actvie==false)
    		{
    		 left_hand_active=false;
			 right_hand_active=false;
			 tickele_active=false;
			 left_leg_active=false;
			 right_leg_active=false;
			 cheeky_shy_active=false;
    		 stand_active=true;
    		}
        	// Only players still playing are stopped and released; idle ones are kept for reuse.
        	if(mp_tickle!=null && mp_tickle.isPlaying())
        	{
        		mp_tickle.stop();
        		mp_tickle.release();
        		mp_tickle=null;
        	}
        	if(mp_ear_pull!=null && mp_ear_pull.isPlaying())
        	{
        		mp_ear_pull.stop();
        		mp_ear_pull.release();
        		mp_ear_pull=null;
        	}
        	if(mp_shy!=null && mp_shy.isPlaying())
        	{
        		mp_shy.stop();
        		mp_shy.release();
        		mp_shy=null;
        	}
    		// Paired with cancelTimer in onPause, so exactly one timer runs while the screen is
    		// visible.
    		startTimer();
    		AddManager.activityState="Resumed";
    		if(UpdateDialog.exitApp || UpdateDialog.installUpdate)
    			finish();
    		addManager.init(14);
    		// Two sensors are registered, but onSensorChanged only acts on accelerometer events.
    		sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_NORMAL );
    		sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),SensorManager.SENSOR_DELAY_NORMAL);
    		super.onResume();
    	}
	    /**
	     * Required by SensorEventListener; accuracy changes need no action.
	     */
	    @Override
	    public void onAccuracyChanged(Sensor sensor, int accuracy) {
	        
	    }
	        
	    /**
	     * Starts a phone pose when the device tilts far enough sideways. The accelerometer x value
	     * is in m/s²; e.g. a reading of 5.2 starts the left pose, -4.5 the right pose, and
	     * anything between -4 and 4 only updates sensorvalue, which the held poses read to know
	     * when to end.
	     */
	    @Override
	    public void onSensorChanged(SensorEvent sensorEvent) {
	        
	        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
	            sensorvalue = sensorEvent.values[0];
	            if (check_sensor == true) {
	                // Clearing check_sensor makes one tilt start the pose only once; the Runnable
	                // sets it again when the pose is held or standing resumes.
	                if ((sensorvalue >= 4 && left_sensor_check == true)) {
	                    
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
	                    
	                } else if ((sensorvalue <= -4 && right_sensor_check == true)) {
	                    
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
	     * Handles the audio picker result for any request code; on success the URI is saved to
	     * songs.txt, a new shared player is built and dance mode starts, while a cancelled pick
	     * changes nothing.
	     */
	    @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	     if (resultCode == RESULT_OK) {
	          getGallaryImagePath(data);
	          freadwriter.writeFile(CoolToonTurtle.this, "songs.txt", ""+MainMenu.photoUri);
	          songpath=""+MainMenu.photoUri;
	          System.out.println("Song path=="+songpath);
	          if (!"".equals(songpath))
	             {
	        	  // Marks this as a song-pick return so the onResume that follows does not cancel
	        	  // the dance started here.
	        	  is_from_oncreate=false;
	        	  make_dance_enable();
	             }
	         }
	    }
	    /**
	     * Stores the picked content URI on MainMenu and builds the shared player from it; playback
	     * is started later by make_dance_enable.
	     */
	    public void getGallaryImagePath(Intent data) {
	      MainMenu.photoUri = data.getData();
	      play_music(MainMenu.photoUri);
	     }
	    /**
	     * The previous shared player is released before being replaced, so only one player holds
	     * audio resources.
	     */
	    public void play_music(Uri photoUri) {
	    	 
	    	if(MainMenu.player!=null)
	    		MainMenu.player.release();
	    	// MediaPlayer.create returns null when the file cannot be prepared; make_dance_enable
	    	// checks for that null.
	    	MainMenu.player=MediaPlayer.create(CoolToonTurtle.this,photoUri);
	     }
	    /**
	     * Three outcomes: with no saved song it asks the user to pick one; with no usable player
	     * it stays in standing, freezes the animation by setting bg_enable to 2 and offers to pick
	     * again; otherwise it enters dance mode.
	     */
	    public void make_dance_enable()
	    {
	    	reverce_active=false;
	    	System.out.println("@@@ In To Dance enable part");
	    	if("".equals(songpath))
	    	{
	    		System.out.println("@@@ In To IF part");
	    	       showAllPrompt.showSoundPrompt("Please Select a Sound File From Gallary", CoolToonTurtle.this);
	    	}
	    	else if(MainMenu.player==null)
	 	    {
	    		// bg_enable stays 2 until a button of the dialog shown below sets it back to 1.
	    		dance_actvie=false;
	    		dance_enable=false;
	    		stand_active=true;
	    		bg_enable=2;
	    		showSoundPrompt2("Sorry, media player doesn't support this type of file.", CoolToonTurtle.this);
	    		
	 	    }
	    	else
	    	{
	    		// With sound off the dance still runs, but the song is not started and the shared
	    		// flag says it is not playing.
	    		if(is_in_sound_on==false)
	    		{
	    			MainMenu.music_isplaying=false;
	    		}
	    		if(is_in_sound_on==true)
				{
	    			MainMenu.player.start();
	    			MainMenu.music_isplaying=true;
				}
	    		dance.setBackgroundResource(R.drawable.pause_select);
	    		toon_position=1;
				stand_active=false;
				left_hand_active=false;
				right_hand_active=false;
				left_leg_active=false;
				right_leg_active=false;
				phone_left_active=false;
				Phone_right_active=false;
				cheeky_shy_active=false;
				tickele_active=false;
				// Tilting is ignored while dancing; touch stays enabled so body reactions can
				// interrupt the dance and return to it.
				check_sensor=false;
				dance_actvie=true;
				dance_enable=true;
				check_touch=true;	
	    	}
	    }
	    /**
	     * Shows a dialog that cannot be dismissed by back or outside taps; OK opens the audio
	     * picker again and Cancel resets the dance button, and both set bg_enable back to 1 so the
	     * animation resumes.
	     */
	    public void showSoundPrompt2(String msg, Context context) {
		     System.out.println("show prompt");

		      AlertDialog prompt = new AlertDialog.Builder(context).create();
		      System.out.println("setting title");
			  prompt.setTitle("Note:");
			  prompt.setMessage(msg);
			  // Non-cancelable so one of the two buttons always runs and restores bg_enable.
			  prompt.setCancelable(false);
			  prompt.setButton("OK",new DialogInterface.OnClickListener() {
		 	   public void onClick(DialogInterface dialog, int which) {
		 		   
		 		  Intent i = new Intent(Intent.ACTION_PICK);
		 		  i.setData(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);  
		 		  ((Activity)context).startActivityForResult(i, 0); 
		 		  dialog.dismiss();
                 // Needed because make_dance_enable set bg_enable to 2, which freezes the frame
                 // Runnable.
                 bg_enable=1;
                 
	            }
			   });
			    prompt.setButton2("Cancel",new DialogInterface.OnClickListener(){
			   		public void onClick(DialogInterface dialog, int which){
			   		 dialog.dismiss();
			   		 MainMenu.music_isplaying=false;
			   		 // Clears the shared flag so no activity treats the song as playing.
			   		 bg_enable=1;
			   		dance.setBackgroundResource(R.drawable.playbutton_select);
			   		}
			   });
			    prompt.show();
		    }
}
