package unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor;

import android.graphics.Bitmap;

public class BitmapUtils {

    /** Scales the bitmap to fit inside width x height, keeping its aspect ratio. */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        // This also enlarges. For example, 160x80 into 320x470 gives scale min(2, 5.875) = 2, so
        // the result is 320x160.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }
}
