/*
 * Tests parts the portrait paste screen relies on. The first covers how PhotoCropView moves and
 * scales a sticker under synthetic one- and two-finger touches. The second covers which files the
 * cut-out dialog lists and in what order, and the third how the text dialog's alpha bar acts on
 * the text background. Each test opens a dialog through a button on the portrait activity and
 * works with that dialog's views.
 */
package com.activity.paste.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;

import com.activity.save.image.AppConfig;
import com.activity.save.image.SavedImageItem;
import com.library.photosorter.view.PhotoCropView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;
import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.StickerAssets;

@RunWith(RobolectricTestRunner.class)
public class SharedPartsTest {

	private Act_Paste_Crop_Image_Portrait portrait;

	@Before
	public void setUp() {
		AppConfig.screenWidth = 320;
		AppConfig.screenHeight = 470;
		portrait = Robolectric.buildActivity(Act_Paste_Crop_Image_Portrait.class).setup().get();
	}

	/**
	 * Clicks a button, runs the queued work, and returns the newest dialog so the caller can reach
	 * the views it opened.
	 */
	private Dialog click(int id) {
		portrait.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	/** A touch event with one pointer per x, y pair. */
	private static boolean touch(View view, int action, float... xy) {
		// The pointer count is half the number of values, so a trailing odd value is ignored;
		// pointers get ids 0, 1 and so on, in order.
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xy.length / 2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
		for (int i = 0; i < props.length; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Both times are 0 and precision is 1; the result is whether the view consumed the event.
		return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, props.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void aStickerMovesWithOneFingerAndGrowsWithTwo() {
		GridView grid = click(R.id.relativeBtnSticker).findViewById(R.id.gvSticker);
		// getView with no view to reuse builds a fresh cell off screen; the click listener on its
		// sticker image still adds the sticker.
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.imgStickerItem).performClick();
		PhotoCropView view = portrait.cropView;
		assertEquals(1, view.drawables.size());
		Rect bounds = view.drawables.get(0).getBounds(), start = new Rect(bounds);
		// The sticker starts centred at (160, 235), half of AppConfig's 320 x 470.
		assertEquals(160, start.centerX(), 1);
		assertEquals(235, start.centerY(), 1);

		// a finger beside the sticker is left to the views below
		assertFalse(touch(view, MotionEvent.ACTION_DOWN, start.right + 5, start.bottom + 5));

		// getBounds returns the drawable's live Rect, so bounds follows every change while start
		// keeps the first value; a one-finger drag from the centre by (30, 20) must move the
		// bounds by exactly that.
		touch(view, MotionEvent.ACTION_DOWN, 160, 235);
		touch(view, MotionEvent.ACTION_MOVE, 190, 255);
		touch(view, MotionEvent.ACTION_UP, 190, 255);
		Rect moved = new Rect(start);
		moved.offset(30, 20);
		assertEquals(moved, bounds);

		touch(view, MotionEvent.ACTION_DOWN, 190, 255);
		// The second pointer goes down 10 px to the right of the first.
		touch(view, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 190, 255, 200, 255);
		// Spreading the fingers from 10 to 20 px apart doubles the size. The centre stays where
		// the drag left it even though the fingers' midpoint goes from 195 to 200, so scaling
		// keeps the sticker's centre fixed.
		touch(view, MotionEvent.ACTION_MOVE, 190, 255, 210, 255);
		assertEquals(moved.width() * 2, bounds.width(), 1);
		assertEquals(moved.height() * 2, bounds.height(), 1);
		assertEquals(moved.centerX(), bounds.centerX(), 1);
		assertEquals(moved.centerY(), bounds.centerY(), 1);
	}

	/**
	 * Creates an empty file with the given modification time in milliseconds.
	 */
	private static void file(File dir, String name, long modified) throws Exception {
		File file = new File(dir, name);
		new FileOutputStream(file).close();
		file.setLastModified(modified);
	}

	@Test
	public void croppedImagesListsOnlyTheImagesOfTheAppFolderNewestFirst() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/" + portrait.getString(R.string.app_name));
		new File(dir, "saved").mkdirs();
		// The times give the order b.jpg, c.png, a.png; notes.txt is newer but not an image, and
		// d.png, the newest of all, sits in the saved subfolder.
		file(dir, "a.png", 1000000);
		file(dir, "b.jpg", 3000000);
		file(dir, "c.png", 2000000);
		file(dir, "notes.txt", 4000000);
		file(new File(dir, "saved"), "d.png", 5000000);

		click(R.id.relativeBtnCrop);
		String listed = "";
		for (Object item : portrait.savedImageItems)
			listed += new File(((SavedImageItem) item).getPath()).getName() + " ";
		// Expected are only the .png and .jpg files directly in the folder, newest first, each
		// name followed by a space.
		assertEquals("b.jpg c.png a.png ", listed);
	}

	@Test
	public void theAlphaBarChangesOnlyTheAlphaOfTheTextBackground() {
		Dialog text = click(R.id.relativeBtnText);
		text.findViewById(R.id.textDialogColorBG).performClick();
		// gvText3 is the text-background grid that the background icon shows.
		GridView colors = text.findViewById(R.id.gvText3);
		SeekBar alpha = text.findViewById(R.id.seekBarText);
		Class_Edit_Text editText = text.findViewById(R.id.myEditText);
		int textColor = editText.getCurrentTextColor();

		((ViewGroup) colors.getAdapter().getView(2, null, colors)).getChildAt(0).performClick();
		alpha.setProgress(128);
		int background = ((ColorDrawable) editText.getBackground()).getColor();
		// Masking with 0xFFFFFF compares only red, green and blue: the colour comes from the
		// swatch, the alpha from the bar, and the text colour stays untouched.
		assertEquals(StickerAssets.colors[2] & 0xFFFFFF, background & 0xFFFFFF);
		assertEquals(128, Color.alpha(background));
		assertEquals(textColor, editText.getCurrentTextColor());

		// "no background" stays none
		((ViewGroup) colors.getAdapter().getView(0, null, colors)).getChildAt(0).performClick();
		alpha.setProgress(200);
		assertEquals(0, ((ColorDrawable) editText.getBackground()).getColor());
	}
}
