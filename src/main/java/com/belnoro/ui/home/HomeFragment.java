/*
 * Builds the home screen from lists the splash already stored in Constant: each section copies its
 * list, hides its spinner, and either shows an offline text for an empty list or attaches a
 * horizontal adapter. Taps navigate with FragmentReplace, passing the adapter position and the
 * index in the copied list so the details screen can find the item, and hide the main footer. An
 * animated wallpaper is downloaded on its first tap before its details open. Ringtone previews are
 * stopped on pause, and starting one can pause the radio.
 */
package com.belnoro.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentHomeBinding;
import com.belnoro.ui.Categories;
import com.belnoro.ui.animatedcalls.AnimatedCallScreenCategories;
import com.belnoro.ui.animatedcalls.AnimatedCallScreenDetails_ViewPager;
import com.belnoro.ui.animatedwallpapers.AnimatedWallpaperCategories;
import com.belnoro.ui.animatedwallpapers.AnimatedWallpaperDetails;
import com.belnoro.ui.animatedwallpapers.async.MyAsync;
import com.belnoro.ui.animatedwallpapers.async.WallpaperDownloader;
import com.belnoro.ui.animatedwallpapers.items.AnimatedWallpaperItems;
import com.belnoro.ui.animatedwallpapers.utils.StorageHelper;
import com.belnoro.ui.home.adapter.CategoriesHomeAdapter;
import com.belnoro.ui.home.adapter.NewHomeRingtonesAdapter;
import com.belnoro.ui.home.adapter.PopularAnimatedCallAdapter;
import com.belnoro.ui.home.adapter.PopularAnimatedWallpaperAdapter;
import com.belnoro.ui.home.adapter.PopularQuoteAdapter;
import com.belnoro.ui.home.adapter.PopularRingtonesAdapter;
import com.belnoro.ui.home.adapter.PopularWallpaperAdapter;
import com.belnoro.ui.quotes.EditQuote;
import com.belnoro.ui.quotes.QuoteCategories;
import com.belnoro.ui.quotes.items.QuoteItem;
import com.belnoro.ui.radio.RadioCategories;
import com.belnoro.ui.recorder.Recording;
import com.belnoro.ui.ringtones.RingtoneCategories;
import com.belnoro.ui.ringtones.RingtoneDetails;
import com.belnoro.ui.wallpapers.WallpaperCategories;
import com.belnoro.ui.wallpapers.WallpaperDetails;
import com.belnoro.utils.Constant;

import java.util.ArrayList;

/**
 * The home screen: the categories row and the sections that the splash loaded into Constant
 * (popular and recent ringtones, popular wallpapers, animated wallpapers, call screens) plus
 * quotes. Each "see more" opens the full list, and a tap opens the item's details screen.
 */
public class HomeFragment extends BaseFragment {
    /**
     * Set in onCreateView; the setUp methods read it, so they have to run after inflation.
     */
    private FragmentHomeBinding binding;
    /**
     * Kept as fields so onPause and the recent list can stop their previews; each stays null when
     * its list was empty.
     */
    private PopularRingtonesAdapter popularRingtonesAdapter;
    private NewHomeRingtonesAdapter recentRingtonesAdapter;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        binding.header.headerText.setText(R.string.menu_home);
        binding.header.headerBurgerButton.setVisibility(View.VISIBLE);
        binding.header.headerBurgerButton.setOnClickListener(v -> openDrawer());
        binding.header.premiumText.setOnClickListener(v -> premiumDialog());
        binding.premiumInList.setOnClickListener(v -> premiumDialog());
        // Premium users see neither the header link nor the in-list banner that open the premium
        // dialog.
        if (isPremium()) {
            binding.header.premiumText.setVisibility(View.GONE);
            binding.premiumInList.setVisibility(View.GONE);
        }
        showMainFooter("home");

        setUpCategories();
        setUpRingtones();
        setUpRecentRingtones();
        setUpWallpapers();
        setUpAnimatedWallpapers();
        setUpAnimatedCalls();
        setUpQuotes();

