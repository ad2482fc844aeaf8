/*
 * Done button of the landscape text dialog. With empty text it shows only a toast and leaves the
 * dialog open. Otherwise it stops the editor taking input, highlights the done tab and hides the
 * keyboard. It then turns the editor into a bitmap through captureView, adds that bitmap to
 * cropView as a drawable, and dismisses the dialog. The capture comes after focus is cleared.
 */
package com.activity.paste.image;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.activity.save.image.AppConfig;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

class TextDoneClickListener implements View.OnClickListener {
	
	final Act_Paste_Crop_Image_Landscape activity;
	
	TextDoneClickListener (Act_Paste_Crop_Image_Landscape landscape) {
		
		activity = landscape;
	}

	@Override
	public void onClick(View v) {
		// Only a length of zero counts as empty; text of only spaces passes and is captured.
		if (activity.textEditor.getText().toString().length() == 0) {
			Toast.makeText(activity, "Please Add Text", Toast.LENGTH_SHORT).show();
		} else {
			// Focus is removed so that no cursor appears in the captured image.
			activity.textEditor.setFocusableInTouchMode(false);
			activity.textEditor.setFocusable(false);
			activity.textEditor.clearFocus();
			// The tabs are reset to the plain background, and only the done button gets the
			// text_color highlight.
			activity.textDialogKeyboard.setBackgroundResource(R.drawable.btn_text_dummy2);
			activity.textDialogFont.setBackgroundResource(R.drawable.btn_text_dummy2);
			activity.textDialogColor.setBackgroundResource(R.drawable.btn_text_dummy2);
			activity.textDialogColorBG.setBackgroundResource(R.drawable.btn_text_dummy2);
			activity.textDialogAlign.setBackgroundResource(R.drawable.btn_text_dummy2);
			activity.textDialogDone.setBackgroundResource(R.color.text_color);
			Act_Paste_Crop_Image_Landscape.hideKeyboard(activity, activity.textEditor);
			BitmapDrawable textDrawable = new BitmapDrawable(activity.getResources(),
					Act_Paste_Crop_Image_Landscape.captureView(activity.textEditor));
			// The drawable is placed at half of AppConfig's stored screen size, e.g. at 540, 960
			// for 1080 x 1920; those values are whatever setScreenSize last set.
			activity.cropView.addDrawable(activity.getApplicationContext(), textDrawable,
					AppConfig.screenWidth / 2, AppConfig.screenHeight / 2);
			activity.textDialog.dismiss();
		}
	}
}
