/*
 * Binds the views of the content_main layout into one immutable holder, so callers reach each
 * widget through a typed final field instead of repeating id lookups. A caller can inflate the
 * layout through either inflate overload, which hands the new root to bind. A caller can also pass
 * an already-inflated root straight to bind. bind looks up every required id under the root in a
 * fixed order and wraps the two nested sub-layouts in their own binding classes. It then passes
 * all the results to the private constructor, and if any id is absent it throws an exception
 * naming that resource, so it never returns a partly filled binding.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.NativeAdLayout;
import com.belnoro.R;
import com.belnoro.ads.AdMobNativeExitDialog;
import com.belnoro.ads.AdMobNativeFullScreenInterstitial;
import com.belnoro.ads.AdMobNativeFullScreenInterstitial2;
import com.belnoro.ads.AdMobNativeFullScreenInterstitial3;
import com.belnoro.ads.AdMobNativeFullScreenInterstitial4;
import com.belnoro.ads.AdMobNativeFullScreenInterstitial5;
import com.belnoro.ads.AdMobNativeFullScreenInterstitial6;
import com.belnoro.ads.AdMobNativeInterstitialRewarded;
import com.belnoro.ads.AdMobNativeInterstitialRewarded2;
import com.belnoro.ads.AdMobNativeInterstitialRewarded3;
import com.belnoro.ads.AdMobNativeInterstitialRewarded4;
import com.belnoro.ads.AdMobNativeOnResume;
import com.belnoro.ads.AdMobNativeOnResume2;
import com.belnoro.ads.AdMobNativeOnResume3;
import com.belnoro.ads.AdMobNativeOnResume4;

/** @noinspection NullableProblems*/
public final class ContentMainBinding implements ViewBinding {
    /**
     * Root of the layout, kept private and reached only through getRoot; it is the same view
     * object that bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field and every public field below are assigned once in the constructor and are never
     * null, because bind throws before construction if their id is not found.
     */
    @NonNull
    public final RelativeLayout banenrBottomNative;

    @NonNull
    public final NativeAdLayout banerBottomNativeFb;

    @NonNull
    public final RelativeLayout bannerBottom;

    @NonNull
    public final LinearLayout bannerBottomDiv;

    @NonNull
    public final ConstraintLayout blackAd;

    @NonNull
    public final ImageView closeBanner;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final ConstraintLayout crossPromoBaner;

    @NonNull
    public final ImageView crossPromoBannerSource;

    @NonNull
    public final ConstraintLayout darkBackground;

    @NonNull
    public final RelativeLayout footer;

    @NonNull
    public final FrameLayout frameNav;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final ConstraintLayout mainContainer;

    /**
     * Holds a nested binding, not a raw view: FooterBinding.bind builds it over the view found
     * under main_footer, so that view's children are reached through this object.
     */
    @NonNull
    public final FooterBinding mainFooter;

    @NonNull
    public final FrameLayout nativeBottomBanner;

    /**
     * This field and the fourteen after it use project classes; they are resolved through
     * findChildViewById, so each of those classes must be a View subclass placed in the layout
     * under the matching id.
     */
    @NonNull
    public final AdMobNativeExitDialog nativeExitDialog;

    @NonNull
    public final AdMobNativeFullScreenInterstitial nativeFullscreenInterstitial;

    @NonNull
    public final AdMobNativeFullScreenInterstitial2 nativeFullscreenInterstitial2;

    @NonNull
    public final AdMobNativeFullScreenInterstitial3 nativeFullscreenInterstitial3;

    @NonNull
    public final AdMobNativeFullScreenInterstitial4 nativeFullscreenInterstitial4;

    @NonNull
    public final AdMobNativeFullScreenInterstitial5 nativeFullscreenInterstitial5;

    @NonNull
    public final AdMobNativeFullScreenInterstitial6 nativeFullscreenInterstitial6;

    @NonNull
    public final AdMobNativeInterstitialRewarded nativeInterstitialRewarded;

