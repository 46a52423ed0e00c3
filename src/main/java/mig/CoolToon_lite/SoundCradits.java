/*
 * Shows a credits screen that lists the source and provider of each sound used for the animals'
 * actions, one TextView per sound from the soundcd layout. onResume and onPause record the
 * screen's state in AddManager.activityState, and onResume closes the screen when UpdateDialog
 * asks to exit or install.
 */
package mig.CoolToon_lite;

import android.app.Activity;
import android.engine.AddManager;
import android.engine.UpdateDialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class SoundCradits extends Activity {
	
	AddManager addManager ;
	/**
	 * The twenty fields map in order to the ids sound1 to sound20. Each is used only once, to set
	 * its text in onCreate.
	 */
	TextView tv1;
	TextView tv2;
	TextView tv3;
	TextView tv4;
	TextView tv5;
	TextView tv6;
	TextView tv7;
	TextView tv8;
	TextView tv9;
	TextView tv10;
	TextView tv11;
	TextView tv12;
	TextView tv13;
	TextView tv14;
	TextView tv15;
	TextView tv16;
	TextView tv17;
	TextView tv18;
	TextView tv19;
	TextView tv20;
	
    protected void onCreate(Bundle bundle){
    	 
		super.onCreate(bundle);
		// requestWindowFeature and the fullscreen flags must come before setContentView, because
		// Android rejects window features once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The layout must be set before the findViewById calls below, or they would return null.
		setContentView(R.layout.soundcd);
		addManager = new AddManager(this);
		
		tv1 = (TextView) findViewById(R.id.sound1);
		tv2 = (TextView) findViewById(R.id.sound2);
		tv3 = (TextView) findViewById(R.id.sound3);
		tv4 = (TextView) findViewById(R.id.sound4);
		tv5 = (TextView) findViewById(R.id.sound5);
		tv6 = (TextView) findViewById(R.id.sound6);
		tv7 = (TextView) findViewById(R.id.sound7);
		tv8 = (TextView) findViewById(R.id.sound8);
		tv9 = (TextView) findViewById(R.id.sound9);
		tv10 = (TextView) findViewById(R.id.sound10);
		tv11 = (TextView) findViewById(R.id.sound11);
		tv12 = (TextView) findViewById(R.id.sound12);
		tv13 = (TextView) findViewById(R.id.sound13);
		tv14 = (TextView) findViewById(R.id.sound14);
		tv15 = (TextView) findViewById(R.id.sound15);
		tv16 = (TextView) findViewById(R.id.sound16);
		tv17 = (TextView) findViewById(R.id.sound17);
		tv18 = (TextView) findViewById(R.id.sound18);
		tv19 = (TextView) findViewById(R.id.sound19);
		tv20 = (TextView) findViewById(R.id.sound20);
		
		// Each text puts the action and source name first and the provider after a newline; tv3
		// keeps both on a single line.
		tv1.setText("Monkey's Giggle (Creature, Human Imitates Monkey, Grunts, Excited 2)\n Provided by:Big Room Sound");
		tv2.setText("Monkey's Ear Pulling(FAKE MONKEY CHATTER 001.wav)\n Provided by: rivertalk");
		tv3.setText("Monkey's Foot hit(siamangs01.wav) Provided by: clipmaker7");
		tv4.setText("Monkey's Shying(cracklebox- squeak sqwawk.wav)\n Provided by: reedpipe");
		tv5.setText("Penguin's Giggle(Gaggle of Geese 1)\n Provided by: Studio Placeholder");
		tv6.setText("Penguin's foot hit(Duck quack 1)\n Provided by: Erik Sample");
		tv7.setText("Penguin's arm pulling(Turkey Gobble and Squawking 3)\n Provided by: Studio Placeholder");
		tv8.setText("Penguin's Shying(Canada Honcker II.wav)\n Provided by: birchowl ");
		tv9.setText("Panda's Giggling(dorklaugh.wav)\n Provided by: Nightbus42");
		tv10.setText("Panda's Foot Hit(hurt3.wav)\n Prvovided by: lanternjoe");
		tv11.setText("Panda's Ear Pulling(SFXBible_00848)\n Provided by: SFX Bible");
		tv12.setText("Panda's Shying(MALE LAUGH.wav)\n Provided by: Harbor Audio Fan");
		tv13.setText("Rabbit's  Giggle (Badger and Cubs)\n Provided by: Ultimate Sound");
		tv14.setText("Rabbit's Foot Hit (squeakyrat.flac)\n Provided by: Meadow_K");
		tv15.setText("Rabbit's Ear Pulling (Angry Squirrel)\n Provided by: Paul Sample");
		tv16.setText("Rabbit's Shying (LITTLE CRITTERS)\n Provided by: Tom Example");
		tv17.setText("Turtle's Giggling (Creepy Laughing Insectoid - Wah Ha Ha )\n Provided by: Tom Example");
		tv18.setText("Turtle's Foot Hit (heart beat.wav)\n Provided by: QuickFrog");
		tv19.setText("Turtle's Arm Pulling (Alien Voice Metal)\n Provided by: Tin Circuit");
		tv20.setText("Turtle's Shying (beat.wav)\n Provided by: QuickFrog");
		
 }
    @Override
	protected void onResume(){
		super.onResume();
		AddManager.activityState = "Resumed";
		// finish() doesn't return, so init(16) still runs when the screen is closing.
		if(UpdateDialog.exitApp || UpdateDialog.installUpdate){
			finish();
		}
		addManager.init(16);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Marks the screen as paused so AddManager sees it is no longer in front.
		AddManager.activityState = "Paused";
	}
}
