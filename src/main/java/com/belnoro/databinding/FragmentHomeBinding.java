/*
 * Holds the views of the fragment_home layout in typed final fields, so callers reach each view by
 * field instead of by repeated id lookups. Both inflate overloads end in bind, which resolves
 * fifty ids under the given root in a fixed order and passes the results to the private
 * constructor. The constructor only copies them into fields. Nothing changes after construction,
 * so a binding stays tied to the one view tree it was built from; a new tree needs a new call to
 * inflate or bind. If any id is absent, no binding is returned and a NullPointerException names
 * the first id that failed.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

/**
 * Implements ViewBinding, whose only contract is getRoot; everything else here is built on top of
 * that. The constructor is private, so instances come only from the static inflate and bind
 * factories.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout because bind casts the supplied root to that type;
   * callers reach it through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is final and marked non-null, and bind enforces this by refusing to
   * construct the binding when any lookup returns null.
   */
  @NonNull
  public final ConstraintLayout animatedCallContainer;

  /**
   * Seven RecyclerView fields in all; six share a name stem with one of the six fields ending in
   * Container (animatedCall, animatedWallpapers, quotes, recentRingtone(s), ringtone(s),
   * wallpapers), and categories stands alone without the Rv suffix.
   */
  @NonNull
  public final RecyclerView animatedCallRv;

  @NonNull
  public final ConstraintLayout animatedWallpapersContainer;

  @NonNull
  public final RecyclerView animatedWallpapersRv;

  @NonNull
  public final RecyclerView categories;

  /**
   * Unlike the other fields this is a nested binding, not a view: bind finds the header view by id
   * and wraps it with HeaderHomeBinding.bind, so the header's own children are reached through
   * this object.
   */
  @NonNull
  public final HeaderHomeBinding header;

  /**
   * Two independent ConstraintLayouts, native_ad_region and native_ad_region2; each is required on
   * its own, so the layout must contain both ids.
   */
  @NonNull
  public final ConstraintLayout nativeAdRegion;

  @NonNull
  public final ConstraintLayout nativeAdRegion2;

  /**
   * The five noInternet text views use the same suffixes (none, AnimatedCall, AnimatedWp, Recent,
   * Wp) as the five noInternetProgressBar fields and the five tryAgain fields, giving five
   * name-matched trios.
   */
  @NonNull
  public final TextView noInternet;

  @NonNull
  public final TextView noInternetAnimatedCall;

  @NonNull
  public final TextView noInternetAnimatedWp;

  @NonNull
  public final ProgressBar noInternetProgressBar;

  @NonNull
  public final ProgressBar noInternetProgressBarAnimatedCall;

  @NonNull
  public final ProgressBar noInternetProgressBarAnimatedWp;

  @NonNull
  public final ProgressBar noInternetProgressBarRecent;

  @NonNull
  public final ProgressBar noInternetProgressBarWp;

  @NonNull
  public final TextView noInternetRecent;

  @NonNull
  public final TextView noInternetWp;

  @NonNull
  public final ConstraintLayout premiumInList;

  /**
   * A separate set of five progress bars, distinct from the noInternetProgressBar ones; their
   * suffixes (AnimatedCall, AnimatedWallpapers, Ringtones, RingtonesRecent, Wallpapers) do not
   * line up one-to-one with the trios above.
   */
  @NonNull
  public final ProgressBar progressBarAnimatedCall;

  @NonNull
  public final ProgressBar progressBarAnimatedWallpapers;

  @NonNull
  public final ProgressBar progressBarRingtones;

  @NonNull
  public final ProgressBar progressBarRingtonesRecent;

  @NonNull
  public final ProgressBar progressBarWallpapers;

  @NonNull
  public final ConstraintLayout quotesContainer;

  @NonNull
  public final RecyclerView quotesRv;

  @NonNull
  public final RecyclerView recentRingtoneRv;

  @NonNull
  public final ConstraintLayout recentRingtonesContainer;

  @NonNull
  public final RecyclerView ringtoneRv;

  @NonNull
  public final ConstraintLayout ringtonesContainer;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * Six seeMore text views and six textContainer layouts follow, one more of each than the
   * noInternet set, because quotes and the recent ring section each have their own.
   */
  @NonNull
  public final TextView seeMore;

  @NonNull
  public final TextView seeMoreAnimatedCall;

  @NonNull
  public final TextView seeMoreAnimatedWp;

  @NonNull
  public final TextView seeMoreQuotes;

  @NonNull
  public final TextView seeMoreRecentRing;

  @NonNull
  public final TextView seeMoreWp;

  @NonNull
  public final ConstraintLayout textContainerAnimatedCall;

  @NonNull
  public final ConstraintLayout textContainerAnimatedWp;

  @NonNull
  public final ConstraintLayout textContainerQuotes;

  @NonNull
  public final ConstraintLayout textContainerRing;

  @NonNull
  public final ConstraintLayout textContainerRingRecent;

  @NonNull
  public final ConstraintLayout textContainerWp;

  @NonNull
  public final TextView tryAgain;

  @NonNull
  public final TextView tryAgainAnimatedCall;

  @NonNull
  public final TextView tryAgainAnimatedWp;

  @NonNull
  public final TextView tryAgainRecent;

  @NonNull
  public final TextView tryAgainWp;

  @NonNull
  public final ConstraintLayout wallpapersContainer;

  @NonNull
  public final RecyclerView wallpapersRv;

  /**
   * Takes the root plus one argument per public field, in the same order as the field
   * declarations. bind passes them positionally, so adding, removing or reordering a view means
   * changing the field, this parameter list, the assignments and the call in bind together.
   * Neighbouring arguments of the same type, such as the runs of TextView and ConstraintLayout,
   * would still compile if swapped and silently land in the wrong field.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout animatedCallContainer, @NonNull RecyclerView animatedCallRv,
      @NonNull ConstraintLayout animatedWallpapersContainer,
      @NonNull RecyclerView animatedWallpapersRv, @NonNull RecyclerView categories,
      @NonNull HeaderHomeBinding header, @NonNull ConstraintLayout nativeAdRegion,
      @NonNull ConstraintLayout nativeAdRegion2, @NonNull TextView noInternet,
      @NonNull TextView noInternetAnimatedCall, @NonNull TextView noInternetAnimatedWp,
      @NonNull ProgressBar noInternetProgressBar,
      @NonNull ProgressBar noInternetProgressBarAnimatedCall,
      @NonNull ProgressBar noInternetProgressBarAnimatedWp,
      @NonNull ProgressBar noInternetProgressBarRecent, @NonNull ProgressBar noInternetProgressBarWp,
      @NonNull TextView noInternetRecent, @NonNull TextView noInternetWp,
      @NonNull ConstraintLayout premiumInList, @NonNull ProgressBar progressBarAnimatedCall,
      @NonNull ProgressBar progressBarAnimatedWallpapers, @NonNull ProgressBar progressBarRingtones,
      @NonNull ProgressBar progressBarRingtonesRecent, @NonNull ProgressBar progressBarWallpapers,
      @NonNull ConstraintLayout quotesContainer, @NonNull RecyclerView quotesRv,
      @NonNull RecyclerView recentRingtoneRv,
      @NonNull ConstraintLayout recentRingtonesContainer, @NonNull RecyclerView ringtoneRv,
      @NonNull ConstraintLayout ringtonesContainer, @NonNull NestedScrollView scroll,
      @NonNull TextView seeMore, @NonNull TextView seeMoreAnimatedCall,
      @NonNull TextView seeMoreAnimatedWp, @NonNull TextView seeMoreQuotes,
      @NonNull TextView seeMoreRecentRing, @NonNull TextView seeMoreWp,
      @NonNull ConstraintLayout textContainerAnimatedCall,
      @NonNull ConstraintLayout textContainerAnimatedWp,
      @NonNull ConstraintLayout textContainerQuotes, @NonNull ConstraintLayout textContainerRing,
      @NonNull ConstraintLayout textContainerRingRecent, @NonNull ConstraintLayout textContainerWp,
      @NonNull TextView tryAgain, @NonNull TextView tryAgainAnimatedCall,
      @NonNull TextView tryAgainAnimatedWp, @NonNull TextView tryAgainRecent,
      @NonNull TextView tryAgainWp, @NonNull ConstraintLayout wallpapersContainer,
      @NonNull RecyclerView wallpapersRv) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind, the only
    // caller.
    this.rootView = rootView;
    this.animatedCallContainer = animatedCallContainer;
    this.animatedCallRv = animatedCallRv;
    this.animatedWallpapersContainer = animatedWallpapersContainer;
    this.animatedWallpapersRv = animatedWallpapersRv;
    this.categories = categories;
    this.header = header;
    this.nativeAdRegion = nativeAdRegion;
    this.nativeAdRegion2 = nativeAdRegion2;
    this.noInternet = noInternet;
    this.noInternetAnimatedCall = noInternetAnimatedCall;
    this.noInternetAnimatedWp = noInternetAnimatedWp;
    this.noInternetProgressBar = noInternetProgressBar;
    this.noInternetProgressBarAnimatedCall = noInternetProgressBarAnimatedCall;
    this.noInternetProgressBarAnimatedWp = noInternetProgressBarAnimatedWp;
    this.noInternetProgressBarRecent = noInternetProgressBarRecent;
    this.noInternetProgressBarWp = noInternetProgressBarWp;
    this.noInternetRecent = noInternetRecent;
    this.noInternetWp = noInternetWp;
    this.premiumInList = premiumInList;
    this.progressBarAnimatedCall = progressBarAnimatedCall;
    this.progressBarAnimatedWallpapers = progressBarAnimatedWallpapers;
    this.progressBarRingtones = progressBarRingtones;
    this.progressBarRingtonesRecent = progressBarRingtonesRecent;
    this.progressBarWallpapers = progressBarWallpapers;
    this.quotesContainer = quotesContainer;
    this.quotesRv = quotesRv;
    this.recentRingtoneRv = recentRingtoneRv;
    this.recentRingtonesContainer = recentRingtonesContainer;
    this.ringtoneRv = ringtoneRv;
    this.ringtonesContainer = ringtonesContainer;
    this.scroll = scroll;
    this.seeMore = seeMore;
    this.seeMoreAnimatedCall = seeMoreAnimatedCall;
    this.seeMoreAnimatedWp = seeMoreAnimatedWp;
    this.seeMoreQuotes = seeMoreQuotes;
    this.seeMoreRecentRing = seeMoreRecentRing;
    this.seeMoreWp = seeMoreWp;
    this.textContainerAnimatedCall = textContainerAnimatedCall;
    this.textContainerAnimatedWp = textContainerAnimatedWp;
    this.textContainerQuotes = textContainerQuotes;
    this.textContainerRing = textContainerRing;
    this.textContainerRingRecent = textContainerRingRecent;
    this.textContainerWp = textContainerWp;
    this.tryAgain = tryAgain;
    this.tryAgainAnimatedCall = tryAgainAnimatedCall;
    this.tryAgainAnimatedWp = tryAgainAnimatedWp;
    this.tryAgainRecent = tryAgainRecent;
    this.tryAgainWp = tryAgainWp;
    this.wallpapersContainer = wallpapersContainer;
    this.wallpapersRv = wallpapersRv;
  }

  /**
   * Returns the FrameLayout that inflate or bind received, narrowing ViewBinding's View return
   * type so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * For a standalone tree: with no parent, the inflater builds no layout params for the root, and
   * the view is left unattached for the caller to place.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater still uses parent to
    // build the root's layout params but returns the inflated view itself; with true it would
    // return parent, which is not this layout's root and could not be bound.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The view is added before bind runs, so it is already in parent when
    // any lookup fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout, provided its root is a FrameLayout
   * and it contains every one of the fifty required ids.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path after it, with id
    // still holding the failing id; the only normal exit is the return at the block's end.
    missingId: {
      id = R.id.animated_call_container;
      // findChildViewById returns null when nothing under rootView carries this id. Its return
      // type is generic, so a view that exists with a different class fails with a
      // ClassCastException at this assignment, not with a null.
      ConstraintLayout animatedCallContainer = ViewBindings.findChildViewById(rootView, id);
      if (animatedCallContainer == null) {
        break missingId;
      }

      id = R.id.animated_call_rv;
      RecyclerView animatedCallRv = ViewBindings.findChildViewById(rootView, id);
      if (animatedCallRv == null) {
        break missingId;
      }

      id = R.id.animated_wallpapers_container;
      ConstraintLayout animatedWallpapersContainer = ViewBindings.findChildViewById(rootView, id);
      if (animatedWallpapersContainer == null) {
        break missingId;
      }

      id = R.id.animated_wallpapers_rv;
      RecyclerView animatedWallpapersRv = ViewBindings.findChildViewById(rootView, id);
      if (animatedWallpapersRv == null) {
        break missingId;
      }

      id = R.id.categories;
      RecyclerView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because only its presence matters here; the nested
      // HeaderHomeBinding does the typed lookups of the header's own children.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining ids are checked. Anything it throws
      // leaves this method straight away and takes precedence over a missing id later in this
      // layout.
      HeaderHomeBinding binding_header = HeaderHomeBinding.bind(header);

      id = R.id.native_ad_region;
      ConstraintLayout nativeAdRegion = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdRegion == null) {
        break missingId;
      }

      id = R.id.native_ad_region2;
      ConstraintLayout nativeAdRegion2 = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdRegion2 == null) {
        break missingId;
      }

      id = R.id.no_internet;
      TextView noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }

      id = R.id.no_internet_animated_call;
      TextView noInternetAnimatedCall = ViewBindings.findChildViewById(rootView, id);
      if (noInternetAnimatedCall == null) {
        break missingId;
      }

      id = R.id.no_internet_animated_wp;
      TextView noInternetAnimatedWp = ViewBindings.findChildViewById(rootView, id);
      if (noInternetAnimatedWp == null) {
        break missingId;
      }

      id = R.id.no_internet_progress_bar;
      ProgressBar noInternetProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (noInternetProgressBar == null) {
        break missingId;
      }

      id = R.id.no_internet_progress_bar_animated_call;
      ProgressBar noInternetProgressBarAnimatedCall = ViewBindings.findChildViewById(rootView, id);
      if (noInternetProgressBarAnimatedCall == null) {
        break missingId;
      }

      id = R.id.no_internet_progress_bar_animated_wp;
      ProgressBar noInternetProgressBarAnimatedWp = ViewBindings.findChildViewById(rootView, id);
      if (noInternetProgressBarAnimatedWp == null) {
        break missingId;
      }

      id = R.id.no_internet_progress_bar_recent;
      ProgressBar noInternetProgressBarRecent = ViewBindings.findChildViewById(rootView, id);
      if (noInternetProgressBarRecent == null) {
        break missingId;
      }

      id = R.id.no_internet_progress_bar_wp;
      ProgressBar noInternetProgressBarWp = ViewBindings.findChildViewById(rootView, id);
      if (noInternetProgressBarWp == null) {
        break missingId;
      }

      id = R.id.no_internet_recent;
      TextView noInternetRecent = ViewBindings.findChildViewById(rootView, id);
      if (noInternetRecent == null) {
        break missingId;
      }

      id = R.id.no_internet_wp;
      TextView noInternetWp = ViewBindings.findChildViewById(rootView, id);
      if (noInternetWp == null) {
        break missingId;
      }

      id = R.id.premium_in_list;
      ConstraintLayout premiumInList = ViewBindings.findChildViewById(rootView, id);
      if (premiumInList == null) {
        break missingId;
      }

      id = R.id.progressBar_animated_call;
      ProgressBar progressBarAnimatedCall = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAnimatedCall == null) {
        break missingId;
      }

      id = R.id.progressBar_animated_wallpapers;
      ProgressBar progressBarAnimatedWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAnimatedWallpapers == null) {
        break missingId;
      }

      id = R.id.progressBar_ringtones;
      ProgressBar progressBarRingtones = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRingtones == null) {
        break missingId;
      }

      id = R.id.progressBar_ringtones_recent;
      ProgressBar progressBarRingtonesRecent = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRingtonesRecent == null) {
        break missingId;
      }

      id = R.id.progressBar_wallpapers;
      ProgressBar progressBarWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWallpapers == null) {
        break missingId;
      }

      id = R.id.quotes_container;
      ConstraintLayout quotesContainer = ViewBindings.findChildViewById(rootView, id);
      if (quotesContainer == null) {
        break missingId;
      }

      id = R.id.quotes_rv;
      RecyclerView quotesRv = ViewBindings.findChildViewById(rootView, id);
      if (quotesRv == null) {
        break missingId;
      }

      id = R.id.recent_ringtone_rv;
      RecyclerView recentRingtoneRv = ViewBindings.findChildViewById(rootView, id);
      if (recentRingtoneRv == null) {
        break missingId;
      }

      id = R.id.recent_ringtones_container;
      ConstraintLayout recentRingtonesContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentRingtonesContainer == null) {
        break missingId;
      }

      id = R.id.ringtone_rv;
      RecyclerView ringtoneRv = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneRv == null) {
        break missingId;
      }

      id = R.id.ringtones_container;
      ConstraintLayout ringtonesContainer = ViewBindings.findChildViewById(rootView, id);
      if (ringtonesContainer == null) {
        break missingId;
      }

      // Worked example: if only scroll is absent, the first thirty lookups succeed, id is set to
      // R.id.scroll, the lookup returns null, and the break skips every remaining lookup and goes
      // directly to the message built below.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.see_more;
      TextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.see_more_animated_call;
      TextView seeMoreAnimatedCall = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreAnimatedCall == null) {
        break missingId;
      }

      id = R.id.see_more_animated_wp;
      TextView seeMoreAnimatedWp = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreAnimatedWp == null) {
        break missingId;
      }

      id = R.id.see_more_quotes;
      TextView seeMoreQuotes = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreQuotes == null) {
        break missingId;
      }

      id = R.id.see_more_recent_ring;
      TextView seeMoreRecentRing = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreRecentRing == null) {
        break missingId;
      }

      id = R.id.see_more_wp;
      TextView seeMoreWp = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreWp == null) {
        break missingId;
      }

      id = R.id.text_container_animated_call;
      ConstraintLayout textContainerAnimatedCall = ViewBindings.findChildViewById(rootView, id);
      if (textContainerAnimatedCall == null) {
        break missingId;
      }

      id = R.id.text_container_animated_wp;
      ConstraintLayout textContainerAnimatedWp = ViewBindings.findChildViewById(rootView, id);
      if (textContainerAnimatedWp == null) {
        break missingId;
      }

      id = R.id.text_container_quotes;
      ConstraintLayout textContainerQuotes = ViewBindings.findChildViewById(rootView, id);
      if (textContainerQuotes == null) {
        break missingId;
      }

      id = R.id.text_container_ring;
      ConstraintLayout textContainerRing = ViewBindings.findChildViewById(rootView, id);
      if (textContainerRing == null) {
        break missingId;
      }

      id = R.id.text_container_ring_recent;
      ConstraintLayout textContainerRingRecent = ViewBindings.findChildViewById(rootView, id);
      if (textContainerRingRecent == null) {
        break missingId;
      }

      id = R.id.text_container_wp;
      ConstraintLayout textContainerWp = ViewBindings.findChildViewById(rootView, id);
      if (textContainerWp == null) {
        break missingId;
      }

      id = R.id.try_again;
      TextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      id = R.id.try_again_animated_call;
      TextView tryAgainAnimatedCall = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainAnimatedCall == null) {
        break missingId;
      }

      id = R.id.try_again_animated_wp;
      TextView tryAgainAnimatedWp = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainAnimatedWp == null) {
        break missingId;
      }

      id = R.id.try_again_recent;
      TextView tryAgainRecent = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainRecent == null) {
        break missingId;
      }

      id = R.id.try_again_wp;
      TextView tryAgainWp = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainWp == null) {
        break missingId;
      }

      id = R.id.wallpapers_container;
      ConstraintLayout wallpapersContainer = ViewBindings.findChildViewById(rootView, id);
      if (wallpapersContainer == null) {
        break missingId;
      }

      id = R.id.wallpapers_rv;
      RecyclerView wallpapersRv = ViewBindings.findChildViewById(rootView, id);
      if (wallpapersRv == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout. A root of another type that
      // still contains all ids fails here with a ClassCastException, after all fifty lookups have
      // succeeded.
      return new FragmentHomeBinding((FrameLayout) rootView, animatedCallContainer, animatedCallRv,
          animatedWallpapersContainer, animatedWallpapersRv, categories, binding_header,
          nativeAdRegion, nativeAdRegion2, noInternet, noInternetAnimatedCall, noInternetAnimatedWp,
          noInternetProgressBar, noInternetProgressBarAnimatedCall, noInternetProgressBarAnimatedWp,
          noInternetProgressBarRecent, noInternetProgressBarWp, noInternetRecent, noInternetWp,
          premiumInList, progressBarAnimatedCall, progressBarAnimatedWallpapers, progressBarRingtones,
          progressBarRingtonesRecent, progressBarWallpapers, quotesContainer, quotesRv,
          recentRingtoneRv, recentRingtonesContainer, ringtoneRv, ringtonesContainer, scroll,
          seeMore, seeMoreAnimatedCall, seeMoreAnimatedWp, seeMoreQuotes, seeMoreRecentRing,
          seeMoreWp, textContainerAnimatedCall, textContainerAnimatedWp, textContainerQuotes,
          textContainerRing, textContainerRingRecent, textContainerWp, tryAgain, tryAgainAnimatedCall,
          tryAgainAnimatedWp, tryAgainRecent, tryAgainWp, wallpapersContainer, wallpapersRv);
    }
    // Reached only through a break, so id holds the resource id of the first lookup that returned
    // null. getResourceName turns it into a readable package:type/entry name for the message, for
    // example ending in id/scroll in the trace above.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException because a field declared non-null would otherwise be null.
    // No partial binding is ever returned, so callers get either every view or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
