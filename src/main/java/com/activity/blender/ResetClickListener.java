/*
 * Click handler that asks for confirmation before a reset, showing an AlertDialog built on the
 * Act_Blender activity with localized title, message and yes/no labels.
 */
package com.activity.blender;

import android.app.AlertDialog;
import android.view.View;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

class ResetClickListener implements View.OnClickListener {
    final Act_Blender blender;

    ResetClickListener(Act_Blender act_blender) {
        this.blender = act_blender;
    }

    @Override
    public void onClick(View view) {
        AlertDialog dialog = new AlertDialog.Builder(this.blender).create();
        dialog.setTitle(this.blender.getResources().getString(R.string.str_reset2));
        dialog.setMessage(this.blender.getResources().getString(R.string.str_reset1));
        // The positive button passes this listener to ResetConfirmListener, which reaches the
        // activity through its blender field; the negative button goes to ResetCancelListener.
        dialog.setButton(this.blender.getResources().getString(R.string.str_yes), new ResetConfirmListener(this));
        dialog.setButton2(this.blender.getResources().getString(R.string.str_no2), new ResetCancelListener(this));
        dialog.show();
    }
}
