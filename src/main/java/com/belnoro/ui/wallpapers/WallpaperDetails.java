/*
 * Shows a swipeable pager of wallpapers taken from the shared Constant.arrayList_wall list, with
 * native ads placed at fixed pager positions, and lets the user tint, save, share, favourite,
 * report and set the current wallpaper. The fragment keeps two cursors in step: pos, the pager
 * position that counts ad pages, and posInArray, the index into the shared list that every action
 * reads. The page-change callback moves posInArray one step per wallpaper page and leaves it alone
 * on ad pages. Setting a wallpaper asks for storage permission, then passes a premium or unlock
 * check or opens the unlock dialog, then copies a bundled asset or downloads the image in
 * SetWallpaperTask. The file then goes to DisplayImageActivity or to an ATTACH_DATA chooser whose
 * result, request code 188, counts a view and shows an interstitial. ShareTask, SaveTask and
 * SetWallpaperTask share the lDialog loading dialog and the file_temp field, and they download,
 * tint and write JPEGs off the main thread.
 */
package com.belnoro.ui.wallpapers;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentWallpaperDetailsBinding;
import com.belnoro.ui.ringtones.RingtoneDetails;
import com.belnoro.ui.wallpapers.adapter.FilterColorAdapter;
import com.belnoro.ui.wallpapers.items.WallpaperItems;
import com.belnoro.ui.wallpapers.xiaomi.DisplayImageActivity;
import com.belnoro.utils.Constant;
import com.belnoro.utils.DBHelper;
import com.belnoro.utils.JsonUtils;
import com.belnoro.utils.Methods;
import com.belnoro.utils.MyBounceInterpolator;
import com.belnoro.utils.SharedPreferencesUtils;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The nested task, adapter and holder classes are inner classes, so they read and write this
 * fragment's fields directly, chiefly pos, posInArray, selectedFilterColor, lDialog and file_temp.
 */
public class WallpaperDetails extends BaseFragment {
    /**
     * Request code used by checkPer and checkPer2 on API 33 and above; onRequestPermissionsResult
     * has no case for it, so a result on those versions produces no toast.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 136;
    FragmentWallpaperDetailsBinding binding;
    View layout_3;
    DBHelper dbHelper;
    /**
     * Private copy of Constant.arrayList_wall taken in onCreateView and fed to ViewPagerAdapter;
     * the actions and unlock checks index the shared list itself through posInArray, not this
     * copy.
     */
    private ArrayList<WallpaperItems> images = new ArrayList<>();
    SharedPreferencesUtils sharedPreferencesUtils;
    LinearLayout set_wallpaper_button;
    /**
     * Base storage location set in onCreateView: the public Pictures directory on API 30 and
     * above, the external storage root below that; setWolfWallpaper, SetWallpaperTask and SaveTask
     * write into a fixed subfolder of dir_file.
     */
    String dir_path;
    File dir_file;
    ConstraintLayout options;
    ViewPager2 viewPager;
    String category_name;
    /**
     * Set to this fragment each time onCreateView runs and returned by GetInstance; nothing in
     * this class clears it, so it keeps pointing at the last fragment whose view was created.
     */
    private static WallpaperDetails instance = null;
    /**
     * Compared case-insensitively with Build.MANUFACTURER; on a match with this value or with
     * manufacturerMoto, the image goes to DisplayImageActivity instead of the system ATTACH_DATA
     * chooser.
     */
    String manufacturer = "xiaomi";
    String manufacturerMoto = "motorola";
    /**
     * Read from the fragment arguments: fromPopular skips every unlock check on the set button,
     * fromPopularHome switches to Constant.adPositionsHomeInList, and fromFav and fromCategory are
     * copied into Constant at the end of onCreateView.
     */
    Boolean fromFav = false, fromPopular = false, fromPopularHome = false, fromCategory = false;
    Methods methods;
    /**
     * dialog holds the unlock dialog and is non-null only while it is open; lDialog is the single
     * rotating loading dialog shared by the three download tasks, and a task only builds a new one
     * when it is null.
     */
    Dialog dialog, lDialog;
    String categoryThumbnail;
    /**
     * Both lists are filled from getNativeAdsForList in onCreateView; nativeAds goes into the
     * pager and into calculateViewPagerPosition, while mNativeAds is only consulted by
     * hasNativeAd.
     */
    private List<NativeAd> nativeAds = new ArrayList<>(), mNativeAds = new ArrayList<>();
    /**
     * Pager position of the current page, counting ad pages, used to look up view holders.
     * posInArray is the matching index into Constant.arrayList_wall that every wallpaper action
     * reads. The two drift apart once ads are passed: with ads at pager positions 3 and 10, pager
     * position 11 shows list index 9.
     */
    int pos = 0;
    int posInArray = 0;
    /**
     * Assigned in the doInBackground of SetWallpaperTask and SaveTask just before the JPEG write,
     * and read back by SetWallpaperTask.onPostExecute to open the picker on that file.
     */
    File file_temp;
    /**
     * True while the unlock dialog is open; set in unlockDialog and cleared by each of its three
     * buttons.
     */
    boolean setDialogOpen = false;
    ViewPagerAdapter adapter;
    RecyclerView filters_rv;
    /**
     * Tint chosen in the colour strip, or 0 for none. applyColorFilter sets it, each page change
     * resets it to 0, and the set and save tasks copy its value when constructed, so it also
     * becomes part of the saved file name.
     */
    int selectedFilterColor = 0;
    /**
     * Request code for the WRITE_EXTERNAL_STORAGE request in checkPer, with the caller's code
     * added; onRequestPermissionsResult only matches it when that code is 0.
     */
    final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 101;
    ColorAdapter colorAdapter;
    FilterColorAdapter filterColorAdapter;
    /**
     * Pager positions reserved for ads; the adapter trims this to the wallpaper count and fills
     * only as many slots as there are loaded ads.
     */
    int[] adPositions;
    /**
     * Pager position of the last wallpaper page selected, compared with each new selection to tell
     * the swipe direction; -1 until onCreateView seeds it with the starting pos.
     */
    private int lastRealPosition = -1;
    AlertDialog reportDialog;

    /**
     * Without arguments onCreateView skips the argument block, so every flag stays false and pos
     * and posInArray stay 0.
     */
    public static WallpaperDetails newInstance() {
        return new WallpaperDetails();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads the arguments, wires the header, colour strip and pager, sets up ads and the set
     * button, and returns the root view that the binding inflated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Recorded before anything else so GetInstance returns this fragment even while its view
        // is still being built.
        instance = this;
        binding = FragmentWallpaperDetailsBinding.inflate(inflater, container, false);

        layout_3 = binding.getRoot();

        // Missing keys fall back to the defaults given here. position is a pager position and
        // posInArray an index into Constant.arrayList_wall, and the caller must make them refer to
        // the same wallpaper for the actions to match the page shown.
        Bundle args = getArguments();
        if (args != null) {
            category_name = args.getString("categoryName", "Category");
            pos = args.getInt("position", 0);
            posInArray = args.getInt("posInArray", 0);
            fromFav = args.getBoolean("fromFav", false);
            fromPopular = args.getBoolean("fromPopular", false);
            fromPopularHome = args.getBoolean("fromPopularHome", false);
            fromCategory = args.getBoolean("isFromCat", false);
        }

        // Nine tint colours, resolved once and shared by the colour strip and the pager's holders;
        // their order is the order of the circles in the strip.
        List<Integer> colors = Arrays.asList(
                ContextCompat.getColor(getActivity(), R.color.filter_color_1),
                ContextCompat.getColor(getActivity(), R.color.filter_color_2),
                ContextCompat.getColor(getActivity(), R.color.filter_color_3),
                ContextCompat.getColor(getActivity(), R.color.filter_color_4),
                ContextCompat.getColor(getActivity(), R.color.filter_color_5),
                ContextCompat.getColor(getActivity(), R.color.filter_color_6),
                ContextCompat.getColor(getActivity(), R.color.filter_color_7),
                ContextCompat.getColor(getActivity(), R.color.filter_color_8),
                ContextCompat.getColor(getActivity(), R.color.filter_color_9)
        );

        // An empty click listener makes the background clickable, so taps on it are consumed
        // instead of reaching views beneath it.
        binding.bg.setOnClickListener(v -> {

        });

        binding.header.headerBurgerButton.setVisibility(View.VISIBLE);
        binding.header.headerBurgerButton.setOnClickListener(v -> {
            openDrawer();
            AnalyticsCall1(category_name + " screen:kliknut menu sa strane");
        });
        binding.header.headerText.setText(category_name);
        binding.header.headerBackButton.setVisibility(View.VISIBLE);
        binding.header.headerBackButton.setOnClickListener(v -> {
            getActivity().onBackPressed();
            AnalyticsCall1(category_name + " screen:kliknut back");
        });

        mNativeAds = getNativeAdsForList();

        // Stores this screen's key in the shared Constant.videoAdType before any unlock video can
        // be requested from the unlock dialog.
        Constant.videoAdType = "unlockWallpaperDetails";

        // From API 30 on, files go to the public Pictures directory; on older versions the
        // external storage root is used, and checkPer2 asks for WRITE_EXTERNAL_STORAGE before any
        // action writes there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            dir_path = "" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir_file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        } else {
            dir_path = Environment.getExternalStorageDirectory().toString() + "";
            dir_file = Environment.getExternalStorageDirectory();
        }

