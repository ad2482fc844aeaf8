/*
 * Robolectric tests drive Act_Blender through button clicks, then check the background bitmap, the
 * cut-out layer views, the reset and save flows and the crop dialog. setUp fixes the screen size
 * in AppConfig, makes AsyncTasks run inline, mounts external storage and resets the static panel
 * flags before it builds the activity, because static state outlives each test's activity.
 * Cut-outs are written into the DCIM/<app name> folder in emulated storage, and saved pictures are
 * looked for in its saved subfolder. Every action is followed by idling the main looper, so posted
 * work finishes before the asserts.
 */
package com.activity.blender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.activity.save.image.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.Act_Share_Image;
import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActBlenderTest {

	private Act_Blender blender;
	private File appFolder;

	@Before
	public void setUp() {
		// A fixed screen size keeps scaled bitmap sizes predictable, such as the 320 width checked
		// for picked photos.
		AppConfig.screenWidth = 320;
		AppConfig.screenHeight = 470;
		// Runs AsyncTask work on the calling thread, so loads and saves finish inside click().
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The panel flags are static: a new process starts with both panels hidden.
		Act_Blender.chooseImageHidden = true;
		Act_Blender.seekBarHidden = true;
		// setup() takes the activity through create, start, resume and visible, so its views are
		// laid out before any test clicks.
		blender = Robolectric.buildActivity(Act_Blender.class).setup().get();
		idle();
		// The app's folder in emulated external storage: cut-outs are written here and saved
		// pictures appear in its saved subfolder.
		appFolder = new File(Environment.getExternalStorageDirectory(), "DCIM/" + blender.getString(R.string.app_name));
	}

	private static void idle() {
		// Advances the looper clock by 100 ms instead of only running what is due now, so delayed
		// posts and short animations also complete.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private void click(int id) {
		blender.findViewById(id).performClick();
		idle();
	}

	/**
	 * Writes a solid-colour PNG and creates parent folders first; the try block closes the stream
	 * even if compress throws.
	 */
	private static File writePng(File file, int width, int height, int color) throws Exception {
		file.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	private Bitmap background() {
		// Relies on the background view holding a BitmapDrawable; the cast throws otherwise.
		return ((BitmapDrawable) blender.backgroundImage.getDrawable()).getBitmap();
	}

	private int screenHeightAboveBar() {
		// Display height minus the bottom bar's laid-out height, which is the height a preset
		// background is fitted to.
		return blender.getResources().getDisplayMetrics().heightPixels - blender.findViewById(R.id.relativeBender).getHeight();
	}

	private ViewGroup layers() {
		return blender.layersLayout;
	}

	private ImageView blurredView() {
		// Child 0 of layersLayout is the first cut-out's container, and its child 1 is the blurred
		// image that the bars act on; a change in that child order breaks these lookups.
		return (ImageView) ((ViewGroup) layers().getChildAt(0)).getChildAt(1);
	}

	/**
	 * Writes a 100x100 cut-out, opens the crop dialog and picks its first thumbnail; the dialog
	 * having closed confirms the pick was taken.
	 */
	private void addCutOut(int color) throws Exception {
		writePng(new File(appFolder, "cut.png"), 100, 100, color);
		click(R.id.btnBlenderCrop);
		Dialog dialog = ShadowDialog.getLatestDialog();
		GridView grid = dialog.findViewById(R.id.gvDisplayCropImage);
		// performItemClick at position 0 acts like a tap on the first thumbnail, using a freshly
		// made item view.
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void presetAndGalleryImageBecomeTheBackgroundAtScreenSize() throws Exception {
		click(R.id.btnBlenderBackground);
		assertEquals(View.VISIBLE, blender.findViewById(R.id.relativeBlenderChooseImage).getVisibility());
		click(R.id.btnBlenderBG2);
		// 90x160 preset: fitted to the height above the bottom bar
		assertEquals(screenHeightAboveBar(), background().getHeight());
		assertEquals(background().getHeight(), blender.pictureLayout.getHeight());
		assertEquals(background().getWidth(), blender.pictureLayout.getWidth());

		// A 160x80 landscape photo: scaled to the 320-pixel screen width it doubles, so its height
		// becomes 160.
		File picked = writePng(new File(Environment.getExternalStorageDirectory(), "photo.png"), 160, 80, Color.BLUE);
		click(R.id.btnAlbum);
		ShadowActivity.IntentForResult request = shadowOf(blender).getNextStartedActivityForResult();
		// Request code 3 is the gallery pick, and the result below is routed back under it.
		assertEquals(3, request.requestCode);
		shadowOf(blender).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		idle();
		assertEquals(320, background().getWidth());
		assertEquals(160, background().getHeight());
		// The centre of the scaled bitmap still has the source colour.
		assertEquals(Color.BLUE, background().getPixel(160, 80));
		// The choose-image panel closes once the pick has been applied.
		assertEquals(View.GONE, blender.findViewById(R.id.relativeBlenderChooseImage).getVisibility());
	}

	/** A picker whose row names the photo but gives no file path. */
	public static class NoPathProvider extends ContentProvider {
		/**
		 * Kept static so the test can check, after the pick, that the activity closed the cursor
		 * it was handed.
		 */
		static MatrixCursor cursor;

		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The cursor has only a display-name column and no _data column, so a file-path lookup
			// finds nothing.
			cursor = new MatrixCursor(new String[] { "_display_name" });
			cursor.addRow(new Object[] { "photo.png" });
			return cursor;
		}
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Test
	public void pickThatCantBeReadLeavesTheBackground() throws Exception {
		click(R.id.btnBlenderBG2);
		Bitmap before = background();
		Robolectric.setupContentProvider(NoPathProvider.class, "picker");
		// Two unreadable picks: a content URI with no path behind it, and a file URI for a file
		// that was never written.
		Uri[] picks = { Uri.parse("content://picker/1"), Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "gone.png")) };
		for (Uri pick : picks) {
			click(R.id.btnAlbum);
			Intent request = shadowOf(blender).getNextStartedActivityForResult().intent;
			shadowOf(blender).receiveResult(request, Activity.RESULT_OK, new Intent().setData(pick));
			idle();
			// The background is still the same bitmap object, so each failed pick left it alone;
			// the URI string labels which pick failed.
			assertEquals(pick.toString(), before, background());
		}
		// The activity has to close the provider's cursor even when the row gives it nothing it
		// can use.
		assertTrue(NoPathProvider.cursor.isClosed());
	}

	@Test
	public void cameraPhotoBecomesTheBackground() throws Exception {
		click(R.id.btnCamera);
		ShadowActivity.IntentForResult request = shadowOf(blender).getNextStartedActivityForResult();
		// Request code 1 is the camera capture.
		assertEquals(1, request.requestCode);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
		// The output URI the activity chose, read back from the intent extras; the photo is
		// written there before the result is delivered.
		Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The camera writes its photo where it was asked to, and hands back no data.
		writePng(new File(output.getPath()), 80, 40, Color.GREEN);
		// With null result data, the activity has to load the photo from the output path it chose.
		shadowOf(blender).receiveResult(request.intent, Activity.RESULT_OK, null);
		idle();
		// The 80x40 photo scaled to 320 wide is four times larger, 320x160, so pixel (100, 100)
		// lies inside it.
		assertEquals(320, background().getWidth());
		assertEquals(Color.GREEN, background().getPixel(100, 100));
	}

	@Test
	public void cutOutLayerFollowsTheBarsAndResetAsksFirst() throws Exception {
		addCutOut(Color.RED);
		// One cut-out adds exactly one child to the layers layout.
		assertEquals(1, layers().getChildCount());
		// deleteButton is a static field of Act_Blender, reached here without the instance.
		assertEquals(View.VISIBLE, Act_Blender.deleteButton.getVisibility());

		click(R.id.btnBlenderOpacity);
		assertEquals(View.VISIBLE, blender.findViewById(R.id.relativeSeekbarBlender).getVisibility());
		// Setting progress fires the bar's listener, which maps progress straight to image alpha:
		// 200 gives 200.
		Act_Blender.opacitySeekBar.setProgress(200);
		assertEquals(200, blurredView().getImageAlpha());

		// The blur's soft edge sits at the inset given by the size bar: half opaque there.
		for (int size : new int[] { 10, 60 }) {
			Act_Blender.sizeSeekBar.setProgress(size);
			Bitmap mask = ((BitmapDrawable) blurredView().getDrawable()).getBitmap();
			// The blurred view records the size it was built with in its content description.
			assertEquals("" + size, blurredView().getContentDescription());
			// Samples alpha at x = size on the middle row, where the soft edge should be.
			int edge = Color.alpha(mask.getPixel(size, mask.getHeight() / 2));
			assertTrue(size + ": " + edge, edge > 80 && edge < 180);
			// A third of the way in, alpha must be at least 30 lower than at the inset, so the
			// fade rises toward it; for size 60 this compares x = 20 with x = 60.
			assertTrue(Color.alpha(mask.getPixel(size / 3, mask.getHeight() / 2)) < edge - 30);
			// The centre keeps the cut-out's full red, so the blur touches only the border.
			assertEquals(Color.RED, mask.getPixel(mask.getWidth() / 2, mask.getHeight() / 2));
		}

		click(R.id.btnResetblender);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button closes the dialog and keeps the layer, so the count is still 1.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertEquals(1, layers().getChildCount());

		click(R.id.btnResetblender);
		// The positive button removes every layer and hides the delete button again.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(0, layers().getChildCount());
		assertEquals(View.INVISIBLE, Act_Blender.deleteButton.getVisibility());
	}

	@Test
	public void saveWritesTheLayerOverTheBackgroundAndOpensTheShareScreen() throws Exception {
		click(R.id.btnBlenderBG1);
		// The background colour near the bottom-left corner, sampled before the layer exists, so
		// the saved picture can be checked for it there.
		int bgColor = background().getPixel(10, background().getHeight() - 10);
		addCutOut(Color.RED);
		// Full opacity and a small blur inset make the layer's centre read as plain red in the
		// saved file.
		Act_Blender.opacitySeekBar.setProgress(255);
		Act_Blender.sizeSeekBar.setProgress(5);
		// The save finishes within this click because AsyncTasks run inline.
		click(R.id.btnSaveblender);

		// Exactly one PNG in the saved folder, and its path is also stored in
		// AppConfig.savedImagePath.
		File[] saved = new File(appFolder, "saved").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().endsWith(".png"));
		assertEquals(saved[0].getPath(), AppConfig.savedImagePath);
		Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
		// The saved picture has the picture layout's size, so the whole composed area is captured.
		assertEquals(blender.pictureLayout.getWidth(), picture.getWidth());
		assertEquals(blender.pictureLayout.getHeight(), picture.getHeight());
		// The layer (scaled to the screen width) covers the top; the background shows below it.
		assertEquals(Color.RED, picture.getPixel(picture.getWidth() / 2, 160));
		assertEquals(bgColor, picture.getPixel(10, picture.getHeight() - 10));
		// After saving, the activity starts the share screen.
		assertEquals(Act_Share_Image.class.getName(), shadowOf(blender).getNextStartedActivity().getComponent().getClassName());

		// A second save under the same name replaces the first picture
		Bitmap small = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		// Reusing the first file's name as AppConfig.imageName points saveBitmap at the same path.
		AppConfig.imageName = saved[0].getName().replace(".png", "");
		assertTrue(blender.saveBitmap("", 100, small));
		// Reading back a width of 10 instead of the layout width shows the small bitmap now fills
		// that file.
		assertEquals(10, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
	}

	@Test
	public void cropDialogWithNoCutOutsShowsItsEmptyText() {
		// No cut.png was written in this test, so the dialog has nothing to list.
		click(R.id.btnBlenderCrop);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// In the empty case the text view is shown and the grid is GONE.
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.txtDisplayCropImage).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.gvDisplayCropImage).getVisibility());
	}
}
