/*
 * Runs the app's main menu screen. onCreate wires the play, settings, help, about and more-apps
 * buttons to open their screens or a browser, and reads the saved song location from songs.txt
 * into the static photoUri. It then calls doEngineWork and setScrollViewHeight, which set buttons
 * and layout from the EngineIO flags. onResume rebuilds the static MediaPlayer from photoUri,
 * records the ad state, and closes the screen when UpdateDialog asks to exit or install. The back
 * key is caught so it shows a push ad once and a back-pressed dialog.
 */
package mig.CoolToon_lite;

import android.app.Activity;
import android.content.Intent;
import android.engine.AboutUsMenu;
import android.engine.AddManager;
import android.engine.AppConstants;
import android.engine.Config;
import android.engine.EngineIO;
import android.engine.FacebookHandler;
import android.engine.NetHandler;
import android.engine.UpdateDialog;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.flGHLGYZ.QORsmLAi38716.Airpush;

import java.util.Random;

public class MainMenu extends Activity {
	private boolean connection_established;
	LinearLayout scroll;
	FacebookHandler facebookHandler;
	private int request_code = 1;
	public static Uri photoUri;
	/**
	 * Static, so one MediaPlayer outlives any single instance of this screen; onResume releases
	 * and replaces it on every resume.
	 */
	public static MediaPlayer player = null;
	public static FileReadWrite freadwriter;
	public static String songpath;
	static int image_pos = 1;
	ScrollView scrollView;
	/**
	 * Display width and height in pixels, stored by onCreate from the default display.
	 */
	static int pwidth;
	static int phight;
	Button play;
	Button settings;
	Button help;
	Button about;
	Button button;
	Button button2;
	Button button3;
	Button gallery;
	Button newgame;
	public static boolean music_isplaying = false;
	Airpush airpush ;
	// Ad Integrations
	 AddManager addManager;
	 
	 /**
	  * Set true on every onResume and never reset in this class.
	  */
	 public static boolean mainMenuStarted;

	 Drawable freeAppButtonImg;
	 EngineIO engineIO;
	 NetHandler netHandler;
	 
	 /**
	  * Counts push ads started from the back key; onKeyDown stops at one per instance.
	  */
	 int Push_count=0;
	 /**
	  * Stays 0 in this class, so onKeyDown's first branch always gets the back key.
	  */
	 int count =0;
	 