        // Each see more opens the full list for its section; the quotes one opens the quote
        // categories.
        binding.seeMore.setOnClickListener(v -> FragmentReplace(HomePopularRingtones.class, null, true, false));
        binding.seeMoreRecentRing.setOnClickListener(v -> FragmentReplace(HomeRecentRingtones.class, null, true, false));
        binding.seeMoreWp.setOnClickListener(v -> FragmentReplace(HomePopularWallpapers.class, null, true, false));
        binding.seeMoreAnimatedWp.setOnClickListener(v -> FragmentReplace(HomePopularAnimatedWallpapers.class, null, true, false));
        binding.seeMoreAnimatedCall.setOnClickListener(v -> FragmentReplace(HomePopularAnimatedCallScreen.class, null, true, false));
        binding.seeMoreQuotes.setOnClickListener(v -> FragmentReplace(QuoteCategories.class, null, true, false));
        return binding.getRoot();
    }

    private RecyclerView horizontal(RecyclerView rv) {
        // Returns the same RecyclerView so that setting the manager and the adapter fit in one
        // line.
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        return rv;
    }

    /** A section whose list the splash left empty shows the offline text instead. */
    private boolean showOrOffline(boolean empty, View progress, View noInternet) {
        // Example: an empty list hides the spinner, shows noInternet and returns false, so that
        // section never gets an adapter.
        progress.setVisibility(View.GONE);
        noInternet.setVisibility(empty ? View.VISIBLE : View.GONE);
        return !empty;
    }

    private void setUpCategories() {
        CategoriesHomeAdapter adapter = new CategoriesHomeAdapter(getActivity(), Categories.getItems());
        // Matched on the item's name string id; a category with any other name does nothing when
        // tapped.
        adapter.setOnCategoryClickListener(item -> {
            int name = item.getItemName();
            if (name == R.string.ringtones) {
                FragmentReplace(RingtoneCategories.class, null, true, false);
            } else if (name == R.string.wallpapers) {
                FragmentReplace(WallpaperCategories.class, null, true, false);
            } else if (name == R.string.animated_wallpapers) {
                FragmentReplace(AnimatedWallpaperCategories.class, null, true, false);
            } else if (name == R.string.animated_calls) {
                FragmentReplace(AnimatedCallScreenCategories.class, null, true, false);
            } else if (name == R.string.radio) {
                FragmentReplace(RadioCategories.class, null, true, false);
            } else if (name == R.string.recorder) {
                FragmentReplace(Recording.class, null, true, false);
            }
        });
        horizontal(binding.categories).setAdapter(adapter);
    }

    /**
     * position is passed on as the adapter gave it, posInArray is the index into the section's
     * list, and categoryName is a string id resolved here.
     */
    private Bundle ringtoneBundle(int position, int posInArray, String thumbnail, int categoryName) {
        Bundle bundle = new Bundle();
        bundle.putString("categoryName", getString(categoryName));
        bundle.putInt("position", position);
        bundle.putInt("posInArray", posInArray);
        bundle.putBoolean("isFromFav", false);
        bundle.putBoolean("fromPopular", true);
        bundle.putString("categoryThumbnail", thumbnail);
        return bundle;
    }

    private void setUpRingtones() {
        // A copy, so clicks index the same items the adapter was given even if Constant's list
        // changes later.
        ArrayList<com.belnoro.ui.ringtones.items.RingtoneItems> list = new ArrayList<>(Constant.arrayList_popularRingtones);
        if (!showOrOffline(list.isEmpty(), binding.progressBarRingtones, binding.noInternet)) return;
        popularRingtonesAdapter = new PopularRingtonesAdapter(getActivity(), getActivity(), list, getNativeAdsForList(), Constant.adPositionsHomeInList);
        popularRingtonesAdapter.setOnItemClickListener(new PopularRingtonesAdapter.RingtoneOnItemClickListener() {
            @Override
            public void onItemClick(int pos, int posInArray) {
                // posInArray, not pos, indexes list.
                FragmentReplace(RingtoneDetails.class, ringtoneBundle(pos, posInArray, list.get(posInArray).getCat_thumb(), R.string.most_popular), true, false);
                hideMainFooter("ringdetail");
            }

            @Override
            public void StopRadioPlayer() {
                // Hands the radio's last URL to PlayOrPauseMedia and records in Constant that a
                // ringtone paused the radio.
                if (Constant.isIsRadioPlaying) {
                    PlayOrPauseMedia(Constant.LastTempRadioUrl);
                    Constant.isRadioPausedFromRingtone = true;
                }
            }
        });
        horizontal(binding.ringtoneRv).setAdapter(popularRingtonesAdapter);
    }

    private void setUpRecentRingtones() {
        ArrayList<com.belnoro.ui.ringtones.items.RingtoneItems> list = new ArrayList<>(Constant.arrayList_recentRingtones);
        if (!showOrOffline(list.isEmpty(), binding.progressBarRingtonesRecent, binding.noInternetRecent)) return;
        recentRingtonesAdapter = new NewHomeRingtonesAdapter(getActivity(), getActivity(), list, getNativeAdsForList(), Constant.adPositionsHomeInList);
        recentRingtonesAdapter.setOnItemClickListener(new NewHomeRingtonesAdapter.RingtoneOnItemClickListener() {
            @Override
            public void onItemClick(int position, int assosiatedOriginalPos) {
                // assosiatedOriginalPos is the index into the copied recent list, and the title is
                // the recent string.
                FragmentReplace(RingtoneDetails.class, ringtoneBundle(position, assosiatedOriginalPos, list.get(assosiatedOriginalPos).getCat_thumb(), R.string.recent), true, false);
                hideMainFooter("ringdetail");
            }

            @Override
            public void StopRingtonePlayer() {
                // Stops the popular list's preview when a recent one starts; the null check covers
                // an empty popular section.
                if (popularRingtonesAdapter != null) popularRingtonesAdapter.clearPlayer();
            }

            @Override
            public void StopRadioPlayer() {
                if (Constant.isIsRadioPlaying) {
                    PlayOrPauseMedia(Constant.LastTempRadioUrl);
                    Constant.isRadioPausedFromRingtone = true;
                }
            }
        });
        horizontal(binding.recentRingtoneRv).setAdapter(recentRingtonesAdapter);
    }

    private void setUpWallpapers() {
        ArrayList<com.belnoro.ui.wallpapers.items.WallpaperItems> list = new ArrayList<>(Constant.arrayList_popularWallpapers);
        if (!showOrOffline(list.isEmpty(), binding.progressBarWallpapers, binding.noInternetWp)) return;
        PopularWallpaperAdapter adapter = new PopularWallpaperAdapter(getActivity(), list, getNativeAdsForList(), Constant.adPositionsHomeInList);
        adapter.setOnItemClickListener((position, posInArray) ->
                openPopularDetails(WallpaperDetails.class, position, posInArray, "wpdetail"));
        horizontal(binding.wallpapersRv).setAdapter(adapter);
    }

    /** Opens a details screen on the home list that Constant holds for it. */
    private void openPopularDetails(Class<?> screen, int position, int posInArray, String footerTag) {
        // Unlike ringtoneBundle, this sets fromPopularHome and sends no thumbnail and no
        // isFromFav.
        Bundle bundle = new Bundle();
        bundle.putString("categoryName", getString(R.string.most_popular));
        bundle.putInt("position", position);
        bundle.putInt("posInArray", posInArray);
        bundle.putBoolean("fromPopularHome", true);
        bundle.putBoolean("fromPopular", true);
        FragmentReplace(screen, bundle, true, false);
        hideMainFooter(footerTag);
    }

    private void setUpAnimatedWallpapers() {
        ArrayList<AnimatedWallpaperItems> list = new ArrayList<>(Constant.arrayList_popularAnimWp);
        if (!showOrOffline(list.isEmpty(), binding.progressBarAnimatedWallpapers, binding.noInternetAnimatedWp)) return;
        PopularAnimatedWallpaperAdapter adapter = new PopularAnimatedWallpaperAdapter(getActivity(), list, getNativeAdsForList(), Constant.adPositionsHomeInList);
        adapter.setOnItemClickListener((position, posInArray) -> {
            AnimatedWallpaperItems item = list.get(posInArray);
            // A wallpaper whose files are already unpacked opens at once; otherwise the tap
            // downloads it first.
            if (StorageHelper.backgroundExist(item.getImg_id(), getActivity())) {
                openAnimatedWallpaper(item, position, posInArray);
                return;
            }
            WallpaperDownloader downloader = new WallpaperDownloader(getActivity(), item);
            downloader.setListener(new MyAsync.MyAsyncInterface() {
                @Override
                public void onCompleted(int actionCode, Bundle data) {
                    // Checks for WallpaperDownloader's action code and that the fragment is still
                    // attached, since the download can outlast it; the item comes back in the
                    // result bundle.
                    if (actionCode == 1 && isAdded()) openAnimatedWallpaper(data.getParcelable("item"), position, posInArray);
                }

                @Override
                public void onFailed(int actionCode, Bundle data) {
                    // fail_code 1 is a timeout; any other code shows the general download error.
                    if (getActivity() != null) Toast.makeText(getActivity(), data.getInt("fail_code") == 1 ? R.string.error_timeout : R.string.error_download, Toast.LENGTH_SHORT).show();
                }
            });
            // Each tap on a wallpaper that is not yet unpacked starts its own download.
            downloader.execute();
        });
        horizontal(binding.animatedWallpapersRv).setAdapter(adapter);
    }

    private void openAnimatedWallpaper(AnimatedWallpaperItems item, int position, int posInArray) {
        Bundle b = new Bundle();
        b.putInt("position", position);
        b.putInt("posInArray", posInArray);
        b.putString("categoryName", getString(R.string.most_popular));
        b.putBoolean("fromPopular", true);
        // The item itself travels with the positions, unlike the other details screens opened
        // here.
        b.putParcelable("item", item);
        FragmentReplace(AnimatedWallpaperDetails.class, b, true, false);
        hideMainFooter("animwpdetail");
    }

    private void setUpAnimatedCalls() {
        ArrayList<com.belnoro.ui.animatedcalls.items.AnimatedCallScreenItems> list = new ArrayList<>(Constant.arrayList_popularAnimCall);
        if (!showOrOffline(list.isEmpty(), binding.progressBarAnimatedCall, binding.noInternetAnimatedCall)) return;
        PopularAnimatedCallAdapter adapter = new PopularAnimatedCallAdapter(getActivity(), list, getNativeAdsForList(), Constant.adPositionsHomeInList);
        adapter.setOnItemClickListener((position, posInArray) ->
                openPopularDetails(AnimatedCallScreenDetails_ViewPager.class, position, posInArray, "animcalldetail"));
        horizontal(binding.animatedCallRv).setAdapter(adapter);
    }

    private void setUpQuotes() {
        String[] quotes = getResources().getStringArray(R.array.motivational);
        String[] authors = getResources().getStringArray(R.array.motivational_author);
        ArrayList<QuoteItem> list = new ArrayList<>();
        // Pairs quotes with authors by index and stops at the shorter array: 30 quotes and 28
        // authors give 28 items.
        for (int i = 0; i < Math.min(quotes.length, authors.length); i++) {
            // The id is the index as text, and every item belongs to the motivational category.
            list.add(new QuoteItem(String.valueOf(i), quotes[i], null, "motivational", authors[i]));
        }
        PopularQuoteAdapter adapter = new PopularQuoteAdapter(getActivity(), list, getNativeAdsForList(), "motivational", Constant.adPositionsHomeInList);
        // Opens the editor with the tapped quote's text; the color argument is ignored.
        adapter.setOnItemClickListener((position, color) -> {
            Bundle bundle = new Bundle();
            bundle.putString("quoteText", list.get(position).getQuote());
            FragmentReplace(EditQuote.class, bundle, true, false);
        });
        horizontal(binding.quotesRv).setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops both previews when the screen is left; an adapter is null if its list was empty.
        if (popularRingtonesAdapter != null) popularRingtonesAdapter.clearPlayer();
        if (recentRingtonesAdapter != null) recentRingtonesAdapter.clearPlayer();
        // Reset so the shared flag no longer says a ringtone is playing once the previews have
        // stopped.
        Constant.isRingtonePlaying = false;
    }
}
