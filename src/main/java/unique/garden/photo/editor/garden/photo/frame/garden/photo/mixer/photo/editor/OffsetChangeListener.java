/*
 * Seek bar handler that turns bar progress into a signed offset on the eraser view by subtracting
 * 300.
 */
package unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor;

import android.widget.SeekBar;

/**
 * The offset bars run 0..600 and show offset + 300.
 */
class OffsetChangeListener implements SeekBar.OnSeekBarChangeListener {
    final Act_Eraser eraser;

    OffsetChangeListener(Act_Eraser act_eraser) {
        this.eraser = act_eraser;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: progress 0 gives -300, 300 gives 0 and 600 gives +300. fromUser is not checked,
        // so setProgress calls move the offset too.
        this.eraser.eraserView.setOffset(progress - 300);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
