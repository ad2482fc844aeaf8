/*
 * Holds the activity and its progress dialog so that, once the eraser view has undone a step, the
 * redraw and the dialog's dismissal happen together on the UI thread.
 */
package unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor;

import android.app.ProgressDialog;

/**
 * Undoes off the UI thread, then redraws and closes the dialog on it.
 */
class UndoTask implements Runnable {
    final Act_Eraser eraser;
    final ProgressDialog dialog;

    UndoTask(Act_Eraser act_eraser, ProgressDialog progressDialog) {
        this.eraser = act_eraser;
        this.dialog = progressDialog;
    }

    @Override
    public void run() {
        this.eraser.eraserView.undo();
        // invalidate() and dismiss() act on views, so they are posted to the UI thread instead of
        // running here on the worker thread.
        this.eraser.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                eraser.eraserView.invalidate();
                dialog.dismiss();
            }
        });
    }
}
