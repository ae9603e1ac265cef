/*
 * Shows the popular-ringtones list as a vertical, paged RecyclerView. When the shared
 * Constant.arrayList_popularRingtones cache already holds rows, they are shown at once and paging
 * is switched off. Otherwise LoadRingtones downloads the popular list once, keeps the raw JSON in
 * json, and parses Constant.dataLoadNumber entries per run, with loadedCount marking how far it
 * has read. The scroll listener starts the next run after a delay until isOverRign says the data
 * has run out. An empty first load shows a no-internet panel whose retry button checks the network
 * and loads again, and leaving or pausing the screen releases the adapter's player.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentHomePopularRingtonesBinding;
import com.belnoro.interfaces.AdapterInterface;
import com.belnoro.ui.home.adapter.PopularRingtonesAdapter;
import com.belnoro.ui.ringtones.RingtoneDetails;
import com.belnoro.ui.ringtones.items.RingtoneItems;
import com.belnoro.utils.Constant;
import com.belnoro.utils.EndlessRecyclerViewScrollListener;
import com.belnoro.utils.JsonUtils;
import com.belnoro.utils.Methods;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements AdapterInterface, but both of its callbacks, navigateToAdapter and showAd, are left
 * empty here.
 */
public class HomePopularRingtones extends BaseFragment implements AdapterInterface {

    FragmentHomePopularRingtonesBinding binding;
    View layout;
    Methods methods;

    TextView no_internet;
    TextView try_again;
    ProgressBar no_internet_progress_bar;
    /**
     * Rows currently shown; the adapter is built over this list, and item clicks read it by
     * posInArray.
     */
    ArrayList<RingtoneItems> arrayList_ringtone;
    LinearLayoutManager linearLayoutManager_ringtones;
    PopularRingtonesAdapter ringtonesAdapter;
    RecyclerView ringtone_rv;
    /**
     * Set once no further page should load: the cache was used, the last page was reached, or
     * parsing failed. The scroll listener checks it before each load, and an empty result resets
     * it to false.
     */
    Boolean isOverRign = false;
    ProgressBar progressBar_ringtones;
    /**
     * Raw response from the first load, reused by every later page; the endpoint is called only
     * while loadedCount is 0.
     */
    String json;
    /**
     * Number of JSON entries parsed so far, which is also the start index of the next page.
     */
    int loadedCount = 0;

    public HomePopularRingtones() {
        // Required empty public constructor
    }

