package com.activity.blender;

import android.view.View;

/**
 * Shows or hides the choose-background panel (presets, album, camera, colour); showing it hides
 * the seek bar panel.
 */
class BackgroundButtonListener implements View.OnClickListener {
    final Act_Blender blender;

    BackgroundButtonListener(Act_Blender act_blender) {
        this.blender = act_blender;
    }

    @Override
    public void onClick(View view) {
        // chooseImageHidden true means the panel is hidden.
        if (Act_Blender.chooseImageHidden) {
            // Both panels share one spot, so the seek bar panel is hidden and its flag set before
            // this panel shows.
            Act_Blender.seekBarLayout.setVisibility(View.GONE);
            Act_Blender.seekBarHidden = true;
            Act_Blender.chooseImageLayout.setVisibility(View.VISIBLE);
            Act_Blender.chooseImageHidden = false;
        } else {
            Act_Blender.chooseImageLayout.setVisibility(View.GONE);
            Act_Blender.chooseImageHidden = true;
        }
    }
}
