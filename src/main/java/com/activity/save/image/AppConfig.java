package com.activity.save.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

/**
 * Values the screens hand to each other, and the checks they share. The screen size is that of the
 * screen on show, set by setScreenSize; the picked image by the image picker; the save names by the
 * save tasks.
 */
public class AppConfig {
	/**
	 * Both sizes are 0 until setScreenSize first runs.
	 */
	public static int screenWidth;
	public static int screenHeight;
	/**
	 * This is static, so it is shared by every screen and kept until it is replaced.
	 */
	public static Bitmap selectedBitmap;
	public static String pickedImagePath;
	// The cut-out chosen from the "Croped Images" list
	public static String imagePath;
	// File name, without ".png", of the last save
	public static String imageName;
	// The file the share screen shows
	public static String savedImagePath;
	// Save folder under DCIM: the app's name, then "saved"
	public static String folderName = "GardenPhotoEditor/saved";
	public static String fontPath = "fonts/text_type_face_1.ttf";
	// File names of the temporary images
	public static String tempImagePath = "temp_image.jpg";
	public static String tempImageName = "temp_image_name.jpg";
	public static String tempCopyName = "temp_image_copy.jpg";
	public static String tempImageUri = "file:///sdcard/temp_image_uri.jpg";

	/** Sets the screen size from the display of the screen that is opening or shown again. */
	public static void setScreenSize(Context context) {
		// The sizes are in pixels, from the context's resources.
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

	/** Ads are only asked for while a network is connected. */
	public static boolean canShowAds(Context context) {
		// getActiveNetworkInfo returns null when there is no active network, and that counts as
		// offline.
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
