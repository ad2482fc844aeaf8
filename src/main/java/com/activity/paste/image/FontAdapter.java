/*
 * Backs a grid of font samples: each cell's TextView gets a Typeface loaded from the asset path at
 * its position, and getItem returns that path string. With the context-only constructor, the paths
 * are collected by listFonts once, when the adapter is built.
 */
package com.activity.paste.image;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.IOException;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

/**
 * Font samples, one per asset path. Built with a listener, a tap hands the path to onFontPicked;
 * built with the context alone, it lists assets/fonts and the grid's own item click reads getItem.
 */
public class FontAdapter extends BaseAdapter {
	private Context context;
	private int layoutId;
	private String[] fontPaths;
	private TextStyleListener listener;

	public FontAdapter(Context context, int layoutId, String[] fontPaths, TextStyleListener listener) {
		this.context = context;
		this.layoutId = layoutId;
		this.fontPaths = fontPaths;
		this.listener = listener;
	}

	public FontAdapter(Context context) {
		this(context, R.layout.class_text_grid_view, listFonts(context), null);
	}

	/**
	 * Prefixes each name from the assets fonts folder with "fonts/" so that createFromAsset gets a
	 * full asset path; an IOException yields an empty array and therefore an empty grid.
	 */
	private static String[] listFonts(Context context) {
		try {
			String[] names = context.getAssets().list("fonts");
			for (int i = 0; i < names.length; i++)
				names[i] = "fonts/" + names[i];
			return names;
		} catch (IOException e) {
			return new String[0];
		}
	}

	@Override
	public int getCount() {
		return fontPaths.length;
	}

	@Override
	public Object getItem(int position) {
		return fontPaths[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		TextView sample = (TextView) convertView.findViewById(R.id.txtFontSample);
		// The font is loaded again on every getView call, recycled rows included.
		sample.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPaths[position]));
		// The handler goes on the sample TextView rather than the whole cell, and only when a
		// listener was given.
		if (listener != null)
			sample.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					listener.onFontPicked(fontPaths[position]);
				}
			});
		return convertView;
	}
}
