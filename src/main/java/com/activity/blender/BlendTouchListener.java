/*
 * Drags a view by adding each move's raw screen-coordinate delta to the view's current position.
 */
package com.activity.blender;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the layer it is set on with one finger.
 */
class BlendTouchListener implements View.OnTouchListener {
    private float lastX, lastY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            view.setX(view.getX() + event.getRawX() - this.lastX);
            view.setY(view.getY() + event.getRawY() - this.lastY);
        }
        // Stored on every event, ACTION_DOWN included, so the first move measures from where the
        // finger landed.
        this.lastX = event.getRawX();
        this.lastY = event.getRawY();
        return true;
    }
}
