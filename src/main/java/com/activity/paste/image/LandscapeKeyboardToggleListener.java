/*
 * Unlike the font tab, this leaves the font, colour and background grids as they are; only the
 * icon backgrounds and the soft keyboard change.
 */
package com.activity.paste.image;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

/**
 * Set on the keyboard icon: highlights it and toggles the soft keyboard.
 */
class LandscapeKeyboardToggleListener implements View.OnClickListener {
	
	final Act_Paste_Crop_Image_Landscape activity;
	
	LandscapeKeyboardToggleListener (Act_Paste_Crop_Image_Landscape landscape) {
		
		activity = landscape;
	}

	@Override
	public void onClick(View v) {
		// Same six-icon highlight pattern as the font tab, with the keyboard icon taking
		// R.color.text_color. The keyboard call after it toggles, so the icon stays highlighted
		// whichever way the keyboard goes.
		activity.textDialogKeyboard.setBackgroundResource(R.color.text_color);
		activity.textDialogFont.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textDialogColor.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textDialogColorBG.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textDialogAlign.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textDialogDone.setBackgroundResource(R.drawable.btn_text_dummy2);
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
				.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
}
