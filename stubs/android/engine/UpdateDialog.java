// Stand-in for the maker's engine library (updates): there is no update server, so no update is
// ever offered and these flags stay false.
package android.engine;

import android.content.Context;

public class UpdateDialog {
	public static boolean exitApp = false;
	public static boolean installUpdate = false;

	/** Nothing was downloaded, so there is nothing to install. */
	public static void installUpdatedFile(Context context) {
	}
}
