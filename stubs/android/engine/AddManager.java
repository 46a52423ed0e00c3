// Stand-in for the maker's engine library (ads): it shows no ads.
package android.engine;

import android.app.Activity;

public class AddManager {
	/** "Resumed" or "Paused", set by each screen. */
	public static String activityState;

	public AddManager(Activity activity) {
	}

	public void displayAdds() {
	}

	/** Each screen passes its own number. */
	public void init(int screen) {
	}

	public void pauseAdds() {
	}

	public void removeAdds() {
	}
}
