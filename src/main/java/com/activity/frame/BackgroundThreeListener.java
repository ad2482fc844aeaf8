/*
 * Click listener that sets the third preset frame drawable as the background of the activity's
 * backgroundImage view.
 */
package com.activity.frame;

import android.view.View;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

class BackgroundThreeListener implements View.OnClickListener {
	final Act_Frame frame;
	BackgroundThreeListener(Act_Frame frame){
		this.frame = frame;
	}
	@Override
	public void onClick(View v) {
		frame.backgroundImage.setBackgroundResource(R.drawable.big_bg_frame_3);
	}
	
}
