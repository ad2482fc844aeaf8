/*
 * Click handler for a dialog button that closes the dialog and nothing more, so the activity stays
 * open.
 */
package unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor;

import android.content.DialogInterface;

/**
 * "No" of the leave dialog: stays.
 */
class ExitCancelListener implements DialogInterface.OnClickListener {
    final Act_Eraser eraser;

    ExitCancelListener(Act_Eraser act_eraser) {
        this.eraser = act_eraser;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // cancel() rather than dismiss() also runs any cancel listener set on the dialog before
        // closing it.
        dialogInterface.cancel();
    }
}
