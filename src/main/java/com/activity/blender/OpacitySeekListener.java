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
        for (int i = 0; i < this.blender.previewLayout2.getChildCount(); i++) {
            ((ImageView) ((ViewGroup) this.blender.previewLayout2.getChildAt(i)).getChildAt(1)).setImageAlpha(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
