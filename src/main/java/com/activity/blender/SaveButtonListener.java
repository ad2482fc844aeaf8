package com.activity.blender;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws the background with its layers (the first preview layout) into a bitmap and saves it.
 */
class SaveButtonListener implements View.OnClickListener {
    final Act_Blender blender;

    SaveButtonListener(Act_Blender act_blender) {
        this.blender = act_blender;
    }

    @Override
    public void onClick(View view) {
        Bitmap bitmap = Bitmap.createBitmap(this.blender.previewLayout1.getWidth(), this.blender.previewLayout1.getHeight(), Bitmap.Config.ARGB_8888);
        this.blender.previewLayout1.draw(new Canvas(bitmap));
        this.blender.saveInBackground(bitmap);
    }
}
