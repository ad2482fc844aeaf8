/*
 * Holds the activity and its progress dialog so that, once the eraser view has redone a step, the
 * redraw and the dialog's dismissal happen together on the UI thread.
 */
package unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor;

import android.app.ProgressDialog;

/**
 * Redoes off the UI thread, then redraws and closes the dialog on it.
 */
class RedoTask implements Runnable {
    final Act_Eraser eraser;
    final ProgressDialog dialog;

    RedoTask(Act_Eraser act_eraser, ProgressDialog progressDialog) {
        this.eraser = act_eraser;
        this.dialog = progressDialog;
    }

    @Override
    public void run() {
        this.eraser.eraserView.redo();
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
