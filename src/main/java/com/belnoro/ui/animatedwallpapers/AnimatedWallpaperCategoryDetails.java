/*
 * Shows the animated wallpapers of one category as a three-column grid, pages more of them in from
 * a JSON endpoint as the user scrolls, and opens the detail screen for a tapped wallpaper.
 * onCreateView reads the category from the fragment arguments and seeds the list from the
 * per-category cache. It then starts a LoadWallpapers task, whose onPostExecute appends the new
 * page, builds or refreshes the adapter and writes the whole list back to the cache. A tapped item
 * either opens at once, when its background file is already stored, or is downloaded first through
 * WallpaperDownloader. A static instance field exposes the fragment whose view was created last.
 */
package com.belnoro.ui.animatedwallpapers;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.AdsViewModel;
import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentAnimatedWallpaperCategoryDetailsBinding;
import com.belnoro.interfaces.AdapterInterface;
import com.belnoro.ui.animatedwallpapers.adapter.AnimatedWallpaperAdapter;
import com.belnoro.ui.animatedwallpapers.async.MyAsync;
import com.belnoro.ui.animatedwallpapers.async.WallpaperDownloader;
import com.belnoro.ui.animatedwallpapers.items.AnimatedWallpaperItems;
import com.belnoro.ui.animatedwallpapers.utils.StorageHelper;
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

public class AnimatedWallpaperCategoryDetails extends BaseFragment implements AdapterInterface {
    FragmentAnimatedWallpaperCategoryDetailsBinding binding;
    View rootView;
    /**
     * category_id and category_name are replaced from the arguments when a bundle is present;
     * category_name is also the key for the cached list, and json keeps the last raw response.
     */
    String category_id = "", category_name = "No Category", json;
    RelativeLayout loading_details;
    RecyclerView recyclerView;
    TextView textView_empty;
    AnimatedWallpaperAdapter wallpaperAdapter;
    GridLayoutManager gridLayoutManager;
    ArrayList<AnimatedWallpaperItems> arrayList_wallpaper;
    /**
     * Becomes true once the server has no further page or a load fails; after that, scrolling to
     * the end starts no more loads for the life of this fragment.
     */
    Boolean isOver = false;
    SharedPreferences sharedPreferences;
    /**
     * Copy of the stored "checksens" flag taken when the view is created; changing the preference
     * later does not update it until the view is built again.
     */
    boolean checkSensors;
    Methods methods;
    /**
     * Static handle returned by GetInstance; onCreateView sets it and onDestroy clears it.
     */
    private static AnimatedWallpaperCategoryDetails instance = null;
    ProgressDialog progressDialog;
    Dialog dialogRotate;
    SharedPreferencesUtils sharedPreferencesUtils;
    ConstraintLayout unlock_button;
    Dialog dialog;
    /**
     * Tracks whether the unlock dialog built in openUnlockDialog is showing; each of its buttons
     * resets it to false.
     */
    boolean setDialogOpen = false;
    String categoryThumbnail = "";
    Dialog lDialog;
    SaveCategoryDetailsUtils saveCategoryDetailsUtils;

    public AnimatedWallpaperCategoryDetails() {
    }

