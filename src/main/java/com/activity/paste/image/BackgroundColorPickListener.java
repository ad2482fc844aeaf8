package com.activity.paste.image;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The colour picker of the text background grid: OK sets the text background colour.
 */
class BackgroundColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	
	final Act_Paste_Crop_Image_Portrait activity;
	
	BackgroundColorPickListener (Act_Paste_Crop_Image_Portrait portrait) {
		
		activity = portrait;
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		// Stored as well as shown, so the rest of the activity can read the chosen colour.
		activity.background_color = color;
		activity.editText.setBackgroundColor(color);
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}
}
