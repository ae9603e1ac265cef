/*
 * Wraps the full-screen native ad view with id native_interstitial_rewarded3. The first load finds
 * that view, attaches a listener that passes its events on to the caller's listener, and requests
 * an ad. CallInterstitial then shows a loaded ad or asks for another. The caller's listener has to
 * be set before any ad event arrives, because each relayed callback calls through that field.
 */
package com.belnoro.ads;

import android.app.Activity;
import android.util.Log;

import com.belnoro.R;

public class InterstitialHelperNativeRewarded3
{
	public Activity activityInstance;

	AdMobNativeInterstitialRewarded3 adMobNativeInterstitialRewarded3;

	InterstitialHelperInterface interstitialHelperInterface;


	/**
	 * Becomes true just before each request and returns to false only in the loaded or failed
	 * callback.
	 */
	public boolean isLoading = false;

	public InterstitialHelperNativeRewarded3(Activity activityInstance)
	{
		this.activityInstance = activityInstance;
		long start = System.currentTimeMillis();
	}

	public boolean isLoading() {
		return isLoading;
	}

	public void closeNativeAdmob()
	{
		adMobNativeInterstitialRewarded3.CloseInterstititial();
	}


	public interface InterstitialHelperInterface
	{
		void ImageUseInterstitialFinished();
		void InterstitialClosed();
		void OnNativeOpened();
		void onInterstitialFailedToLoad();
		void InterstitialLoaded();
	}

	public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface)
	{
		this.interstitialHelperInterface = interstitialHelperInterface;
	}


	public void LoadAllInterstititalsOnStart()
	{
		loadNativeFullScreenInterstitial();
	}

	/**
	 * Returns true only when a loaded ad was shown. Example: calling before any load has finished
	 * gives false and starts a load; after onInterstitialLoaded, the next call shows the ad and
	 * gives true.
	 */
	public boolean CallInterstitial(Activity activity, String ScreenName)
	{
		boolean playedinterstittial = false;
		if (CustomNativeInterstitialReadyAnPlayed())
		{
			playedinterstittial = true;
		}
		return playedinterstittial;
	}

	private void loadNativeFullScreenInterstitial() {
		if (activityInstance == null) {
			return;
		}
		// The lookup and listener setup run only on the first load, and later loads reuse the same
		// view. The activity's layout must already contain a view with this id.
		if (adMobNativeInterstitialRewarded3 == null) {
			adMobNativeInterstitialRewarded3 = activityInstance.findViewById(R.id.native_interstitial_rewarded3);
			adMobNativeInterstitialRewarded3.setAdMobNativeFullScreenInterface(new AdMobNativeInterstitialRewarded3.AdMobNativeFullScreenInterface() {
				@Override
				public void onInterstitalShown() {

				}

				@Override
				public void onInterstitialFailedToLoad() {
					isLoading = false;
					interstitialHelperInterface.onInterstitialFailedToLoad();
					Log.e("!!!!!", "onNativeInterstitialFailedToLoad: ");
				}

				@Override
				public void onInterstitialLoaded() {
					Log.e("interstitialRewarded123", "native int loaded: ");
					isLoading = false;
					interstitialHelperInterface.InterstitialLoaded();

				}

				@Override
				public void onInterstitialClosed() {
					interstitialHelperInterface.InterstitialClosed();
					Log.e("interstitialTest123", "onInterstitialClosed: 123 ");
				}

				@Override
				public void OnNativeOpened() {
					interstitialHelperInterface.OnNativeOpened();
				}
			});
		}

		isLoading = true;
		adMobNativeInterstitialRewarded3.LoadNativeAd(activityInstance, "YOUR_ADMOB_AD_UNIT_ID");
	}

	private boolean CustomNativeInterstitialReadyAnPlayed()
	{
		// When no ad is loaded, a fresh request starts whether or not isLoading is already true.
		if (adMobNativeInterstitialRewarded3 != null && adMobNativeInterstitialRewarded3.isNativeAdLoaded())
		{
			adMobNativeInterstitialRewarded3.ShowInterstitial();
			return true;
		} else {

			loadNativeFullScreenInterstitial();
			return false;
		}
	}

	/**
	 * A true result means a visible ad was closed, so the back press is consumed.
	 */
	public boolean onBackPressed() {
		if (adMobNativeInterstitialRewarded3 != null && adMobNativeInterstitialRewarded3.isVisible()) {
			adMobNativeInterstitialRewarded3.CloseInterstititial();
			return true;
		}
		return false;
	}
}
