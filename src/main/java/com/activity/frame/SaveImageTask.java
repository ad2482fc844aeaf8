/*
 * Saves a captured bitmap off the main thread and then opens the share screen. onPreExecute shows
 * a progress dialog stored on the activity. doInBackground trims transparent edges, names the
 * image with the app name and the current time in milliseconds, and writes it through the
 * activity's saveImage. onPostExecute dismisses the dialog and, on success, records the saved path
 * in AppConfig and preferences, starts Act_Share_Image and shows an interstitial.
 */
package com.activity.frame;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.activity.save.image.AppConfig;

import java.util.Calendar;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.Act_Share_Image;
import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

public class SaveImageTask  extends AsyncTask<Void, Void, Void>{
	
	private Context context;
    private Bitmap bitmap;
    /**
     * Stays false unless saveImage reports success, so a skipped or failed save shows "Saving
     * Failed".
     */
    private boolean mIsSaveSuccessful;
    /**
     * Read in the constructor so that doInBackground can skip a zero-size capture.
     */
    private int width , height;
    final Act_Frame frame;
    public SaveImageTask(Act_Frame frame, Context context, Bitmap bmp) {
        this.frame = frame;
		this.context = context;
        width = bmp.getWidth();
        height = bmp.getHeight();
        this.bitmap = bmp;
    }
    
    /**
     * Crops the bitmap to the box around its non-transparent pixels. For example, visible pixels
     * from x 10 to 20 make the crop start at x 10, 11 pixels wide.
     */
    private Bitmap trimBitmap(Bitmap bitmap) {
        // The minimums start past the last pixel and the maximums at 0, so the first visible pixel
        // sets all four bounds.
        int minX = bitmap.getWidth();
        int minY = bitmap.getHeight();
        int maxX = 0;
        int maxY = 0;
        Bitmap croppedBitmap = null;

        // getPixel is called once per pixel, so a 1080 by 1920 capture means 2,073,600 calls.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Color.TRANSPARENT is 0, so only pixels with every channel zero count as empty; a
                // pixel with alpha 0 but some color still counts as visible.
                if (bitmap.getPixel(x, y) != Color.TRANSPARENT) {
                    if (minX > x) {
                        minX = x;
                    }
                    if (maxX < x) {
                        maxX = x;
                    }
                    if (minY > y) {
                        minY = y;
                    }
                    if (maxY < y) {
                        maxY = y;
                    }
                }
            }
        }
        // If no pixel is visible, the original bitmap is returned unchanged.
        if ((maxX - minX) >= 0 && (maxY - minY) >= 0) {
            croppedBitmap = Bitmap.createBitmap(bitmap, minX, minY,
                    (maxX - minX + 1), (maxY - minY + 1));
        } else {
            croppedBitmap = bitmap;
        }

        return croppedBitmap;
    }

	@Override
	protected Void doInBackground(Void... params) {
		
		if (width != 0 && height != 0) {
            bitmap = trimBitmap(bitmap);
            // Sets the shared name that saveImage reads, the app name plus an underscore and the
            // milliseconds.
            AppConfig.imageName = context.getString(R.string.app_name)+ "_" + Calendar.getInstance().getTimeInMillis();
            mIsSaveSuccessful = frame.saveImage("", 100, bitmap);
        }
		return null;
	}
    @Override
    protected void onPreExecute() {
    	// Kept on the activity so that onPostExecute can dismiss it.
    	frame.progressDialog = new ProgressDialog(frame);
    	frame.progressDialog.setMessage("Saving Photo...");
    	frame.progressDialog.show();
    	super.onPreExecute();
    }
    
    @Override
    protected void onPostExecute(Void result) {
    	if(frame.progressDialog !=null )
    	{
    		frame.progressDialog.dismiss();
    	}
        if (mIsSaveSuccessful) {
            Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            // Both keys are committed together, and only after a successful save.
            frame.prefsEditor.putInt("sharecollage", 2);
            AppConfig.savedImagePath = Environment.getExternalStorageDirectory()+"/DCIM/"+frame.getApplicationContext().getResources().getString(R.string.app_name)+"/"+"saved"+"/"+AppConfig.imageName+".png";
            frame.prefsEditor.putString("path", Environment.getExternalStorageDirectory()+"/DCIM/"+AppConfig.folderName+"/"+AppConfig.imageName+".png");
            frame.prefsEditor.commit();
            Intent intent = new Intent(context, Act_Share_Image.class);
            context.startActivity(intent);
            frame.showInterstitial();
        } else {
            Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
		super.onPostExecute(result);
	}

}