    public static AnimatedWallpaperCategoryDetails newInstance() {
        return new AnimatedWallpaperCategoryDetails();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        // Only clear the static handle if it still points at this fragment, so destroying an older
        // instance does not drop a newer one that has already set itself.
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here rather than in onCreate means GetInstance reflects the fragment whose
        // view exists most recently.
        instance = this;
        binding = FragmentAnimatedWallpaperCategoryDetailsBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        try {
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                // Bundle.getString without a default yields null when the key is absent, so a
                // bundle without "categoryID" leaves category_id null and the request URL then
                // ends in "null".
                category_id = bundle.getString("categoryID");
                category_name = bundle.getString("categoryName", "No Category");
                categoryThumbnail = bundle.getString("categoryThumbnail");
            }
        } catch (Throwable ignored) {

        }
        loading_details = binding.loadingDetails;
        // Swallow touches while the loading overlay is shown
        loading_details.setOnClickListener(e -> {
        });
        // Global ad type read by shared ad code, so any rewarded video shown from this screen is
        // tagged as an animated wallpaper unlock.
        Constant.videoAdType= "unlockAnimatedWallpaper";
        binding.header.headerBackButton.setVisibility(View.VISIBLE);
        binding.header.headerBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
                AnalyticsCall1("Animated wallpapers screen:kliknut back");
            }
        });

        binding.header.headerBurgerButton.setVisibility(View.VISIBLE);
        binding.header.headerBurgerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDrawer();
                AnalyticsCall1("Animated wallpapers screen:kliknut menu sa strane");
            }
        });

        binding.header.headerText.setText(getString(R.string.animated_wallpapers));

        sharedPreferencesUtils = new SharedPreferencesUtils(getActivity());
        saveCategoryDetailsUtils = new SaveCategoryDetailsUtils(getActivity());
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        methods = new Methods(getActivity());

        // Defaults to true, so the no-sensor warning shows on devices without sensors until the
        // user taps OK once.
        checkSensors = sharedPreferences.getBoolean("checksens", true);

        if (!Utils.sensorsAvailable(getActivity()) && checkSensors) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.main_dialog_nosensor_title)
                    .setMessage(R.string.main_dialog_nosensor_message)
                    .setNegativeButton(R.string.common_ok, (dialog, which) -> {
                        // Persists the choice for the next time the view is created; the
                        // checkSensors field read above stays true for this view, so taps still
                        // open wallpapers this time.
                        sharedPreferences.edit().putBoolean("checksens", false).apply();
                        dialog.dismiss();
                    })
                    .show();
        }

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);

        unlock_button = binding.unlockButton;
        unlock_button.setOnClickListener(e -> {
            premiumDialog();
            AnalyticsCall1("Animated wallpapers screen:kliknut unlock category");
        });
        textView_empty = binding.noData;
        if (isPremium()) {
            showUnlockButton(false);
        } else {
            showUnlockButton(true);
        }

        // Restores the items cached for this category name so the grid can be filled before the
        // network answers; a null result is replaced by an empty list.
        arrayList_wallpaper = saveCategoryDetailsUtils.getAnimatedWallpapers(category_name);
        if (arrayList_wallpaper == null) {
            arrayList_wallpaper = new ArrayList<>();
        }

        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Native ad rows take the full width of the grid
                if (!isPremium() && !getNativeAdsForList().isEmpty()) {
                    // With ads in the list, adapter positions 3, 10 and 17 hold a native ad that
                    // fills all 3 spans. For example, positions 0 to 2 fill the first row and
                    // position 3 takes the whole second row alone.
                    return (position == 3 || position == 10 || position == 17) ? 3 : 1;
                }
                return 1;
            }
        });

        recyclerView = binding.recyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);

        // The first load starts at index arrayList_wallpaper.size(), so with a cached list it
        // fetches the page after the cached items instead of reloading them.
        if (methods.isNetworkAvailable()) {
            new LoadWallpapers().execute();
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }

        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The check runs on each scroll-to-end event; the load itself is posted 150 ms
                // later on the main thread's handler.
                if (!isOver) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new LoadWallpapers().execute();
                        }
                    }, 150);
                }
            }
        });

        // Only a non-empty cache gets an adapter here; with an empty cache the first
        // LoadWallpapers result creates it in onPostExecute.
        if (!arrayList_wallpaper.isEmpty()) {
            wallpaperAdapter = new AnimatedWallpaperAdapter(getActivity(), arrayList_wallpaper, getNativeAdsForList() ,Constant.adPositionsWp);
            wallpaperAdapter.setOnItemClickListener(new AnimatedWallpaperAdapter.WallpaperOnItemClickListener() {
                @Override
                public void onItemClick(final int pos, final int posInArray) {
                    // When checkSensors is false, a tap only shows the no-sensor dialog and never
                    // opens the wallpaper.
                    if (checkSensors) {
                        // posInArray indexes arrayList_wallpaper directly, while pos is passed
                        // through unchanged to the detail screen.
                        if (StorageHelper.backgroundExist(arrayList_wallpaper.get(posInArray).getImg_id(), getActivity())) {
                            startSetActivity(arrayList_wallpaper.get(posInArray), pos, posInArray);
                        } else {
                            final WallpaperDownloader downloader = new WallpaperDownloader(getActivity(), arrayList_wallpaper.get(posInArray));
                            downloader.setListener(new MyAsync.MyAsyncInterface() {
                                @Override
                                public void onCompleted(int actionId, Bundle bundle) {
                                    // actionId 1 is the only action handled, and isAdded() stops
                                    // navigation if the fragment was detached while the download
                                    // ran.
                                    if (actionId == 1 && isAdded()) {
                                        AnimatedWallpaperItems item = bundle.getParcelable("item");
                                        Bundle args = new Bundle();
                                        args.putParcelable("item", item);
                                        startSetActivity(item, pos, posInArray);
                                    }
                                }

                                @Override
                                public void onFailed(int actionId, Bundle bundle) {
                                    if (actionId == 1 && isAdded()) {
                                        // fail_code 1 selects the timeout message; every other
                                        // code shows the generic download error.
                                        if (bundle.getInt("fail_code") == 1) {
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
                                .setNegativeButton(R.string.common_ok, (dialog, which) -> {
                                    dialog.dismiss();
                                })
                                .show();
                    }
                }
            });
            recyclerView.setAdapter(wallpaperAdapter);
        }

        AnalyticsCall1("Animated wallpapers screen:animated wallpapers otvoren");

        // Scoped to the activity so the native ads are shared with other fragments; updates reach
        // the adapter only once it exists, and an adapter created later takes the current list
        // through getNativeAdsForList().
        new ViewModelProvider(requireActivity()).get(AdsViewModel.class).getNativeAds().observe(getViewLifecycleOwner(),
                list -> {
                    if(wallpaperAdapter !=null){
                        wallpaperAdapter.setNativeAds(list);
                    }

                });
        return rootView;
    }

    private void openUnlockDialog() {
        // Building happens only when no dialog is held, so repeated calls while it is showing do
        // not stack dialogs.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.layout_unlock_anim_wp);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);

            ((TextView) dialog.findViewById(R.id.category_name)).setText(category_name);
            ImageView imageView = dialog.findViewById(R.id.category_thumbnail);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            try {
                // Picasso shows the gradient placeholder while loading; if the load call itself
                // throws, the catch sets a static thumbnail background instead.
                Picasso.get()
                        .load(categoryThumbnail)
                        .placeholder(R.drawable.blue_gradient)
                        .into(imageView);
            } catch (Throwable ignored) {
                imageView.setBackgroundResource(R.drawable.thumbnail);
            }

            ((TextView) dialog.findViewById(R.id.unlock_button)).setOnClickListener(v -> {
                showVideo();
                dialog.dismiss();
                setDialogOpen = false;
                dialog = null;
            });
            ((TextView) dialog.findViewById(R.id.pro_button)).setOnClickListener(s -> {
                premiumDialog();
                dialog.dismiss();
                setDialogOpen = false;
                dialog = null;
            });
            ((ImageView) dialog.findViewById(R.id.close)).setOnClickListener(v -> {
                showInterstitialTimer();
                dialog.dismiss();
                setDialogOpen = false;
                dialog = null;
            });
            // Clears the field on any dismissal, including back or outside touch since the dialog
            // is cancelable; it does not reset setDialogOpen, which only the buttons do.
            dialog.setOnDismissListener(dialog -> this.dialog = null);
            setDialogOpen = true;
            dialog.show();
        }
    }

    /**
     * The detail fragment receives both positions and the item; the analytics label is read from
     * arrayList_wallpaper at posInArray, not from the item argument, which after a download comes
     * from the downloader's bundle.
     */
    private void startSetActivity(AnimatedWallpaperItems item, int pos, int posInArray) {
        Bundle args = new Bundle();
        args.putInt("position", pos);
        args.putInt("posInArray", posInArray);
        args.putParcelable("item", item);
        args.putBoolean("isFromCat", false);
        // The two true flags are passed through to BaseFragment.FragmentReplace unchanged.
        FragmentReplace(AnimatedWallpaperDetails.class, args, true, true);
        AnalyticsCall1("Animated wallpapers screen:kliknuta slika:" + arrayList_wallpaper.get(posInArray).getImg_id() + ":" + arrayList_wallpaper.get(posInArray).getImageSmall());
    }


    /**
     * Loads the next page in the background, then adds it to arrayList_wallpaper and refreshes the
     * grid and the cache on the main thread.
     */
    private class LoadWallpapers extends AsyncTask<String, String, String> {
        /**
         * Filled on the background thread and merged into arrayList_wallpaper only in
         * onPostExecute, so the shared list is only appended to on the main thread.
         */
        final ArrayList<AnimatedWallpaperItems> newItems = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            // Shows the overlay that swallows touches until onPostExecute hides it.
            loading_details.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // The whole category is requested on every pass; paging is done locally by slicing
                // the returned array.
                json = JsonUtils.getJSONString("https://api.example/ringtones/api.php?animated_wall_cat_id=" + category_id);
                JSONObject mainJson = new JSONObject(json);
                JSONArray jsonArray = mainJson.getJSONArray("FUNDRIVE_APP");

                // Marks the last page before reading it. For example, with a page size of 12, 12
                // items already loaded and 20 on the server, 20 <= 24 so isOver is set and this
                // pass reads items 12 to 19.
                if (jsonArray.length() <= arrayList_wallpaper.size() + Constant.dataLoadNumber) {
                    isOver = true;
                }

                // Load the next page; running past the end of the array ends paging via the catch below
                int findIndex = arrayList_wallpaper.size();
                int maxIndex = findIndex + Constant.dataLoadNumber;
                // Reads up to dataLoadNumber objects from the current list size; on a short last
                // page getJSONObject throws past the end, and the catch below ends the loop.
                for (int i = findIndex; i < maxIndex; i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String id = object.getString("id");
                    String cid = object.getString("cid");
                    String img_id = object.getString("img_id");
                    String user_name = object.getString("user_name");
                    String category_name = object.getString("category_name");
                    // Spaces in the three URLs are percent-encoded so they can be requested as-is;
                    // other characters are left unchanged.
                    String thumbnail_b = object.getString("wallpaper_thumbnail_b").replace(" ", "%20");
                    String thumbnail_s = object.getString("wallpaper_thumbnail_s").replace(" ", "%20");
                    String rar = object.getString("rar").replace(" ", "%20");
                    String tags = object.getString("tags");
                    String rate = object.getString("rate_avg");
                    // An empty rating is stored as "0", so later code always gets a non-empty
                    // rating string.
                    if (rate.equals("")) rate = "0";
                    String total_views = object.getString("total_views");
                    String total_download = object.getString("total_download");
                    AnimatedWallpaperItems items = new AnimatedWallpaperItems(id, cid, img_id, user_name, category_name, thumbnail_b, thumbnail_s, rar, tags, rate, total_views, total_download);
                    newItems.add(items);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Any failure ends paging for this fragment, whether it is the index running out,
                // a network error or a missing field. Items already read in this pass are still
                // added to the list.
                isOver = true;
            }
            // The result is unused; onPostExecute works from newItems and the shared fields.
            return null;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the main thread after doInBackground, so touching views and the shared list
            // here is in order.
            loading_details.setVisibility(View.GONE);
            arrayList_wallpaper.addAll(newItems);
            // True only while the list holds at most one page, which covers the first load into an
            // empty cache; there the adapter is created and attached for the first time.
            if (arrayList_wallpaper.size() < Constant.dataLoadNumber + 1) {
                // This listener repeats the one in onCreateView, so a change to tap handling must
                // be made in both places.
                wallpaperAdapter = new AnimatedWallpaperAdapter(getActivity(), arrayList_wallpaper, getNativeAdsForList(), Constant.adPositionsWp);
                wallpaperAdapter.setOnItemClickListener(new AnimatedWallpaperAdapter.WallpaperOnItemClickListener() {
                    @Override
                    public void onItemClick(final int pos, final int posInArray) {
                        if (checkSensors) {
                            if (StorageHelper.backgroundExist(arrayList_wallpaper.get(posInArray).getImg_id(), getActivity())) {
                                startSetActivity(arrayList_wallpaper.get(posInArray), pos, posInArray);
                            } else {
                                final WallpaperDownloader downloader = new WallpaperDownloader(getActivity(), arrayList_wallpaper.get(posInArray));
                                downloader.setListener(new MyAsync.MyAsyncInterface() {
                                    @Override
                                    public void onCompleted(int actionId, Bundle bundle) {
                                        if (actionId == 1 && isAdded()) {
                                            AnimatedWallpaperItems item = bundle.getParcelable("item");
                                            Bundle args = new Bundle();
                                            args.putParcelable("item", item);
                                            startSetActivity(item, pos, posInArray);
                                        }
                                    }

                                    @Override
                                    public void onFailed(int actionId, Bundle bundle) {
                                        if (actionId == 1 && isAdded()) {
                                            if (bundle.getInt("fail_code") == 1) {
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
                                    .setNegativeButton(R.string.common_ok, (dialog, which) -> {
                                        dialog.dismiss();
                                    })
                                    .show();
                        }
                    }
                });
                recyclerView.setAdapter(wallpaperAdapter);
                // The whole accumulated list is written back under category_name, so the next
                // visit to this category starts with every page loaded so far.
                saveCategoryDetailsUtils.saveAnimatedWallpaper(arrayList_wallpaper, category_name);
            } else {

                // Later pages reuse the existing adapter; the native ads are handed over again
                // before the full refresh.
                wallpaperAdapter.setNativeAds(getNativeAdsForList());
                wallpaperAdapter.notifyDataSetChanged();
                saveCategoryDetailsUtils.saveAnimatedWallpaper(arrayList_wallpaper, category_name);
            }
            // An empty result, for example a failed first load with no cache, swaps the grid for
            // the no-data text.
            if (arrayList_wallpaper.size() == 0) {
                textView_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                showUnlockButton(false);
            } else {
                textView_empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }

        }
    }

    private void showDownloadError() {
        Toast.makeText(getActivity(), R.string.error_catalog, Toast.LENGTH_SHORT).show();
    }

    private void showBackgroundDownloadError() {
        Toast.makeText(getActivity(), R.string.error_download, Toast.LENGTH_SHORT).show();
    }

    private void showTimeoutError() {
        Toast.makeText(getActivity(), R.string.error_timeout, Toast.LENGTH_SHORT).show();
    }

    // The unlock button is always hidden, whatever is passed in
    private void showUnlockButton(boolean isVisible) {
            unlock_button.setVisibility(View.GONE);
    }

    /**
     * Returns the fragment whose view was created most recently, or null once that fragment has
     * been destroyed.
     */
    public static AnimatedWallpaperCategoryDetails GetInstance() {
        return instance;
    }

    @Override
    public void showAd() {

    }

    @Override
    public void navigateToAdapter(int pos, Bundle b) {

    }

    /**
     * Saves the unlock under the literal key "No Category", which is also the value category_name
     * keeps when no name is passed in the arguments.
     */
    public void unlockCat() {
        showUnlockButton(false);
        sharedPreferencesUtils.setUnlockedCategoryAnimatedWall("No Category", true);
    }
}
