/*
 * Lets the user restyle a quote passed in the fragment arguments and export the result as an
 * image. onCreateView reads the quote, favourite flag and starting background index, wraps the
 * text in quotation marks, makes it draggable inside parentLayout and wires the buttons through
 * initToolbar. Sharing renders parentLayout to a PNG in the external cache and offers it through a
 * FileProvider URI. Setting a wallpaper hides the surrounding views, snapshots parentLayout after
 * a delay and hands the bitmap to SetWallpaperTask, which writes a JPEG under dir_file and then
 * opens a picker. The fields dir_file, file_temp and lDialog carry state between the click
 * handler, the task's background thread and its UI-thread callbacks.
 */
package com.belnoro.ui.quotes;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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
import android.graphics.Color;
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
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentEditQuoteBinding;
import com.belnoro.ui.wallpapers.xiaomi.DisplayImageActivity;
import com.belnoro.utils.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class EditQuote extends BaseFragment {
    /**
     * View binding for the fragment layout, assigned at the start of onCreateView; every listener
     * below reads views through it.
     */
    FragmentEditQuoteBinding binding;
    View layout;
    String quoteText = " ";
    /**
     * Text currently shown in quote_text: seeded with the quoted quoteText and replaced verbatim
     * by whatever the edit dialog confirms, so the next edit starts from it.
     */
    String newQuoteText = " ";

    final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 0x065;
    /**
     * Request code passed with the API 33+ permission request in checkPer2.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 0x088;
    String dir_path;
    /**
     * dir_file is the base directory under which doInBackground creates the wallpaper folder;
     * file_temp is set to the JPEG being written and reset to null when writing fails, and
     * onPostExecute opens the picker only when it is non-null.
     */
    File dir_file, file_temp;
    TextView quote_text;
    LinearLayout set_text, background;
    RelativeLayout parentLayout;
    /**
     * Compared case-insensitively with Build.MANUFACTURER, together with manufacturerMoto, to send
     * the saved image to DisplayImageActivity instead of the system attach chooser.
     */
    String manufacturer = "xiaomi";
    String manufacturerMoto = "motorola";
    /**
     * Loading dialog shared by the task's onPreExecute timer, onPostExecute and onCancelled; null
     * means none exists yet or it was already dismissed, and that null check is what stops a
     * second one from being created.
     */
    Dialog lDialog;
    /**
     * Next index into backgroundColors for the background button; starting at 1, taps show entries
     * 1, 2, 3, 4, 5, 0, 1 and so on.
     */
    int currentColorIndex = 1;
    Boolean fromFav = false;
    /**
     * Overwritten with the current pixel size before each use, so the initial 14 is never applied
     * to the text.
     */
    float fontSize=14;
    float newSize;
    /**
     * Index into backgroundColors taken from the "quoteBackground" argument; it is not
     * range-checked, so values outside 0..5 make the initial setBackgroundResource in initToolbar
     * throw ArrayIndexOutOfBoundsException.
     */
    int bg=0;

    /**
     * Six gradient drawables; their order is the order the background button cycles through.
     */
    int[] backgroundColors = new int[]{
            R.drawable.gradient_color_5,
            R.drawable.gradient_color_6,
            R.drawable.gradient_color_2,
            R.drawable.gradient_color_3,
            R.drawable.gradient_color_4,
            R.drawable.gradient_color_1
    };


    /**
     * Creates the fragment without arguments, so quoteText stays a single space unless arguments
     * are set before the view is created.
     */
    public static EditQuote newInstance() {
        EditQuote fragment = new EditQuote();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root view and the framework
        // attaches it to the container.
        binding = FragmentEditQuoteBinding.inflate(inflater, container, false);

        layout = binding.getRoot();

        Bundle bundle = getArguments();

        // Missing keys fall back to false for fromFav and 0 for bg; a missing "quoteText" yields
        // null, and concatenation below then shows the word null between the quotation marks.
        if (bundle != null) {
            quoteText = bundle.getString("quoteText");

            fromFav = bundle.getBoolean("fromFav", false);

            bg = bundle.getInt("quoteBackground", 0);
        }

        // From API 30 (R) the base directory is the public Pictures directory; on older versions
        // it is the root of external storage.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dir_path = "" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir_file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        } else {
            dir_path = Environment.getExternalStorageDirectory().toString();
            dir_file = Environment.getExternalStorageDirectory();
        }

        binding.header.headerBurgerButton.setVisibility(View.VISIBLE);
        binding.header.headerBurgerButton.setOnClickListener(view -> openDrawer());
        binding.header.headerText.setText(R.string.quotes);
        binding.header.headerBackButton.setVisibility(View.VISIBLE);

        binding.header.headerBackButton.setOnClickListener(view -> getActivity().onBackPressed());

        hideMainFooter("quoteedit");

        parentLayout = binding.parentLayout;
        // Wraps the quote in literal quotation marks, e.g. Hello becomes "Hello"; the edit dialog
        // later starts from this quoted form.
        newQuoteText = "\"" + quoteText + "\"";

        quote_text = binding.text;

        quote_text.setText(newQuoteText);

        // Lets the user drag the quote text around inside parentLayout; the offsets live in the
        // listener, so each drag starts from the view's current position.
        quote_text.setOnTouchListener(new View.OnTouchListener() {
            private float dX, dY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Stores the offset between the view's position and the finger's screen
                        // position so the grab point stays under the finger, e.g. view x 100 and
                        // raw x 150 give dX -50, and moving the finger to 200 places the view at
                        // 150.
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        float newX = event.getRawX() + dX;
                        float newY = event.getRawY() + dY;

                        // Calculate boundaries based on parent layout size and view size
                        float maxX = parentLayout.getWidth() - view.getWidth();
                        float maxY = parentLayout.getHeight() - view.getHeight();

                        // Ensure the view stays within the parent layout boundaries
                        newX = Math.max(0, Math.min(newX, maxX));
                        newY = Math.max(0, Math.min(newY, maxY));

                        // Example: parent 1080 wide and view 400 wide give maxX 680, so a computed
                        // newX of 900 becomes 680 and -20 becomes 0; if the view is wider than the
                        // parent, maxX is negative and x is pinned to 0. A zero-duration animation
                        // moves the view at once.
                        view.animate()
                                .x(newX)
                                .y(newY)
                                .setDuration(0)
                                .start();
                        break;

                    default:
                        // Returning true for DOWN is what keeps the following MOVE events coming
                        // to this listener; any other action, such as UP or CANCEL, is left
                        // unconsumed.
                        return false;

                }
                return true;
            }
        });


        initToolbar();
        // Publishes the argument flag to the shared Constant holder for other code to read.
        Constant.fromFav = fromFav;

        // Non-premium users get the no-ads button wired to premiumDialog; premium users have the
        // whole ads block hidden.
        if(!isPremium()){
            binding.tiredAds.noAdsButton.setOnClickListener(view -> premiumDialog());
        }else {
            binding.tiredAds.getRoot().setVisibility(View.GONE);

        }

        binding.share.setOnClickListener(v -> {
            shareLayoutTemporarily();

        });
        return layout;
    }

    /**
     * Captures parentLayout as it looks now, including background, dragged text and font size,
     * saves it and opens a share chooser. Any Throwable is swallowed, including the
     * IllegalArgumentException FileProvider throws for an unknown authority and a failed capture,
     * so a failed share shows nothing to the user.
     */
    public void shareLayoutTemporarily() {
        try {
            Bitmap screenshot = getBitmapFromView(parentLayout);
            Uri imageUri = saveBitmapTemporarily(screenshot);
            if (imageUri != null) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                // Lets the receiving app read the content URI without holding a storage
                // permission.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "Share image via"));
                new File(imageUri.getPath()).delete();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Copies the view's drawing cache into a new bitmap so the cache can be disabled straight
     * after; a view that has not been laid out has no cache, and createBitmap then throws, which
     * the caller's catch absorbs.
     */
    private Bitmap getBitmapFromView(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Always writes to the same share.png in the external cache, so each share overwrites the
     * previous one. Returns null on IOException, and the caller then skips the chooser. The
     * authority must match a FileProvider declared for package name plus ".fileprovider".
     */
    private Uri saveBitmapTemporarily(Bitmap bitmap) {
        File imagePath = new File(getActivity().getExternalCacheDir(), "share.png");
        try {
            try (FileOutputStream fos = new FileOutputStream(imagePath)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }
            return FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", imagePath);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // When the shared isFromFav flag is set, shows the footer in its "fav" mode and clears the
        // flag, so this happens only once.
        if (Constant.isFromFav) {
            showMainFooter("fav");
            Constant.isFromFav = false;
        }
    }

    /**
     * Wires the edit-text, background, font-size and wallpaper buttons and applies the starting
     * background. It must run after quote_text and parentLayout are assigned in onCreateView,
     * because the listeners and the initial setBackgroundResource use them.
     */
    private void initToolbar() {

        set_text = binding.setText;

        set_text.setOnClickListener(v -> {
            // The field is pre-filled with newQuoteText, quotation marks included; OK shows the
            // typed text exactly as entered, with no re-quoting, and Cancel leaves the text
            // unchanged.
            EditText input = new EditText(requireContext());
            input.setText(newQuoteText);
            input.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_black));
            input.requestFocus();

            AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog)
                    .setTitle(R.string.enter_text)
                    .setView(input)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            String newText = input.getText().toString();
                            quote_text.setText(newText);
                            newQuoteText = newText;
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();
                        }
                    })
                    .show();


            // The keyboard request is delayed 200 ms so the dialog is on screen and the field can
            // hold focus before showSoftInput is called.
            input.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 200);
            // Button colours are set after show() because AlertDialog creates its buttons only
            // when shown, and getButton returns null before that.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
            // No message is set on this dialog, so the message view may be absent; the null check
            // covers that.
            TextView messageText = dialog.findViewById(android.R.id.message);

            if (messageText != null) {
                messageText.setTextColor(getResources().getColor(R.color.text_black));
            }
        });

        background = binding.background;

        background.setOnClickListener(v -> {
            // The index wraps before use, so it stays in 0..length-1, and the first tap shows
            // entry 1 whatever the initial bg was.
            if (currentColorIndex >= backgroundColors.length) {
                currentColorIndex = 0;
            }

            parentLayout.setBackgroundResource(backgroundColors[currentColorIndex]);
            currentColorIndex++;
        });
        // Applies the starting background from the bg argument; this does not move
        // currentColorIndex.
        parentLayout.setBackgroundResource(backgroundColors[bg]);


        // getTextSize returns pixels, so the new size is set with COMPLEX_UNIT_PX; passing it in
        // the default sp unit would scale it a second time. Each tap adds 10 px, e.g. 42 px
        // becomes 52 px.
        binding.fontSizePlus.setOnClickListener(v->{
            fontSize = quote_text.getTextSize();
            newSize = fontSize + 10f;
            quote_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
        });

        binding.fontSizeMinus.setOnClickListener(v->{
            fontSize = quote_text.getTextSize();
            // Takes 10 px off per tap, with the same pixel-unit handling as the plus button.
            newSize = fontSize - 10;
            quote_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
        });



        // If checkPer2 returns false, the permission request is the only thing this tap does.
        // Otherwise the black mask fades in over 300 ms and the header, ads, share button and
        // toolbar are hidden. At 300 ms parentLayout is captured and the task starts, at 400 ms
        // the hidden views come back, and at 900 ms the mask fades out.
        binding.setAsWallpaper.setOnClickListener(v -> {
            Boolean sofar = checkPer2();
            if (sofar) {
                fadeInView(binding.blackMask);

                binding.tiredAds.getRoot().setVisibility(View.GONE);
                binding.header.getRoot().setVisibility(View.GONE);
                binding.share.setVisibility(View.GONE);
                binding.toolbar.setVisibility(View.GONE);

                hideBanner();
                hideMainFooter("full");

                // Handlers built with no looper use the calling thread's looper, here the main
                // thread of the click, so all three delayed blocks run on the UI thread.
                new Handler().postDelayed(() -> {
                    Bitmap itemBitmap = takeScreenshot(parentLayout);
                    new SetWallpaperTask(getActivity(), getActivity(), itemBitmap).execute();
                }, 300);

                new Handler().postDelayed(() -> {
                    binding.tiredAds.getRoot().setVisibility(View.VISIBLE);
                    binding.header.getRoot().setVisibility(View.VISIBLE);
                    binding.share.setVisibility(View.VISIBLE);
                    binding.toolbar.setVisibility(View.VISIBLE);

                    showBanner();
                    hideMainFooter("");
                }, 400);

                new Handler().postDelayed(() -> {

                    fadeOutView(binding.blackMask);
                },900);
            }
        });

    }

    /**
     * Alpha is set to 0 before making the view visible so it does not flash at full opacity.
     * setListener(null) clears the listener left by fadeOutView, since a view's animator keeps it,
     * and otherwise the end of this fade-in would set the view to GONE.
     */
    private void fadeInView(RelativeLayout view) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate()
                .alpha(1f)
                .setDuration(300)
                .setListener(null);
    }

    /**
     * The view is set to GONE only when the fade ends, so the 300 ms fade stays visible.
     */
    private void fadeOutView(RelativeLayout view) {
        view.animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Returns true only when the deciding permission is already granted: READ_MEDIA_IMAGES on API
     * 33+, WRITE_EXTERNAL_STORAGE below. Otherwise it starts a request and returns false. Each
     * request also asks for a phone-state permission, but that one does not affect the result.
     */
    public Boolean checkPer2() {
        Boolean flag = false;
        Boolean sofar = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
           if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                flag = false;
            } else {
                flag = true;
            }
            if (!flag) {
                sofar = false;
                requestPermissions(new String[] {
                        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_BASIC_PHONE_STATE},
                        REQUEST_EXTERNAL_STORAGE);
            }else {
                sofar=true;
            }

        } else {

            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                flag = false;
            } else {
                flag = true;
            }
            if (!flag) {
                sofar = false;

                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
                        333);
            }else {
                sofar=true;
            }
        }
        return sofar;
    }

    /**
     * Same capture as getBitmapFromView without the explicit buildDrawingCache; getDrawingCache
     * builds the cache itself when caching is enabled.
     */
    private Bitmap takeScreenshot(View view) {
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Inner, non-static class, so it reads and writes the fragment's dir_file, file_temp and
     * lDialog and calls the fragment's startActivity. onPreExecute and onPostExecute run on the UI
     * thread and doInBackground on a worker thread.
     */
    public class SetWallpaperTask extends AsyncTask<String, String, String> {
        Bitmap bmImg = null;
        private Context context;
        private Activity activity;
        private ProgressDialog pDialog;
        File file;

        /**
         * The caller passes the same activity as both context and activity.
         */
        public SetWallpaperTask(Context context, Activity activity, Bitmap imgPathBitmap) {
            this.context = context;
            this.activity = activity;
            this.bmImg = imgPathBitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
            pDialog.setMessage(context.getResources().getString(R.string.loading));
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);



            // A finishing activity gets no loading dialog, because a dialog cannot be attached to
            // its window.
            if (activity.isFinishing()) {
                return;
            }

            // Creates the loading dialog 100 ms later on the main looper; before API 29, new
            // Handler() binds to the calling thread, which in onPreExecute is the UI thread.
            if (lDialog == null) {
                Handler handler = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new Handler(Looper.getMainLooper()) : new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lDialog = new Dialog(context, R.style.customRoundDialog);
                        lDialog.setContentView(R.layout.loading_dialog_layout);


                        lDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        lDialog.setCancelable(false);

                        ImageView loadingImage = lDialog.findViewById(R.id.loading_image);
                        // Cancelling on dismiss stops the self-restarting rotation below.
                        lDialog.setOnDismissListener(d -> loadingImage.animate().cancel());

                        // Each rotation's end action is the same runnable, so the image turns 360
                        // degrees every 2000 ms at constant speed until the animation is
                        // cancelled.
                        final Runnable[] runnable = new Runnable[1];
                        runnable[0] = new Runnable() {
                            @Override
                            public void run() {
                                loadingImage.animate()
                                        .rotationBy(360)
                                        .withEndAction(this)
                                        .setDuration(2000)
                                        .setInterpolator(new LinearInterpolator())
                                        .start();
                            }
                        };

                        loadingImage.animate()
                                .rotationBy(360)
                                .withEndAction(runnable[0])
                                .setDuration(2000)
                                .setInterpolator(new LinearInterpolator())
                                .start();


                        try {
                            lDialog.show();

                            // Closes the dialog after 3500 ms whether or not the task has
                            // finished, and nulls lDialog so a later task can create a new one.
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
                }, 100);
            }

        }

        /**
         * Creates a fixed subfolder under dir_file (the mkdirs result is not checked) and names
         * the file from an hour_minute_day_month stamp, "_quote_" and a random UUID, plus ".jpg".
         * Because of the UUID the name is practically always new, so the usual path writes a fresh
         * file. It always returns null; success is signalled through file_temp.
         */
        @Override
        protected String doInBackground(String... f_url) {
            try {
                File e = dir_file;
                File dir = new File(e.getAbsolutePath() + "/GravityRingtones/Wallpaper");
                dir.mkdirs();

                Date NOW = new Date();

                SimpleDateFormat sdf = new SimpleDateFormat("HH_mm_dd_MM");
                String date = sdf.format(NOW);
                String temp = date + "_" + "quote_" + UUID.randomUUID();

                String picName = temp.concat(".jpg");
                file = new File(dir, picName);
                if (file.exists()) {
                    setImageAsWallpaperPicker("file://" + file.getAbsolutePath());
                } else {
                    if (bmImg == null) {
                        return null;
                    }

                    // file_temp is set before writing, so if writing throws, the catch nulls it
                    // and onPostExecute skips the picker.
                    file_temp = file;

                    try (FileOutputStream out = new FileOutputStream(file)) {
                        bmImg.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                    }

                    // Recycling after compress frees the bitmap's pixels; the bitmap cannot be
                    // drawn again after this.
                    bmImg.recycle();
                    // Asks the media scanner to index the new file so gallery apps can list it;
                    // nothing happens on completion.
                    MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                }
                            });
                }
            } catch (Exception e) {
                e.printStackTrace();
                file_temp = null;
            } catch (Error e) {
                file_temp = null;
            }
            return null;
        }

        /**
         * For the two listed manufacturers, a toast appears and the picker opens after 1000 ms; on
         * other devices it opens at once. If the task finishes within the 100 ms before lDialog is
         * created, the check at the end sees null, and the dialog closes on its own 3500 ms timer
         * instead.
         */
        @Override
        protected void onPostExecute(String s) {
            if (manufacturer.equalsIgnoreCase(Build.MANUFACTURER)) {
                Toast.makeText(activity, "Opening setting dialog!", Toast.LENGTH_SHORT).show();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (file_temp != null) {
                                    setImageAsWallpaperPicker("file://" + file_temp.getAbsolutePath());
                                }
                            }
                        });
                    }
                }, 1000);
            } else if (manufacturerMoto.equalsIgnoreCase(Build.MANUFACTURER)) {
                Toast.makeText(activity, "Opening setting dialog!", Toast.LENGTH_SHORT).show();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (file_temp != null) {
                                    setImageAsWallpaperPicker("file://" + file_temp.getAbsolutePath());
                                }
                            }
                        });
                    }
                }, 1000);
            } else {
                if (file_temp != null) {
                    setImageAsWallpaperPicker("file://" + file_temp.getAbsolutePath());
                }
            }

            if (lDialog != null && lDialog.isShowing()) {
                lDialog.dismiss();
                lDialog = null;
            }
        }

        /**
         * Cancellation closes the loading dialog the same way onPostExecute does, and no picker is
         * opened.
         */
        @Override
        protected void onCancelled() {
            if (lDialog != null && lDialog.isShowing()) {
                lDialog.dismiss();
                lDialog = null;
            }
        }

        private void setImageAsWallpaperPicker(String result) {
            List<Intent> targets = new ArrayList<>();
            try {
                // Allows handing file:// URIs to other apps
                Method method = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                method.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Uri myUri = Uri.parse(result);
            // For the two listed manufacturers, the URI is passed as the "imageUri" string extra
            // to DisplayImageActivity, and that activity handles it from there.
            if (manufacturer.equalsIgnoreCase(Build.MANUFACTURER)) {
                Intent intent = new Intent(context, DisplayImageActivity.class);
                intent.putExtra("imageUri", myUri.toString());
                startActivity(intent);
            } else if (manufacturerMoto.equalsIgnoreCase(Build.MANUFACTURER)) {
                Intent intent = new Intent(getActivity(), DisplayImageActivity.class);
                intent.putExtra("imageUri", myUri.toString());
                startActivity(intent);
            } else {
                // Other devices get an ACTION_ATTACH_DATA intent typed from the "jpg" extension
                // through MimeTypeMap. setDataAndType replaces the type set by setType, and the
                // chooser offers the apps that accept attaching that image.
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.setType("image");
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpg");
                intent.setDataAndType(myUri, mimeType);
                intent.putExtra("mimeType", mimeType);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser opens only when at least one activity resolves the intent; with no
                // match, nothing is shown.
                List<ResolveInfo> resInfos = getActivity().getPackageManager().queryIntentActivities(intent, 0);
                if (resInfos.isEmpty()) {
                } else {
                    try {
                        Intent attachIntent = new Intent(Intent.ACTION_ATTACH_DATA);
                        attachIntent.setDataAndType(myUri, "image/jpg");
                        attachIntent.putExtra("mimeType", "image/jpg");
                        startActivityForResult(Intent.createChooser(intent, "Set As"), 0xBC);

                    } catch (Throwable ex) {
                    }
                    Log.e("Error", "No Apps can perform your task");
                }
            }
        }
    }


}
