package com.activity.paste.image;

import android.view.View;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

/**
 * Shows the text colour grid, with a ColorAdapter over StickerAssets.colors, and hides the
 * others. Only the colour tab is highlighted.
 */
class PortraitTextColorGridListener implements View.OnClickListener {
	
	final Act_Paste_Crop_Image_Portrait activity;
	
	PortraitTextColorGridListener (Act_Paste_Crop_Image_Portrait portrait) {
		
		activity = portrait;
	}

	@Override
	public void onClick(View v) {
		activity.keyboardIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.fontIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        // Only the colour tab takes the highlight colour; the other five get btn_text_dummy2.
        activity.colorIcon.setBackgroundResource(R.color.text_color);
        activity.colorBgIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.alignIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.doneIcon.setBackgroundResource(R.drawable.btn_text_dummy2);

        // The keyboard is closed before the colour grid is shown.
        Act_Paste_Crop_Image_Portrait.hideKeyboard(activity, activity.editText);
        // Exactly one text grid is visible at a time.
        activity.fontGrid.setVisibility(View.GONE);
        activity.textColorGrid.setVisibility(View.VISIBLE);
        activity.textBackgroundGrid.setVisibility(View.GONE);
        // The text background grid's layout is hidden together with the grid itself.
        activity.textBackgroundLayout.setVisibility(View.GONE);
        // The adapter is kept in colorAdapter and replaced on every click. The activity is passed
        // as its listener.
        activity.colorAdapter = new ColorAdapter(activity,
                R.layout.class_sticker, unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.StickerAssets.colors, activity);
        activity.textColorGrid.setAdapter(activity.colorAdapter);
	}
}