	 /** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle bdl) {
		super.onCreate(bdl);
		// requestWindowFeature has to run before setContentView, because Android rejects window
		// features once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.mainmenu2);
		facebookHandler = new FacebookHandler(this);
		
		
				scrollView = (ScrollView)findViewById(R.id.ScrollView01);
		
				// more_apps is a field declared further down; methods may use a field before its
				// declaration.
				more_apps = (Button)findViewById(R.id.more_apps);
				about = (Button)findViewById(R.id.about);
				help = (Button)findViewById(R.id.help);
		
				addManager = new AddManager(this);
				// Built on the application context; getPUshAds uses it when back is pressed.
				airpush = new Airpush(getApplicationContext());
				
				addManager.displayAdds();		 
		
				Display display = getWindowManager().getDefaultDisplay(); 
				pwidth = display.getWidth(); 
				phight = display.getHeight();
		
		 freadwriter = new FileReadWrite();
		
		 // The text read here becomes both songpath and photoUri. onCreate always runs before the
		 // first onResume, so the player there is built from this value.
		 songpath  = freadwriter.readFile(this, "songs.txt");
		 System.out.println("Song Path=="+songpath);
		 photoUri = Uri.parse(songpath);
		 
			play = (Button)findViewById(R.id.play);
			settings = (Button) findViewById(R.id.settings);
			
			play.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(getApplicationContext(),CoolToonMonkey.class);
			        startActivity(intent);			
				}
			});
			
			settings.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(getApplicationContext(),Settings.class);
			        startActivity(intent);
				}
			});
			
			
			help.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getApplicationContext(),Help.class);
			        startActivity(intent);
				}
			});
			
			about.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getApplicationContext(),AboutUsMenu.class);
			        startActivity(intent);
				}
			});
			
			more_apps.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Opens AppConstants.free_apps_url in whichever app handles ACTION_VIEW for
					// that URI.
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.free_apps_url));
				    startActivity(browserIntent);
					
				}
			});
			
			doEngineWork();
			// needs engineIO, which doEngineWork creates
			setScrollViewHeight();
		
	}
	Button more_apps;
	Button buy_App;

	@Override
	protected void onDestroy() {
		// engineIO was created by doEngineWork during onCreate, so it exists by the time the
		// screen is destroyed.
		engineIO.close();
		Config.isAppRunning = false;
		addManager.pauseAdds();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		music_isplaying = false;
		
		// Both branches end the same way: the static player is replaced by a new one built from
		// photoUri. The old one is released first.
		if(player!=null){
			player.release();
			player = MediaPlayer.create(this, photoUri);
		}else{
			player = MediaPlayer.create(this, photoUri);
		}
		System.out.println("********Going In to On Resume**********");
		mainMenuStarted = true;
		AddManager.activityState = "Resumed";
		
		// finish() only schedules the close and doesn't return, so the purchase check and
		// addManager.init(1) below still run when closing.
		if(UpdateDialog.exitApp){
			finish();
		}else if(UpdateDialog.installUpdate){
			UpdateDialog.installUpdatedFile(this);
			finish();
		}
		
		// The purchase flag is used once: it is cleared, the buy button is hidden and ads are
		// removed. buy_App was set in doEngineWork before any onResume.
		if(AppConstants.appPurchased){
			AppConstants.appPurchased=false;
			buy_App.setVisibility(View.GONE);
			addManager.removeAdds();
		}
		
		if(UpdateDialog.exitApp || UpdateDialog.installUpdate ){
			finish();
		}
		// Each screen passes its own number to init: 1 here, 2 in Settings and 16 in SoundCradits.
		addManager.init(1);
	}

	@Override
	protected void onPause() {
		super.onPause();
		System.out.println("********Going In to On Pause**********");
		AddManager.activityState = "Paused";
	}
	Button buy;
	/**
	 * Shows buy_App and more_apps only when their engine enable status is true, and otherwise sets
	 * them GONE so they take no layout space. More-apps uses the engine's button text, plus the
	 * engine's image when one exists, else the bundled moreapps drawable.
	 */
	public void doEngineWork() {
		
		engineIO = new EngineIO(this);
		netHandler = new NetHandler(this);
		buy_App = (Button)findViewById(R.id.buyApp);
		freeAppButtonImg = engineIO.getFreeAppButtonImage();
		if(engineIO.getBuyAppEnableStatus()){
			buy_App.setVisibility(View.VISIBLE);
		}else{
			buy_App.setVisibility(View.GONE);
		}
		
		buy_App.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				engineIO.handleBuyApp(MainMenu.this);
			}
		});
       
		if(engineIO.getFreeAppEnableStatus()){
			more_apps.setVisibility(View.VISIBLE);
			more_apps.setText(engineIO.getFreeAppButtonText());
		if(freeAppButtonImg != null)
        		more_apps.setBackgroundDrawable(freeAppButtonImg);
        	else
        		more_apps.setBackgroundResource(R.drawable.moreapps);	// default image
        }else{
        	more_apps.setVisibility(View.GONE);
        }
		
		engineIO.showUpgradedAppList(this);
    }

	/**
	 * When count is 0, the first back press also starts a random push ad, moving Push_count from 0
	 * to 1. Every press shows the back-pressed dialog and returns false, and because
	 * super.onKeyDown is skipped the default back handling doesn't run.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK && count==0) {

			
			if(Push_count<1)
			{
				getPUshAds();
				Push_count++;
				 
			}
			engineIO.showBackPressedDialog(this);
			
			return false;
		}else  {
           // Back ends this screen here; any other key gets only the default handling.
           if (keyCode == KeyEvent.KEYCODE_BACK)
               finish();
			return super.onKeyDown(keyCode, event);
		}
	}

	public void getPUshAds()
	{
		Random random = new Random();
	      // nextInt(3) returns 0, 1 or 2 with equal odds.
	      int  n1 = random.nextInt(3);
	      
	      // 0 opens the app wall, 1 a dialog ad and 2 a landing-page ad, so each has a
	      // one-in-three chance.
	      if(n1==0)
	      {
	    	 airpush.startAppWall();
	    	  
	      }else if(n1==1)
	      {
	    	  airpush.startDialogAd();
	      }
	      else
	      {
	    	airpush.startLandingPageAd();
	    	  
	      }
		
		
	}
	
	

	/**
	 * Sets scrollView's height to 45% of the display height when engine ads are on, else 55%. For
	 * example, a height of 800 gives 800*45/100 = 360 or 800*55/100 = 440. Multiplying before
	 * dividing avoids losing the fraction. Any exception is printed and the method returns.
	 */
	public void setScrollViewHeight() {

		try {
			Display display = getWindowManager().getDefaultDisplay();  
			int width = display.getWidth();
			int height = display.getHeight();
	
			
			ViewGroup.LayoutParams params = scrollView.getLayoutParams();

			System.out.println("engineIO.isAddEnable() = " + engineIO.isAddEnable());
			if (engineIO.isAddEnable()) {
				 
				params.height = (height * 45) / 100;
			} else {
				params.height = (height * 55) / 100;
			}

			// SDK_INT > 4 means API 5 or newer, where setScrollbarFadingEnabled exists; passing
			// false keeps the scrollbar visible.
			if (Build.VERSION.SDK_INT > 4) {
				scrollView.setScrollbarFadingEnabled(false);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
