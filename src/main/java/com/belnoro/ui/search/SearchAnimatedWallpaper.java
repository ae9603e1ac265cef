/*
 * Shows animated wallpapers that match the current search term in a three-column grid.
 * onCreateView starts a background task when the network is up; the task loads them from a remote
 * JSON endpoint. The task appends parsed items to a shared list. Back on the main thread it hides
 * the spinner, falls back to the offline panel on failure, and builds a fresh adapter around the
 * list and the native ads. Tapping an item opens the details screen at once when the file is
 * already stored, and otherwise downloads it first. The retry panel restarts the same task after a
 * delay.
 */
package com.belnoro.ui.search;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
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
import com.belnoro.databinding.FragmentSearchAnimatedWallpaperBinding;
import com.belnoro.ui.animatedwallpapers.AnimatedWallpaperDetails;
import com.belnoro.ui.animatedwallpapers.adapter.AnimatedWallpaperAdapter;
import com.belnoro.ui.animatedwallpapers.async.MyAsync;
import com.belnoro.ui.animatedwallpapers.async.WallpaperDownloader;
import com.belnoro.ui.animatedwallpapers.items.AnimatedWallpaperItems;
import com.belnoro.ui.animatedwallpapers.utils.StorageHelper;
import com.belnoro.utils.Constant;
import com.belnoro.utils.JsonUtils;
import com.belnoro.utils.Methods;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchAnimatedWallpaper extends BaseFragment {

    FragmentSearchAnimatedWallpaperBinding binding;

    /**
     * Raw response text of the latest search request, overwritten on each load and used only
     * inside doInBackground.
     */
    String json;
    RecyclerView ringtone_rv;
    AnimatedWallpaperAdapter wallpaperAdapter;
    /**
     * Backing list shared by the load task and the adapter; doInBackground appends to it and the
     * click handler looks items up by posInArray.
     */
    ArrayList<AnimatedWallpaperItems> arrayList_anim_wallpaper;
    TextView try_again;
    TextView no_internet;
    ProgressBar no_internet_progress_bar, progressBar_wallpapers;
    GridLayoutManager gridLayoutManager;
    /**
     * Read once in onCreateView from the default preferences key "checksens", defaulting to true;
     * when false, a tap shows a dialog instead of opening the wallpaper.
     */
    boolean checkSensors;
    SharedPreferences sharedPreferences;

    Methods methods;

    /**
     * Set by the background task on any failure and reset to false in onPostExecute when the list
     * is cleared, so the next run does not see a stale failure.
     */
    Boolean loadFailed = false;
    View layout;

    public static SearchAnimatedWallpaper newInstance(){
        return new SearchAnimatedWallpaper();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentSearchAnimatedWallpaperBinding.inflate(inflater, container,false);
        layout = binding.getRoot();

        methods = new Methods(getActivity());
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        checkSensors = sharedPreferences.getBoolean("checksens", true);

        progressBar_wallpapers = binding.progressBarRingtones;
        arrayList_anim_wallpaper = new ArrayList<>();
        gridLayoutManager = new GridLayoutManager(getActivity(),3);
        // With premium or no native ads every cell spans one column. Otherwise positions 3, 10 and
        // 17 span all three columns: position 10 equals 3+7 and returns 3, while position 9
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

        // Without a connection no task is started, and the offline panel with its retry button is
        // shown instead.
        if(methods.isNetworkAvailable()) {
            new LoadAnimatedWallpapers().execute();
        } else {
            noInternet();
        }

        return layout;
    }

    private class LoadAnimatedWallpapers extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            // The spinner appears only for an empty list. The list is cleared only after a failed
            // load, so a second run otherwise appends to the items already there.
            if (arrayList_anim_wallpaper.size() == 0){
                progressBar_wallpapers.setVisibility(View.VISIBLE);
            }
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... strings) {
            try {
                // The term is URL-encoded with spaces as %20, e.g. "blue sky" becomes "blue%20sky".
                json = JsonUtils.getJSONString("https://content.example/ringtones/api.php?animated_wall_search=" + URLEncoder.encode(Constant.search_item, "UTF-8").replace("+", "%20"));
                // Any parsing problem, such as a missing key, jumps to the catch below; items
                // added before it stay in the list until onPostExecute clears them.
                JSONObject mainJson = new JSONObject(json);
                JSONArray jsonArray = mainJson.getJSONArray("FUNDRIVE_APP");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objJson = jsonArray.getJSONObject(i);
                    // Spaces in both thumbnail URLs and the archive URL are replaced by %20, and
                    // an empty rate_avg is stored as "0".
                    AnimatedWallpaperItems ringtoneItems = new AnimatedWallpaperItems(objJson.getString("id"),
                            objJson.getString("cid"),
                            objJson.getString("img_id"),
                            objJson.getString("user_name"),
                            objJson.getString("category_name"),
                            objJson.getString("wallpaper_thumbnail_b").replace(" ", "%20"),
                            objJson.getString("wallpaper_thumbnail_s").replace(" ", "%20"),
                            objJson.getString("rar").replace(" ", "%20"),
                            objJson.getString("tags"),
                            objJson.getString("rate_avg").equals("") ? "0" : objJson.getString("rate_avg"),
                            objJson.getString("total_views"),
                            objJson.getString("total_download"));
                    arrayList_anim_wallpaper.add(ringtoneItems);
                }
            } catch (Exception e) {
                e.printStackTrace();
                loadFailed = true;
            } catch (Error er) {
                loadFailed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Skips all view work when the fragment is no longer attached to an activity, since
            // the task can finish after the user has left.
            if (getActivity() != null) {
                super.onPostExecute(result);
                progressBar_wallpapers.setVisibility(View.GONE);
                if (loadFailed) {
                    loadFailed = false;
                    // After clearing, the adapter below is built over an empty list, so the grid
                    // shows nothing behind the offline panel.
                    arrayList_anim_wallpaper.clear();
                    noInternet();
                }
                // A new adapter is built on every completed load and replaces any earlier one,
                // failed or not.
                wallpaperAdapter = new AnimatedWallpaperAdapter(getActivity(), arrayList_anim_wallpaper, getNativeAdsForList(), Constant.adPositionsWp);

                wallpaperAdapter.setOnItemClickListener(new AnimatedWallpaperAdapter.WallpaperOnItemClickListener() {
                    // posInArray indexes the wallpaper list, while pos is only passed on to the
                    // details screen.
                    @Override
                    public void onItemClick(final int pos, final int posInArray) {
                        if (checkSensors) {
                            // The stored file is looked up by the item's img_id; when it is
                            // present the details open with no download.
                            if (StorageHelper.backgroundExist(arrayList_anim_wallpaper.get(posInArray).getImg_id(), getActivity())) {
                                startSetActivity(arrayList_anim_wallpaper.get(posInArray), pos, posInArray);
                            } else {
                                WallpaperDownloader downloader = new WallpaperDownloader(getActivity(), arrayList_anim_wallpaper.get(posInArray));
                                downloader.setListener(new MyAsync.MyAsyncInterface() {
                                    @Override
                                    public void onCompleted(int id, Bundle data) {
                                        // Only result id 1 is handled, and only while the fragment
                                        // is still added, so a download that finishes after the
                                        // user leaves starts nothing. The downloaded item comes
                                        // back under the key "item".
                                        if (id == 1 && isAdded()) {
                                            AnimatedWallpaperItems background = data.getParcelable("item");
                                            Bundle bundle = new Bundle();
                                            bundle.putParcelable("item", background);
                                            startSetActivity(background, pos, posInArray);
                                        }
                                    }

                                    @Override
                                    public void onFailed(int id, Bundle data) {
                                        if (id == 1 && isAdded()) {
                                            int errorCode = data.getInt("fail_code");
                                            // fail_code 1 shows the timeout message; any other
                                            // code shows the generic download error.
                                            if (errorCode == 1) {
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

                ringtone_rv.setAdapter(wallpaperAdapter);
            }
        }
    }

    /**
     * Packs the list position, the data index and the wallpaper under "position", "posInArray" and
     * "item". It then swaps in the details fragment and hides the main footer with the "ringcat"
     * tag.
     */
    private void startSetActivity(AnimatedWallpaperItems wallpaper, int pos, int posInArray) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", pos);
        bundle.putInt("posInArray", posInArray);
        bundle.putParcelable("item", wallpaper);

        FragmentReplace(AnimatedWallpaperDetails.class, bundle, true, true);

        hideMainFooter("ringcat");
    }

    private void showBackgroundDownloadError() {
        Toast.makeText(getActivity(), R.string.error_download, Toast.LENGTH_SHORT).show();
    }

    private void showTimeoutError() {
        Toast.makeText(getActivity(), R.string.error_timeout, Toast.LENGTH_SHORT).show();
    }

    /**
     * Binds the offline views and shows the message and the retry button; each call sets a new
     * click listener that replaces the previous one.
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
                // The button is hidden during the delay so it cannot be tapped again while a check
                // is pending.
                try_again.setVisibility(View.INVISIBLE);
                no_internet_progress_bar.setVisibility(View.VISIBLE);
                // After 2500 ms the network is checked again: if it is up, the panel hides and a
                // fresh load starts; if not, the panel reappears. The small progress bar is hidden
                // in both cases.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (methods.isNetworkAvailable()) {
                            try_again.setVisibility(View.INVISIBLE);
                            no_internet.setVisibility(View.INVISIBLE);
                            new LoadAnimatedWallpapers().execute();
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

}
