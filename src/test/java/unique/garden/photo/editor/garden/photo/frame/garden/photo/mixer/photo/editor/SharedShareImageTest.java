/*
 * Runs a save from the portrait paste editor through to the share screen. Shared AppConfig fields
 * carry the state: the test fixes the screen size first, and the save leaves the file's path in
 * AppConfig.savedImagePath. The share activity is built from the very intent the editor started.
 * The test checks that the shown image has the saved file's size, and that the share button's
 * started intent wraps, under EXTRA_INTENT, an ACTION_SEND of that file as a PNG stream.
 */
package unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.activity.paste.image.Act_Paste_Crop_Image_Portrait;
import com.activity.save.image.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SharedShareImageTest {

	@Test
	public void afterASaveTheShareScreenShowsAndSendsTheSavedFile() {
		// Set by hand because this test never starts Act_Slash, after whose setup the other test
		// finds these fields filled.
		AppConfig.screenWidth = 320;
		AppConfig.screenHeight = 470;
		// Any AsyncTask then runs inline on the calling thread, so with the looper idles any
		// background save finishes before the started intent and the file are checked.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Act_Paste_Crop_Image_Portrait editor = Robolectric.buildActivity(Act_Paste_Crop_Image_Portrait.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		editor.findViewById(R.id.relativeBtnSaved).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		Intent toShare = shadowOf(editor).getNextStartedActivity();
		assertEquals(Act_Share_Image.class.getName(), toShare.getComponent().getClassName());
		File saved = new File(AppConfig.savedImagePath);
		assertTrue(saved.exists());

		Act_Share_Image share = Robolectric.buildActivity(Act_Share_Image.class, toShare).setup().get();
		Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.imgShareImage)).getDrawable()).getBitmap();
		Bitmap file = BitmapFactory.decodeFile(saved.getPath());
		assertEquals(file.getWidth(), shown.getWidth());
		assertEquals(file.getHeight(), shown.getHeight());

		share.findViewById(R.id.btnShareImage).performClick();
		Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
