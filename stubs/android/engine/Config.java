// Stand-in for the maker's engine library: its run flag.
package android.engine;

public class Config {
	public static boolean isAppRunning;
}
