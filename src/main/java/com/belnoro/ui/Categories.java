/*
 * Shows a two-column grid of six content categories and opens the matching category screen when
 * one is tapped. onCreateView builds everything in one pass: it sets up the header with a burger
 * button that opens the drawer, takes the native ads list from the base class, and passes it with
 * the static getItems() list to the adapter. A span lookup makes two positions fill a whole row,
 * and the adapter's click listener maps item ids to screens, logging a label before each
 * FragmentReplace call.
 */
package com.belnoro.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentCategoriesBinding;
import com.belnoro.ui.adapter.CategoriesAdapter;
import com.belnoro.ui.ringtones.RingtoneCategories;
import com.belnoro.ui.wallpapers.WallpaperCategories;
import com.belnoro.ui.animatedwallpapers.AnimatedWallpaperCategories;
import com.belnoro.ui.animatedcalls.AnimatedCallScreenCategories;
import com.belnoro.ui.radio.RadioCategories;
import com.belnoro.ui.recorder.Recording;
import com.belnoro.ui.items.CategoriesItems;

import java.util.ArrayList;
import java.util.List;

//**Fragment that contains categories**//

public class Categories extends BaseFragment {
    private FragmentCategoriesBinding binding;
    private View layout;
    private List<CategoriesItems> itemList = new ArrayList<>();
    private RecyclerView recyclerView;
    private CategoriesAdapter adapter;
    /**
     * Starts empty and is replaced in onCreateView by the list from getNativeAdsForList, which the
     * adapter receives when it is built.
     */
    private List<NativeAd> mNativeAds = new ArrayList<>();
    private GridLayoutManager gridLayoutManager;

    /**
     * Takes no arguments, so it gives the same fragment as the plain constructor.
     */
    public static Categories newInstance() {
        return new Categories();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCategoriesBinding.inflate(inflater, container, false);
        layout = binding.getRoot();
        recyclerView = binding.recyclerView;
        binding.header.headerText.setText(R.string.menu_categories);
        binding.header.headerBurgerButton.setVisibility(View.VISIBLE);
        binding.header.headerBurgerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDrawer();
            }
        });

        // Fetched before the adapter is built, because the list goes into the adapter's
        // constructor.
        mNativeAds = getNativeAdsForList();

        adapter = new CategoriesAdapter(getActivity(), getItems(), mNativeAds);
        // Two spans per row: a position with span 1 takes half a row, and one with span 2 takes a
        // whole row.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // Positions 2 and 7 span the full row
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With two spans, positions 0 and 1 share the first row, 2 sits alone, 3 and 4
                // share a row, 5 and 6 share one, and 7 sits alone again.
                switch (position) {
                    case 2:
                    case 7:
                        return 2;
                    default:
                        return 1;
                }
            }
        });

        adapter.setOnCategoryClickListener(new CategoriesAdapter.ClickListener() {
            @Override
            public void onCategoryClick(int position) {
                // Branches on the adapter's item id, not the position. Ids 0 to 5 carry the same
                // labels, in the same order, as getItems(), and open the screen home's tile of that
                // name opens; any other id does nothing.
                if (adapter.getItemId(position) == 0) {
                    LogAll("ringtones");
                    // Every branch passes the same null bundle and flags to FragmentReplace; only
                    // the logged label and the target class differ.
                    FragmentReplace(RingtoneCategories.class, null, true, false);
                } else if (adapter.getItemId(position) == 1) {
                    LogAll("wallpapers");
                    FragmentReplace(WallpaperCategories.class, null, true, false);
                } else if (adapter.getItemId(position) == 2) {
                    LogAll("animated wallpapers");
                    FragmentReplace(AnimatedWallpaperCategories.class, null, true, false);
                } else if (adapter.getItemId(position) == 3) {
                    LogAll("animated calls");
                    FragmentReplace(AnimatedCallScreenCategories.class, null, true, false);
                } else if (adapter.getItemId(position) == 4) {
                    LogAll("radio");
                    FragmentReplace(RadioCategories.class, null, true, false);
                } else if (adapter.getItemId(position) == 5) {
                    LogAll("recorder");
                    FragmentReplace(Recording.class, null, true, false);
                }

            }
        });

        // Tells the RecyclerView that changes to adapter content do not alter its own size, so it
        // can skip a full layout pass on them.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        return layout;
    }

    /**
     * Static, and builds a new list on each call, so a caller may change the result without
     * affecting any other caller. The explicit indices 0 to 5 equal the append order, so each item
     * ends up at the index it names.
     */
    public static List<CategoriesItems> getItems() {
        List<CategoriesItems> placesItem = new ArrayList<>();
        placesItem.add(0, new CategoriesItems(R.string.ringtones, R.drawable.icon_1_ringing_tone));
        placesItem.add(1, new CategoriesItems(R.string.wallpapers, R.drawable.icon_2_wallpapers));
        placesItem.add(2, new CategoriesItems(R.string.animated_wallpapers, R.drawable.icon_3_animated_wallpapers));
        placesItem.add(3, new CategoriesItems(R.string.animated_calls, R.drawable.icon_4_animated_calls));
        placesItem.add(4, new CategoriesItems(R.string.radio, R.drawable.icon_5_radio));
        placesItem.add(5, new CategoriesItems(R.string.recorder, R.drawable.icon_6_audio_recorder));

        return placesItem;
    }

}
