package com.activity.paste.image;

import android.content.Intent;
import android.view.View;

import com.activity.image.picker.Act_Image_Picker;

/**
 * Opens the image picker; the picked image comes back as the background in onActivityResult.
 */
class LandscapeGalleryClickListener implements View.OnClickListener {
	
	final Act_Paste_Crop_Image_Landscape activity;
	
	LandscapeGalleryClickListener (Act_Paste_Crop_Image_Landscape landscape) {
		
		activity = landscape;
	}

	@Override
	public void onClick(View v) {
		
		// Request code 108 marks the picker's result; the picked image's path arrives through
		// AppConfig, not the Intent.
		activity.startActivityForResult(new Intent(activity, Act_Image_Picker.class), 108);
	}
}
