/*
 * Hosts the six favourites screens behind an icon tab bar, swapping one child fragment into
 * fav_container for the selected tab. TAB_ICONS and fragments are parallel arrays: tab index i
 * shows icon TAB_ICONS[i] and fragments[i], so both must keep the same order and length. The child
 * fragments are created once per Favorites instance and reused on each switch. Constant.favOpened
 * is true from view creation until onDestroyView, and Constant.map is set to fav on creation.
 */
package com.belnoro.ui.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentFavoritesBinding;
import com.belnoro.utils.Constant;

public class Favorites extends BaseFragment {

    private static final int[] TAB_ICONS = {
            R.drawable.tab_icon_1_ringing_tone,
            R.drawable.tab_icon_2_wallpaper,
            R.drawable.tab_icon_3_animated_wallpapers,
            R.drawable.tab_icon_4_animated_calls,
            R.drawable.tab_icon_5_radio,
            R.drawable.tab_icon_6_quotes
    };

    private FragmentFavoritesBinding binding;
    private TabLayout tabLayout;
    private ViewPager2 viewPagerFav;
    /**
     * Each entry is a single instance, so returning to a tab puts the same fragment object back
     * into the container, where it goes through its lifecycle again.
     */
    private final Fragment[] fragments = {
            new FavoriteRingtones(),
            new FavoriteWallpapers(),
            new FavoriteAnimatedWallpapers(),
            new FavoriteAnimatedCalls(),
            new FavoriteRadioStations(),
            new FavoriteQuotes()
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentFavoritesBinding.inflate(inflater, container, false);
        FrameLayout layout = binding.getRoot();

        binding.header.headerBurgerButton.setVisibility(View.VISIBLE);
        binding.header.headerBurgerButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openDrawer();
                    }
                }
        );

        binding.header.headerText.setText(R.string.favorites);
        binding.header.headerBackButton.setVisibility(View.VISIBLE);

        binding.header.headerBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        binding.header.headerText.setText(R.string.favorites);

        // A view keeps one click listener, so this lambda and the one below replace those set
        // earlier; requireActivity throws when detached instead of returning null.
        binding.header.headerBackButton.setOnClickListener(v ->
                requireActivity().onBackPressed());


        binding.header.headerBurgerButton.setOnClickListener(v -> openDrawer());


        // Tabs are added before the selection listener is attached, so the automatic selection of
        // the first added tab never reaches switchFragment; switchFragment(0) shows the first
        // screen explicitly.
        for (int j : TAB_ICONS) {
            binding.tabs.addTab(binding.tabs.newTab().setIcon(j));
        }

        // Set the first fragment to be displayed
        switchFragment(0);

        // Set up the listener for tab selection
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                switchFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        Constant.favOpened = true;
        Constant.map = "fav";

        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        Constant.favOpened = false;
    }

    /**
     * commitNowAllowingStateLoss runs the replace synchronously and does not throw if state was
     * already saved; position must be 0 to 5 or the array access throws.
     */
    private void switchFragment(int position) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fav_container, fragments[position])
                .commitNowAllowingStateLoss();
    }

}
