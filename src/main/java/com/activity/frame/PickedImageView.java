package com.activity.frame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Shows the photo picked from the gallery fitted inside its layer; one finger drags it.
 */
@SuppressLint("ViewConstructor")
public class PickedImageView extends ImageView {

	private float lastX, lastY;

	public PickedImageView(Context context, String path) {
		super(context);
		// Fills its parent layer; FIT_CENTER then scales the whole photo inside it, keeping its
		// proportions.
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		setScaleType(ScaleType.FIT_CENTER);
		// For an unreadable path decodeFile gives null, and the view stays empty.
		setImageBitmap(BitmapFactory.decodeFile(path));
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Raw coordinates, because the view itself moves under the finger.
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			// Translation moves the view while leaving its layout position, so a layout pass does
			// not snap it back.
			setTranslationX(getTranslationX() + event.getRawX() - lastX);
			setTranslationY(getTranslationY() + event.getRawY() - lastY);
		}
		lastX = event.getRawX();
		lastY = event.getRawY();
		// Returning true keeps the move events coming after ACTION_DOWN.
		return true;
	}
}
