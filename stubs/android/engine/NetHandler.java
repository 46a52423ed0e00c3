// Stand-in for the maker's engine library (update server): there is no server to reach.
package android.engine;

import android.content.Context;

public class NetHandler {
	public NetHandler(Context context) {
	}
}
