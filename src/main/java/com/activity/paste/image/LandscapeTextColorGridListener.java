/*
 * Click handler for the landscape text dialog's colour button; each click highlights the button,
 * shows only the text colour grid, and gives it a new adapter.
 */
package com.activity.paste.image;

import android.view.View;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

/**
 * Set on the colour icon: shows the text colour grid, whose picks reach onTextColorPicked.
 */
class LandscapeTextColorGridListener implements View.OnClickListener {
	
	final Act_Paste_Crop_Image_Landscape activity;
	
	LandscapeTextColorGridListener (Act_Paste_Crop_Image_Landscape landscape) {
		
		activity = landscape;
	}

	@Override
	public void onClick(View v) {
		activity.textDialogKeyboard.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textDialogFont.setBackgroundResource(R.drawable.btn_text_dummy2);
		// Only the colour button gets the text_color highlight; the other tabs get the plain
		// background.
		activity.textDialogColor.setBackgroundResource(R.color.text_color);
		activity.textDialogColorBG.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textDialogAlign.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textDialogDone.setBackgroundResource(R.drawable.btn_text_dummy2);
		// The keyboard is hidden and the font grid, the background grid and its alpha panel are
		// gone, leaving the colour grid.
		Act_Paste_Crop_Image_Landscape.hideKeyboard(activity, activity.textEditor);
		activity.fontGrid.setVisibility(View.GONE);
		activity.colorGrid.setVisibility(View.VISIBLE);
		activity.textBackgroundGrid.setVisibility(View.GONE);
		activity.textBackgroundPanel.setVisibility(View.GONE);
		// The adapter is kept on the activity as textColorAdapter as well as set on the grid,
		// replacing the earlier one on each click.
		activity.textColorAdapter = new ColorAdapter(activity,
				R.layout.class_sticker, unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.StickerAssets.colors, activity);
		activity.colorGrid.setAdapter(activity.textColorAdapter);
	}
}
