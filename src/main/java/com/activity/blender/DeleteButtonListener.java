package com.activity.blender;

import android.view.View;

/**
 * Removes every blended layer and hides the delete button until a new one is added.
 */
class DeleteButtonListener implements View.OnClickListener {
    final Act_Blender blender;

    DeleteButtonListener(Act_Blender act_blender) {
        this.blender = act_blender;
    }

    @Override
    public void onClick(View view) {
        // Every child of layersLayout is a blended layer, so this removes them all.
        this.blender.layersLayout.removeAllViews();
        Act_Blender.deleteButton.setVisibility(View.INVISIBLE);
    }
}
