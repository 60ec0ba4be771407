// Stand-in for Google Mobile Ads' listener, which is not served here: only what MainActivity calls.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded exists here, while the library class has more callbacks.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}
}
