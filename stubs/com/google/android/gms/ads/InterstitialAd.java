// Stand-in for the ads SDK's interstitial: it serves no ad, so every load fails and none shows.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	final Context context;
	String adUnitId;
	AdRequest lastRequest;
	AdListener listener;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		lastRequest = request;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
				}
			}
		});
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** No public method of the SDK has this name. Here it loads again with the last request. */
	public void a() {
		loadAd(lastRequest);
	}

	public boolean isLoaded() {
		// Always false here; the SDK returns true once an ad has loaded.
		return false;
	}

	public void show() {
	}
}
