/*
 * Saves the composed bitmap off the UI thread. onPreExecute shows a progress dialog stored on the
 * activity; the background step trims transparent margins, names the file and calls
 * Act_Blender.saveBitmap; the result step dismisses the dialog, then either records the saved path
 * in preferences and opens the share screen or reports failure. State passes between the threads
 * through the saved flag and AppConfig.imageName.
 */
package com.activity.blender;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.activity.save.image.AppConfig;

import java.util.Calendar;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.Act_Share_Image;
import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

public class SaveImageTask extends AsyncTask {
    final Act_Blender blender;
    private Bitmap bitmap;
    private Context context;
    private int height;
    private boolean saved;
    private int width;

    /**
     * Width and height are captured here so saveImage can skip a zero-sized bitmap before trying
     * to trim it.
     */
    public SaveImageTask(Act_Blender act_blender, Context context, Bitmap bitmap) {
        super();
        this.blender = act_blender;
        this.context = context;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.bitmap = bitmap;
    }

    // Crops the bitmap to the bounds of its non-zero pixels.
    private Bitmap trimTransparent(Bitmap bitmap) {
        // Min bounds start past the last pixel and max bounds at 0, so a bitmap with no non-zero
        // pixel gives, for width 10, 0 - 10 + 1 = -9 and is returned uncropped.
        int minX = bitmap.getWidth();
        int minY = bitmap.getHeight();
        int maxX = 0;
        int maxY = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // A pixel value of 0 has every channel zero; any other value, even a fully
                // transparent pixel with non-zero RGB, counts as content.
                if (bitmap.getPixel(x, y) != 0) {
                    if (minY > y) {
                        minY = y;
                    }
                    maxY = maxY < y ? y : maxY;
                    if (minX > x) {
                        minX = x;
                    }
                    if (maxX < x) {
                        maxX = x;
                    }
                }
            }
        }
        // The bounds are inclusive: with opaque columns 2 and 7 the crop is 6 wide.
        int trimmedWidth = maxX - minX + 1;
        int trimmedHeight = maxY - minY + 1;
        return (trimmedWidth > 0 && trimmedHeight > 0) ? Bitmap.createBitmap(bitmap, minX, minY, trimmedWidth, trimmedHeight) : bitmap;
    }

    protected Void saveImage(Void... params) {
        // Returns before any naming or saving, so saved stays false and onSaveFinished shows the
        // failure toast.
        if (this.width == 0 || this.height == 0) {
            return null;
        }
        this.bitmap = trimTransparent(this.bitmap);
        // The millisecond timestamp suffix separates successive saves, and onSaveFinished reuses
        // this name to build the stored paths.
        AppConfig.imageName = this.context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
        this.saved = this.blender.saveBitmap("", 100, this.bitmap);
        return null;
    }

    protected void onSaveFinished(Void result) {
        // The dialog is created in onPreExecute; the null check covers a task that runs without
        // it.
        if (this.blender.progressDialog != null) {
            this.blender.progressDialog.dismiss();
        }
        if (this.saved) {
            Toast.makeText(this.context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            // These preference writes are only persisted by the commit below, so they are stored
            // before the share screen is started.
            this.blender.prefsEditor.putInt("sharecollage", 2);
            AppConfig.savedImagePath = Environment.getExternalStorageDirectory() + "/DCIM/" + this.blender.getApplicationContext().getResources().getString(R.string.app_name) + "/saved/" + AppConfig.imageName + ".png";
            this.blender.prefsEditor.putString("path", Environment.getExternalStorageDirectory() + "/DCIM/" + AppConfig.folderName + "/" + AppConfig.imageName + ".png");
            this.blender.prefsEditor.commit();
            Intent intent = new Intent(this.context, Act_Share_Image.class);
            this.context.startActivity(intent);
            this.blender.showAd();
        } else {
            Toast.makeText(this.context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return saveImage((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onSaveFinished((Void) result);
    }

    @Override
    protected void onPreExecute() {
        this.blender.progressDialog = new ProgressDialog(this.blender);
        this.blender.progressDialog.setMessage("Saving Photo...");
        this.blender.progressDialog.show();
        super.onPreExecute();
    }
}
