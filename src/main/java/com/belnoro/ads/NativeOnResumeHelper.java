/*
 * Wraps the full-screen native ad view with id native_on_resume and passes its loaded, opened and
 * closed events to the caller's listener. A failed load only clears isLoading and writes a log
 * line. The caller gets no failure event, because its listener interface has no method for one.
 * CallInterstitial shows a loaded ad or starts another load.
 */
package com.belnoro.ads;

import android.app.Activity;
import android.util.Log;

import com.belnoro.R;

public class NativeOnResumeHelper
{
	public Activity activityInstance;

	AdMobNativeOnResume adMobNativeOnResume;

	InterstitialHelperInterface interstitialHelperInterface;

	/**
	 * True from just before each request until the loaded or failed callback clears it.
	 */
	public boolean isLoading = false;

	public NativeOnResumeHelper(Activity activityInstance)
	{
		this.activityInstance = activityInstance;
		long start = System.currentTimeMillis();
	}

	public boolean isLoading() {
		return isLoading;
	}

	public void closeNativeAdmob()
	{
		adMobNativeOnResume.CloseInterstititial();
	}


	public interface InterstitialHelperInterface
	{
		void ImageUseInterstitialFinished();
		void InterstitialClosed();
		void OnNativeOpened();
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
	 * Returns true only when a loaded ad was shown. Example: a call before any load has finished
	 * returns false and starts a load; after onInterstitialLoaded, the next call shows the ad and
	 * returns true.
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
		// The lookup and listener setup run once; later loads reuse the view. The activity's
		// layout must already contain this id.
		if (adMobNativeOnResume == null) {
			adMobNativeOnResume = activityInstance.findViewById(R.id.native_on_resume);
			adMobNativeOnResume.setAdMobNativeFullScreenInterface(new AdMobNativeOnResume.AdMobNativeFullScreenInterface() {
				@Override
				public void onInterstitalShown() {

				}

				@Override
				public void onInterstitialFailedToLoad() {
					isLoading = false;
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
		adMobNativeOnResume.LoadNativeAd(activityInstance, "YOUR_ADMOB_AD_UNIT_ID");
	}

	/**
	 * When no ad is loaded, a new request starts even if one is pending.
	 */
	private boolean CustomNativeInterstitialReadyAnPlayed()
	{
		if (adMobNativeOnResume != null && adMobNativeOnResume.isNativeAdLoaded())
		{
			adMobNativeOnResume.ShowInterstitial();
			return true;
		} else {

			loadNativeFullScreenInterstitial();
			return false;
		}
	}

	/**
	 * A true result means a visible ad was closed and the back press was consumed.
	 */
	public boolean onBackPressed() {
		if (adMobNativeOnResume != null && adMobNativeOnResume.isVisible()) {
			adMobNativeOnResume.CloseInterstititial();
			return true;
		}
		return false;
	}
}
