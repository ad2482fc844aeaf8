package com.activity.paste.image;

import android.view.View;

import com.library.photosorter.view.PhotoCropView;

/**
 * Clears everything pasted on the picture by putting a new, empty crop view in place of the old.
 */
class DeleteButtonListener implements View.OnClickListener {
	
	final Act_Paste_Crop_Image_Portrait activity;
	
	DeleteButtonListener (Act_Paste_Crop_Image_Portrait portrait) {
		
		activity = portrait;
	}

	@Override
	public void onClick(View v) {
		
		// cropView is replaced before the swap, so the field names the view that ends up on
		// screen.
		activity.cropView = new PhotoCropView(activity, null);
		activity.photoSorterLayout.removeAllViews();
		activity.photoSorterLayout.addView(activity.cropView);
		
	}
}
