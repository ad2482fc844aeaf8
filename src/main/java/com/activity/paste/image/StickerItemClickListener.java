package com.activity.paste.image;

import android.view.View;
import android.widget.ImageView;

/**
 * A tap on a cell of StickerAdapter: the cell's view id holds its colour.
 */
class StickerItemClickListener implements View.OnClickListener {

	final StickerAdapter adapter;
	final ImageView imageView;

	StickerItemClickListener(StickerAdapter stickerAdapter, ImageView view) {
		adapter = stickerAdapter;
		imageView = view;
	}

	@Override
	public void onClick(View v) {
		adapter.selectListener.onBackgroundColorPicked(imageView.getId());
	}
}
