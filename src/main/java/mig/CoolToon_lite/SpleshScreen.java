package mig.CoolToon_lite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import java.util.Timer;
import java.util.TimerTask;

public class SpleshScreen extends Activity {
    Intent i2;
    Timer tim;
    Handler han;
    /**
     * count starts at 0 and each one-second tick adds one, so the splash stays up until count
     * reaches 2.
     */
    int count=0;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.spleshscreen);        
        han = new Handler();
        tim = new Timer();
        MyTimer mt = new MyTimer();
        // Timer ticks run off the main thread, so each tick posts openMenuWhenDue to the Handler to
        // start the activity there.
        tim.schedule(mt, 0,1000);       
    }
    
    protected void onResume() {
    	super.onResume();
    }

	protected void onPause() {
		super.onPause();
	}

	
	public void onBackPressed() {
		super.onBackPressed();
		// Stops further ticks from opening the menu after Back.
		tim.cancel();		
	}
	
    Runnable openMenuWhenDue = new Runnable() {
		@Override
		public void run() {
						if (count >= 2) {
							Intent i2 = new Intent(SpleshScreen.this,MainMenu.class);
							startActivity(i2);
							// Cancelling keeps later ticks from starting MainMenu again.
							tim.cancel();
							finish();
						}
		}
	};
	
	
	public void postMenuCheck()
	{
		han.post(openMenuWhenDue);
	}
	
	class MyTimer extends TimerTask
	{
		@Override
		public void run() {
			postMenuCheck();	
			count++;
		}
	}
}
