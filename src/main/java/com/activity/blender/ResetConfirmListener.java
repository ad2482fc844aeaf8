/*
 * Runs when the reset is confirmed: hides the seek bar and image chooser panels through
 * Act_Blender's static views and flags, hides the delete button, clears all layers, drops the
 * background tint and restores the default portrait background before closing the dialog.
 */
package com.activity.blender;

import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

class ResetConfirmListener implements DialogInterface.OnClickListener {
    final ResetClickListener owner;

    ResetConfirmListener(ResetClickListener resetClickListener) {
        this.owner = resetClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Each hidden flag is set together with its panel so later toggles read a state that
        // matches the views.
        Act_Blender.seekBarLayout.setVisibility(View.GONE);
        Act_Blender.seekBarHidden = true;
        Act_Blender.chooseImageLayout.setVisibility(View.GONE);
        Act_Blender.chooseImageHidden = true;
        Act_Blender.deleteButton.setVisibility(View.INVISIBLE);
        this.owner.blender.layersLayout.removeAllViews();
        this.owner.blender.backgroundImage.setImageBitmap(null);
        // Fully transparent, removing any background tint.
        this.owner.blender.pictureLayout.setBackgroundColor(Color.TRANSPARENT);
        this.owner.blender.backgroundImage.setImageBitmap(BitmapFactory.decodeResource(this.owner.blender.getResources(), R.drawable.big_bg_portrait_1_1));
        dialogInterface.cancel();
    }
}
