/*
 * Clears leftover temporary images, then opens a system image picker. Each of three temp files,
 * two under external storage named by AppConfig and one from AppConfig.tempImageUri, is removed by
 * up to three attempts and then passed to Act_Blender.deleteMediaFile. The picked image comes back
 * to the activity's result handling under request code 3.
 */
package com.activity.blender;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.activity.save.image.AppConfig;

import java.io.File;
import java.io.IOException;

import unique.garden.photo.editor.garden.photo.frame.garden.photo.mixer.photo.editor.R;

class SelectImageListener implements View.OnClickListener {
    final Act_Blender blender;

    SelectImageListener(Act_Blender act_blender) {
        this.blender = act_blender;
    }

    @Override
    public void onClick(View view) {
        try {
            // Deletion escalates: plain delete, then the canonical path, then Context.deleteFile
            // by name, which only reaches the app's private files directory.
            File file = new File(Uri.parse(Environment.getExternalStorageDirectory() + "/" + AppConfig.tempImageName).getPath());
            file.delete();
            if (file.exists()) {
                file.getCanonicalFile().delete();
                if (file.exists()) {
                    this.blender.getApplicationContext().deleteFile(file.getName());
                }
            }
            this.blender.deleteMediaFile(file);
            file = new File(Uri.parse(Environment.getExternalStorageDirectory() + "/" + AppConfig.tempCopyName).getPath());
            file.delete();
            if (file.exists()) {
                file.getCanonicalFile().delete();
                if (file.exists()) {
                    this.blender.getApplicationContext().deleteFile(file.getName());
                }
            }
            this.blender.deleteMediaFile(file);
            file = new File(Uri.parse(AppConfig.tempImageUri).getPath());
            file.delete();
            if (file.exists()) {
                file.getCanonicalFile().delete();
                if (file.exists()) {
                    this.blender.getApplicationContext().deleteFile(file.getName());
                }
            }
            this.blender.deleteMediaFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Without mounted external storage nothing is opened and the click has no visible effect.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            this.blender.startActivityForResult(Intent.createChooser(intent, this.blender.getApplicationContext().getString(R.string.str_select_image_dialog)), 3);
        }
    }
}
