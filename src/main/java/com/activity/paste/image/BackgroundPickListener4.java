/*
 * Each tap sets the landscape background ImageView to one fixed drawable; tapping again only
 * reapplies that same picture.
 */
package com.activity.paste.image;

import android.view.View;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

/**
 * Sets the landscape background to the fourth big background image.
 */
class BackgroundPickListener4 implements View.OnClickListener {
	
	/**
	 * Reference used on every click to reach the activity's backgroundImage.
	 */
	final Act_Paste_Crop_Image_Landscape activity;
	
	BackgroundPickListener4 (Act_Paste_Crop_Image_Landscape landscape) {
		
		activity = landscape;
	}

	@Override
	public void onClick(View v) {
		
		activity.backgroundImage.setImageResource(R.drawable.big_bg_landscape_1_4);
	}
}
