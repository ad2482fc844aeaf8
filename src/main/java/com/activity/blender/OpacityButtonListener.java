package com.activity.blender;

import android.view.View;

/**
 * Shows or hides the seek bar panel (opacity and size); showing it hides the choose-background
 * panel.
 */
class OpacityButtonListener implements View.OnClickListener {
    final Act_Blender blender;

    OpacityButtonListener(Act_Blender act_blender) {
        this.blender = act_blender;
    }

    @Override
    public void onClick(View view) {
        // seekBarHidden true means the panel is hidden.
        if (Act_Blender.seekBarHidden) {
            // The two panels share one spot, so the choose-background panel is hidden and its flag
            // set before this panel shows.
            Act_Blender.chooseImageLayout.setVisibility(View.GONE);
            Act_Blender.chooseImageHidden = true;
            Act_Blender.seekBarLayout.setVisibility(View.VISIBLE);
            Act_Blender.seekBarHidden = false;
        } else {
            Act_Blender.seekBarLayout.setVisibility(View.GONE);
            Act_Blender.seekBarHidden = true;
        }
    }
}
