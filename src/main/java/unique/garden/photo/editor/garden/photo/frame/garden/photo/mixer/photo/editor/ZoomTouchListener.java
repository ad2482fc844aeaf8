package unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor;

import android.view.MotionEvent;
import android.view.View;

/**
 * Set on the editing container by the zoom tool: one finger drags it, two fingers scale it.
 */
class ZoomTouchListener implements View.OnTouchListener {
    /**
     * The drag uses raw screen coordinates, because the view's own coordinates shift as it is
     * translated.
     */
    private float lastX, lastY, startDistance, startScale;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The scale is relative to the finger distance and scale at the moment the second
                // finger touches down.
                startDistance = distance(view, event);
                startScale = view.getScaleX();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays carries on the drag from where it is on screen.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                // The difference between pointers is in view units; multiplying by the scale gives
                // screen pixels.
                lastX = event.getRawX() + (event.getX(stays) - event.getX(0)) * view.getScaleX();
                lastY = event.getRawY() + (event.getY(stays) - event.getY(0)) * view.getScaleY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    // For example, startScale 1.5 with a distance growing from 100 to 150 gives
                    // 2.25.
                    float scale = startScale * distance(view, event) / startDistance;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    // Each move adds only its own delta.
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
        }
        return true;
    }

    /** The fingers' distance on screen: event coordinates are in the scaled view's units. */
    private static float distance(View view, MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy) * view.getScaleX();
    }
}
