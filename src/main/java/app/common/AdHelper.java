/*
 * Wraps a banner AdView and an interstitial ad for one Activity. loadBanner or loadInterstitial
 * must run before the matching pause, resume, show or clear methods, because those use the adView
 * and interstitial fields they set. showInterstitialOrStart stores the Intent in pendingIntent. If
 * the interstitial is ready it is shown and startPendingActivity can start the stored Intent
 * later; otherwise the Intent starts at once and the activity finishes. BannerListener reads
 * adView, adContainer and adRequest straight from this object.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import noble.marathibaalkatha.R;

public class AdHelper {

	/**
	 * Stays null with the one-argument constructor, so the banner methods need the three-argument
	 * one.
	 */
	View adContainer;

	Activity activity;

	AdView adView;

	InterstitialAd interstitial;

	AdRequest adRequest;

	/**
	 * Stays null until showInterstitialOrStart stores the Intent to open.
	 */
	Intent pendingIntent = null;

	public AdHelper(Activity activity)
	{
		this.activity = activity;
	}

	public AdHelper(Activity activity, AdView adView, View adContainer) {
		this.activity = activity;
		this.adView = adView;
		this.adContainer = adContainer;
	}

	public void loadInterstitial() {
		adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("")
		.build();

		interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(activity.getString(R.string.adsId_interstitial));

		interstitial.loadAd(adRequest);
		interstitial.loadAd(new AdRequest.Builder()
		.build());

		interstitial.setAdListener(new InterstitialListener(this));

	}

	/**
	 * When the ad is shown, nothing here starts the Intent or finishes the activity; that is left
	 * to startPendingActivity.
	 */
	public void showInterstitialOrStart(Intent intent) {
		pendingIntent = intent;
		if (interstitial.isLoaded())
		{
			interstitial.show();
		}
		else
		{
			activity.startActivity(pendingIntent);
			activity.finish();
		}
	}

	/**
	 * Unlike the path in showInterstitialOrStart where no ad is shown, this does not finish the
	 * activity.
	 */
	public void startPendingActivity() {
		activity.startActivity(pendingIntent);
	}

	public void loadBanner() {
		adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("")
		.build();

		adView.loadAd(new AdRequest.Builder()
		.build());

		adView.setAdListener(new BannerListener(this));

		// The banner starts hidden, and BannerListener makes it visible only once an ad has
		// loaded.
		adView.setVisibility(View.GONE);
	}

	/**
	 * Pause, resume and destroy are all skipped while the network is unavailable.
	 */
	public void pauseBanner() {
		if (AppUtils.isNetworkAvailable(activity)) {
			adView.pause();
		}
	}

	public void resumeBanner() {
		if (AppUtils.isNetworkAvailable(activity)) {
			adView.resume();
		}
	}

	public void destroyBanner() {
		if (AppUtils.isNetworkAvailable(activity)) {
			adView.destroy();
		}
	}

	/**
	 * Does the same thing as preloadInterstitial, and only while the network is available.
	 */
	public void reloadInterstitial()
	{
		if (AppUtils.isNetworkAvailable(activity))
		{
			interstitial.a();
		}
	}

	public void preloadInterstitial()
	{
		if (AppUtils.isNetworkAvailable(activity))
		{
			interstitial.a();
		}
	}

	public void clearInterstitialListenerIfOnline() {
		if (AppUtils.isNetworkAvailable(activity)) {
			interstitial.setAdListener(null);
		}
	}

	/**
	 * Clears the listener regardless of network state, unlike clearInterstitialListenerIfOnline.
	 */
	public void clearInterstitialListener()
	{
		interstitial.setAdListener(null);
	}
}
