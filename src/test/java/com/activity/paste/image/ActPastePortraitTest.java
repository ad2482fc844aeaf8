/*
 * Robolectric tests for the portrait paste screen, run through this screen's own field names. They
 * cover the background buttons and the gallery pick, adding a cut-out, a sticker and text to the
 * crop view and clearing them, the text dialog's font, colour, background and alignment tools, and
 * saving. Grid cells here are view groups whose first child takes the tap. Two further cases cover
 * a cancelled gallery pick and a cut-out folder path that is a plain file.
 */
package com.activity.paste.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.activity.image.picker.Act_Image_Picker;
import com.activity.save.image.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.Act_Share_Image;
import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;
import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.StickerAssets;

/**
 * Legacy graphics by default, where a drawable's shadow records the resource it came from; only
 * the save test switches to native graphics so it can decode real pixels.
 */
@RunWith(RobolectricTestRunner.class)
public class ActPastePortraitTest {
	private Act_Paste_Crop_Image_Portrait act;

	@Before
	public void setUp() {
		AppConfig.screenWidth = 320;
		AppConfig.screenHeight = 470;
		act = Robolectric.buildActivity(Act_Paste_Crop_Image_Portrait.class).setup().get();
		// Runs the work posted while the activity started, so each test begins with an idle
		// looper.
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void tap(View v) {
		v.performClick();
		idle();
	}

	// The tappable view of a grid cell
	private static View cell(GridView grid, int i) {
		// Casts the cell to a ViewGroup; a cell of any other kind would throw a
		// ClassCastException.
		return ((ViewGroup) grid.getChildAt(i)).getChildAt(0);
	}

	private static void okColourPicker() {
		// The latest alert dialog is taken to be the colour picker opened by the previous tap.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	private File dcim() {
		return new File(Environment.getExternalStorageDirectory(), "DCIM/" + act.getString(R.string.app_name));
	}

	@Test
	public void backgroundButtonAndGalleryPickChangeTheBackground() {
		ImageView bg = act.findViewById(R.id.imgBackGround);
		tap(act.findViewById(R.id.relativeBtnBack));
		assertEquals(View.VISIBLE, act.hscBackground.getVisibility());
		tap(act.findViewById(R.id.ibBackGround3));
		// Compared by resource id through the drawable's shadow rather than by pixels, since this
		// test runs without native graphics.
		assertEquals(R.drawable.big_bg_portrait_1_3, shadowOf(bg.getDrawable()).getCreatedFromResId());

		ShadowActivity shadow = shadowOf(act);
		tap(act.findViewById(R.id.ibGallery));
		ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
		assertEquals(108, pick.requestCode);
		assertEquals(Act_Image_Picker.class.getName(), pick.intent.getComponent().getClassName());
		// A cancelled pick leaves the background
		shadow.receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
		assertEquals(R.drawable.big_bg_portrait_1_3, shadowOf(bg.getDrawable()).getCreatedFromResId());

		AppConfig.selectedBitmap = Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888);
		shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
		// The same bitmap object must become the background, and the background strip hides.
		assertSame(AppConfig.selectedBitmap, ((BitmapDrawable) bg.getDrawable()).getBitmap());
		assertEquals(View.GONE, act.hscBackground.getVisibility());
	}

	@Test
	public void cutOutStickerAndTextLandOnTheCropViewAndDeleteClearsThem() throws Exception {
		dcim().mkdirs();
		// A 40 x 30 PNG in the app's DCIM folder is the one cut-out the dialog will list.
		try (FileOutputStream out = new FileOutputStream(new File(dcim(), "cut.png"))) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		tap(act.findViewById(R.id.relativeBtnCrop));
		GridView cutOuts = act.savedImagesDialog.findViewById(R.id.gvDisplayCropImage);
		// This screen's dialog uses gvDisplayCropImage and reacts through the grid's item click
		// listener.
		cutOuts.performItemClick(cutOuts.getChildAt(0), 0, 0);
		idle();
		// A width of 40 shows the drawable holds the decoded file at its own size.
		assertEquals(40, ((BitmapDrawable) act.cropView.drawables.get(0)).getBitmap().getWidth());
		assertFalse(act.savedImagesDialog.isShowing());

		tap(act.findViewById(R.id.relativeBtnSticker));
		tap(cell(act.stickerDialog.findViewById(R.id.gvSticker), 0));
		assertEquals(2, act.cropView.drawables.size());
		// Picking a sticker also closes the sticker dialog.
		assertFalse(act.stickerDialog.isShowing());

		tap(act.findViewById(R.id.relativeBtnText));
		tap(act.doneIcon);
		// Done with an empty editor shows a toast and adds nothing, so the same dialog serves the
		// second try.
		assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
		assertEquals(2, act.cropView.drawables.size());
		act.editText.setText("Hi");
		tap(act.doneIcon);
		assertEquals(3, act.cropView.drawables.size());
		assertFalse(act.textDialog.isShowing());

		tap(act.findViewById(R.id.relativeBtnDelete));
		assertTrue(act.cropView.drawables.isEmpty());
		// The crop view stays as the first child of the photo sorter container.
		assertSame(act.cropView, ((ViewGroup) act.findViewById(R.id.relPhotoSorterView)).getChildAt(0));
	}

