/*
 * BaseAdapter over an int array of drawable ids. It inflates layoutId for each cell, binds the
 * imgStickerItem image view, and uses the position as the item id.
 */
package com.activity.paste.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

/**
 * Sticker grid: one cell per drawable id; a tap hands the id to onStickerPicked.
 */
public class StickerGridAdapter extends BaseAdapter {
	private Context context;
	private int layoutId;
	/**
	 * Drawable resource ids, one per cell; getCount returns its length and getItem returns the
	 * boxed id at that position.
	 */
	private int[] stickerIds;
	/**
	 * Receives the tapped sticker's id; only onStickerPicked is called here.
	 */
	private TextStyleListener listener;

	public StickerGridAdapter(Context context, int layoutId, int[] stickerIds, TextStyleListener listener) {
		this.context = context;
		this.layoutId = layoutId;
		this.stickerIds = stickerIds;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return stickerIds.length;
	}

	@Override
	public Object getItem(int position) {
		return stickerIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled view is reused as it is and only a null convertView is inflated, so the
		// layout must contain imgStickerItem.
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		ImageView sticker = (ImageView) convertView.findViewById(R.id.imgStickerItem);
		sticker.setImageResource(stickerIds[position]);
		// A fresh listener is set on every bind and replaces the one from the cell's earlier
		// position. So a recycled cell reports its current id: a cell rebound from position 0 to 7
		// reports stickerIds[7].
		sticker.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				listener.onStickerPicked(stickerIds[position]);
			}
		});
		return convertView;
	}
}
