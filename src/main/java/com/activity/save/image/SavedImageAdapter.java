/*
 * Adapter for the saved-files grid over a list of SavedImageItem. getView inflates layoutId when
 * no view is recycled, decodes each file once at reduced size and caches the bitmap by path.
 * updateItems swaps the list and refreshes the grid. release recycles the cached bitmaps and
 * empties the cache, so it must come after the grid stops drawing them.
 */
package com.activity.save.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

/** Grid of saved files: each cell shows the file's thumbnail and its date. */
public class SavedImageAdapter extends BaseAdapter {
	private final Context context;
	private final int layoutId;
	private ArrayList<SavedImageItem> items;
	/**
	 * Thumbnail cache keyed by file path. updateItems does not clear it, so entries for paths no
	 * longer listed stay until release.
	 */
	private final HashMap<String, Bitmap> thumbnails = new HashMap<String, Bitmap>();

	public SavedImageAdapter(Context context, int layoutId, ArrayList<SavedImageItem> items) {
		this.context = context;
		this.layoutId = layoutId;
		this.items = items;
	}

	public void updateItems(ArrayList<SavedImageItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	/** Frees the thumbnails; called when the screen closes. */
	public void release() {
		for (Bitmap bitmap : thumbnails.values()) {
			if (bitmap != null)
				bitmap.recycle();
		}
		thumbnails.clear();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		SavedImageItem item = items.get(position);
		Bitmap thumbnail = thumbnails.get(item.getPath());
		// A null from the cache, whether the path is missing or a failed decode was stored, starts
		// a new decode, so an unreadable file is tried again on each bind.
		if (thumbnail == null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// inSampleSize 4 takes every fourth pixel in each direction, e.g. a 4000 x 3000 file
			// decodes to 1000 x 750, a sixteenth of the pixels.
			options.inSampleSize = 4;
			thumbnail = BitmapFactory.decodeFile(item.getPath(), options);
			thumbnails.put(item.getPath(), thumbnail);
		}
		((ImageView) convertView.findViewById(R.id.imgGridItem)).setImageBitmap(thumbnail);
		((TextView) convertView.findViewById(R.id.txtGridItem)).setText(item.getDate());
		return convertView;
	}
}
