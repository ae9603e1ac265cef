/*
 * Shows one wallpaper category: a header with the name, item count and thumbnail, then a
 * three-column grid of wallpapers. The grid starts from the list cached for the category and grows
 * one page at a time from a network JSON feed as the user scrolls. onCreateView reads the
 * arguments, builds the grid and the scroll listener, and starts the first LoadWallpapers task.
 * Each task fetches the whole feed in the background and cuts out the next page after the items
 * already held. On the main thread it then appends them, builds or refreshes the adapter and saves
 * the full list back to the cache. arrayList_wallpaper and isOver are shared by these tasks, the
 * scroll listener and the click handlers.
 */
package com.belnoro.ui.wallpapers;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.AdsViewModel;
import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentWallpaperCategoryDetailsBinding;
import com.belnoro.interfaces.AdapterInterface;
import com.belnoro.ui.wallpapers.adapter.WallpaperAdapter;
import com.belnoro.ui.wallpapers.items.WallpaperItems;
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

@SuppressLint("SetTextI18n")
public class WallpaperCategoryDetails extends BaseFragment implements AdapterInterface {

    /**
     * Filled from the fragment arguments in onCreateView. Bundle.getString returns null for a
     * missing key, so any of these can become null there.
     */
    String category_id = "";
    String category_name = "";
    String categoryThumbnail = "";
    String category_count = "";
    WallpaperAdapter wallpaperAdapter;
    GridLayoutManager gridLayoutManager;
    RecyclerView recyclerView;
    RelativeLayout loading_details;
    TextView textView_empty;
    SharedPreferencesUtils sharedPreferencesUtils;
    SaveCategoryDetailsUtils saveCategoryDetailsUtils;
    Methods methods;
    ProgressDialog progressDialog;
    ConstraintLayout unlock_button;

    //arrays
    ArrayList<WallpaperItems> arrayList_wallpaper;

    //-----------class variable------------
    String json;
    /**
     * Set once the feed has no items beyond the current page, or a load fails. After that,
     * scrolling to the end starts no more loads.
     */
    Boolean isOver = false;
    ImageView header_img;

    View rootLayout;

    /**
     * Points at the fragment whose view was most recently created, for code that reaches it
     * through GetInstance.
     */
    private static WallpaperCategoryDetails instance;

    public WallpaperCategoryDetails() {

    }

    public static WallpaperCategoryDetails newInstance() {
        return new WallpaperCategoryDetails();
    }

    FragmentWallpaperCategoryDetailsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Cleared only when it still points at this fragment, so an older fragment being destroyed
        // does not wipe the reference to a newer one.
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the view exists, so GetInstance can return this fragment while its fields are
        // still being initialised.
        instance = this;
        binding = FragmentWallpaperCategoryDetailsBinding.inflate(inflater, container, false);
        rootLayout = binding.getRoot();
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                category_id = bundle.getString("categoryID");
                category_name = bundle.getString("categoryName");
                categoryThumbnail = bundle.getString("categoryThumbnail");
                category_count = bundle.getString("categoryItemCount");
            }
        } catch (Throwable e) {
        }

        loading_details = binding.loadingDetails;
        loading_details.setOnClickListener(v -> {
            //absorb clicks
        });

        // These are static values on Constant, so setting them here affects any other code that
        // reads them.
        Constant.videoAdType = "unlockWallpaper";
        Constant.showInfo = false;

        //------------Toolbar---------------------------
        binding.headerBackButton.setVisibility(View.VISIBLE);
        binding.headerBackButton.setOnClickListener(view -> {
            getActivity().onBackPressed();
            AnalyticsCall1(category_name + " screen:kliknut back");
        });

        binding.headerBurgerButton.setVisibility(View.VISIBLE);
        binding.headerBurgerButton.setOnClickListener(view -> {
            openDrawer();
            AnalyticsCall1(category_name + " screen:kliknut menu sa strane");
        });

        //----------------Header-----------------------
        binding.categoryName.setText(category_name);
        header_img = binding.headerImg;
        binding.itemCount.setText(category_count + " " + getString(R.string.wp_category_extension));


        // If the Picasso call throws, the header falls back to a fixed thumbnail drawable instead
        // of failing the view setup.
        try {
            Picasso.get()
                    .load(categoryThumbnail)
                    .placeholder(R.drawable.blue_gradient)
                    .centerCrop().fit()
                    .into(header_img);
        } catch (Throwable th) {
            header_img.setBackgroundResource(R.drawable.thumbnail);
        }

        //---------------Header-----------------------

        sharedPreferencesUtils = new SharedPreferencesUtils(getActivity());
        saveCategoryDetailsUtils = new SaveCategoryDetailsUtils(getActivity());
        methods = new Methods(getActivity());
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);

        unlock_button = binding.unlockButton;
        unlock_button.setOnClickListener(v -> {
            premiumDialog();
            AnalyticsCall1(category_name + " screen:kliknut unlock category");
        });

        showUnlockButton(false);

        textView_empty = binding.noData;

        // Items saved by earlier visits are shown straight away, and network loading continues
        // after them rather than from the start of the feed.
        arrayList_wallpaper = saveCategoryDetailsUtils.getWallpapers(category_name);
        if(arrayList_wallpaper == null)
            arrayList_wallpaper = new ArrayList<>();

        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // With three columns, a span size of 3 makes an item fill a whole row. This happens at
        // adapter positions 3, 10 and 17, only for non-premium users when native ads are
        // available. All other positions take one column.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // native ad rows take the full width
                if(!isPremium() && !getNativeAdsForList().isEmpty() && (position == 3 || position == 10 || position == 17 ))
                {
                    return 3;
                }
                return 1;
            }
        });

        recyclerView = binding.recyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Without a connection, no first page is requested and only the cached items, if any, are
        // shown.
        if (methods.isNetworkAvailable())
            new LoadWallpapers().execute();
        else Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();


        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (!isOver) {
                    // The Handler is created on the main thread, so the delayed task is also
                    // started there, which AsyncTask requires for execute().
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new LoadWallpapers().execute();
                        }
                    }, 150);
                }
            }
        });

        // Only a non-empty cache gets its adapter here. With an empty cache, the adapter is first
        // built in onPostExecute of the first load.
        if (!arrayList_wallpaper.isEmpty()) {
            wallpaperAdapter= new WallpaperAdapter(getActivity(), arrayList_wallpaper, getNativeAdsForList(), Constant.adPositionsWp);
            wallpaperAdapter.setOnItemClickListener(new WallpaperAdapter.WallpaperOnItemClickListener() {
                @Override
                public void onItemClick(int position, int posInArray) {
                    Bundle bundleDetail = new Bundle();
                    bundleDetail.putString("categoryName", category_name);
                    bundleDetail.putInt("position", position);
                    bundleDetail.putInt("posInArray", posInArray);
                    bundleDetail.putBoolean("isFromCat", false);

                    FragmentReplace(WallpaperDetails.class, bundleDetail, true, true);
                    AnalyticsCall1(category_name + " screen:kliknuta slika:" + arrayList_wallpaper.get(posInArray).getImageSmall());
                }
            });
            recyclerView.setAdapter(wallpaperAdapter);
        }

        // Observe changes in the ViewModel
        AdsViewModel adsViewModel = new ViewModelProvider(requireActivity()).get(AdsViewModel.class);

        adsViewModel.getNativeAds().observe(getViewLifecycleOwner(), nativeAds -> {
        // Ads that arrive before the adapter exists are not lost: the adapter takes
        // getNativeAdsForList() when it is built.
        if (wallpaperAdapter != null) {
            wallpaperAdapter.setNativeAds(nativeAds);
        } });

        AnalyticsCall1(category_name + " screen:" + category_name + "screen otvoren");

        return rootLayout;
    }

    Dialog dialog, dialogRotate, lDialog;
    boolean setDialogOpen = false;

    private void openUnlockDialog() {
        // The null check stops a second dialog from opening while one is showing. Every way of
        // closing it sets the field back to null, so it can be opened again later.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.layout_unlock_wp);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);

            ((TextView) dialog.findViewById(R.id.category_name)).setText(category_name);
            ImageView imageView = dialog.findViewById(R.id.category_thumbnail);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            try {
                Picasso.get()
                        .load(categoryThumbnail)
                        .placeholder(R.drawable.blue_gradient)
                        .into(imageView);
            } catch (Throwable th) {
                imageView.setBackgroundResource(R.drawable.thumbnail);
            }

            TextView unlock_button = dialog.findViewById(R.id.unlock_button);
            unlock_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showVideo();
                    dialog.dismiss();
                    // The dialog is closed before the field is cleared. The onDismiss listener
                    // also clears the field, so either step alone leaves it null.
                    setDialogOpen = false;
                    dialog = null;
                }
            });

            TextView pro_button = dialog.findViewById(R.id.pro_button);
            pro_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    premiumDialog();
                    dialog.dismiss();
                    setDialogOpen = false;
                    dialog = null;
                }
            });

            ImageView close = dialog.findViewById(R.id.close);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showInterstitialTimer();
                    dialog.dismiss();
                    setDialogOpen = false;
                    dialog = null;
                }
            });


            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The listener parameter hides the field of the same name, so the field has to
                    // be qualified. This also covers closing by back press or a tap outside, which
                    // the buttons do not handle.
                    WallpaperCategoryDetails.this.dialog = null;
                }
            });

            setDialogOpen = true;
            dialog.show();
        }
    }

    private void showUnlockButton(boolean show) {
        unlock_button.setVisibility(View.GONE);
    }

    /**
     * Returns null before any view of this fragment has been created, and after that fragment is
     * destroyed.
     */
    public static WallpaperCategoryDetails GetInstance() {
        return instance;
    }

    private class LoadWallpapers extends AsyncTask<String, String, String> {

        /**
         * Filled on the background thread and handed over only in onPostExecute. The shared list
         * therefore changes only on the main thread.
         */
        private final ArrayList<WallpaperItems> loaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            loading_details.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                json = JsonUtils.getJSONString("https://wallpapers.example/ringtones/api.php?wall_cat_id=" + category_id);

                JSONObject mainJson = new JSONObject(json);
                JSONArray jsonArray = mainJson.getJSONArray("FUNDRIVE_APP");
                // Example: the feed holds 45 items, 40 are held and a page is 20. Since 45 <= 60,
                // this is the last page.
                if (jsonArray.length() <= arrayList_wallpaper.size() + Constant.dataLoadNumber) {
                    isOver = true;
                }
                int index = arrayList_wallpaper.size();
                int count = index + Constant.dataLoadNumber;
                // Reads indexes from the current size up to one page beyond it. In the 45-item
                // example, indexes 40 to 44 load and getJSONObject(45) throws. The catch below
                // then keeps those 5 items in loaded.
                for (int i = index; i < count; i++) {
                    JSONObject objJson = jsonArray.getJSONObject(i);
                    String id = objJson.getString("id");
                    String cid = objJson.getString("cid");
                    String user_name = objJson.getString("user_name");
                    // This local hides the field category_name. Each item takes the name from the
                    // feed, not from the arguments.
                    String category_name = objJson.getString("category_name");
                    // Spaces in the image URLs become %20 so the URLs can be requested as they
                    // are.
                    String wallpaper_big = objJson.getString("wallpaper_thumbnail_b").replace(" ", "%20");
                    String wallpaper_small = objJson.getString("wallpaper_thumbnail_s").replace(" ", "%20");
                    String tag = objJson.getString("tags");
                    String avg_rate = objJson.getString("rate_avg");
                    if (avg_rate.equals(""))
                        avg_rate = "0";
                    String total_rate = objJson.getString("total_views");
                    String download = objJson.getString("total_download");

                    WallpaperItems objItem = new WallpaperItems(id, cid, user_name, category_name, wallpaper_big, wallpaper_small, tag, avg_rate, total_rate, download);
                    loaded.add(objItem);

                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, including running past the end of the feed, stops further loads.
                // Items parsed before the failure are still appended in onPostExecute.
                isOver = true;
            }
            return null;
        }


        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the main thread, so the adapter's backing list changes only here.
            arrayList_wallpaper.addAll(loaded);
            loading_details.setVisibility(View.GONE);

            // A list no larger than one page means this is the first load, so the adapter is built
            // here. A cached list larger than that already got its adapter in onCreateView, so
            // its rows are rebuilt. The whole list is saved under the category name after
            // every page.
            if (arrayList_wallpaper.size() < Constant.dataLoadNumber + 1) {
                wallpaperAdapter= new WallpaperAdapter(getActivity(), arrayList_wallpaper, getNativeAdsForList(), Constant.adPositionsWp);
                wallpaperAdapter.setOnItemClickListener(new WallpaperAdapter.WallpaperOnItemClickListener() {
                    @Override
                    public void onItemClick(int position, int posInArray) {
                        Bundle bundle = new Bundle();
                        bundle.putString("categoryName", category_name);
                        bundle.putInt("position", position);
                        bundle.putInt("posInArray", posInArray);
                        bundle.putBoolean("isFromCat", false);
                        FragmentReplace(WallpaperDetails.class, bundle, true, true);
                        AnalyticsCall1(category_name + " screen:kliknuta slika:" + arrayList_wallpaper.get(posInArray).getImageSmall());
                    }
                });

                recyclerView.setAdapter(wallpaperAdapter);
                saveCategoryDetailsUtils.saveWallpapers(arrayList_wallpaper, category_name);
            } else {
                wallpaperAdapter.setNativeAds(getNativeAdsForList());
                saveCategoryDetailsUtils.saveWallpapers(arrayList_wallpaper, category_name);
            }

            // An empty list after a load means neither the cache nor the feed gave any items, so
            // the empty-state text replaces the grid.
            if (arrayList_wallpaper.size() == 0) {
                textView_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                showUnlockButton(false);
            }
            else{
                textView_empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * The category is recorded as unlocked in shared preferences, keyed by category_name.
     */
    public void unlockCat() {
        showUnlockButton(false);
        sharedPreferencesUtils.setUnlockedCategoryWall(category_name, true);
    }

    @Override
    public void navigateToAdapter(int position, Bundle bundle) {

    }

    @Override
    public void showAd() {

    }
}
