/*
 * Robolectric tests run the image picker exactly as Act_Frame launches it and feed the picker's
 * result back into the frame. setUp opens the frame strip, taps the gallery button and keeps the
 * resulting request, code 108. pick() then builds Act_Image_Picker from that intent, answers its
 * ACTION_GET_CONTENT request with a given result and relays the picker's result code and intent to
 * the frame. The tests check that a photo lands fitted under the frame, and that a cancel or an
 * undecodable file leaves the frame as it was.
 */
package com.activity.image.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.activity.frame.Act_Frame;
import com.activity.save.image.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

@RunWith(RobolectricTestRunner.class)
public class ActImagePickerTest {

	private Act_Frame frame;
	private ShadowActivity.IntentForResult toPicker;

	@Before
	public void setUp() {
		AppConfig.screenWidth = 320;
		AppConfig.screenHeight = 470;
		frame = Robolectric.buildActivity(Act_Frame.class).setup().get();
		frame.findViewById(R.id.relativeBtnCrop).performClick();
		frame.findViewById(R.id.ibGallery).performClick();
		toPicker = shadowOf(frame).getNextStartedActivityForResult();
		assertEquals(108, toPicker.requestCode);
	}

	/** Runs the picker as the frame started it, the system gallery answering with the given result. */
	private ShadowActivity pick(int resultCode, Intent galleryAnswer) {
		Activity picker = Robolectric.buildActivity(Act_Image_Picker.class, toPicker.intent).setup().get();
		ShadowActivity.IntentForResult toGallery = shadowOf(picker).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, toGallery.intent.getAction());
		shadowOf(picker).receiveResult(toGallery.intent, resultCode, galleryAnswer);
		// The picker must finish itself once the gallery answers, whatever the answer was.
		assertTrue(picker.isFinishing());
		ShadowActivity result = shadowOf(picker);
		// The picker's result goes back to the frame under the original request.
		shadowOf(frame).receiveResult(toPicker.intent, result.getResultCode(), result.getResultIntent());
		return result;
	}

	private File file(String name, Bitmap content) throws Exception {
		File file = new File(Environment.getExternalStorageDirectory(), name);
		// With a null bitmap the method writes plain text bytes instead, giving a file with an
		// image name but no image data.
		FileOutputStream out = new FileOutputStream(file);
		if (content != null)
			content.compress(Bitmap.CompressFormat.PNG, 100, out);
		else
			out.write("not an image".getBytes());
		out.close();
		return file;
	}

	@Test
	public void aPickedImageLandsFittedUnderTheFrame() throws Exception {
		Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
		ShadowActivity picker = pick(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("photo.png", photo))));

		assertEquals(Activity.RESULT_OK, picker.getResultCode());
		ViewGroup gallery = frame.findViewById(R.id.galleryImage);
		assertEquals(1, gallery.getChildCount());
		Bitmap shown = ((BitmapDrawable) ((ImageView) gallery.getChildAt(0)).getDrawable()).getBitmap();
		// 640x480 fitted into 320x470
		assertEquals(320, shown.getWidth());
		// The scale is min(320/640, 470/480) = 0.5, so 640x480 becomes 320x240.
		assertEquals(240, shown.getHeight());
	}

	private void assertFrameUnchanged() {
		// Unchanged means no photo view was added and the frame strip is still open.
		assertEquals(0, ((ViewGroup) frame.findViewById(R.id.galleryImage)).getChildCount());
		assertEquals(View.VISIBLE, frame.findViewById(R.id.hscBackground).getVisibility());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes for real, so a text file is no image
	public void aCancelOrAnUnreadableFileChangesNothing() throws Exception {
		// On a cancel the picker passes back RESULT_CANCELED and no intent.
		ShadowActivity picker = pick(Activity.RESULT_CANCELED, null);
		assertEquals(Activity.RESULT_CANCELED, picker.getResultCode());
		assertNull(picker.getResultIntent());
		assertFrameUnchanged();

		// Calling setUp again builds a fresh frame and a new request, since the first frame has
		// already handled its result.
		setUp();
		// A file that decodes to nothing must also end as RESULT_CANCELED.
		picker = pick(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("notes.png", null))));
		assertEquals(Activity.RESULT_CANCELED, picker.getResultCode());
		assertFrameUnchanged();
	}
}
