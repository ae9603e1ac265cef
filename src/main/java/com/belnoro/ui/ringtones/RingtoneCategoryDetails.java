/*
 * Displays the ringtones of one category in a paged list under a header showing the category name,
 * item count and thumbnail. onCreateView reads the category from the fragment arguments and first
 * tries the list cached by SaveCategoryDetailsUtils under the category name; only if that is empty
 * does it start a LoadRing task. Each LoadRing run downloads the category's whole JSON, parses the
 * next page-sized slice starting at the current list length, appends it on the main thread and
 * writes the grown list back to the cache. The endless scroll listener keeps starting new runs
 * until isOver turns true. The list, the adapter and isOver are shared between the fragment, the
 * scroll callback and the task, and the adapter's player is cleared on pause and when the view is
 * destroyed.
 */
package com.belnoro.ui.ringtones;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentRingtoneCategoryDetailsBinding;
import com.belnoro.interfaces.AdapterInterface;
import com.belnoro.ui.ringtones.adapter.RingtonesAdapter;
import com.belnoro.ui.ringtones.items.RingtoneItems;
import com.belnoro.utils.Constant;
import com.belnoro.utils.EndlessRecyclerViewScrollListener;
import com.belnoro.utils.JsonUtils;
import com.belnoro.utils.Methods;
import com.belnoro.utils.SaveCategoryDetailsUtils;
import com.belnoro.utils.SharedPreferencesUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RingtoneCategoryDetails extends BaseFragment implements AdapterInterface {

    /**
     * Cleared in onDestroyView only when it still points at this fragment.
     */
    private static RingtoneCategoryDetails instance;
    private FragmentRingtoneCategoryDetailsBinding binding;
    private View rootView;
    /**
     * Fields start as empty strings but are overwritten from the arguments; newInstance puts only
     * the id and name keys, so getString returns null for the item count and thumbnail unless a
     * caller adds them.
     */
    private String category_id = "";
    private String category_name = "";
    private String category_item_count = "";
    private String categoryThumbnail = "";
    private RecyclerView recyclerView;
    private SharedPreferencesUtils sharedPreferencesUtils;
    private SaveCategoryDetailsUtils saveCategoryDetailsUtils;
    private RelativeLayout loading_details;
    /**
     * Assigned in the shown code only to true, either when the slice being fetched reaches the end
     * of the server array or when any fetch or parse step throws; once set, onLoadMore starts no
     * more tasks.
     */
    private boolean isOver = false;
    /**
     * Holds the raw response of the most recent fetch.
     */
    private String json;
    private Methods methods;
    private LinearLayoutManager linearLayoutManager;
    private ArrayList<RingtoneItems> arrayList_ringtone;
    private RingtonesAdapter ringtoneAdapter;


    private ConstraintLayout unlock_button;

    private Dialog dialogRotate;

    Dialog dialog;

    /**
     * Adapter positions passed to RingtonesAdapter together with the native ads.
     */
    int[] adPositions = {3, 11, 19, 30, 40};

    /**
     * Keys must match the ones onCreateView reads back: "categoryID" and "categoryName".
     */
    public static RingtoneCategoryDetails newInstance(String category_id, String category_name) {
        RingtoneCategoryDetails fragment = new RingtoneCategoryDetails();
        Bundle args = new Bundle();
        args.putString("categoryID", category_id);
        args.putString("categoryName", category_name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Holds the fragment whose view was created most recently, until that view is destroyed.
        // GetInstance returns null when there is none.
        instance = this;

        binding = FragmentRingtoneCategoryDetailsBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();

        // Any failure while reading arguments is swallowed and the fields keep their previous
        // values.
        try{
            Bundle b = this.getArguments();
            if (b != null) {
                category_id = b.getString("categoryID");
                category_name = b.getString("categoryName");
                category_item_count = b.getString("categoryItemCount");
                categoryThumbnail = b.getString("categoryThumbnail");
            }
        } catch (Throwable ignored) {
        }

        // Writes a shared static in Constant, so it affects whatever reads videoAdType next, not
        // only this screen.
        Constant.videoAdType = "unlockRingtone";

        //region Loading Details
        //consumes clicks while loading is shown; hidden at the end of post execute
        loading_details = binding.loadingDetails;
        loading_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        //endregion


        sharedPreferencesUtils = new SharedPreferencesUtils(getActivity());
        saveCategoryDetailsUtils = new SaveCategoryDetailsUtils(getActivity());
        methods = new Methods(getActivity());

        ImageView headerImg = binding.headerImg;
        binding.categoryName.setText(category_name);
        // With a count of "25" the label is "25" followed by a space and the category_extension
        // string.
        binding.itemCount.setText(category_item_count + " " + getActivity().getResources().getString(R.string.category_extension));

        // If building the Picasso request throws at once, the header shows the thumbnail drawable
        // as its background instead.
        try {
            Picasso.get()
                    .load(categoryThumbnail)
                    .placeholder(R.drawable.blue_gradient)
                    .centerCrop()
                    .fit()
                    .into(headerImg);
        } catch (Throwable t) {

            headerImg.setBackgroundResource(R.drawable.thumbnail);

        }
        binding.headerBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
                AnalyticsCall1(category_name + " screen:kliknut back");

            }
        });

        //region Unlock Button
        unlock_button = binding.unlockButton;
        unlock_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                premiumDialog();
                AnalyticsCall1(category_name + " screen:kliknut unlock category");

            }
        });
        //endregion

        //region Header Burger Button
        binding.headerBurgerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDrawer();
                AnalyticsCall1(category_name + " screen:kliknut menu sa strane");

            }
        });
        //endregion


        //region LoadMore


        arrayList_ringtone = saveCategoryDetailsUtils.getRingtones(category_name);
        // A missing cache entry is treated as an empty list, which triggers the network load
        // below.
        if(arrayList_ringtone == null){
            arrayList_ringtone = new ArrayList<>();
        }

        linearLayoutManager = new LinearLayoutManager(getActivity());
        // Asks the layout manager to prefetch four rows ahead when nested prefetching applies.
        linearLayoutManager.setInitialPrefetchItemCount(4);

        recyclerView = binding.recyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A private pool for this list; max 0 for view type 0 means rows of that type are never
        // kept for reuse and are created fresh.
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0,0);

        // Each onLoadMore waits 150 ms on the main thread and then starts a separate LoadRing run;
        // the isOver check happens before the delay.
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(final int page, final int totalItemsCount) {

                if (!isOver) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new LoadRing().execute();

                        }
                    }, 150);
                }
            }
        });
        //endregion

        if (isPremium())
            showUnlockButton(false);
        else
            showUnlockButton(true);

        //region Load From Saved
        if (arrayList_ringtone.isEmpty()) {
            // Fetches only when nothing is cached; without network a toast is shown,
            // ringtoneAdapter stays null and the list stays empty.
            if (methods.isNetworkAvailable()) {
                new LoadRing().execute();
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Cached path: the adapter is built straight from the saved list with no fetch, and
            // later pages come from scrolling.
            ringtoneAdapter = new RingtonesAdapter(getActivity(), getActivity(), arrayList_ringtone, getNativeAdsForList(), adPositions, category_name);
            ringtoneAdapter.setOnItemClickListener(new RingtonesAdapter.RingtoneOnItemClickListener() {
                @Override
                public void onItemClick(int position, int posInArray) {
                    Bundle bundle = new Bundle();
                    bundle.putString("categoryName", category_name);
                    bundle.putInt("position", position);
                    bundle.putInt("posInArray", posInArray);
                    bundle.putBoolean("isFromFav", false);
                    bundle.putBoolean("isFromCat", false);
                    bundle.putString("categoryThumbnail", categoryThumbnail);
                    // Opens RingtoneDetails with the category name, both indices from the adapter
                    // and the thumbnail; isFromFav and isFromCat are both false here.
                    FragmentReplace(RingtoneDetails.class, bundle, true, true);

                }

                @Override
                public void StopRadioPlayer() {
                    // In this cached-path listener a playing radio is stopped and hidden and
                    // isRadioPausedFromRingtone is set; the listener built after a network load
                    // toggles the radio through PlayOrPauseMedia instead.
                    if (Constant.isRadioPlaying) {
                        StopMediaPlayer();
                        HideRadioPlayer();
                        Constant.isRadioPausedFromRingtone = true;
                    }
                }

            });
            recyclerView.setAdapter(ringtoneAdapter);
        }
        //endregion

        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());


        // Observed with the view lifecycle owner, so updates stop after the view is destroyed; the
        // null check covers the time before any adapter exists.
        viewModelProvider.get(AdsViewModel.class)
                .getNativeAds()
                .observe(getViewLifecycleOwner(), nativeAds -> {
                    if (ringtoneAdapter != null) ringtoneAdapter.setNativeAds(nativeAds);
                });



        AnalyticsCall1(category_name + " screen:" + category_name + "screen otvoren");

        return rootView;
    }

    public static RingtoneCategoryDetails GetInstance() {
        return instance;
    }

    private void showUnlockButton(boolean showUnlockButton) {
        // the unlock button stays hidden whatever state is requested
        unlock_button.setVisibility(View.GONE);
    }

    /**
     * Fetches and parses off the main thread, then touches views, the shared list and the adapter
     * only in onPostExecute.
     */
    private class LoadRing extends AsyncTask<String, String, String> implements AdapterInterface {

        /**
         * Parsed rows collect here first, so the list the adapter reads is only changed on the
         * main thread.
         */
        private final ArrayList<RingtoneItems> newItems = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            loading_details.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... strings) {

            try {
                // The whole category comes back on every call; paging is done on the client by
                // slicing the array.
                json = JsonUtils.getJSONString("https://api.example/ringtones/api.php?ringtone_cat_id=" + category_id);

                JSONObject mainJson = new JSONObject(json);
                JSONArray jsonArray = mainJson.getJSONArray("FUNDRIVE_APP");
                JSONObject objJson;

                int totalArraySize = jsonArray.length();
                // The start index of this page is the number of items already held, cached ones
                // included.
                int c = arrayList_ringtone.size();

                // Example with a page size of 10: a server array of 25 and a list of 20 gives 25
                // <= 30, so this run is marked as the last one.
                if (totalArraySize <= arrayList_ringtone.size() + Constant.dataLoadNumber) {
                    isOver = true;
                }
                // Continuing that example, i runs 20 to 29; getJSONObject(25) throws
                // JSONException, so items 20 to 24 stay in newItems and the catch below ends
                // paging.
                for (int i = c; i < (c + Constant.dataLoadNumber); i++) {
                    objJson = jsonArray.getJSONObject(i);

                    String id = objJson.getString("id");
                    String cid = objJson.getString("cid");
                    String user_name = objJson.getString("user_name");
                    String category_name = objJson.getString("category_name");
                    String ringtone_type = objJson.getString("ringtone_type");
                    String ringtone_title = objJson.getString("ringtone_title");
                    String ringtone_url = objJson.getString("ringtone_url");
                    String ringtone_duration = objJson.getString("ringtone_duration");
                    // Spaces in the image URLs are percent-encoded so they can be loaded as links.
                    String ringtone_thumbnail_b = objJson.getString("ringtone_thumbnail_b").replace(" ", "%20");
                    String ringtone_thumbnail_s = objJson.getString("ringtone_thumbnail_s").replace(" ", "%20");
                    String category_image_thumb = objJson.getString("category_image_thumb").replace(" ", "%20");
                    String tags = objJson.getString("tags");
                    String rate_avg = objJson.getString("rate_avg");
                    String total_views = objJson.getString("total_views");
                    String total_download = objJson.getString("total_download");

                    // An empty rating is stored as "0".
                    if (rate_avg.equals("")) {
                        rate_avg = "0";
                    }


                    // category_name here is the local value parsed from JSON, shadowing the
                    // fragment field; argument order follows the constructor, with category_name
                    // before user_name.
                    RingtoneItems item = new RingtoneItems(id, cid, category_name, user_name, ringtone_type, ringtone_title, ringtone_url, ringtone_duration,
                            ringtone_thumbnail_b, ringtone_thumbnail_s, category_image_thumb, tags, rate_avg, total_views, total_download);
                    newItems.add(item);

                }


            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, network or parse, stops further paging, and items parsed before
                // it are still appended in onPostExecute.
                isOver = true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the main thread, after the background work.
            loading_details.setVisibility(View.GONE);
            arrayList_ringtone.addAll(newItems);

            // The list only holds up to one page after the first load, so this branch builds the
            // adapter then. Later pages rebuild the existing adapter's rows. For example, with a
            // page size of 10, a list of 10 or fewer items takes this branch.
            if (arrayList_ringtone.size() < Constant.dataLoadNumber + 1) {
                ringtoneAdapter = new RingtonesAdapter(getActivity(), getActivity(), arrayList_ringtone, getNativeAdsForList(), adPositions, category_name);
                ringtoneAdapter.setOnItemClickListener(new RingtonesAdapter.RingtoneOnItemClickListener() {
                    @Override
                    public void onItemClick(int position, int posInArray) {
                        Bundle bundle = new Bundle();
                        bundle.putString("categoryName", category_name);
                        bundle.putInt("position", position);
                        bundle.putInt("posInArray", posInArray);
                        bundle.putBoolean("isFromFav", false);
                        bundle.putBoolean("isFromCat", false);
                        bundle.putString("categoryThumbnail", categoryThumbnail);
                        FragmentReplace(RingtoneDetails.class, bundle, true, true);

                    }

                    @Override
                    public void StopRadioPlayer() {
                        if (Constant.isRadioPlaying) {
                            // Passes the last radio URL to PlayOrPauseMedia while the radio is
                            // playing.
                            PlayOrPauseMedia(Constant.LastTempRadioUrl);
                        }
                    }
                });
                recyclerView.setAdapter(ringtoneAdapter);
                // Both branches save the full list under the category name, so reopening the
                // screen takes the cached path in onCreateView.
                saveCategoryDetailsUtils.saveRingtones(arrayList_ringtone, category_name);
            } else {
                ringtoneAdapter.setNativeAds(getNativeAdsForList());
                saveCategoryDetailsUtils.saveRingtones(arrayList_ringtone, category_name);
            }

            // Checked after appending, so a first load that yields nothing shows the empty-state
            // view and hides the list.
            if (arrayList_ringtone.size() == 0) {
                binding.noData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                showUnlockButton(false);

            } else {
                binding.noData.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }

        }

        /**
         * The task implements AdapterInterface with empty bodies; nothing in the shown code calls
         * these.
         */
        @Override
        public void navigateToAdapter(int position, Bundle bundle) {

        }

        @Override
        public void showAd() {

        }
    }

    /**
     * Set true when the unlock dialog is shown and false by each of its three buttons; the dismiss
     * listener does not touch it.
     */
    boolean setDialogOpen = false;


    /**
     * Builds and shows the dialog only when none exists, so calls while one is open do nothing;
     * every path that closes it sets dialog back to null so the next call builds a fresh one.
     */
    private void openUnlockDialog() {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.layout_unlock_ring);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);

            TextView name = dialog.findViewById(R.id.category_name);
            name.setText(category_name);

            ImageView img = dialog.findViewById(R.id.category_thumbnail);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);

            try {
                Picasso.get()
                        .load(categoryThumbnail)
                        .placeholder(R.drawable.blue_gradient)
                        .into(img);
            } catch (Throwable t) {

                img.setBackgroundResource(R.drawable.thumbnail);

            }
            //region Unlock Dialog Action buttons

            TextView bt_unlock = dialog.findViewById(R.id.unlock_button);
            bt_unlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Each button runs its action first and then dismisses; dismissal also fires
                    // the listener below, which clears the field again.
                    showVideo();
                    dialog.dismiss();
                    setDialogOpen = false;
                    dialog = null;



                }
            });

            TextView bt_pro = dialog.findViewById(R.id.pro_button);
            bt_pro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    premiumDialog();
                    dialog.dismiss();
                    setDialogOpen = false;
                    dialog = null;

                }
            });


            ImageView bt_exit = dialog.findViewById(R.id.close);
            bt_exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Closing with the X runs showInterstitialTimer rather than just dismissing.
                    showInterstitialTimer();
                    dialog.dismiss();
                    setDialogOpen = false;
                    dialog = null;
                }
            });
            //endregion

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {

                    // Covers closing by back press or tapping outside, since the dialog is
                    // cancelable and no button handler runs then.
                    dialog = null;
                }
            });

            setDialogOpen = true;
            dialog.show();

        }
    }


    /**
     * Persists the unlocked flag keyed by the category name, so it applies to any screen opened
     * for the same name.
     */
    public void unlockCat() {
        showUnlockButton(false);
        sharedPreferencesUtils.setUnlockedCategoryRing(category_name, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Another fragment may have replaced the static reference since this view was created, and
        // that newer reference must stay.
        if (instance == this) {
            instance = null;
        }

        // Same cleanup as onPause: the adapter's player is cleared and the global ringtone-playing
        // flag reset, only when an adapter was built.
        if (ringtoneAdapter != null) {
            ringtoneAdapter.clearPlayer();
            Constant.isRingtonePlaying = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (ringtoneAdapter != null) {
            ringtoneAdapter.clearPlayer();
            Constant.isRingtonePlaying = false;
        }
    }

    /**
     * Empty implementations of AdapterInterface for the fragment itself.
     */
    @Override
    public void navigateToAdapter(int position, Bundle bundle) {

    }

    @Override
    public void showAd() {

    }
}
