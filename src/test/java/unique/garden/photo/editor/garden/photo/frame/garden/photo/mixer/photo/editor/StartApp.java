/*
 * Draws the launcher's decor view into a bitmap with Robolectric's native graphics and saves it as
 * a PNG. It makes no assertion, so it fails only if startup, drawing or writing throws.
 */
package unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** Starts the app's launcher and writes a screenshot of its window to target/act_slash.png (README). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		Act_Slash activity = Robolectric.buildActivity(Act_Slash.class).setup().get();
		View root = activity.getWindow().getDecorView();
		// createBitmap throws on a zero width or height, so this relies on setup() having laid out
		// the window.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		// The target folder must already exist; FileOutputStream does not create it.
		try (FileOutputStream out = new FileOutputStream("target/act_slash.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