	@Test
	public void cutOutsDialogIsEmptyWhenTheFolderCantBeRead() throws Exception {
		// A file stands where the folder would be
		dcim().getParentFile().mkdirs();
		// With a file in place of the folder, the listing yields nothing; the dialog still opens
		// and shows its txtDisplayCropImage view.
		dcim().createNewFile();
		tap(act.findViewById(R.id.relativeBtnCrop));
		assertTrue(act.savedImagesDialog.isShowing());
		assertEquals(View.VISIBLE, act.savedImagesDialog.findViewById(R.id.txtDisplayCropImage).getVisibility());
	}

	@Test
	public void textDialogFontColoursAndAlignmentReachTheEditText() {
		tap(act.findViewById(R.id.relativeBtnText));
		Class_Edit_Text text = act.editText;
		Typeface before = text.getTypeface();
		tap(act.fontIcon);
		tap(cell(act.fontGrid, 1));
		// The second font must give a different Typeface object.
		assertNotSame(before, text.getTypeface());

		tap(act.colorIcon);
		tap(cell(act.textColorGrid, 2));
		assertEquals(StickerAssets.colors[2], text.getCurrentTextColor());
		// "#123123" in the text colour grid opens the picker
		tap(cell(act.textColorGrid, 0));
		okColourPicker();
		assertEquals(Color.RED, text.getCurrentTextColor());

		tap(act.colorBgIcon);
		assertEquals(View.VISIBLE, act.textBackgroundLayout.getVisibility());
		tap(cell(act.textBackgroundGrid, 2));
		((SeekBar) act.textDialog.findViewById(R.id.seekBarText)).setProgress(128);
		// With the bar at 128, the background must keep the swatch's red, green and blue and only
		// set alpha to 128.
		int c = StickerAssets.colors[2];
		assertEquals(Color.argb(128, Color.red(c), Color.green(c), Color.blue(c)),
				((ColorDrawable) text.getBackground()).getColor());
		// "#123123" clears the background, "#f2f1f0" opens the picker
		tap(cell(act.textBackgroundGrid, 0));
		assertEquals(0, ((ColorDrawable) text.getBackground()).getColor());
		tap(cell(act.textBackgroundGrid, 1));
		okColourPicker();
		assertEquals(Color.RED, ((ColorDrawable) text.getBackground()).getColor());

		int[] cycle = { Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL };
		for (int gravity : cycle) {
			// Each tap advances the alignment one step, in the same left, right, centre cycle as
			// the landscape screen.
			tap(act.alignIcon);
			assertEquals(gravity, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void savedWritesAPngAndOpensTheShareScreen() throws Exception {
		// AsyncTask work now runs at once on the calling thread; its result is still posted to the
		// main looper, so the idle after the tap delivers it.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		tap(act.findViewById(R.id.relativeBtnSaved));
		idle();
		File saved = new File(AppConfig.savedImagePath);
		assertEquals(new File(dcim(), "saved"), saved.getParentFile());
		assertTrue(saved.getName().endsWith(".png"));
		// The whole picture: the background covers it, so trimming keeps every row and column
		View picture = act.findViewById(R.id.layoutForSave);
		try (FileInputStream in = new FileInputStream(saved)) {
			// The decoded PNG must have exactly the size of the layoutForSave view.
			Bitmap png = BitmapFactory.decodeStream(in);
			assertEquals(picture.getWidth(), png.getWidth());
			assertEquals(picture.getHeight(), png.getHeight());
		}
		// Once the file is written, the share screen is started.
		assertEquals(Act_Share_Image.class.getName(),
				shadowOf(act).getNextStartedActivity().getComponent().getClassName());

		// A folder in the picture's place can't be written: the save fails
		AppConfig.imageName = "taken";
		// A folder named taken.png blocks the file that the next save wants to write.
		new File(saved.getParentFile(), "taken.png").mkdirs();
		assertFalse(act.saveImage("", 100, Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
	}
}
