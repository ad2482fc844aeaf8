package unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor;

import android.view.animation.Animation;

/**
 * The tools panel's slide-in: the panel is already visible, nothing is left to do.
 */
class ShowAnimationListener implements Animation.AnimationListener {
    final Act_Eraser eraser;

    ShowAnimationListener(Act_Eraser act_eraser) {
        this.eraser = act_eraser;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * No step depends on the slide-in finishing.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
