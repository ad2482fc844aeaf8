package com.activity.paste.image;

import android.view.View;

/**
 * Opens the dialog of saved cut-outs, one of which can be pasted onto the picture.
 */
class CropButtonListener implements View.OnClickListener {
	
	final Act_Paste_Crop_Image_Portrait activity;
	
	CropButtonListener (Act_Paste_Crop_Image_Portrait portrait) {
		
		activity = portrait;
	}

	@Override
	public void onClick(View v) {
		
		// Only shows the dialog; the paste happens when a cut-out in it is picked.
		activity.showSavedImagesDialog();
		
	}
}
