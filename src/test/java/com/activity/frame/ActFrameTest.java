/*
 * Robolectric tests for Act_Frame cover choosing frames, bringing in a picked photo, adding
 * stickers and text, deleting them, the leave dialog and saving. Each test starts from a fresh
 * activity with a fixed 320x470 screen in AppConfig and AsyncTasks running inline. The helpers
 * click a view and then drain the main looper, so dialogs, posts and saves complete before the
 * asserts. Stickers and text land on a PhotoCropView that the activity creates inside
 * relPhotoSorterView on first use and removes on delete.
 */
package com.activity.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.activity.image.picker.Act_Image_Picker;
import com.activity.save.image.AppConfig;
import com.library.photosorter.view.PhotoCropView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.Act_Share_Image;
import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActFrameTest {

	private Act_Frame frame;

	@Before
	public void setUp() {
		AppConfig.screenWidth = 320;
		AppConfig.screenHeight = 470;
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		frame = Robolectric.buildActivity(Act_Frame.class).setup().get();
		idle();
	}

	private static void idle() {
		// Runs only the tasks that are due now; unlike the blender test, it does not move the
		// clock forward.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void click(int id) {
		frame.findViewById(id).performClick();
		idle();
	}

	private PhotoCropView drawingView() {
		ViewGroup layer = frame.findViewById(R.id.relPhotoSorterView);
		// Null when the layer has no child, that is, before the first sticker or text and after a
		// delete.
		return layer.getChildCount() == 0 ? null : (PhotoCropView) layer.getChildAt(0);
	}

	private void addSticker() {
		click(R.id.relativeBtnSticker);
		GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.gvSticker);
		// Clicks the image inside the first sticker cell rather than performing a grid item click.
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.imgStickerItem).performClick();
		idle();
	}

	private void addText(String text) {
		click(R.id.relativeBtnText);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.myEditText)).setText(text);
		// Confirms the typed text with the dialog's done button.
		dialog.findViewById(R.id.textDialogDone).performClick();
		idle();
	}

	@Test
	public void frameButtonSetsThatFrame() {
		// The crop button opens the frame strip hscBackground.
		click(R.id.relativeBtnCrop);
		assertEquals(View.VISIBLE, frame.findViewById(R.id.hscBackground).getVisibility());
		ImageView frameImage = frame.findViewById(R.id.imgBackGround);
		for (int i = 1; i <= 10; i++) {
			// Finds ibBackGround1 to ibBackGround10 by name, so every numbered button must exist
			// in the layout.
			click(frame.getResources().getIdentifier("ibBackGround" + i, "id", frame.getPackageName()));
			int expected = frame.getResources().getIdentifier("big_bg_frame_" + i, "drawable", frame.getPackageName());
			// Button i must set big_bg_frame_i as the frame image's background, checked against
			// the resource id Robolectric recorded.
			assertEquals("frame " + i, expected, shadowOf(frameImage.getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void pickedPhotoShowsUnderTheFrame() throws Exception {
		// A 40x30 red photo, saved to the cache folder to serve as the picked file.
		Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.RED);
		File file = new File(frame.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		click(R.id.relativeBtnCrop);
		click(R.id.ibGallery);
		ShadowActivity.IntentForResult request = shadowOf(frame).getNextStartedActivityForResult();
		assertEquals(Act_Image_Picker.class.getName(), request.intent.getComponent().getClassName());
		// Request code 108 is the picker.
		assertEquals(108, request.requestCode);
		// As the picker does before it returns.
		AppConfig.selectedBitmap = photo;
		AppConfig.pickedImagePath = file.getPath();
		// The result intent is empty because the frame reads the photo from AppConfig, not from
		// the intent.
		shadowOf(frame).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
		idle();

		ViewGroup gallery = frame.findViewById(R.id.galleryImage);
		assertEquals(1, gallery.getChildCount());
		ImageView shown = (ImageView) gallery.getChildAt(0);
		// One image view is added and it shows the 40-pixel-wide photo.
		assertEquals(40, shown.getDrawable().getIntrinsicWidth());
		// Bringing in a photo closes the frame strip.
		assertEquals(View.GONE, frame.findViewById(R.id.hscBackground).getVisibility());
		// The photo lies below the frame in the saved layout.
		ViewGroup save = frame.findViewById(R.id.layoutForSave);
		// A lower child index draws first, so the photo lies under the frame.
		assertTrue(save.indexOfChild(gallery) < save.indexOfChild(frame.findViewById(R.id.imgBackGround)));
	}

	@Test
	public void stickerAddedFirstLandsOnTheDrawingView() {
		addSticker();
		// One sticker gives one drawable on a newly created drawing view.
		assertEquals(1, drawingView().drawables.size());
		// Picking a sticker closes its dialog.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void textAddedFirstLandsAndDeleteRemovesAll() {
		addText("Hello");
		assertEquals(1, drawingView().drawables.size());
		// The text is one line across the panel, not a box squeezed beside the grids.
		android.graphics.Rect text = drawingView().drawables.get(0).getBounds();
		// A width more than three times the height shows the text was laid out as a single wide
		// line.
		assertTrue(text.toShortString(), text.width() > 3 * text.height());
		addSticker();
		// A sticker added after the text joins the same drawing view.
		assertEquals(2, drawingView().drawables.size());

		click(R.id.relativeBtnDelete);
		// Delete removes the drawing view itself, not only its drawables.
		assertEquals(null, drawingView());
		// After delete a text again gets a new drawing view.
		addText("Again");
		assertEquals(1, drawingView().drawables.size());
	}

	@Test
	public void backAsksAndOnlyYesLeaves() {
		click(R.id.relativeBtnBack);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button only closes the dialog.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(frame.isFinishing());

		click(R.id.relativeBtnBack);
		// The positive button finishes the activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(frame.isFinishing());
	}

	@Test
	public void saveWritesPngAndOpensShareScreen() {
		click(R.id.relativeBtnCrop);
		// A frame is chosen first, so the saved picture has a frame in it.
		click(R.id.ibBackGround1);
		click(R.id.relativeBtnSaved);

		// Saved pictures go to DCIM/<app name>/saved in external storage.
		File dir = new File(Environment.getExternalStorageDirectory(),
				"DCIM/" + frame.getString(R.string.app_name) + "/saved");
		File[] saved = dir.listFiles();
		assertEquals(1, saved.length);
		// The written path is also stored in AppConfig.savedImagePath.
		assertEquals(saved[0].getPath(), AppConfig.savedImagePath);
		// The frame covers the picture's edges, so nothing is trimmed away.
		assertEquals(frame.findViewById(R.id.layoutForSave).getWidth(), BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
		// After saving, the activity starts the share screen.
		assertEquals(Act_Share_Image.class.getName(),
				shadowOf(frame).getNextStartedActivity().getComponent().getClassName());
	}
}
