/*
 * Shows one category of animated call-screen videos as a three-column grid, filled first from a
 * locally cached list and then from a remote JSON feed in pages. onCreateView restores the cached
 * items for the category name, builds the grid and starts LoadAnimatedCallScreen. That task
 * fetches the whole feed and cuts out the next Constant.dataLoadNumber entries, starting at the
 * current list size. The endless scroll listener repeats the load until isOver is set, and each
 * load appends to arrayList_callscreen, which the adapter shares, then writes the whole list back
 * to the cache. Tapping an item opens the detail pager with the item's indices, and a static
 * instance reference lets other code reach the live fragment.
 */
package com.belnoro.ui.animatedcalls;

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
import com.belnoro.databinding.FragmentAnimatedCallScreenCategoyDetailsBinding;
import com.belnoro.interfaces.AdapterInterface;
import com.belnoro.ui.animatedcalls.adapter.AnimatedCallScreenAdapter;
import com.belnoro.ui.animatedcalls.items.AnimatedCallScreenItems;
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

public class AnimatedCallScreenCategoyDetails extends BaseFragment implements AdapterInterface {
    /**
     * Set in onCreateView and cleared in onDestroy only if it still points at this fragment, so
     * destroying an older fragment does not wipe a newer one's reference.
     */
    private static AnimatedCallScreenCategoyDetails instance;
    RecyclerView recyclerView;
    GridLayoutManager gridLayoutManager;
    AnimatedCallScreenAdapter wallpaperAdapter;
    /**
     * Backing list shared with the adapter; the async load appends to it, and its size is the
     * offset where the next page starts.
     */
    ArrayList<AnimatedCallScreenItems> arrayList_callscreen;
    String category_id="";
    String category_name="";
    String categoryThumbnail="";
    RelativeLayout loading_details;
    String json;
    TextView textView_empty;
    Methods methods;
    /**
     * Becomes true once the feed has no entries past the current page or a load fails, and from
     * then on scrolling schedules no more loads.
     */
    Boolean isOver= false;
    ProgressDialog progressDialog;
    boolean setDialogOpen = false;
    Dialog dialog, dialogRotate;
    Dialog lDialog;
    SharedPreferencesUtils sharedPreferencesUtils;
    SaveCategoryDetailsUtils saveCategoryDetailsUtils;
    ConstraintLayout unlock_button;
    View layout;
    FragmentAnimatedCallScreenCategoyDetailsBinding binding;


    @Override
    public void navigateToAdapter(int position, Bundle b) {

    }

    @Override
    public void showAd() {

    }

