/*
 * Shows animated call categories in a two-column grid, with native ads in full-width rows unless
 * the user is premium or no ads are loaded. When the shared cache
 * Constant.arrayList_animatedCallCategories already has entries, the grid is built from a copy at
 * once. Otherwise LoadCategory downloads the list if the network is up, or noInternet offers a
 * retry. Both paths build the same adapter and click handler, which turns an adapter position into
 * a category id, finds that id in arrayList and opens the details screen with the category's id,
 * name, item count and large image in a Bundle.
 */
package com.belnoro.ui.animatedcalls;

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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentAnimatedCallCategoriesBinding;
import com.belnoro.interfaces.MethodsClickListener;
import com.belnoro.ui.animatedcalls.adapter.AnimatedCallScreenCategoriesAdapter;
import com.belnoro.ui.animatedcalls.items.AnimatedCallScreenCategoriesItem;
import com.belnoro.utils.Constant;
import com.belnoro.utils.JsonUtils;
import com.belnoro.utils.Methods;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnimatedCallScreenCategories extends BaseFragment {

    View layout;

    Methods methods;
    FragmentAnimatedCallCategoriesBinding binding;
    LinearLayout loading_categories;

    RecyclerView recyclerView;
    ArrayList<AnimatedCallScreenCategoriesItem> arrayList;
    GridLayoutManager gridLayoutManager;
    AnimatedCallScreenCategoriesAdapter animatedCallScreenCategoriesAdapter;
    List<NativeAd> mNativeAds = new ArrayList<>();

    ProgressDialog progressDialog;
    TextView try_again, no_internet;
    ProgressBar no_internet_progress_bar;

    public AnimatedCallScreenCategories() {
    }

    /**
     * The two parameters are not stored; the returned fragment starts empty like one made with the
     * constructor.
     */
    public static AnimatedCallScreenCategories newInstance(String param1, String param2) {
        AnimatedCallScreenCategories fragment = new AnimatedCallScreenCategories();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentAnimatedCallCategoriesBinding.inflate(inflater, container, false);
        layout = binding.getRoot();

        binding.header.headerBurgerButton.setVisibility(View.VISIBLE);
        binding.header.headerBurgerButton.setOnClickListener(view -> openDrawer());
        binding.header.headerText.setText(R.string.animated_calls);
        binding.header.headerBackButton.setVisibility(View.VISIBLE);
        binding.header.headerBackButton.setOnClickListener(view -> getActivity().onBackPressed());
        hideMainFooter("callsceencat");

        // From Methods this screen uses only isNetworkAvailable, so the click callback does
        // nothing.
        methods = new Methods(getActivity(), new MethodsClickListener() {
            @Override
            public void onClick(int adPos, String type) {
            }
        });


        loading_categories = binding.loadingCategories;
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);

        arrayList = new ArrayList<>();
        mNativeAds = getNativeAdsForList();
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // Ad rows at adapter positions 2, 7 and 12 span both columns so each ad fills a row; for
        // premium users or with no ads every cell spans one column. The ad list is fetched again
        // on each lookup.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Make the adapter item for the ad occupy the entire row

                return (isPremium() || getNativeAdsForList().isEmpty()) ? 1 : (position == 2 || position == 7 || position == 12) ? 2 : 1;
            }
        });

        recyclerView = binding.recyclerViewCategoryRingtones;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);


        // The cache is copied into arrayList rather than shared, so this fragment's list and the
        // cache are separate lists.
        if (!Constant.arrayList_animatedCallCategories.isEmpty()) {
            arrayList.addAll(Constant.arrayList_animatedCallCategories);
            animatedCallScreenCategoriesAdapter = new AnimatedCallScreenCategoriesAdapter(getActivity(), arrayList, getNativeAdsForList());
            animatedCallScreenCategoriesAdapter.setOnItemClickListener(new AnimatedCallScreenCategoriesAdapter.CategoriesClickListener() {
                @Override
                public void onItemClick(int pos) {

                    // getID gives the id at the adapter position, past any ad rows; getPosition
                    // then finds that id in arrayList, so the Bundle describes the clicked
                    // category wherever ad rows sit before it.
                    int position = getPosition(animatedCallScreenCategoriesAdapter.getID(pos));

                    Bundle bundle = new Bundle();
                    bundle.putString("categoryID", arrayList.get(position).getId());
                    bundle.putString("categoryName", arrayList.get(position).getName());
                    bundle.putString("categoryItemCount", arrayList.get(position).getItem_count());
                    bundle.putString("categoryThumbnail", arrayList.get(position).getImageBig());

                    FragmentReplace(AnimatedCallScreenCategoyDetails.class, bundle, true, false);

                    LogAll("pos: " + pos);
                }
            });
            recyclerView.setAdapter(animatedCallScreenCategoriesAdapter);

        } else {

            // Without a network no download starts; noInternet lets the user retry later.
            if (methods.isNetworkAvailable()) {
                new LoadCategory().execute();
            } else {
                noInternet();
            }

        }
        return layout;
    }

    /**
     * Shows the no-internet message. A tap on try again hides the button, shows a spinner and
     * rechecks the network after 2.5 seconds. It then starts LoadCategory on success or shows the
     * message again, and hides the spinner either way.
     */
    private void noInternet() {
        try_again = binding.tryAgain;
        no_internet = binding.noInternet;
        no_internet_progress_bar = binding.noInternetProgressBar;

        no_internet.setVisibility(View.VISIBLE);
        try_again.setVisibility(View.VISIBLE);

        try_again.setOnClickListener(view -> {
            try_again.setVisibility(View.INVISIBLE);
            no_internet_progress_bar.setVisibility(View.VISIBLE);

            // The Handler is created inside the click callback on the main thread, so run executes
            // there and may change views.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (methods.isNetworkAvailable()) {
                        try_again.setVisibility(View.INVISIBLE);
                        no_internet.setVisibility(View.INVISIBLE);
                        new LoadCategory().execute();
                    } else {
                        try_again.setVisibility(View.VISIBLE);
                        no_internet.setVisibility(View.VISIBLE);
                    }
                    no_internet_progress_bar.setVisibility(View.GONE);
                }
            }, 2500);
        });
    }

    /**
     * Fills arrayList off the main thread, then fills the shared cache and builds and attaches the
     * adapter on the main thread.
     */
    private class LoadCategory extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loading_categories.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {

                // Runs on the background thread; a failure here or in parsing reaches the catch
                // below and makes doInBackground return null.
                String json = JsonUtils.getJSONString("https://ringtones.example/ringtones/api.php?video_cat_list");

                JSONObject jsonObject = new JSONObject(json);
                JSONArray jsonArray = jsonObject.getJSONArray("FUNDRIVE_APP");

                // Each entry must carry all five keys. JSONObject.getString throws on a missing
                // key, which ends the loop and leaves the entries parsed so far in arrayList.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objJson = jsonArray.getJSONObject(i);

                    String cid = objJson.getString("cid");
                    String category_name = objJson.getString("category_name");
                    String category_image = objJson.getString("category_image");
                    String category_image_thumb = objJson.getString("category_image_thumb");

                    String track_count = objJson.getString("category_item_count");

                    AnimatedCallScreenCategoriesItem objItem = new AnimatedCallScreenCategoriesItem(cid, category_name, category_image, category_image_thumb, track_count);
                    arrayList.add(objItem);

                }
                // "1" marks a complete parse; onPostExecute only checks that the result is
                // non-null.
                return "1";
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Only a complete load fills the shared cache, on the main thread where it is read,
            // so later instances of this screen skip the download.
            if (s != null && Constant.arrayList_animatedCallCategories.isEmpty()) {
                Constant.arrayList_animatedCallCategories.addAll(arrayList);
            }
            // The cache is filled before this check, so a finished download is kept even if the
            // fragment has left its activity; views are touched only while attached. A failed load
            // still builds the adapter, with whatever entries were parsed before the error.
            if (getActivity() != null) {
                super.onPostExecute(s);

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                loading_categories.setVisibility(View.GONE);

                animatedCallScreenCategoriesAdapter = new AnimatedCallScreenCategoriesAdapter(getActivity(), arrayList, getNativeAdsForList());
                animatedCallScreenCategoriesAdapter.setOnItemClickListener(new AnimatedCallScreenCategoriesAdapter.CategoriesClickListener() {
                    @Override
                    public void onItemClick(int pos) {

                        int position = getPosition(animatedCallScreenCategoriesAdapter.getID(pos));

                        Bundle bundle = new Bundle();
                        bundle.putString("categoryID", arrayList.get(position).getId());
                        bundle.putString("categoryName", arrayList.get(position).getName());
                        bundle.putString("categoryItemCount", arrayList.get(position).getItem_count());
                        bundle.putString("categoryThumbnail", arrayList.get(position).getImageBig());

                        FragmentReplace(AnimatedCallScreenCategoyDetails.class, bundle, true, false);

                        LogAll("pos: " + pos);
                    }
                });
                recyclerView.setAdapter(animatedCallScreenCategoriesAdapter);

            }
        }


    }

    /**
     * Linear search for the first category with this id; an unknown id or an empty list yields 0,
     * so the first category opens, and a null id throws.
     */
    private int getPosition(String id) {
        int pos = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (id.equals(arrayList.get(i).getId())) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
