package com.activity.paste.image;

import android.view.View;

/**
 * Saves the picture with everything pasted on it, then the share screen opens.
 */
class SavedButtonListener implements View.OnClickListener {
	
	final Act_Paste_Crop_Image_Portrait activity;
	
	SavedButtonListener (Act_Paste_Crop_Image_Portrait portrait) {
		
		activity = portrait;
	}

	@Override
	public void onClick(View v) {
		
		// Every click takes a fresh snapshot of the layout and passes it to saveCroppedImage.
		activity.saveCroppedImage(activity.getLayoutBitmap());
		
	}
}
