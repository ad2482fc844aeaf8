// Stand-in for the ad service's full-screen ad (outside code, not served by a registry): the
// service is not rebuilt, so it never has an ad; isLoaded() is always false and the app's own
// "no ad ready" branches run.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
