/*
 * Alignment tab of the portrait text dialog: each click highlights only the align icon, moves
 * activity.alignStep one step round its cycle and sets the edit text's gravity to match.
 */
package com.activity.paste.image;

import android.view.Gravity;
import android.view.View;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

class TextAlignClickListener implements View.OnClickListener {
	
	final Act_Paste_Crop_Image_Portrait activity;
	
	TextAlignClickListener (Act_Paste_Crop_Image_Portrait portrait) {
		
		activity = portrait;
	}

	@Override
	public void onClick(View v) {
		activity.keyboardIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.fontIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.colorIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.colorBgIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.alignIcon.setBackgroundResource(R.color.text_color);
        activity.doneIcon.setBackgroundResource(R.drawable.btn_text_dummy2);

        // The cycle runs 1 to 2 (left), 2 to 3 (right), then 3 to 1 (centre). Any other value of
        // alignStep leaves the alignment unchanged.
        if (activity.alignStep == 1) {
            // alignStep lives on the activity, so the position in the cycle carries over between
            // clicks and across listener instances.
            activity.alignStep = 2;
            activity.editText.setGravity(Gravity.LEFT);
            // The icon always shows the alignment the next click will apply: after LEFT it shows
            // right, after RIGHT it shows centre, and after CENTER it shows left.
            activity.alignIcon.setImageResource(R.drawable.btn_text_align_right);
        } else if (activity.alignStep == 2) {
            activity.alignStep = 3;
            activity.editText.setGravity(Gravity.RIGHT);
            activity.alignIcon.setImageResource(R.drawable.btn_text_align_center);
        } else if (activity.alignStep == 3) {
            activity.alignStep = 1;
            activity.editText.setGravity(Gravity.CENTER);
            activity.alignIcon.setImageResource(R.drawable.btn_text_align_left);
        }
	}
}
