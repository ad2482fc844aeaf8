package com.activity.paste.image;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The free colour picker of the background colour grid: OK sets the text background colour.
 */
class BackgroundColorPickCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {
	
	final Act_Paste_Crop_Image_Landscape activity;
	
	BackgroundColorPickCallback (Act_Paste_Crop_Image_Landscape landscape) {
		
		activity = landscape;
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		
		// Stored as well as shown, so the rest of the activity can read the chosen colour.
		activity.textBackgroundColor = color;
		activity.textEditor.setBackgroundColor(color);
	}
}
