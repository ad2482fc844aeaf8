package com.activity.paste.image;

import android.view.View;

/**
 * Shows or hides the background strip.
 */
class BackClickListener implements View.OnClickListener {
	
	final Act_Paste_Crop_Image_Landscape activity;
	
	BackClickListener (Act_Paste_Crop_Image_Landscape landscape) {
		
		activity = landscape;
	}

	@Override
	public void onClick(View v) {
		
		activity.toggleBackgroundPanel();
	}
}
