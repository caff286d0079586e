package app.common;

/**
 * Once the interstitial is closed, the intent that showInterstitialOrStart kept goes on.
 */
class InterstitialListener extends com.google.android.gms.ads.a_2 {

	final AdHelper helper;

	InterstitialListener(AdHelper helper)
	{
		this.helper = helper;
	}

	@Override
	public void b() {
		super.b();
		helper.startPendingActivity();
	}
}
