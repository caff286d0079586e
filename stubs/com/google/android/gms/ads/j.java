// Stand-in for the ads SDK's interstitial: it serves no ad, so every load fails and none shows.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class j {
	/** The error code of a load that found no ad. */
	static final int NO_FILL = 3;

	final Context context;
	String adUnitId;
	d_2 lastRequest;
	a_2 listener;

	public j(Context context) {
		this.context = context;
	}

	/** Sets the ad unit id. */
	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Loads an interstitial. */
	public void a(d_2 request) {
		lastRequest = request;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.a(NO_FILL);
				}
			}
		});
	}

	/** Sets the listener. */
	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** Loads again with the last request. */
	public void a() {
		a(lastRequest);
	}

	/** Whether an interstitial is loaded. */
	public boolean b() {
		return false;
	}

	/** Shows the loaded interstitial. */
	public void c() {
	}
}
