// Stand-in for an outside multi-touch sticker view library (not served by a registry): holds the
// drawables added to it, draws them, drags one with a finger and scales it with two.
package com.library.photosorter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class PhotoCropView extends View {
	// Each item keeps its place and size in its bounds.
	public final ArrayList<Drawable> drawables = new ArrayList<Drawable>();
	private Drawable touched;
	private float lastX, lastY, lastSpan;

	public PhotoCropView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Adds the drawable at its own size, centred at x, y. */
	public void addDrawable(Context context, Drawable drawable, int x, int y) {
		int w = drawable.getIntrinsicWidth(), h = drawable.getIntrinsicHeight();
		drawable.setBounds(x - w / 2, y - h / 2, x - w / 2 + w, y - h / 2 + h);
		drawables.add(drawable);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Drawable d : drawables)
			d.draw(canvas);
	}

	private static float span(MotionEvent e) {
		return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// The topmost item under the finger; touches beside every item go to the views below.
			touched = null;
			for (Drawable d : drawables)
				if (d.getBounds().contains((int) e.getX(), (int) e.getY()))
					touched = d;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			lastSpan = span(e);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The finger that stays carries on the drag from where it is.
			int stays = e.getActionIndex() == 0 ? 1 : 0;
			lastX = e.getX(stays);
			lastY = e.getY(stays);
			return true;
		case MotionEvent.ACTION_MOVE:
			if (touched == null)
				break;
			Rect r = touched.getBounds();
			if (e.getPointerCount() > 1) {
				// Scaled about its centre by how far the fingers spread since the last move.
				float scale = span(e) / lastSpan;
				lastSpan = span(e);
				int hw = Math.round(r.width() * scale / 2), hh = Math.round(r.height() * scale / 2);
				touched.setBounds(r.centerX() - hw, r.centerY() - hh, r.centerX() + hw, r.centerY() + hh);
			} else {
				touched.setBounds(r.left + Math.round(e.getX() - lastX), r.top + Math.round(e.getY() - lastY),
						r.right + Math.round(e.getX() - lastX), r.bottom + Math.round(e.getY() - lastY));
			}
			invalidate();
			break;
		}
		lastX = e.getX();
		lastY = e.getY();
		return touched != null;
	}
}
