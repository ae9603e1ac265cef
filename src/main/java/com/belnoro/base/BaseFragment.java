/*
 * A CaldroidFragment subclass that inflates its own binding layout and, when attached, keeps the
 * hosting context as a MainInterface. Apart from the factory and lifecycle methods, each method
 * only forwards to that host, mostly to a method of the same name. The forwarded calls cover
 * navigation, footer, drawer, ads, premium and first-run state, media playback, search, analytics
 * and timers. onAttach must run before any forwarding method, since the host reference is null
 * until then. Attaching to a context that does not implement MainInterface throws a
 * RuntimeException.
 */
package com.belnoro.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.belnoro.databinding.FragmentBaseBinding;
import com.belnoro.interfaces.MainInterface;
import com.roomorama.caldroid.CaldroidFragment;

import java.util.List;
import java.util.Map;

public class BaseFragment extends CaldroidFragment {
    /**
     * Assigned in onAttach; any forwarding call made before attach throws a NullPointerException.
     */
    private MainInterface mainInterface;

    private FragmentBaseBinding binding;
    /**
     * Root view of the binding, kept in a field and returned from onCreateView.
     */
    private View layout_2;


    public static BaseFragment newInstance() {
        return new BaseFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns the binding's root without calling super, so the view built here replaces the one
     * the parent fragment would create.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; true would make it add a view that already has a parent.
        binding = FragmentBaseBinding.inflate(inflater, container, false);
        layout_2 = binding.getRoot();
        return layout_2;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Rejecting other hosts here makes a missing interface fail at attach time rather than on
        // the first forwarded call.
        if (context instanceof MainInterface) {
            mainInterface = (MainInterface) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }
    public void clearFragmentList(){
        mainInterface.clearFragmentList();
    }
    /**
     * The back-stack tag is passed through unchanged; how it is used is decided by the host.
     */
    public void openFragment(Fragment fragment,String bagStackTagName){
        mainInterface.openFragment(fragment, bagStackTagName);
    }
    public void loadAndRemovePrevious(Fragment fragment,String bagTagstackname){
       mainInterface.loadAndRemovePrevious(fragment, bagTagstackname);
    }

    public void showMainFooter(String message){
        mainInterface.showMainFooter(message);
    }

    public void hideMainFooter(String message){
        mainInterface.hideMainFooter(message);
    }
    public void openDrawer(){
        mainInterface.openDrawer();
    }
    public void closeDrawer(){
        mainInterface.closeDrawer();
    }
    public void lockDrawer(){
        mainInterface.lockDrawer();
    }
    public void unlockDrawer(){
        mainInterface.unlockDrawer();
    }

    /**
     * Both log methods hand the message to the host, which decides where it is written.
     */
    public void LogAd(String message) {
        mainInterface.LogAd(message);
    }
    public void LogAll(String message) {
        mainInterface.LogAll(message);
    }

    /**
     * The list comes straight from the host, so whether it can be empty or null depends on the
     * host's implementation.
     */
    public List<NativeAd> getNativeAdsForList() {
        return mainInterface.getNativeAdsForList();
    }

    public List<MaxNativeAd> getAppLovinMaxNativeAdsForList() {
        return mainInterface.getAppLovinMaxNativeAdsForList();
    }

    /**
     * Forwards to getNativeAdsLanguage, whose name differs from this method's.
     */
    public List<NativeAd> getNativeAdsForLanguage() {
        return mainInterface.getNativeAdsLanguage();
    }

    public void showInterstitial() {
        mainInterface.showInterstitial();
    }
    public void showInterstitialTimer() {
        mainInterface.showInterstitialTimer();
    }

    public void showAdMobInterstitialOnly() {
        mainInterface.showAdMobInterstitialOnly();
    }
    public void showAdMobInterstitialOnlyTimer() {
        mainInterface.showAdMobInterstitialOnlyTimer();
    }

    public void showAdMobInterstitialOnly60() {
        mainInterface.showAdMobInterstitialOnly60();
    }
    public void showAdMobInterstitialOnlyTimer60() {
        mainInterface.showAdMobInterstitialOnlyTimer60();
    }

    public void showBanner(){
        mainInterface.showBanner();
    }

    public void hideBanner(){
        mainInterface.hideBanner();
    }

    /**
     * The runnable goes to the host, which decides when or whether it runs.
     */
    public void showAdOverlay(Runnable runnable){
        mainInterface.showAdOverlay(runnable);
    }

    public void showVideo() {
        mainInterface.showVideo();
    }

    /**
     * First-run and premium state are stored by the host; the fragment keeps no copy of either
     * flag.
     */
    public void setFirstRun(boolean b){
        mainInterface.setFirstRun(b);
    }
    public boolean isFirstRun(){
        return mainInterface.isFirstRun();
    }
    public void setPremium(boolean b){
        mainInterface.setPremium(b);
    }
    public boolean isPremium(){
        return mainInterface.isPremium();
    }

    public void setLocaleSharedPref(String str) {
        mainInterface.setLocaleSharedPref(str);
    }
    public void premiumDialog() {
        mainInterface.premiumDialog();
    }

    public void PlayOrPauseMedia(String filepath){
        mainInterface.PlayOrPauseMedia(filepath);
    }

    public void ReloadMedia(String filepath){
        mainInterface.ReloadMedia(filepath);
    }
    /**
     * All four strings are passed to the host in the same order without checks.
     */
    public void ShowRadioPlayer(String title,String stationTitle,String image_url,String streamUrl){
        mainInterface.ShowRadioPlayer(title,stationTitle,image_url,streamUrl);
    }

    public void StopPlayerAndContinue(String streamUrl) {
        mainInterface.StopPlayerAndContinue(streamUrl);
    }

    public void HideRadioPlayer() {
        mainInterface.HideRadioPlayer();
    }
    public void StopMediaPlayer() {
        mainInterface.StopMediaPlayer();
    }

    public void Toast(int messageValue) {
        mainInterface.Toast(messageValue);
    }

    public void onSearchClicked() {
        mainInterface.onSearchClicked();
    }
    public void hideSearchBar() {
        mainInterface.hideSearchBar();
    }
    /**
     * Calls the host's ClearBackStackList, not a method named ClearAndOpenFirst.
     */
    public void ClearAndOpenFirst() {
        mainInterface.ClearBackStackList();
    }
    public void showNotificationDialog() {
        mainInterface.showNotificationDialog();
    }


    /**
     * Both overloads pass their arguments through unchanged; the second adds the showAddCall flag.
     */
    public void FragmentReplace(Class c, Bundle mNewBundle, Boolean addtoBackstack, Boolean backFragment) {
        mainInterface.FragmentReplace(c,mNewBundle,addtoBackstack,backFragment);
    }

    public void FragmentReplace(Class c, Bundle bundle, Boolean addToBack, Boolean backFragment, Boolean showAddCall) {
        mainInterface.FragmentReplace(c,bundle,addToBack,backFragment,showAddCall);
    }

    public void AnalyticsCall1(String event) {
        mainInterface.AnalyticsCall1(event);
    }
    public void AnalyticsCall2(String event,String key) {
        mainInterface.AnalyticsCall2(event,key);
    }


    public void AnalyticsCall3(String event) {
        mainInterface.AnalyticsCall3(event);
    }


    public void AnalyticsCallMapString(String event, Map<String, String> properties) {
        mainInterface.AnalyticsCallMapString(event,properties);
    }
    /**
     * Timer values are passed to the host as they are; the fragment does not act on them itself.
     */
    public void onTick(long pendingTime) {
        mainInterface.onTick(pendingTime);
    }

    public void onFinish(long messageValue) {
        mainInterface.onFinish(messageValue);
    }
    public void checkForNewVersion() {
        mainInterface.checkForNewVersion();
    }
    public void loadRestOfAds(){
        mainInterface.loadRestOfAds();
    }
    /**
     * Reports the host's answer on whether an interstitial can be shown.
     */
    public boolean isInterstitialAvalivable() {
        return mainInterface.isInterstitialAvalivable();
    }
}
