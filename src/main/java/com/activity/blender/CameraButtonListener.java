package com.activity.blender;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;

import com.activity.save.image.AppConfig;

import java.io.File;

/**
 * Opens the camera (request 1); it writes the photo to AppConfig.tempImageName in external
 * storage, where onCameraResult reads it.
 */
class CameraButtonListener implements View.OnClickListener {
    final Act_Blender blender;

    CameraButtonListener(Act_Blender act_blender) {
        this.blender = act_blender;
    }

    @Override
    public void onClick(View view) {
        // From API 24 the default VM policy refuses a file:// output; an empty policy lets it pass.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the full photo to this file instead of returning a small
        // thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), AppConfig.tempImageName)));
        // Request code 1 tells this result apart when it comes back to the activity.
        this.blender.startActivityForResult(intent, 1);
    }
}