        dbHelper = new DBHelper(getActivity());
        methods = new Methods(getActivity());
        sharedPreferencesUtils = new SharedPreferencesUtils(getActivity());
        options = binding.options;
        viewPager = binding.viewpager;

        filters_rv = binding.filtersRv;
        filters_rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        filterColorAdapter = new FilterColorAdapter(colors);
        // ColorAdapter routes a tap to onColorSelected through the method reference, which tints
        // only the page at pos.
        colorAdapter = new ColorAdapter(colors, this::onColorSelected);
        filters_rv.setAdapter(colorAdapter);

        // The ArrayList copy constructor makes a separate list, so later changes to the shared
        // list do not alter the pager's items.
        images = new ArrayList<>(Constant.arrayList_wall);

        nativeAds = getNativeAdsForList();

        // Outside the home popular list, ads go at pager positions 3, 10 and 17; from the home
        // list the positions come from Constant.adPositionsHomeInList.
        if (!fromPopularHome) {
            adPositions = new int[]{3, 10, 17};
        } else {
            adPositions = Constant.adPositionsHomeInList;
        }
        // Built once with the ads loaded so far; with two ads and 20 wallpapers it yields 22
        // pages.
        adapter = new ViewPagerAdapter(images, nativeAds, adPositions, colors);
        viewPager.setAdapter(adapter);

        // Turning off clipping lets the neighbouring pages, shrunk by the transformer below, draw
        // outside their own bounds beside the current page.
        viewPager.setClipToPadding(false);
        viewPager.setClipChildren(false);
        // Keeps three pages on each side bound, so onPageSelected can find the previous and next
        // holders to clear their tint.
        viewPager.setOffscreenPageLimit(3);
        // pos is a pager position, so it already has to count any ad pages that come before the
        // chosen wallpaper.
        viewPager.setCurrentItem(pos);


        // ViewPager2 keeps its pages in an internal RecyclerView as its first child; this cast
        // reaches it to turn off the overscroll glow, and onPageSelected and onColorSelected reach
        // it the same way to look up holders.
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        // A zero margin adds no gap between pages; only the scaling transformer below changes how
        // they look.
        MarginPageTransformer marginTransformer = new MarginPageTransformer(0);
        compositePageTransformer.addTransformer(marginTransformer);
        float minScale = 0.85f;
        float maxScale = 1.0f;
        compositePageTransformer.addTransformer((page, position) -> {
            // Scales page height linearly with distance from the centre: position 0 gives 1.0,
            // ±0.5 gives 0.925 and ±1 gives 0.85; pages farther than one step away get less, such
            // as 0.7 at ±2.
            float scaleFactor = minScale + (maxScale - minScale) * (1 - Math.abs(position));
            page.setScaleY(scaleFactor);
        });

        // Seeds the direction tracking with the starting page, so a first selection reported at
        // pos itself does not move posInArray.
        if (lastRealPosition == -1) {
            lastRealPosition = pos;
        }
        viewPager.setPageTransformer(compositePageTransformer);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // isAd decides whether posInArray moves: a wallpaper page steps it by exactly one
                // in the swipe direction, clamped to the list bounds, and an ad page leaves it
                // alone. Starting at pager 2 and list index 2, a swipe to ad page 3 changes
                // nothing, then a swipe to page 4 sees 4 > 2 and sets posInArray to 3.
                boolean isAd = adapter.isAdItem(position);

                // Update the current position
                pos = position;

