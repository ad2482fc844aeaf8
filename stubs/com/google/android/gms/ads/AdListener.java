// Stand-in for the ad service's event listener (outside code, not served by a registry).
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}
