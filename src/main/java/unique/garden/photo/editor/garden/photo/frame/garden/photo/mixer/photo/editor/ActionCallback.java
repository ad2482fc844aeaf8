package unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor;

import android.view.View;

/**
 * An ended lasso hides the lasso hint that choosing cut inside or outside showed.
 */
class ActionCallback implements EraserView.ActionListener {
    final Act_Eraser eraser;

    ActionCallback(Act_Eraser act_eraser) {
        this.eraser = act_eraser;
    }

    @Override
    public void onActionEnded(int mode) {
        // Mode 3 is the lasso; other tools ending leave the hint as it is.
        if (mode == 3) {
            this.eraser.lassoHint.setVisibility(View.GONE);
        }
    }
}
