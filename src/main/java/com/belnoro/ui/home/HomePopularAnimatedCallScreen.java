/*
 * Shows a three-column grid of popular animated call screens, filled either from the shared list
 * in Constant or from a JSON feed read one page at a time. onCreateView sets up the header, the
 * grid and an endless-scroll listener. It then builds the adapter at once from the shared list, or
 * starts LoadAnimatedCallScreen. Only the first task run downloads the feed into json_wp, and each
 * later run cuts the next Constant.dataLoadNumber entries out of that same text. The isOverWp
 * flag, shared by the task and the scroll listener, stops further loads once the feed is used up
 * or parsing fails.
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
import com.belnoro.databinding.FragmentHomePopularAnimatedCallScreenBinding;
import com.belnoro.ui.animatedcalls.AnimatedCallScreenDetails_ViewPager;
import com.belnoro.ui.animatedcalls.adapter.AnimatedCallScreenAdapter;
import com.belnoro.ui.animatedcalls.items.AnimatedCallScreenItems;
import com.belnoro.utils.Constant;
import com.belnoro.utils.EndlessRecyclerViewScrollListener;
import com.belnoro.utils.JsonUtils;
import com.belnoro.utils.Methods;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomePopularAnimatedCallScreen extends BaseFragment {

    Methods methods;
    /**
     * Raw feed text from the first download; later pages parse this string again instead of
     * fetching.
     */
    String json_wp;
    RecyclerView wallpapers_rv;
    TextView no_internet_wp, try_again_wp;
    ProgressBar progressBar_wallpapers, no_internet_progress_bar_wp;
    ArrayList<AnimatedCallScreenItems> arrayList_call_screens;
    AnimatedCallScreenAdapter popularWallpaperAdapter;
    GridLayoutManager gridLayoutManager;
    /**
     * True once no more pages should be loaded; the task sets it, the scroll listener reads it,
     * and an empty result resets it so a retry can load again.
     */
    Boolean isOverWp = false;
    View layout;
    FragmentHomePopularAnimatedCallScreenBinding binding;

    /**
     * Both parameters are ignored; the fragment is built without arguments.
     */
    public static HomePopularAnimatedCallScreen newInstance(String param1, String param2) {
        return new HomePopularAnimatedCallScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentHomePopularAnimatedCallScreenBinding.inflate(inflater, container, false);
        layout = binding.getRoot();
        methods = new Methods(getActivity());
        binding.header.headerText.setText(R.string.menu_popular_animated_call);
        binding.header.headerBackButton.setVisibility(View.VISIBLE);
        binding.header.headerBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        progressBar_wallpapers = binding.progressBarWallpapers;

        arrayList_call_screens = new ArrayList<>();
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            public int getSpanSize(int position) {
                // For a non-premium user with native ads available, adapter positions 3, 10 and 17
                // each take the whole three-column row; every other position, and every position
                // when ads are off, takes one column.
                if (!isPremium() && !getNativeAdsForList().isEmpty()) {
                    if (position == 3 || position == 10 || position == 17) {
                        return 3;
                    }
                    return 1;
                }
                return 1;
            }
        });

        wallpapers_rv = binding.wallpapersRv;
        wallpapers_rv.setHasFixedSize(true);

        wallpapers_rv.setLayoutManager(gridLayoutManager);
        wallpapers_rv.addOnScrollListener(new EndlessRecyclerViewScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Each time the listener asks for more, another page is queued after a 2 second
                // delay unless paging has ended.
                if (!isOverWp) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            new LoadAnimatedCallScreen().execute();
                        }
                    }, 2000);
                }
            }
        });

        // A non-empty shared list is shown whole, and isOverWp is set so that scrolling never
        // pages past it.
        if (!Constant.arrayList_popularAnimCall.isEmpty()) {
            arrayList_call_screens.addAll(Constant.arrayList_popularAnimCall);
            isOverWp = true;
            popularWallpaperAdapter = new AnimatedCallScreenAdapter(getActivity(), arrayList_call_screens, getNativeAdsForList(), Constant.adPositionsWp);
            popularWallpaperAdapter.setOnItemClickListener(new AnimatedCallScreenAdapter.AnimatedCallOnItemClickListener() {
                @Override
                public void onItemClick(int position, int posInArray) {
                    Bundle bundle = new Bundle();
                    bundle.putString("categoryName", getString(R.string.most_popular));
                    bundle.putInt("position", position);
                    bundle.putInt("posInArray", posInArray);
                    // Besides the category label and both positions, this path passes fromPopular
                    // as true to the details screen.
                    bundle.putBoolean("fromPopular", true);
                    FragmentReplace(AnimatedCallScreenDetails_ViewPager.class, bundle, true, false);
                    hideMainFooter("animcalldetail");
                }
            });
            wallpapers_rv.setAdapter(popularWallpaperAdapter);
        } else {
            // load from online if connection is available
            if (methods.isNetworkAvailable()) {
                new LoadAnimatedCallScreen().execute();
            } else {
                noInternetWp();
            }
        }
        return layout;
    }

    /**
     * Binds the offline views on each call and shows the message with a retry button that rechecks
     * the network.
     */
    private void noInternetWp() {

        try_again_wp = binding.tryAgainWp;
        no_internet_wp = binding.noInternetWp;
        no_internet_progress_bar_wp = binding.noInternetProgressBarWp;

        no_internet_wp.setVisibility(View.VISIBLE);
        try_again_wp.setVisibility(View.VISIBLE);
        try_again_wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try_again_wp.setVisibility(View.INVISIBLE);
                no_internet_progress_bar_wp.setVisibility(View.VISIBLE);

                // The network check waits 2.5 seconds; the small spinner is hidden whichever way
                // the check goes.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (methods.isNetworkAvailable()) {
                            try_again_wp.setVisibility(View.INVISIBLE);
                            no_internet_wp.setVisibility(View.INVISIBLE);
                            new LoadAnimatedCallScreen().execute();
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

    private class LoadAnimatedCallScreen extends AsyncTask<String, String, String> {

        /**
         * Items parsed by this run; they join the shown list only in onPostExecute, on the main
         * thread.
         */
        ArrayList<AnimatedCallScreenItems> pageItems = new ArrayList<>();

        @Override
        protected void onPreExecute() {

            // The full-screen spinner is shown only while the first page loads.
            if (arrayList_call_screens.size() == 0) {
                progressBar_wallpapers.setVisibility(View.VISIBLE);
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            try {
                // The download happens only when nothing is loaded yet; later pages reuse json_wp,
                // so a new page never reflects a feed that changed since the first load.
                if (arrayList_call_screens.size() == 0)
                    json_wp = JsonUtils.getJSONString("https://content.example/ringtones/api.php?video_popular");

                JSONObject mainJson = new JSONObject(json_wp);
                JSONArray jsonArray = mainJson.getJSONArray("FUNDRIVE_APP");
                // Marks the last page in advance: with 25 entries, 20 already shown and a page
                // size of 10, 25 <= 30, so no further load is queued.
                if (jsonArray.length() <= arrayList_call_screens.size() + Constant.dataLoadNumber) {
                    isOverWp = true;
                }

                JSONObject jsonObject;
                AnimatedCallScreenItems individualItem;
                int lastIndex = (arrayList_call_screens.size() + Constant.dataLoadNumber);
                // Reads the page size of entries starting after those already shown; past the end
                // of the array getJSONObject throws, and the catch keeps the entries added before
                // it, so the example above adds entries 20 to 24.
                for (int i = arrayList_call_screens.size(); i < lastIndex; i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    String id = jsonObject.getString("id");
                    String categoryId = jsonObject.getString("cid");
                    String categoryName = jsonObject.getString("category_name");
                    String userName = jsonObject.getString("user_name");
                    String videoUrl = jsonObject.getString("video_url");
                    String thumbnailS = jsonObject.getString("video_thumbnail_s").replace(" ", "%20");
                    String tags = jsonObject.getString("tags");
                    String totalViews = jsonObject.getString("total_views");

                    individualItem = new AnimatedCallScreenItems(id, categoryId, categoryName, userName, videoUrl, thumbnailS, tags, totalViews);
                    pageItems.add(individualItem);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any parse or network exception ends paging, so scrolling stops triggering loads.
                isOverWp = true;
            } catch (Error error) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Items are appended even when the fragment has lost its activity; only the view
            // updates below need it.
            arrayList_call_screens.addAll(pageItems);
            if (getActivity() != null) {
                super.onPostExecute(s);
                progressBar_wallpapers.setVisibility(View.GONE);
                if (arrayList_call_screens.isEmpty()) {
                    // Nothing at all loaded, so the flag is cleared and the offline message
                    // offered instead of an empty grid.
                    isOverWp = false;
                    noInternetWp();
                    return;
                }

                // True only after the first page: with a page size of 10, 10 items gives 10 < 11
                // and builds the adapter, while 20 items takes the else branch and only hands the
                // current native ads to the existing adapter.
                if (arrayList_call_screens.size() < Constant.dataLoadNumber + 1) {
                    popularWallpaperAdapter = new AnimatedCallScreenAdapter(getActivity(), arrayList_call_screens, getNativeAdsForList(), Constant.adPositionsWp);
                    popularWallpaperAdapter.setOnItemClickListener(new AnimatedCallScreenAdapter.AnimatedCallOnItemClickListener() {
                        @Override
                        public void onItemClick(int position, int posInArray) {
                            Bundle bundle = new Bundle();
                            bundle.putString("categoryName", getString(R.string.most_popular));
                            bundle.putInt("position", position);
                            bundle.putInt("posInArray", posInArray);
                            FragmentReplace(AnimatedCallScreenDetails_ViewPager.class, bundle, true, false);
                            hideMainFooter("animcalldetail");
                        }
                    });
                    wallpapers_rv.setAdapter(popularWallpaperAdapter);
                } else {
                    popularWallpaperAdapter.setNativeAds(getNativeAdsForList());
                }
            }
        }
    }

}
