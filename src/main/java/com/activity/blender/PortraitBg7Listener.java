/*
 * Click handler for one background thumbnail: it sets the Act_Blender's resultState to 1, then
 * loads drawable big_bg_portrait_1_7 as the background.
 */
package com.activity.blender;

import android.view.View;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

class PortraitBg7Listener implements View.OnClickListener {
    final Act_Blender blender;

    PortraitBg7Listener(Act_Blender act_blender) {
        this.blender = act_blender;
    }

    @Override
    public void onClick(View view) {
        this.blender.resultState = 1;
        this.blender.loadBackground(R.drawable.big_bg_portrait_1_7);
    }
}
