/*
 * Shows the animated wallpapers in Constant.arrayList_animated_wall as swipeable pages, starting
 * at the index passed in the "position" argument. Each page plays a GL preview when that wallpaper
 * is already on disk and shows a placeholder image otherwise. The field pos follows the page on
 * screen, so the set and remove buttons and their dialogs act on whichever page is showing when
 * tapped. On opening, the pager nudges to a neighbour page and back as a swipe hint while a mask
 * fades out, and a background request is sent for the opening item, after which its view count is
 * raised in the shared list and in the local database.
 */
package com.belnoro.ui.animatedwallpapers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentSetAnimatedWallpaperBinding;
import com.belnoro.ui.animatedwallpapers.items.AnimatedWallpaperItems;
import com.belnoro.ui.animatedwallpapers.utils.StorageHelper;
import com.belnoro.ui.animatedwallpapers.wallpaper.GLWallpaperPreview;
import com.belnoro.utils.Constant;
import com.belnoro.utils.DBHelper;
import com.belnoro.utils.JsonUtils;
import com.belnoro.utils.Methods;
import com.belnoro.utils.SharedPreferencesUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnimatedWallpaperDetails_ViewPager extends BaseFragment {
    ViewPager viewPager;
    CustomPagerAdapter adapter;
    SharedPreferencesUtils sharedPreferencesUtils;
    /**
     * Set on every onCreateView, so GetInstance returns the fragment whose view was created most
     * recently, or null before any has been.
     */
    private static AnimatedWallpaperDetails_ViewPager instance;
    private SharedPreferences sharedPreferences;

    private ImageView prev_btn_download;
    private ImageView remove_button;
    private View rootView;
    private ImageView animated_gif;
    ConstraintLayout tutorial_4d;
    View dialog_btn;
    private DBHelper dbHelper;
    /**
     * Index into Constant.arrayList_animated_wall of the page on screen; starts at the "position"
     * argument and is then rewritten by onPageSelected.
     */
    private int pos = 0;

    private FragmentSetAnimatedWallpaperBinding binding;
    public static final String EXTRA_CATALOG_ITEM = "item";
    private AnimatedWallpaperItems catalogItem;

    /**
     * Keeps the starting page, because pos changes during the swipe hint in showMask and the hint
     * must scroll back to where it began.
     */
    int temp_pos;
    private Methods methods;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        instance = this;

        binding = FragmentSetAnimatedWallpaperBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();

        //header
        binding.header.headerBurgerButton.setVisibility(View.VISIBLE);
        binding.header.headerBurgerButton.setOnClickListener(view -> {
            openDrawer();
        });

        binding.header.headerText.setText(R.string.animated_wallpapers);
        binding.header.headerText.setMaxLines(1);
        binding.header.headerText.setEllipsize(TextUtils.TruncateAt.END);

        binding.header.headerBackButton.setVisibility(View.VISIBLE);
        binding.header.headerBackButton.setOnClickListener((v) -> getActivity().onBackPressed());
        //header

        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                pos = bundle.getInt("position", 0);
                catalogItem = bundle.getParcelable(EXTRA_CATALOG_ITEM);
            }
        } catch (Throwable ignored) {}
        temp_pos = pos;
        viewPager = binding.viewpager;
        sharedPreferencesUtils = new SharedPreferencesUtils(getActivity());
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        dbHelper = new DBHelper(getActivity());
        methods = new Methods(getActivity());
        tutorial_4d = binding.tutorial4d;

        animated_gif = binding.animatedGif;
        adapter = new CustomPagerAdapter(getActivity());
        // The adapter has to be attached before setCurrentItem, otherwise the pager has no pages
        // and cannot move to pos.
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(pos);
        // Runs before the page listener is registered, but its delayed jumps run after that, so
        // they fire onPageSelected and change pos.
        showMask();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                Log.e("testSwipe123", "onPageSelected 1: " + i);
                pos = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // The set and remove buttons act only if the showing page's wallpaper is already on disk.
        // The handlers read pos when clicked, so they act on whichever page is showing then.
        prev_btn_download = binding.setAsButton;
        prev_btn_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StorageHelper.backgroundExist(Constant.arrayList_animated_wall.get(pos).getImg_id(), getActivity())) {
                    setWallpaper();
                }
            }
        });

        remove_button = binding.removeButton;
        remove_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StorageHelper.backgroundExist(Constant.arrayList_animated_wall.get(pos).getImg_id(), getActivity())) {
                    deleteWallpaper();
                }
            }
        });

        // Counts a view only for the page the fragment opened on; pages reached by swiping later
        // are not counted.
        loadViewed(pos);

        return rootView;
    }

    /**
     * Swipe hint. At 200 ms the pager jumps without animation to a neighbour page, at 700 ms it
     * smooth-scrolls back to temp_pos, and at 1500 ms the mask fades out. With 5 items and pos 4,
     * 4+1 >= 5, so it jumps to 3 and returns to 4; with pos 2 it jumps to 3 and returns to 2.
     */
    public void showMask() {
        if (pos + 1 >= Constant.arrayList_animated_wall.size()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // pos is read when the runnable runs, not when it is posted; the jump fires
                    // onPageSelected, which sets pos to the neighbour, so the return step relies
                    // on temp_pos.
                    viewPager.setCurrentItem(pos - 1, false);
                }
            }, 200);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(temp_pos, true);
                }
            }, 700);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(pos + 1, false);
                }
            }, 200);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(temp_pos, true);
                }
            }, 700);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fades the mask from fully opaque to transparent over 300 ms.
                ObjectAnimator anim = ObjectAnimator.ofFloat(binding.mask, "alpha", 1, 0);
                anim.setDuration(300);
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Once hidden with GONE, the mask no longer covers the pages or takes any
                        // touches.
                        binding.mask.setVisibility(View.GONE);
                    }
                });
                anim.start();
            }
        }, 1500);
    }

    public static AnimatedWallpaperDetails_ViewPager GetInstance() {
        return instance;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Saves the current item's id under "backgroundAnimWp" before checking which live wallpaper is
     * active, so the id is stored in both branches.
     */
    private void setWallpaper() {
        // WallpaperManager returns null here when the current wallpaper is not a live wallpaper,
        // which leads to the dialog branch.
        WallpaperInfo info = WallpaperManager.getInstance(getActivity()).getWallpaperInfo();
        sharedPreferences.edit().putString("backgroundAnimWp", Constant.arrayList_animated_wall.get(pos).getImg_id()).apply();
        if (info != null && info.getServiceName().equals("com.belnoro.ui.animatedwallpapers.wallpaper.MyWallpaperService")) {


            // When an interstitial is available and Constant.nativeIntOpened is set, the
            // confirmation is left for later by setting whereToShowToast to "anim_wp_set";
            // otherwise the toast shows now. showInterstitial is called either way.
            if (isInterstitialAvalivable() && Constant.nativeIntOpened) {
                Constant.whereToShowToast = "anim_wp_set";
            } else {
                Toast(R.string.wallpaper_set);
            }

            showInterstitial();
        } else {
            AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog)
                    .setTitle(R.string.set_dialog_title)
                    .setMessage(R.string.set_dialog_message)
                    .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
            // button1 is the positive button; it can only be found after show(), because the
            // dialog builds its views when shown.
            Button btn1 = dialog.findViewById(android.R.id.button1);
            btn1.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));

        }
    }

    /**
     * Asks for confirmation, then deletes the folder for the item at pos as it stands when Delete
     * is tapped, and leaves the screen through the back action.
     */
    private void deleteWallpaper() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.set_dialog_delete_title)
                .setMessage(R.string.set_dialog_delete_message)
                .setPositiveButton(R.string.common_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        StorageHelper.deleteFolder(StorageHelper.getBackgroundFolder(Constant.arrayList_animated_wall.get(pos).getImg_id(), getActivity()));

                        getActivity().onBackPressed();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
        Button btn1 = dialog.findViewById(android.R.id.button1);
        btn1.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
    }

    /**
     * Builds one page for each entry of the shared list; pages are inflated when the pager asks
     * for them and removed when it drops them.
     */
    private class CustomPagerAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;
        /**
         * Both view fields are overwritten by every instantiateItem call, so they only ever point
         * at the most recently built page.
         */
        ImageView imageView;
        GLWallpaperPreview wpPreview;

        private CustomPagerAdapter(Context context) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return Constant.arrayList_animated_wall.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object instantiateItem returns is the page view itself, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = mLayoutInflater.inflate(R.layout.item_animated_wallpaper_page, container, false);

            wpPreview = itemView.findViewById(R.id.set_wp_preview);
            imageView = itemView.findViewById(R.id.no_wallpaper);

            // Errors from the disk check or the preview start are swallowed, and the page is still
            // added and returned.
            try {
                if (StorageHelper.backgroundExist(Constant.arrayList_animated_wall.get(position).getImg_id(), getActivity())) {
                    wpPreview.init(Constant.arrayList_animated_wall.get(position).getImg_id());
                    wpPreview.start();
                } else {
                    imageView.setVisibility(View.VISIBLE);
                }
            } catch (Throwable ignored) {}

            // The page has to be added to the container here; destroyItem later removes the same
            // view, which it receives as the key object.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }

    /**
     * Sends the request only when the network is available, with the item id in the query. The
     * position travels as a string so onPostExecute can find the item again, and "views" picks its
     * branch. Any exception, such as an index out of range, is swallowed.
     */
    private void loadViewed(int pos) {
        try {
            if (methods.isNetworkAvailable()) {
                new MyTask().execute("https://wallpapers.example/ringtones/api.php?animated_wall_id=" + Constant.arrayList_animated_wall.get(pos).getId(), String.valueOf(pos), "views");
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Same pattern as loadViewed but with the download query and type "downloads"; there is no try
     * block here, so an exception reaches the caller.
     */
    private void loadDownloaded(int pos) {
        if (methods.isNetworkAvailable()) {
            new MyTask().execute("https://wallpapers.example/ringtones/api.php?animated_wall_download_id=" + Constant.arrayList_animated_wall.get(pos).getId(), String.valueOf(pos), "downloads");
        }
    }

    /**
     * Parameters are the URL, the item position as a string and the request type. The result is
     * the position string, passed through unchanged.
     */
    private class MyTask extends AsyncTask<String, Void, String> {

        String type = "";
        String rate = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {

                String url = strings[0];
                String json = JsonUtils.getJSONString(url);
                type = strings[2];

                // Only the "rating" type reads the reply, taking rate_avg from the first object of
                // the response's top-level array; "views" and "downloads" ignore the body.
                if (type.equals("rating")) {

                    try {
                        JSONObject main = new JSONObject(json);
                        JSONArray jsonArray = main.getJSONArray("FUNDRIVE_APP");
                        rate = jsonArray.getJSONObject(0).getString("rate_avg");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception | Error ignored) {
            }
            // Returned even when the fetch or parse failed, so onPostExecute raises the counter
            // whatever the server replied.
            return strings[1];
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // This pos is the page the task was started for.
            int pos = Integer.parseInt(result);
            // Counts are held as strings and parsed with parseInt, so a non-numeric count throws
            // here. For example, "41" parses to 41, and 41 + 1 + "" is evaluated left to right to
            // the string "42".
            switch (type) {
                case "views":
                    int views = Integer.parseInt(Constant.arrayList_animated_wall.get(pos).getTotalViews());
                    Constant.arrayList_animated_wall.get(pos).setTotalViews(views + 1 + "");
                    // Writes the new view count to the database row for this item's id, with
                    // "views" choosing the column.
                    dbHelper.updateAnimatedViewWall(Constant.arrayList_animated_wall.get(pos).getId(), Constant.arrayList_animated_wall.get(pos).getTotalViews(), "views");
                    break;
                case "downloads":
                    int downloads = Integer.parseInt(Constant.arrayList_animated_wall.get(pos).getTotalDownload());
                    Constant.arrayList_animated_wall.get(pos).setTotalDownloads(downloads + 1 + "");
                    // Same as the views branch, but for the download count.
                    dbHelper.updateAnimatedViewWall(Constant.arrayList_animated_wall.get(pos).getId(), Constant.arrayList_animated_wall.get(pos).getTotalDownload(), "downloads");
                    break;
            }
        }
    }

}
