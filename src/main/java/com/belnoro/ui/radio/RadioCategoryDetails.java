/*
 * Shows the radio stations of one category as a paged list and opens a station's detail screen
 * when one is tapped. Stations saved for the category name are shown first, then LoadRadio fetches
 * the category's full JSON list in the background, adds the next page of items on the UI thread
 * and saves the whole list again. Endless scrolling starts further loads until isOver is set.
 * Tapping a station writes or updates a row in the local stations table, then replaces this
 * fragment with RadioDetails. A static reference to the live fragment is kept while it exists, for
 * callers that need to reach it.
 */
package com.belnoro.ui.radio;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.AdsViewModel;
import com.belnoro.MainActivity;
import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentRadioCategoryDetailsBinding;
import com.belnoro.interfaces.AdapterInterface;
import com.belnoro.ui.radio.adapter.RadioAdapter;
import com.belnoro.ui.radio.db.RadioStationDatabase;
import com.belnoro.ui.radio.items.RadioItems;
import com.belnoro.utils.Constant;
import com.belnoro.utils.EndlessRecyclerViewScrollListener;
import com.belnoro.utils.JsonUtils;
import com.belnoro.utils.Methods;
import com.belnoro.utils.SaveCategoryDetailsUtils;
import com.belnoro.utils.SharedPreferencesUtils;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RadioCategoryDetails extends BaseFragment implements AdapterInterface {
    /**
     * Set in onCreateView and cleared in onDestroy only when it still points to this object, so a
     * newer fragment that has already taken over keeps its reference.
     */
    private static RadioCategoryDetails instance;
    FragmentRadioCategoryDetailsBinding binding;
    View layout;
    RelativeLayout loading_details;
    ProgressDialog progressDialog;

    SaveCategoryDetailsUtils saveCategoryDetailsUtils;
    SharedPreferencesUtils sharedPreferencesUtils;
    Methods methods;
    TextView textView_empty;
    /**
     * Start as empty strings; Bundle.getString returns null for a missing key, so each one can
     * become null once arguments are read.
     */
    String category_id = "", category_name = "", categoryThumbnail = "";

    /**
     * Holds cached and fetched stations together; its size is the index where the next page
     * starts, and the adapter and click handlers all read this same list.
     */
    ArrayList<RadioItems> arrayList_radio;
    RadioAdapter radioAdapter;
    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    String json;
    /**
     * Set to true when the server list ends within the next page or a fetch fails; the scroll
     * listener then stops starting new loads.
     */
    Boolean isOver = false;
    Dialog dialogRotate, lDialog, dialog;
    boolean setDialogOpen = false;
    MediaPlayer mediaPlayer;
    boolean isPlaying;

    ConstraintLayout unlock_button;
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;

    public static RadioCategoryDetails newInstance() {
        return new RadioCategoryDetails();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        instance = this;
        binding = FragmentRadioCategoryDetailsBinding.inflate(inflater, container, false);
        layout = binding.getRoot();

        // Any failure while reading the arguments is ignored and leaves the earlier values in
        // place.
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                category_id = bundle.getString("categoryID");
                category_name = bundle.getString("categoryName");
                categoryThumbnail = bundle.getString("categoryThumbnail");
            }
        } catch (Throwable ignored) {
        }

        loading_details = binding.loadingDetails;
        // Consumes clicks so the views behind the loading overlay stay inactive
        loading_details.setOnClickListener(arg0 -> {

        });

        Constant.videoAdType = "unlockRadioCategory";

        // onCreateView can run again on the same fragment after its view is destroyed, so an
        // existing player is released before a new one is created.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        binding.header.headerBackButton.setVisibility(View.VISIBLE);
        binding.header.headerBackButton.setOnClickListener(v -> {
            getActivity().onBackPressed();
            AnalyticsCall1("Radio screen:kliknut back");
        });
        binding.header.headerBurgerButton.setVisibility(View.VISIBLE);
        binding.header.headerBurgerButton.setOnClickListener(v -> {
            openDrawer();
            AnalyticsCall1("Radio screen:kliknut menu sa strane");
        });
        binding.header.headerText.setText(category_name);

        sharedPreferencesUtils = new SharedPreferencesUtils(getActivity());
        methods = new Methods(getActivity());

        sharedPref = getActivity().getSharedPreferences("RecentRadioStations", Context.MODE_PRIVATE);
        editor = sharedPref.edit();

        saveCategoryDetailsUtils = new SaveCategoryDetailsUtils(getActivity());

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);

        unlock_button = binding.unlockButton;
        unlock_button.setOnClickListener(v -> {
            premiumDialog();
        });

        if (!isPremium()) {
            showUnlockButton(true);
        } else {
            showUnlockButton(false);
        }

        hideMainFooter("radio");

        textView_empty = binding.noData;

        // Stations saved under the category name are shown right away; a null result becomes an
        // empty list, so paging starts at index 0.
        arrayList_radio = saveCategoryDetailsUtils.getRadio(category_name);
        if (arrayList_radio == null) {
            arrayList_radio = new ArrayList<>();
        }

        // This adapter is not attached here; it is attached below only when cached items exist,
        // and LoadRadio builds its own when the list is still small.
        radioAdapter = new RadioAdapter(getActivity(), arrayList_radio, getNativeAdsForList());
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView = binding.recyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Runs even when cached items exist; it then fetches the page that follows them, for
        // example indices 10 to 19 when 10 items are cached and dataLoadNumber is 10.
        if (methods.isNetworkAvailable()) {
            new LoadRadio().execute();
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }

        // Each scroll to the end posts a new LoadRadio 150 ms later, for as long as isOver is
        // false.
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {

                if (!isOver) {
                    new Handler().postDelayed(() -> {
                        new LoadRadio().execute();
                    }, 150);
                }
            }
        });


        // Attaching the adapter now lets cached stations show before the network load finishes.
        if (!arrayList_radio.isEmpty()) {
            radioAdapter = new RadioAdapter(getActivity(), arrayList_radio, getNativeAdsForList());
            radioAdapter.setOnItemClickListener(new RadioAdapter.RadioOnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    Bundle bundle = new Bundle();
                    bundle.putString("categoryName", category_name);
                    bundle.putInt("position", pos);
                    bundle.putString("thumb", arrayList_radio.get(pos).getImageBig());
                    bundle.putString("streaming", arrayList_radio.get(pos).getStreaming());
                    bundle.putBoolean("isFromFav", false);
                    bundle.putBoolean("isFromCat", false);
                    // Each tap records the station in the local stations table with the current
                    // time, so it can be listed among recent stations.
                    RadioStationDatabase radioDatabase = new RadioStationDatabase(getActivity());
                    SQLiteDatabase db = radioDatabase.getWritableDatabase();
                    long timestamp = System.currentTimeMillis();
                    String stationName = arrayList_radio.get(pos).getUserName();
                    String category = arrayList_radio.get(pos).getCName();
                    String streamingUrl = arrayList_radio.get(pos).getStreaming();
                    String imageUrl = arrayList_radio.get(pos).getImageBig();

                    ContentValues values = new ContentValues();
                    values.put("position", pos);
                    values.put("name", stationName);
                    values.put("category", category);
                    values.put("streaming_url", streamingUrl);
                    values.put("image_url", imageUrl);
                    values.put("timestamp", timestamp);

                    // The name alone decides between update and insert, so stations that share a
                    // name share one row and the last tap overwrites it.
                    Cursor cursor = db.rawQuery("SELECT * FROM stations WHERE name = ?", new String[]{stationName});
                    if (cursor.getCount() > 0) {
                        // The station already exists in the table, update it
                        db.update("stations", values, "name = ?", new String[]{stationName});
                    } else {
                        // The station does not exist in the table, insert a new row

                        db.insert("stations", null, values);
                    }
                    cursor.close();

                    // The database is opened and closed on every tap rather than kept open by the
                    // fragment.
                    db.close();

                    LogAll("streaming url: " + arrayList_radio.get(pos).getStreaming());

                    // Hides the floating player first if MainActivity reports it as shown, then
                    // moves to the detail screen.
                    if (MainActivity.showedPlayer)
                        HideRadioPlayer();
                    FragmentReplace(RadioDetails.class, bundle, true, true);
                }
            });
            recyclerView.setAdapter(radioAdapter);
        }

        // Whichever adapter is current when new native ads arrive gets them; the observer is tied
        // to the view's lifecycle, so it stops once the view is destroyed.
        AdsViewModel ads = new ViewModelProvider(requireActivity()).get(AdsViewModel.class);
        ads.getNativeAds().observe(getViewLifecycleOwner(), adList -> {
            if (radioAdapter != null) {
                radioAdapter.setNativeAds(adList);
            }
        });


        return layout;
    }


    /**
     * Items are parsed into pageItems off the main thread and only appended to arrayList_radio in
     * onPostExecute, so the list the adapter reads changes only on the UI thread.
     */
    private class LoadRadio extends AsyncTask<String, String, String> {
        private final ArrayList<RadioItems> pageItems = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            loading_details.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // The whole category list is downloaded on every call; the page is cut out of it
                // locally, using the current list size.
                json = JsonUtils.getJSONString("https://api.ringtone-host.example/ringtones/api.php?radio_cat_id=" + category_id);
                JSONObject mainJson = new JSONObject(json);
                JSONArray jsonArray = mainJson.getJSONArray("FUNDRIVE_APP");
                JSONObject objJson;

                // Example: the server returns 25 items, 20 are loaded and dataLoadNumber is 10, so
                // 25 <= 30 sets isOver; the loop then runs to 30 and stops with an exception at
                // index 25, after items 20 to 24 were added.
                if (jsonArray.length() <= (arrayList_radio.size() + Constant.dataLoadNumber))
                    isOver = true;

                int end = arrayList_radio.size() + Constant.dataLoadNumber;
                for (int i = arrayList_radio.size(); i < end; i++) {
                    objJson = jsonArray.getJSONObject(i);
                    String id = objJson.getString("id");
                    String cid = objJson.getString("cid");
                    String userName = objJson.getString("user_name");
                    String cName = objJson.getString("category_name");
                    String imageBig = objJson.getString("wallpaper_thumbnail_b");
                    // Spaces in the image URLs are encoded as %20 before the URLs reach the image
                    // loader.
                    imageBig = imageBig.replace(" ", "%20");
                    String imageSmall = objJson.getString("wallpaper_thumbnail_s");
                    imageSmall = imageSmall.replace(" ", "%20");
                    String tags = objJson.getString("tags");
                    String rateAvg = objJson.getString("rate_avg");
                    // An empty rating is stored as "0", so the item never holds an empty rating
                    // string.
                    if (rateAvg.equals("")) {
                        rateAvg = "0";
                    }
                    String totalViews = objJson.getString("total_views");
                    String totalDownloads = objJson.getString("total_download");
                    String streaming = objJson.getString("streming");

                    RadioItems objItem = new RadioItems(id, cid, userName, cName,
                            imageBig, imageSmall, tags, rateAvg, totalViews, totalDownloads, streaming);
                    pageItems.add(objItem);

                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, including reading past the end of the array, stops further paging;
                // items parsed before the failure stay in pageItems and are still shown.
                isOver = true;

            }
            // The result is not used; onPostExecute reads pageItems and the shared fields instead.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            loading_details.setVisibility(View.GONE);
            // Appending here, on the UI thread, keeps the list and the adapter's view of it in
            // step.
            arrayList_radio.addAll(pageItems);
            // True while the list holds at most one page. With dataLoadNumber 10, sizes 0 to 10
            // build and attach a new adapter, and sizes of 11 or more only refresh the one already
            // attached.
            if (arrayList_radio.size() < (Constant.dataLoadNumber + 1)) {
                radioAdapter = new RadioAdapter(getActivity(), arrayList_radio, getNativeAdsForList());
                radioAdapter.setOnItemClickListener(new RadioAdapter.RadioOnItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        Bundle bundle = new Bundle();
                        bundle.putString("categoryName", category_name);
                        bundle.putInt("position", pos);
                        bundle.putString("thumb", arrayList_radio.get(pos).getImageBig());
                        bundle.putString("streaming", arrayList_radio.get(pos).getStreaming());
                        bundle.putBoolean("isFromFav", false);
                        bundle.putBoolean("isFromCat", false);
                        RadioStationDatabase radioDatabase = new RadioStationDatabase(getActivity());
                        SQLiteDatabase db = radioDatabase.getWritableDatabase();
                        long timestamp = System.currentTimeMillis();
                        String stationName = arrayList_radio.get(pos).getUserName();
                        String category = arrayList_radio.get(pos).getCName();
                        String streamingUrl = arrayList_radio.get(pos).getStreaming();
                        String imageUrl = arrayList_radio.get(pos).getImageBig();

                        ContentValues values = new ContentValues();
                        values.put("position", pos);
                        values.put("name", stationName);
                        values.put("category", category);
                        values.put("streaming_url", streamingUrl);
                        values.put("image_url", imageUrl);
                        values.put("timestamp", timestamp);

                        Cursor cursor = db.rawQuery("SELECT * FROM stations WHERE name = ?", new String[]{stationName});
                        if (cursor.getCount() > 0) {
                            // The station already exists in the table, update it
                            db.update("stations", values, "name = ?", new String[]{stationName});
                        } else {
                            // The station does not exist in the table, insert a new row

                            db.insert("stations", null, values);
                        }
                        cursor.close();

                        db.close();

                        LogAll("streaming url: " + arrayList_radio.get(pos).getStreaming());

                        if (MainActivity.showedPlayer)
                            HideRadioPlayer();
                        FragmentReplace(RadioDetails.class, bundle, true, true);
                    }
                });
                recyclerView.setAdapter(radioAdapter);
                // The whole list, not just the new page, is saved under the category name, so the
                // next visit starts from every station loaded so far.
                saveCategoryDetailsUtils.saveRadio(arrayList_radio, category_name);
            } else {
                // Later pages reuse the attached adapter, whose list is the same arrayList_radio,
                // so a refresh is enough to show the added items.
                radioAdapter.notifyDataSetChanged();
                saveCategoryDetailsUtils.saveRadio(arrayList_radio, category_name);
            }

            // An empty result after loading shows the no-data text in place of the list and keeps
            // the unlock button hidden.
            if (arrayList_radio.size() == 0) {
                textView_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                showUnlockButton(false);
            } else {
                textView_empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * A dialog is built only when none is open, so repeated calls cannot stack copies; clearing
     * the field on close lets the next call build a new one.
     */
    private void openUnlockDialog() {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.layout_unlock_radio);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);

            TextView category_name_dialog = dialog.findViewById(R.id.category_name);
            category_name_dialog.setText(category_name);

            ImageView categoryThumbnail_dialog = dialog.findViewById(R.id.category_thumbnail);
            categoryThumbnail_dialog.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Any error from the image load falls back to a fixed thumbnail background on the
            // dialog's image view.
            try {
                Picasso.get().load(categoryThumbnail).placeholder(R.drawable.blue_gradient).into(categoryThumbnail_dialog);
            } catch (Throwable ig) {
                categoryThumbnail_dialog.setBackgroundResource(R.drawable.thumbnail);
            }

            TextView unlock_button_dialog = dialog.findViewById(R.id.unlock_button);
            unlock_button_dialog.setOnClickListener(v -> {
                // Each action starts its own follow-up (video, premium offer or a timed
                // interstitial), then dismisses the dialog and resets both dialog fields.
                showVideo();
                dialog.dismiss();
                setDialogOpen = false;
                dialog = null;
            });

            TextView pro_button_dialog = dialog.findViewById(R.id.pro_button);
            pro_button_dialog.setOnClickListener(v -> {
                premiumDialog();
                dialog.dismiss();
                setDialogOpen = false;
                dialog = null;
            });

            ImageView close = dialog.findViewById(R.id.close);
            close.setOnClickListener(view -> {
                showInterstitialTimer();
                dialog.dismiss();
                setDialogOpen = false;
                dialog = null;
            });

            // Also runs when the dialog is cancelled by back or an outside touch, which the button
            // handlers do not cover, so the field never keeps a closed dialog.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    dialog = null;
                }
            });

            setDialogOpen = true;
            dialog.show();
        }
    }

    /**
     * Starts an asynchronous prepare of the stream and begins playback in the prepared callback,
     * so the UI thread is not blocked while the stream connects.
     */
    private void playStream(String url) {
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
        isPlaying = true;
    }

    /**
     * Releases the player created in onCreateView when the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    // The unlock button is hidden regardless of the requested state
    private void showUnlockButton(boolean show) {
        unlock_button.setVisibility(View.GONE);
    }

    /**
     * Returns null before the first onCreateView and after onDestroy.
     */
    public static RadioCategoryDetails GetInstance() {
        return instance;
    }

    /**
     * Hides the unlock button and saves the unlocked flag under the category name, so the unlock
     * applies to every later visit to this category.
     */
    public void unlockCat() {
        showUnlockButton(false);
        sharedPreferencesUtils.setUnlockedCategoryRadio(category_name, true);
    }

    /**
     * No ad is shown from here; this interface method is left empty.
     */
    @Override
    public void showAd() {

    }

    /**
     * Navigation is handled by the adapter's click listener set above, so this interface method
     * does nothing.
     */
    @Override
    public void navigateToAdapter(int pos, Bundle bundle) {

    }


}
