/*
 * Runs a wallpaper search for the term in Constant.search_item and shows the results in a
 * three-column grid, with full-width rows kept for native ads. onCreateView sets up the grid and
 * starts LoadWallpapers when the network check passes; otherwise noInternet shows a retry button
 * that rechecks after 2500 ms. LoadWallpapers fetches and parses results off the main thread, then
 * on the main thread either shows the offline views or builds the adapter whose item clicks open
 * the wallpaper details screen.
 */
package com.belnoro.ui.search;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentSearchWallpaperBinding;
import com.belnoro.ui.wallpapers.WallpaperDetails;
import com.belnoro.ui.wallpapers.adapter.WallpaperAdapter;
import com.belnoro.ui.wallpapers.items.WallpaperItems;
import com.belnoro.utils.Constant;
import com.belnoro.utils.JsonUtils;
import com.belnoro.utils.Methods;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchWallpaper extends BaseFragment {

    String json;
    Methods methods;
    FragmentSearchWallpaperBinding binding;
    View layout;
    RecyclerView ringtone_rv;
    /**
     * Set by a failed fetch or parse and cleared again in onPostExecute before the offline views
     * are shown.
     */
    Boolean loadFailed = false;
    TextView try_again, no_internet;
    GridLayoutManager gridLayoutManager;
    ProgressBar progressBar_wallpapers, no_internet_progress_bar;
    /**
     * Rebuilt after each successful load; only this fragment holds it.
     */
    WallpaperAdapter wallpaperAdapter;
    /**
     * Filled on the background thread and shared with the adapter; the click listener indexes it
     * by current_page.
     */
    ArrayList<WallpaperItems> arrayList_wallpaper;

    public SearchWallpaper() {
    }

    @NonNull
    public static SearchWallpaper newInstance() {
        return new SearchWallpaper();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchWallpaperBinding.inflate(inflater, container, false);
        layout = binding.getRoot();

        methods = new Methods(getActivity());

        progressBar_wallpapers = binding.progressBarRingtones;

        arrayList_wallpaper = new ArrayList<>();

        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // Decides how many of the 3 columns each position takes.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Premium users or an empty ad list give every cell one column. Otherwise
                // positions 3, 10 and 17 take all 3 columns, e.g. positions 0-2 fill the first
                // row, position 3 fills the second row alone, and 4-6 make up the third.
                return isPremium() || getNativeAdsForList().isEmpty() ? 1 : position == 3 || position == 10 || position == 17 ? 3 : 1;
            }
        });

        ringtone_rv = binding.ringtoneRv;
        ringtone_rv.setHasFixedSize(true);
        ringtone_rv.setLayoutManager(gridLayoutManager);

        // Without network no task is started; the grid stays empty until a retry succeeds.
        if (methods.isNetworkAvailable()) {
            new LoadWallpapers().execute();
        } else {
            noInternet();
        }

        return layout;
    }

    /**
     * Each call replaces the retry button's listener, so repeated failures do not stack handlers.
     */
    private void noInternet() {
        try_again = binding.tryAgain;
        no_internet = binding.noInternet;
        no_internet_progress_bar = binding.noInternetProgressBar;
        no_internet.setVisibility(View.VISIBLE);
        try_again.setVisibility(View.VISIBLE);

        try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden during the wait, so a second tap cannot queue another check.
                try_again.setVisibility(View.INVISIBLE);
                no_internet_progress_bar.setVisibility(View.VISIBLE);

                // After 2500 ms the network is checked again; on success the offline views are
                // hidden and a new load starts, otherwise they stay visible for another try.
                // Either way the small spinner is removed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (methods.isNetworkAvailable()) {
                            try_again.setVisibility(View.INVISIBLE);
                            no_internet.setVisibility(View.INVISIBLE);
                            new LoadWallpapers().execute();
                        } else {
                            try_again.setVisibility(View.VISIBLE);
                            no_internet.setVisibility(View.VISIBLE);
                        }
                        no_internet_progress_bar.setVisibility(View.GONE);
                    }
                }, 2500);
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    private class LoadWallpapers extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {

            // The list is not cleared here, so the spinner shows only when no earlier entries are
            // held.
            if (arrayList_wallpaper.size() == 0) {
                progressBar_wallpapers.setVisibility(View.VISIBLE);
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {

                // The term is URL-encoded; "blue sky" becomes "blue%20sky".
                String finalUrl = "https://api.example/ringtones/api.php?wall_search=" + URLEncoder.encode(Constant.search_item, "UTF-8").replace("+", "%20");
                json = JsonUtils.getJSONString(finalUrl);

                JSONObject mainJsonObject = new JSONObject(json);
                JSONArray jsonArray = mainJsonObject.getJSONArray("FUNDRIVE_APP");

                // A parse failure stops the loop; onPostExecute then drops what was parsed and
                // shows the retry views.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // getString throws on any absent key, so an incomplete entry counts as a
                    // failed load. Thumbnail spaces become %20 and an empty rate_avg is stored as
                    // "0".
                    WallpaperItems items = new WallpaperItems(
                            jsonObject.getString("id"),
                            jsonObject.getString("cid"),
                            jsonObject.getString("user_name"),
                            jsonObject.getString("category_name"),
                            jsonObject.getString("wallpaper_thumbnail_b").replace(" ", "%20"),
                            jsonObject.getString("wallpaper_thumbnail_s").replace(" ", "%20"),
                            jsonObject.getString("tags"),
                            (jsonObject.getString("rate_avg").equals("") ? "0" : jsonObject.getString("rate_avg")),
                            jsonObject.getString("total_views"),
                            jsonObject.getString("total_download"));

                    arrayList_wallpaper.add(items);
                }

            } catch (Exception e) {
                e.printStackTrace();
                loadFailed = true;
            } catch (Error e) {
                loadFailed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // A detached fragment gets no view updates and the results are discarded.
            if (getActivity() != null) {
                super.onPostExecute(result);

                progressBar_wallpapers.setVisibility(View.GONE);
                if (loadFailed) {
                    loadFailed = false;
                    arrayList_wallpaper.clear();
                    noInternet();
                    // Returning here means no adapter is built over the cleared list.
                    return;
                }

                // The adapter shares the list object with this fragment and takes its ad positions
                // from Constant.adPositionsWp.
                wallpaperAdapter = new WallpaperAdapter(getActivity(), arrayList_wallpaper, getNativeAdsForList(), Constant.adPositionsWp);
                wallpaperAdapter.setOnItemClickListener(new WallpaperAdapter.WallpaperOnItemClickListener() {
                    @Override
                    public void onItemClick(int position, int current_page) {
                        Bundle bundle = new Bundle();
                        // current_page indexes arrayList_wallpaper for the category name; position
                        // is forwarded unchanged.
                        bundle.putString("categoryName", arrayList_wallpaper.get(current_page).getCName());
                        bundle.putInt("position", position);
                        bundle.putInt("posInArray", current_page);
                        bundle.putBoolean("isFromFav", false);

                        FragmentReplace(WallpaperDetails.class, bundle, true, true);
                        hideMainFooter("ringcat");
                    }
                });

                ringtone_rv.setAdapter(wallpaperAdapter);
            }
        }
    }
}
