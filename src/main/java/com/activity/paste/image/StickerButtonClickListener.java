/*
 * Landscape sticker button; each click calls showStickerDialog on the activity given to the
 * constructor, with no state of its own.
 */
package com.activity.paste.image;

import android.view.View;

/**
 * Opens the sticker dialog.
 */
class StickerButtonClickListener implements View.OnClickListener {
	
	final Act_Paste_Crop_Image_Landscape activity;
	
	StickerButtonClickListener (Act_Paste_Crop_Image_Landscape landscape) {
		
		activity = landscape;
	}

	@Override
	public void onClick(View v) {
		
		activity.showStickerDialog();
	}
}
