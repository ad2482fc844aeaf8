package com.activity.paste.image;

import android.content.Context;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files newest first, by their last-modified time.
 */
public class ModifiedDateComparator implements Comparator<File> {

	public ModifiedDateComparator(Context context) {
	}

	@Override
	public int compare(File first, File second) {
		// Long.compare swaps the arguments to give newest first. Equal times compare as 0.
		return Long.compare(second.lastModified(), first.lastModified());
	}
}
