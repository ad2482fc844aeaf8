package com.activity.blender;

import android.view.View;

/**
 * Opens the list of saved cut-outs; a chosen one is blended into the background.
 */
class CropButtonListener implements View.OnClickListener {
    final Act_Blender blender;

    CropButtonListener(Act_Blender act_blender) {
        this.blender = act_blender;
    }

    @Override
    public void onClick(View view) {
        // Only shows the dialog; the blending happens when an entry in it is picked.
        this.blender.showCroppedImages();
    }
}
