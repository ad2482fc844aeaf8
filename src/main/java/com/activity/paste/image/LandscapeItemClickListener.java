/*
 * Handles a tap in the landscape editor's saved-images list. The tapped item's path becomes
 * AppConfig.imagePath, and that file is decoded into the shared static Act_Eraser.erasedBitmap.
 * The bitmap is then wrapped in a drawable and added at the centre of the screen on the crop view,
 * and the dialog is cancelled.
 */
package com.activity.paste.image;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.Act_Eraser;

class LandscapeItemClickListener implements AdapterView.OnItemClickListener {

	final Act_Paste_Crop_Image_Landscape activity;
	
	LandscapeItemClickListener ( Act_Paste_Crop_Image_Landscape landscape){
		activity = landscape;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// position indexes savedImageItems directly, so that list must be in the same order as the
		// list the user tapped.
		com.activity.save.image.AppConfig.imagePath = ((com.activity.save.image.SavedImageItem) activity.savedImageItems.get(position)).getPath();
		
		Act_Eraser.erasedBitmap = BitmapFactory.decodeFile(com.activity.save.image.AppConfig.imagePath);
		
		BitmapDrawable resultDrawable = new BitmapDrawable(activity.getResources(), Act_Eraser.erasedBitmap);
        activity.cropView.addDrawable(activity.getApplicationContext(), resultDrawable, com.activity.save.image.AppConfig.screenWidth / 2, com.activity.save.image.AppConfig.screenHeight / 2);
		
		activity.savedImagesDialog.cancel();
	}
}
