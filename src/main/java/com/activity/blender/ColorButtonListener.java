package com.activity.blender;

import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Opens the colour picker; OK removes the background image and fills the background with the
 * chosen colour.
 */
class ColorButtonListener implements View.OnClickListener, AmbilWarnaDialog.OnAmbilWarnaListener {
    final Act_Blender blender;

    ColorButtonListener(Act_Blender act_blender) {
        this.blender = act_blender;
    }

    @Override
    public void onClick(View view) {
        // Starts on white; false leaves out the alpha slider, so the chosen colour is opaque.
        new AmbilWarnaDialog(this.blender, Color.WHITE, false, this).show();
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // The image is cleared first, otherwise it would cover the layout's background colour.
        this.blender.backgroundImage.setImageBitmap(null);
        this.blender.pictureLayout.setBackgroundColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
