/*
 * Shows a note dialog with two buttons. OK starts a pick of an audio item from external media
 * storage with request code 0, and Cancel only dismisses. The context must be an Activity, because
 * OK casts it to one to call startActivityForResult. The picked item comes back through that
 * activity's onActivityResult.
 */
package mig.CoolToon_lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

public class ShowAllPrompt {
     public void showSoundPrompt(String msg,final Context context) {
	    System.out.println("show prompt");
	    AlertDialog prompt = new AlertDialog.Builder(context).create();
	    System.out.println("setting title");
	    prompt.setTitle("Note:");
	    prompt.setMessage(msg);
	    prompt.setButton("OK",new DialogInterface.OnClickListener()
	    		 {
	              public void onClick(DialogInterface dia, int which)
	              {
	            	    Intent i= new Intent(Intent.ACTION_PICK);
	    				i.setData(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
	    				((Activity)context).startActivityForResult(i,0);
	            	    
	            	    dia.dismiss();
	              }
	          });
	    prompt.setButton2("Cancel", new DialogInterface.OnClickListener() {
			  public void onClick(DialogInterface dia, int which) {

	        	  dia.dismiss(); 
			  }
	    });
	          
	    
	    
	    prompt.show();
	  }

}
