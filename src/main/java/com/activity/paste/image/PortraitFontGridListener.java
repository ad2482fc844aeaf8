/*
 * Font tab of the portrait editor's text dialog. A click hides the keyboard, switches the grid
 * area to fonts and rebuilds the font adapter from the activity's current fontPaths. The sibling
 * tab listeners follow the same pattern: each marks its own icon with R.color.text_color and
 * resets the rest to btn_text_dummy2.
 */
package com.activity.paste.image;

import android.view.View;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

/**
 * Shows the font grid, with a FontAdapter over fontPaths, and hides the other grids. Only the
 * font tab is highlighted.
 */
class PortraitFontGridListener implements View.OnClickListener {

	final Act_Paste_Crop_Image_Portrait activity;
	
	PortraitFontGridListener (Act_Paste_Crop_Image_Portrait portrait) {
		
		activity = portrait;
	}

	@Override
	public void onClick(View v) {
		activity.keyboardIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.fontIcon.setBackgroundResource(R.color.text_color);
        activity.colorIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.colorBgIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.alignIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.doneIcon.setBackgroundResource(R.drawable.btn_text_dummy2);

        Act_Paste_Crop_Image_Portrait.hideKeyboard(activity, activity.editText);

        activity.fontGrid.setVisibility(View.VISIBLE);
        activity.textColorGrid.setVisibility(View.GONE);
        activity.textBackgroundGrid.setVisibility(View.GONE);
        activity.textBackgroundLayout.setVisibility(View.GONE);
        // A new adapter replaces activity.fontAdapter on every click, so any change to fontPaths
        // shows the next time this tab is opened. The activity is passed both as the context and
        // as the last argument.
        activity.fontAdapter = new FontAdapter(activity,
                R.layout.class_text_grid_view, activity.fontPaths, activity);
        activity.fontGrid.setAdapter(activity.fontAdapter);
	}
}
