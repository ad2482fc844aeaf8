package com.activity.save.image;

/** One saved file in the "Croped Images" grid: its formatted modified date and its path. */
public class SavedImageItem {
	private final String date;
	private final String path;

	public SavedImageItem(String date, String path) {
		this.date = date;
		this.path = path;
	}

	public String getDate() {
		return date;
	}

	public String getPath() {
		return path;
	}
}