                if (!isAd) {
                    // Only update posInArray if we're on a wallpaper
                    if (position > lastRealPosition) {
                        // Moving right (forward)
                        posInArray = Math.min(posInArray + 1, Constant.arrayList_wall.size() - 1);
                    } else if (position < lastRealPosition) {
                        // Moving left (backward)
                        posInArray = Math.max(posInArray - 1, 0);
                    }

                    // Update last real position
                    lastRealPosition = position;

                    // Show the options menu again for a wallpaper
                    if (binding.options.getVisibility() == View.INVISIBLE) {
                        // The options bar comes back 150 ms after leaving an ad, with a fade-in,
                        // and only when an ad page had hidden it.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                binding.options.setVisibility(View.VISIBLE);
                                binding.options.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in));
                            }
                        }, 150);
                    }
                } else {
                    // Hide the options menu immediately for an ad
                    binding.options.setVisibility(View.INVISIBLE);
                }

                // Reset the selected filter color
                selectedFilterColor = 0;

                // Reset the previous and the next item's image view color filter
                RecyclerView childAt = (RecyclerView) viewPager.getChildAt(0);
                // The neighbouring pages may still show an earlier preview tint, so it is removed
                // from both; each clearColorFilter also drops the selected circle in the colour
                // strip. The bounds checks keep the lookup inside 0 to itemCount - 1, and the type
                // check skips ad holders and pages that are not attached.
                if (WallpaperDetails.this.pos > 0) {
                    RecyclerView.ViewHolder holder = childAt.findViewHolderForAdapterPosition(WallpaperDetails.this.pos - 1);
                    if (holder instanceof ImageViewHolder) {
                        ((ImageViewHolder) holder).clearColorFilter();
                    }
                }

                if (WallpaperDetails.this.pos < adapter.getItemCount() - 1) {
                    RecyclerView.ViewHolder holder = childAt.findViewHolderForAdapterPosition(WallpaperDetails.this.pos + 1);
                    if (holder instanceof ImageViewHolder) {
                        ((ImageViewHolder) holder).clearColorFilter();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                viewPager.post(() -> viewPager.getAdapter().notifyDataSetChanged());
            }
        });

        set_wallpaper_button = binding.setAsButton;
        set_wallpaper_button.setOnClickListener(view -> {

            // A false result from checkPer2 has only requested the permission, so this tap does
            // nothing and must be repeated after the grant. The wallpaper at posInArray is then
            // applied directly when the screen came from the popular list, the user is premium,
            // its category is unlocked or the wallpaper itself is unlocked; otherwise unlockDialog
            // opens. isWolf items are copied from bundled assets by setWolfWallpaper, using the
            // category name as the asset path, and all others are downloaded by SetWallpaperTask.
            if (checkPer2()) {
                if (Constant.arrayList_wall.get(posInArray).isWolf()) {
                    if (!fromPopular) {
                        if (!isPremium()) {
                            if (!sharedPreferencesUtils.isUnlockedCategoryWall(Constant.arrayList_wall.get(posInArray).getCName())) {
                                if (!sharedPreferencesUtils.isUnlockedWall(Constant.arrayList_wall.get(posInArray).getId())) {
                                    unlockDialog(posInArray);
                                } else {
                                    setWolfWallpaper(Constant.arrayList_wall.get(posInArray).getCName());
                                }
                            } else {
                                setWolfWallpaper(Constant.arrayList_wall.get(posInArray).getCName());
                            }
                        } else {
                            setWolfWallpaper(Constant.arrayList_wall.get(posInArray).getCName());
                        }
                    } else {
                        setWolfWallpaper(Constant.arrayList_wall.get(posInArray).getCName());
                    }
                } else {
                    if (!fromPopular) {
                        if (!isPremium()) {
                            if (!sharedPreferencesUtils.isUnlockedCategoryWall(Constant.arrayList_wall.get(posInArray).getCName())) {
                                if (!sharedPreferencesUtils.isUnlockedWall(Constant.arrayList_wall.get(posInArray).getId())) {
                                    unlockDialog(posInArray);
                                } else {
                                    // Spaces become %20 so the string parses as a URL, and the
                                    // task receives the tint in effect at the moment of the tap.
                                    new SetWallpaperTask(getActivity(), getActivity(), selectedFilterColor).execute(Constant.arrayList_wall.get(posInArray).getImageBig().replace(" ", "%20"));
                                }
                            } else {
                                new SetWallpaperTask(getActivity(), getActivity(), selectedFilterColor).execute(Constant.arrayList_wall.get(posInArray).getImageBig().replace(" ", "%20"));
                            }
                        } else {
                            new SetWallpaperTask(getActivity(), getActivity(), selectedFilterColor).execute(Constant.arrayList_wall.get(posInArray).getImageBig().replace(" ", "%20"));
                        }
                    } else {
                        new SetWallpaperTask(getActivity(), getActivity(), selectedFilterColor).execute(Constant.arrayList_wall.get(posInArray).getImageBig().replace(" ", "%20"));
                    }
                }
            }
        });

        // Copied into shared static state so the screen's origin stays available after this
        // fragment is gone.
        Constant.fromFav = fromFav;
        Constant.fromCategory = fromCategory;

        // Premium users never see the no-ads banner; everyone else gets a button in it that opens
        // premiumDialog.
        if (!isPremium()) {
            binding.tiredAds.noAdsButton.setOnClickListener(view12 -> {
                premiumDialog();
                AnalyticsCall1(category_name + " screen:kliknut NO ADS button");
            });
        } else {
            binding.tiredAds.getRoot().setVisibility(View.GONE);
        }

        return layout_3;
    }

    /**
     * Tints only the page at pos; when that page is an ad, or its view is not attached, no
     * ImageViewHolder is found and nothing happens.
     */
    private void onColorSelected(int color) {
        RecyclerView childAt = (RecyclerView) viewPager.getChildAt(0);
        RecyclerView.ViewHolder holder = childAt.findViewHolderForAdapterPosition(pos);
        if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).applyColorFilter(color);
        }
    }

    /**
     * Logs whether the given pager position holds an ad or a wallpaper, using the adapter's view
     * type for that position.
     */
    private void checkItemTypeAtPosition(int position) {
        int itemType = adapter.getItemViewType(position);
        if (itemType == ViewPagerAdapter.ITEM_TYPE_AD) {
            Log.d("ViewPager2Check", "Current item is a Native Ad at position: " + position);
        } else {
            Log.d("ViewPager2Check", "Current item is an Image at position: " + position);
        }
    }


    /**
     * Adds one for each ad position at or below the given value, then takes back as many of those
     * as there are no loaded ads for. With ads at 3, 10 and 17 and two loaded ads, 12 gives offset
     * 2 and 12 + 2 - 2 = 12, while 18 gives offset 3 and 18 + 3 - 2 = 19; with no ads loaded, 12
     * gives 14.
     */
    private int calculateViewPagerPosition(int recyclerViewPosition) {
        int offset = 0;

        for (int adPos : adPositions) {
            if (adPos <= recyclerViewPosition) {
                offset++;
            }
        }

        return recyclerViewPosition + offset - Math.min(offset, nativeAds.size());
    }

    /**
     * Shows the credit text of the wallpaper at the given index of Constant.arrayList_wall in a
     * dialog built in code; the padding values are raw pixels, not dp.
     */
    private void openDetailsAlertDialog(int position) {
        Context context = getContext() != null ? getContext() : getActivity();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(60, 40, 60, 10);

        TextView creditInfo = new TextView(context);
        creditInfo.setTextSize(14);
        creditInfo.setPadding(0, 0, 0, 5);
        layout.addView(creditInfo);

        String temp = Constant.arrayList_wall.get(position).getUserName();

        // HTML credits are rendered with clickable links, which needs LinkMovementMethod plus the
        // clickable and focusable flags; plain text gets a Credits: prefix instead.
        if (RingtoneDetails.isHtml(temp)) {
            SpannableStringBuilder spanTxt = new SpannableStringBuilder();
            spanTxt.append(Html.fromHtml(temp, Html.FROM_HTML_MODE_LEGACY));
            creditInfo.setText(spanTxt, TextView.BufferType.SPANNABLE);
            creditInfo.setMovementMethod(LinkMovementMethod.getInstance());
            creditInfo.setLinksClickable(true);
            creditInfo.setFocusable(true);
            creditInfo.setFocusableInTouchMode(true);
            creditInfo.setClickable(true);
        } else {
            // The literal value username stands for a missing name, so a placeholder is shown in
            // its place.
            if (temp.equals("username")) {
                temp = "<empty>";
            }
            creditInfo.setText("Credits: " + temp);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(layout)
                .setCancelable(true)
                .setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();

    }

    /**
     * Report dialog for the wallpaper at posInArray; reportDialog is kept in a field so the submit
     * and cancel handlers and LoadFeedBack can dismiss it.
     */
    private void showReportDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.report_dialog, null);
        builder.setView(dialogView);

        TextView titleText = dialogView.findViewById(R.id.titleLabel);
        EditText editText = dialogView.findViewById(R.id.editText);
        RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup);
        Button buttonSubmit = dialogView.findViewById(R.id.btnSubmit);
        Button buttonCancel = dialogView.findViewById(R.id.btnCancel);

        reportDialog = builder.create();
        reportDialog.show();

        titleText.setText(getString(R.string.reporting));

        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reportDialog != null) {
                    // An empty text field is rejected before a missing choice, and either check
                    // leaves the dialog open. On success the choice, the typed text and a string
                    // of the wallpaper id plus its full image URL go to LoadFeedBack as its name,
                    // email and title, and the dialog closes without waiting for the reply.
                    int selectedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                    String selectedOption = getSelectedRadioOption(dialogView, radioGroup);
                    String title = editText.getText().toString();
                    String id = Constant.arrayList_wall.get(posInArray).getId() + " URL: " + Constant.arrayList_wall.get(posInArray).getImageBig();

                    if (title.isEmpty()) {
                        Toast(R.string.fill_email);
                        return;
                    } else if (selectedRadioButtonId == -1) {
                        Toast(R.string.select_option);
                        return;
                    }

                    new LoadFeedBack(selectedOption, title, id).execute();

                    reportDialog.dismiss();
                }
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportDialog.dismiss();
            }
        });
    }

    /**
     * Returns the label of the checked radio button, or null when none is checked, which
     * RadioGroup reports as id -1.
     */
    private String getSelectedRadioOption(View dialogView, RadioGroup radioGroup) {
        int selectedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        if (selectedRadioButtonId != -1) {
            RadioButton selectedRadioButton = dialogView.findViewById(selectedRadioButtonId);
            return selectedRadioButton.getText().toString();
        }
        return null;
    }

    /**
     * Sends a report to the backend's feedback endpoint on a background thread and shows one toast
     * when done; the three constructor values become the name, email and message query parameters.
     */
    private class LoadFeedBack extends AsyncTask<String, String, String> {
        String name, email, title;
        String msg;

        public LoadFeedBack(String name, String email, String title) {
            this.name = name;
            this.email = email;
            this.title = title;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * String.valueOf turns a null value into the text null, so encoding never throws on null;
         * UTF-8 URL encoding turns spaces into + and escapes &, = and other reserved characters so
         * each value stays one parameter.
         */
        private String encode(String value) throws UnsupportedEncodingException {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                // The message is prefixed with Wallpaper: so the report names its source; any
                // failure in the request or the parsing is only printed and leaves msg null.
                String json = JsonUtils.getJSONString("https://app-backend.example/ringtones/api.php?feedback" + "&feed_name=" +
                        encode(name) + "&feed_email=" + encode(email) + "&feed_msg=" + encode("Wallpaper: " + title));
                JSONObject mainJson = new JSONObject(json);
                JSONArray jsonArray = mainJson.getJSONArray("FUNDRIVE_APP");
                JSONObject jsonObject;

                // Each array element overwrites msg, so the last MSG wins, and an empty array
                // leaves msg null.
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    msg = jsonObject.getString("MSG");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Whatever msg holds, the user sees the report_msg toast; dismissing reportDialog
            // again has no effect when the submit handler already closed it.
            if (msg != null) {
                if (msg.contains("Feedback successfully submit")) {
                    Toast(R.string.report_msg);
                } else {
                    Toast(R.string.report_msg);
                }
            } else {
                Toast(R.string.report_msg);
            }

            reportDialog.dismiss();
        }
    }

    /**
     * Only codes 101 and 333 have cases: a denial, or an empty result from an interrupted request,
     * shows the cannot-save toast, and a grant does nothing further, so the user must tap the
     * action again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE: {
                if (grantResults.length == 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.cannot_use_save_permission), Toast.LENGTH_SHORT).show();
                }
                return;
            }

            case 333: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("permission", "permission");
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.cannot_use_save_permission), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Asks for the storage permission that fits the running API level and returns true only when
     * it is already held. Below API 33 the request code is 101 plus code, so only code 0 reaches
     * the 101 case in onRequestPermissionsResult; on API 33 and above code is not used.
     */
    public Boolean checkPer(int code) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+: check READ_MEDIA_IMAGES
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_BASIC_PHONE_STATE
                }, REQUEST_EXTERNAL_STORAGE);
                return false;
            }
        } else {
            // Android 12 or lower: check WRITE_EXTERNAL_STORAGE
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ) {
                requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE
                }, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE + code);
                return false;
            }
        }
        return true;
    }

    public Boolean checkPer2() {

        // On API 33 and above READ_MEDIA_IMAGES is checked, with request code
        // REQUEST_EXTERNAL_STORAGE. Below that WRITE_EXTERNAL_STORAGE is checked with code 333.
        // Returns true only when the permission is already held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED ) {
                    requestPermissions(new String[]{
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_BASIC_PHONE_STATE}, REQUEST_EXTERNAL_STORAGE);
                return false;
            }

        } else {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ) {
                    requestPermissions(new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE}, 333);
                return false;
            }
        }
        return true;
    }

    /**
     * Copies a bundled JPEG into the public wallpaper folder the first time and then opens the
     * picker on it. pathRaw is an asset path without extension: for a/b the asset a/b.jpg is
     * copied to b.jpg. A file already present is reused without copying, and any failure is only
     * printed.
     */
    private void setWolfWallpaper(String pathRaw) {
        try {
            String path = pathRaw.substring(pathRaw.lastIndexOf('/') + 1);
            File dir = new File(dir_file.getAbsolutePath() + "/GravityRingtones/Wallpaper");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, path + ".jpg");
            if (!file.exists()) {

                // try-with-resources closes both streams even when the copy fails; the copy runs
                // on the calling thread, which for the set button is the main thread.
                try (InputStream inputStream = getActivity().getAssets().open(pathRaw + ".jpg");
                     FileOutputStream outputStream = new FileOutputStream(file)) {

                    byte[] buffer = new byte[4 * 1024];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }
                    outputStream.flush();
                }
                // The media scan makes the new file visible to gallery apps; its callback does
                // nothing, so the picker opens without waiting for the scan to finish.
                MediaScannerConnection.scanFile(getActivity(), new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String s, Uri uri) {

                    }
                });

                setImageAsWallpaperPicker("file://" + file.getAbsolutePath());
                Log.e("filePathTest1234", "file://" + file.getAbsolutePath());
            } else {
                setImageAsWallpaperPicker("file://" + file.getAbsolutePath());
                Log.e("filePathTest1234", "file://" + file.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setImageAsWallpaperPicker(String path) {
        Log.e("setWallpaperPicker", "TEST");
        try {
            StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri uri = Uri.parse(path);
        // On the two listed manufacturers the view is counted here and DisplayImageActivity gets
        // the URI as the imageUri extra; any failure to start it is silently ignored.
        if (manufacturer.equalsIgnoreCase(Build.MANUFACTURER)) {
            try {
                loadViewed(posInArray);
                Intent xiaomi = new Intent(getActivity(), DisplayImageActivity.class);
                xiaomi.putExtra("imageUri", uri.toString());
                startActivity(xiaomi);
            } catch (Throwable e) {

            }
        } else if (manufacturerMoto.equalsIgnoreCase(Build.MANUFACTURER)) {
            try {
                loadViewed(posInArray);
                Intent moto = new Intent(getActivity(), DisplayImageActivity.class);
                moto.putExtra("imageUri", uri.toString());
                startActivity(moto);
            } catch (Throwable e) {

            }
        } else {
            // Elsewhere an ATTACH_DATA chooser is used, with MimeTypeMap mapping jpg to
            // image/jpeg. The chooser starts only if some app answers the intent, and its result
            // comes back to onActivityResult with request code 188, where the view is counted.
            Intent targetShareIntent = new Intent(Intent.ACTION_ATTACH_DATA);
            targetShareIntent.setType("image");

            final String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpg");
            targetShareIntent.setDataAndType(uri, mime);
            targetShareIntent.putExtra("mimeType", mime);

            final PackageManager packageManager = getActivity().getPackageManager();
            targetShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            List<ResolveInfo> mApps = packageManager.queryIntentActivities(targetShareIntent, 0);

            if (!mApps.isEmpty()) {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_ATTACH_DATA);
                    shareIntent.setDataAndType(uri, "image/jpg");
                    shareIntent.putExtra("mimeType", "image/jpg");
                    startActivityForResult(Intent.createChooser(targetShareIntent, "Set As"), 188);
                } catch (Throwable e) {

                }
                Log.e("Error", "No Apps can perform your task");
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This runs for any result code from the chooser, so closing the chooser without choosing
        // also counts a view and shows the interstitial. The toast waits 400 ms; when an
        // interstitial is available and Constant.nativeIntOpened is set, the toast is named in
        // Constant.whereToShowToast instead of being shown now.
        if (requestCode == 188) {
            loadViewed(posInArray);
            showInterstitial();
            Handler handler3 = new Handler();
            handler3.postDelayed(new Runnable() {
                public void run() {
                    if(isInterstitialAvalivable() && Constant.nativeIntOpened){
                        Constant.whereToShowToast = "wallpaper_set";
                    }else{
                        Toast(R.string.wallpaper_set);
                    }
                }
            }, 400);

            // The recreated preference is raised when a wallpaper is set and cleared by a delayed
            // runnable 2500 ms later.
            if(getActivity() != null) {
                SharedPreferencesUtils.getInstance(getActivity()).setRecreated(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SharedPreferencesUtils.getInstance(getActivity()).setRecreated(false);
                    }
                }, 2500);
            }
        }
    }

    /**
     * Counts a view of the wallpaper at list index id: the server call and the local count update
     * in MyTask happen only when a network is available, while the two analytics events are always
     * sent. Any exception, such as an index outside the list, is swallowed.
     */
    private void loadViewed(int id) {
        try {
            if (methods.isNetworkAvailable()) {
                new MyTask().execute("https://app-backend.example/ringtones/api.php?wall_id=" + Constant.arrayList_wall.get(id).getId(),
                        String.valueOf(id), "views");
            }
            AnalyticsCall1("EventSet:Wallpapers:ID:" + Constant.arrayList_wall.get(id).getId() + ":" + Constant.arrayList_wall.get(id).getImageSmall());
            AnalyticsCall1("Set_bilosta");
        } catch (Throwable throwable) {

        }

    }

    /**
     * Download counterpart of loadViewed without analytics; SaveTask calls it only after writing a
     * new file.
     */
    private void loadDownloaded(int id) {
        try {
            if (methods.isNetworkAvailable()) {
                new MyTask().execute("https://app-backend.example/ringtones/api.php?wall_download_id=" + Constant.arrayList_wall.get(id).getId(),
                        String.valueOf(id), "downloads");
            }
        } catch (Throwable throwable) {

        }

    }

    /**
     * Calls a backend URL and then updates a local counter. params are the URL, the list index as
     * text and the type; doInBackground returns the index text as its result so onPostExecute
     * knows which item to update.
     */
    private class MyTask extends AsyncTask<String, Void, String> {
        String type = "", rate = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                String json = JsonUtils.getJSONString(params[0]);
                type = params[2];
                // Only the rating type parses the reply, keeping rate_avg from the first array
                // element. If the request itself throws before type is assigned, type stays empty
                // and onPostExecute updates nothing.
                if (type.equals("rating")) {
                    try {
                        JSONObject mainJson = new JSONObject(json);
                        rate = mainJson.getJSONArray("FUNDRIVE_APP").getJSONObject(0).getString("rate_avg");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception | Error e) {
            }

            return params[1];
        }

        @Override
        protected void onPostExecute(String id) {
            super.onPostExecute(id);
            try {
                // Counts are stored as text: a count of 41 becomes 42 in the shared list and is
                // written to the local database through updateViewWall. A non-numeric count or an
                // index outside the list throws and is ignored, and the rating type has no case
                // here.
                switch (type) {

                    case "downloads":
                        try {
                            int downloads = Integer.parseInt(Constant.arrayList_wall.get(Integer.parseInt(id)).getTotalDownload());
                            Constant.arrayList_wall.get(Integer.parseInt(id)).setTotalDownloads((downloads + 1) + "");
                            dbHelper.updateViewWall(Constant.arrayList_wall.get(Integer.parseInt(id)).getId(),
                                    Constant.arrayList_wall.get(Integer.parseInt(id)).getTotalDownload(), "downloads");
                        } catch (Throwable throwable) {

                        }

                        break;

                    case "views":
                        try {
                            int views = Integer.parseInt(Constant.arrayList_wall.get(Integer.parseInt(id)).getTotalViews());
                            Constant.arrayList_wall.get(Integer.parseInt(id)).setTotalViews((views + 1) + "");
                            dbHelper.updateViewWall(Constant.arrayList_wall.get(Integer.parseInt(id)).getId(),
                                    Constant.arrayList_wall.get(Integer.parseInt(id)).getTotalViews(), "views");
                        } catch (Throwable throwable) {

                        }

                        break;

                }
            } catch (Throwable throwable) {

            }

        }
    }

    /**
     * Starts the share or download task for the wallpaper at posInArray; download passes the
     * current tint so the saved image matches the preview. Any other action string does nothing.
     */
    private void Action(String action) {
        switch (action) {
            case "share":
                new ShareTask(getActivity()).execute(Constant.arrayList_wall.get(posInArray).getImageBig().replace(" ", "%20"));
                break;

            case "download":
                new SaveTask(getActivity(), selectedFilterColor).execute(Constant.arrayList_wall.get(posInArray).getImageBig().replace(" ", "%20"));
                break;
        }
    }


    /**
     * Reads the whole stream into memory once, then decodes it, raising inSampleSize by one after
     * each OutOfMemoryError up to 32, where larger sample sizes decode a smaller bitmap. A null
     * from the decoder, for data that is not an image, is returned at once without retrying; if
     * every size runs out of memory or reading fails, null is returned.
     */
    private Bitmap downloadImageBitmap(InputStream st) {
        BitmapFactory.Options options;
        Bitmap bm = null;
        try {
            byte[] data = readStream(st);
            options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (options.inSampleSize <= 32) {
                try {
                    bm = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                    return bm;
                } catch (OutOfMemoryError outOfMemoryError) {
                    options.inSampleSize++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * Copies the stream in 4 KB chunks into a byte array; the finally block closes the stream even
     * when a read throws.
     */
    private byte[] readStream(InputStream st) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4 * 1024];
        int bytesRead;
        try {
            while ((bytesRead = st.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
            }
        } finally {
            st.close();
        }
        return out.toByteArray();
    }

    /**
     * Downloads the image, saves it as a JPEG in the app's external cache folder and opens a share
     * chooser with a FileProvider URI. The loading dialog appears only after 100 ms and is skipped
     * if the task has already finished by then, so quick shares show no spinner.
     */
    public class ShareTask extends AsyncTask<String, String, String> {
        private Context context;
        private ProgressDialog pDialog;
        Bitmap bmImg = null;
        URL myFileUrl;
        File file;

        public ShareTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
            pDialog.setMessage(getResources().getString(R.string.please_wait));
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);

            // Only one loading dialog exists at a time: if lDialog is already set by another task,
            // this task shows none of its own.
            if (!getActivity().isFinishing() && lDialog == null) {
                Handler handler;
                // From API 29 the handler is bound to the main looper explicitly; below that it
                // takes the looper of the calling thread, which for onPreExecute is the thread
                // that called execute.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    handler = new Handler(Looper.getMainLooper());
                } else {
                    handler = new Handler();
                }

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ShareTask.this.getStatus() == AsyncTask.Status.FINISHED) {
                            return;
                        }
                        lDialog = new Dialog(context, R.style.customRoundDialog);
                        lDialog.setContentView(R.layout.loading_dialog_layout);
                        lDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        lDialog.setCancelable(false);

                        ImageView imageView = lDialog.findViewById(R.id.loading_image);

                        // The runnable re-arms itself as its own end action, so the icon spins 360
                        // degrees every 2 s until the dismiss listener cancels the animation.
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                imageView.animate().rotationBy(360).withEndAction(this).setDuration(2000).setInterpolator(new LinearInterpolator()).start();
                            }
                        };

                        imageView.animate().rotationBy(360).withEndAction(runnable).setDuration(2000).setInterpolator(new LinearInterpolator()).start();
                        lDialog.setOnDismissListener(d -> imageView.animate().cancel());

                        try {
                            lDialog.show();
                        } catch (Exception e) {

                        }
                    }
                }, 100);
            }
        }

        @Override
        protected String doInBackground(String... args) {
            try {
                Log.e("filterString", "url no filter: " + args[0]);
                // Only an "http" scheme at the start of the address is replaced with "https".
                String pattern = "^http(?=:)";
                Pattern p = Pattern.compile(pattern);
                Matcher m = p.matcher(args[0]);
                StringBuffer sb = new StringBuffer();

                while (m.find()) {
                    m.appendReplacement(sb, "https");
                }
                m.appendTail(sb);
                myFileUrl = new URL(sb.toString());
                Log.e("filterString", "url filter: " + sb.toString());
                Log.e("filterString", "url: " + myFileUrl);

                // downloadImageBitmap reads and closes the response stream; an unreachable host or
                // a reply that is not an image leaves bmImg null.
                HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                bmImg = downloadImageBitmap(is);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception | Error e) {
            }

            // The cache file is named after the URL's last path segment, such as sea.jpg for
            // /uploads/sea.jpg, and is overwritten on every share of that image. If the download
            // failed, bmImg is null and the compress call throws, which is caught and printed.
            try {
                String filename = myFileUrl.getPath();
                String ext = filename.substring(filename.lastIndexOf('/') + 1);
                File dir = new File(getActivity().getExternalCacheDir().getAbsolutePath() + "/GravityRingtones/Wallpaper");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                file = new File(dir, ext);
                FileOutputStream ostream = new FileOutputStream(file);
                bmImg.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
                ostream.flush();
                ostream.close();
                bmImg.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error error) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {

            // The shared text is the app's share string followed by its store page link, built
            // from the package name; FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read
            // the FileProvider URI.
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");

            Uri photoURI = FileProvider.getUriForFile(getActivity(), "com.bestringtones.callscreen.wallpapers.fileprovider", file);

            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);

            shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_string) + "\n\nhttps://play.google.com/store/apps/details?id=" + getActivity().getPackageName());

            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_image)));

            // The loading dialog is closed only if it is showing; a dialog still waiting in the
            // 100 ms post is skipped by its own FINISHED check.
            if (lDialog != null) {
                if (lDialog.isShowing()) {
                    lDialog.dismiss();
                    lDialog = null;
                }
            }

        }

        /**
         * Closes the shared loading dialog when the task is cancelled, so the spinner does not
         * stay up.
         */
        @Override
        protected void onCancelled() {
            if (lDialog != null) {
                if (lDialog.isShowing()) {
                    lDialog.dismiss();
                    lDialog = null;
                }
            }
        }
    }

    /**
     * Downloads the wallpaper, optionally tints it, writes it as a JPEG in the public wallpaper
     * folder and opens the wallpaper picker on the file. The tint is copied at construction, so a
     * change made after the tap does not affect this run.
     */
    public class SetWallpaperTask extends AsyncTask<String, String, String> {
        private Context context;
        private Activity activity;
        private ProgressDialog pDialog;
        Bitmap bmImg = null;
        URL myFileUrl;
        File file;
        Boolean isDownload = false;
        int selectedFilterColor;

        public SetWallpaperTask(Context context, Activity activity, int selectedFilterColor) {
            this.context = context;
            this.activity = activity;
            this.selectedFilterColor = selectedFilterColor;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
            pDialog.setMessage(context.getResources().getString(R.string.loading));
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);

            // Unlike the share and save tasks, this dialog is shown without a FINISHED check, but
            // it closes itself after 3500 ms if nothing else has closed it first.
            if (!activity.isFinishing() && lDialog == null) {
                Handler handler;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    handler = new Handler(Looper.getMainLooper());
                } else {
                    handler = new Handler();
                }

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lDialog = new Dialog(context, R.style.customRoundDialog);
                        lDialog.setContentView(R.layout.loading_dialog_layout);
                        lDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        lDialog.setCancelable(false);

                        ImageView imageView = lDialog.findViewById(R.id.loading_image);

                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                imageView.animate().rotationBy(360).withEndAction(this).setDuration(2000).setInterpolator(new LinearInterpolator()).start();
                            }
                        };

                        imageView.animate().rotationBy(360).withEndAction(runnable).setDuration(2000).setInterpolator(new LinearInterpolator()).start();
                        lDialog.setOnDismissListener(d -> imageView.animate().cancel());

                        try {
                            lDialog.show();

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (lDialog != null) {
                                        if (lDialog.isShowing()) {
                                            lDialog.dismiss();
                                            lDialog = null;
                                        }
                                    }
                                }
                            },3500);
                        } catch (Exception e) {
                            Log.e("errorTest123", "onPreExecute: " + e);
                        }
                    }
                }, 100);
            }
        }

        @Override
        protected String doInBackground(String... args) {
            try {
                Log.e("filterString", "url no filter: " + args[0]);
                String pattern = "^http(?=:)";
                Pattern p = Pattern.compile(pattern);
                Matcher m = p.matcher(args[0]);
                StringBuffer sb = new StringBuffer();

                while (m.find()) {
                    m.appendReplacement(sb, "https");
                }
                m.appendTail(sb);
                myFileUrl = new URL(sb.toString());
                Log.e("filterString", "url filter: " + sb.toString());
                Log.e("filterString", "url: " + myFileUrl);

                HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                bmImg = downloadImageBitmap(is);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception | Error e) {
            }

            try {
                String filename = myFileUrl.getPath();
                String ext = filename.substring(filename.lastIndexOf('/') + 1);
                File dir = new File(dir_file.getAbsolutePath() + "/GravityRingtones/Wallpaper");

                if (!dir.exists())
                    dir.mkdirs();

                // The name carries both the source name and the tint, so each tint of a wallpaper
                // gets its own file: /uploads/sea.png with no tint becomes sea_filter_0.jpg, a
                // name without an extension keeps its whole name, and an opaque tint gives a
                // negative number because its alpha bits set the sign of the int.
                ext = ext.replaceFirst("[.][^.]+$", "") + "_filter_" + selectedFilterColor + ".jpg";
                file = new File(dir, ext);

                // An existing file means this image and tint were saved before, so it goes
                // straight to the picker from this background thread and onPostExecute only closes
                // the dialog. A new file is tinted, recorded in file_temp, written at JPEG quality
                // 100 and scanned; a missing bitmap throws IOException, which is caught and
                // printed.
                if (!file.exists()) {
                    isDownload = true;
                    if (selectedFilterColor != 0) {
                        bmImg = applyFilter(bmImg, selectedFilterColor);
                    }

                    file_temp = file;

                    if (bmImg == null) throw new IOException("Image not available");
                    FileOutputStream ostream = new FileOutputStream(file);
                    bmImg.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
                    ostream.flush();
                    ostream.close();
                    bmImg.recycle();

                    MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String s, Uri uri) {

                        }
                    });
                } else {
                    isDownload = false;
                    setImageAsWallpaperPicker("file://" + file.getAbsolutePath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error error) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Only a new file goes on to the picker here. On the two listed manufacturers a toast
            // appears and the handoff waits 1 s, then runs on the UI thread only if the fragment
            // still has an activity; elsewhere the picker opens at once. A null file_temp shows
            // the catalog error toast.
            if (isDownload) {
                if (manufacturer.equalsIgnoreCase(Build.MANUFACTURER)) {
                    Toast.makeText(activity, "Opening setting dialog!", Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Activity activity = getActivity();
                            if (activity != null) {
                                activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (file_temp != null) {
                                            setImageAsWallpaperPicker("file://" + file_temp.getAbsolutePath());
                                        } else {
                                            Toast(R.string.error_catalog);
                                        }
                                    }
                                });
                            } else {
                                try {
                                    Toast(R.string.error_showing);
                                } catch (Throwable ignored) {
                                }
                            }
                        }
                    }, 1000);
                } else if (manufacturerMoto.equalsIgnoreCase(Build.MANUFACTURER)) {
                    Toast.makeText(activity, "Opening setting dialog!", Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Activity activity = getActivity();
                            if (activity != null) {
                                activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (file_temp != null) {
                                            setImageAsWallpaperPicker("file://" + file_temp.getAbsolutePath());
                                        } else {
                                            Toast(R.string.error_catalog);
                                        }
                                    }
                                });
                            } else {
                                try {
                                    Toast(R.string.error_showing);
                                } catch (Throwable ignored) {
                                }
                            }
                        }
                    }, 1000);
                } else {
                    if (file_temp != null) {
                            setImageAsWallpaperPicker("file://" + file_temp.getAbsolutePath());

                    } else {
                        Toast(R.string.error_catalog);
                    }
                }
            }

            if (lDialog != null) {
                if (lDialog.isShowing()) {
                    lDialog.dismiss();
                    lDialog = null;
                }
            }

        }

        /**
         * Writes a bitmap to one fixed file in the app's cache folder, replacing it each time, and
         * returns that file, or null on IOException.
         */
        private File saveBitmapToFile(Bitmap bitmap) {
            File directory = new File(context.getCacheDir(), "temp_images");
            if (!directory.exists()) {
                directory.mkdirs();
            }

            File file = new File(directory, "temp_image.jpg");

            try {
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                return file;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Closes the shared loading dialog when the task is cancelled.
         */
        @Override
        protected void onCancelled() {
            if (lDialog != null) {
                if (lDialog.isShowing()) {
                    lDialog.dismiss();
                    lDialog = null;
                }
            }
        }

        /**
         * Makes a mutable copy and redraws it through a LightingColorFilter that multiplies each
         * red, green and blue channel by the tint's channel over 255 and adds nothing; a tint of
         * 0xFF808080 roughly halves every channel, and the tint's alpha is ignored. A failed copy
         * returns null, which doInBackground turns into an IOException.
         */
        private Bitmap applyFilter(Bitmap originalBitmap, int color) {
            Bitmap workingBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);
            if (workingBitmap == null) return null;

            Canvas canvas = new Canvas(workingBitmap);

            Paint paint = new Paint();

            LightingColorFilter colorFilter = new LightingColorFilter(color, 0x000000);
            paint.setColorFilter(colorFilter);

            canvas.drawBitmap(workingBitmap, 0, 0, paint);

            return workingBitmap;
        }

        /**
         * Same handoff as the fragment's method of this name, except that it does not count a view
         * and starts the ATTACH_DATA chooser whether or not the query found any app; the chooser
         * result still reaches onActivityResult with code 188, which counts the view there.
         */
        private void setImageAsWallpaperPicker(String path) {
            try {
                StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Uri uri = Uri.parse(path);
            if (manufacturer.equalsIgnoreCase(Build.MANUFACTURER)) {
                Intent xiaomi = new Intent(context, DisplayImageActivity.class);
                xiaomi.putExtra("imageUri", uri.toString());
                startActivity(xiaomi);
            } else if (manufacturerMoto.equalsIgnoreCase(Build.MANUFACTURER)) {
                Intent moto = new Intent(getActivity(), DisplayImageActivity.class);
                moto.putExtra("imageUri", uri.toString());
                startActivity(moto);
            } else {
                Intent targetShareIntent = new Intent(Intent.ACTION_ATTACH_DATA);
                targetShareIntent.setType("image");

                final String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpg");
                targetShareIntent.setDataAndType(uri, mime);
                targetShareIntent.putExtra("mimeType", mime);

                final PackageManager packageManager = getActivity().getPackageManager();
                targetShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                packageManager.queryIntentActivities(targetShareIntent, 0);

                try {
                    Intent shareIntent = new Intent(Intent.ACTION_ATTACH_DATA);
                    shareIntent.setDataAndType(uri, "image/jpg");
                    shareIntent.putExtra("mimeType", "image/jpg");

                    startActivityForResult(Intent.createChooser(targetShareIntent, "Set As"), 188);

                } catch (Throwable ignored) {
                }
                Log.e("Error", "No Apps can perform your task");
            }
        }

    }

    /**
     * Downloads the wallpaper at posInArray into the public wallpaper folder with the current
     * tint, counts a download only when a new file was written, and reports the outcome in a
     * toast.
     */
    private class SaveTask extends AsyncTask<String, String, String> {
        private Context context;
        private ProgressDialog pDialog;
        Bitmap bmImg = null;
        URL myFileUrl;
        File file;
        Boolean isDownload = false;
        int selectedFilterColor;
        /**
         * Captured when the task is created, so the download is counted for the wallpaper shown at
         * the tap even if the user swipes before the background work ends.
         */
        final int index = posInArray;

        private SaveTask(Context context, int selectedFilterColor) {
            this.context = context;
            this.selectedFilterColor = selectedFilterColor;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (!getActivity().isFinishing() && lDialog == null) {
                Handler handler;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    handler = new Handler(Looper.getMainLooper());
                } else {
                    handler = new Handler();
                }

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (SaveTask.this.getStatus() == AsyncTask.Status.FINISHED) {
                            return;
                        }
                        lDialog = new Dialog(context, R.style.customRoundDialog);
                        lDialog.setContentView(R.layout.loading_dialog_layout);
                        lDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        lDialog.setCancelable(false);

                        ImageView imageView = lDialog.findViewById(R.id.loading_image);

                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                imageView.animate().rotationBy(360).withEndAction(this).setDuration(2000).setInterpolator(new LinearInterpolator()).start();
                            }
                        };

                        imageView.animate().rotationBy(360).withEndAction(runnable).setDuration(2000).setInterpolator(new LinearInterpolator()).start();
                        lDialog.setOnDismissListener(d -> imageView.animate().cancel());

                        try {
                            lDialog.show();
                        } catch (Exception e) {
                            Log.e("errorTest123", "onPreExecute: " + e);
                        }
                    }
                }, 100);
            }

            pDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
            pDialog.setMessage(getResources().getString(R.string.download_image));
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... args) {
            try {
                Log.e("filterString", "url no filter: " + args[0]);
                String pattern = "^http(?=:)";
                Pattern p = Pattern.compile(pattern);
                Matcher m = p.matcher(args[0]);
                StringBuffer sb = new StringBuffer();

                while (m.find()) {
                    m.appendReplacement(sb, "https");
                }
                m.appendTail(sb);
                myFileUrl = new URL(sb.toString());
                Log.e("filterString", "url filter: " + sb.toString());
                Log.e("filterString", "url: " + myFileUrl);

                HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                bmImg = downloadImageBitmap(is);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception | Error e) {
            }

            try {
                String filename = myFileUrl.getPath();
                String ext = filename.substring(filename.lastIndexOf('/') + 1);
                File dir = new File(dir_file.getAbsolutePath() + "/GravityRingtones/Wallpaper");

                if (!dir.exists())
                    dir.mkdirs();

                // Same naming as SetWallpaperTask, so setting and saving the same image with the
                // same tint share one file, and whichever runs second finds it already present.
                ext = ext.replaceFirst("[.][^.]+$", "") + "_filter_" + selectedFilterColor + ".jpg";
                file = new File(dir, ext);

                // isDownload turns true as soon as no file of that name exists, before the write;
                // loadDownloaded runs only after the write and the scan request have gone through.
                if (!file.exists()) {
                    isDownload = true;
                    if (selectedFilterColor != 0) {
                        bmImg = applyFilter(bmImg, selectedFilterColor);
                    }

                    file_temp = file;

                    if (bmImg == null) throw new IOException("Image not available");
                    FileOutputStream ostream = new FileOutputStream(file);
                    bmImg.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
                    ostream.flush();
                    ostream.close();
                    bmImg.recycle();

                    MediaScannerConnection.scanFile(getActivity(), new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String s, Uri uri) {

                        }
                    });

                    loadDownloaded(index);
                } else {
                    isDownload = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error error) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // isDownload picks between the saved and the already-downloaded toasts.
            if (isDownload) {
                Toast.makeText(getActivity(), getResources().getString(R.string.image_save_success), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.already_downloaded), Toast.LENGTH_SHORT).show();
            }

            if (lDialog != null) {
                if (lDialog.isShowing()) {
                    lDialog.dismiss();
                    lDialog = null;
                }
            }
        }

        @Override
        protected void onCancelled() {
            if (lDialog != null) {
                if (lDialog.isShowing()) {
                    lDialog.dismiss();
                    lDialog = null;
                }
            }
        }

        /**
         * Same channel-multiplying tint as SetWallpaperTask.applyFilter, returning null when the
         * mutable copy cannot be made.
         */
        private Bitmap applyFilter(Bitmap originalBitmap, int color) {
            Bitmap workingBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);
            if (workingBitmap == null) return null;

            Canvas canvas = new Canvas(workingBitmap);

            Paint paint = new Paint();

            LightingColorFilter colorFilter = new LightingColorFilter(color, 0x000000);
            paint.setColorFilter(colorFilter);

            canvas.drawBitmap(workingBitmap, 0, 0, paint);

            return workingBitmap;
        }

    }

    /**
     * Horizontal strip of tint circles with at most one selected; selectedPosition is NO_POSITION
     * while none is.
     */
    public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

        private List<Integer> colors;
        private OnColorClickListener onColorClickListener;
        private int selectedPosition = RecyclerView.NO_POSITION;

        public ColorAdapter(List<Integer> colors, OnColorClickListener onColorClickListener) {
            this.colors = colors;
            this.onColorClickListener = onColorClickListener;
        }

        @Override
        public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_color, parent, false);
            return new ColorViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ColorViewHolder holder, int position) {
            int color = colors.get(position);
            holder.bind(color, onColorClickListener, position == selectedPosition);

            // The click reads the holder's current adapter position rather than the bound one,
            // redraws the old and new circles so only one selector ring shows, and then reports
            // the bound colour to the listener.
            holder.colorCircle.setOnClickListener(v -> {
                int previousSelectedPosition = selectedPosition;
                selectedPosition = holder.getAdapterPosition();
                notifyItemChanged(previousSelectedPosition);
                notifyItemChanged(selectedPosition);
                onColorClickListener.onColorClick(color);
            });
        }

        @Override
        public int getItemCount() {
            return colors.size();
        }

        /**
         * Drops the selection and redraws the previously selected circle;
         * ImageViewHolder.clearColorFilter calls this whenever a page's preview tint is removed.
         */
        public void clearSelection() {
            int previousSelectedPosition = selectedPosition;
            selectedPosition = RecyclerView.NO_POSITION;
            notifyItemChanged(previousSelectedPosition);
        }

        public class ColorViewHolder extends RecyclerView.ViewHolder {
            ImageView colorCircle;
            View selectorCircle;

            public ColorViewHolder(View itemView) {
                super(itemView);
                colorCircle = itemView.findViewById(R.id.colorCircle);
                selectorCircle = itemView.findViewById(R.id.selectorCircle);
            }

            /**
             * Paints the circle with its colour and shows the selector ring only for the selected
             * position; clicks are wired in onBindViewHolder instead.
             */
            public void bind(int color, OnColorClickListener listener, boolean isSelected) {
                colorCircle.setBackgroundColor(color);
                selectorCircle.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * Callback for a tint tap; the fragment supplies onColorSelected as a method reference.
     */
    public interface OnColorClickListener {
        void onColorClick(int color);
    }

    /**
     * Flat list of pages mixing NativeAd and WallpaperItems objects, built once in the
     * constructor; the view type at each position comes from the class of the object stored there.
     */
    public class ViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int ITEM_TYPE_IMAGE = 0;
        private static final int ITEM_TYPE_AD = 1;

        private List<Object> items;
        private List<NativeAd> nativeAds;
        private int[] adPositions;
        private List<Integer> colors;

        /**
         * With 20 wallpapers, ad positions 3, 10 and 17 and two ads, the loop runs 23 times: ads
         * land at 3 and 10, position 17 takes a wallpaper because no ad is left, and the last pass
         * adds nothing because every wallpaper is placed, giving 22 pages. With no ads at all the
         * pages are just the wallpapers in order.
         */
        public ViewPagerAdapter(ArrayList<WallpaperItems> wallpapers, List<NativeAd> nativeAds, int[] adPositions, List<Integer> colors) {
            this.items = new ArrayList<>();
            this.colors = colors;

            int wallpaperIndex = 0;
            int adIndex = 0;
            int size = wallpapers.size();

            // Use no more ad positions than there are wallpapers
            if (adPositions.length > size) {
                // With two wallpapers and positions 3, 10 and 17, only 3 and 10 are kept and
                // totalItems is 4; pass 2 adds nothing, so an ad taken at pass 3 ends up as the
                // third page.
                this.adPositions = new int[size];
                System.arraycopy(adPositions, 0, this.adPositions, 0, size);
            } else {
                this.adPositions = adPositions;
            }

            int totalItems = size + this.adPositions.length;

            // Put an ad at each ad position while ads remain, wallpapers everywhere else
            for (int i = 0; i < totalItems; i++) {
                if (adIndex < nativeAds.size() && isAdPosition(i)) {
                    items.add(nativeAds.get(adIndex++));
                } else if (wallpaperIndex < size) {
                    items.add(wallpapers.get(wallpaperIndex++));
                }
            }
        }

        /**
         * Linear scan of the possibly trimmed positions; they are loop indices, which equal list
         * indices only while every earlier pass added an item.
         */
        private boolean isAdPosition(int position) {
            for (int adPosition : adPositions) {
                if (adPosition == position) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Used by onPageSelected to decide whether posInArray moves and whether the options bar is
         * hidden.
         */
        public boolean isAdItem(int position) {
            return getItemViewType(position) == ITEM_TYPE_AD;
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position) instanceof NativeAd ? ITEM_TYPE_AD : ITEM_TYPE_IMAGE;
        }

        /**
         * Ad pages use the native ad layout and all other pages the wallpaper page layout with the
         * shared tint colours.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == ITEM_TYPE_AD) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.wallpapers_native_ad, parent, false);
                return new AdViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_wallpaper_page, parent, false);
                return new ImageViewHolder(view, colors);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof AdViewHolder) {
                AdViewHolder adHolder = (AdViewHolder) holder;
                adHolder.bind((NativeAd) items.get(position));
            } else {
                ImageViewHolder imageHolder = (ImageViewHolder) holder;
                imageHolder.bind((WallpaperItems) items.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Holds the NativeAdView of an ad page and binds one NativeAd into it.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        NativeAdView adView;

        /**
         * Registers the asset views on the NativeAdView when the layout has the wrapper;
         * populateNativeAdView registers them again on every bind.
         */
        public AdViewHolder(View view) {
            super(view);
            adView = view.findViewById(R.id.native_unified_ad_wrap);
            if (adView != null) {
                adView.setIconView(adView.findViewById(R.id.ad_icon));
                adView.setMediaView(adView.findViewById(R.id.media_view));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            }
        }

        public void bind(NativeAd nativeAd) {
            populateNativeAdView(nativeAd, itemView.findViewById(R.id.native_unified_ad_wrap));
        }

        /**
         * Fills the headline, body and button text, handles a missing icon, and calls setNativeAd
         * last, after the asset views are assigned and filled, so the Mobile Ads SDK can track
         * them.
         */
        private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
            adView.setVisibility(View.VISIBLE);

            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setMediaView(adView.findViewById(R.id.media_view));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            // INVISIBLE rather than GONE keeps the icon's space in the layout when the ad has no
            // icon.
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            adView.setNativeAd(nativeAd);
        }
    }


    /**
     * Holder for one wallpaper page: the image, its action buttons and the favourite toggle.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image_viewpager, download_button, share_button, iv_fav_latest_ring;
        ImageView report, copyright;
        Boolean isFav = false;
        ConstraintLayout rv_cont;

        public ImageViewHolder(View view, List<Integer> colors) {
            super(view);

            image_viewpager = view.findViewById(R.id.image);
            download_button = view.findViewById(R.id.download_button);
            share_button = view.findViewById(R.id.share_button);
            iv_fav_latest_ring = view.findViewById(R.id.iv_fav_latest_ring);
            rv_cont = view.findViewById(R.id.rv_cont);
            report = view.findViewById(R.id.report);
            copyright = view.findViewById(R.id.copyright);
        }

        /**
         * Previews the tint by multiplying the image view's pixels with the colour, and records it
         * in selectedFilterColor so the set and download tasks bake the same tint into the file.
         */
        private void applyColorFilter(int color) {
            selectedFilterColor = color;
            image_viewpager.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }

        /**
         * Removes the preview tint and the selector ring but leaves selectedFilterColor unchanged;
         * onPageSelected resets that field itself.
         */
        private void clearColorFilter() {
            image_viewpager.clearColorFilter();
            colorAdapter.clearSelection(); // Clear color circle selection
        }

        /**
         * Download and share first need the storage permission from checkPer2 and then act on
         * posInArray; report and credits also use posInArray rather than item, so they act on the
         * page currently selected.
         */
        public void bind(WallpaperItems item) {
            try {
                download_button.setOnClickListener(view -> {
                    if(checkPer2()) {
                        Action("download");
                    }
                });

                share_button.setOnClickListener(view -> {
                    if(checkPer2()) {
                        Action("share");
                    }
                });

                report.setOnClickListener(view -> {
                    showReportDialog();
                });

                copyright.setOnClickListener(view -> {
                    openDetailsAlertDialog(posInArray);
                });

                // Favourite state is read from the database on bind and read again on each tap, so
                // a change made elsewhere is picked up before toggling.
                isFav = dbHelper.isFav(item.getId(), "wall");
                Methods.setFavImage3(isFav, iv_fav_latest_ring);
                iv_fav_latest_ring.setOnClickListener(v -> {
                    isFav = dbHelper.isFav(item.getId(), "wall");
                    if (!isFav) {
                        dbHelper.addFavWall(item);
                        isFav = true;

                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.added_fav), Toast.LENGTH_SHORT).show();
                    } else {
                        dbHelper.removeFav(item.getId(), "wallpaper");
                        isFav = false;
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.removed_fav), Toast.LENGTH_SHORT).show();
                    }

                    Methods.setFavImage3(isFav, iv_fav_latest_ring);

                    Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce2);
                    MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                    myAnim.setInterpolator(interpolator);
                    iv_fav_latest_ring.startAnimation(myAnim);
                });

                try {
                    // Picasso loads the full image and fit with centerCrop fills the view; the
                    // layout params then make the image fill its parent. If loading throws, the
                    // fallback thumbnail background is used, and any other error in bind is
                    // swallowed.
                    Picasso.get()
                            .load(item.getImageBig())
                            .placeholder(R.drawable.blue_gradient)
                            .fit()
                            .centerCrop()
                            .into(image_viewpager);

                    image_viewpager.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));

                } catch (Throwable e) {
                    image_viewpager.setBackgroundResource(R.drawable.thumbnail);
                }
            } catch (Throwable e) {

            }
        }

    }

    /**
     * Opens the unlock offer for the wallpaper at the given index only while no offer is open,
     * since the dialog field is non-null until it is dismissed. Its three buttons start the unlock
     * video, open the premium screen, or close with the interstitial timer, and each clears the
     * field.
     */
    private void unlockDialog(int posInArray) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.layout_unlock_wp);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);

            TextView mDialogNo = dialog.findViewById(R.id.category_name);
            mDialogNo.setText(Constant.arrayList_wall.get(posInArray).getCName());

            ImageView thumbnail = dialog.findViewById(R.id.category_thumbnail);
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);

            Picasso.get()
                    .load(Constant.arrayList_wall.get(posInArray).getImageSmall())
                    .placeholder(R.drawable.blue_gradient)
                    .into(thumbnail);

            TextView unlock_button = dialog.findViewById(R.id.unlock_button);
            unlock_button.setOnClickListener(view -> {
                showVideo();
                dialog.dismiss();
                setDialogOpen = false;
                dialog = null;
            });

            TextView pro_button = dialog.findViewById(R.id.pro_button);
            pro_button.setOnClickListener(view -> {
                premiumDialog();
                dialog.dismiss();
                setDialogOpen = false;
                dialog = null;
            });

            ImageView close = dialog.findViewById(R.id.close);
            close.setOnClickListener(v -> {
                showInterstitialTimer();
                dialog.dismiss();
                setDialogOpen = false;
                dialog = null;

            });

            // Clears the field when the dialog is dismissed by back press or an outside touch too,
            // so the next tap can open it again.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    dialog = null;
                }
            });

            setDialogOpen = true;
            dialog.show();
        }
    }

    /**
     * When the shared isFromFav flag is set, leaving this screen restores the favourites footer
     * and lowers the flag.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (Constant.isFromFav) {
            showMainFooter("fav");
            Constant.isFromFav = false;
        }

    }


    /**
     * Returns the fragment recorded by the latest onCreateView, or null before any view has been
     * created.
     */
    public static WallpaperDetails GetInstance() {
        return instance;
    }

    /**
     * Sets the wallpaper at posInArray without the unlock checks and marks it unlocked, so later
     * taps on the set button skip the dialog; unlike the button path it does not ask for storage
     * permission first.
     */
    public void unlockWallpaper() {
        if (Constant.arrayList_wall.get(posInArray).isWolf()) {
            setWolfWallpaper(Constant.arrayList_wall.get(posInArray).getCName());
            sharedPreferencesUtils.setUnlockedWall(Constant.arrayList_wall.get(posInArray).getId(), true);
        } else {
            new SetWallpaperTask(getActivity(), getActivity(), selectedFilterColor).execute(Constant.arrayList_wall.get(posInArray).getImageBig().replace(" ", "%20"));
            sharedPreferencesUtils.setUnlockedWall(Constant.arrayList_wall.get(posInArray).getId(), true);
        }
    }

    /**
     * True when at least one native ad came back from getNativeAdsForList into mNativeAds.
     */
    private boolean hasNativeAd() {
        return !mNativeAds.isEmpty();
    }

}