    public static HomePopularRingtones newInstance() {
        HomePopularRingtones fragment = new HomePopularRingtones();


        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomePopularRingtonesBinding.inflate(inflater, container, false);
        layout = binding.getRoot();

        methods = new Methods(getActivity());

        binding.header.headerText.setText(R.string.menu_popular_ringtones);
        binding.header.headerBackButton.setVisibility(View.VISIBLE);
        binding.header.headerBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        progressBar_ringtones = binding.progressBarRingtones;
        arrayList_ringtone = new ArrayList<>();
        // Reset here so a recreated view reads again from the first entry.
        loadedCount = 0;

        linearLayoutManager_ringtones = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        ringtone_rv = binding.ringtoneRv;
        ringtone_rv.setHasFixedSize(true);
        ringtone_rv.setLayoutManager(linearLayoutManager_ringtones);

        //Pagination for Ringtone
        ringtone_rv.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager_ringtones) {
            @Override
            public void onLoadMore(final int page, final int totalItemsCount) {
                // isOverRign is checked when the scroll event fires; the load itself is posted
                // 2000 ms later on a Handler bound to the calling thread.
                if (!isOverRign) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new LoadRingtones().execute();
                        }
                    }, 2000);

                }
            }
        });

        // A non-empty shared cache is shown as it is, and isOverRign is set so scrolling never
        // requests more pages.
        if (!Constant.arrayList_popularRingtones.isEmpty()) {
            arrayList_ringtone.addAll(Constant.arrayList_popularRingtones);
            isOverRign = true;

            ringtonesAdapter = new PopularRingtonesAdapter(getActivity(), getActivity(), arrayList_ringtone, getNativeAdsForList(), Constant.adPositionsPopularRingtone);
            ringtonesAdapter.setOnItemClickListener(new PopularRingtonesAdapter.RingtoneOnItemClickListener() {
                @Override
                public void onItemClick(int position, int posInArray) {
                    // posInArray indexes arrayList_ringtone for the thumbnail, while position is
                    // passed on unchanged to RingtoneDetails.
                    Bundle bundle = new Bundle();
                    bundle.putString("categoryName", getString(R.string.most_popular));
                    bundle.putInt("position", position);
                    bundle.putInt("posInArray", posInArray);
                    bundle.putBoolean("isFromFav", false);
                    bundle.putBoolean("fromPopular", true);
                    bundle.putString("categoryThumbnail", arrayList_ringtone.get(posInArray).getCat_thumb());
                    FragmentReplace(RingtoneDetails.class, bundle, true, false);
                    hideMainFooter("ringdetail");
                }

                @Override
                public void StopRadioPlayer() {
                    // Nothing happens unless the radio is playing; when it is stopped, the shared
                    // isRadioPausedFromRingtone flag is set.
                    if (Constant.isRadioPlaying) {
                        StopMediaPlayer();
                        HideRadioPlayer();
                        Constant.isRadioPausedFromRingtone = true;
                    }
                }

            });

            ringtone_rv.setAdapter(ringtonesAdapter);
        } else {
            // Without a network no load is tried and the retry panel is shown instead.
            if (methods.isNetworkAvailable()) {
                new LoadRingtones().execute();
            } else {
                noInternet();
            }
        }


        return layout;
    }

    @Override
    public void navigateToAdapter(int position, Bundle bundle) {

    }

    @Override
    public void showAd() {

    }

    /**
     * Loads one page per execution: onPreExecute and onPostExecute run on the UI thread and
     * doInBackground runs off it. A new instance is created for every page because an AsyncTask
     * can be executed only once.
     */
    private class LoadRingtones extends AsyncTask<String, String, String> {

        /**
         * Rows parsed by this run; they reach arrayList_ringtone only in onPostExecute.
         */
        ArrayList<RingtoneItems> newItems = new ArrayList<>();

        @Override
        protected void onPreExecute() {

            // The large spinner shows only for the first page; later pages load without it.
            if (arrayList_ringtone.size() == 0) {
                progressBar_ringtones.setVisibility(View.VISIBLE);
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            // When the fragment is detached, nothing is parsed and newItems stays empty.
            if (getActivity() != null) {
                try {
                    // Only the first page downloads; later pages parse the cached json string
                    // again.
                    if (loadedCount == 0) {
                        json = JsonUtils.getJSONString("https://content.example/ringtones/api.php?ringtone_popular");
                    }

                    JSONObject mainJson = new JSONObject(json);
                    JSONArray jsonArray = mainJson.getJSONArray("FUNDRIVE_APP");

                    // With 25 entries and a page size of 10, the checks are 25 <= 10, 25 <= 20 and
                    // 25 <= 30, so the third page is marked as the last.
                    if (jsonArray.length() <= loadedCount + Constant.dataLoadNumber) {
                        isOverRign = true;
                    }

                    // Starting at the number of entries already parsed makes each page continue
                    // where the previous one ended.
                    int start = loadedCount;
                    // The loop always asks for a full page. When the array ends mid-page,
                    // getJSONObject throws, the catch ends the run and the rows already added stay
                    // in newItems, so with 25 entries the third page yields entries 20 to 24.
                    for (int i = start; i < start + Constant.dataLoadNumber; i++) {
                        JSONObject c = jsonArray.getJSONObject(i);

                        String id = c.getString("id");
                        String cid = c.getString("cid");
                        String category_name = c.getString("category_name");
                        String user_name = c.getString("user_name");
                        String ringtone_type = c.getString("ringtone_type");
                        String ringtone_title = c.getString("ringtone_title");
                        String ringtone_url = c.getString("ringtone_url");
                        String ringtone_duration = c.getString("ringtone_duration");
                        // Spaces in image URLs are encoded as %20.
                        String ringtone_thumbnail_b = c.getString("ringtone_thumbnail_b").replace(" ", "%20");
                        String ringtone_thumbnail_s = c.getString("ringtone_thumbnail_s").replace(" ", "%20");
                        String category_image = c.getString("category_image_thumb").replace(" ", "%20");
                        String tags = c.getString("tags");
                        String rate_avg = c.getString("rate_avg");

                        // An empty rating is stored as "0".
                        if (rate_avg.equals("")) {
                            rate_avg = "0";
                        }

                        String total_views = c.getString("total_views");
                        String total_download = c.getString("total_download");

                        RingtoneItems item = new RingtoneItems(id, cid, category_name, user_name, ringtone_type, ringtone_title, ringtone_url, ringtone_duration, ringtone_thumbnail_b, ringtone_thumbnail_s, category_image, tags, rate_avg, total_views, total_download);
                        newItems.add(item);
                        // Counted per row, so a page cut short by an exception moves loadedCount
                        // on only by the rows it added.
                        loadedCount++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any network or parse failure stops further paging.
                    isOverRign = true;
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            if (getActivity() != null) {
                super.onPostExecute(s);

                progressBar_ringtones.setVisibility(View.GONE);
                arrayList_ringtone.addAll(newItems);
                // An empty list after merging means the first load gave nothing; isOverRign is
                // cleared so a later retry can page again.
                if (arrayList_ringtone.isEmpty()) {
                    isOverRign = false;
                    noInternet();
                    return;
                }

                // A size of at most dataLoadNumber means this was the first page, so the adapter
                // is built here. Later pages add their rows to it.
                if (arrayList_ringtone.size() < Constant.dataLoadNumber + 1) {
                    ringtonesAdapter = new PopularRingtonesAdapter(getActivity(), getActivity(), arrayList_ringtone, getNativeAdsForList(), Constant.adPositionsPopularRingtone);
                    ringtonesAdapter.setOnItemClickListener(new PopularRingtonesAdapter.RingtoneOnItemClickListener() {
                        @Override
                        public void onItemClick(int position, int posInArray) {
                            Bundle bundle = new Bundle();
                            bundle.putString("categoryName", getString(R.string.most_popular));
                            bundle.putInt("position", position);
                            bundle.putInt("posInArray", posInArray);
                            bundle.putBoolean("isFromFav", false);
                            bundle.putBoolean("fromPopular", true);
                            bundle.putString("categoryThumbnail", arrayList_ringtone.get(posInArray).getCat_thumb());
                            FragmentReplace(RingtoneDetails.class, bundle, true, false);
                            hideMainFooter("ringdetail");
                        }

                        @Override
                        public void StopRadioPlayer() {
                            if (Constant.isRadioPlaying) {
                                StopMediaPlayer();
                                HideRadioPlayer();
                                Constant.isRadioPausedFromRingtone = true;
                            }
                        }

                    });
                    ringtone_rv.setAdapter(ringtonesAdapter);
                } else {
                    // No rows are passed here; the new rows were already appended to
                    // arrayList_ringtone, the list given to the adapter's constructor.
                    ringtonesAdapter.addNewItems();
                }
            }
        }
    }

    /**
     * Shows the no-internet message with a retry button. A tap hides the button, shows a small
     * spinner and after 2500 ms either hides the message and starts a fresh LoadRingtones, or
     * shows the message again if the network is still down. Each call sets a new click listener,
     * replacing the previous one.
     */
    private void noInternet() {
        try_again = binding.tryAgain;
        no_internet = binding.noInternet;
        no_internet_progress_bar = binding.noInternetProgressBar;

        no_internet.setVisibility(View.VISIBLE);
        try_again.setVisibility(View.VISIBLE);

        try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try_again.setVisibility(View.INVISIBLE);
                no_internet_progress_bar.setVisibility(View.VISIBLE);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (methods.isNetworkAvailable()) {
                            try_again.setVisibility(View.INVISIBLE);
                            no_internet.setVisibility(View.INVISIBLE);

                            new LoadRingtones().execute();
                        } else {
                            try_again.setVisibility(View.VISIBLE);
                            no_internet.setVisibility(View.VISIBLE);
                        }

                        // The retry spinner is hidden in both outcomes.
                        no_internet_progress_bar.setVisibility(View.GONE);
                    }
                }, 2500);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops playback through clearPlayer and clears the shared isRingtonePlaying flag; skipped
        // when no adapter has been built yet.
        if (ringtonesAdapter != null) {
            ringtonesAdapter.clearPlayer();
            Constant.isRingtonePlaying = false;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The same release runs on every pause, so playback does not go on while the fragment is
        // not in the foreground.
        if (ringtonesAdapter != null) {
            ringtonesAdapter.clearPlayer();
            Constant.isRingtonePlaying = false;
        }

    }

}
