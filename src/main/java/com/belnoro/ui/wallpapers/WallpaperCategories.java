/*
 * Shows wallpaper categories in a two-column grid whose adapter also receives native ads and, when
 * the categories come from the shared cache, ringtone categories. onCreateView picks one of three
 * paths: reuse the non-empty list in Constant.arrayList_wallpaperCategories, start LoadCategory
 * when the network is up, or show a retry prompt through noInternet. LoadCategory downloads and
 * parses the category JSON off the main thread, then fills arrayList and the shared cache and
 * builds the adapter. Item clicks map back to arrayList through getPosition, and the chosen
 * category's fields are passed in a Bundle to the detail fragment.
 */
package com.belnoro.ui.wallpapers;

import android.app.Dialog;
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
import com.belnoro.databinding.FragmentWallpaperCategoriesBinding;
import com.belnoro.ui.ringtones.RingtoneCategories;
import com.belnoro.ui.ringtones.RingtoneCategoryDetails;
import com.belnoro.ui.ringtones.items.RingtoneCategoriesItem;
import com.belnoro.ui.wallpapers.adapter.WallpaperCategoriesAdapter;
import com.belnoro.ui.wallpapers.items.WallpaperCategoriesItem;
import com.belnoro.utils.Constant;
import com.belnoro.utils.JsonUtils;
import com.belnoro.utils.Methods;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WallpaperCategories extends BaseFragment {

    Dialog dialogRotate;
    LinearLayout loading_categories;
    TextView try_again, no_internet;
    ProgressBar no_internet_progress_bar;
    ProgressDialog progressDialog;
    /**
     * Backing list for every adapter built here; getPosition returns indexes into it, so its order
     * must match what the click handlers expect.
     */
    ArrayList<WallpaperCategoriesItem> arrayList;
    ArrayList<RingtoneCategoriesItem> arrayList_ring = new ArrayList<>();
    WallpaperCategoriesAdapter adapter;
    RecyclerView recyclerView;
    Methods methods;
    GridLayoutManager gridLayoutManager;
    FragmentWallpaperCategoriesBinding binding;
    View layout;
    List<NativeAd> mNativeAds = new ArrayList<>();

    public static WallpaperCategories newInstance() {
        return new WallpaperCategories();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentWallpaperCategoriesBinding.inflate(inflater, container, false);
        layout = binding.getRoot();

        binding.header.headerBurgerButton.setVisibility(View.VISIBLE);
        binding.header.headerBurgerButton.setOnClickListener(v -> {
            openDrawer();
            AnalyticsCall1("Wallpapers screen:kliknut menu sa strane");
        });

        binding.header.headerText.setText(R.string.wallpapers);
        binding.header.headerBackButton.setVisibility(View.VISIBLE);
        binding.header.headerBackButton.setOnClickListener(view -> {
            getActivity().onBackPressed();
            AnalyticsCall1("Wallpapers screen:kliknut back");
        });

        hideMainFooter("wpcat");

        // This instance is only used for isNetworkAvailable checks here, so its callback is left
        // empty.
        methods = new Methods(getActivity(), (i, s) -> {
        });
        loading_categories = binding.loadingCategories;

        // The dialog cannot be cancelled by the user; onPostExecute dismisses it only when it is
        // showing.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getActivity().getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);

        arrayList = new ArrayList<>();

        mNativeAds = getNativeAdsForList();
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);

        // With two spans per row, positions 0 and 1 share a row, 2 fills a row alone, 3 and 4
        // share the next, 5 is alone, and so on; 15 is the last position that fills a row alone.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // These positions take the full row width
                switch (position) {
                    case 2:
                    case 5:
                    case 8:
                    case 15:
                        return 2;
                    default:
                        return 1;
                }
            }
        });

        recyclerView = binding.recyclerViewCategoryRingtones;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        // A non-empty shared cache skips the download entirely, so returning to this screen shows
        // the same data without a network call.
        if (!Constant.arrayList_wallpaperCategories.isEmpty()) {
            // The shuffle reorders the shared cache in place, and clearing the flag keeps that
            // order on later visits until some other code sets the flag again.
            if (Constant.shouldShuffleWallpapers) {
                Collections.shuffle(Constant.arrayList_wallpaperCategories);
                Constant.shouldShuffleWallpapers = false;
            }
            arrayList.addAll(Constant.arrayList_wallpaperCategories);
            // Only this path passes Constant.arrayList_ringtoneCategories to the adapter, which is
            // what the onCategoryClick and onSeeMoreClick callbacks below index into.
            adapter = new WallpaperCategoriesAdapter(getActivity(), arrayList, getNativeAdsForList(), Constant.arrayList_ringtoneCategories, isPremium());
            adapter.setOnItemClickListener(new WallpaperCategoriesAdapter.CategoriesClickListener() {
                @Override
                public void onItemClick(int id) {
                    // The adapter's value for the click is turned into a category id, then into an
                    // index in arrayList; if no id matches, getPosition falls back to 0, so the
                    // first category opens.
                    int position = getPosition(adapter.getID(id));
                    Bundle bundle = new Bundle();
                    bundle.putString("categoryID", arrayList.get(position).getId());
                    bundle.putString("categoryName", arrayList.get(position).getName());
                    bundle.putString("categoryItemCount", arrayList.get(position).getItem_count());
                    bundle.putString("categoryThumbnail", arrayList.get(position).getImageBig());
                    AnalyticsCall1("Wallpapers screen:kliknuta kategorija wallpapera:" + arrayList.get(position).getName());
                    FragmentReplace(WallpaperCategoryDetails.class, bundle, true, false);
                }

                @Override
                public void onPremiumClick() {
                    premiumDialog();
                    AnalyticsCall1("Wallpapers screen:kliknut premium button");
                }

                @Override
                public void onCategoryClick(int position) {
                    Bundle bundle = new Bundle();
                    // Here position indexes the shared ringtone category list, not arrayList, so
                    // it must be a valid index into Constant.arrayList_ringtoneCategories.
                    bundle.putString("categoryID", Constant.arrayList_ringtoneCategories.get(position).getId());
                    bundle.putString("categoryName", Constant.arrayList_ringtoneCategories.get(position).getName());
                    bundle.putString("categoryItemCount", Constant.arrayList_ringtoneCategories.get(position).getItem_count());
                    bundle.putString("categoryThumbnail", Constant.arrayList_ringtoneCategories.get(position).getImageBig());
                    FragmentReplace(RingtoneCategoryDetails.class, bundle, true, false);
                    AnalyticsCall1("Wallpapers screen:kliknuti " + Constant.arrayList_ringtoneCategories.get(position).getName() + " ringtones");
                }

                @Override
                public void onSeeMoreClick() {
                    FragmentReplace(RingtoneCategories.class, null, true, false);
                    AnalyticsCall1("Wallpapers screen:kliknut ringtones see more");
                }
            });
            recyclerView.setAdapter(adapter);
        } else if (methods.isNetworkAvailable()) {
            new LoadCategory().execute();
        } else {
            noInternet();
        }

        // Tied to the view lifecycle, so updates stop when the view is destroyed. Ads that arrive
        // while the adapter is still null (download in progress) are not applied here; the adapter
        // built later takes getNativeAdsForList() instead.
        new ViewModelProvider(requireActivity()).get(AdsViewModel.class).getNativeAds().observe(getViewLifecycleOwner(), nativeAds -> {
            if (!isPremium()) {
                if (adapter != null) {
                    adapter.setNativeAds(nativeAds);
                }
            }
        });

        AnalyticsCall1("Wallpapers screen:wallpapers screen otvoren");
        return layout;

    }

    /**
     * The views are looked up only when the offline state is first shown; the retry button is the
     * only way back to loading from this state.
     */
    private void noInternet() {
        try_again = binding.tryAgain;
        no_internet = binding.noInternet;
        no_internet_progress_bar = binding.noInternetProgressBar;
        no_internet.setVisibility(View.VISIBLE);
        try_again.setVisibility(View.VISIBLE);

        try_again.setOnClickListener(view -> {
            // An INVISIBLE view takes no clicks, so hiding the button during the wait stops
            // repeated taps from queueing extra checks.
            try_again.setVisibility(View.INVISIBLE);
            no_internet_progress_bar.setVisibility(View.VISIBLE);
            // The Handler is created on the main thread by the click, so the delayed check and the
            // view changes run there too. The progress bar is hidden after 2500 ms whatever the
            // result.
            new Handler().postDelayed(() -> {
                if (methods.isNetworkAvailable()) {
                    try_again.setVisibility(View.INVISIBLE);
                    no_internet.setVisibility(View.INVISIBLE);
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
     * Runs the category download and parse on a background thread and builds the adapter in
     * onPostExecute on the main thread. Each retry or first load starts a fresh instance.
     */
    private class LoadCategory extends AsyncTask<String, String, String> {

        /**
         * Written only in doInBackground and read only in onPostExecute, which AsyncTask runs
         * after the background work has finished.
         */
        private final ArrayList<WallpaperCategoriesItem> loaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            loading_categories.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            try {

                String json = null;
                String url = "https://content.example/ringtones/api.php?wall_cat_list";

                json = JsonUtils.getJSONString(url);
                JSONObject mainJson = new JSONObject(json);
                JSONArray jsonArray;

                // The categories must sit in an array under this top-level key; a missing key
                // throws and ends the parse with nothing loaded.
                jsonArray = mainJson.getJSONArray("FUNDRIVE_APP");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject c = jsonArray.getJSONObject(i);
                    String cid = c.getString("cid");
                    String category_name = c.getString("category_name");
                    String category_image = c.getString("category_image");
                    String category_image_thumb = c.getString("category_image_thumb");
                    // getString throws when any of the five keys is missing. The loop then stops,
                    // and the items parsed before that object are still kept in loaded.
                    String item_count = c.getString("category_item_count");

                    WallpaperCategoriesItem objItem = new WallpaperCategoriesItem(cid, category_name, category_image, category_image_thumb, item_count);
                    // Items are collected here and added to both lists on the main thread.
                    loaded.add(objItem);
                }

            } catch (Exception e) {
                // Network and parse failures end up here, and the task still completes normally,
                // so onPostExecute runs with whatever was parsed (possibly nothing) and shows an
                // empty grid.
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(String file_url) {

            // If the fragment has been detached while loading, the results are dropped and no
            // views are touched.
            if (getActivity() == null) {
                return;
            }
            super.onPostExecute(file_url);

            arrayList.addAll(loaded);
            // The cache is filled only if it is still empty, so another screen that filled it in
            // the meantime does not get duplicate entries.
            if (Constant.arrayList_wallpaperCategories.isEmpty()) {
                Constant.arrayList_wallpaperCategories.addAll(loaded);
            }

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            loading_categories.setVisibility(View.GONE);
            // This adapter gets no ringtone categories, so the ringtone callbacks below have
            // nothing to act on and are left empty.
            adapter = new WallpaperCategoriesAdapter(getActivity(), arrayList, getNativeAdsForList(), isPremium());
            adapter.setOnItemClickListener(new WallpaperCategoriesAdapter.CategoriesClickListener() {
                @Override
                public void onItemClick(int id) {
                    int position = getPosition(adapter.getID(id));
                    Bundle bundle = new Bundle();
                    bundle.putString("categoryID", arrayList.get(position).getId());
                    bundle.putString("categoryName", arrayList.get(position).getName());
                    bundle.putString("categoryItemCount", arrayList.get(position).getItem_count());
                    bundle.putString("categoryThumbnail", arrayList.get(position).getImageBig());
                    FragmentReplace(WallpaperCategoryDetails.class, bundle, true, false);
                    AnalyticsCall1("Wallpapers screen:kliknuta kategorija wallpapera:" + arrayList.get(position).getName());
                }

                @Override
                public void onPremiumClick() {
                    premiumDialog();
                    AnalyticsCall1("Wallpapers screen:kliknut premium button");
                }

                @Override
                public void onCategoryClick(int position) {

                }

                @Override
                public void onSeeMoreClick() {

                }
            });
            recyclerView.setAdapter(adapter);

        }
    }

    /**
     * Linear search by category id; returns the first match, or 0 when nothing matches, which
     * cannot be told apart from a real match at index 0. A null id throws.
     */
    private int getPosition(String id) {
        int position = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (id.equals(arrayList.get(i).getId())) {
                position = i;
                break;
            }
        }
        return position;
    }

}
