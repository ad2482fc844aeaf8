/*
 * Click handler that sets the portrait editor's background image to drawable big_bg_portrait_1_9;
 * it holds no state besides the activity.
 */
package com.activity.paste.image;

import android.view.View;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

class SetPortraitBg9Listener implements View.OnClickListener {
	
	final Act_Paste_Crop_Image_Portrait activity;
	
	SetPortraitBg9Listener (Act_Paste_Crop_Image_Portrait portrait) {
		
		activity = portrait;
	}

	@Override
	public void onClick(View v) {
		
		activity.backgroundImage.setImageResource(R.drawable.big_bg_portrait_1_9);
		
	}
}
