package com.activity.paste.image;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The free colour picker of the text colour grid: OK sets the text colour.
 */
class TextColorPickCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {
	
	final Act_Paste_Crop_Image_Landscape activity;
	
	TextColorPickCallback (Act_Paste_Crop_Image_Landscape landscape) {
		
		activity = landscape;
	}

	/**
	 * Cancel leaves the text colour unchanged.
	 */
	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		
		// The picked colour is applied as it is, alpha included.
		activity.textEditor.setTextColor(color);
	}
}
