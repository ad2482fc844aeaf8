/*
 * Portrait text button; each click calls showTextDialog on the activity given to the constructor,
 * with no state of its own.
 */
package com.activity.paste.image;

import android.view.View;

/**
 * Opens the text dialog.
 */
class TextButtonListener implements View.OnClickListener {
	
	final Act_Paste_Crop_Image_Portrait activity;
	
	TextButtonListener (Act_Paste_Crop_Image_Portrait portrait) {
		
		activity = portrait;
	}

	@Override
	public void onClick(View v) {
		
		activity.showTextDialog();
		
	}
}
