package com.activity.paste.image;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The colour picker of the text colour grid: OK sets the text colour.
 */
class TextColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	
	final Act_Paste_Crop_Image_Portrait activity;
	
	TextColorPickListener (Act_Paste_Crop_Image_Portrait portrait) {
		
		activity = portrait;
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		// The picked colour is applied as it is, alpha included.
		activity.editText.setTextColor(color);
	}

	/**
	 * Cancel leaves the text colour unchanged.
	 */
	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}
}
