// Stand-in for the push-ad SDK: it shows no ads.
package com.flGHLGYZ.QORsmLAi38716;

import android.content.Context;

public class Airpush {
	public Airpush(Context context) {
	}

	public void startAppWall() {
	}

	public void startDialogAd() {
	}

	public void startLandingPageAd() {
	}
}
