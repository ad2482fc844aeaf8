/*
 * Tests the eraser screen on a 200 x 100 photo, red on its left half and blue on its right, handed
 * over through the static Act_Slash.sourceBitmap before the activity is built. Each test picks a
 * tool, sends synthetic touches to the eraser view, and reads the alpha of pixels in its final
 * bitmap to see what was erased, restored or kept. The tools covered are manual erase and restore
 * at an offset, auto erase of one colour region, lasso cuts, undo and redo, and pinch zoom. The
 * last test follows Save into Act_Feather and decodes the PNG it writes to compare hard and
 * feathered edges.
 */
package unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActEraserTest {
	private Act_Eraser eraser;
	private int w, h;

	/** Starts the eraser as the launcher does, with a photo red on the left half and blue on the right. */
	@Before
	public void start() {
		Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLUE);
		new Canvas(photo).drawRect(0, 0, 100, 100, paint(Color.RED));
		// Must be set before the activity is built.
		Act_Slash.sourceBitmap = photo;
		eraser = Robolectric.buildActivity(Act_Eraser.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// Touch points and pixel reads below are all given as fractions of these sizes.
		w = pixels().getWidth();
		h = pixels().getHeight();
	}

	private static android.graphics.Paint paint(int color) {
		android.graphics.Paint p = new android.graphics.Paint();
		p.setColor(color);
		return p;
	}

	private Bitmap pixels() {
		return eraser.eraserView.getFinalBitmap();
	}

	private int alpha(int x, int y) {
		return Color.alpha(pixels().getPixel(x, y));
	}

	/** Picks a tool and sets its offset bar (bar value = offset + 300). */
	private void tool(int button, int offsetBar, int offset) {
		// The tool button comes first, then its own offset bar; each tool panel has a separate
		// bar.
		eraser.findViewById(button).performClick();
		((SeekBar) eraser.findViewById(offsetBar)).setProgress(offset + 300);
	}

	private void touch(float[]... points) {
		for (int i = 0; i < points.length; i++) {
			// The first point is the down event and the rest are moves; an up at the last point
			// ends the stroke.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			eraser.eraserView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, points[i][0], points[i][1], 0));
		}
		float[] last = points[points.length - 1];
		eraser.eraserView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, last[0], last[1], 0));
	}

	private void clickAndWait(int button) throws InterruptedException {
		eraser.findViewById(button).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Undo and redo show a dialog while they work; this polls up to 200 times, 10 ms apart,
		// and fails if the dialog is still showing.
		for (int i = 0; i < 200 && dialog.isShowing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(dialog.isShowing());
	}

	@Test
	public void manualStrokeErasesAtTheOffsetAndRestoreBringsItBack() {
		tool(R.id.ibManual, R.id.seekBarOffset_1, 20);
		((SeekBar) eraser.findViewById(R.id.seekBarRadius_1)).setProgress(10);
		// With offset 20 the brush works 20 px above the finger: the stroke from (w/4, h/2) to
		// (w/4 + 10, h/2) clears (w/4, h/2 - 20) and (w/4 + 10, h/2 - 20), while the point under
		// the finger stays opaque.
		touch(new float[] { w / 4, h / 2 }, new float[] { w / 4 + 10, h / 2 });
		assertEquals(0, alpha(w / 4, h / 2 - 20));
		assertEquals(0, alpha(w / 4 + 10, h / 2 - 20));
		assertEquals(255, alpha(w / 4, h / 2));

		// Restore at the same offset brings the photo's red back at the erased point.
		tool(R.id.ibRestore, R.id.seekBarOffset_1, 20);
		touch(new float[] { w / 4, h / 2 });
		assertEquals(Color.RED, pixels().getPixel(w / 4, h / 2 - 20));
	}

	@Test
	public void autoEraseClearsTheTouchedColoursRegionOnly() {
		tool(R.id.ibAuto, R.id.seekbarOffset_2, 0);
		// One touch on the red half clears red pixels near its far corners, (2, 2) and (w/2 - 5, h
		// - 2), while the blue half keeps its colour.
		touch(new float[] { w / 4, h / 2 });
		assertEquals(0, alpha(2, 2));
		assertEquals(0, alpha(w / 2 - 5, h - 2));
		assertEquals(Color.BLUE, pixels().getPixel(w * 3 / 4, h / 2));
	}

	@Test
	public void lassoCutsInsideThenOutside() {
		// The second cut option shows the lasso hint.
		eraser.findViewById(R.id.relativeCut2).performClick();
		assertEquals(View.VISIBLE, eraser.lassoHint.getVisibility());
		tool(R.id.ibCut, R.id.seekBarOffset_3, 0);
		// The square runs from 1/8 to 7/8 of each side; in this cut mode the inside is kept, the
		// border outside it is cleared, and the hint hides after the cut.
		touch(new float[] { w / 8, h / 8 }, new float[] { w * 7 / 8, h / 8 }, new float[] { w * 7 / 8, h * 7 / 8 }, new float[] { w / 8, h * 7 / 8 });
		assertEquals(255, alpha(w / 4, h / 4));
		assertEquals(0, alpha(2, 2));
		assertEquals(View.GONE, eraser.lassoHint.getVisibility());

		eraser.findViewById(R.id.relativeEraseBotttom3).performClick();
		// After relativeEraseBotttom3, a smaller square around the centre is cleared, while the
		// earlier kept point (w/4, h/4) stays opaque.
		touch(new float[] { w * 3 / 8, h * 3 / 8 }, new float[] { w * 5 / 8, h * 3 / 8 }, new float[] { w * 5 / 8, h * 5 / 8 }, new float[] { w * 3 / 8, h * 5 / 8 });
		assertEquals(0, alpha(w / 2, h / 2));
		assertEquals(255, alpha(w / 4, h / 4));
	}

	/** The colour the undo button shows at its centre */
	private int undoColour() {
		// Draws the button into a bitmap of its own size and samples the centre pixel.
		Bitmap shown = Bitmap.createBitmap(eraser.undoButton.getWidth(), eraser.undoButton.getHeight(), Bitmap.Config.ARGB_8888);
		eraser.undoButton.draw(new Canvas(shown));
		return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
	}

	@Test
	public void undoAndRedoRestoreStatesAndSwitchTheirButtons() throws Exception {
		assertFalse(eraser.undoButton.isEnabled());
		int disabled = undoColour();
		int bar = ((ColorDrawable) eraser.findViewById(R.id.linearErase).getBackground()).getColor();
		// At the start undo is disabled, and its centre colour differs from the bar's background.
		assertNotEquals(bar, disabled);
		tool(R.id.ibManual, R.id.seekBarOffset_1, 0);
		touch(new float[] { w / 4, h / 2 });
		assertTrue(eraser.undoButton.isEnabled());
		// After one stroke undo is enabled and looks different from its disabled state; redo is
		// still off.
		assertNotEquals(disabled, undoColour());
		assertFalse(eraser.redoButton.isEnabled());

		clickAndWait(R.id.ibEraseUndo);
		// Undo brings back the erased pixel and swaps which button is enabled; redo reverses both.
		assertEquals(255, alpha(w / 4, h / 2));
		assertFalse(eraser.undoButton.isEnabled());
		assertTrue(eraser.redoButton.isEnabled());

		clickAndWait(R.id.ibEraseRedo);
		assertEquals(0, alpha(w / 4, h / 2));
		assertTrue(eraser.undoButton.isEnabled());
		assertFalse(eraser.redoButton.isEnabled());
	}

	/** A MotionEvent of the given action with one pointer per x, all at y 100 */
	private static MotionEvent fingers(int action, float... xs) {
		// Pointer ids follow the order of xs.
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xs.length];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[xs.length];
		for (int i = 0; i < xs.length; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = xs[i];
			at[i].y = 100;
		}
		return MotionEvent.obtain(0, 0, action, xs.length, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void zoomPinchScalesAndTheFingerThatStaysDragsOnFromWhereItIs() {
		eraser.findViewById(R.id.ibZoom).performClick();
		View canvas = eraser.findViewById(R.id.relativeEraseSub);
		// Action bits that mark the second pointer, index 1.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		canvas.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, 110));
		canvas.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | second, 110, 210));
		// Fingers at 110 and 210 are 100 px apart; moving them to 60 and 260 makes 200, so the
		// scale is 2, and their midpoint stays at 160, so there is no translation.
		canvas.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 60, 260));
		assertEquals(2f, canvas.getScaleX(), 0.01f);
		assertEquals(0f, canvas.getTranslationX(), 0f);

		canvas.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_UP | second, 60, 260));
		// After the second finger lifts, the first moves from 60 to 65 and the view shifts by
		// those 5 px, not by the distance from 110, where the drag first began.
		canvas.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 65));
		assertEquals(5f, canvas.getTranslationX(), 0.01f);
		// Zooming erases nothing.
		assertEquals(255, alpha(w / 4, h / 2));
	}

	/** Saves the cut-out through the feather screen with the bar at feather; returns the alpha at (x, y) of the PNG. */
	private int savedAlpha(Intent intent, int feather, int x, int y) throws Exception {
		// Builds the feather screen from the intent the eraser started.
		Act_Feather activity = Robolectric.buildActivity(Act_Feather.class, intent).setup().get();
		((SeekBar) activity.findViewById(R.id.seekBarFeather)).setProgress(feather);
		activity.findViewById(R.id.txtFeatherSave).performClick();
		assertTrue(activity.isFinishing());
		String app = activity.getString(R.string.app_name);
		File[] files = new File(Environment.getExternalStorageDirectory(), "DCIM/" + app).listFiles();
		// Exactly one file named <app name>_<digits>.png must be in the folder; it is deleted
		// after decoding, so the next call again finds only its own.
		assertEquals(1, files.length);
		assertTrue(files[0].getName().matches(app + "_\\d+\\.png"));
		Bitmap png = BitmapFactory.decodeStream(new FileInputStream(files[0]));
		files[0].delete();
		return Color.alpha(png.getPixel(x, y));
	}

	@Test
	public void saveHandsTheCutOutToFeatherWhichSavesSofterEdges() throws Exception {
		tool(R.id.ibAuto, R.id.seekbarOffset_2, 0);
		// Auto erase on the blue half leaves the red half as the cut-out, with a hard edge at w/2.
		touch(new float[] { w * 3 / 4, h / 2 });
		eraser.findViewById(R.id.ibEraseSave).performClick();
		Intent feather = shadowOf(eraser).getNextStartedActivity();
		assertEquals(Act_Feather.class.getName(), feather.getComponent().getClassName());

		// Sampled 4 px inside the red edge, the pixel is fully opaque with no feather and must be
		// more transparent with the bar at 10.
		int hard = savedAlpha(feather, 0, w / 2 - 4, h / 2);
		int soft = savedAlpha(feather, 10, w / 2 - 4, h / 2);
		assertEquals(255, hard);
		assertTrue(soft + " < " + hard, soft < hard);
	}
}
