/*
 * Shows a swipeable pager of animated call-screen videos taken from
 * Constant.arrayList_animated_call, with native ads at fixed adapter positions, starting the
 * selected page's video and pausing the previously selected one. The page-change callback also
 * moves posInArray, the list index that the favourite toggle, report, credits and set actions
 * read. Setting a call screen first passes a slide-up permission panel (phone state, contacts,
 * overlay, call-screening role) and an unlock check. SetCallScreenTask then downloads the video
 * into app storage and saves its path under "videouri" in the "MyPrefs" preferences. Request codes
 * 364 to 367 tie each panel button to its result handler, which calls setCallScreen once all four
 * conditions hold.
 */
package com.belnoro.ui.animatedcalls;

import static android.Manifest.permission.ANSWER_PHONE_CALLS;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_CONTACTS;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentAnimatedCallScreenDetailsViewpagerBinding;
import com.belnoro.ui.animatedcalls.items.AnimatedCallScreenItems;
import com.belnoro.ui.ringtones.RingtoneDetails;
import com.belnoro.utils.Constant;
import com.belnoro.utils.DBHelper;
import com.belnoro.utils.JsonUtils;
import com.belnoro.utils.Methods;
import com.belnoro.utils.MyBounceInterpolator;
import com.belnoro.utils.SharedPreferencesUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment whose view holds the pager, a header, an ads banner and a slide-up permission panel.
 * The adapter and holders are inner classes, so they read posInArray, dbHelper and the bounce
 * handler directly.
 */
public class AnimatedCallScreenDetails_ViewPager extends BaseFragment {
    /**
     * Set on every onCreateView and returned by GetInstance; this class only assigns it and never
     * clears it.
     */
    private static AnimatedCallScreenDetails_ViewPager instance;

    View layout_3;
    FragmentAnimatedCallScreenDetailsViewpagerBinding binding;

    ViewPager2 viewPager;
    DBHelper dbHelper;
    Methods methods;
    String dir_path;
    File dir_file;
    /**
     * Read from the arguments: fromPopularHome picks the ad positions, fromPopular skips the
     * unlock check in setCallScreen, and fromCategory and fromFav are copied into Constant.
     */
    Boolean fromPopularHome = false, fromPopular = false, fromCategory = false, fromFav = false;
    /**
     * pos is the adapter position to open, counting ad pages, while posInArray is the index of the
     * shown item in the global list; onPageSelected keeps posInArray in step by one per real page
     * change.
     */
    int pos, posInArray;
    /**
     * dialog is the unlock dialog and is null whenever none is shown, which stops unlockDialog
     * from opening a second; lDialog is the loading dialog of SetCallScreenTask and also stops a
     * second loader from being scheduled.
     */
    Dialog dialog, lDialog;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    String category_name;
    /**
     * Shared by every holder, so it reflects only the last bind or favourite click, not any
     * particular page.
     */
    Boolean isFav = false;
    AlertDialog reportDialog;
    /**
     * Runs the repeating bounce of the answer button; created without a looper argument, so it
     * uses the looper of the thread that constructs the fragment.
     */
    private Handler handler_anim = new Handler();
    /**
     * The one bounce loop in flight; startVideo removes it before posting a new one, so at most
     * one loop animates at a time.
     */
    private Runnable runnable;
    /**
     * Milliseconds between bounce starts; each bounce takes 600 ms, leaving 700 ms at rest.
     */
    private static final long DELAY = 1300;
    SharedPreferencesUtils sharedPreferencesUtils;
    private ArrayList<AnimatedCallScreenItems> callScreenItems = new ArrayList<>();
    ViewPagerAdapter adapter;
    private List<NativeAd> nativeAds = new ArrayList<>();
    /**
     * Adapter positions reserved for ads, counted in the combined list of items and ads.
     */
    int[] adPositions;
    /**
     * permissionDialogOpen tracks whether the slide-up permission panel is open and decides what
     * toggleDialog and the Back key do; setDialogOpen follows the unlock dialog, and defaultPer
     * follows the result of the role request launcher.
     */
    boolean setDialogOpen = false;
    boolean permissionDialogOpen = false;
    boolean defaultPer = false;

    /**
     * Adapter position of the last non-ad page selected; -1 until onCreateView seeds it with pos,
     * so the first swipe is measured against the opening page.
     */
    private int lastRealPosition = -1;

    public AnimatedCallScreenDetails_ViewPager() {
    }

    /**
     * Both parameters are ignored and no arguments are set, so onCreateView keeps position 0,
     * index 0 and a null header title.
     */
    public static AnimatedCallScreenDetails_ViewPager newInstance(String param1, String param2) {
        return new AnimatedCallScreenDetails_ViewPager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint({"HardwareIds", "UnspecifiedRegisterReceiverFlag", "ClickableViewAccessibility"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        instance = this;
        binding = FragmentAnimatedCallScreenDetailsViewpagerBinding.inflate(inflater, container, false);
        layout_3 = binding.getRoot();
        binding.bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swallows clicks so they do not reach views underneath
            }
        });

