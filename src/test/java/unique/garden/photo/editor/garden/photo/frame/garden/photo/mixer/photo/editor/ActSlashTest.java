/*
 * Drives the launcher activity under Robolectric and checks which screen each of its buttons
 * starts. The four direct buttons are clicked in turn and each started intent is taken off the
 * shadow's queue. The cut button first starts the picker for a result. A faked OK result, with a
 * bitmap placed in the shared AppConfig, must then lead to the eraser and be handed on in
 * Act_Slash.sourceBitmap.
 */
package unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.activity.blender.Act_Blender;
import com.activity.frame.Act_Frame;
import com.activity.image.picker.Act_Image_Picker;
import com.activity.paste.image.Act_Paste_Crop_Image_Landscape;
import com.activity.paste.image.Act_Paste_Crop_Image_Portrait;
import com.activity.save.image.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ActSlashTest {
	@Test
	public void eachButtonOpensItsScreen() {
		Act_Slash activity = Robolectric.buildActivity(Act_Slash.class).setup().get();
		ShadowActivity shadow = shadowOf(activity);
		// Setting up the activity must already have filled AppConfig's screen size.
		assertTrue(AppConfig.screenWidth > 0 && AppConfig.screenHeight > 0);
		int[] buttons = { R.id.btnBlender, R.id.btnFrame, R.id.btnPortrait, R.id.btnLandscape };
		Class<?>[] screens = { Act_Blender.class, Act_Frame.class, Act_Paste_Crop_Image_Portrait.class,
				Act_Paste_Crop_Image_Landscape.class };
		// Buttons and screens pair by index, so each click must queue exactly its matching intent;
		// a click that starts nothing leaves getNextStartedActivity returning null and the test
		// fails.
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		}

		// Cut photo: the picker first, then the eraser with the picked image
		activity.findViewById(R.id.btnCut).performClick();
		ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
		assertEquals(Act_Image_Picker.class.getName(), pick.intent.getComponent().getClassName());
		// Set before the result arrives, since the final assertSame expects this very object in
		// Act_Slash.sourceBitmap.
		AppConfig.selectedBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
		assertEquals(Act_Eraser.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		assertSame(AppConfig.selectedBitmap, Act_Slash.sourceBitmap);
	}
}
