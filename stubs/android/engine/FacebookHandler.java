// Stand-in for the maker's engine library (sign-in): it does nothing.
package android.engine;

import android.app.Activity;

public class FacebookHandler {
	public FacebookHandler(Activity activity) {
	}
}
