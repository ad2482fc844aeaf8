/*
 * Switches the landscape text dialog to its font tab: it highlights the font icon and dims the
 * other five. It then hides the keyboard and the colour and background panels, and shows the font
 * grid with a new adapter.
 */
package com.activity.paste.image;

import android.view.View;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

/**
 * Set on the font icon: shows the font grid, whose picks reach onFontPicked.
 */
class LandscapeFontGridListener implements View.OnClickListener {
	
	final Act_Paste_Crop_Image_Landscape activity;
	
	LandscapeFontGridListener (Act_Paste_Crop_Image_Landscape landscape) {
		
		activity = landscape;
	}

	@Override
	public void onClick(View v) {
		activity.textDialogKeyboard.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textDialogFont.setBackgroundResource(R.color.text_color);
		activity.textDialogColor.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textDialogColorBG.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textDialogAlign.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textDialogDone.setBackgroundResource(R.drawable.btn_text_dummy2);
		Act_Paste_Crop_Image_Landscape.hideKeyboard(activity, activity.textEditor);
		activity.fontGrid.setVisibility(View.VISIBLE);
		activity.colorGrid.setVisibility(View.GONE);
		activity.textBackgroundGrid.setVisibility(View.GONE);
		activity.textBackgroundPanel.setVisibility(View.GONE);
		// A new FontAdapter is built on every tap from the current contents of activity.fontFiles;
		// passing the activity as listener gives each sample its own click handler.
		activity.fontAdapter = new FontAdapter(activity,
				R.layout.class_text_grid_view, activity.fontFiles, activity);
		activity.fontGrid.setAdapter(activity.fontAdapter);
	}
}
