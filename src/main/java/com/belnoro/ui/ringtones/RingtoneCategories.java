/*
 * Shows ringtone categories in a two-column grid and opens a category's details when one is
 * tapped. onCreateView builds the header, the grid and the click handling. It then fills the list
 * from the process-wide cache in Constant.arrayList_ringtoneCategories, or, when that cache is
 * empty, runs LoadCategory, which downloads the list in the background and fills the cache once
 * the download completes. Without a network it shows a retry control that checks again after a
 * delay. Each ringtone-category tap goes through getPosition, which turns the adapter's category
 * ID back into an index in arrayList. Native ads from the activity-scoped AdsViewModel are passed
 * to the adapter unless the user is premium.
 */
package com.belnoro.ui.ringtones;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.belnoro.AdsViewModel;
import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentRingtoneCategoriesBinding;
import com.belnoro.interfaces.MethodsClickListener;
import com.belnoro.ui.ringtones.adapter.RingtoneCategoriesAdapter;
import com.belnoro.ui.ringtones.items.RingtoneCategoriesItem;
import com.belnoro.ui.wallpapers.WallpaperCategories;
import com.belnoro.ui.wallpapers.WallpaperCategoryDetails;
import com.belnoro.ui.wallpapers.items.WallpaperCategoriesItem;
import com.belnoro.utils.Constant;
import com.belnoro.utils.JsonUtils;
import com.belnoro.utils.Methods;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps its own copy of the categories in arrayList, while the shared cache lives in Constant. The
 * adapter, the click listeners and getPosition all read arrayList.
 */
public class RingtoneCategories extends BaseFragment {

    private LinearLayout loading_categories;
    private TextView try_again, no_internet;
    private ProgressBar no_internet_progress_bar;
    private RecyclerView recyclerView;
    private RingtoneCategoriesAdapter ringtoneCategoriesAdapter;
    private ArrayList<RingtoneCategoriesItem> arrayList;
    private ArrayList<WallpaperCategoriesItem> arrayList_wp_cat = new ArrayList<>();
    private GridLayoutManager gridLayoutManager;
    private ProgressDialog progressDialog;
    private Methods methods;
    private FragmentRingtoneCategoriesBinding binding;
    private View layout;

    private List<NativeAd> mNativeAds = new ArrayList<>();

    public static RingtoneCategories newInstance() {
        return new RingtoneCategories();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentRingtoneCategoriesBinding.inflate(inflater, container, false);
        layout = binding.getRoot();

        binding.header.headerBurgerButton.setVisibility(View.VISIBLE);
        binding.header.headerBurgerButton.setOnClickListener(view -> {
            openDrawer();
            AnalyticsCall1("Ringtones screen:kliknut menu sa strane");
        });
        binding.header.headerText.setText(R.string.ringtones);
        binding.header.headerBackButton.setVisibility(View.VISIBLE);
        binding.header.headerBackButton.setOnClickListener(view -> {
            getActivity().onBackPressed();
            AnalyticsCall1("Ringtones screen:kliknut back");
        });
        hideMainFooter("ringcat");

        // Methods gets a click listener that resolves positions the same way as the adapter's item
        // click. The same Methods instance answers isNetworkAvailable further down.
        methods = new Methods(getActivity(), new MethodsClickListener() {
            @Override
            public void onClick(int position, String type) {
                // The adapter reports the category ID at this position, and getPosition maps it
                // back to an index in arrayList. The lookup works by ID and not by raw position,
                // and an unknown ID falls back to index 0.
                int id = getPosition(ringtoneCategoriesAdapter.getID(position));
                Bundle bundle = new Bundle();
                bundle.putString("categoryID", arrayList.get(id).getId());
                bundle.putString("categoryName", arrayList.get(id).getName());
                bundle.putString("categoryItemCount", arrayList.get(id).getItem_count());
                bundle.putString("categoryThumbnail", arrayList.get(id).getImageBig());
                FragmentReplace(RingtoneCategoryDetails.class, bundle, true, false);
            }
        });

        loading_categories = binding.loadingCategories;

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);

        // arrayList starts empty on every view creation, so coming back to this screen never
        // appends a second copy onto an old list.
        arrayList = new ArrayList<>();

