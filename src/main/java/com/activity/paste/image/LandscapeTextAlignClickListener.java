/*
 * Click handler for the landscape text dialog's align button. It shares the activity's alignStep
 * field, so the cycle carries on from one click to the next, and it reads no state of its own.
 */
package com.activity.paste.image;

import android.view.Gravity;
import android.view.View;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

/**
 * Cycles the text alignment centre, left, right on each click and shows the next step on the icon.
 */
class LandscapeTextAlignClickListener implements View.OnClickListener {
	
	/**
	 * The screen whose text-dialog views and alignStep this listener reads and changes; it is set
	 * once, in the constructor.
	 */
	final Act_Paste_Crop_Image_Landscape activity;
	
	LandscapeTextAlignClickListener (Act_Paste_Crop_Image_Landscape landscape) {
		
		activity = landscape;
	}

	@Override
	public void onClick(View v) {
		// Every tab button gets the plain background, and only the align button gets the
		// text_color highlight, marking it as the active tab.
		activity.textDialogKeyboard.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textDialogFont.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textDialogColor.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textDialogColorBG.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textDialogAlign.setBackgroundResource(R.color.text_color);
		activity.textDialogDone.setBackgroundResource(R.drawable.btn_text_dummy2);
		// alignStep 1 means centred, so a click moves it to left. For example, from 1 the gravity
		// becomes LEFT and the icon turns to right, the alignment the next click gives. A value
		// other than 1, 2 or 3 matches no branch, so the gravity and the icon stay as they are.
		if (activity.alignStep == 1) {
			activity.alignStep = 2;
			activity.textEditor.setGravity(Gravity.LEFT);
			activity.textDialogAlign.setImageResource(R.drawable.btn_text_align_right);
		} else if (activity.alignStep == 2) {
			activity.alignStep = 3;
			activity.textEditor.setGravity(Gravity.RIGHT);
			activity.textDialogAlign.setImageResource(R.drawable.btn_text_align_center);
		} else if (activity.alignStep == 3) {
			activity.alignStep = 1;
			activity.textEditor.setGravity(Gravity.CENTER);
			activity.textDialogAlign.setImageResource(R.drawable.btn_text_align_left);
		}
	}
}
