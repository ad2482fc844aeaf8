package com.activity.blender;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

/**
 * The size bar: redraws every layer's blurred view from the layer's full image (the wrapper's
 * invisible first child) with the bar's value as blur radius, kept in the content description.
 */
class SizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Act_Blender blender;

    SizeSeekListener(Act_Blender act_blender) {
        this.blender = act_blender;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // BlurMaskFilter refuses a radius of 0, the bar's lowest value.
        int radius = Math.max(progress, 1);
        for (int i = 0; i < this.blender.layersLayout.getChildCount(); i++) {
            ViewGroup layer = (ViewGroup) this.blender.layersLayout.getChildAt(i);
            // The blur always starts from the sharp first child, so the blur does not build up as
            // the bar moves.
            ImageView blurred = (ImageView) layer.getChildAt(1);
            // The first child must hold a BitmapDrawable, or this cast fails.
            blurred.setImageBitmap(this.blender.createBlurredMask(((BitmapDrawable) ((ImageView) layer.getChildAt(0)).getDrawable()).getBitmap(), radius));
            // The radius used is stored as text, for example "12".
            blurred.setContentDescription("" + radius);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
