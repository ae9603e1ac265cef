/*
 * Shows radio categories in a two-column grid, taking them from the shared Constant list when it
 * is filled and otherwise fetching them as JSON with the LoadCategory task. Both paths build a
 * RadioCategoriesAdapter over the fragment's arrayList. Item clicks map the adapter's id back to
 * an index with getPosition and open RadioCategoryDetails with the id, name and large image in a
 * Bundle. With no network, a retry view rechecks connectivity after a delay and then starts the
 * load. Native ads come from a shared AdsViewModel and are pushed into the current adapter, except
 * for premium users.
 */
package com.belnoro.ui.radio;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.belnoro.AdsViewModel;
import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentRadioCategoriesBinding;
import com.belnoro.ui.radio.adapter.RadioCategoriesAdapter;
import com.belnoro.ui.radio.items.RadioCategoriesItem;
import com.belnoro.ui.wallpapers.WallpaperCategories;
import com.belnoro.ui.wallpapers.WallpaperCategoryDetails;
import com.belnoro.utils.Constant;
import com.belnoro.utils.JsonUtils;
import com.belnoro.utils.Methods;
import com.belnoro.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RadioCategories extends BaseFragment {

    /**
     * View binding inflated in onCreateView; noInternet and the view fields below take their views
     * from it, so they are only valid after onCreateView has run.
     */
    FragmentRadioCategoriesBinding binding;
    ProgressDialog progressDialog;
    Methods methods;
    RecyclerView recyclerView;
    RadioCategoriesAdapter adapter;
    LinearLayout loading_categories;
    Dialog dialogRotate;
    TextView no_internet;
    ProgressBar no_internet_progress_bar;
    TextView try_again;
    /**
     * Categories handed to the adapter, filled from the shared cache or by LoadCategory;
     * getPosition searches this list to turn an adapter id back into an index.
     */
    ArrayList<RadioCategoriesItem> arrayList;
    GridLayoutManager gridLayoutManager;
    View layout;
    SharedPreferencesUtils sharedPreferencesUtils;
    List<NativeAd> mNativeAds = new ArrayList<>();

    public static RadioCategories newInstance() {
        return new RadioCategories();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentRadioCategoriesBinding.inflate(inflater, container, false);
        layout = binding.getRoot();

        binding.header.headerBurgerButton.setVisibility(View.VISIBLE);
        binding.header.headerBurgerButton.setOnClickListener(view -> {
            openDrawer();
            AnalyticsCall1("Radio screen:kliknut menu sa strane");
        });

        binding.header.headerText.setText(R.string.radio);
        binding.header.headerBackButton.setVisibility(View.VISIBLE);
        binding.header.headerBackButton.setOnClickListener(view -> {
            getActivity().onBackPressed();
            AnalyticsCall1("Radio screen:kliknut back");
        });

        showMainFooter("live");
        hideMainFooter("radio");
        // Used here only for network checks; the click listener passed in does nothing.
        methods = new Methods(getActivity(), (position, type) -> {

        });
        sharedPreferencesUtils = new SharedPreferencesUtils(getActivity());

        loading_categories = binding.loadingCategories;
        // Non-cancelable loading dialog; onPostExecute dismisses it if it is showing.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getActivity().getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);

        arrayList = new ArrayList<>();
        mNativeAds = getNativeAdsForList();

        // Two columns; the lookup below makes positions 2, 5, 8 and 15 span both. For example,
        // positions 0 and 1 share the first row, 2 fills the second row, and 3 and 4 share the
        // third.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (position == 2 || position == 5 || position == 8 || position == 15) ? 2 : 1;
            }
        });

        recyclerView = binding.recyclerViewCategoryRingtones;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);

        // A filled shared list means the categories are already loaded, so no network request is
        // made.
        if (!Constant.arrayList_radioCategories.isEmpty()) {

            // Shuffles the shared list in place and clears the flag, so later openings keep the
            // same order until the flag is set again.
            if (Constant.shouldShuffleRadio) {
                Collections.shuffle(Constant.arrayList_radioCategories);
                Constant.shouldShuffleRadio = false;
            }

            // Copies the cached entries into this fragment's list so that getPosition and the
            // click handlers index the same data the adapter was given.
            arrayList.addAll(Constant.arrayList_radioCategories);
            // This constructor also takes the wallpaper categories, and onCategoryClick indexes
            // that list directly by the clicked position.
            adapter = new RadioCategoriesAdapter(getActivity(), arrayList, getNativeAdsForList(), Constant.arrayList_wallpaperCategories, isPremium());
            adapter.setOnItemClickListener(new RadioCategoriesAdapter.CategoriesClickListener() {
                @Override
                public void onItemClick(int postion) {

                    // The adapter position is turned into an id and looked up again in arrayList.
                    // If no id matches, getPosition returns 0 and the first category opens.
                    int pos = getPosition(adapter.getID(postion));
                    Bundle bundle = new Bundle();
                    bundle.putString("categoryID", arrayList.get(pos).getId());
                    bundle.putString("categoryName", arrayList.get(pos).getName());
                    bundle.putString("categoryThumbnail", arrayList.get(pos).getImageBig());
                    AnalyticsCall1("Radio screen:kliknuta kategorija radio stanica:" + arrayList.get(pos).getName());
                    FragmentReplace(RadioCategoryDetails.class, bundle, true, false);
                }

                @Override
                public void onCategoryClick(int postion) {
                    Bundle bundle = new Bundle();
                    bundle.putString("categoryID", Constant.arrayList_wallpaperCategories.get(postion).getId());
                    bundle.putString("categoryName", Constant.arrayList_wallpaperCategories.get(postion).getName());
                    bundle.putString("categoryThumbnail", Constant.arrayList_wallpaperCategories.get(postion).getImageBig());
                    AnalyticsCall1("Radio screen:kliknut " + Constant.arrayList_wallpaperCategories.get(postion).getName() + " wallpapers");
                    FragmentReplace(WallpaperCategoryDetails.class, bundle, true, false);
                }

                @Override
                public void onSeeMoreClick() {
                    // Opens the full wallpaper category list with no arguments.
                    FragmentReplace(WallpaperCategories.class, null, true, false);
                    AnalyticsCall1("Radio screen:kliknut wallpapers see more");
                }

                @Override
                public void onPremiumClick() {
                    premiumDialog();
                    AnalyticsCall1("Radio screen:kliknut premium button");
                }
            });
            recyclerView.setAdapter(adapter);

        } else {
            // With an empty cache and no network, the retry view is shown instead of an empty
            // grid.
            if (methods.isNetworkAvailable()) {
                new LoadCategory().execute();
            } else {
                noInternet();
            }
        }

        AdsViewModel adsViewModel = new ViewModelProvider(requireActivity()).get(AdsViewModel.class);
        // Observed with the view's lifecycle, so updates stop once the view is destroyed. If the
        // adapter is not built yet because the network load is pending, the emission is dropped,
        // and the adapter built later gets getNativeAdsForList instead.
        adsViewModel.getNativeAds().observe(getViewLifecycleOwner(), nativeAds -> {
            if (!isPremium()) {
                if (adapter != null) {
                    adapter.setNativeAds(nativeAds);
                }
            }
        });

        // The info dialog appears only when Constant.showInfo is set, and at most once, because
        // the first-run flag is cleared right after the dialog is shown.
        if (Constant.showInfo) {
            if (sharedPreferencesUtils != null && sharedPreferencesUtils.isFirstRunRadio()) {
                showInfoAboutStations();
                sharedPreferencesUtils.setFirstRunRadio(false);
            }
        }

        AnalyticsCall1("Radio screen:radio screen otvoren");
        return layout;
    }

    private void showInfoAboutStations() {
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog)
                .setTitle("Info")
                .setMessage("We're currently expanding our radio station selection! Thank you for your understanding.")
                .setPositiveButton(R.string.common_ok, (dialog, which) -> dialog.dismiss())
                .show();

        // Dialog views exist only after show(), so the positive button and the message are looked
        // up and recoloured afterwards.
        Button okButton = alertDialog.findViewById(android.R.id.button1);
        okButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));

        TextView messageText = alertDialog.findViewById(android.R.id.message);
        if (messageText != null) {
            messageText.setTextColor(getResources().getColor(R.color.text_black));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /*no internet view */
    private void noInternet() {
        // The views are taken from the binding on each call; a retry click hides the button and
        // shows the progress bar while it waits.
        try_again = binding.tryAgain;
        no_internet = binding.noInternet;
        no_internet_progress_bar = binding.noInternetProgressBar;

        no_internet.setVisibility(View.VISIBLE);
        try_again.setVisibility(View.VISIBLE);
        try_again.setOnClickListener(v -> {
            try_again.setVisibility(View.INVISIBLE);
            no_internet_progress_bar.setVisibility(View.VISIBLE);

            // Rechecks connectivity after 2500 ms on the thread that handled the click. On success
            // both messages hide and LoadCategory starts; otherwise they reappear. The progress
            // bar is hidden in both cases.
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

    /*load category async task*/
    private class LoadCategory extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            // Shows the inline loading layout; onPostExecute hides it again.
            loading_categories.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            // Any failure, such as a network error, malformed JSON or a missing key, is caught and
            // printed. Entries appended before the failure stay in arrayList and are still shown.
            try {

                String json;
                json = JsonUtils.getJSONString("https://radio.example/ringtones/api.php?radio_cat_list");
                JSONObject mainJson = new JSONObject(json);
                // The categories sit in the FUNDRIVE_APP array of the response. Each element needs
                // all five keys read below, because getString throws on a missing key and ends the
                // loop.
                JSONArray jsonArray = mainJson.getJSONArray("FUNDRIVE_APP");
                JSONObject objJson;
                for (int i = 0; i < jsonArray.length(); i++) {
                    objJson = jsonArray.getJSONObject(i);

                    String id = objJson.getString("cid");
                    String category_name = objJson.getString("category_name");
                    String image_big = objJson.getString("category_image");
                    String image_small = objJson.getString("category_image_thumb");
                    String total_category_radio = objJson.getString("category_item_count");

                    // Items are appended to the fragment's list in server order; they are not
                    // written to the shared Constant list.
                    RadioCategoriesItem objItem = new RadioCategoriesItem(id, category_name, image_big, image_small, total_category_radio);
                    arrayList.add(objItem);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Always returns null; onPostExecute builds the adapter from arrayList, not from this
            // result.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Skips all UI work once the fragment is no longer attached, since the adapter needs
            // an activity context.
            if (getActivity() != null) {
                super.onPostExecute(s);
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                loading_categories.setVisibility(View.GONE);

                // This constructor takes no wallpaper categories, and on this path the category,
                // see-more and premium callbacks below do nothing.
                adapter = new RadioCategoriesAdapter(getActivity(), arrayList, getNativeAdsForList(), isPremium());
                adapter.setOnItemClickListener(new RadioCategoriesAdapter.CategoriesClickListener() {
                    @Override
                    public void onItemClick(int postion) {
                        int pos = getPosition(adapter.getID(postion));
                        Bundle bundle = new Bundle();
                        bundle.putString("categoryID", arrayList.get(pos).getId());
                        bundle.putString("categoryName", arrayList.get(pos).getName());
                        bundle.putString("categoryThumbnail", arrayList.get(pos).getImageBig());
                        FragmentReplace(RadioCategoryDetails.class, bundle, true, false);
                        AnalyticsCall1("Radio screen:kliknuta kategorija radio stanica:" + arrayList.get(pos).getName());
                    }

                    @Override
                    public void onCategoryClick(int position) {

                    }

                    @Override
                    public void onSeeMoreClick() {

                    }

                    @Override
                    public void onPremiumClick() {

                    }
                });
                recyclerView.setAdapter(adapter);
            }
        }
    }

    /*get selected item position */
    private int getPosition(String name) {
        // Linear search by id that returns the first matching index, or 0 when nothing matches,
        // which looks the same as a match at index 0; a null name throws.
        int pos = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (name.equals(arrayList.get(i).getId())) {
                pos = i;
                break;
            }
        }
        return pos;
    }
}
