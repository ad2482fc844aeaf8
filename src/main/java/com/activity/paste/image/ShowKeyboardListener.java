/*
 * Keyboard tab of the portrait text dialog: it highlights only the keyboard icon and toggles the
 * soft keyboard through the system InputMethodManager.
 */
package com.activity.paste.image;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

class ShowKeyboardListener implements View.OnClickListener {
	
	final Act_Paste_Crop_Image_Portrait activity;
	
	ShowKeyboardListener (Act_Paste_Crop_Image_Portrait portrait) {
		
		activity = portrait;
	}

	@Override
	public void onClick(View v) {
		activity.keyboardIcon.setBackgroundResource(R.color.text_color);
        activity.fontIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.colorIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.colorBgIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.alignIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.doneIcon.setBackgroundResource(R.drawable.btn_text_dummy2);

        InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current visibility instead of only showing it, with
        // SHOW_FORCED as the show flag and HIDE_IMPLICIT_ONLY as the hide flag.
        mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
}
