package unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor;

/**
 * Enables undo and redo only while there is something to undo or redo. Undo and redo run off the
 * UI thread, so the buttons are switched on it.
 */
class UndoRedoCallback implements EraserView.UndoRedoListener {
    final Act_Eraser eraser;

    UndoRedoCallback(Act_Eraser act_eraser) {
        this.eraser = act_eraser;
    }

    @Override
    public void onUndoRedo(final boolean canUndo, final boolean canRedo) {
        // Always posted. From a touch on the UI thread, runOnUiThread runs it at once.
        this.eraser.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                eraser.undoButton.setEnabled(canUndo);
                eraser.redoButton.setEnabled(canRedo);
            }
        });
    }
}
