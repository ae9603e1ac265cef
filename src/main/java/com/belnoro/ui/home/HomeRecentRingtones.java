/*
 * Shows the recent ringtones as a vertical list that grows in pages as the user scrolls.
 * onCreateView either copies a list already held in Constant and shows it with paging turned off,
 * or starts LoadRingtones, or shows a no-internet message with a retry button. LoadRingtones
 * downloads the JSON only when the list is empty and keeps it in json. Each later run parses the
 * next dataLoadNumber entries from that same string, and onPostExecute appends them and either
 * builds the adapter or hands the new rows to it. isOverRign is shared by the scroll listener and
 * the task and, once set, stops further paging.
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

public class HomeRecentRingtones extends BaseFragment implements AdapterInterface {
    View layout;
    FragmentHomePopularRingtonesBinding binding;
    ProgressBar no_internet_progress_bar, progressBar_ringtones;
    TextView no_internet, try_again;
    Methods methods;
    /**
     * Raw response from the first download. Later pages parse this same string instead of fetching
     * again, so it must be set before any run that starts with a non-empty list.
     */
    String json;
    RecyclerView ringtone_rv;
    LinearLayoutManager linearLayoutManager_ringtones;
    /**
     * Rows shown by the list. Its size is both the index of the next JSON entry to parse and the
     * test for whether a load is the first one.
     */
    ArrayList<RingtoneItems> arrayList_ringtone;
    PopularRingtonesAdapter ringtonesAdapter;
    /**
     * Once true, scrolling no longer loads pages. It is set when the list comes from Constant,
     * when a batch reaches the end of the JSON array, or when a later page fails to load.
     */
    Boolean isOverRign = false;

    public static HomeRecentRingtones newInstance() {
        HomeRecentRingtones fragment = new HomeRecentRingtones();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentHomePopularRingtonesBinding.inflate(inflater, container, false);
        layout = binding.getRoot();

        methods = new Methods(getActivity());

        binding.header.headerText.setText(R.string.menu_recent_ringtones);
        binding.header.headerBackButton.setVisibility(View.VISIBLE);

        binding.header.headerBackButton.setOnClickListener(v -> {
            getActivity().onBackPressed();
        });

        progressBar_ringtones = binding.progressBarRingtones;

        arrayList_ringtone = new ArrayList<>();
        linearLayoutManager_ringtones = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        ringtone_rv = binding.ringtoneRv;
        ringtone_rv.setHasFixedSize(true);
        ringtone_rv.setLayoutManager(linearLayoutManager_ringtones);

        // page and totalItemsCount are ignored; where the next batch starts comes from
        // arrayList_ringtone.size() inside LoadRingtones.
        ringtone_rv.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager_ringtones) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Triggered only when new data needs to be appended to the list
                if (!isOverRign) {
                    // The load starts 2000 ms later, on the thread that created this Handler.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new LoadRingtones().execute();
                        }
                    }, 2000);
                }
            }
        });

        // A list already cached in Constant is shown without any request, and isOverRign is set so
        // scrolling never starts LoadRingtones on this path.
        if (!Constant.arrayList_recentRingtones.isEmpty()) {
            arrayList_ringtone.addAll(Constant.arrayList_recentRingtones);
            isOverRign = true;
            ringtonesAdapter = new PopularRingtonesAdapter(getActivity(), getActivity(), arrayList_ringtone,getNativeAdsForList(), Constant.adPositionsPopularRingtone);
            ringtonesAdapter.setOnItemClickListener(new PopularRingtonesAdapter.RingtoneOnItemClickListener() {
                @Override
                public void onItemClick(int position, int posInArray) {
                    // The details screen receives both the adapter position and posInArray, and
                    // the category thumbnail is read from arrayList_ringtone by posInArray.
                    Bundle bundle = new Bundle();
                    bundle.putString("categoryName", getString(R.string.recent));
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
                    // Playing a ringtone from a row stops the radio only when it is playing, and
                    // records that the ringtone paused it.
                    if (Constant.isRadioPlaying) {
                        StopMediaPlayer();
                        HideRadioPlayer();
                        Constant.isRadioPausedFromRingtone = true;
                    }
                }
            });
            ringtone_rv.setAdapter(ringtonesAdapter);
        } else {
            if (methods.isNetworkAvailable()) {
                new LoadRingtones().execute();
            } else {
                noInternet();
            }
        }

        return layout;
    }

    /**
     * Views are looked up and the retry listener is set again on each call. A retry hides the
     * button, shows a spinner and checks the network again after 2500 ms; if it is still down, the
     * message and button come back.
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
                try_again.setVisibility(View.INVISIBLE);
                no_internet_progress_bar.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (methods.isNetworkAvailable()) {
                            try_again.setVisibility(View.INVISIBLE);
                            no_internet.setVisibility(View.INVISIBLE);
                            // The list is still empty whenever this view is shown, so this run
                            // downloads the JSON again.
                            new LoadRingtones().execute();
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

    /**
     * Runs one page load: it parses up to dataLoadNumber entries into newItems off the main
     * thread, then appends them to arrayList_ringtone in onPostExecute, so the shared list is only
     * changed on the main thread.
     */
    private class LoadRingtones extends AsyncTask<String, String, String> {
        private final ArrayList<RingtoneItems> newItems = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            // The full-screen progress bar is shown only for the first page.
            if (arrayList_ringtone.size() == 0) {
                progressBar_ringtones.setVisibility(View.VISIBLE);
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Without an attached activity nothing is parsed and newItems stays empty.
            if (getActivity() != null) {
                try {
                    int i, count = 0;

                    // Only the first load goes to the network; later pages reuse json.
                    if (arrayList_ringtone.size() == 0) {
                        String url = "https://api.example/ringtones/api.php?ringtone_latest";
                        json = JsonUtils.getJSONString(url);
                    }

                    JSONObject mainJson = new JSONObject(json);
                    JSONArray jsonArray = mainJson.getJSONArray("FUNDRIVE_APP");

                    // Paging stops once this batch reaches the array's end. Example with
                    // dataLoadNumber 10 and 25 entries: at size 10, 25 <= 20 is false; at size 20,
                    // 25 <= 30 is true, so this is the last batch.
                    if (jsonArray.length() <= arrayList_ringtone.size() + Constant.dataLoadNumber) {
                        isOverRign = true;
                    }

                    if (arrayList_ringtone.size() == 0) {
                        i = 0;
                        count = Constant.dataLoadNumber;
                    } else {
                        i = arrayList_ringtone.size();
                        // count starts at 0, so the window is [size, size + dataLoadNumber). With
                        // size 20 and dataLoadNumber 10, that is entries 20 to 29.
                        count = count + arrayList_ringtone.size() + Constant.dataLoadNumber;
                    }

                    for (; i < count; i++) {
                        // When count runs past the array's length, getJSONObject throws at the
                        // first missing index. The catch below then ends the loop, and the entries
                        // parsed before it stay in newItems, for example entries 20 to 24 of 25.
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        String id = jsonObject.getString("id");
                        String cid = jsonObject.getString("cid");
                        String name = jsonObject.getString("user_name");
                        String cat_name = jsonObject.getString("category_name");
                        String ringtone_type = jsonObject.getString("ringtone_type");
                        String ringtone_title = jsonObject.getString("ringtone_title");
                        String ringtone_url = jsonObject.getString("ringtone_url");
                        String ringtone_duration = jsonObject.getString("ringtone_duration");
                        // Spaces in the image URLs are percent-encoded as %20.
                        String ringtone_thumb_b = jsonObject.getString("ringtone_thumbnail_b").replace(" ", "%20");
                        String ringtone_thumb_s = jsonObject.getString("ringtone_thumbnail_s").replace(" ", "%20");
                        String cat_thumb = jsonObject.getString("category_image_thumb").replace(" ", "%20");
                        String tags = jsonObject.getString("tags");
                        String rate_avg = jsonObject.getString("rate_avg");
                        if (rate_avg.equals("")) {
                            rate_avg = "0";
                        }
                        String total_views = jsonObject.getString("total_views");
                        String total_download = jsonObject.getString("total_download");
                        RingtoneItems item = new RingtoneItems(id, cid, cat_name, name, ringtone_type, ringtone_title, ringtone_url, ringtone_duration
                                , ringtone_thumb_b, ringtone_thumb_s, cat_thumb, tags, rate_avg, total_views, total_download);
                        newItems.add(item);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, whether network, parsing or reading past the end, also stops
                    // further paging.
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
                // When nothing has loaded at all, the no-internet view is shown and isOverRign is
                // cleared, so the scroll listener is not held back by an earlier failure.
                if (arrayList_ringtone.isEmpty()) {
                    isOverRign = false;
                    noInternet();
                }

                // With at most one page loaded, this is the first load, so the adapter is built
                // here. Later pages add their rows to it.
                if (arrayList_ringtone.size() < Constant.dataLoadNumber + 1) {
                    ringtonesAdapter = new PopularRingtonesAdapter(getActivity(), getActivity(), arrayList_ringtone,getNativeAdsForList(), Constant.adPositionsPopularRingtone);
                    ringtonesAdapter.setOnItemClickListener(new PopularRingtonesAdapter.RingtoneOnItemClickListener() {
                        @Override
                        public void onItemClick(int position, int posInArray) {

                            Bundle bundle = new Bundle();
                            bundle.putString("categoryName", getString(R.string.recent));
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
                    // Later pages reach here once the list holds more than dataLoadNumber rows,
                    // and addNewItems is called on the adapter built by the first load.
                    ringtonesAdapter.addNewItems();
                }
            }

        }
    }

    /**
     * Both AdapterInterface callbacks are left empty; this fragment takes no action on them.
     */
    @Override
    public void navigateToAdapter(int pos, Bundle bundle) {
    }

    @Override
    public void showAd() {
    }

    /**
     * The null check covers views where no adapter was ever built, such as the no-internet path.
     * Otherwise playback is cleared and the shared playing flag is reset.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (ringtonesAdapter != null) {
            ringtonesAdapter.clearPlayer();
            Constant.isRingtonePlaying = false;
        }
    }

    /**
     * Playback is also cleared whenever the fragment is paused, not only when its view is
     * destroyed.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (ringtonesAdapter != null) {
            ringtonesAdapter.clearPlayer();
            Constant.isRingtonePlaying = false;
        }
    }
}
