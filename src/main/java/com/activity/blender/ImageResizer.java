/*
 * Decodes an image file, scales it to the given width with the height kept in proportion, and
 * writes the result as a PNG at quality 100.
 */
package com.activity.blender;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes an image file scaled to a width, keeping its aspect ratio.
 */
class ImageResizer {

    static void resize(String sourcePath, String targetPath, int width) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(sourcePath);
        // Example: an 800x600 image at width 400 gets height 600*400/800 = 300; multiplying before
        // dividing keeps integer precision.
        bitmap = Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight() * width / bitmap.getWidth(), true);
        FileOutputStream out = new FileOutputStream(targetPath);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
