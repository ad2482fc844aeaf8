/*
 * Colour-background tab of the portrait text dialog. A click resets the tab icons, hides the
 * keyboard and makes the background grid and its layout the only visible panel. The font tab hides
 * textBackgroundLayout again when it is opened.
 */
package com.activity.paste.image;

import android.view.View;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

/**
 * Shows the text background grid, with its layout, and fills it with a TextBackgroundColorAdapter
 * built over StickerAssets.colors. Only the colour-background tab is highlighted.
 */
class PortraitTextBackgroundGridListener implements View.OnClickListener {
	
	final Act_Paste_Crop_Image_Portrait activity;
	
	PortraitTextBackgroundGridListener (Act_Paste_Crop_Image_Portrait portrait) {
		
		activity = portrait;
	}

	@Override
	public void onClick(View v) {
		activity.keyboardIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.fontIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.colorIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.colorBgIcon.setBackgroundResource(R.color.text_color);
        activity.alignIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.doneIcon.setBackgroundResource(R.drawable.btn_text_dummy2);

        Act_Paste_Crop_Image_Portrait.hideKeyboard(activity, activity.editText);
        activity.fontGrid.setVisibility(View.GONE);
        activity.textColorGrid.setVisibility(View.GONE);
        activity.textBackgroundGrid.setVisibility(View.VISIBLE);
        activity.textBackgroundLayout.setVisibility(View.VISIBLE);
        // The adapter is built anew on each click over the StickerAssets.colors array. Because the
        // activity is passed as the last argument, it must be a TextStyleListener, and the adapter
        // keeps it as selectListener.
        activity.backgroundAdapter = new TextBackgroundColorAdapter(activity,
                R.layout.class_sticker, unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.StickerAssets.colors, activity);
        activity.textBackgroundGrid.setAdapter(activity.backgroundAdapter);
	}
}
