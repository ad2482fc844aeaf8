/*
 * Seek bar handler that passes the bar's progress straight to the eraser view as the brush radius.
 */
package unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor;

import android.widget.SeekBar;

/**
 * The size bar sets the brush radius.
 */
class RadiusChangeListener implements SeekBar.OnSeekBarChangeListener {
    final Act_Eraser eraser;

    RadiusChangeListener(Act_Eraser act_eraser) {
        this.eraser = act_eraser;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // No scaling or clamping happens here, so the bar's max is the largest radius and progress
        // 0 passes a radius of zero.
        this.eraser.eraserView.setRadius(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
