package com.activity.paste.image;

import android.view.View;
import android.widget.ImageView;

/**
 * A tap on a cell of TextBackgroundColorAdapter: the cell's view id holds its colour.
 */
class TextBackgroundColorClickListener implements View.OnClickListener {

	final TextBackgroundColorAdapter adapter;
	final ImageView imageView;

	TextBackgroundColorClickListener(TextBackgroundColorAdapter colorAdapter, ImageView view) {
		adapter = colorAdapter;
		imageView = view;
	}

	@Override
	public void onClick(View v) {
		// The adapter set the view id to the cell's array value, so that value is what gets
		// reported.
		adapter.selectListener.onBackgroundColorPicked(imageView.getId());
	}
}
