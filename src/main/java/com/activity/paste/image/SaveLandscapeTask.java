/*
 * Saves the landscape editor's composed bitmap off the UI thread. onPreExecute shows a progress
 * dialog on the activity. doInBackground then crops away transparent borders, names the file and
 * calls activity.saveImage. Finally, onPostExecute dismisses the dialog and, on success, stores
 * the share flag and paths, opens Act_Share_Image and shows the interstitial. The result passes
 * between threads through saveSucceeded and the static AppConfig.imageName.
 */
package com.activity.paste.image;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.util.Calendar;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.Act_Share_Image;
import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

public class SaveLandscapeTask extends AsyncTask<Void, Void, Void> {
	private Context context;		
	private boolean saveSucceeded;
	private int imageWidth;
	private int imageHeight;
	private Bitmap bitmap;
	
	final Act_Paste_Crop_Image_Landscape activity;
	
	/**
	 * The bitmap must not be null, since its size is read here; the size is kept so that
	 * doInBackground can skip an empty bitmap.
	 */
	public SaveLandscapeTask(Act_Paste_Crop_Image_Landscape landscape, Context context, Bitmap bitmap) {
		this.activity = landscape;
        this.context = context;
        this.imageWidth = bitmap.getWidth();
        this.imageHeight = bitmap.getHeight();
        this.bitmap = bitmap;
    }
	
	/**
	 * Returns the smallest sub-bitmap holding every pixel not exactly equal to Color.TRANSPARENT.
	 * For example, in a 10×10 bitmap whose only visible pixels are (2,3) and (5,7), the bounds are
	 * x 2..5 and y 3..7, giving a 4×5 crop at (2,3). With no visible pixels, smallX stays at the
	 * width and largeX at 0, so the width is not positive and bmp is returned whole.
	 */
	private Bitmap trimTransparent(Bitmap bmp) {
		int imgHeight = bmp.getHeight();
		int imgWidth  = bmp.getWidth();
		int smallX=0;
		int largeX=0;
		int smallY=0;
		int largeY=0;
		int i, j;
		smallX=imgWidth;
		smallY=imgHeight;		

		for(i=0;i<bmp.getWidth();i++) {
			for(j=0;j<bmp.getHeight();j++) {
				if(bmp.getPixel(i, j)!=Color.TRANSPARENT){
					if(smallY>j){
						smallY=j;
					}
					
					if(largeY<j){
						largeY=j;
					}
					
					if(smallX>i){
						smallX=i;
					}
					
					if(largeX<i){
						largeX=i;
					}				
				}
			}
		}
		
		int cutedImgWidth=largeX-smallX+1;
		int cutedImgHeight=largeY-smallY+1;
		if(cutedImgWidth>0 && cutedImgHeight>0)
		{
			return Bitmap.createBitmap(bmp, smallX, smallY, cutedImgWidth, cutedImgHeight);
		}
		else
		{
			return bmp;
		}
	}
    
	@Override
	protected Void doInBackground(Void... params) {
		// A zero width or height skips saving and leaves saveSucceeded false, so onPostExecute
		// reports failure.
		if (imageWidth != 0 && imageHeight != 0) {
			bitmap = trimTransparent(bitmap);
			
			int quality = 100;
			// The name is the app name, an underscore and the current time in milliseconds;
			// onPostExecute reads this same static field to build the stored paths.
			com.activity.save.image.AppConfig.imageName = context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
			this.saveSucceeded = activity.saveImage("", quality, bitmap);
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Void r) {
		if(activity.progressDialog!=null){
			activity.progressDialog.dismiss();
		}
		
		if (this.saveSucceeded) {
			Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
			activity.prefsEditor.putInt("sharecollage", 2);
			com.activity.save.image.AppConfig.savedImagePath = Environment.getExternalStorageDirectory()+"/DCIM/"+activity.getApplicationContext().getResources().getString(R.string.app_name)+"/saved/"+com.activity.save.image.AppConfig.imageName +".png";
			activity.prefsEditor.putString("path", Environment.getExternalStorageDirectory()+"/DCIM/"+com.activity.save.image.AppConfig.folderName+"/"+com.activity.save.image.AppConfig.imageName +".png");
			activity.prefsEditor.commit();
			context.startActivity(new Intent(context, Act_Share_Image.class));
			activity.showInterstitial();
		} else {
			Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(r);
	}
	
	@Override
	protected void onPreExecute() {	
		// A new dialog is stored on the activity on each run, and onPostExecute dismisses
		// whichever dialog the field holds at that point.
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("Saving Photo...");
		activity.progressDialog.show();
		super.onPreExecute();
	}
}
