/*
 * Animation callbacks for the tools panel, where only the end of the animation does anything: it
 * sets the eraser's toolsPanel to GONE.
 */
package unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor;

import android.view.View;
import android.view.animation.Animation;

/**
 * The tools panel's slide-out: the panel is hidden when it ends.
 */
class HideAnimationListener implements Animation.AnimationListener {
    final Act_Eraser eraser;

    HideAnimationListener(Act_Eraser act_eraser) {
        this.eraser = act_eraser;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the panel also stops taking layout space, and only after
        // the slide-out has played.
        this.eraser.toolsPanel.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
