/*
 * Moves the banner's neighbouring container depending on whether a banner ad loaded: above the
 * banner when one is shown, and to the parent's bottom when loading failed.
 */
package app.common;

import android.view.View;
import android.widget.RelativeLayout;

import noble.marathibaalkatha.R;

/**
 * One LayoutParams object is reused across callbacks, so each callback clears the rule that the
 * other one adds.
 */
class BannerListener extends com.google.android.gms.ads.AdListener {

	final AdHelper helper;

	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT
			);

	BannerListener(AdHelper helper)
	{
		this.helper = helper;
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		helper.adView.loadAd(helper.adRequest);
		helper.adView.setVisibility(View.VISIBLE);
		// A value of 0 removes the ALIGN_PARENT_BOTTOM rule that onAdFailedToLoad may have added
		// earlier.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);

		switch(helper.adContainer.getId())
		{
		// Only the bottom divider is placed above the banner; any other container keeps just the
		// cleared rule.
		case R.id.ll_divider_bottom:
			layoutParams.addRule(RelativeLayout.ABOVE, R.id.adsbar);
			break;
		default:
			break;
		}

		helper.adContainer.setLayoutParams(layoutParams);
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		helper.adView.setVisibility(View.GONE);

		// This clears ABOVE from an earlier load so the container can sit at the bottom, where the
		// hidden banner was.
		layoutParams.addRule(RelativeLayout.ABOVE, 0);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		helper.adContainer.setLayoutParams(layoutParams);
	}

}
