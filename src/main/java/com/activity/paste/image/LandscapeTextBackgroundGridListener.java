/*
 * Click handler for the landscape text dialog's background-colour button; each click highlights
 * the button, swaps which grids show, and builds a fresh adapter for the background grid.
 */
package com.activity.paste.image;

import android.view.View;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

/**
 * Set on the colour-background icon: shows the background colour grid and its alpha bar; picks
 * reach onBackgroundColorPicked.
 */
class LandscapeTextBackgroundGridListener implements View.OnClickListener {
	
	final Act_Paste_Crop_Image_Landscape activity;
	
	LandscapeTextBackgroundGridListener (Act_Paste_Crop_Image_Landscape landscape) {
		
		activity = landscape;
	}

	@Override
	public void onClick(View v) {
		// The tabs are reset to the plain background, and only the colour-background button gets
		// the text_color highlight.
		activity.textDialogKeyboard.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textDialogFont.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textDialogColor.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textDialogColorBG.setBackgroundResource(R.color.text_color);
		activity.textDialogAlign.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textDialogDone.setBackgroundResource(R.drawable.btn_text_dummy2);
		// The keyboard is hidden, and the font and text-colour grids are gone, so among these
		// views only the background grid and its alpha panel show.
		Act_Paste_Crop_Image_Landscape.hideKeyboard(activity, activity.textEditor);
		activity.fontGrid.setVisibility(View.GONE);
		activity.colorGrid.setVisibility(View.GONE);
		activity.textBackgroundGrid.setVisibility(View.VISIBLE);
		activity.textBackgroundPanel.setVisibility(View.VISIBLE);
		// A new adapter is made on every click over the shared StickerAssets.colors array with the
		// class_sticker cell layout. The activity is passed both as the context and as the
		// listener for picks.
		activity.textBackgroundGrid.setAdapter(new TextBackgroundColorAdapter(activity,
				R.layout.class_sticker, unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.StickerAssets.colors, activity));
	}
}
