/*
 * Robolectric tests drive the landscape paste screen the way a user does. They click its buttons
 * and dialog icons, run the main looper's queued work after each step, and then read the
 * activity's fields to check the background image, the drawables on the crop view, the text
 * editor's font, colours and alignment, and the saved PNG. Static AppConfig fields carry values
 * both ways: the test sets the screen size, the picked bitmap and the image name, and reads back
 * the saved path. Cut-out pictures are handed in as files written to the app's DCIM folder on
 * external storage.
 */
package com.activity.paste.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.SeekBar;

import com.activity.image.picker.Act_Image_Picker;
import com.activity.save.image.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.Act_Share_Image;
import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;
import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.StickerAssets;

/**
 * Native graphics mode gives bitmaps real pixels, so decoded resources can be compared with sameAs
 * and a saved PNG can be decoded and measured.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The device is held in landscape, as the manifest asks for this screen.
@Config(qualifiers = "+land")
public class ActPasteLandscapeTest {
	/**
	 * Built anew by setUp before each test, after the screen size has been set.
	 */
	private Act_Paste_Crop_Image_Landscape act;

	@Before
	public void setUp() {
		// The launcher's portrait size, which the landscape screen replaces with its own
		AppConfig.screenWidth = 320;
		AppConfig.screenHeight = 470;
		// setup() takes the activity through create, start and resume until it is visible, so its
		// views exist before a test runs.
		act = Robolectric.buildActivity(Act_Paste_Crop_Image_Landscape.class).setup().get();
	}

	private static void idle() {
		// With the paused main looper, clicks and dialog changes can post work; idle runs
		// everything queued so far before the next assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void click(int id) {
		act.findViewById(id).performClick();
		idle();
	}

	private int id(String name, String type) {
		// Looks up a resource by name, which lets the loop below build ibBackGround1 to
		// ibBackGround10; a name that doesn't exist gives 0.
		return act.getResources().getIdentifier(name, type, act.getPackageName());
	}

	private Bitmap background() {
		// Assumes the background view holds a BitmapDrawable; any other drawable fails with a
		// ClassCastException.
		return ((BitmapDrawable) act.backgroundImage.getDrawable()).getBitmap();
	}

	// Taps item pos of a grid the way a finger does: the item view's own listener, else the grid's.
	private static void tap(GridView grid, int pos) {
		// Running queued work first lets the grid create its cells, so getChildAt(pos) finds the
		// view; the item id passed is the position itself.
		idle();
		View item = grid.getChildAt(pos);
		if (grid.getOnItemClickListener() != null)
			grid.performItemClick(item, pos, pos);
		else
			clickable(item).performClick();
		idle();
	}

	/**
	 * Depth-first search for the first view with a click listener, starting with the given view;
	 * returns null when none has one.
	 */
	private static View clickable(View v) {
		if (v.hasOnClickListeners())
			return v;
		for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
			View c = clickable(((android.view.ViewGroup) v).getChildAt(i));
			if (c != null)
				return c;
		}
		return null;
	}

	@Test
	public void backgroundsAndGalleryPickChangeTheBackground() {
		click(R.id.relativeBtnBack);
		assertEquals(View.VISIBLE, act.backgroundScroll.getVisibility());
		// Each of the ten background buttons must show its matching drawable, checked pixel by
		// pixel against a fresh decode through the same resources.
		for (int i = 1; i <= 10; i++) {
			click(id("ibBackGround" + i, "id"));
			Bitmap expected = BitmapFactory.decodeResource(act.getResources(), id("big_bg_landscape_1_" + i, "drawable"));
			assertTrue("background " + i, expected.sameAs(background()));
		}

		click(R.id.ibGallery);
		ShadowActivity.IntentForResult started = shadowOf(act).getNextStartedActivityForResult();
		assertEquals(Act_Image_Picker.class.getName(), started.intent.getComponent().getClassName());
		// The picker is started for a result with request code 108; the result's Intent is empty,
		// because the activity is expected to take the picked picture from
		// AppConfig.selectedBitmap.
		assertEquals(108, started.requestCode);
		AppConfig.selectedBitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		shadowOf(act).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
		// Identity, not pixel equality: the background must use the picked bitmap object itself.
		assertTrue(background() == AppConfig.selectedBitmap);
		assertEquals(View.GONE, act.backgroundScroll.getVisibility());
	}

	@Test
	public void cutOutStickerAndTextLandInsideThePictureAndDeleteClearsIt() throws Exception {
		// The cut-out dialog lists images from DCIM/<app name> on external storage, so a 120 x 80
		// red PNG is written there first.
		File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/" + act.getString(R.string.app_name));
		dir.mkdirs();
		Bitmap cut = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
		cut.eraseColor(Color.RED);
		FileOutputStream out = new FileOutputStream(new File(dir, "cut.png"));
		cut.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		click(R.id.relativeBtnCrop);
		// Picking the first cut-out adds it as the crop view's first drawable and closes the
		// dialog.
		tap((GridView) act.savedImagesDialog.findViewById(R.id.gvDisplayShowImage), 0);
		assertEquals(1, act.cropView.drawables.size());
		assertFalse(act.savedImagesDialog.isShowing());

		click(R.id.relativeBtnSticker);
		// The sticker dialog is reached as the most recently shown dialog.
		tap((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gvSticker), 0);
		assertEquals(2, act.cropView.drawables.size());

		click(R.id.relativeBtnText);
		act.textEditor.setText("Hello");
		act.textDialogDone.performClick();
		assertEquals(3, act.cropView.drawables.size());
		assertFalse(act.textDialog.isShowing());
		// The picture area in the crop view's own coordinates must be wider than tall in
		// landscape, and every added item's bounds must fit inside it.
		Rect picture = new Rect(0, 0, act.cropView.getWidth(), act.cropView.getHeight());
		assertTrue(picture.width() > picture.height());
		for (android.graphics.drawable.Drawable item : act.cropView.drawables)
			assertTrue(item.getBounds() + " in " + picture, picture.contains(item.getBounds()));

		// Delete removes every drawable but keeps the crop view attached to the photo sorter view.
		click(R.id.relativeBtnDelete);
		assertEquals(0, act.cropView.drawables.size());
		assertTrue(act.cropView.getParent() == act.photoSorterView);
	}

	@Test
	public void eachTextDialogIconShowsItsOwnGridOrActionAndPicksReachTheEditText() {
		click(R.id.relativeBtnText);
		InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);

		// The font icon hides the soft keyboard and shows only the font grid; the colour grid and
		// the background panel stay gone.
		act.textDialogFont.performClick();
		assertFalse(shadowOf(imm).isSoftInputVisible());
		assertEquals(View.VISIBLE, act.fontGrid.getVisibility());
		assertEquals(View.GONE, act.colorGrid.getVisibility());
		assertEquals(View.GONE, act.textBackgroundPanel.getVisibility());
		android.graphics.Typeface before = act.textEditor.getTypeface();
		// Tapping the third font must change the editor's typeface.
		tap(act.fontGrid, 2);
		assertNotEquals(before, act.textEditor.getTypeface());

		act.textDialogKeyboard.performClick();
		assertTrue(shadowOf(imm).isSoftInputVisible());

		act.textDialogColor.performClick();
		assertEquals(View.VISIBLE, act.colorGrid.getVisibility());
		assertEquals(View.GONE, act.fontGrid.getVisibility());
		// The third colour swatch sets the text colour to StickerAssets.colors[2].
		tap(act.colorGrid, 2);
		assertEquals(StickerAssets.colors[2], act.textEditor.getCurrentTextColor());
		// The first swatch opens the colour picker; its OK sets the text colour.
		tap(act.colorGrid, 0);
		// Accepting the picker as it opens is expected to give Color.RED.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Color.RED, act.textEditor.getCurrentTextColor());

		act.textDialogColorBG.performClick();
		assertEquals(View.VISIBLE, act.textBackgroundGrid.getVisibility());
		assertEquals(View.VISIBLE, act.textBackgroundPanel.getVisibility());
		assertEquals(View.GONE, act.colorGrid.getVisibility());
		// The grid's cells show beside the text, which leaves them room in half a landscape screen.
		idle();
		int[] grid = new int[2], text = new int[2];
		act.textBackgroundGrid.getLocationOnScreen(grid);
		act.textEditor.getLocationOnScreen(text);
		// The cells must be laid out with a height, and the grid's left edge must lie at or past
		// the editor's right edge.
		assertTrue(act.textBackgroundGrid.getChildCount() > 0 && act.textBackgroundGrid.getChildAt(0).getHeight() > 0);
		assertTrue(grid[0] >= text[0] + act.textEditor.getWidth());
		// The third swatch sets a ColorDrawable background of colors[2]; the alpha bar at 100 must
		// then leave the background's alpha at 100, give or take 1.
		tap(act.textBackgroundGrid, 2);
		assertEquals(StickerAssets.colors[2], ((ColorDrawable) act.textEditor.getBackground()).getColor());
		((SeekBar) act.textDialog.findViewById(R.id.seekBarText)).setProgress(100);
		assertEquals(100, Color.alpha(((ColorDrawable) act.textEditor.getBackground()).getColor()), 1);
		// The second swatch opens the colour picker, the first clears the background.
		tap(act.textBackgroundGrid, 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Accepting the picker makes the background Color.RED; the first swatch then sets
		// Color.TRANSPARENT.
		assertEquals(Color.RED, ((ColorDrawable) act.textEditor.getBackground()).getColor());
		tap(act.textBackgroundGrid, 0);
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) act.textEditor.getBackground()).getColor());

		// Each press of the align icon moves to the next gravity in this order: left, then right,
		// then centre.
		int[] cycle = { Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL };
		for (int g : cycle) {
			act.textDialogAlign.performClick();
			assertEquals(g, act.textEditor.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		}

		// Done with no text keeps the dialog open and adds nothing.
		act.textDialogDone.performClick();
		assertTrue(act.textDialog.isShowing());
		assertEquals(0, act.cropView.drawables.size());
	}

	@Test
	public void savedWritesAPngAndOpensTheShareScreen() throws Exception {
		click(R.id.relativeBtnSaved);
		// The save completes asynchronously, so the loop sleeps and idles until the share screen
		// has been started, for at most 50 rounds of 100 ms.
		for (int i = 0; i < 50 && shadowOf(act).peekNextStartedActivity() == null; i++) {
			Thread.sleep(100);
			idle();
		}
		Intent started = shadowOf(act).getNextStartedActivity();
		assertEquals(Act_Share_Image.class.getName(), started.getComponent().getClassName());
		// The activity records the file it wrote in AppConfig.savedImagePath; that file must sit
		// in the saved folder under DCIM/<app name>.
		File saved = new File(AppConfig.savedImagePath);
		assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM/" + act.getString(R.string.app_name) + "/saved"),
				saved.getParentFile());
		byte[] head = new byte[4];
		java.io.FileInputStream in = new java.io.FileInputStream(saved);
		in.read(head);
		in.close();
		// A PNG starts with byte 0x89 followed by the letters PNG; ISO-8859-1 maps each byte to
		// the char of the same value, so the four bytes compare as this string.
		assertEquals("\u0089PNG", new String(head, "ISO-8859-1"));

		// A second save under the same name replaces the first picture
		assertTrue(act.saveImage("", 100, Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
		// The replacement is 10 px wide, so the file now holds the second bitmap.
		assertEquals(10, BitmapFactory.decodeFile(saved.getPath()).getWidth());
		// A folder in the picture's place can't be written: the save fails
		AppConfig.imageName = "taken";
		new File(saved.getParentFile(), "taken.png").mkdirs();
		// saveImage reports the failure by returning false instead of throwing.
		assertFalse(act.saveImage("", 100, Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
	}
}
