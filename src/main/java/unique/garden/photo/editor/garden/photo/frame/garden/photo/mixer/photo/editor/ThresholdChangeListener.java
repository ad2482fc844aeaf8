package unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor;

import android.widget.SeekBar;

/**
 * The threshold bar sets how far a colour may be from the tapped one and still be auto erased.
 */
class ThresholdChangeListener implements SeekBar.OnSeekBarChangeListener {
    final Act_Eraser eraser;

    ThresholdChangeListener(Act_Eraser act_eraser) {
        this.eraser = act_eraser;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is used as-is as the largest per-channel difference in colour units, so 0
        // erases only the exact tapped colour.
        this.eraser.eraserView.setThreshold(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
