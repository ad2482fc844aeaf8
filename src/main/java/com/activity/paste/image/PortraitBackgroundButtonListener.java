package com.activity.paste.image;

import android.view.View;

/**
 * Shows or hides the strip of background images.
 */
class PortraitBackgroundButtonListener implements View.OnClickListener {
	
	final Act_Paste_Crop_Image_Portrait activity;
	
	PortraitBackgroundButtonListener (Act_Paste_Crop_Image_Portrait portrait) {
		
		activity = portrait;
	}

	@Override
	public void onClick(View v) {
		
		// The panel's shown or hidden state is kept by the activity. This listener holds none.
		activity.toggleBackgroundPanel();
		
	}
}
