package com.activity.blender;

import android.content.DialogInterface;

/**
 * Negative action of the reset dialog: closes it and keeps everything as it is.
 */
class ResetCancelListener implements DialogInterface.OnClickListener {
    final ResetClickListener owner;

    ResetCancelListener(ResetClickListener resetClickListener) {
        this.owner = resetClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // cancel also runs any cancel listener set on the dialog, then dismisses it.
        dialogInterface.cancel();
    }
}
