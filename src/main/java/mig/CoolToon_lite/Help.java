/*
 * Full-screen help screen that fills five text views with fixed descriptions of the toons in dark
 * gray, and hands ad work to an AddManager. On each resume it sets the static
 * AddManager.activityState to Resumed, closes itself when UpdateDialog signals exit or an update
 * install, and then calls addManager.init(4). On pause it sets the same static field to Paused.
 */
package mig.CoolToon_lite;

import android.app.Activity;
import android.engine.AddManager;
import android.engine.UpdateDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class Help extends Activity{
	TextView tv1,tv2,tv3,tv4,tv5;
	
	AddManager addManager;
	
	
	   @Override
		protected void onCreate(Bundle savedInstanceState) 
		{
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.help);
			tv1=(TextView)findViewById(R.id.tv1);
			tv2=(TextView)findViewById(R.id.tv2);
			tv3=(TextView)findViewById(R.id.tv3);
			tv4=(TextView)findViewById(R.id.tv4);
			tv5=(TextView)findViewById(R.id.tv5);
			
			tv1.setText("Are you bored? Looking for fun? Add fun to your life by getting your own Cool Toons which "+
						"long for your gaze and react to your moves. You can make them smile,shout,dance,fall "+
						"annoyed and  more on your moves.");
			tv2.setText("\nFive different toons -  Panda, chimp, turtle, rabbit & penguin.");
			tv3.setText("Choose any toon & start making fun out of it!");
			tv4.setText("Caress and cuddle to make it comfortable with you.");
			tv5.setText("Make the Toon giggle by tickling on its belly... \nWatch the Toon dance on your favorite music beats. " +
						"\nTilt the phone n make it fell on ground.  \nAnnoy it by hitting its leg or pulling its ears.  \n" +
						"Enjoy the ultimate  hours of fun with this amazing App.");
			
			tv1.setTextColor(Color.DKGRAY);
			tv2.setTextColor(Color.DKGRAY);
			tv3.setTextColor(Color.DKGRAY);
			tv4.setTextColor(Color.DKGRAY);
			tv5.setTextColor(Color.DKGRAY);
		
			// Created once per activity instance, so onResume can call init on the same manager
			// each time the screen comes back.
			addManager=new AddManager(this);
	}
	   	@Override
		protected void onResume() {
			super.onResume();
			
			AddManager.activityState = "Resumed";
			// finish() does not return from this method, so init below still runs while the screen
			// is closing.
			if(UpdateDialog.exitApp || UpdateDialog.installUpdate) {
				finish();
			}
			addManager.init(4);
		}
		
		@Override
		protected void onPause() {
			super.onPause();
			
			// Set after super.onPause(), so the static field reads Paused while this screen is
			// hidden.
			AddManager.activityState = "Paused";
		}
	   
}
