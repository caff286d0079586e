// Stand-in for the ads SDK's ad listener (no ad service is rebuilt here).
package com.google.android.gms.ads;

public class a_2 {
	/** An ad has loaded. */
	public void a() {
	}

	/** A load failed with this error code. */
	public void a(int errorCode) {
	}

	/** An interstitial was closed. */
	public void b() {
	}
}
