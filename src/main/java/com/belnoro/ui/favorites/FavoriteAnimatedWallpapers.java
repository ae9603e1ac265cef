/*
 * Shows the user's favorite animated wallpapers, read from the local database, in a three-column
 * grid and opens the wallpaper details screen when one is tapped. If the wallpaper's background is
 * not stored yet, it is downloaded first and details open when the download reports success. A
 * "checksens" preference, read once into checkSensors, controls a no-sensor warning: while it is
 * true and sensors are missing, a dialog appears on creation, and its OK button turns the
 * preference off. onResume and the visibility hint only redraw the loaded list.
 */
package com.belnoro.ui.favorites;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentFavoriteAnimatedWallpapersBinding;
import com.belnoro.ui.animatedwallpapers.AnimatedWallpaperDetails;
import com.belnoro.ui.animatedwallpapers.Utils;
import com.belnoro.ui.animatedwallpapers.adapter.AnimatedWallpaperAdapter;
import com.belnoro.ui.animatedwallpapers.async.MyAsync;
import com.belnoro.ui.animatedwallpapers.async.WallpaperDownloader;
import com.belnoro.ui.animatedwallpapers.items.AnimatedWallpaperItems;
import com.belnoro.ui.animatedwallpapers.utils.StorageHelper;
import com.belnoro.utils.Constant;
import com.belnoro.utils.DBHelper;

import java.util.ArrayList;

public class FavoriteAnimatedWallpapers extends BaseFragment {
    View layout;
    RecyclerView recyclerView;
    GridLayoutManager gridLayoutManager;
    AnimatedWallpaperAdapter wallpaperAdapter;
    ArrayList<AnimatedWallpaperItems> arrayList_wallpapers;
    DBHelper dbHelper;
    TextView textView_empty;
    FragmentFavoriteAnimatedWallpapersBinding binding;
    SharedPreferences sharedPreferences;
    /**
     * Snapshot of "checksens" taken in onCreateView; the dialog's OK changes the stored preference
     * but not this field, so taps keep working until the view is created again.
     */
    boolean checkSensors;

    public static FavoriteAnimatedWallpapers newInstance() {
        return new FavoriteAnimatedWallpapers();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFavoriteAnimatedWallpapersBinding.inflate(inflater, container, false);
        layout = binding.getRoot();

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // Positions 3, 10 and 17 span the full three columns only for non-premium users with
        // native ads loaded; otherwise every cell is one column.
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
        arrayList_wallpapers = new ArrayList<>();
        dbHelper = new DBHelper(getActivity());
        // Defaults to true when unset, so a device without sensors gets the warning the first
        // time.
        checkSensors = sharedPreferences.getBoolean("checksens", true);

        if (!Utils.sensorsAvailable(getActivity()) && checkSensors) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.main_dialog_nosensor_title)
                    .setMessage(R.string.main_dialog_nosensor_message)
                    .setNegativeButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int id) {
                            // Persisting false means later onCreateView calls skip this dialog and
                            // set checkSensors false, which makes every tap show the warning
                            // instead of opening details.
                            sharedPreferences.edit().putBoolean("checksens", false).apply();
                            dialog.dismiss();
                        }
                    }).show();
        }
        textView_empty = binding.noData;

        recyclerView = binding.favoriteWallpapers;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Must follow the recyclerView and textView_empty assignments, as it uses both.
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
        arrayList_wallpapers = dbHelper.getFavAnimWall();
        // The adapter also receives native ads and Constant.adPositionsWp, and its callback
        // reports position and position_in_array; the favorites list is indexed with
        // position_in_array.
        wallpaperAdapter = new AnimatedWallpaperAdapter(getActivity(), arrayList_wallpapers, getNativeAdsForList(), Constant.adPositionsWp);
        wallpaperAdapter.setOnItemClickListener(new AnimatedWallpaperAdapter.WallpaperOnItemClickListener() {
            @Override
            public void onItemClick(final int position, final int position_in_array) {
                // False when the stored "checksens" was already false, as after the warning's OK
                // in an earlier view; then taps show the warning again and nothing opens.
                if (checkSensors) {
                    // A background already stored for this item's img_id opens details
                    // immediately; otherwise it is downloaded first.
                    if (StorageHelper.backgroundExist(arrayList_wallpapers.get(position_in_array).getImg_id(), getActivity())) {
                        startSetActivity(arrayList_wallpapers.get(position_in_array), position, position_in_array);
                    } else {
                        WallpaperDownloader backgroundDownloader = new WallpaperDownloader(getActivity(), arrayList_wallpapers.get(position_in_array));
                        backgroundDownloader.setListener(new MyAsync.MyAsyncInterface() {

                            @Override
                            public void onCompleted(int id, Bundle output) {
                                // Opens details only for result id 1 and only while still
                                // attached, because the download can finish after the user has
                                // left this fragment; the item is taken from the result bundle
                                // rather than the list.
                                if (id == 1 && isAdded()) {
                                    AnimatedWallpaperItems item = output.getParcelable("item");
                                    Bundle b = new Bundle();
                                    b.putParcelable("item", item);
                                    startSetActivity(item, position, position_in_array);
                                }
                            }

                            @Override
                            public void onFailed(int code, Bundle output) {
                                // Failures with other codes, or arriving after the fragment is
                                // detached, show no message.
                                if (code == 1 && isAdded()) {
                                    // fail code 1 means the download timed out
                                    if (output.getInt("fail_code") == 1) {
                                        showTimeoutError();
                                    } else {
                                        showBackgroundDownloadError();
                                    }
                                }
                            }
                        });
                        // The click returns at once; details open later from onCompleted.
                        backgroundDownloader.execute();
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(R.string.main_dialog_nosensor_title)
                            .setMessage(R.string.main_dialog_nosensor_message)
                            .setNegativeButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int id) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }
        });
        recyclerView.setAdapter(wallpaperAdapter);
        if (arrayList_wallpapers.size() == 0) {
            textView_empty.setVisibility(View.VISIBLE);
        } else {
            textView_empty.setVisibility(View.GONE);
        }
    }

    private void startSetActivity(AnimatedWallpaperItems item,
                                  int position,
                                  int positionInArray) {
        // Both indices, the item itself and the "fromFav" marker go to the details fragment;
        // Constant.isFromFav is set as a shared static flag too.
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("posInArray", positionInArray);
        bundle.putParcelable("item", item);
        bundle.putBoolean("fromFav", true);
        FragmentReplace(AnimatedWallpaperDetails.class, bundle, true, true);
        Constant.isFromFav = true;
    }

    /**
     * Short toast for failures whose fail_code is anything other than 1.
     */
    private void showBackgroundDownloadError() {
        Toast.makeText(getActivity(), R.string.error_download, Toast.LENGTH_SHORT).show();
    }

    private void showTimeoutError() {
        Toast.makeText(getActivity(), R.string.error_timeout, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        // The null check covers calls before onCreateView; an empty list skips the redraw, and the
        // database is not queried again.
        if (wallpaperAdapter != null && arrayList_wallpapers.size() > 0) {
            wallpaperAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Same guarded redraw as onResume, run only when the fragment becomes visible to the user.
        if (isVisibleToUser && wallpaperAdapter != null && arrayList_wallpapers.size() > 0) {
            wallpaperAdapter.notifyDataSetChanged();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
