/*
 * Click listener that swaps the landscape activity's background image for a fixed drawable, using
 * the activity held from construction.
 */
package com.activity.paste.image;

import android.view.View;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

class SetLandscapeBg1Listener implements View.OnClickListener {
	final Act_Paste_Crop_Image_Landscape activity;

	SetLandscapeBg1Listener(Act_Paste_Crop_Image_Landscape landscape) {
		this.activity = landscape;
	}

	@Override
	public void onClick(View view) {
		activity.backgroundImage.setImageResource(R.drawable.big_bg_landscape_1_1);
	}
}
