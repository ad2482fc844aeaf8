package com.activity.paste.image;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text editor of the text dialogs; its alpha bar fades the background colour.
 */
public class Class_Edit_Text extends EditText {

	public Class_Edit_Text(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Sets the alpha (0..255) of the current background colour; its red, green and blue stay. */
	public void setBgAlpha(int alpha) {
		// Only a plain colour background is faded; any other is left alone. mutate keeps the
		// change from reaching other views sharing the drawable's state.
		if (getBackground() instanceof ColorDrawable)
			getBackground().mutate().setAlpha(alpha);
	}
}
