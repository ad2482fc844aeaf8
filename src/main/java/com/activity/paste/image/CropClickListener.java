/*
 * Forwards each tap to the landscape activity's showSavedImages; the only state kept is that
 * activity, set once in the constructor.
 */
package com.activity.paste.image;

import android.view.View;

/**
 * Opens the dialog of saved cut-outs.
 */
class CropClickListener implements View.OnClickListener {
	
	final Act_Paste_Crop_Image_Landscape activity;
	
	CropClickListener (Act_Paste_Crop_Image_Landscape landscape) {
		
		activity = landscape;
	}

	@Override
	public void onClick(View v) {
		
		activity.showSavedImages();
	}
}
