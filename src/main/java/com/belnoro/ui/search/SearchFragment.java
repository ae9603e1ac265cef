/*
 * Hosts the search results as four tabs in a view pager: ringtones, wallpapers, animated
 * wallpapers and call screens. The header is titled with the current search term. onCreateView
 * marks search as open, logs the keyword and shows a loading overlay. After 800 ms it builds the
 * four page fragments and wires up the pager, the custom tab views and a page listener. Ringtone
 * playback stops when another tab is selected and when the view is destroyed, which also clears
 * the search-open flag.
 */
package com.belnoro.ui.search;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentSearchBinding;
import com.belnoro.utils.Constant;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment {

    FragmentSearchBinding binding;

    TabLayout tabLayout;
    /**
     * Static, so all instances of this fragment share it, and it holds the pager of the most
     * recently created view.
     */
    static ViewPager viewPager_fav;
    ConstraintLayout loading_fav;
    View layout_3;
    /**
     * Created in the delayed runnable; the adapter reads its pages from this list, so the list is
     * filled before the adapter is set.
     */
    List<Fragment> fragments;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentSearchBinding.inflate(inflater, container, false);
        layout_3 = binding.getRoot();

        // Cleared again in onDestroyView.
        Constant.searchOpened = true;

        //Header
        binding.header.headerBurgerButton.setVisibility(View.VISIBLE);
        binding.header.headerBurgerButton.setOnClickListener(view -> openDrawer());
        binding.header.headerText.setText(Constant.search_item);
        binding.header.headerBackButton.setVisibility(View.VISIBLE);
        binding.header.headerBackButton.setOnClickListener(view -> getActivity().onBackPressed());

        // Logs the search term with a fixed text prefix.
        AnalyticsCall1("Search keywords:" + Constant.search_item);

        viewPager_fav = binding.viewpagerFav;
        tabLayout = binding.tabs;
        loading_fav = binding.loadingFav;

        // Linked before any adapter exists; the tabs appear once the adapter is set in the delayed
        // runnable.
        tabLayout.setupWithViewPager(viewPager_fav);

        loading_fav.setVisibility(View.VISIBLE);

        // The overlay stays visible for 800 ms before the pages are built.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loading_fav.setVisibility(View.GONE);
                fragments = new ArrayList<>();
                fragments.add(new SearchRingtone());
                fragments.add(new SearchWallpaper());
                fragments.add(new SearchAnimatedWallpaper());
                fragments.add(new SearchCallScreen());

                int[] tabIcons = {
                        R.drawable.tab_icon_1_ringing_tone,
                        R.drawable.tab_icon_2_wallpaper,
                        R.drawable.tab_icon_3_animated_wallpapers,
                        R.drawable.tab_icon_4_animated_calls
                };

                String[] tabTexts = {
                        "Ringtones",
                        "Wallpapers",
                        "Anim Wallpapers",
                        "Call Screens"
                };

                try {
                    // Any throwable here is caught and ignored, leaving the tabs unbuilt. This
                    // includes one from getActivity() returning null after the fragment has
                    // detached.
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            final ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
                            viewPager_fav.setAdapter(adapter);
                            // A limit of 4 covers every other page, so each search tab is created
                            // once and kept while swiping.
                            viewPager_fav.setOffscreenPageLimit(4);

                            // Icons and labels are picked by tab index, so both arrays must stay
                            // in the same order as the fragments list and be at least as long.
                            for (int i = 0; i < fragments.size(); i++) {
                                TabLayout.Tab tab = tabLayout.getTabAt(i);
                                if (tab != null) {
                                    View customTabView = LayoutInflater.from(getContext()).inflate(R.layout.custom_tabs, null);
                                    ImageView icon = customTabView.findViewById(R.id.tab_icon);
                                    TextView text = customTabView.findViewById(R.id.tab_text);

                                    icon.setImageResource(tabIcons[i]);
                                    text.setText(tabTexts[i]);

                                    tab.setCustomView(customTabView);
                                }
                            }
                            viewPager_fav.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // leaving the ringtone tab stops playback
                                    if (position != 0) {
                                        SearchRingtone.stopPlayer();
                                    }
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {
                                }
                            });
                        }
                    });
                } catch (Throwable th) {
                }
            }
        }, 800);

        return layout_3;
    }
    /**
     * Besides clearing the search flag, stops any ringtone playback when this view is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Constant.searchOpened = false;
        SearchRingtone.stopPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instances from the fragments list instead of creating new ones.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at 4 and must match the size of the fragments list, since getItem indexes that
            // list directly.
            return 4;
        }
    }
}
