package com.activity.paste.image;

import com.google.android.gms.ads.AdListener;

/**
 * Loads the next interstitial once the shown one is closed.
 */
class PortraitInterstitialAdListener extends AdListener {
	
	final Act_Paste_Crop_Image_Portrait activity;
	
	PortraitInterstitialAdListener (Act_Paste_Crop_Image_Portrait portrait) {
		
		activity = portrait;
	}

	@Override
	public void onAdClosed() {
		// A new load starts only after an ad closes. An ad that is never closed starts no new
		// load.
		activity.loadInterstitial();
	}
}
