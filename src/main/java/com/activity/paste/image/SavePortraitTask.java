/*
 * Saves the portrait editor's composed bitmap in the background. The steps follow AsyncTask's
 * order: a progress dialog on the UI thread, then trimming and activity.saveImage on a worker
 * thread, then dismissal and success handling back on the UI thread. On success it writes the
 * share flag and the saved file path, opens Act_Share_Image and shows the interstitial. Otherwise
 * it shows a failure toast.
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

public class SavePortraitTask extends AsyncTask<Void, Void, Void> {
	private Context context;
	
	private int imageWidth;
	private int imageHeight;
	private Bitmap bitmap;
	
	private boolean saveSucceeded;
	
	final Act_Paste_Crop_Image_Portrait activity;
	
	/**
	 * The bitmap must not be null, because its width and height are read here and later gate the
	 * save.
	 */
	public SavePortraitTask(Act_Paste_Crop_Image_Portrait activity, Context context, Bitmap bitmap) {
		this.activity = activity;
        this.context = context;
        this.imageWidth = bitmap.getWidth();
        this.imageHeight = bitmap.getHeight();
        this.bitmap = bitmap;
    }
	
	/**
	 * Scans each column, then each row, for pixels that are not exactly Color.TRANSPARENT, tracks
	 * the minimum and maximum x and y, and crops to that box. For example, on a 6×4 bitmap with
	 * visible pixels at (1,0) and (4,2), x runs 1..4 and y 0..2, so the crop is 4×3 at (1,0).
	 */
	private Bitmap trimTransparent(Bitmap bmp) {
		int imgHeight = bmp.getHeight();
		int imgWidth  = bmp.getWidth();
		int smallX=0;
		int largeX=0;
		int smallY=0;
		int largeY=0;
		int i, j;
		// With no opaque pixels the computed width and height are negative, so the original bitmap
		// is returned.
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
		// If either dimension is zero, nothing is trimmed or saved, and saveSucceeded keeps its
		// default of false.
		if (imageWidth != 0 && imageHeight != 0) {
			bitmap = trimTransparent(bitmap);
			
			int quality = 100;
			// The name must be set before the save call because onPostExecute rebuilds the file
			// path from this static field; for example, it could end in _1700000000000 for the
			// current milliseconds.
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
			// Here the stored "path" entry is the same file path that was assigned to
			// savedImagePath just above.
			activity.prefsEditor.putString("path", Environment.getExternalStorageDirectory()+"/DCIM/"+activity.getApplicationContext().getResources().getString(R.string.app_name)+"/saved/"+com.activity.save.image.AppConfig.imageName +".png");
			activity.prefsEditor.commit();
			Intent shareIntent = new Intent(context, Act_Share_Image.class);
			context.startActivity(shareIntent);
			activity.showInterstitial();
		} else {
			Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(r);
	}
	
	@Override
	protected void onPreExecute() {	
		// The dialog is kept on the activity so that onPostExecute can dismiss it after the
		// background work.
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("Saving Photo...");
		activity.progressDialog.show();
		super.onPreExecute();
	}
}
