/*
 * Shows a two-column grid of animated wallpaper categories and opens a details screen for the
 * tapped one. On view creation it reuses the static category list in Constant when that list is
 * filled. Otherwise it downloads the list with the LoadCategory task, or shows a no-internet
 * message with a retry button when the network is down. LoadCategory parses the JSON response into
 * the fragment's arrayList off the main thread, then on the main thread copies a successful result
 * into the static list and builds the adapter. Both paths attach the same click handler, which
 * looks the tapped category up by id and passes its id, name and large image to
 * AnimatedWallpaperCategoryDetails.
 */
package com.belnoro.ui.animatedwallpapers;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentWallpaperCategoriesBinding;
import com.belnoro.interfaces.MethodsClickListener;
import com.belnoro.ui.animatedwallpapers.adapter.AnimatedWallpaperCategoriesAdapter;
import com.belnoro.ui.animatedwallpapers.items.AnimatedWallpaperCategoriesItem;
import com.belnoro.utils.Constant;
import com.belnoro.utils.JsonUtils;
import com.belnoro.utils.Methods;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnimatedWallpaperCategories extends BaseFragment {

    /**
     * Categories that back the adapter, filled from the static cache in onCreateView or by
     * LoadCategory on a background thread, and searched by getPosition to resolve taps.
     */
    ArrayList<AnimatedWallpaperCategoriesItem> arrayList;
    AnimatedWallpaperCategoriesAdapter adapter;
    RecyclerView recyclerView;
    Methods methods;
    GridLayoutManager gridLayoutManager;
    /**
     * Made visible in onPreExecute and hidden again in onPostExecute, but only while the fragment
     * still has an activity.
     */
    LinearLayout loading_categories;
    /**
     * Built as non-cancelable in onCreateView; onPostExecute dismisses it only if it is showing.
     */
    ProgressDialog progressDialog;
    TextView try_again, no_internet;
    ProgressBar no_internet_progress_bar;
    List<NativeAd> mNativeAds = new ArrayList<>();

    FragmentWallpaperCategoriesBinding binding;

    View layout;
    Dialog dialogRotate;

    public  static AnimatedWallpaperCategories newInstance()
    {
    	return new AnimatedWallpaperCategories();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The root is not attached here (false), because the fragment returns it from onCreateView
        // for the framework to attach.
        binding = FragmentWallpaperCategoriesBinding.inflate(inflater, container, false);
        layout = binding.getRoot();

        binding.header.headerBurgerButton.setVisibility(View.VISIBLE);
        binding.header.headerBurgerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDrawer();
            }
        });

        binding.header.headerText.setText(R.string.animated_wallpapers);
        binding.header.headerBackButton.setVisibility(View.VISIBLE);
        binding.header.headerBackButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        hideMainFooter("animwpcat");

        methods = new Methods(getActivity(), new MethodsClickListener() {
            @Override
            public void onClick(int position, String from) {

            }
        });

        loading_categories = binding.loadingCategories;

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getActivity().getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);

        arrayList = new ArrayList<>();

        mNativeAds=getNativeAdsForList();
        // With two columns, a span size of 2 fills a whole row.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);

        // Ad rows span the full width of the grid
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // For a non-premium user with ads, positions 0 and 1 share the first row, position
                // 2 takes the second row alone, 3–4 and 5–6 share rows, and 7 takes a row alone.
                // Otherwise every cell is one column.
                if (!isPremium() && !getNativeAdsForList().isEmpty()) {
                    if (position == 2 || position == 7 || position == 12) {
                        return 2;
                    }
                    return 1;
                }
                return 1;
            }
        });

        recyclerView = binding.recyclerViewCategoryRingtones;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);

        // An empty static cache means no earlier load succeeded in this process, so the list must
        // be fetched or the offline message shown.
        if (Constant.arrayList_animatedWallpaperCategories.isEmpty()) {
            if (methods.isNetworkAvailable()) {
                new LoadCategory().execute();
            }else {
                noInternet();
            }
        } else {

            // The cached items are copied into the fragment's own list, so the adapter does not
            // read the static list directly.
            arrayList.addAll(Constant.arrayList_animatedWallpaperCategories);

            adapter = new AnimatedWallpaperCategoriesAdapter(getActivity(), arrayList,getNativeAdsForList());
            adapter.setOnItemClickListener(new AnimatedWallpaperCategoriesAdapter.CategoriesClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The adapter position is not used as an index into arrayList; it is mapped to
                    // an id, and that id to the matching index in arrayList.
                    int pos_category = getPosition(adapter.getID(position));
                    Bundle bundle = new Bundle();
                    bundle.putString("categoryID", arrayList.get(pos_category).getId());
                    bundle.putString("categoryName",arrayList.get(pos_category).getName());
                    // The thumbnail key carries the item's large image, not its thumb field.
                    bundle.putString("categoryThumbnail",arrayList.get(pos_category).getImageBig());
                    FragmentReplace(AnimatedWallpaperCategoryDetails.class,bundle,true,false);
                }
            });
            recyclerView.setAdapter(adapter);
        }

        return layout;
    }

    /**
     * Shows the offline message and wires the retry button, which re-checks the network after a
     * delay and then either starts LoadCategory or shows the message again.
     */
    private void noInternet()
    {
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

                // The 2500 ms wait keeps the spinner visible before the network is checked again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (methods.isNetworkAvailable()){

                            try_again.setVisibility(View.INVISIBLE);
                            no_internet.setVisibility(View.INVISIBLE);

                            new LoadCategory().execute();

                        }else{
                            try_again.setVisibility(View.VISIBLE);
                            no_internet.setVisibility(View.VISIBLE);
                        }
                        // The spinner is removed on both outcomes, so each retry tap shows it
                        // afresh.
                        no_internet_progress_bar.setVisibility(View.GONE);
                    }
                },2500);
            }
        });
    }

    /**
     * Linear scan that returns the index of the first item whose id equals the given id. If
     * nothing matches, the result is 0, so the first category is opened.
     */
    private int getPosition(String id) {
        int pos = 0;
        for (int i=0; i<arrayList.size(); i++){
            if(id.equals(arrayList.get(i).getId())){
                pos = i;
                break;
            }
        }
        return pos;
    }

    /**
     * Inner class that reads and writes the enclosing fragment's fields, so it acts on the
     * fragment that started it.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadCategory extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so the loading view appears before
            // the request starts.
            loading_categories.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Runs off the main thread. Items go into arrayList here, before onPostExecute
                // builds the adapter and fills the shared static list.
                String json = JsonUtils.getJSONString("https://api.example/ringtones/api.php?animated_wall_cat_list");

                JSONObject mainJson = new JSONObject(json);
                // A missing array key or malformed JSON throws here, and the task returns null
                // with arrayList still empty.
                JSONArray jsonArray = mainJson.getJSONArray("FUNDRIVE_APP");
                for (int j = 0; j < jsonArray.length(); j++) {

                    JSONObject object = jsonArray.getJSONObject(j);
                    // getString throws when a field is missing. The catch below then stops the
                    // loop, and items parsed before it stay in arrayList only.
                    String cid = object.getString("cid");
                    String category_name = object.getString("category_name");
                    String category_image = object.getString("category_image");
                    String category_image_thumb = object.getString("category_image_thumb");
                    String category_item_count = object.getString("category_item_count");
                    AnimatedWallpaperCategoriesItem objItem = new AnimatedWallpaperCategoriesItem(cid, category_name, category_image, category_image_thumb, category_item_count);

                    arrayList.add(objItem);
                }
                // This non-null marker tells onPostExecute that every element was parsed.
                return "ok";

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Null marks a failed load; onPostExecute still builds the adapter from whatever
            // arrayList holds.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // The cache is filled only after a full parse and only if it is still empty, so two
            // loads cannot add the list twice. This step runs before the activity check, so the
            // cache is filled even if the fragment is detached.
            if (s != null && Constant.arrayList_animatedWallpaperCategories.isEmpty()) {
                Constant.arrayList_animatedWallpaperCategories.addAll(arrayList);
            }
            // Without an activity the adapter cannot be built, so all view updates are skipped.
            if (getActivity() != null) {
                super.onPostExecute(s);
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                loading_categories.setVisibility(View.GONE);
                // After a failure this shows a partial or empty grid rather than the offline
                // message.
                adapter = new AnimatedWallpaperCategoriesAdapter(getActivity(), arrayList, getNativeAdsForList());
                adapter.setOnItemClickListener(new AnimatedWallpaperCategoriesAdapter.CategoriesClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        int pos_category = getPosition(adapter.getID(position));
                        Bundle bundle = new Bundle();
                        bundle.putString("categoryID", arrayList.get(pos_category).getId());
                        bundle.putString("categoryName",arrayList.get(pos_category).getName());
                        bundle.putString("categoryThumbnail",arrayList.get(pos_category).getImageBig());
                        FragmentReplace(AnimatedWallpaperCategoryDetails.class,bundle,true,false);
                    }
                });
                recyclerView.setAdapter(adapter);
            }
        }
    }


}
