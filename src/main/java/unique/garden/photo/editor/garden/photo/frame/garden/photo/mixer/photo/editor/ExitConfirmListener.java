/*
 * Click handler for a dialog button that finishes the Act_Eraser it was built with.
 */
package unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor;

import android.content.DialogInterface;

/**
 * "Yes" of the leave dialog: closes the eraser.
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {
    final Act_Eraser eraser;

    ExitConfirmListener(Act_Eraser act_eraser) {
        this.eraser = act_eraser;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is not checked, so this listener belongs only on the button meant to
        // leave.
        this.eraser.finish();
    }
}
