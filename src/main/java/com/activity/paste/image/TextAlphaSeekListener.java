package com.activity.paste.image;

import android.widget.SeekBar;

/**
 * Sets the alpha of the text's background colour from the seek bar.
 */
class TextAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
	
	final Act_Paste_Crop_Image_Portrait activity;
	
	TextAlphaSeekListener (Act_Paste_Crop_Image_Portrait portrait) {
		
		activity = portrait;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Every change is applied, whether from the user or from code. The bar's range sets the
		// alpha range.
		activity.editText.setBgAlpha(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