    /**
     * Only the category id and name are put in the arguments; onCreateView reads them back under
     * the same keys.
     */
    public static AnimatedCallScreenCategoyDetails newInstance(String category_id, String category_name) {
        AnimatedCallScreenCategoyDetails fragment = new AnimatedCallScreenCategoyDetails();
        Bundle args = new Bundle();
        args.putString("categoryID", category_id);
        args.putString("categoryName", category_name);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        instance = this;

        binding = FragmentAnimatedCallScreenCategoyDetailsBinding.inflate(inflater, container, false);
        layout = binding.getRoot();

        // A missing categoryName falls back to "Category 1", while a missing id or thumbnail key
        // yields null; any exception here leaves the field defaults in place.
        try {
            Bundle bundle=getArguments();
            if (bundle != null) {
                category_id = bundle.getString("categoryID");
                category_name=bundle.getString("categoryName","Category 1");
                categoryThumbnail = bundle.getString("categoryThumbnail");
            }
        } catch (Throwable e) {
        }

        loading_details = binding.loadingDetails;
        // Swallows touches while the loading overlay is shown
        loading_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Stores the ad type in shared static state, so it holds whichever screen set it last.
        Constant.videoAdType="unlockAnimatedCall";
        binding.header.headerBackButton.setVisibility(View.VISIBLE);
        binding.header.headerBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
                AnalyticsCall1("Animated call screen:kliknut back");
            }
        });
        binding.header.headerBurgerButton.setVisibility(View.VISIBLE);
        binding.header.headerBurgerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDrawer();
                AnalyticsCall1("Animated call screen:kliknut menu sa strane");
            }
        });
        binding.header.headerText.setText(category_name);
        sharedPreferencesUtils =new SharedPreferencesUtils(getActivity());
        saveCategoryDetailsUtils=new SaveCategoryDetailsUtils(getActivity());
        methods=new Methods(getActivity());

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);
        unlock_button = binding.unlockButton;
        unlock_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                premiumDialog();
                AnalyticsCall1("Animated call screen:kliknut unlock category");
            }
        });
        if (isPremium()){
            showUnlockButton(false);
        }else {
            showUnlockButton(true);
        }


        textView_empty = binding.noData;
        // Cached items are looked up by category name, not id; null means nothing is cached yet,
        // so an empty list is used.
        arrayList_callscreen = saveCategoryDetailsUtils.getAnimatedCall(category_name);
        if (arrayList_callscreen == null) {
            arrayList_callscreen = new ArrayList<>();
        }
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // With three spans per row, a span size of 3 makes an item fill its row. Positions 3, 10
        // and 17 get full width only when the user is not premium and native ads are available;
        // otherwise every cell takes one span. Example with ads: positions 0–2 fill row one,
        // position 3 fills row two alone, and positions 4–6 start row three.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (isPremium() || getNativeAdsForList().isEmpty())
                    return 1;
                else {
                    // Native ad rows take the full width
                    if (position == 3 || position == 10 || position == 17) {
                        return 3;
                    }else {
                        return 1;
                    }
                }
            }
        });
        recyclerView = binding.recyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Without a connection only a toast is shown, so any cached list is still displayed but
        // nothing new is fetched at this point.
        if (methods.isNetworkAvailable()) {
            new LoadAnimatedCallScreen().execute();
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The load is posted to run 150 ms later on this thread's Handler; isOver is
                // checked only when scheduling, not when the task starts.
                if (!isOver) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new LoadAnimatedCallScreen().execute();
                        }
                    }, 150);
                }
            }
        });
        // An adapter is created here only for cached items; with an empty cache it is first
        // created in onPostExecute.
        if (!arrayList_callscreen.isEmpty()) {
            wallpaperAdapter = new AnimatedCallScreenAdapter(getActivity(), arrayList_callscreen,getNativeAdsForList(), Constant.adPositionsWp);
            wallpaperAdapter.setOnItemClickListener(new AnimatedCallScreenAdapter.AnimatedCallOnItemClickListener() {
                @Override
                public void onItemClick(int position, int positionInArray) {
                    // position is the adapter position, which counts ad rows, while
                    // positionInArray indexes arrayList_callscreen; the pager receives both.
                    Bundle b = new Bundle();
                    b.putString("categoryName", category_name);
                    b.putInt("position", position);
                    b.putInt("posInArray", positionInArray);
                    b.putBoolean("isFromCat", false);
                    FragmentReplace(AnimatedCallScreenDetails_ViewPager.class, b, true, true);
                    AnalyticsCall1("Animated call screen:kliknuta slika:" + arrayList_callscreen.get(positionInArray).getId() + ":" + arrayList_callscreen.get(positionInArray).getVideo_url());

                }

            });
            recyclerView.setAdapter(wallpaperAdapter);
        }
        AdsViewModel adsViewModel = new ViewModelProvider(requireActivity()).get(AdsViewModel.class);
        // Each new native-ad list from the activity-scoped view model is pushed into the adapter.
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, and
        // emissions that arrive before an adapter exists are dropped.
        adsViewModel.getNativeAds().observe(getViewLifecycleOwner(), ads -> {
            if (wallpaperAdapter != null)
                wallpaperAdapter.setNativeAds(ads);
        });
        AnalyticsCall1("Animated call screen:animated calls screen otvoren");
        return  layout;
    }


    /**
     * Builds the unlock dialog only when none is held, so calling again while it is open does
     * nothing. Each of the three buttons runs its action, dismisses the dialog and clears the
     * reference. The dismiss listener also clears it when the dialog is cancelled, so the next
     * call builds a fresh one.
     */
    private void openUnlockDialog() {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.layout_unlock_anim_call);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            TextView category_name_txt = dialog.findViewById(R.id.category_name);
            category_name_txt.setText(category_name);

            ImageView category_thumbnail = dialog.findViewById(R.id.category_thumbnail);
            category_thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // If Picasso throws while starting the load, a fixed thumbnail drawable is set as the
            // view background instead.
            try {
                Picasso.get().load(categoryThumbnail).placeholder(R.drawable.blue_gradient).into(category_thumbnail);
            } catch (Throwable e) {
                category_thumbnail.setBackgroundResource(R.drawable.thumbnail);
            }
            TextView unlock_button = dialog.findViewById(R.id.unlock_button);
            unlock_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showVideo();
                dialog.dismiss();
                setDialogOpen =false;
                dialog = null;
            }
            });


            TextView pro_button = dialog.findViewById(R.id.pro_button);
            pro_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                premiumDialog();
                dialog.dismiss();
                setDialogOpen =false;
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
            public void onDismiss(DialogInterface dialogInterface) {
            dialog = null;
            }
        });
        setDialogOpen = true;
        dialog.show();}

    }

    /**
     * Returns null before any fragment view has been created, or after the fragment holding the
     * reference is destroyed.
     */
    public static AnimatedCallScreenCategoyDetails GetInstance() {
        return instance;
    }
    private void showUnlockButton(boolean show) {
        unlock_button.setVisibility(View.GONE);
    }
    /**
     * Hides the unlock button and records the unlock in shared preferences under the fixed key
     * "Category 1".
     */
    public void unlockCat() {
        showUnlockButton(false);
        sharedPreferencesUtils.setUnlockedAnimatedCall("Category 1", true);
    }
    /**
     * Each execution collects into its own fresh list, and parsed items are added to the shared
     * list only on the main thread in onPostExecute.
     */
    private class LoadAnimatedCallScreen extends AsyncTask<String, String, String> {
        ArrayList<AnimatedCallScreenItems> loaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            loading_details.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // The request carries only the category id, so every page downloads the full feed
                // and the page is cut out locally.
                json = JsonUtils.getJSONString("https://media.example/ringtones/api.php?video_cat_id="+category_id);
                JSONObject mainJson = new JSONObject(json);
                JSONArray jsonArray = mainJson.getJSONArray("FUNDRIVE_APP");
                JSONObject objJson;
                // Example, if dataLoadNumber were 10, with 25 feed entries and 20 already listed:
                // 25 ≤ 30, so isOver becomes true. The loop then reaches index 25, getJSONObject
                // throws, and the catch keeps the five items at indices 20–24 that were already
                // added to loaded.
                if (jsonArray.length() <= arrayList_callscreen.size() + Constant.dataLoadNumber) {
                    isOver = true;
                }
                int end = arrayList_callscreen.size() + Constant.dataLoadNumber;
                for (int i = arrayList_callscreen.size(); i < end; i++) {
                    objJson = jsonArray.getJSONObject(i);

                    String id = objJson.getString("id");
                    String cid = objJson.getString("cid");
                    String category_name = objJson.getString("category_name");
                    String user_name = objJson.getString("user_name");
                    String video_url = objJson.getString("video_url");
                    String video_thumbnail = objJson.getString("video_thumbnail_s").replace(" ", "%20");
                    String tags = objJson.getString("tags");
                    String total_views = objJson.getString("total_views");

                    AnimatedCallScreenItems objItem = new AnimatedCallScreenItems(id, cid, category_name, user_name, video_url, video_thumbnail, tags, total_views);
                    loaded.add(objItem);

                }
            } catch (Exception e) {
                // Any network or parse failure ends paging, and items parsed before the failure
                // are still appended in onPostExecute.
                e.printStackTrace();
                isOver = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            loading_details.setVisibility(View.GONE);
            arrayList_callscreen.addAll(loaded);
            // The list holds at most dataLoadNumber items only after the first page, or when the
            // whole feed is that short, so a new adapter is built then. Later pages reuse the
            // existing adapter and refresh its native ads before notifying it.
            if (arrayList_callscreen.size() < Constant.dataLoadNumber + 1) {
                wallpaperAdapter = new AnimatedCallScreenAdapter(getActivity(), arrayList_callscreen,getNativeAdsForList(), Constant.adPositionsWp);
                wallpaperAdapter.setOnItemClickListener(new AnimatedCallScreenAdapter.AnimatedCallOnItemClickListener() {
                    @Override
                    public void onItemClick(int position, int positionInArray) {
                        Bundle b = new Bundle();
                        b.putString("categoryName", category_name);
                        b.putInt("position", position);
                        b.putInt("posInArray", positionInArray);
                        b.putBoolean("isFromCat", false);
                        FragmentReplace(AnimatedCallScreenDetails_ViewPager.class, b, true, true);
                    }
                });
                recyclerView.setAdapter(wallpaperAdapter);
                // The whole accumulated list is saved under the category name after every page, so
                // the next visit starts from everything loaded so far.
                saveCategoryDetailsUtils.saveAnimatedCall(arrayList_callscreen,category_name);
            } else{
                wallpaperAdapter.setNativeAds(getNativeAdsForList());
                wallpaperAdapter.notifyDataSetChanged();
                saveCategoryDetailsUtils.saveAnimatedCall(arrayList_callscreen,category_name);
            }


            // An empty list after a load shows the empty-state text and hides the grid.
            if (arrayList_callscreen.size() == 0) {
                textView_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                showUnlockButton(false);
            } else {
                textView_empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }
}
