/*
 * Portrait sticker button; each click calls showStickerDialog on the activity given to the
 * constructor, with no state of its own.
 */
package com.activity.paste.image;

import android.view.View;

/**
 * Opens the sticker dialog.
 */
class StickerButtonListener implements View.OnClickListener {
	
	final Act_Paste_Crop_Image_Portrait activity;
	
	StickerButtonListener (Act_Paste_Crop_Image_Portrait portrait) {
		
		activity = portrait;
	}

	@Override
	public void onClick(View v) {
		
		activity.showStickerDialog();
		
	}
}