        // Each value has a default, so a missing key yields page 0, index 0, all flags false and
        // the title "Category"; the category flag is read from the key "isFromCat".
        if (getArguments() != null) {
            category_name = getArguments().getString("categoryName", "Category");
            pos = getArguments().getInt("position", 0);
            posInArray = getArguments().getInt("posInArray", 0);
            fromPopularHome = getArguments().getBoolean("fromPopularHome", false);
            fromPopular = getArguments().getBoolean("fromPopular", false);
            fromCategory = getArguments().getBoolean("isFromCat", false);
            fromFav = getArguments().getBoolean("fromFav", false);
        }
        // From API 30 the public Downloads folder is used; below that, the root of external
        // storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dir_path = "" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            dir_file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        } else {
            dir_path = Environment.getExternalStorageDirectory().toString();
            dir_file = Environment.getExternalStorageDirectory();
        }

        // The burger button calls openDrawer, and the back button passes Back to the activity, as
        // the Back key does when the panel is closed.
        binding.header.headerBurgerButton.setVisibility(View.VISIBLE);
        binding.header.headerBurgerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDrawer();
            }
        });

        binding.header.headerText.setText(category_name);

        binding.header.headerBackButton.setVisibility(View.VISIBLE);
        binding.header.headerBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // Set before any unlock flow can begin, so code reading Constant.videoAdType sees this
        // screen's tag.
        Constant.videoAdType = "unlockAnimatedCallDetails";
        dbHelper = new DBHelper(getActivity());
        methods = new Methods(getActivity());

        sharedPreferencesUtils = new SharedPreferencesUtils(getActivity());

        // The editor is kept in a field because SetCallScreenTask writes the downloaded video path
        // through it.
        sharedPreferences = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        viewPager = binding.viewpager;
        // A normal list places ads at positions 3, 10 and 17; when opened from the popular home
        // list, the positions come from Constant.adPositionsHomeInList.
        if (!fromPopularHome) {
            adPositions = new int[]{3, 10, 17};
        } else {
            adPositions = Constant.adPositionsHomeInList;
        }
        // The pager is built only when the global list is non-empty and posInArray points into it;
        // otherwise no adapter is set, adapter stays null, and onStart and onResume skip their
        // video start.
        if (Constant.arrayList_animated_call != null && !Constant.arrayList_animated_call.isEmpty() && posInArray >= 0 && posInArray < Constant.arrayList_animated_call.size()) {
            // A shallow copy, so the adapter's item order is fixed here even if the global list is
            // later replaced.
            callScreenItems = new ArrayList<>(Constant.arrayList_animated_call);

            nativeAds = getNativeAdsForList();

            // With 20 items, positions {3, 10, 17} and three loaded ads, the pager holds 23 pages,
            // with ads at 3, 10 and 17.
            adapter = new ViewPagerAdapter(callScreenItems, nativeAds, adPositions);

            viewPager.setAdapter(adapter);

            // Turning off clipping and keeping three pages laid out on each side lets neighbouring
            // pages render beside the current one, where the transformer shrinks them.
            viewPager.setClipToPadding(false);
            viewPager.setClipChildren(false);
            viewPager.setOffscreenPageLimit(3);
            // Child 0 of a ViewPager2 is its internal RecyclerView; disabling its overscroll
            // removes the edge glow at the first and last page.
            viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

            CompositePageTransformer transformer = new CompositePageTransformer();
            transformer.addTransformer(new MarginPageTransformer(0));
            // Only height is scaled. r is 1 at the centre and 0 one page away, so position 0 gives
            // 1.0, position 0.5 gives 0.925 and position 1 gives 0.85.
            transformer.addTransformer((page, position) -> {
                float r = 1 - Math.abs(position);
                float scale = 0.85f + (r * 0.15f);
                page.setScaleY(scale);
            });

            viewPager.setPageTransformer(transformer);

            // Done before the callback is registered, so this jump is not seen by the callback,
            // and its previousPosition starts at -1.
            viewPager.setCurrentItem(pos);

            viewPager.setPageTransformer(transformer);

            if (lastRealPosition == -1) {
                lastRealPosition = pos;
            }

            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                private int previousPosition = -1;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);

                    // Ad pages change neither index. Example: opening at pos 5 with posInArray 4,
                    // selecting page 6 makes it 5, and going back to 5 makes it 4 again; from page
                    // 2 past the ad at 3 to page 4, it rises by one. Each real selection moves the
                    // index by one whatever the jump, clamped between 0 and the last list index.
                    if (!adapter.isAdItem(position)) {
                        if (position > lastRealPosition) {
                            posInArray = Math.min(posInArray + 1, Constant.arrayList_animated_call.size() - 1);
                        } else if (position < lastRealPosition) {
                            posInArray = Math.max(posInArray - 1, 0);
                        }
                        lastRealPosition = position;
                    }

                    // Holders far off screen may already be recycled, so a null holder is skipped
                    // for both stop and start.
                    RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
                    if (previousPosition != -1) {
                        RecyclerView.ViewHolder previousViewHolder = recyclerView.findViewHolderForAdapterPosition(previousPosition);
                        if (previousViewHolder != null) {
                            adapter.stopVideo(previousViewHolder);
                        }
                    }
                    RecyclerView.ViewHolder currentViewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                    if (currentViewHolder != null) {
                        adapter.startVideo(currentViewHolder);
                    }

                    previousPosition = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }
            });
        }

        // Copied into the shared Constant holder for other screens to read.
        Constant.fromFav = fromFav;
        Constant.fromCategory = fromCategory;

        // Non-premium users get a working No Ads button that opens premiumDialog and logs the
        // click; for premium users, the whole banner is hidden.
        if (!isPremium()) {
            binding.tiredAds.noAdsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    premiumDialog();
                    AnalyticsCall1("Animated call screen:kliknut NO ADS button");
                }
            });
        } else {
            binding.tiredAds.getRoot().setVisibility(View.GONE);
        }
        // Runs on a later message loop turn, once the pager has laid out its first pages, and
        // looks up the holder for the opening position pos.
        viewPager.post(() -> {
            RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(pos);

            if (viewHolder != null) {
                adapter.startVideo(viewHolder); // ek bar sirf pehle video ko start karo
            }
        });

        return layout_3;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Drops every pending bounce, so the loop stops posting against views of the destroyed layout.
     */
    @Override
    public void onDestroyView() {
        handler_anim.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Restarts the current page's video when the fragment becomes visible; onResume posts the same
     * start, so both run on a return to this screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (viewPager != null && adapter != null) {
            viewPager.post(() -> {
                RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(viewPager.getCurrentItem());

                if (viewHolder != null) {
                    adapter.startVideo(viewHolder); // ek bar sirf current video ko start karo
                }
            });
        }
    }

    /**
     * Builds the credits dialog in code, with one TextView for the list item at pos. A username
     * detected as HTML is parsed and given LinkMovementMethod for its links; the literal value
     * "username" is shown as "<empty>".
     */
    private void openDetailsAlertDialog(int pos) {
        // getContext is preferred, with the activity as fallback.
        Context context = getContext() != null ? getContext() : getActivity();

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(60, 40, 60, 10);

        TextView infoText = new TextView(context);
        infoText.setTextSize(14);
        infoText.setPadding(0, 0, 0, 5);

        layout.addView(infoText);

        String uname = Constant.arrayList_animated_call.get(pos).getUserName();
        if (RingtoneDetails.isHtml(uname)) {
            infoText.setText("Credits: " + Html.fromHtml(uname, Html.FROM_HTML_MODE_LEGACY));
            infoText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            infoText.setText("Credits: " + (uname.equals("username") ? "<empty>" : uname));
        }

        new AlertDialog.Builder(context)
                .setView(layout)
                .setCancelable(true)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * When a network is available, posts a "views" request through MyTask carrying the id of the
     * item at posInArray; any Throwable is swallowed.
     */
    private void loadViewed(int pos) {
        try {
            if (methods.isNetworkAvailable()) {
                new MyTask().execute("https://ringtones-api.example/ringtones/api.php?video_id="
                        + Constant.arrayList_animated_call.get(posInArray).getId(), posInArray + "", "views");
            }
        } catch (Throwable e) {
        }
    }

    private void loadDownloaded(int pos) {
        if (methods.isNetworkAvailable()) {
        }
    }

    /**
     * Takes three strings: the request URL, a value handed back as the result, and a type. Only
     * the type "rating" parses the reply, reading rate_avg from the first object of the
     * FUNDRIVE_APP array into rate.
     */
    private class MyTask extends AsyncTask<String, Void, String> {
        String type = "", rate = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                String JsonResponse = null;
                JsonResponse = JsonUtils.getJSONString(strings[0]);
                type = strings[2];
                if (type.equals("rating")) {
                    try {
                        JSONObject jsonObject = new JSONObject(JsonResponse);
                        JSONArray jsonArray = jsonObject.getJSONArray("FUNDRIVE_APP");
                        JSONObject object = jsonArray.getJSONObject(0);
                        rate = object.getString("rate_avg");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception | Error ignored) {
            }
            // Returned even when the request failed, since every error above is caught.
            return strings[1];
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Keeps items and ads in one list, so a page's view type comes straight from the runtime class
     * of its entry.
     */
    public class ViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<Object> items = new ArrayList<>();
        private static final int ITEM_TYPE_IMAGE = 0;
        private static final int ITEM_TYPE_AD = 1;
        private int[] adPositions;
        private List<NativeAd> nativeAds;

        /**
         * Ad positions are cut to at most one per item, then each slot is filled in order: an ad
         * where the position is reserved and ads remain, otherwise the next item. With 20 items,
         * positions {3, 10, 17} and one ad, position 3 is the ad, the loop stops adding at 21
         * entries, and 10 and 17 hold items. With 2 items, only {3, 10} are kept, position 2 gets
         * nothing, and the result is item, item, ad.
         */
        @SuppressLint("NotifyDataSetChanged")
        public ViewPagerAdapter(ArrayList<AnimatedCallScreenItems> callScreenItems, List<NativeAd> nativeAds, int[] adPositions) {
            int imageCount = callScreenItems.size();
            int nativeAdCount = adPositions.length;
            if (nativeAdCount > imageCount) {
                this.adPositions = new int[imageCount];
                System.arraycopy(adPositions, 0, this.adPositions, 0, imageCount);
            } else {
                this.adPositions = adPositions;
            }
            // Counts every kept ad slot even when fewer ads loaded; slots left over once the items
            // run out add nothing.
            int totalItems = imageCount + this.adPositions.length;
            for (int i = 0, imageIndex = 0, adIndex = 0; i < totalItems; i++) {
                if (adIndex < nativeAds.size() && isAdPosition(i)) {
                    items.add(nativeAds.get(adIndex++));
                } else if (imageIndex < imageCount) {
                    items.add(callScreenItems.get(imageIndex++));
                }
            }
        }

        /**
         * Linear scan over the few reserved positions.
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
         * Ad holders and videos not playing are ignored; pause keeps the playback position.
         */
        public void stopVideo(RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ImageViewHolder) {
                VideoView videoView = ((ImageViewHolder) viewHolder).video;
                if (videoView != null && videoView.isPlaying()) {
                    videoView.pause();
                }
            }
        }

        /**
         * Only item holders whose video, mask and answer button all exist are started. The mask
         * covers the video until its first frame renders; a mask already hidden by an earlier
         * render in this holder stays hidden.
         */
        public void startVideo(RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ImageViewHolder) {
                ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
                VideoView videoView = imageViewHolder.video;
                ConstraintLayout mask = imageViewHolder.mask;
                ConstraintLayout answCall = imageViewHolder.answ_call;

                if (videoView != null && mask != null && answCall != null) {
                    if (mask.getVisibility() != View.INVISIBLE) {
                        mask.setVisibility(View.VISIBLE);
                    }

                    videoView.start();

                    // Listeners are set again on every start, replacing the ones from earlier
                    // starts on this VideoView.
                    videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {
                            // On the first rendered frame, the mask is hidden, the answer button
                            // bounces once at once, and a new loop bounces it every DELAY ms until
                            // the loop is removed.
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                mask.setVisibility(View.INVISIBLE);
                                animateBounce(answCall);
                                if (runnable != null) {
                                    handler_anim.removeCallbacks(runnable);
                                }
                                runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        animateBounce(answCall);
                                        handler_anim.postDelayed(this, DELAY);
                                    }
                                };
                                handler_anim.post(runnable);
                            }
                            // Returning true marks every info event as handled.
                            return true;
                        }
                    });

                    // Restarting on completion makes each video loop.
                    videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            videoView.start();
                        }
                    });
                }
            }
        }

        public boolean isAdItem(int position) {
            return getItemViewType(position) == ITEM_TYPE_AD;
        }

        @Override
        public int getItemViewType(int position) {
            // Any NativeAd entry is an ad page; everything else is treated as an item.
            return items.get(position) instanceof NativeAd ? ITEM_TYPE_AD : ITEM_TYPE_IMAGE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == ITEM_TYPE_AD) {
                View adView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.wallpapers_native_ad, parent, false);
                return new AdViewHolder(adView);
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_animated_call_screen, parent, false);
                return new ImageViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The holder type always matches the entry, because both come from the same items list
            // through getItemViewType.
            if (holder instanceof AdViewHolder) {
                ((AdViewHolder) holder).bind((NativeAd) items.get(position));
            } else {
                ((ImageViewHolder) holder).bind((AnimatedCallScreenItems) items.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Views are looked up once per holder; startVideo checks video, mask and answer button for
     * null, but bind uses the other views directly.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        VideoView video;
        ConstraintLayout answ_call, set_button, mask;
        ImageView iv_fav_latest_ring;
        ImageView report, copyright;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            video = itemView.findViewById(R.id.video);
            answ_call = itemView.findViewById(R.id.answ_call);
            set_button = itemView.findViewById(R.id.options);
            iv_fav_latest_ring = itemView.findViewById(R.id.iv_fav_latest_ring);
            report = itemView.findViewById(R.id.report);
            mask = itemView.findViewById(R.id.mask);
            copyright = itemView.findViewById(R.id.copyright);
        }

        /**
         * The video path and the first favourite icon come from callScreenItem. The favourite, set,
         * report and credits actions all use the list entry at posInArray, the index kept by
         * onPageSelected. A throw part way through bind leaves the later listeners unattached.
         */
        @SuppressLint("DefaultLocale")
        public void bind(AnimatedCallScreenItems callScreenItem) {
            try {
                if (video != null) {
                    // Only the source is set here; playback begins when startVideo runs for this
                    // holder.
                    video.setVideoPath(callScreenItem.getVideo_url());
                }

                report.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showReportDialog();
                    }
                });

                // The first icon state comes from the database, for the bound item's id under the
                // "animatedcalls" type.
                isFav = dbHelper.isFav(callScreenItem.getId(), "animatedcalls");

                Methods.setFavImage3(isFav, iv_fav_latest_ring);

                iv_fav_latest_ring.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Re-reads the stored state before toggling, so a change made elsewhere is
                        // respected; adding logs an analytics event with the id and thumbnail,
                        // removing does not.
                        isFav = dbHelper.isFav(Constant.arrayList_animated_call.get(posInArray).getId(), "animatedcalls");

                        if (!isFav) {
                            dbHelper.addFavAnimCalls(Constant.arrayList_animated_call.get(posInArray));
                            isFav = true;
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.added_fav), Toast.LENGTH_SHORT).show();
                            AnalyticsCall1("Animated call screen:kliknut favorite call screen:" + Constant.arrayList_animated_call.get(posInArray).getId() + ":" + Constant.arrayList_animated_call.get(posInArray).getVideo_thumbnail());
                        } else {
                            dbHelper.removeFav(Constant.arrayList_animated_call.get(posInArray).getId(), "animatedcalls");
                            isFav = false;
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.removed_fav), Toast.LENGTH_SHORT).show();
                        }

                        // The icon is refreshed and bounced after either branch.
                        Methods.setFavImage3(isFav, iv_fav_latest_ring);

                        Animation bounce = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce2);
                        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                        bounce.setInterpolator(interpolator);
                        iv_fav_latest_ring.startAnimation(bounce);
                    }
                });

                set_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Requires API 29. There, all four checks must pass before setCallScreen
                        // runs; otherwise the permission panel opens.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (havePhoneStatePermission() && haveContactsPermission() && haveDrawOverAppsPermission() && isDefaultDialer()) {
                                setCallScreen();
                            } else {
                                showPermissionDialog();
                            }
                        } else {
                            Toast(R.string.call_screens_not_supported);
                        }

                    }
                });

                copyright.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openDetailsAlertDialog(posInArray);
                    }
                });
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Sets the current item directly when opened from the popular list, for premium users, when
     * "Category 1" is unlocked as a whole, or when this item's id is unlocked; only when all four
     * fail does it open unlockDialog. Example: a non-premium user on a locked item reached from a
     * category gets the unlock dialog.
     */
    private void setCallScreen() {
        if (!fromPopular) {
            if (!isPremium()) {
                if (!sharedPreferencesUtils.isUnlockedAnimatedCall("Category 1")) {
                    if (!sharedPreferencesUtils.isUnlockedCall(Constant.arrayList_animated_call.get(posInArray).getId())) {
                        unlockDialog(posInArray);
                    } else {
                        // The activity is passed both as context and as activity; the task uses
                        // the first for dialogs and files and the second to check isFinishing.
                        new SetCallScreenTask(getActivity(), (Activity) getActivity()).execute(Constant.arrayList_animated_call.get(posInArray).getVideo_url());
                    }
                } else {
                    new SetCallScreenTask(getActivity(), (Activity) getActivity()).execute(Constant.arrayList_animated_call.get(posInArray).getVideo_url());
                }
            } else {
                new SetCallScreenTask(getActivity(), (Activity) getActivity()).execute(Constant.arrayList_animated_call.get(posInArray).getVideo_url());
            }
        } else {
            new SetCallScreenTask(getActivity(), (Activity) getActivity()).execute(Constant.arrayList_animated_call.get(posInArray).getVideo_url());
        }
    }

    /**
     * Opens or closes the panel through toggleDialog, wires the backdrop to close it, and gives
     * each row a request with its own code: 364 and 365 come back in onRequestPermissionsResult,
     * 366 and 367 in onActivityResult. Rows whose condition already holds are hidden; this method
     * only hides rows.
     */
    private void showPermissionDialog() {
        toggleDialog();
        binding.permCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleDialog();
            }
        });
        binding.permissionDialog.button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Two permissions per request; the matching result case reads only the first grant
                // result.
                requestPermissions(new String[]{READ_PHONE_STATE, ANSWER_PHONE_CALLS}, 364);
            }
        });

        binding.permissionDialog.button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermissions(new String[]{READ_CONTACTS, WRITE_CONTACTS}, 365);
            }
        });

        binding.permissionDialog.button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName()));
                // The overlay grant is made on the system settings screen for this package, so its
                // result is checked in onActivityResult.
                startActivityForResult(intent, 366);
            }
        });

        binding.permissionDialog.button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestDefaultRole();
            }
        });

        if (havePhoneStatePermission()) {
            binding.permissionDialog.perm1.setVisibility(View.GONE);
        }

        if (haveContactsPermission()) {
            binding.permissionDialog.perm2.setVisibility(View.GONE);
        }

        if (haveDrawOverAppsPermission()) {
            binding.permissionDialog.perm3.setVisibility(View.GONE);
        }

        if (isDefaultDialer()) {
            binding.permissionDialog.perm4.setVisibility(View.GONE);
        }
    }

    /**
     * Flips the panel and its flag together, so showing and hiding stay matched.
     */
    private void toggleDialog() {
        if (permissionDialogOpen) {
            hidePermissionLayout();
            permissionDialogOpen = false;
        } else {
            showPermissionLayout();
            permissionDialogOpen = true;
        }
    }

    /**
     * From API 29, asks for the call-screening role with code 367; below that, it opens the
     * default-apps settings, which return no result to this fragment.
     */
    private void requestDefaultRole() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roleManager = (RoleManager) getActivity().getSystemService(Context.ROLE_SERVICE);
            Intent roleRequestIntent = roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING);
            startActivityForResult(roleRequestIntent, 367);
        } else {
            Intent roleRequestIntent = new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS);
            startActivity(roleRequestIntent);
        }
    }

    /**
     * The container is shown first, so the slide-up of the inner slider is visible.
     */
    private void showPermissionLayout() {
        binding.permCont.setVisibility(View.VISIBLE);
        Animation slide = AnimationUtils.loadAnimation(getActivity(), R.anim.slude_up);

        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.slider.startAnimation(slide);
    }

    /**
     * The container is hidden only when the slide-down ends, so the animation plays out before the
     * panel disappears.
     */
    private void hidePermissionLayout() {
        permissionDialogOpen = false;
        Animation slide = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);

        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.permCont.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.slider.startAnimation(slide);
    }

    /**
     * name receives the chosen radio option, email the typed address, and title the item id and
     * URL, all sent URL-encoded in UTF-8 as query parameters. The reply's FUNDRIVE_APP array is
     * scanned and the last MSG kept.
     */
    private class LoadFeedBack extends AsyncTask<String, String, String> {
        String email, name, title, msg;

        public LoadFeedBack(String name, String email, String title) {
            this.name = name;
            this.email = email;
            this.title = title;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            try {
                // name is not null here, because showReportDialog starts this task only once an
                // option is selected.
                String response = JsonUtils.getJSONString("https://ringtones-api.example/ringtones/api.php?feedback&feed_name="
                        + URLEncoder.encode(name, "UTF-8")
                        + "&feed_email=" + URLEncoder.encode(email, "UTF-8")
                        + "&feed_msg=" + URLEncoder.encode("Animated Call: " + title, "UTF-8"));

                try {
                    JSONObject mainJson = new JSONObject(response);
                    JSONArray jsonArray = mainJson.getJSONArray("FUNDRIVE_APP");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objJson = jsonArray.getJSONObject(i);
                        msg = objJson.getString("MSG");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);

            // Either outcome shows report_msg, then the report dialog is dismissed.
            if (msg != null && msg.contains("Feedback successfully submit")) {
                Toast(R.string.report_msg);
            } else {
                Toast(R.string.report_msg);
            }
            reportDialog.dismiss();
        }

    }

    /**
     * The root view is made focusable and focused so it receives key events. Only the key-up of
     * Back is handled: it closes the permission panel when open, else passes Back to the activity;
     * other keys return false.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getView() == null) {
            return;
        }
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() != KeyEvent.ACTION_UP)
                    return false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (permissionDialogOpen) {
                        toggleDialog();
                    } else {
                        getActivity().onBackPressed();
                    }
                    return true;
                }
                return false;
            }
        });
        if (viewPager != null && adapter != null) {
            // Posted so the lookup runs after layout, when the holder at the current item is bound.
            viewPager.post(() -> {
                RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(viewPager.getCurrentItem());

                if (viewHolder != null) {
                    adapter.startVideo(viewHolder); // ek bar sirf current video ko start karo
                }
            });
        }
    }

    /**
     * Returns the fragment of the last created view, or null before any view was created.
     */
    public static AnimatedCallScreenDetails_ViewPager GetInstance() {
        return instance;
    }

    /**
     * Marks the current item as unlocked in shared preferences.
     */
    public void unlockAnimatedCalLScreen() {
        // Keyed by the item id, the same key setCallScreen checks through isUnlockedCall.
        sharedPreferencesUtils.setUnlockedCall(Constant.arrayList_animated_call.get(posInArray).getId(), true);
    }

    /**
     * Opens only when no unlock dialog exists, so repeated taps do not stack dialogs. The
     * thumbnail of the item at posInArray loads with a gradient placeholder. Unlock calls
     * showVideo, pro calls premiumDialog and close calls showInterstitialTimer; each then
     * dismisses the dialog and clears the field.
     */
    private void unlockDialog(int pos) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.layout_unlock_wp);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            ImageView category_thumnail = dialog.findViewById(R.id.category_thumbnail);
            category_thumnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Picasso.get().load(Constant.arrayList_animated_call.get(posInArray).getVideo_thumbnail()).placeholder(R.drawable.blue_gradient).into(category_thumnail);

            TextView unlock = dialog.findViewById(R.id.unlock_button);
            unlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showVideo();

                    dialog.dismiss();
                    setDialogOpen = false;
                    dialog = null;
                }
            });

            TextView pro = dialog.findViewById(R.id.pro_button);
            pro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    premiumDialog();
                    dialog.dismiss();
                    setDialogOpen = false;
                    dialog = null;
                }
            });

            ImageView close = dialog.findViewById(R.id.close);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInterstitialTimer();
                    dialog.dismiss();
                    setDialogOpen = false;
                    dialog = null;
                }
            });

            // Also clears the field when the dialog is cancelled by Back or an outside tap, so the
            // next call can build a fresh one.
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
     * Cases 364 to 367 hide the granted row and, once all four conditions hold, hide the panel and
     * call setCallScreen. Codes 456 and 789 show a toast and, when this app is not the default
     * dialer, ask for the dialer role through dialerRequestLauncher.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 456:
            case 789:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast(R.string.permission_granted);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                TelecomManager telecomManager = (TelecomManager) getActivity().getSystemService(Context.TELECOM_SERVICE);
                                if (telecomManager == null || !getActivity().getPackageName().equals(telecomManager.getDefaultDialerPackage())) {
                                    RoleManager roleManager = (RoleManager) getActivity().getSystemService(Context.ROLE_SERVICE);
                                    Intent roleRequestIntent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
                                    dialerRequestLauncher.launch(roleRequestIntent);
                                }
                            } else if (isDefaultDialer()) {
                                setCallScreen();
                            } else {
                                startActivity(new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS));
                            }
                        }
                    });
                }
                break;
            case 364:
                // For 364, only READ_PHONE_STATE, the first of the two requested, decides;
                // havePhoneStatePermission checks that same permission.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    binding.permissionDialog.perm1.setVisibility(View.GONE);
                    if (havePhoneStatePermission() && haveContactsPermission() && haveDrawOverAppsPermission() && isDefaultDialer()) {
                        // The container is hidden at once; hidePermissionLayout then runs its
                        // slide-down and resets the flag.
                        binding.permCont.setVisibility(View.GONE);
                        setCallScreen();
                        if (permissionDialogOpen) {
                            hidePermissionLayout();
                            permissionDialogOpen = false;
                        }
                    }
                }
                break;
            case 365:
                // Only READ_CONTACTS is read from the results, but haveContactsPermission needs
                // both contacts permissions before setCallScreen runs.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    binding.permissionDialog.perm2.setVisibility(View.GONE);
                    if (havePhoneStatePermission() && haveContactsPermission() && haveDrawOverAppsPermission() && isDefaultDialer()) {
                        binding.permCont.setVisibility(View.GONE);
                        setCallScreen();
                        if (permissionDialogOpen) {
                            hidePermissionLayout();
                            permissionDialogOpen = false;
                        }
                    }
                }
                break;
            case 366:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    binding.permissionDialog.perm3.setVisibility(View.GONE);
                    if (havePhoneStatePermission() && haveContactsPermission() && haveDrawOverAppsPermission() && isDefaultDialer()) {
                        binding.permCont.setVisibility(View.GONE);
                        setCallScreen();
                        if (permissionDialogOpen) {
                            hidePermissionLayout();
                            permissionDialogOpen = false;
                        }
                    }
                }
                break;
            case 367:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    binding.permissionDialog.perm4.setVisibility(View.GONE);
                    if (havePhoneStatePermission() && haveContactsPermission() && haveDrawOverAppsPermission() && isDefaultDialer()) {
                        binding.permCont.setVisibility(View.GONE);
                        setCallScreen();
                        if (permissionDialogOpen) {
                            hidePermissionLayout();
                            permissionDialogOpen = false;
                        }
                    }
                }
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private boolean havePhoneStatePermission() {
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True only when both reading and writing contacts are granted.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private boolean haveContactsPermission() {
        return ContextCompat.checkSelfPermission(getActivity(), READ_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getActivity(), WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private boolean haveDrawOverAppsPermission() {
        return Settings.canDrawOverlays(getActivity());
    }

    /**
     * Checks the call-screening role, not the dialer role. It reports true below API 29 or when
     * the role lookup throws.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private boolean isDefaultDialer() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                RoleManager roleManager = (RoleManager) getActivity().getSystemService(Context.ROLE_SERVICE);
                return roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Registered as a field initializer, before the fragment is created, as
     * registerForActivityResult requires. A RESULT_OK return calls setCallScreen; any other result
     * shows the storage_permission string.
     */
    private final ActivityResultLauncher<Intent> dialerRequestLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // Handle the activity result here
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            // The activity has finished successfully.
                            defaultPer = true;
                            setCallScreen();
                        } else {
                            // The activity has exited or encountered an error.
                            defaultPer = false;
                            Toast.makeText(getActivity(), R.string.storage_permission, Toast.LENGTH_SHORT).show();
                        }
                    });

    final String[] permissions = new String[]{
            READ_EXTERNAL_STORAGE,
            WRITE_EXTERNAL_STORAGE
    };

    final String[] permissions33 = new String[]{
            READ_MEDIA_IMAGES,
    };

    /**
     * Case 366 checks the overlay permission itself rather than resultCode; case 367 relies on
     * RESULT_OK from the role request. Either then runs the same all-four check as
     * onRequestPermissionsResult.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 366:
                if (Settings.canDrawOverlays(getActivity())) {
                    binding.permissionDialog.perm3.setVisibility(View.GONE);
                    if (havePhoneStatePermission() && haveContactsPermission() && haveDrawOverAppsPermission() && isDefaultDialer()) {
                        binding.permCont.setVisibility(View.GONE);
                        setCallScreen();
                        if (permissionDialogOpen) {
                            hidePermissionLayout();
                            permissionDialogOpen = false;
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), "Overlay permission is required", Toast.LENGTH_SHORT).show();
                }
                break;
            case 367:
                if (resultCode == Activity.RESULT_OK) {
                    binding.permissionDialog.perm4.setVisibility(View.GONE);
                    if (havePhoneStatePermission() && haveContactsPermission() && haveDrawOverAppsPermission() && isDefaultDialer()) {
                        binding.permCont.setVisibility(View.GONE);
                        setCallScreen();
                        if (permissionDialogOpen) {
                            hidePermissionLayout();
                            permissionDialogOpen = false;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Moves the view 100 px up over 300 ms and back over 300 ms, one after the other, through
     * translationY despite the animator names; each call builds a new AnimatorSet.
     */
    private void animateBounce(View view) {
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(view, "translationY", 0f, -100f);
        scaleDownY.setDuration(300);
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(view, "translationY", -100f, 0f);
        scaleUpY.setDuration(300);

        AnimatorSet bounceAnim = new AnimatorSet();
        bounceAnim.playSequentially(scaleDownY, scaleUpY);
        bounceAnim.start();
    }

    /**
     * Submit requires a non-empty email first and a selected option second; with both, it starts
     * LoadFeedBack and closes the dialog at once. Example: an empty email with no option selected
     * shows only fill_email.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private void showReportDialog() {
        // Inflate the custom XML layout
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.report_dialog, null);
        builder.setView(dialogView);

        // Retrieve the views from the inflated layout
        TextView titleTextView = dialogView.findViewById(R.id.titleLabel);
        EditText editText = dialogView.findViewById(R.id.editText);
        RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup);
        Button submitButton = dialogView.findViewById(R.id.btnSubmit);
        Button cancelButton = dialogView.findViewById(R.id.btnCancel);


        // Create the AlertDialog
        reportDialog = builder.create();
        // Shown before the buttons are wired; clicks arrive later on the same thread, so the
        // listeners are in place by then.
        reportDialog.show();

        titleTextView.setText(getString(R.string.reporting));

        // Set the click listener for the submit button
        submitButton.setOnClickListener(v -> {
            if (reportDialog != null) {
                int selectedId = radioGroup.getCheckedRadioButtonId();
                String selectedOption = getSelectedRadioOption(dialogView, radioGroup);
                String email = editText.getText().toString();
                // The report title is the item id, then " URL: ", then the video URL, for the item
                // at posInArray when Submit is tapped.
                String vId = Constant.arrayList_animated_call.get(posInArray).getId() + " URL: " + Constant.arrayList_animated_call.get(posInArray).getVideo_url();

                if (email.isEmpty()) {
                    Toast(R.string.fill_email);
                    return;
                }

                if (selectedId == -1) {
                    Toast(R.string.select_option);
                } else {
                    // LoadFeedBack dismisses reportDialog again when its request finishes.
                    new AnimatedCallScreenDetails_ViewPager.LoadFeedBack(selectedOption, email, vId).execute();
                    reportDialog.dismiss();
                }
            }
        });

        // Set the click listener for the cancel button
        cancelButton.setOnClickListener(v -> {
            reportDialog.dismiss();
        });
    }

    /**
     * Returns the label of the checked button, or null when none is checked.
     */
    private String getSelectedRadioOption(View dialogView, RadioGroup radioGroup) {
        int selectedId = radioGroup.getCheckedRadioButtonId();
        if (selectedId != -1) {
            RadioButton radioButton = dialogView.findViewById(selectedId);
            return radioButton.getText().toString();
        }
        return null;
    }

    /**
     * Registers the ad's asset views on the NativeAdView once, when the holder is built.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        NativeAdView adView;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            adView = itemView.findViewById(R.id.native_unified_ad_wrap);
            if (adView != null) {
                adView.setIconView(adView.findViewById(R.id.ad_icon));
                adView.setMediaView((MediaView) adView.findViewById(R.id.media_view));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            }
        }

        public void bind(NativeAd nativeAd) {
            // Looks the ad view up again by id instead of using the field; populateNativeAdView
            // registers the asset views again before filling them.
            populateNativeAdView(nativeAd, (NativeAdView) itemView.findViewById(R.id.native_unified_ad_wrap));
        }

        private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
            adView.setVisibility(View.VISIBLE);
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setMediaView((MediaView) adView.findViewById(R.id.media_view));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            // A missing icon is made INVISIBLE, not GONE, so the layout keeps its space.
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            // Called after the asset views are registered and filled, so the SDK sees the
            // populated views when it binds the ad.
            adView.setNativeAd(nativeAd);
        }

    }

    /**
     * Downloads the video URL passed to execute into app storage and reports the outcome.
     * onPreExecute schedules a loading dialog, doInBackground writes the file, and onPostExecute
     * saves the path, requests a view count and an interstitial, then closes the loader.
     */
    public class SetCallScreenTask extends AsyncTask<String, Void, File> {
        private ProgressDialog pDialog;
        private Context context;
        private Activity activity;

        public SetCallScreenTask(Context context, Activity activity) {
            this.context = context;
            this.activity = activity;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
            pDialog.setMessage(context.getResources().getString(R.string.loading));
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);

            // No loader is scheduled when the activity is finishing or one already exists.
            if (activity.isFinishing() || lDialog != null) {
                return;
            }

            int delay = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? 100 : 100;
            // From API 29, the handler is tied to the main looper; below that, it uses the calling
            // thread's looper, which for onPreExecute is also the main thread.
            Handler handler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new Handler(Looper.getMainLooper()) : new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lDialog = new Dialog(context, R.style.customRoundDialog);
                    lDialog.setContentView(R.layout.loading_dialog_layout);
                    lDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    lDialog.setCancelable(false);

                    ImageView loadingImage = lDialog.findViewById(R.id.loading_image);
                    Runnable rotateRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // Each turn takes 2000 ms and queues the next, stopping once the image
                            // leaves the window.
                            if (!loadingImage.isAttachedToWindow()) return;
                            loadingImage.animate().rotationBy(360).withEndAction(this)
                                    .setDuration(2000).setInterpolator(new LinearInterpolator()).start();
                        }
                    };
                    loadingImage.animate().rotationBy(360).withEndAction(rotateRunnable)
                            .setDuration(2000).setInterpolator(new LinearInterpolator()).start();
                    try {
                        lDialog.show();
                        // Dismisses the loader after 3500 ms even if the download is still
                        // running; onPostExecute closes it earlier if it finishes first.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (lDialog != null && lDialog.isShowing()) {
                                    lDialog.dismiss();
                                    lDialog = null;
                                }
                            }
                        }, 3500);
                    } catch (Exception e) {
                        Log.e("errorTest123", "onPreExecute: " + e);
                    }
                }
            }, delay);
        }

        @Override
        protected File doInBackground(String... params) {
            HttpURLConnection connection = null;
            try {
                String videoUrl = params[0];
                URL url = new URL(videoUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();

                // The name is the last path segment: "a/b/clip.mp4" gives "clip.mp4", a query
                // string stays attached, and because split drops trailing empty parts, "a/b/"
                // gives "b". A later download with the same name overwrites the file.
                String outputFileName = getFileNameFromUrl(videoUrl);
                File videoFile = new File(context.getFilesDir(), outputFileName);

                try (InputStream input = connection.getInputStream();
                     FileOutputStream output = new FileOutputStream(videoFile)) {
                    byte[] buffer = new byte[4096];
                    int bufferLength;
                    // Copies 4096 bytes at a time until read returns -1; both streams close on
                    // leaving the try block, even on error.
                    while ((bufferLength = input.read(buffer)) != -1) {
                        output.write(buffer, 0, bufferLength);
                    }
                }

                return videoFile;
            } catch (Exception e) {
                Log.e("DownloadVideoTask", "Error during download", e);
                // Any failure yields null, which onPostExecute reports with call_screen_error_set.
                return null;
            } finally {
                // Disconnected in finally, on both success and failure.
                if (connection != null) connection.disconnect();
            }
        }

        private String getFileNameFromUrl(String videoUrl) {
            String[] segments = videoUrl.split("/");
            String fileName = segments[segments.length - 1];
            return fileName;
        }

        @Override
        protected void onPostExecute(File videoFile) {
            if (videoFile != null) {
                // commit writes synchronously, so the path is stored before the follow-up steps
                // run.
                editor.putString("videouri", videoFile.getAbsolutePath());
                editor.commit();
                // loadViewed reads posInArray at this moment, not when the task started.
                loadViewed(posInArray);
                showInterstitial();
                new Handler().postDelayed(new Runnable() {
                    @SuppressLint("UnspecifiedRegisterReceiverFlag")
                    @Override
                    public void run() {
                        // Runs 400 ms after showInterstitial. When an interstitial is available
                        // and Constant.nativeIntOpened is set, the confirmation is deferred by
                        // storing "anim_call_set" in Constant.whereToShowToast; otherwise it is
                        // shown now.
                        if (isInterstitialAvalivable() && Constant.nativeIntOpened) {
                            Constant.whereToShowToast = "anim_call_set";
                        } else {
                            Toast(R.string.call_screen_set);
                        }
                    }
                }, 400);
            } else {
                Toast(R.string.call_screen_error_set);
            }
            // The loader is closed whether or not the download succeeded.
            if (lDialog != null && lDialog.isShowing()) {
                lDialog.dismiss();
                lDialog = null;
            }
        }

        /**
         * Closes a loader still on screen when the task is cancelled.
         */
        @Override
        protected void onCancelled() {
            if (lDialog != null && lDialog.isShowing()) {
                lDialog.dismiss();
                lDialog = null;
            }
        }
    }
}
