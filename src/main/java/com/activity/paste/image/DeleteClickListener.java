package com.activity.paste.image;

import android.view.View;

import com.library.photosorter.view.PhotoCropView;

/**
 * Clears the crop view by putting a new, empty one in place of the old.
 */
class DeleteClickListener implements View.OnClickListener {
	
	final Act_Paste_Crop_Image_Landscape activity;
	
	DeleteClickListener (Act_Paste_Crop_Image_Landscape landscape) {
		
		activity = landscape;
	}

	@Override
	public void onClick(View v) {
		
		activity.photoSorterView.removeAllViews();
		// The field and the layout's only child both end up as the new, empty view.
		activity.cropView = new PhotoCropView(activity, null);
		activity.photoSorterView.addView(activity.cropView);
	}
}
