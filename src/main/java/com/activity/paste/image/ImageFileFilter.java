package com.activity.paste.image;

import android.content.Context;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts image files only; folders and other files are left out.
 */
public class ImageFileFilter implements FileFilter {

	public ImageFileFilter(Context context) {
	}

	@Override
	public boolean accept(File file) {
		// Lower-cased so "PHOTO.JPG" matches too; only the extension is checked, not the file's
		// content.
		String name = file.getName().toLowerCase();
		return file.isFile() && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")
				|| name.endsWith(".gif") || name.endsWith(".bmp") || name.endsWith(".webp"));
	}
}
