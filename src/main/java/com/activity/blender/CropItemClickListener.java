package com.activity.blender;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.activity.save.image.SavedImageItem;

/**
 * Blends the cut-out picked from the "Croped Images" list into the background as a new layer.
 */
class CropItemClickListener implements AdapterView.OnItemClickListener {
    final Act_Blender blender;

    CropItemClickListener(Act_Blender act_blender) {
        this.blender = act_blender;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes cropImages directly, so the list must show entries in the same order.
        this.blender.addBlendedLayer(BitmapFactory.decodeFile(((SavedImageItem) this.blender.cropImages.get(position)).getPath()));
        // The delete button appears only once a layer exists.
        Act_Blender.deleteButton.setVisibility(View.VISIBLE);
        this.blender.cropDialog.dismiss();
    }
}
