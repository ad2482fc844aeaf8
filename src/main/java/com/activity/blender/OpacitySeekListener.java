/*
 * Runs on every progress change, whether it comes from the user or is set in code; the start and
 * stop tracking callbacks do nothing.
 */
package com.activity.blender;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

/**
 * The opacity bar: sets the image alpha of every layer's blurred view (the wrapper's second child).
 */
class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    final Act_Blender blender;

    OpacitySeekListener(Act_Blender act_blender) {
        this.blender = act_blender;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each layersLayout child must be a ViewGroup with an ImageView at index 1; setImageAlpha
        // takes 0 to 255, so the bar's maximum caps the opacity.
        for (int i = 0; i < this.blender.layersLayout.getChildCount(); i++) {
            ((ImageView) ((ViewGroup) this.blender.layersLayout.getChildAt(i)).getChildAt(1)).setImageAlpha(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
