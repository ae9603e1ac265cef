/*
 * Shows the user's favorite animated call screens, read from the local database, in a three-column
 * grid and opens a details pager when one is tapped. onCreateView sets up the grid and its span
 * rule, then loadDataFromDB loads the favorites, attaches a new adapter and shows or hides the
 * empty-state text. onResume and the visibility hint only redraw the list already loaded; they do
 * not query the database again.
 */
package com.belnoro.ui.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentFavoriteAnimatedCallsBinding;
import com.belnoro.ui.animatedcalls.AnimatedCallScreenDetails_ViewPager;
import com.belnoro.ui.animatedcalls.adapter.AnimatedCallScreenAdapter;
import com.belnoro.ui.animatedcalls.items.AnimatedCallScreenItems;
import com.belnoro.utils.Constant;
import com.belnoro.utils.DBHelper;

import java.util.ArrayList;

public class FavoriteAnimatedCalls extends BaseFragment {
    View layout;
    RecyclerView recyclerView;
    GridLayoutManager gridLayoutManager;
    AnimatedCallScreenAdapter animatedCallScreenAdapter;
    ArrayList<AnimatedCallScreenItems> arrayList_animatedcalls;
    DBHelper dbHelper;
    TextView textView_empty;
    FragmentFavoriteAnimatedCallsBinding binding;

    public static FavoriteAnimatedCalls newInstance() {
        return new FavoriteAnimatedCalls();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFavoriteAnimatedCallsBinding.inflate(inflater, container, false);
        layout = binding.getRoot();

        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // Positions 3, 10 and 17 take all three columns only for non-premium users with native ads
        // loaded; then rows run 0-2, 3 alone, 4-9 in two rows, 10 alone, and so on.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @SuppressWarnings("deprecation")
            @Override
            public int getSpanSize(int position) {
                if (isPremium() || getNativeAdsForList().isEmpty()) {
                    return 1;
                } else {
                    switch (position) {
                        case 3:
                        case 10:
                        case 17:
                            return 3;
                        default:
                            return 1;
                    }
                }
            }
        });
        arrayList_animatedcalls = new ArrayList<>();
        dbHelper = new DBHelper(getActivity());
        textView_empty = binding.noData;

        recyclerView = binding.favoriteWallpapers;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Needs recyclerView and textView_empty assigned first, as it sets the adapter on one and
        // the visibility of the other.
        loadDataFromDB();
        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is gone; the next onCreateView inflates a new one.
        binding = null;
    }

    private void loadDataFromDB() {
        arrayList_animatedcalls = dbHelper.getFavAnimCall();
        // The adapter also receives the native ads and Constant.adPositionsWp; its callback
        // reports position and position_in_array, passed to the pager as "position" and
        // "posInArray".
        animatedCallScreenAdapter = new AnimatedCallScreenAdapter(getActivity(), arrayList_animatedcalls, getNativeAdsForList(), Constant.adPositionsWp);
        animatedCallScreenAdapter.setOnItemClickListener(new AnimatedCallScreenAdapter.AnimatedCallOnItemClickListener() {

            @Override
            public void onItemClick(int position, int position_in_array) {
                Bundle bundle = new Bundle();
                bundle.putString("categoryName", "Favorites");
                bundle.putInt("position", position);
                bundle.putInt("posInArray", position_in_array);
                bundle.putBoolean("fromFav", true);
                FragmentReplace(AnimatedCallScreenDetails_ViewPager.class, bundle, true, true);
                // Static flag marking that details were opened from favorites, set alongside the
                // "fromFav" extra.
                Constant.isFromFav = true;
            }
        });

        recyclerView.setAdapter(animatedCallScreenAdapter);
        if (arrayList_animatedcalls.size() == 0) {
            textView_empty.setVisibility(View.VISIBLE);
        } else {
            textView_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // The null check covers calls before onCreateView; an empty list skips the redraw.
        if (animatedCallScreenAdapter != null && arrayList_animatedcalls.size() > 0) {
            animatedCallScreenAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Same guarded redraw as onResume, run only when the fragment becomes visible to the user.
        if (isVisibleToUser && animatedCallScreenAdapter != null && arrayList_animatedcalls.size() > 0) {
            animatedCallScreenAdapter.notifyDataSetChanged();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
