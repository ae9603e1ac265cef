package com.belnoro;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

/**
 * Activity-scoped holder of the native ads for lists. The activity posts each newly loaded list
 * here; list screens observe it and hand it to their adapters.
 */
public class AdsViewModel extends ViewModel {
    private final MutableLiveData<List<NativeAd>> nativeAds = new MutableLiveData<>();

    public MutableLiveData<List<NativeAd>> getNativeAds() {
        return nativeAds;
    }
}
