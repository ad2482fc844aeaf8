package com.activity.paste.image;

/**
 * What the sticker, colour and font grids report to the editor screen that shows them.
 */
public interface TextStyleListener {
	void onStickerPicked(int id);

	void onTextColorPicked(int color);

	/**
	 * The font path is passed as an Object, not a String.
	 */
	void onFontPicked(Object fontPath);

	void onBackgroundColorPicked(int color);
}
