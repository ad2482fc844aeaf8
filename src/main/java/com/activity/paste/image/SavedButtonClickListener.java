/*
 * Landscape save button: getLayoutBitmap runs first, and its result goes straight to
 * saveCroppedImage on the same activity.
 */
package com.activity.paste.image;

import android.view.View;

/**
 * Saves a snapshot of the save area.
 */
class SavedButtonClickListener implements View.OnClickListener {
	
	final Act_Paste_Crop_Image_Landscape activity;
	
	SavedButtonClickListener (Act_Paste_Crop_Image_Landscape landscape) {
		
		activity = landscape;
	}

	@Override
	public void onClick(View v) {
		
		activity.saveCroppedImage(activity.getLayoutBitmap());
	}
}
