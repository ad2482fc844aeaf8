package com.activity.paste.image;

import android.view.View;

/**
 * Shows or hides the strip of background images.
 */
class BackButtonListener implements View.OnClickListener {
	
	final Act_Paste_Crop_Image_Portrait activity;
	
	BackButtonListener (Act_Paste_Crop_Image_Portrait portrait) {
		
		activity = portrait;
	}

	@Override
	public void onClick(View v) {
		
		activity.toggleBackgroundPanel();
		
	}
}
