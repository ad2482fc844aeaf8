package com.activity.image.picker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.activity.save.image.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.BitmapUtils;

/**
 * Gallery pick for the editors (request 108). Opens the system image picker; a picked image is
 * fitted to the screen, kept in AppConfig.selectedBitmap and written to the file
 * AppConfig.pickedImagePath, and RESULT_OK comes back with an empty Intent. A cancel, or an image
 * that cannot be read, gives RESULT_CANCELED.
 */
public class Act_Image_Picker extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only on the first start: after a restart the system picker is still open.
		if (savedInstanceState == null) {
			Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
			pick.setType("image/*");
			startActivityForResult(pick, 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && data != null && data.getData() != null) {
			try {
				// The bounds are read first so that a large photo is decoded already shrunk.
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				InputStream in = getContentResolver().openInputStream(data.getData());
				BitmapFactory.decodeStream(in, null, options);
				in.close();
				// The smaller ratio keeps the decoded image at least screen-sized on one side; max
				// stops it at 1 for small photos. For a 1080x1920 screen and a 4320x5760 photo,
				// min(4, 3) = 3, and the decoder rounds that down to 2.
				options.inSampleSize = Math.max(1, Math.min(options.outWidth / AppConfig.screenWidth,
						options.outHeight / AppConfig.screenHeight));
				options.inJustDecodeBounds = false;
				in = getContentResolver().openInputStream(data.getData());
				Bitmap picked = BitmapFactory.decodeStream(in, null, options);
				in.close();

				// Fitted inside the screen, keeping its proportions.
				AppConfig.selectedBitmap = BitmapUtils.resizeBitmap(picked, AppConfig.screenWidth, AppConfig.screenHeight);

				// Written as a JPEG in the app cache. The path goes back through AppConfig and
				// never through the result Intent.
				File file = new File(getCacheDir(), AppConfig.tempImagePath);
				FileOutputStream out = new FileOutputStream(file);
				AppConfig.selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.close();
				AppConfig.pickedImagePath = file.getAbsolutePath();

				setResult(RESULT_OK, new Intent());
				finish();
				return;
			} catch (Exception e) {
				// An unreadable or non-image file ends as a cancel.
				e.printStackTrace();
			}
		}
		setResult(RESULT_CANCELED);
		finish();
	}
}
