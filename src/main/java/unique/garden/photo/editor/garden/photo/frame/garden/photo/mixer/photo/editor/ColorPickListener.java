package unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * OK sets the colour behind the image, which shows through the erased parts.
 */
class ColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final Act_Eraser eraser;

    ColorPickListener(Act_Eraser act_eraser) {
        this.eraser = act_eraser;
    }

    /**
     * Cancel keeps the current background colour.
     */
    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        this.eraser.mainLayout.setBackgroundColor(color);
    }
}
