package com.activity.blender;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws the background with its layers (the picture layout) into a bitmap and saves it.
 */
class SaveButtonListener implements View.OnClickListener {
    final Act_Blender blender;

    SaveButtonListener(Act_Blender act_blender) {
        this.blender = act_blender;
    }

    @Override
    public void onClick(View view) {
        // Sized to the laid-out picture layout; before layout its width and height are 0, and
        // createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(this.blender.pictureLayout.getWidth(), this.blender.pictureLayout.getHeight(), Bitmap.Config.ARGB_8888);
        // draw includes the children, so the blended layers end up in the bitmap.
        this.blender.pictureLayout.draw(new Canvas(bitmap));
        this.blender.saveInBackground(bitmap);
    }
}
