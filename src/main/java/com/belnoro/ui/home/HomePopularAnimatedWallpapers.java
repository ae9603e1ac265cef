/*
 * Shows a three-column grid of popular animated wallpapers and opens a detail screen when one is
 * tapped. Items come from a list already held in Constant.arrayList_popularAnimWp, or else from
 * one JSON response that LoadWallpapers fetches and then parses one page of
 * Constant.dataLoadNumber entries at a time as the user scrolls. The response string json_wp, the
 * list arrayList_animated_wallpaper and the isOverWp flag are shared between the scroll listener,
 * the AsyncTask and the click handlers. A tapped wallpaper is opened directly when its files are
 * already stored locally, and is downloaded first otherwise.
 */
package com.belnoro.ui.home;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentHomePopularWallpapersBinding;
import com.belnoro.ui.animatedwallpapers.AnimatedWallpaperDetails;
import com.belnoro.ui.animatedwallpapers.Utils;
import com.belnoro.ui.animatedwallpapers.adapter.AnimatedWallpaperAdapter;
import com.belnoro.ui.animatedwallpapers.async.MyAsync;
import com.belnoro.ui.animatedwallpapers.async.WallpaperDownloader;
import com.belnoro.ui.animatedwallpapers.items.AnimatedWallpaperItems;
import com.belnoro.ui.animatedwallpapers.utils.StorageHelper;
import com.belnoro.utils.Constant;
import com.belnoro.utils.EndlessRecyclerViewScrollListener;
import com.belnoro.utils.JsonUtils;
import com.belnoro.utils.Methods;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomePopularAnimatedWallpapers extends BaseFragment {

    View layout;
    /**
     * Backing list handed to the adapter, so appending to it here changes what the grid shows;
     * onItemClick indexes it with posInArray.
     */
    ArrayList<AnimatedWallpaperItems> arrayList_animated_wallpaper;
    AnimatedWallpaperAdapter popularWallpaperAdapter;
    RecyclerView wallpapers_rv;
    ProgressBar progressBar_wallpapers, no_internet_progress_bar_wp;
    TextView no_internet_wp, try_again_wp;
    Methods methods;
    GridLayoutManager gridLayoutManager;
    /**
     * Raw API response, fetched only while the list is empty and then reused to parse every later
     * page.
     */
    String json_wp;
    /**
     * True once no further page should be requested; onLoadMore checks it before scheduling
     * another load.
     */
    Boolean isOverWp = false;
    FragmentHomePopularWallpapersBinding binding;
    /**
     * Read once per view creation, so tapping OK in the sensor dialog changes the stored
     * preference but not this field until the view is created again.
     */
    private boolean checkSensors;
    private SharedPreferences sharedPreferences;

    public HomePopularAnimatedWallpapers() {
        super();
    }

    public static HomePopularAnimatedWallpapers newInstance() {
        HomePopularAnimatedWallpapers fragment = new HomePopularAnimatedWallpapers();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment host attaches the returned
        // root itself.
        binding = FragmentHomePopularWallpapersBinding.inflate(inflater, container, false);
        layout = binding.getRoot();


        methods = new Methods(getActivity());

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        checkSensors = sharedPreferences.getBoolean("checksens", true);

        // The warning appears only while the "checksens" preference is still true, so it can
        // reappear on each view creation until the user taps OK.
        if (!Utils.sensorsAvailable(getActivity()) && checkSensors) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.main_dialog_nosensor_title)
                    .setMessage(R.string.main_dialog_nosensor_message)
                    .setNegativeButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Stores false so the sensor check and warning are skipped the next
                            // time this view is created.
                            sharedPreferences.edit().putBoolean("checksens", false).apply();
                            dialog.dismiss();
                        }
                    });
            dialog.show();
        }


        binding.header.headerText.setText(R.string.menu_popular_animated_wp);
        binding.header.headerText.setMaxLines(1);
        binding.header.headerText.setEllipsize(TextUtils.TruncateAt.END);
        // The back button is hidden by default in the shared header layout, so it has to be made
        // visible here.
        binding.header.headerBackButton.setVisibility(View.VISIBLE);
        binding.header.headerBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        progressBar_wallpapers = binding.progressBarWallpapers;
        arrayList_animated_wallpaper = new ArrayList<>();

        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // Positions 3, 10 and 17 take all three columns, and are presumably where the adapter
        // places native ads; this applies only when the user is not premium and at least one
        // native ad is loaded, otherwise every cell takes one column.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (!isPremium() && !getNativeAdsForList().isEmpty()) {
                    if (position == 3 || position == 10 || position == 17) {
                        return 3;
                    } else {
                        return 1;
                    }
                } else {
                    return 1;
                }
            }
        });

        wallpapers_rv = binding.wallpapersRv;
        wallpapers_rv.setHasFixedSize(true);
        wallpapers_rv.setLayoutManager(gridLayoutManager);
        // Each time the grid nears its end, another page is parsed after a 2000 ms delay unless
        // isOverWp says the data is exhausted.
        wallpapers_rv.addOnScrollListener(new EndlessRecyclerViewScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (!isOverWp) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            new LoadWallpapers().execute();
                        }
                    }, 2000);
                }
            }
        });

        // A non-empty shared list is shown as it is, with no network request.
        if (!Constant.arrayList_popularAnimWp.isEmpty()) {
            arrayList_animated_wallpaper.addAll(Constant.arrayList_popularAnimWp);
            popularWallpaperAdapter = new AnimatedWallpaperAdapter(getActivity(), arrayList_animated_wallpaper, getNativeAdsForList(), Constant.adPositionsWp);
            // Paging stays off for the cached list, because json_wp was never filled in this
            // fragment, so there is nothing to parse further pages from.
            isOverWp = true;

            popularWallpaperAdapter.setOnItemClickListener(new AnimatedWallpaperAdapter.WallpaperOnItemClickListener() {
                @Override
                public void onItemClick(final int pos, int posInArray) {
                    // pos is the adapter position, passed on unchanged to the detail screen, while
                    // posInArray indexes the wallpaper list.
                    if (checkSensors) {
                        // The image id names the local files, so a wallpaper downloaded earlier
                        // opens immediately without a second download.
                        if (StorageHelper.backgroundExist(arrayList_animated_wallpaper.get(posInArray).getImg_id(), getActivity())) {
                            startSetActivity(arrayList_animated_wallpaper.get(posInArray), pos, posInArray);
                        } else {
                            WallpaperDownloader downloader = new WallpaperDownloader(getActivity(), arrayList_animated_wallpaper.get(posInArray));
                            downloader.setListener(new MyAsync.MyAsyncInterface() {
                                @Override
                                public void onCompleted(int actionCode, Bundle data) {
                                    // isAdded() guards against opening the detail screen after
                                    // this fragment was detached while the download ran.
                                    if (actionCode == 1 && isAdded()) {
                                        AnimatedWallpaperItems item = data.getParcelable("item");
                                        Bundle b = new Bundle();
                                        b.putParcelable("item", item);
                                        startSetActivity(item, pos, posInArray);
                                    }
                                }

                                @Override
                                public void onFailed(int actionCode, Bundle data) {
                                    if (actionCode == 1 && isAdded()) {
                                        int code = data.getInt("fail_code");
                                        // Fail code 1 gets the timeout message; every other code
                                        // gets the generic download error.
                                        if (code == 1) {
                                            showTimeoutError();
                                        } else {
                                            showBackgroundDownloadError();
                                        }
                                    }
                                }
                            });
                            downloader.execute();
                        }
                    } else {
                        // With the sensor check turned off, tapping a wallpaper only shows the
                        // no-sensor warning again and opens nothing.
                        new AlertDialog.Builder(getActivity())
                                .setTitle(R.string.main_dialog_nosensor_title)
                                .setMessage(R.string.main_dialog_nosensor_message)
                                .setNegativeButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }

                }
            });
            wallpapers_rv.setAdapter(popularWallpaperAdapter);
        } else if (methods.isNetworkAvailable()) {
            new LoadWallpapers().execute();
        } else {
            noInternetWp();
        }

        return layout;
    }

    /**
     * Shows the no-connection text and a retry button. The views are bound here because this
     * prompt is the only code that uses them.
     */
    private void noInternetWp() {
        try_again_wp = binding.tryAgainWp;
        no_internet_wp = binding.noInternetWp;
        no_internet_progress_bar_wp = binding.noInternetProgressBarWp;
        no_internet_wp.setVisibility(View.VISIBLE);
        try_again_wp.setVisibility(View.VISIBLE);

        try_again_wp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try_again_wp.setVisibility(View.INVISIBLE);
                no_internet_progress_bar_wp.setVisibility(View.VISIBLE);

                // The 2500 ms delay keeps the spinner on screen before the network is checked
                // again; if it is still down the prompt returns for another try.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (methods.isNetworkAvailable()) {
                            try_again_wp.setVisibility(View.INVISIBLE);
                            no_internet_wp.setVisibility(View.INVISIBLE);
                            new LoadWallpapers().execute();
                        } else {
                            try_again_wp.setVisibility(View.VISIBLE);
                            no_internet_wp.setVisibility(View.VISIBLE);
                        }
                        no_internet_progress_bar_wp.setVisibility(View.GONE);
                    }
                }, 2500);
            }
        });
    }

    /**
     * Inner AsyncTask that reads the fragment's fields directly, so it must be created from the
     * main thread and its results are applied only after checking the activity.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadWallpapers extends AsyncTask<String, String, String> {

        /**
         * Items are collected here in the background and added to the shared list only on the main
         * thread in onPostExecute, so the adapter's list never changes during background parsing.
         */
        private final ArrayList<AnimatedWallpaperItems> loaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            // The spinner appears only for the first page; later pages load behind the existing
            // grid.
            if (arrayList_animated_wallpaper.size() == 0) {
                progressBar_wallpapers.setVisibility(View.VISIBLE);
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Only the first page triggers a request; later pages parse the saved string again
                // with a higher start index.
                if (arrayList_animated_wallpaper.size() == 0) {
                    json_wp = JsonUtils.getJSONString("https://wallpapers.example/ringtones/api.php?animated_wall_popular");
                }
                JSONObject mainJson = new JSONObject(json_wp);
                JSONArray jsonArray = mainJson.getJSONArray("FUNDRIVE_APP");
                // Example with a page size of 15 and 40 entries: pages start at 0, 15 and 30; on
                // the third pass 40 <= 30 + 15, so paging ends after it.
                if (jsonArray.length() <= arrayList_animated_wallpaper.size() + Constant.dataLoadNumber) {
                    isOverWp = true;
                }

                // the page end is fixed before items are appended
                int start = arrayList_animated_wallpaper.size();
                int end = start + Constant.dataLoadNumber;
                // When fewer than a full page of entries remain, getJSONObject throws at the first
                // missing index; entries parsed before that are already in loaded and are still
                // shown. In the 40-entry example, entries 30 to 39 are kept and the exception
                // comes at index 40.
                for (int i = start; i < end; i++) {
                    JSONObject objJson = jsonArray.getJSONObject(i);

                    String id = objJson.getString("id");
                    String cid = objJson.getString("cid");
                    String img_id = objJson.getString("img_id");
                    String user_name = objJson.getString("user_name");
                    String category_name = objJson.getString("category_name");
                    // Spaces are percent-encoded because these values are used as URLs.
                    String wallpaper_thumbnail_b = objJson.getString("wallpaper_thumbnail_b").replace(" ", "%20");
                    String wallpaper_thumbnail_s = objJson.getString("wallpaper_thumbnail_s").replace(" ", "%20");
                    String rar = objJson.getString("rar").replace(" ", "%20");
                    String tags = objJson.getString("tags");
                    String rate_avg = objJson.getString("rate_avg");
                    // An empty rating is replaced with "0", so later code always receives a
                    // numeric string.
                    if (rate_avg.equals(""))
                        rate_avg = "0";
                    String total_views = objJson.getString("total_views");
                    String total_download = objJson.getString("total_download");

                    AnimatedWallpaperItems objItem = new AnimatedWallpaperItems(id, cid, img_id, user_name, category_name,
                            wallpaper_thumbnail_b, wallpaper_thumbnail_s, rar, tags, rate_avg, total_views, total_download);
                    loaded.add(objItem);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, such as a failed request, a missing field or the end of the
                // array, stops further paging.
                isOverWp = true;
            } catch (Error e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Skips all UI work if the fragment has lost its activity while the task ran.
            if (getActivity() != null) {
                super.onPostExecute(s);
                arrayList_animated_wallpaper.addAll(loaded);
                progressBar_wallpapers.setVisibility(View.GONE);
                // Nothing loaded even after the first request is treated as a connection problem:
                // paging is re-enabled so a retry from the prompt can fetch again.
                if (arrayList_animated_wallpaper.isEmpty()) {
                    isOverWp = false;
                    noInternetWp();
                    return;
                }

                // A size of at most one page means this was the first load, so the adapter is
                // created here. Later pages only notify the existing adapter.
                if (arrayList_animated_wallpaper.size() < Constant.dataLoadNumber + 1) {
                    popularWallpaperAdapter = new AnimatedWallpaperAdapter(getActivity(), arrayList_animated_wallpaper, getNativeAdsForList(), Constant.adPositionsWp);
                    // Same click handling as in the cached branch of onCreateView, attached to the
                    // adapter built for the first fetched page.
                    popularWallpaperAdapter.setOnItemClickListener(new AnimatedWallpaperAdapter.WallpaperOnItemClickListener() {
                        @Override
                        public void onItemClick(final int pos, int posInArray) {
                            if (checkSensors) {
                                if (StorageHelper.backgroundExist(arrayList_animated_wallpaper.get(posInArray).getImg_id(), getActivity())) {
                                    startSetActivity(arrayList_animated_wallpaper.get(posInArray), pos, posInArray);
                                } else {
                                    WallpaperDownloader downloader = new WallpaperDownloader(getActivity(), arrayList_animated_wallpaper.get(posInArray));
                                    downloader.setListener(new MyAsync.MyAsyncInterface() {
                                        @Override
                                        public void onCompleted(int actionCode, Bundle data) {
                                            if (actionCode == 1 && isAdded()) {
                                                AnimatedWallpaperItems item = data.getParcelable("item");
                                                Bundle b = new Bundle();
                                                b.putParcelable("item", item);
                                                startSetActivity(item, pos, posInArray);
                                            }
                                        }

                                        @Override
                                        public void onFailed(int actionCode, Bundle data) {
                                            if (actionCode == 1 && isAdded()) {
                                                int code = data.getInt("fail_code");
                                                if (code == 1) {
                                                    showTimeoutError();
                                                } else {
                                                    showBackgroundDownloadError();
                                                }
                                            }
                                        }
                                    });
                                    downloader.execute();
                                }
                            } else {
                                new AlertDialog.Builder(getActivity())
                                        .setTitle(R.string.main_dialog_nosensor_title)
                                        .setMessage(R.string.main_dialog_nosensor_message)
                                        .setNegativeButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                            }
                        }
                    });
                    wallpapers_rv.setAdapter(popularWallpaperAdapter);
                } else {
                    // Later pages keep the same adapter and only pass it the current native ad
                    // list.
                    popularWallpaperAdapter.setNativeAds(getNativeAdsForList());
                }
            }
        }
    }

    /**
     * Packs the position, list index, popular category label and tapped item into the arguments of
     * the detail fragment, so it knows it was opened from the popular list.
     */
    private void startSetActivity(AnimatedWallpaperItems item, int pos, int posInArray) {
        Bundle b = new Bundle();
        b.putInt("position", pos);
        b.putInt("posInArray", posInArray);
        b.putString("categoryName", getString(R.string.most_popular));
        b.putBoolean("fromPopular", true);
        b.putParcelable("item", item);
        // The two boolean flags are passed straight to BaseFragment.FragmentReplace, which swaps
        // in the detail fragment; the main footer is then hidden under the "animwpdetail" key.
        FragmentReplace(AnimatedWallpaperDetails.class, b, true, false);
        hideMainFooter("animwpdetail");
    }

    private void showBackgroundDownloadError() {
        // Both toasts use getActivity(), so the download callbacks call them only after their
        // isAdded() check.
        Toast.makeText(getActivity(), R.string.error_download, Toast.LENGTH_SHORT).show();
    }

    private void showTimeoutError() {
        Toast.makeText(getActivity(), R.string.error_timeout, Toast.LENGTH_SHORT).show();
    }
}
