/*
 * Any progress change, from the user or from code, goes straight to the text editor's setBgAlpha;
 * the touch start and stop callbacks do nothing.
 */
package com.activity.paste.image;

import android.widget.SeekBar;

/**
 * The text dialog's bar: sets the alpha of the text background colour.
 */
class LandscapeTextBackgroundAlphaListener implements SeekBar.OnSeekBarChangeListener {
	
	final Act_Paste_Crop_Image_Landscape activity;
	
	LandscapeTextBackgroundAlphaListener (Act_Paste_Crop_Image_Landscape landscape) {
		
		activity = landscape;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		
		// Progress is passed unchanged, so its range is the bar's own range.
		activity.textEditor.setBgAlpha(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
