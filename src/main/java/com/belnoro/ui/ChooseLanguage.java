/*
 * Lets the user pick an app language from a scrolling picker, shows one native ad beside it, and
 * on confirm stores the choice and moves to the home screen. onCreateView wires the ad view's
 * asset views and fills them through populateNativeAdView from the first ad; with no ads it shows
 * a fallback image whose button opens the app's store page. It then loads the language list and
 * preselects the entry whose code equals the saved locale. The picker index is used against
 * getLanguageArrayList, languageNames() and languageCode() alike, so all three must list languages
 * in the same order.
 */
package com.belnoro.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentChooseLanguageBinding;
import com.belnoro.ui.animatedcalls.items.AnimatedCallScreenItems;
import com.belnoro.ui.animatedwallpapers.items.AnimatedWallpaperItems;
import com.belnoro.ui.data.Language;
import com.belnoro.ui.home.HomeFragment;
import com.belnoro.ui.ringtones.items.RingtoneItems;
import com.belnoro.ui.wallpapers.items.WallpaperItems;
import com.belnoro.utils.SharedPreferencesUtils;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChooseLanguage extends BaseFragment {
    private FragmentChooseLanguageBinding binding;
    private View layout;
    private NumberPicker numberPicker;
    private List<NativeAd> mNativeAds = new ArrayList<>();
    private NativeAdView adView;
    private ArrayList<AnimatedCallScreenItems> arrayList_anim_call_screen;
    private ArrayList<WallpaperItems> arrayList_wallpaper;
    private ArrayList<AnimatedWallpaperItems> arrayList_anim_wallpaper;
    private ArrayList<RingtoneItems> arrayList_ringtone;

    public static ChooseLanguage newInstance() {
        return new ChooseLanguage();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChooseLanguageBinding.inflate(inflater, container, false);
        layout = binding.getRoot();
        arrayList_ringtone = new ArrayList<>();
        arrayList_wallpaper = new ArrayList<>();
        arrayList_anim_wallpaper = new ArrayList<>();
        arrayList_anim_call_screen = new ArrayList<>();
        numberPicker = binding.languagePicker;

        binding.header.headerText.setText(R.string.choose_language);

        adView = binding.adView;
        mNativeAds = getNativeAdsForLanguage();

        LogAll("fistRun: " + isFirstRun());

        // The asset views must be registered here, before populateNativeAdView, which reaches them
        // only through the ad view's getters.
        if (adView != null) {
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setMediaView((MediaView) adView.findViewById(R.id.media_view));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action_view));
        }

        // With several ads, only index 0 is shown; with none, the fallback branch runs instead,
        // and it too needs the ad view to be present.
        if (mNativeAds.size() > 0) {
            populateNativeAdView(mNativeAds.get(0), adView);
        } else if (adView != null) {
            ((ImageView) adView.findViewById(R.id.no_ad_image)).setVisibility(View.VISIBLE);
            ((Button) adView.findViewById(R.id.ad_call_to_action_view)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any failure, such as a detached fragment whose getActivity() is null or no
                    // app able to handle the link, is caught and the tap does nothing.
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName()));
                        startActivity(i);
                    } catch (Throwable ignored) {

                    }
                }
            });
        }

        //set dev language
        String currentLocale = Locale.getDefault().getLanguage();
        // The saved locale drives the preselection below; the device language in currentLocale is
        // used only for logging and the confirm comparison.
        String currentSharedLocale = SharedPreferencesUtils.getInstance(getActivity()).getLocale();

        Language.initLanguages();
        // -1 means no language code matched the saved locale, and the picker then falls back to
        // index 0. For example, a saved code found at index 3 leaves devLang at 3, and the picker
        // opens on that entry.
        int devLang = -1;

        for (int i = 0; i < Language.getLanguageArrayList().size(); i++) {
            if (((Language) Language.getLanguageArrayList().get(i)).getCode().equals(currentSharedLocale)) {
                devLang = i;
                break;
            }
        }
        // The range is set before setValue, so the chosen index lies within 0 to size - 1.
        numberPicker.setMaxValue(Language.getLanguageArrayList().size() - 1);
        numberPicker.setMinValue(0);
        if (devLang != -1) {
            numberPicker.setValue(devLang);
            LogAll("devLang: " + devLang);
        } else {
            numberPicker.setValue(0);
        }

        LogAll("selectedLanguage: " + currentLocale);

        numberPicker.setDisplayedValues(Language.languageNames());
        // Keeps the picker's inner text field from taking focus, so a value is chosen by scrolling
        // rather than typing.
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedLanguage = Language.languageCode()[numberPicker.getValue()];
                // Both branches store the selected code and then apply the stored value; if
                // neither condition holds, nothing is saved and only the navigation below runs.
                if (currentLocale != selectedLanguage) {
                    SharedPreferencesUtils.getInstance(getActivity()).setLocale(selectedLanguage);
                    setLocaleSharedPref(SharedPreferencesUtils.getInstance(getActivity()).getLocale());
                } else if (SharedPreferencesUtils.getInstance(getActivity()).getLocale() != currentLocale) {
                    SharedPreferencesUtils.getInstance(getActivity()).setLocale(selectedLanguage);
                    setLocaleSharedPref(SharedPreferencesUtils.getInstance(getActivity()).getLocale());
                }

                Bundle bundle = new Bundle();
                HomeFragment homeFragment = new HomeFragment();
                homeFragment.setArguments(bundle);
                // Navigation runs on every confirm, whether or not the locale changed.
                FragmentReplace(HomeFragment.class, bundle, false, false);
            }
        });

        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns at once when there is no view; otherwise it fills the headline, body, button text,
     * media, rating and icon, then binds the ad. Any exception is swallowed, so a failure partway
     * leaves only the assets set up to that point.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        if (adView == null)
            return;

        try {
            adView.setVisibility(View.VISIBLE);
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            NativeAd.Image icon = nativeAd.getIcon();
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

            // INVISIBLE rather than GONE keeps the rating's space in the layout, so the ad does
            // not shift when a value is missing; the icon below follows the same rule.
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (icon == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            // Called last, after every asset view is filled, so the ad is registered with a view
            // that already shows its content.
            adView.setNativeAd(nativeAd);
        } catch (Throwable ignored) {
        }
    }

}
