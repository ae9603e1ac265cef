/*
 * Shows popular wallpapers in a three-column paged grid, where native ad rows can take a whole
 * row. A non-empty Constant.arrayList_popularWallpapers cache is shown directly with paging turned
 * off. Otherwise LoadWallpapers downloads the list once into json_wp and parses
 * Constant.dataLoadNumber entries per run, using the size of arrayList_wallpaper as the start of
 * each page. The scroll listener asks for more pages after a delay until isOverWp is set, and an
 * empty result opens a retry panel.
 */
package com.belnoro.ui.home;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentHomePopularWallpapersBinding;
import com.belnoro.ui.wallpapers.WallpaperDetails;
import com.belnoro.ui.wallpapers.adapter.WallpaperAdapter;
import com.belnoro.ui.wallpapers.items.WallpaperItems;
import com.belnoro.utils.Constant;
import com.belnoro.utils.EndlessRecyclerViewScrollListener;
import com.belnoro.utils.JsonUtils;
import com.belnoro.utils.Methods;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomePopularWallpapers extends BaseFragment {

    FragmentHomePopularWallpapersBinding binding;
    View layout;
    Methods methods;

    TextView no_internet_wp;
    TextView try_again_wp;
    ProgressBar no_internet_progress_bar_wp;
    ProgressBar progressBar_wallpapers;
    ArrayList<WallpaperItems> arrayList_wallpaper;
    GridLayoutManager gridLayoutManager;
    WallpaperAdapter popularWallpaperAdapter;
    RecyclerView wallpapers_rv;
    /**
     * Set when no further page should load: the cache was used, the last page was reached, or
     * parsing failed; reset to false when the list ends up empty.
     */
    Boolean isOverWp = false;
    /**
     * Raw response fetched while arrayList_wallpaper is empty and reused for every later page.
     */
    String json_wp;

    public HomePopularWallpapers() {
        // Required empty public constructor
    }

    public static HomePopularWallpapers newInstance() {
        HomePopularWallpapers fragment = new HomePopularWallpapers();


        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomePopularWallpapersBinding.inflate(inflater, container, false);
        layout = binding.getRoot();

        methods = new Methods(getActivity());


        binding.header.headerText.setText(R.string.menu_popular_wallpapers);
        binding.header.headerBackButton.setVisibility(View.VISIBLE);
        binding.header.headerBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        progressBar_wallpapers = binding.progressBarWallpapers;
        arrayList_wallpaper = new ArrayList<>();

        // Three columns; a wallpaper cell takes one of them.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);

        // Ad rows span the full grid width
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // Full-width rows apply only when the user is not premium and native ads exist;
                // otherwise every position spans one column.
                if (!isPremium() && !getNativeAdsForList().isEmpty()) {
                    // Positions 0 to 2 fill the first row, 3 takes a whole row, 4 to 9 fill two
                    // rows, 10 takes the next, and 17 follows the same seven-step spacing; any
                    // other position takes one column.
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

        //Pagination for Wallpaper
        wallpapers_rv.addOnScrollListener(new EndlessRecyclerViewScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(final int page, final int totalItemsCount) {
                // isOverWp is checked when the scroll event fires; the load is posted 2000 ms
                // later.
                if (!isOverWp) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new LoadWallpapers().execute();
                        }
                    }, 2000);

                }
            }
        });

        // The cached list is shown as it is, and isOverWp is set so scrolling never requests more
        // pages.
        if (!Constant.arrayList_popularWallpapers.isEmpty()) {
            arrayList_wallpaper.addAll(Constant.arrayList_popularWallpapers);

            popularWallpaperAdapter = new WallpaperAdapter(getActivity(), arrayList_wallpaper, getNativeAdsForList(), Constant.adPositionsWp);
            isOverWp = true;
            popularWallpaperAdapter.setOnItemClickListener(new WallpaperAdapter.WallpaperOnItemClickListener() {
                @Override
                public void onItemClick(int position, int posInArray) {
                    // position and posInArray are passed on unchanged to WallpaperDetails, flagged
                    // as coming from the popular list.
                    Bundle bundle = new Bundle();
                    bundle.putString("categoryName", getString(R.string.most_popular));
                    bundle.putInt("position", position);
                    bundle.putInt("posInArray", posInArray);
                    bundle.putBoolean("fromPopular", true);

                    FragmentReplace(WallpaperDetails.class, bundle, true, false);
                    hideMainFooter("wpdetail");
                }
            });
            wallpapers_rv.setAdapter(popularWallpaperAdapter);

        } else {
            // Without a network no load is tried and the retry panel is shown instead.
            if (methods.isNetworkAvailable()) {
                new LoadWallpapers().execute();
            } else {
                noInternetWp();
            }
        }

        return layout;
    }

    /**
     * Loads one page per execution; a new instance is created for each page because an AsyncTask
     * can run only once. Parsed rows collect in newItems and are merged into arrayList_wallpaper
     * on the UI thread in onPostExecute.
     */
    private class LoadWallpapers extends AsyncTask<String, String, String> {

        private final ArrayList<WallpaperItems> newItems = new ArrayList<>();

        @Override
        protected void onPreExecute() {

            // The large spinner shows only for the first page.
            if (arrayList_wallpaper.size() == 0) {
                progressBar_wallpapers.setVisibility(View.VISIBLE);
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            try {
                // The download happens only while no rows are shown; later runs parse the cached
                // json_wp.
                if (arrayList_wallpaper.size() == 0) {
                    json_wp = JsonUtils.getJSONString("https://content.example/ringtones/api.php?wall_popular");
                }


                JSONObject mainJson = new JSONObject(json_wp);
                JSONArray jsonArray = mainJson.getJSONArray("FUNDRIVE_APP");

                // With 25 entries and a page size of 10, the checks are 25 <= 10, 25 <= 20 and 25
                // <= 30, so the third page is marked as the last.
                if (jsonArray.length() <= arrayList_wallpaper.size() + Constant.dataLoadNumber) {
                    isOverWp = true;
                }

                // arrayList_wallpaper grows only in onPostExecute, so during this run its size is
                // the count of entries already shown and is where this page starts.
                int start = arrayList_wallpaper.size();
                // The loop always asks for a full page; when the array ends mid-page,
                // getJSONObject throws, the catch ends the run and the rows already added stay in
                // newItems.
                for (int i = start; i < start + Constant.dataLoadNumber; i++) {
                    JSONObject c = jsonArray.getJSONObject(i);

                    String id = c.getString("id");
                    String cid = c.getString("cid");
                    String user_name = c.getString("user_name");
                    String category_name = c.getString("category_name");
                    // Spaces in image URLs are encoded as %20.
                    String wallpaper_thumbnail_b = c.getString("wallpaper_thumbnail_b").replace(" ", "%20");
                    String wallpaper_thumbnail_s = c.getString("wallpaper_thumbnail_s").replace(" ", "%20");
                    String tags = c.getString("tags");
                    String rate_avg = c.getString("rate_avg");

                    // An empty rating is stored as "0".
                    if (rate_avg.equals("")) {
                        rate_avg = "0";
                    }

                    String total_views = c.getString("total_views");
                    String total_download = c.getString("total_download");


                    WallpaperItems item = new WallpaperItems(id, cid, user_name, category_name, wallpaper_thumbnail_b, wallpaper_thumbnail_s, tags, rate_avg, total_views, total_download);
                    newItems.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any network or parse failure stops further paging.
                isOverWp = true;
            } catch (Error e) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            if (getActivity() != null) {
                super.onPostExecute(s);

                arrayList_wallpaper.addAll(newItems);

                progressBar_wallpapers.setVisibility(View.GONE);
                // An empty list means the first load gave nothing; isOverWp is cleared so a later
                // retry can page again.
                if (arrayList_wallpaper.isEmpty()) {
                    isOverWp = false;
                    noInternetWp();
                    return;
                }

                // A size of at most dataLoadNumber means the first page, so the adapter is built
                // here. Later pages only refresh it.
                if (arrayList_wallpaper.size() < Constant.dataLoadNumber + 1) {
                    popularWallpaperAdapter = new WallpaperAdapter(getActivity(), arrayList_wallpaper, getNativeAdsForList(), Constant.adPositionsWp);
                    popularWallpaperAdapter.setOnItemClickListener(new WallpaperAdapter.WallpaperOnItemClickListener() {
                        @Override
                        public void onItemClick(int position, int posInArray) {
                            Bundle bundle = new Bundle();
                            bundle.putString("categoryName", getString(R.string.most_popular));
                            bundle.putInt("position", position);
                            bundle.putInt("posInArray", posInArray);
                            bundle.putBoolean("fromPopular", true);

                            FragmentReplace(WallpaperDetails.class, bundle, true, false);

                            hideMainFooter("wpdetail");
                        }
                    });
                    wallpapers_rv.setAdapter(popularWallpaperAdapter);
                } else {
                    // Later pages hand the adapter the current native ads list; the new rows were
                    // already appended to arrayList_wallpaper, the list given to its constructor.
                    popularWallpaperAdapter.setNativeAds(getNativeAdsForList());
                }

            }
        }
    }

    /**
     * Shows the no-internet message with a retry button. A tap hides the button, shows a small
     * spinner and after 2500 ms either hides the message and starts a fresh LoadWallpapers, or
     * shows the message again if the network is still down. Each call sets a new click listener
     * over the previous one.
     */
    private void noInternetWp() {
        try_again_wp = binding.tryAgainWp;
        no_internet_wp = binding.noInternetWp;
        no_internet_progress_bar_wp = binding.noInternetProgressBarWp;

        no_internet_wp.setVisibility(View.VISIBLE);
        try_again_wp.setVisibility(View.VISIBLE);

        try_again_wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try_again_wp.setVisibility(View.INVISIBLE);
                no_internet_progress_bar_wp.setVisibility(View.VISIBLE);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (methods.isNetworkAvailable()) {
                            try_again_wp.setVisibility(View.INVISIBLE);
                            no_internet_wp.setVisibility(View.INVISIBLE);

                            new LoadWallpapers().execute();
                        } else {
                            try_again_wp.setVisibility(View.VISIBLE);
                            no_internet_wp.setVisibility(View.VISIBLE);
                        }

                        // The retry spinner is hidden in both outcomes.
                        no_internet_progress_bar_wp.setVisibility(View.GONE);
                    }
                }, 2500);
            }
        });
    }
}
