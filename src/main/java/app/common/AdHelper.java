package app.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.j;

import noble.marathibaalkatha.R;

/**
 * Holds the ad objects for one activity. The one-argument constructor leaves adView and
 * adContainer null, so only the interstitial methods can be used with it.
 */
public class AdHelper {

	View adContainer;

	Activity activity;

	AdView adView;

	j interstitial;

	d_2 adRequest;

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

	/**
	 * Must run before any other interstitial method, because they all use the interstitial field
	 * without a null check.
	 */
	public void loadInterstitial() {
		adRequest = new com.google.android.gms.ads.f()
		.b(d_2.a)
		.b("")
		.a();

		interstitial = new j(activity);
		interstitial.a(activity.getString(R.string.adsId_interstitial));

		interstitial.a(adRequest);
		interstitial.a(new com.google.android.gms.ads.f()
		.a());

		interstitial.a(new InterstitialListener(this));

	}

	/**
	 * Keeps the intent in pendingIntent so startPendingActivity can launch it later. Otherwise it
	 * is started at once and this activity finishes.
	 */
	public void showInterstitialOrStart(Intent intent) {
		pendingIntent = intent;
		if (interstitial.b())
		{
			interstitial.c();
		}
		else
		{
			activity.startActivity(pendingIntent);
			activity.finish();
		}
	}

	public void startPendingActivity() {
		activity.startActivity(pendingIntent);
	}

	public void loadBanner() {
		adRequest = new com.google.android.gms.ads.f()
		.b(d_2.a)
		.b("")
		.a();

		adView.a(new com.google.android.gms.ads.f()
		.a());

		adView.setAdListener(new BannerListener(this));

		// The banner stays hidden until BannerListener makes it visible.
		adView.setVisibility(View.GONE);
	}

	/**
	 * Pause, resume and destroy are all skipped while offline.
	 */
	public void pauseBanner() {
		if (AppUtils.isNetworkAvailable(activity)) {
			adView.b();
		}
	}

	public void resumeBanner() {
		if (AppUtils.isNetworkAvailable(activity)) {
			adView.a();
		}
	}

	public void destroyBanner() {
		if (AppUtils.isNetworkAvailable(activity)) {
			adView.c();
		}
	}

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

	public void showInterstitialIfOnline() {
		if (AppUtils.isNetworkAvailable(activity)) {
			interstitial.a((com.google.android.gms.ads.a_2) null);
		}
	}

	public void showInterstitial()
	{
		interstitial.a((com.google.android.gms.ads.a_2) null);
	}
}
