/*
 * Runs a ringtone search for the term held in Constant.search_item and shows the results in a
 * vertical list. onCreateView builds the list and, if the network check passes, starts
 * LoadRingtones; otherwise noInternet shows a retry button that rechecks after a delay and then
 * starts the same task. LoadRingtones fills arrayList_ringtone off the main thread, then builds
 * the adapter on the main thread and wires item clicks to open the details screen. The adapter is
 * kept in a static field so stopPlayer, onPause and onDestroyView can all stop its player.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentSearchScreenBinding;
import com.belnoro.interfaces.AdapterInterface;
import com.belnoro.ui.ringtones.RingtoneDetails;
import com.belnoro.ui.ringtones.adapter.RingtonesAdapter;
import com.belnoro.ui.ringtones.items.RingtoneItems;
import com.belnoro.utils.Constant;
import com.belnoro.utils.JsonUtils;
import com.belnoro.utils.Methods;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchRingtone extends BaseFragment implements AdapterInterface {

    /**
     * Raw response body from the last search request, written by LoadRingtones on its background
     * thread.
     */
    String json;
    Methods methods;
    FragmentSearchScreenBinding binding;
    View layout;
    RecyclerView ringtone_rv;
    /**
     * Set when fetching or parsing throws; onPostExecute reads it and resets it to false, so the
     * next attempt starts clean.
     */
    Boolean loadFailed = false;
    TextView textView_empty, try_again, no_internet;
    LinearLayoutManager linearLayoutManager_ringtones;
    ProgressBar progressBar_ringtones, no_internet_progress_bar;
    /**
     * Static so that stopPlayer can reach an adapter without a fragment instance; each finished
     * load replaces it, so it holds the adapter of whichever SearchRingtone finished loading last.
     */
    static RingtonesAdapter ringtonesAdapter;
    /**
     * Backing list shared with the adapter; it is filled on the background thread and read by
     * index in the click listener.
     */
    ArrayList<RingtoneItems> arrayList_ringtone;

    public SearchRingtone() {
    }

    @NonNull
    public static SearchRingtone newInstance() {
        return new SearchRingtone();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchScreenBinding.inflate(inflater, container, false);
        layout = binding.getRoot();

        methods = new Methods(getActivity());

        progressBar_ringtones = binding.progressBarRingtones;
        arrayList_ringtone = new ArrayList<>();

        linearLayoutManager_ringtones = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        ringtone_rv = binding.ringtoneRv;
        ringtone_rv.setHasFixedSize(true);
        ringtone_rv.setLayoutManager(linearLayoutManager_ringtones);

        // With no network the task is never started, so the list stays empty until a retry
        // succeeds.
        if (methods.isNetworkAvailable()) {
            new LoadRingtones().execute();
        } else {
            noInternet();
        }

        return layout;
    }

    /**
     * Shows the offline views and binds the retry button. Each call sets a fresh listener that
     * replaces any earlier one, so repeated failures do not stack handlers.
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
                // The button is hidden during the wait, so it cannot start a second check while
                // one is pending.
                try_again.setVisibility(View.INVISIBLE);
                no_internet_progress_bar.setVisibility(View.VISIBLE);

                // Waits 2500 ms on the main thread before rechecking the network; the result
                // decides whether the offline views go away and a new load starts, and the small
                // spinner is removed either way.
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
                        no_internet_progress_bar.setVisibility(View.GONE);
                    }
                }, 2500);
            }
        });
    }

    /**
     * Stops the player of whichever adapter was created last; does nothing before the first load
     * finishes.
     */
    public static void stopPlayer() {
        if (ringtonesAdapter != null) {
            ringtonesAdapter.clearPlayer();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (ringtonesAdapter != null) {
            ringtonesAdapter.clearPlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (ringtonesAdapter != null) {
            ringtonesAdapter.clearPlayer();
        }
    }


    @SuppressLint("StaticFieldLeak")
    private class LoadRingtones extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            // Clearing first means a retry replaces earlier results instead of appending to them.
            arrayList_ringtone.clear();
            progressBar_ringtones.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Without an attached activity no request is made and the list stays as cleared in
            // onPreExecute.
            if (getActivity() != null) {
                try {

                    // The term is URL-encoded, and spaces are sent as %20, so "red car" is sent
                    // as "red%20car".
                    String finalUrl = "https://api.example/ringtones/api.php?ringtone_search=" + URLEncoder.encode(Constant.search_item, "UTF-8").replace("+", "%20");
                    json = JsonUtils.getJSONString(finalUrl);

                    JSONObject mainJsonObject = new JSONObject(json);
                    // Results sit in an array under a fixed top-level key; a missing key throws
                    // and is handled as a failed load.
                    JSONArray jsonArray = mainJsonObject.getJSONArray("FUNDRIVE_APP");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Each field is read with getString, which throws if a key is absent, so
                        // one incomplete entry fails the whole load. Thumbnail URLs have spaces
                        // replaced, e.g. "my pic.jpg" becomes "my%20pic.jpg", and an empty
                        // rate_avg is stored as "0".
                        RingtoneItems items = new RingtoneItems(jsonObject.getString("id"),
                                jsonObject.getString("cid"),
                                jsonObject.getString("category_name"),
                                jsonObject.getString("user_name"),
                                jsonObject.getString("ringtone_type"),
                                jsonObject.getString("ringtone_title"),
                                jsonObject.getString("ringtone_url"),
                                jsonObject.getString("ringtone_duration"),
                                jsonObject.getString("ringtone_thumbnail_b").replace(" ", "%20"),
                                jsonObject.getString("ringtone_thumbnail_s").replace(" ", "%20"),
                                jsonObject.getString("category_image_thumb").replace(" ", "%20"),
                                jsonObject.getString("tags"),
                                (jsonObject.getString("rate_avg").equals("") ? "0" : jsonObject.getString("rate_avg")),
                                jsonObject.getString("total_views"),
                                jsonObject.getString("total_download"));

                        arrayList_ringtone.add(items);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadFailed = true;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // If the fragment was detached while the request ran, the results are dropped and no
            // view is touched.
            if (getActivity() != null) {
                super.onPostExecute(result);

                progressBar_ringtones.setVisibility(View.GONE);
                // On failure the list is emptied and the offline views are shown; execution then
                // continues, so an adapter is still built over the empty list.
                if (loadFailed) {
                    loadFailed = false;
                    arrayList_ringtone.clear();
                    noInternet();
                }

                // The adapter receives the same list object, the native ads from BaseFragment and
                // the configured ad positions.
                ringtonesAdapter = new RingtonesAdapter(getActivity(), getActivity(), arrayList_ringtone, getNativeAdsForList(), Constant.adPositions);
                ringtonesAdapter.setOnItemClickListener(new RingtonesAdapter.RingtoneOnItemClickListener() {

                    @Override
                    public void onItemClick(int position, int current_page) {
                        // The player is stopped before the details screen replaces this one.
                        if (ringtonesAdapter != null) {
                            ringtonesAdapter.clearPlayer();
                        }

                        Bundle bundle = new Bundle();
                        // current_page is the index into arrayList_ringtone for the category name
                        // and thumbnail; position is forwarded as is, and the details screen
                        // receives both.
                        bundle.putString("categoryName", arrayList_ringtone.get(current_page).getCname());
                        bundle.putInt("position", position);
                        bundle.putInt("posInArray", current_page);
                        bundle.putBoolean("isFromFav", false);
                        bundle.putString("categoryThumbnail", arrayList_ringtone.get(current_page).getCat_thumb());

                        FragmentReplace(RingtoneDetails.class, bundle, true, true);
                        hideMainFooter("ringcat");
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
            }
        }
    }

    /**
     * Empty implementations: this fragment takes no action for these AdapterInterface callbacks.
     */
    @Override
    public void showAd() {

    }

    @Override
    public void navigateToAdapter(int eventID, Bundle dataModel) {

    }
}
