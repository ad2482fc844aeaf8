package com.activity.save.image;

import android.app.ProgressDialog;
import android.content.Context;

/** The "Saving Photo..." dialog shown while a save task runs. */
public class ProgressDialog2 extends ProgressDialog {
	public ProgressDialog2(Context context) {
		super(context);
	}
}
