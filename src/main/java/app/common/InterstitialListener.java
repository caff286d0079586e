/*
 * Adapts the ads SDK listener so that closing an interstitial makes AdHelper start the activity it
 * held back.
 */
package app.common;

/**
 * Once the interstitial is closed, the intent that showInterstitialOrStart kept goes on.
 */
class InterstitialListener extends com.google.android.gms.ads.AdListener {

	final AdHelper helper;

	InterstitialListener(AdHelper helper)
	{
		this.helper = helper;
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
		helper.startPendingActivity();
	}
}
