// Stand-in for the ad service's AdListener: the class the app subclasses to hear that an ad loaded.
package com.google.android.gms.ads;

public class AdListener {

	public void onAdLoaded() {
	}
}
