/*
 * Contract that a host component exposes to fragments and other parts of the app. It groups ad
 * display (interstitials with timer variants, rewarded video, banner, and native ad lists from
 * Google Mobile Ads and AppLovin MAX), analytics event calls, and locale, premium and first-run
 * flags. It also covers drawer and footer control, a radio stream player, fragment navigation with
 * back-stack clearing, and two timer callbacks taking a long. The interface holds no state and
 * imposes no call order of its own; what each method does, including what the boolean getters
 * report, comes entirely from the implementing class.
 */
package com.belnoro.interfaces;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;
import java.util.Map;

public interface MainInterface {
    void premiumDialog();

    List<NativeAd> getNativeAdsLanguage();
    void AnalyticsCall1(String eventName);
    void AnalyticsCall2(String eventName, String param_name);
    void AnalyticsCall3(String eventName);
    void setLocaleSharedPref(String lang);
    void LogAll(String log);
    void LogAd(String log);
    void showInterstitial();
    void showInterstitialTimer();
    void showAdMobInterstitialOnly();
    void showAdMobInterstitialOnlyTimer();
    void showAdMobInterstitialOnlyTimer60();
    void showAdMobInterstitialOnly60();
    void showVideo();
    void lockDrawer();
    void unlockDrawer();
    void openDrawer();
    void closeDrawer();
    void showBanner();
    void hideBanner();
    boolean isPremium();
    void setPremium(boolean state);
    void showMainFooter(String tab);
    void hideMainFooter(String tab);
    boolean isFirstRun();
    void setFirstRun(boolean state);
    boolean isInterstitialAvalivable();
    boolean haveVideo();
    void Toast(int stringId);
    void ClearBackStackList();

    void ShowRadioPlayer(String title, String stationTitle, String image_url, String streamUrl);
    void ReloadMedia(String URL_to_Play);
    void HideRadioPlayer();
    void StopMediaPlayer();
    void PlayOrPauseMedia(String URL_to_Play);
    void StopPlayerAndContinue(String streamUrl);
    /**
     * The flags are boxed Booleans, so a caller can pass null. The five-argument overload below
     * takes the same arguments plus resetRadioUI.
     */
    void FragmentReplace(Class s, Bundle args, Boolean addToBackStack, Boolean add);
    void FragmentReplace(Class s, Bundle args, Boolean addToBackStack, Boolean add, Boolean resetRadioUI);
    void checkForNewVersion();
    void showNotificationDialog();
    void loadRestOfAds();
    void userSelectedLang(boolean state);
    boolean isUserSelectedLang();
    void addFragment(Fragment fragment, String s);
    void hideSearchBar();
    void openFragment(Fragment fragment, String s);
    void loadAndRemovePrevious(Fragment fragment, String tag);
    void onSearchClicked();
    void showAdOverlay(Runnable onAdClosed);
    void clearFragmentList();
    /**
     * Native ads come back as two separate list types, one per ad network, so a caller has to
     * handle each network's ad class on its own.
     */
    List<NativeAd> getNativeAdsForList();
    List<MaxNativeAd> getAppLovinMaxNativeAdsForList();

    void onTick(long ms);
    void onFinish(long ms);

    void AnalyticsCallMapString(String eventName, Map<String, String> parameters);
}
