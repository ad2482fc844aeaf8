package com.activity.paste.image;

import com.google.android.gms.ads.AdListener;

/**
 * Loads the next interstitial once the shown one is closed.
 */
class LandscapeInterstitialAdListener extends AdListener {
	
	final Act_Paste_Crop_Image_Landscape activity;
	
	LandscapeInterstitialAdListener (Act_Paste_Crop_Image_Landscape landscape) {
		
		activity = landscape;
	}

	@Override
	public void onAdClosed() {
		
		// Loading after each close readies a fresh ad for the next show.
		activity.loadInterstitial();
	}
}
