/*
 * Shows favourite wallpapers from DBHelper in a three-column grid and opens WallpaperDetails on a
 * tap. The span lookup set in onCreateView makes fixed grid positions full-width when the user is
 * not premium and native ads exist, while the adapter receives those ads and
 * Constant.adPositionsWp. loadDataFromDB replaces the list, builds the adapter and toggles the
 * empty label. onResume and setUserVisibleHint only re-bind that list.
 */
package com.belnoro.ui.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentFavoriteWallpapersBinding;
import com.belnoro.ui.wallpapers.WallpaperDetails;
import com.belnoro.ui.wallpapers.adapter.WallpaperAdapter;
import com.belnoro.ui.wallpapers.items.WallpaperItems;
import com.belnoro.utils.Constant;
import com.belnoro.utils.DBHelper;

import java.util.ArrayList;

public class FavoriteWallpapers extends BaseFragment {

    RecyclerView recyclerView;
    FragmentFavoriteWallpapersBinding binding;
    View layout;
    GridLayoutManager gridLayoutManager;
    DBHelper dbHelper;
    WallpaperAdapter wallpaperAdapter;
    ArrayList<WallpaperItems> arrayList_wallpapers;
    TextView textView_empty;

    public static FavoriteWallpapers newInstance(){return new FavoriteWallpapers();}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFavoriteWallpapersBinding.inflate(inflater, container, false);
        layout = binding.getRoot();

        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Premium users, or an empty native ad list, get a plain grid in which every cell
                // takes one of the three columns.
                if (isPremium() || getNativeAdsForList().isEmpty()){
                    return 1;
                }
                // Positions 3, 10 and 17 take the whole row: 0 to 2 fill row one, 3 fills row two
                // alone, 4 to 9 fill two rows, and 10 fills the next row alone, seven positions
                // apart. These indices are written here separately from Constant.adPositionsWp
                // handed to the adapter.
                return position == 3 || position == 10 || position == 17 ? 3 : 1;
            }
        });
        arrayList_wallpapers = new ArrayList<>();
        dbHelper = new DBHelper(getActivity());
        textView_empty = binding.noData;

        recyclerView = binding.favoriteWallpapers;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);

        loadDataFromDB();

        return layout;
    }


    private void loadDataFromDB(){

        arrayList_wallpapers = dbHelper.getFavWall();
        wallpaperAdapter = new WallpaperAdapter(
                getActivity(),
                arrayList_wallpapers,
                getNativeAdsForList(),
                Constant.adPositionsWp);
        wallpaperAdapter.setOnItemClickListener(new WallpaperAdapter.WallpaperOnItemClickListener() {
            @Override
            public void onItemClick(int position, int posInArray) {
                // position is the adapter position and posInArray the index into
                // arrayList_wallpapers; both are passed on, and no wallpaper data itself goes in
                // the bundle.
                Bundle bundle = new Bundle();
                bundle.putString("categoryName", "Favorites");
                bundle.putInt("position", position);
                bundle.putInt("posInArray", posInArray);
                bundle.putBoolean("fromFav", true);
                FragmentReplace(WallpaperDetails.class, bundle, true, true);
                Constant.isFromFav = true;
            }
        });
        recyclerView.setAdapter(wallpaperAdapter);

        // The label is shown only when getFavWall returned an empty list.
        if (arrayList_wallpapers.size()==0){
            textView_empty.setVisibility(View.VISIBLE);
        } else {
            textView_empty.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        // Re-binds the list held since loadDataFromDB; there is no new query.
        if (wallpaperAdapter != null && arrayList_wallpapers.size()>0){
            wallpaperAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The null check covers calls made before onCreateView has built the adapter.
        if (isVisibleToUser && wallpaperAdapter != null && arrayList_wallpapers.size()>0){
            wallpaperAdapter.notifyDataSetChanged();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
