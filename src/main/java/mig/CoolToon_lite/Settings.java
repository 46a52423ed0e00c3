/*
 * Shows a sound on/off choice stored in the private file sound.txt. onCreate reads the stored
 * value into initial_setting and checks the matching radio button. Each radio change writes the
 * file at once and marks the setting modified, so Save only confirms and closes. Cancel, and
 * Cancel in the back prompt, call set_initial_data to write the starting value back. Back closes
 * at once when nothing changed and asks through showExitPrompt otherwise.
 */
package mig.CoolToon_lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.engine.AddManager;
import android.engine.UpdateDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings extends Activity {
	
	Button save;
	Button cancle;
	RadioGroup radioGroup;
 RadioButton soundon;
 RadioButton soundoff;
 /**
  * Becomes true on the first radio change and is never cleared, so switching back to the starting
  * value still brings up the save prompt.
  */
 boolean _setting_modified = false;
 /**
  * Holds the value read at startup; set_initial_data writes it back on cancel.
  */
 String initial_setting = "on";
 
 AddManager addManager;
 
 protected void onCreate(Bundle bundle){
	 super.onCreate(bundle);
	 requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
	 setContentView(R.layout.settings2);
	 save = (Button) findViewById(R.id.save_settings);
	 cancle = (Button) findViewById(R.id.cancel_settings);
	 addManager = new AddManager(this);
	 
	 String sound_status = readFile(Settings.this, "sound.txt");
	 initial_setting = sound_status;
	 
	 
	 save.setOnClickListener(new OnClickListener() {		
		@Override
		public void onClick(View v) {
			Toast.makeText(getApplicationContext(), "Settings saved", Toast.LENGTH_SHORT).show();
			finish();			
		}
   });
	 
	 cancle.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
			set_initial_data();
			finish();
			
		}
   });
	 
	 radioGroup = (RadioGroup) findViewById(R.id.RadioGroup01);
	 soundon = (RadioButton) findViewById(R.id.RadioButton01);
	 soundoff = (RadioButton) findViewById(R.id.RadioButton02);
		
		// Any stored value other than exactly "on" after trimming selects off.
		if(sound_status.equals("on")){
			soundon.setChecked(true);
			soundoff.setChecked(false);
		} else {
			soundon.setChecked(false);
			soundoff.setChecked(true);
		}
	
	
		// The listener is attached only after the startup setChecked calls, so showing the stored
		// state neither writes the file nor marks it modified.
		radioGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {		
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
			case R.id.RadioButton01:
				writeFile(Settings.this, "sound.txt", "on");
				_setting_modified = true;
				break;
				
			case R.id.RadioButton02:
				writeFile(Settings.this, "sound.txt", "off");				
				_setting_modified = true;
				break;

			default:
				break;
			}
		}
   });
	
 }
 public String readFile(Context context, String  _filename) {
		String val="on";
		try {
			FileInputStream fIn = context.openFileInput(_filename);
			InputStreamReader isr = new InputStreamReader(fIn);
			char[] inputBuffer = new char[30];
			isr.read(inputBuffer);
			isr.close();
			String readString = new String(inputBuffer);
			val = readString.trim();
			Log.v("Test", "Data from file "+_filename+"  is =  " + val);
		} catch (FileNotFoundException e) {
			// no saved setting yet: sound defaults to "on"
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		
		return val;
	}
 public void writeFile(Context context, String  _filename,
			String _body) {
		try {
			// _body is passed as the log tag as well as in the message.
			android.util.Log.v(_body, "data written in file "+_filename+" is = " + _body);
			// MODE_PRIVATE replaces any earlier contents, so the file always holds only the last
			// value written. I/O errors are only printed.
			FileOutputStream fOut = context.openFileOutput(_filename,
					MODE_PRIVATE);
			OutputStreamWriter osw = new OutputStreamWriter(fOut);
			osw.write(_body);
			osw.flush();
			osw.close();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}
 
 @Override
	protected void onResume(){
		super.onResume();
		AddManager.activityState = "Resumed";
		// finish() doesn't return, so init(2) still runs when the screen is closing.
		if(UpdateDialog.exitApp || UpdateDialog.installUpdate){
			finish();
		}
		addManager.init(2);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AddManager.activityState = "Paused";
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(_setting_modified){
				showExitPrompt("Do you want to Save?");
			} else {
				finish();
			}
			// Returning false without calling super.onKeyDown keeps the default back handling from
			// running.
			return false;
		} else{
			return super.onKeyDown(keyCode, event);
		}
	}
	
/**
 * Save only dismisses and closes, because the radio listener has already written the chosen value.
 * Cancel writes initial_setting back before closing. setButton and setButton2 set the positive and
 * negative buttons.
 */
public void showExitPrompt(String msg) {
	    System.out.println("show prompt");
	    final AlertDialog prompt = new AlertDialog.Builder(this).create();
	    System.out.println("setting title");
	    prompt.setTitle("Note:");
	    prompt.setMessage(msg);
	    prompt.setButton("Save",new DialogInterface.OnClickListener()
	    		 {
	              public void onClick(DialogInterface dia, int which)
	              {
	            
	            	    dia.dismiss();
	            	    Toast.makeText(getApplicationContext(), "Settings saved", Toast.LENGTH_SHORT).show();
		                finish();
	              }
	          });
	    
	    prompt.setButton2("Cancel", new DialogInterface.OnClickListener() {
			  public void onClick(DialogInterface dia, int which) {
				  set_initial_data();
	        	  dia.dismiss();
	        	  finish();
			  }
	    });
	          
	    
	    
	    prompt.show();
	  }

    /**
     * When the check actually changes, the radio listener also writes the file and sets
     * _setting_modified, so the same value is written twice.
     */
    public void set_initial_data(){
    	if(initial_setting.equals("on")){
    		soundon.setChecked(true);
    		writeFile(Settings.this, "sound.txt", "on");
    	} else {
    		soundoff.setChecked(true);
    		writeFile(Settings.this, "sound.txt", "off");
    	}    		
    	
    }
 
}
