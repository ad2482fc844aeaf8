package com.activity.blender;

import com.google.android.gms.ads.AdListener;

/**
 * Asks for the next interstitial ad once the shown one is closed.
 */
class AdEventListener extends AdListener {
    final Act_Blender blender;

    AdEventListener(Act_Blender act_blender) {
        this.blender = act_blender;
    }

    @Override
    public void onAdClosed() {
        // Loading here, after the close, readies a fresh ad for the next time one is shown.
        this.blender.loadAd();
    }
}
