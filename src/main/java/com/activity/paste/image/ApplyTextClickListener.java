/*
 * Turns the text typed in the portrait editor's text dialog into a sticker. A click first checks
 * that there is text. It then resets the tool icons so that only the done icon is highlighted and
 * hides the keyboard. Next it captures the edit text as a bitmap, places that bitmap at the centre
 * of the screen on the crop view, and closes the dialog. All the state it touches lives on the
 * activity it is given.
 */
package com.activity.paste.image;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

class ApplyTextClickListener implements View.OnClickListener {

	final Act_Paste_Crop_Image_Portrait activity;
	
	ApplyTextClickListener (Act_Paste_Crop_Image_Portrait portrait) {
		
		activity = portrait;
	}

	@Override
	public void onClick(View v) {
		// Empty text only shows a toast, so the dialog stays open and nothing is added.
		if (activity.editText.getText().toString().length() == 0) {
            Toast.makeText(activity, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {
            
            // Editing is switched off before the field is captured, and the field stays
            // unfocusable after this click.
            activity.editText.setFocusableInTouchMode(false);
            activity.editText.setFocusable(false);
            activity.editText.clearFocus();
            activity.keyboardIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
            activity.fontIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
            activity.colorIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
            activity.colorBgIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
            activity.alignIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
            activity.doneIcon.setBackgroundResource(R.color.text_color);

            Act_Paste_Crop_Image_Portrait.hideKeyboard(activity, activity.editText);
            BitmapDrawable resultDrawable = new BitmapDrawable(
                	activity.getResources(), Act_Paste_Crop_Image_Portrait.captureView(activity.editText));
            // Integer halves of the stored screen size give the drop point; for example, 1080 by
            // 1920 gives 540, 960.
            activity.cropView.addDrawable(activity.getApplicationContext(), resultDrawable, com.activity.save.image.AppConfig.screenWidth / 2,
                    com.activity.save.image.AppConfig.screenHeight / 2);
            activity.textDialog.dismiss();
        }
	}
}