    @NonNull
    public final AdMobNativeInterstitialRewarded2 nativeInterstitialRewarded2;

    @NonNull
    public final AdMobNativeInterstitialRewarded3 nativeInterstitialRewarded3;

    @NonNull
    public final AdMobNativeInterstitialRewarded4 nativeInterstitialRewarded4;

    @NonNull
    public final AdMobNativeOnResume nativeOnResume;

    @NonNull
    public final AdMobNativeOnResume2 nativeOnResume2;

    @NonNull
    public final AdMobNativeOnResume3 nativeOnResume3;

    @NonNull
    public final AdMobNativeOnResume4 nativeOnResume4;

    /**
     * Like mainFooter, this is a nested binding that RadioLayoutBinding.bind builds over the view
     * found under the radio id.
     */
    @NonNull
    public final RadioLayoutBinding radio;

    @NonNull
    public final RelativeLayout radioContainer;

    @NonNull
    public final ConstraintLayout rateBackground;

    @NonNull
    public final ConstraintLayout searchBar;

    @NonNull
    public final RelativeLayout searchBg;

    @NonNull
    public final SearchView searchView;

    /**
     * Only bind calls this, after every lookup has succeeded. Many parameters share a type, so the
     * argument order in bind must match this list: swapping two ConstraintLayout arguments would
     * still compile but would silently cross the fields.
     */
    private ContentMainBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout banenrBottomNative,
                               @NonNull NativeAdLayout banerBottomNativeFb, @NonNull RelativeLayout bannerBottom,
                               @NonNull LinearLayout bannerBottomDiv, @NonNull ConstraintLayout blackAd,
                               @NonNull ImageView closeBanner, @NonNull ConstraintLayout constraintLayout2,
                               @NonNull ConstraintLayout crossPromoBaner, @NonNull ImageView crossPromoBannerSource,
                               @NonNull ConstraintLayout darkBackground, @NonNull RelativeLayout footer, @NonNull FrameLayout frameNav,
                               @NonNull TextView loadingText, @NonNull ConstraintLayout mainContainer, @NonNull FooterBinding mainFooter,
                               @NonNull FrameLayout nativeBottomBanner, @NonNull AdMobNativeExitDialog nativeExitDialog,
                               @NonNull AdMobNativeFullScreenInterstitial nativeFullscreenInterstitial,
                               @NonNull AdMobNativeFullScreenInterstitial2 nativeFullscreenInterstitial2,
                               @NonNull AdMobNativeFullScreenInterstitial3 nativeFullscreenInterstitial3,
                               @NonNull AdMobNativeFullScreenInterstitial4 nativeFullscreenInterstitial4,
                               @NonNull AdMobNativeFullScreenInterstitial5 nativeFullscreenInterstitial5,
                               @NonNull AdMobNativeFullScreenInterstitial6 nativeFullscreenInterstitial6,
                               @NonNull AdMobNativeInterstitialRewarded nativeInterstitialRewarded,
                               @NonNull AdMobNativeInterstitialRewarded2 nativeInterstitialRewarded2,
                               @NonNull AdMobNativeInterstitialRewarded3 nativeInterstitialRewarded3,
                               @NonNull AdMobNativeInterstitialRewarded4 nativeInterstitialRewarded4,
                               @NonNull AdMobNativeOnResume nativeOnResume, @NonNull AdMobNativeOnResume2 nativeOnResume2,
                               @NonNull AdMobNativeOnResume3 nativeOnResume3, @NonNull AdMobNativeOnResume4 nativeOnResume4,
                               @NonNull RadioLayoutBinding radio, @NonNull RelativeLayout radioContainer,
                               @NonNull ConstraintLayout rateBackground, @NonNull ConstraintLayout searchBar,
                               @NonNull RelativeLayout searchBg, @NonNull SearchView searchView) {
        // No checks happen here; each field refers directly to the view object passed in, so the
        // binding and the view tree stay linked.
        this.rootView = rootView;
        this.banenrBottomNative = banenrBottomNative;
        this.banerBottomNativeFb = banerBottomNativeFb;
        this.bannerBottom = bannerBottom;
        this.bannerBottomDiv = bannerBottomDiv;
        this.blackAd = blackAd;
        this.closeBanner = closeBanner;
        this.constraintLayout2 = constraintLayout2;
        this.crossPromoBaner = crossPromoBaner;
        this.crossPromoBannerSource = crossPromoBannerSource;
        this.darkBackground = darkBackground;
        this.footer = footer;
        this.frameNav = frameNav;
        this.loadingText = loadingText;
        this.mainContainer = mainContainer;
        this.mainFooter = mainFooter;
        this.nativeBottomBanner = nativeBottomBanner;
        this.nativeExitDialog = nativeExitDialog;
        this.nativeFullscreenInterstitial = nativeFullscreenInterstitial;
        this.nativeFullscreenInterstitial2 = nativeFullscreenInterstitial2;
        this.nativeFullscreenInterstitial3 = nativeFullscreenInterstitial3;
        this.nativeFullscreenInterstitial4 = nativeFullscreenInterstitial4;
        this.nativeFullscreenInterstitial5 = nativeFullscreenInterstitial5;
        this.nativeFullscreenInterstitial6 = nativeFullscreenInterstitial6;
        this.nativeInterstitialRewarded = nativeInterstitialRewarded;
        this.nativeInterstitialRewarded2 = nativeInterstitialRewarded2;
        this.nativeInterstitialRewarded3 = nativeInterstitialRewarded3;
        this.nativeInterstitialRewarded4 = nativeInterstitialRewarded4;
        this.nativeOnResume = nativeOnResume;
        this.nativeOnResume2 = nativeOnResume2;
        this.nativeOnResume3 = nativeOnResume3;
        this.nativeOnResume4 = nativeOnResume4;
        this.radio = radio;
        this.radioContainer = radioContainer;
        this.rateBackground = rateBackground;
        this.searchBar = searchBar;
        this.searchBg = searchBg;
        this.searchView = searchView;
    }

    /**
     * Returns the narrowed ConstraintLayout type instead of plain View, so callers need no cast to
     * use the root's layout features.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's layout params are not resolved against any container and the
     * view is not attached; the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates content_main, using parent only to build layout params, and adds the view to parent
     * by hand when clone is true. Passing clone true with a null parent fails at addView, so
     * parent is required in that case.
     */
    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean clone) {
        // attachToRoot is always false here, so inflate returns the new layout root itself; with
        // true it would return parent, and bind would then search parent and try to cast it.
        View root = inflater.inflate(R.layout.content_main, parent, false);
        // The flag decides only whether the view is attached; the binding is built the same way in
        // both branches, and its root is always the inflated view.
        if (clone) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also wrap a root inflated elsewhere, as long as it is a ConstraintLayout holding every
     * required id beneath it. Lookups run in field order and stop at the first missing id, so only
     * that id is reported: if both close_banner and footer are absent, the message names
     * close_banner because it is checked first.
     */
    @NonNull
    public static ContentMainBinding bind(@NonNull View rootView) {
        // Set to the failing resource id just before each break and read only after the labeled
        // block; because the block's normal path ends in return, id is always assigned when that
        // later code runs.
        int id;
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int viewId;
        // Every failed lookup breaks out of this block, so the code after it runs only on failure.
        missingId: {
        // findChildViewById searches beneath rootView and returns null when no view has the id;
        // each null check below relies on that.
        viewId = R.id.banenr_bottom_native;
        // The generic lookup takes its type from this local variable, so a view of another class
        // under this id fails with ClassCastException at this assignment, not with the missing-id
        // exception; the same holds for every lookup below.
        RelativeLayout banenrBottomNative = ViewBindings.findChildViewById(rootView, viewId);
        if (banenrBottomNative == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.baner_bottom_native_fb;
        // Typed with the Facebook Audience Network layout class imported above, so the view under
        // this id must be that class or a subclass.
        NativeAdLayout banerBottomNativeFb = ViewBindings.findChildViewById(rootView, viewId);
        if (banerBottomNativeFb == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.banner_bottom;
        RelativeLayout bannerBottom = ViewBindings.findChildViewById(rootView, viewId);
        if (bannerBottom == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.banner_bottom_div;
        LinearLayout bannerBottomDiv = ViewBindings.findChildViewById(rootView, viewId);
        if (bannerBottomDiv == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.black_ad;
        ConstraintLayout blackAd = ViewBindings.findChildViewById(rootView, viewId);
        if (blackAd == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.close_banner;
        ImageView closeBanner = ViewBindings.findChildViewById(rootView, viewId);
        if (closeBanner == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.constraintLayout2;
        ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, viewId);
        if (constraintLayout2 == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.cross_promo_baner;
        ConstraintLayout crossPromoBaner = ViewBindings.findChildViewById(rootView, viewId);
        if (crossPromoBaner == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.cross_promo_banner_source;
        ImageView crossPromoBannerSource = ViewBindings.findChildViewById(rootView, viewId);
        if (crossPromoBannerSource == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.dark_background;
        ConstraintLayout darkBackground = ViewBindings.findChildViewById(rootView, viewId);
        if (darkBackground == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.footer;
        RelativeLayout footer = ViewBindings.findChildViewById(rootView, viewId);
        if (footer == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.frame_nav;
        FrameLayout frameNav = ViewBindings.findChildViewById(rootView, viewId);
        if (frameNav == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.loading_text;
        TextView loadingText = ViewBindings.findChildViewById(rootView, viewId);
        if (loadingText == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.main_container;
        ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, viewId);
        if (mainContainer == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.main_footer;
        // Fetched as a plain View because only the nested binding needs its concrete type.
        View mainFooter = ViewBindings.findChildViewById(rootView, viewId);
        if (mainFooter == null) {
            id = viewId;
            break missingId;
        }
        // Wrapped right after its null check; the constructor receives this nested binding, not
        // the raw view.
        FooterBinding binding_mainFooter = FooterBinding.bind(mainFooter);

        viewId = R.id.native_bottom_banner;
        FrameLayout nativeBottomBanner = ViewBindings.findChildViewById(rootView, viewId);
        if (nativeBottomBanner == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.native_exit_dialog;
        AdMobNativeExitDialog nativeExitDialog = ViewBindings.findChildViewById(rootView, viewId);
        if (nativeExitDialog == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.native_fullscreen_interstitial;
        AdMobNativeFullScreenInterstitial nativeFullscreenInterstitial = ViewBindings.findChildViewById(rootView, viewId);
        if (nativeFullscreenInterstitial == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.native_fullscreen_interstitial2;
        AdMobNativeFullScreenInterstitial2 nativeFullscreenInterstitial2 = ViewBindings.findChildViewById(rootView, viewId);
        if (nativeFullscreenInterstitial2 == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.native_fullscreen_interstitial3;
        AdMobNativeFullScreenInterstitial3 nativeFullscreenInterstitial3 = ViewBindings.findChildViewById(rootView, viewId);
        if (nativeFullscreenInterstitial3 == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.native_fullscreen_interstitial4;
        AdMobNativeFullScreenInterstitial4 nativeFullscreenInterstitial4 = ViewBindings.findChildViewById(rootView, viewId);
        if (nativeFullscreenInterstitial4 == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.native_fullscreen_interstitial5;
        AdMobNativeFullScreenInterstitial5 nativeFullscreenInterstitial5 = ViewBindings.findChildViewById(rootView, viewId);
        if (nativeFullscreenInterstitial5 == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.native_fullscreen_interstitial6;
        AdMobNativeFullScreenInterstitial6 nativeFullscreenInterstitial6 = ViewBindings.findChildViewById(rootView, viewId);
        if (nativeFullscreenInterstitial6 == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.native_interstitial_rewarded;
        AdMobNativeInterstitialRewarded nativeInterstitialRewarded = ViewBindings.findChildViewById(rootView, viewId);
        if (nativeInterstitialRewarded == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.native_interstitial_rewarded2;
        AdMobNativeInterstitialRewarded2 nativeInterstitialRewarded2 = ViewBindings.findChildViewById(rootView, viewId);
        if (nativeInterstitialRewarded2 == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.native_interstitial_rewarded3;
        AdMobNativeInterstitialRewarded3 nativeInterstitialRewarded3 = ViewBindings.findChildViewById(rootView, viewId);
        if (nativeInterstitialRewarded3 == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.native_interstitial_rewarded4;
        AdMobNativeInterstitialRewarded4 nativeInterstitialRewarded4 = ViewBindings.findChildViewById(rootView, viewId);
        if (nativeInterstitialRewarded4 == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.native_on_resume;
        AdMobNativeOnResume nativeOnResume = ViewBindings.findChildViewById(rootView, viewId);
        if (nativeOnResume == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.native_on_resume2;
        AdMobNativeOnResume2 nativeOnResume2 = ViewBindings.findChildViewById(rootView, viewId);
        if (nativeOnResume2 == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.native_on_resume3;
        AdMobNativeOnResume3 nativeOnResume3 = ViewBindings.findChildViewById(rootView, viewId);
        if (nativeOnResume3 == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.native_on_resume4;
        AdMobNativeOnResume4 nativeOnResume4 = ViewBindings.findChildViewById(rootView, viewId);
        if (nativeOnResume4 == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.radio;
        // Like main_footer, this is looked up as a plain View and wrapped by its own binding class
        // before the lookups go on.
        View radio = ViewBindings.findChildViewById(rootView, viewId);
        if (radio == null) {
            id = viewId;
            break missingId;
        }
        RadioLayoutBinding binding_radio = RadioLayoutBinding.bind(radio);

        viewId = R.id.radio_container;
        RelativeLayout radioContainer = ViewBindings.findChildViewById(rootView, viewId);
        if (radioContainer == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.rate_background;
        ConstraintLayout rateBackground = ViewBindings.findChildViewById(rootView, viewId);
        if (rateBackground == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.search_bar;
        ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, viewId);
        if (searchBar == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.search_bg;
        RelativeLayout searchBg = ViewBindings.findChildViewById(rootView, viewId);
        if (searchBg == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.search_view;
        // Typed as the AndroidX appcompat SearchView, so a platform android.widget.SearchView
        // under this id would fail the cast.
        SearchView searchView = ViewBindings.findChildViewById(rootView, viewId);
        if (searchView == null) {
            id = viewId;
            break missingId;
        }

        // Reached only when all lookups have succeeded; the cast ties this binding to a
        // ConstraintLayout root, and any other root type throws ClassCastException here.
        return new ContentMainBinding((ConstraintLayout) rootView, banenrBottomNative, banerBottomNativeFb,
                bannerBottom, bannerBottomDiv, blackAd, closeBanner, constraintLayout2, crossPromoBaner,
                crossPromoBannerSource, darkBackground, footer, frameNav, loadingText, mainContainer,
                binding_mainFooter, nativeBottomBanner, nativeExitDialog, nativeFullscreenInterstitial,
                nativeFullscreenInterstitial2, nativeFullscreenInterstitial3, nativeFullscreenInterstitial4,
                nativeFullscreenInterstitial5, nativeFullscreenInterstitial6, nativeInterstitialRewarded,
                nativeInterstitialRewarded2, nativeInterstitialRewarded3, nativeInterstitialRewarded4,
                nativeOnResume, nativeOnResume2, nativeOnResume3, nativeOnResume4, binding_radio, radioContainer,
                rateBackground, searchBar, searchBg, searchView);
        }
        // Turns the numeric id back into its full resource name in the package:type/entry form, so
        // the message identifies the view instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers that catch this should expect the fixed prefix followed by the name of the first
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