        mNativeAds = getNativeAdsForList();

        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // Two columns, with rows 2, 5, 8 and 15 taking both spans. For example, positions 0 and 1
        // share the first row, position 2 fills the second row alone, and positions 3 and 4 share
        // the third.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 2 || position == 5 || position == 8 || position == 15) {
                    return 2;
                }
                return 1;
            }
        });

        recyclerView = binding.recyclerViewCategoryRingtones;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);

        // A non-empty cache means an earlier visit already completed a download, so no request is
        // made.
        if (!Constant.arrayList_ringtoneCategories.isEmpty()) {
            if (Constant.shouldShuffleRingtones) {
                // Shuffles the shared cache in place and clears the flag. Later visits reuse this
                // order until the flag is set to true again.
                Collections.shuffle(Constant.arrayList_ringtoneCategories);
                Constant.shouldShuffleRingtones = false;
            }
            // Copies the cached items into this fragment's own list, so the click lookups below
            // index arrayList the same way in both branches.
            arrayList.addAll(Constant.arrayList_ringtoneCategories);
            // Only this constructor call receives the wallpaper categories. That is why
            // onCategoryClick can index Constant.arrayList_wallpaperCategories directly with the
            // position it is given.
            ringtoneCategoriesAdapter = new RingtoneCategoriesAdapter(getActivity(), arrayList, getNativeAdsForList(), Constant.arrayList_wallpaperCategories, isPremium());
            ringtoneCategoriesAdapter.setOnItemClickListener(new RingtoneCategoriesAdapter.CategoriesClickListener() {
                @Override
                public void onItemClick(int position) {
                    int id = getPosition(ringtoneCategoriesAdapter.getID(position));
                    Bundle bundle = new Bundle();
                    bundle.putString("categoryID", arrayList.get(id).getId());
                    bundle.putString("categoryName", arrayList.get(id).getName());
                    bundle.putString("categoryItemCount", arrayList.get(id).getItem_count());
                    bundle.putString("categoryThumbnail", arrayList.get(id).getImageBig());
                    FragmentReplace(RingtoneCategoryDetails.class, bundle, true, false);
                    LogAll("pos: " + position);
                }

                @Override
                public void onPremiumClick() {
                    premiumDialog();
                    AnalyticsCall1("Ringtones screen:kliknut premium button");
                }

                @Override
                public void onCategoryClick(int position1) {
                    Bundle bundle = new Bundle();
                    // position1 indexes the wallpaper list directly and does not go through
                    // getPositionWp.
                    bundle.putString("categoryID", Constant.arrayList_wallpaperCategories.get(position1).getId());
                    bundle.putString("categoryName", Constant.arrayList_wallpaperCategories.get(position1).getName());
                    bundle.putString("categoryThumbnail", Constant.arrayList_wallpaperCategories.get(position1).getImageBig());
                    FragmentReplace(WallpaperCategoryDetails.class, bundle, true, false);
                    AnalyticsCall1("Ringtones screen:kliknuti " + Constant.arrayList_wallpaperCategories.get(position1).getName() + " wallpapers");
                }

                @Override
                public void onSeeMoreClick() {
                    FragmentReplace(WallpaperCategories.class, null, true, false);
                    AnalyticsCall1("Ringtones screen:kliknut wallpapers see more");

                }
            });

            recyclerView.setAdapter(ringtoneCategoriesAdapter);
        } else {
            // With no cached list, either start a download or show the retry controls.
            if (methods.isNetworkAvailable()) {
                new LoadCategory().execute();
            } else {
                noInternet();
            }
        }

        // The ViewModel is scoped to the activity, while the observer is tied to this fragment's
        // view lifecycle. An update that arrives while the adapter is still null is skipped. An
        // adapter built later takes getNativeAdsForList() instead.
        AdsViewModel adsViewModel =
                new ViewModelProvider(requireActivity()).get(AdsViewModel.class);

        adsViewModel.getNativeAds().observe(getViewLifecycleOwner(), nativeAds -> {
            if (!isPremium()) {
                if (ringtoneCategoriesAdapter != null) {
                    ringtoneCategoriesAdapter.setNativeAds(nativeAds);
                }
            }

        });

        AnalyticsCall1("Ringtones screen:ringtones screen otvoren");

        return layout;
    }

    /**
     * Looks up the offline views on demand and shows the message and the retry button. A retry
     * hides the button and shows a spinner, then checks the network after 2500 ms. On success it
     * hides the message and starts a fresh LoadCategory. Otherwise it shows the message again, and
     * the spinner is hidden in both cases.
     */
    private void noInternet() {
        try_again = binding.tryAgain;
        no_internet = binding.noInternet;
        no_internet_progress_bar = binding.noInternetProgressBar;
        no_internet.setVisibility(View.VISIBLE);
        try_again.setVisibility(View.VISIBLE);

        try_again.setOnClickListener(v -> {
            try_again.setVisibility(View.INVISIBLE);
            no_internet_progress_bar.setVisibility(View.VISIBLE);
            // The no-argument Handler uses the looper of the thread running the click, which is
            // the main thread, so the delayed check may touch views.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                if (methods.isNetworkAvailable()) {
                    try_again.setVisibility(View.INVISIBLE);
                    no_internet.setVisibility(View.INVISIBLE);
                    // A new task is created each time because an AsyncTask instance can only be
                    // executed once.
                    new LoadCategory().execute();
                } else {
                    try_again.setVisibility(View.VISIBLE);
                    no_internet.setVisibility(View.VISIBLE);
                }
                no_internet_progress_bar.setVisibility(View.GONE);
            }, 2500);
        });
    }

    /**
     * Fetches the category list on a background thread. It fills arrayList; onPostExecute copies
     * a complete download into the shared cache and builds the adapter on the UI thread.
     */
    private class LoadCategory extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the download, so the loading view is visible while
            // doInBackground works.
            loading_categories.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            // The result is "ok" only when every element parses. If getString finds a missing
            // field, the exception is caught and null is returned, but the items already added
            // stay in arrayList.
            try {
                String json = JsonUtils.getJSONString("https://ringtones.example/ringtones/api.php?ringtone_cat_list");
                JSONObject mainJson = new JSONObject(json);
                // The category objects are read from the array under this key of the response
                // object.
                JSONArray jsonArray = mainJson.getJSONArray("FUNDRIVE_APP");

                JSONObject objJson;
                for (int i = 0; i < jsonArray.length(); i++) {
                    objJson = jsonArray.getJSONObject(i);
                    String id = objJson.getString("cid");
                    String name = objJson.getString("category_name");
                    String imageBig = objJson.getString("category_image");
                    String imageThumb = objJson.getString("category_image_thumb");
                    String item_count = objJson.getString("category_item_count");

                    RingtoneCategoriesItem objItem = new RingtoneCategoriesItem(id, name, imageBig, imageThumb, item_count);
                    // Items are appended on the background thread. No adapter in this path reads
                    // arrayList until onPostExecute sets one.
                    arrayList.add(objItem);
                }
                return "ok";

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Only a complete download is copied to the shared cache, on the UI thread. A later
            // visit then takes the cached branch and does not fetch again.
            if (s != null && Constant.arrayList_ringtoneCategories.isEmpty()) {
                Constant.arrayList_ringtoneCategories.addAll(arrayList);
            }
            // The cache copy above runs before this check, so a completed download is kept even
            // when the fragment has already left its activity and its views are not touched.
            if (getActivity() == null) {
                return;
            }
            super.onPostExecute(s);

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            loading_categories.setVisibility(View.GONE);

            // The adapter is built whether or not the download succeeded. After a failure it shows
            // whatever partial or empty list arrayList holds.
            ringtoneCategoriesAdapter = new RingtoneCategoriesAdapter(getActivity(), arrayList, getNativeAdsForList(), isPremium());
            ringtoneCategoriesAdapter.setOnItemClickListener(new RingtoneCategoriesAdapter.CategoriesClickListener() {
                @Override
                public void onItemClick(int position) {
                    int id = getPosition(ringtoneCategoriesAdapter.getID(position));
                    Bundle bundle = new Bundle();
                    bundle.putString("categoryID", arrayList.get(id).getId());
                    bundle.putString("categoryName", arrayList.get(id).getName());
                    bundle.putString("categoryItemCount", arrayList.get(id).getItem_count());
                    bundle.putString("categoryThumbnail", arrayList.get(id).getImageBig());
                    FragmentReplace(RingtoneCategoryDetails.class, bundle, true, false);
                    // Unlike the cached-branch listener, this one also records the tapped
                    // category's name.
                    AnalyticsCall1("Ringtones screen:kliknut " + arrayList.get(id).getName());
                    LogAll("pos: " + position);
                }

                @Override
                public void onPremiumClick() {
                    premiumDialog();
                }

                // This adapter is built without a wallpaper list, and both wallpaper callbacks do
                // nothing.
                @Override
                public void onCategoryClick(int position1) {
                }

                @Override
                public void onSeeMoreClick() {
                }
            });
            recyclerView.setAdapter(ringtoneCategoriesAdapter);
        }
    }

    /**
     * Linear search for the first category whose ID equals musicID. With IDs ["7", "3", "9"], "3"
     * returns 1, while "5" returns 0, which cannot be told apart from a match at index 0. A null
     * musicID throws NullPointerException.
     */
    private int getPosition(String musicID) {
        int position = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (musicID.equals(arrayList.get(i).getId())) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Same search as getPosition, but over the shared wallpaper categories, with the same fallback
     * to 0 when no ID matches.
     */
    private int getPositionWp(String musicID) {
        int position = 0;
        for (int i = 0; i < Constant.arrayList_wallpaperCategories.size(); i++) {
            if (musicID.equals(Constant.arrayList_wallpaperCategories.get(i).getId())) {
                position = i;
                break;
            }
        }
        return position;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
