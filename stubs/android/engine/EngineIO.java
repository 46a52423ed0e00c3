// Stand-in for the maker's engine library: menu settings, the billing stand-in and the exit
// dialog. Billing answers unpaid; only a test's own call to answerPaidForTest makes it answer paid.
package android.engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

public class EngineIO {
	private static boolean paid = false;

	public EngineIO(Activity activity) {
	}

	/** For tests alone: the answer the billing stand-in gives next. */
	public static void answerPaidForTest(boolean answer) {
		paid = answer;
	}

	public Drawable getFreeAppButtonImage() {
		return null;
	}

	public boolean getBuyAppEnableStatus() {
		return true;
	}

	public boolean getFreeAppEnableStatus() {
		return true;
	}

	public String getFreeAppButtonText() {
		return "More Apps";
	}

	public boolean isAddEnable() {
		return true;
	}

	public void showUpgradedAppList(Activity activity) {
	}

	public void close() {
	}

	public void handleBuyApp(Activity activity) {
		if (paid) {
			AppConstants.appPurchased = true;
			Toast.makeText(activity, "Purchase complete", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, "Purchase not completed", Toast.LENGTH_SHORT).show();
		}
	}

	public void showBackPressedDialog(final Activity activity) {
		AlertDialog prompt = new AlertDialog.Builder(activity).create();
		prompt.setMessage("Do you want to exit?");
		prompt.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dia, int which) {
				dia.dismiss();
				activity.finish();
			}
		});
		prompt.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dia, int which) {
				dia.dismiss();
			}
		});
		prompt.show();
	}
}
