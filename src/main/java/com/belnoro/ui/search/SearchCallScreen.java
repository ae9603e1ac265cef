/*
 * Lists animated call screens that match the current search term in a three-column grid with
 * native ad rows. It uses the same load, offline and retry flow as the wallpaper search. A
 * background task started from onCreateView fetches JSON and appends the parsed items to a shared
 * list. On completion it builds a new adapter around that list. Tapping an item opens the
 * call-screen pager with the item's category name and its two positions, with no download step.
 */
package com.belnoro.ui.search;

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

import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentSearchCallScreenBinding;
import com.belnoro.ui.animatedcalls.AnimatedCallScreenDetails_ViewPager;
import com.belnoro.ui.animatedcalls.adapter.AnimatedCallScreenAdapter;
import com.belnoro.ui.animatedcalls.items.AnimatedCallScreenItems;
import com.belnoro.utils.Constant;
import com.belnoro.utils.JsonUtils;
import com.belnoro.utils.Methods;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchCallScreen extends BaseFragment {

    FragmentSearchCallScreenBinding binding;

    /**
     * Filled by the background task and read by the click handler through posInArray.
     */
    ArrayList<AnimatedCallScreenItems> arrayList_anim_call;
    AnimatedCallScreenAdapter animatedCallScreenAdapter;
    RecyclerView ringtone_rv;
    TextView try_again;
    TextView no_internet;
    ProgressBar no_internet_progress_bar, progressBar_wallpapers;
    Methods methods;
    /**
     * Failure flag shared between doInBackground and onPostExecute; it is reset before the offline
     * panel is shown.
     */
    Boolean loadFailed = false;
    String json;
    GridLayoutManager gridLayoutManager;

    View layout;

    public static SearchCallScreen newInstance(){
        return new SearchCallScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentSearchCallScreenBinding.inflate(inflater, container,false);
        layout = binding.getRoot();

        methods = new Methods(getActivity());
        progressBar_wallpapers = binding.progressBarRingtones;
        arrayList_anim_call = new ArrayList<>();

        gridLayoutManager = new GridLayoutManager(getActivity(),3);
        // Positions 3, 10 and 17 span all three columns unless the user is premium or there are no
        // native ads. For example, position 17 is 3+7+7 and returns 3; every other position
        // returns 1.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // native ad rows take the full width
                if (isPremium() || getNativeAdsForList().isEmpty()) {
                    return 1;
                } else if (position == 3 || position == 3+7 || position == 3+7+7 ){
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        ringtone_rv = binding.ringtoneRv;
        ringtone_rv.setHasFixedSize(true);
        ringtone_rv.setLayoutManager(gridLayoutManager);

        // No load is attempted offline; the retry button shown by noInternet starts it later.
        if (methods.isNetworkAvailable()) {
            new LoadAnimatedCalls().execute();
        } else {
            noInternet();
        }

        return layout;
    }

    /**
     * Shows the offline message and the retry button; each call replaces the button's click
     * listener.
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
                // Waits 2500 ms and retries only if the network is back; otherwise it shows the
                // panel again. The retry spinner is hidden either way.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (methods.isNetworkAvailable()) {
                            try_again.setVisibility(View.INVISIBLE);
                            no_internet.setVisibility(View.INVISIBLE);
                            new LoadAnimatedCalls().execute();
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

    private class LoadAnimatedCalls extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            // The spinner shows only while the list is empty. The list is cleared only after a
            // failed load, so a repeated run otherwise appends.
            if (arrayList_anim_call.size() == 0){
                progressBar_wallpapers.setVisibility(View.VISIBLE);
            }
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... strings) {
            try {
                // The term is URL encoded as UTF-8 and spaces become %20, e.g. "red car" becomes
                // "red%20car".
                json = JsonUtils.getJSONString("https://content.example/ringtones/api.php?video_search=" + URLEncoder.encode(Constant.search_item, "UTF-8").replace("+", "%20"));
                JSONObject mainJson = new JSONObject(json);
                // Any missing key or field throws and stops the loop. Items parsed before it
                // are dropped once the load finishes.
                JSONArray jsonArray = mainJson.getJSONArray("FUNDRIVE_APP");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objJson = jsonArray.getJSONObject(i);
                    // Only the thumbnail URL has its spaces replaced with %20; video_url is kept
                    // exactly as received.
                    AnimatedCallScreenItems ringtoneItems = new AnimatedCallScreenItems(
                            objJson.getString("id"),
                            objJson.getString("cid"),
                            objJson.getString("category_name"),
                            objJson.getString("user_name"),
                            objJson.getString("video_url"),
                            objJson.getString("video_thumbnail_s").replace(" ", "%20"),
                            objJson.getString("tags"),
                            objJson.getString("total_views"));
                    arrayList_anim_call.add(ringtoneItems);
                }
            } catch (Exception e) {
                e.printStackTrace();
                loadFailed = true;
            } catch (Error er) {
                er.printStackTrace();
                loadFailed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // When the fragment has no activity, the result is dropped and no view is touched.
            if (getActivity() != null) {
                super.onPostExecute(result);
                progressBar_wallpapers.setVisibility(View.GONE);
                // On failure the list is emptied and the offline panel shown, and an adapter is
                // still set over the empty list.
                if (loadFailed) {
                    loadFailed = false;
                    arrayList_anim_call.clear();
                    noInternet();
                }
                animatedCallScreenAdapter = new AnimatedCallScreenAdapter(getActivity(), arrayList_anim_call, getNativeAdsForList(), Constant.adPositionsWp);
                animatedCallScreenAdapter.setOnItemClickListener(new AnimatedCallScreenAdapter.AnimatedCallOnItemClickListener() {
                    @Override
                    public void onItemClick(int position, int posInArray) {

                        Bundle bundle = new Bundle();
                        bundle.putString("categoryName", arrayList_anim_call.get(posInArray).getCname());
                        bundle.putInt("position", position);
                        bundle.putInt("posInArray", posInArray);
                        // Replaces this screen with the pager fragment, then hides the main footer
                        // with the "ringcat" tag.
                        FragmentReplace(AnimatedCallScreenDetails_ViewPager.class, bundle, true, true);

                        hideMainFooter("ringcat");
                    }
                });
                ringtone_rv.setAdapter(animatedCallScreenAdapter);
            }
        }
    }
}
