/*
 * Decodes the photo saved at CameraDemo._path and turns it into scaled, rotated bitmaps. Both
 * helpers decode at a quarter of the file's width and height, scale the result to a square and
 * rotate it about the origin. getResizedImage then crops a fixed square and cuts it to a circle,
 * while getResizedImage2 keeps the whole picture. When run as an activity, onCreate shows the main
 * layout and sets the shared path.
 */
package mig.CoolToon_lite;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ImageClip extends Activity {

	ImageView imageView; 
	static Bitmap resizedBitmap;
	Button change;
	
	int phone_widht,phone_hight;
	LinearLayout linearLayout;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);
		change=(Button)findViewById(R.id.Button01);
		CameraDemo._path=this.getFilesDir().getAbsolutePath()+"/my_image.png";
		linearLayout=(LinearLayout)findViewById(R.id.LinearLayout01);
	}

	/**
	 * All sizes scale with MainMenu.phight. For 800: the picture is scaled to 504x504, and a
	 * 224-pixel square is cropped from it at left 120, top 104 and cut to a circle.
	 */
	public Bitmap getResizedImage(int angle) {

		int newWidth = MainMenu.phight*63/100;
		int newHeight = MainMenu.phight*63/100;
		int imageWidth= MainMenu.phight*28/100;
		int imagehight = MainMenu.phight*28/100;
		int left = MainMenu.phight*15/100;
		int top = MainMenu.phight*13/100;

		System.out.println(" newWidth =" + newWidth);
		System.out.println(" newHeight =" + newHeight);
		System.out.println(" imageWidth =" + imageWidth);
		System.out.println("imagehight =" + imagehight);
		System.out.println("left =" + left);
		System.out.println("top =" + top);
		
		Matrix matrix = new Matrix();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 4;
		// The photo must already exist at CameraDemo._path; decodeFile returns null for a missing
		// or unreadable file, and getWidth would then throw.
		Bitmap bitmap = BitmapFactory.decodeFile(CameraDemo._path, options);
		int bit_width = bitmap.getWidth();
		int bit_hight = bitmap.getHeight();

		
		

		// Example for phight 800 and a decoded 640x480 picture: scaleWidth is 504/640 = 0.7875 and
		// scaleHeight is 504/480 = 1.05. The crop below then starts at (152, 99) and spans 284x213
		// decoded pixels, which the matrix scales to about 224x224.
		float scaleWidth = ((float) newWidth) / bit_width;
		float scaleHeight = ((float) newHeight) / bit_hight;
		matrix.postScale(scaleWidth, scaleHeight);
		
		// Rotation comes after scaling and turns about (0, 0); createBitmap sizes its result to
		// the bounding box of the turned picture, so angles other than multiples of 90 give a
		// larger bitmap.
		matrix.postRotate(angle, 0,0);

		// The crop is given in the scaled picture, so it is mapped back onto the decoded one.
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, (int) (left / scaleWidth), (int) (top / scaleHeight),
				(int) (imageWidth / scaleWidth), (int) (imagehight / scaleHeight), matrix, true);
		Bitmap clippedBitmap = Bitmap.createBitmap(resizedBitmap.getWidth(), resizedBitmap.getHeight(),
				Bitmap.Config.ARGB_8888);
		
		Canvas canvas = new Canvas(clippedBitmap);
		
		Path path = new Path();
		
		// The circle is fixed at center (45, 45) with a radius of 45 pixels, whatever size the
		// crop has.
		path.addCircle(45, 45, 45, Path.Direction.CCW);
	        canvas.clipPath(path);
		canvas.drawBitmap(resizedBitmap, 0, 0, null);

        return clippedBitmap;
	}
	
	
	
	public Bitmap getResizedImage2(int angle) {

		int newWidth = MainMenu.phight*63/100;
		int newHeight = MainMenu.phight*63/100;
		int imageWidth= MainMenu.phight*28/100;
		int imagehight = MainMenu.phight*28/100;
		int left = MainMenu.phight*15/100;
		int top = MainMenu.phight*13/100;

		System.out.println(" newWidth =" + newWidth);
		System.out.println(" newHeight =" + newHeight);
		System.out.println(" imageWidth =" + imageWidth);
		System.out.println("imagehight =" + imagehight);
		System.out.println("left =" + left);
		System.out.println("top =" + top);
		
		Matrix matrix = new Matrix();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 4;
		Bitmap bitmap = BitmapFactory.decodeFile(CameraDemo._path, options);
		
		int bit_width = bitmap.getWidth();
		int bit_hight = bitmap.getHeight();

		
		

		float scaleWidth = ((float) newWidth) / bit_width;
		float scaleHeight = ((float) newHeight) / bit_hight;
		matrix.postScale(scaleWidth, scaleHeight);
		
		matrix.postRotate(angle, 0,0);

		// Uses the whole decoded picture, so the result is about newWidth by newHeight before
		// rotation; CirularBitmap derives its circle from this height.
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
		
		
		
		return resizedBitmap;
	}
	
	
	
	public Bitmap get_image_bitmap()
	{
		return resizedBitmap;
	}
	
}
