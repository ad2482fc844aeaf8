package unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor;

/**
 * Posted on the editing container in onCreate: runs once the container has been laid out.
 */
class InitRunnable implements Runnable {
    final Act_Eraser eraser;

    InitRunnable(Act_Eraser act_eraser) {
        this.eraser = act_eraser;
    }

    @Override
    public void run() {
        // Deferred until after layout, so sizes read from the container are not zero.
        this.eraser.setupEditor(null);
    }
}
