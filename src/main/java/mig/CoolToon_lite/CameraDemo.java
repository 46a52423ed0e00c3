/*
 * Full-screen camera screen that shows a live preview with a capture button laid over it, and
 * saves the JPEG the camera returns to a file in the app's private storage. A click on the overlay
 * button starts takePicture, and the camera then calls the shutter, raw and JPEG callbacks in
 * turn. The JPEG callback writes the file and closes the screen with RESULT_OK, and ImageClip
 * later decodes the file through the static _path.
 */
package mig.CoolToon_lite;

import android.app.Activity;
import android.hardware.Camera;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.ShutterCallback;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraDemo  extends Activity 
{
	private static final String TAG = "CameraDemo";
	Camera camera;
	Preview preview;
	
	Button buttonClick;
	Button setimage;
	/**
	 * Static so ImageClip can read and set the same path; it is null until one of the two onCreate
	 * methods assigns it.
	 */
	static String  _path;
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);
		
		_path=this.getFilesDir().getAbsolutePath()+"/my_image.png";
	   setimage=(Button)findViewById(R.id.Button01);
		
		LayoutInflater mInflater = (LayoutInflater) getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
		View myView = mInflater.inflate(R.layout.test, null);
		
		Button click=(Button)myView.findViewById(R.id.Button_click);
		click.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				preview.camera.takePicture(shutterCallback, rawCallback, jpegCallback);
			}
		});
		
		// The preview is added before the inflated overlay, so the overlay with the capture button
		// draws on top of it.
		preview = new Preview(this);
		((FrameLayout) findViewById(R.id.mframelayout)).addView(preview);
		((FrameLayout) findViewById(R.id.mframelayout)).addView(myView);

	}
	
	ShutterCallback shutterCallback = new ShutterCallback() 
	{
		public void onShutter() 
		{
			 Log.d(TAG, "onShutter'd");
		}
	};

	/** Handles data for raw picture */
	PictureCallback rawCallback = new PictureCallback() 
	{
		public void onPictureTaken(byte[] data, Camera camera) 
		{
			Log.d(TAG, "onPictureTaken - raw");
			
			
			}
	};

	/** Handles data for jpeg picture */
	PictureCallback jpegCallback = new PictureCallback() 
	{
		public void onPictureTaken(byte[] data, Camera camera) 
		{

		// The screen reports RESULT_OK and finishes only after the bytes are written; if opening
		// or writing throws, the stack trace is printed and the screen stays open.
		try (FileOutputStream outStream = new FileOutputStream(_path))
		{

			outStream.write(data);  
            setResult(RESULT_OK);
			finish();
            
			Log.d(TAG, "onPictureTaken - wrote bytes: " + data.length);
		}
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		Log.d(TAG, "onPictureTaken - jpeg");
		}
	};
}
