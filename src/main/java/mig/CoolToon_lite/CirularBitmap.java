/*
 * Builds a square bitmap showing the captured photo, scaled and rotated by ImageClip, cut to a
 * circle whose position and size are fixed fractions of the image height.
 */
package mig.CoolToon_lite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;

public class CirularBitmap  {
	
	Path path;
	Canvas canvas;
	 Bitmap sourceBitmap ;
	 ImageClip imageClip;
	
	
	
	 public  Bitmap get_circular_image(int x,int y,int angle)
     {
        
 	      imageClip=new ImageClip();
        Bitmap sourceBitmap=imageClip.getResizedImage2(angle);
        int canvasHeight = sourceBitmap.getHeight();
        int canvasWidth =sourceBitmap.getHeight(); 
        
       
         
        System.out.println("Bit map H=="+sourceBitmap.getHeight());
        System.out.println("Bit map W=="+sourceBitmap.getWidth());
        
        
        // Both sides equal the source height, so the target is a square and drawBitmap below
        // stretches the whole source into it.
        Bitmap targetBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight,Bitmap.Config.ARGB_8888);
       
        canvas = new Canvas(targetBitmap);
        
        Path path = new Path();
        
        // Example with a 504-pixel-high source: center (191, 151) and radius 126, since integer
        // division drops the fractions.
        int centerX = canvasHeight * 38 / 100;
		int centerY = canvasHeight * 30 / 100;
		
		 System.out.println("Bit map Left=="+centerX);
	        System.out.println("Bit map Right=="+centerY);
        
        path.addCircle(centerX, centerY, canvasHeight*25/100, Path.Direction.CCW);
        
        // REPLACE makes the circle the only clip, so pixels outside it stay transparent in the
        // ARGB_8888 target.
        canvas.clipPath(path, Region.Op.REPLACE);
        
        canvas.drawBitmap(sourceBitmap, new Rect(0,0, sourceBitmap.getWidth(), sourceBitmap.getHeight()), new Rect(0,0,canvasWidth,canvasHeight), null);
        
        
     	return targetBitmap;	
     	
     }
	
	
	
	

}
