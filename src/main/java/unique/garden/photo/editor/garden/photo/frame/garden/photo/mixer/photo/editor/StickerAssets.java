package unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor;

import android.graphics.Color;

/** The sticker images of the sticker grids and the swatches of the colour grids. */
public class StickerAssets {
	/**
	 * A sticker's grid position is its index here.
	 */
	public static int[] stickerIds = { R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3,
			R.drawable.sticker_4 };

	// #123123 first ("no colour") and #f2f1f0 second ("open the colour picker"), then plain colours
	public static int[] colors = { Color.parseColor("#123123"), Color.parseColor("#f2f1f0"), Color.BLACK,
			Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA,
			Color.GRAY };
}
