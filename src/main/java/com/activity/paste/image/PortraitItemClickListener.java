/*
 * Portrait counterpart of the saved-images tap handler. It records the tapped item's path in
 * AppConfig.imagePath and decodes that file into the static Act_Eraser.erasedBitmap. It then adds
 * the bitmap as a drawable at the centre of the screen on the crop view and cancels
 * savedImagesDialog.
 */
package com.activity.paste.image;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.Act_Eraser;

class PortraitItemClickListener implements AdapterView.OnItemClickListener {
	
	final Act_Paste_Crop_Image_Portrait activity;
	
	PortraitItemClickListener ( Act_Paste_Crop_Image_Portrait portrait){
		activity = portrait;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		com.activity.save.image.AppConfig.imagePath = ((com.activity.save.image.SavedImageItem) activity.savedImageItems.get(position)).getPath();
		
		
		// erasedBitmap is a static field, so this replaces whatever bitmap was last stored there.
		Act_Eraser.erasedBitmap = BitmapFactory.decodeFile(com.activity.save.image.AppConfig.imagePath);
																
		BitmapDrawable resultDrawable = new BitmapDrawable(activity.getResources(), Act_Eraser.erasedBitmap);
        activity.cropView.addDrawable(activity.getApplicationContext(), resultDrawable, com.activity.save.image.AppConfig.screenWidth / 2, com.activity.save.image.AppConfig.screenHeight / 2);
		
		activity.savedImagesDialog.cancel();

	}
}
