/*
 * Launches the image picker on each tap. That picker answers with an empty Intent, so the picked
 * image is found in AppConfig.selectedBitmap and AppConfig.pickedImagePath, not in the result
 * data.
 */
package com.activity.paste.image;

import android.content.Intent;
import android.view.View;

import com.activity.image.picker.Act_Image_Picker;

/**
 * Opens the image picker; its result (request 108) becomes the background.
 */
class GalleryClickListener implements View.OnClickListener {
	
	final Act_Paste_Crop_Image_Portrait activity;
	
	GalleryClickListener (Act_Paste_Crop_Image_Portrait portrait) {
		
		activity = portrait;
	}

	@Override
	public void onClick(View v) {
		
		activity.startActivityForResult(new Intent(activity, Act_Image_Picker.class), 108);
		
	}
}
