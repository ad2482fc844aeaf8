/*
 * Supplies colour swatches to a grid: getView inflates or reuses an item layout and paints its
 * swatch ImageView with the colour at that position. Only when a listener was given does it also
 * wire the swatch's own click to that listener. getItem returns the colour as a boxed int.
 */
package com.activity.paste.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;
import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.StickerAssets;

/**
 * Colour swatches. Built with a listener, a tap hands the colour to onTextColorPicked; built with
 * the context alone, it shows StickerAssets.colors and the grid's own item click reads getItem.
 */
public class ColorAdapter extends BaseAdapter {
	private Context context;
	private int layoutId;
	private int[] colors;
	private TextStyleListener listener;

	/**
	 * The colours array is held by reference, so later changes to it show on the next redraw.
	 */
	public ColorAdapter(Context context, int layoutId, int[] colors, TextStyleListener listener) {
		this.context = context;
		this.layoutId = layoutId;
		this.colors = colors;
		this.listener = listener;
	}

	public ColorAdapter(Context context) {
		// A null listener leaves the swatches without click handlers of their own.
		this(context, R.layout.class_sticker, StickerAssets.colors, null);
	}

	@Override
	public int getCount() {
		return colors.length;
	}

	@Override
	public Object getItem(int position) {
		return colors[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The grid may pass a recycled row, so the swatch colour and any click handler are set
		// again on every call.
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		ImageView swatch = (ImageView) convertView.findViewById(R.id.imgStickerItem);
		swatch.setBackgroundColor(colors[position]);
		if (listener != null)
			swatch.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					listener.onTextColorPicked(colors[position]);
				}
			});
		return convertView;
	}
}
