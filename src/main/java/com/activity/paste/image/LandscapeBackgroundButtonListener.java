/*
 * Forwards each tap to the landscape activity's toggleBackgroundPanel, so whether the strip opens
 * or closes depends on that method's own state.
 */
package com.activity.paste.image;

import android.view.View;

/**
 * Shows or hides the background strip.
 */
class LandscapeBackgroundButtonListener implements View.OnClickListener {
	
	final Act_Paste_Crop_Image_Landscape activity;
	
	LandscapeBackgroundButtonListener (Act_Paste_Crop_Image_Landscape landscape) {
		
		activity = landscape;
	}

	@Override
	public void onClick(View v) {
		
		activity.toggleBackgroundPanel();
	}
}
