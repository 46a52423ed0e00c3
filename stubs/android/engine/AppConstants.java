// Stand-in for the maker's engine library: its shared constants.
package android.engine;

public class AppConstants {
	public static String free_apps_url = "market://search?q=free+apps";
	/** Made true only by EngineIO.handleBuyApp when the billing stand-in answers paid. */
	public static boolean appPurchased = false;
}
