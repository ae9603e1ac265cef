/*
 * Holds the splash screen while a view model loads ten kinds of content, and moves on to the home
 * screen only after every load has reported done and an 8-second timer has ended. Each LiveData
 * signal sets its own flag and calls checkProgress, as does the timer's onFinish; checkProgress
 * passes only when all eleven flags are set, then shows an ad overlay for non-premium users before
 * continueSplash. A runnable posted 15 seconds out shows failure text and a continue button if
 * loading is still incomplete. That button, and a network observer that sees connectivity return,
 * both clear the shared Constant lists and flags and ask the view model to reload. All of these
 * callbacks run on the main thread, so the flags are read and written from one thread.
 */
package com.belnoro.ui;

import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.belnoro.MainActivity;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentSplashBinding;
import com.belnoro.ui.home.HomeFragment;
import com.belnoro.utils.Constant;
import com.belnoro.utils.DataManager;
import com.belnoro.utils.Methods;
import com.belnoro.utils.NetworkLiveData;
import com.belnoro.utils.SaveCategoryDetailsUtils;
import com.belnoro.utils.SharedPreferencesUtils;

import java.util.Locale;

public class SplashFragment extends BaseFragment {
    private FragmentSplashBinding binding;
    private View layout;
    /**
     * Gates the logo spin in onCreateView.
     */
    private boolean rotationEnabled = false;
    private ImageView logo_icon;
    private SaveCategoryDetailsUtils saveCategoryDetailsUtils;
    private SplashViewModel viewModel;
    /**
     * One flag per view model signal, plus loading_timer for the minimum splash time;
     * allListsLoaded and checkProgress both need all eleven to be true.
     */
    private boolean
            loading_ring = false,
            loading_recent_ring = false,
            loading_ringCat = false,

    loading_wp = false,
            loading_wpCat = false,
            loading_anim_wp = false,
            loading_wpAnimCat = false,
    loading_anim_call = false,
            loading_callAnimCat = false,

    loading_radioCat = false,

    loading_timer = false;

    private Handler retryHandler = new Handler();
    private CountDownTimer progressTimer;
    /**
     * Runs 15 s after it is posted and does nothing if everything has loaded by then. It writes to
     * the binding, which is why onDestroyView removes it.
     */
    private Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            // Proveri da li su svi podaci učitani
            if (!allListsLoaded()) {
                binding.animationView.setVisibility(View.INVISIBLE);
                binding.failedText.setVisibility(View.VISIBLE);
                binding.continueButton.setVisibility(View.VISIBLE);
                binding.continueText.setVisibility(View.VISIBLE);
            }
        }
    };
    private boolean firstInit = false;
    private Methods methods;
    private NetworkLiveData netLiveData;

    public static SplashFragment newInstance() {
        return new SplashFragment();

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built once per fragment instance in onCreate, while its observer is attached per view in
        // onCreateView.
        netLiveData = new NetworkLiveData(requireContext());
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSplashBinding.inflate(inflater, container, false);
        layout = binding.getRoot();
        logo_icon = binding.logoIcon;
        saveCategoryDetailsUtils = new SaveCategoryDetailsUtils(getActivity());

        // Owned by this fragment, so the same view model instance comes back when the view is
        // recreated.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(SplashViewModel.class);

        methods = new Methods(getActivity());

        // 3000 ms per turn with one repeat gives two full turns, 6 seconds in all.
        if (rotationEnabled) {
            ObjectAnimator rotation = ObjectAnimator.ofFloat(logo_icon, "rotationY", 0f, 360f);
            rotation.setDuration(3000);
            rotation.setRepeatCount(1);
            rotation.start();
        }

        // Observers are attached before the timer starts, so signals that are already true can set
        // their flags early; none of them can pass checkProgress until the timer ends.
        checkLiveData();

        // If the timer cannot start, loading_timer stays false and checkProgress cannot pass until
        // the continue button starts a new timer.
        try{
            startProgressBar();
        } catch (Throwable ignored){}

        // Restores the loading animation, hides the failure controls, and restarts the whole
        // cycle: cleared state, a reload, a new 8 s timer and a new 15 s check.
        binding.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.animationView.setVisibility(View.VISIBLE);
                binding.continueButton.setVisibility(View.GONE);
                binding.continueText.setVisibility(View.GONE);
                binding.failedText.setVisibility(View.GONE);
                resetState();
                viewModel.resetAndReload();
                startProgressBar();
                retryHandler.postDelayed(retryRunnable, 15000);
            }

        });

        saveCategoryDetailsUtils.clearAllData();

        netLiveData.observe(getViewLifecycleOwner(), isConnected -> {
            if (isConnected && !allListsLoaded()) {
                // Read before resetState clears it: a timer that is still running is left alone
                // and sets the flag itself when it ends.
                boolean timerDone = loading_timer;
                resetState();
                viewModel.resetAndReload();
                // The first timer may have ended already; a new one lets checkProgress pass again.
                if (timerDone) startProgressBar();
            }
        });

        // The first check comes 15 s after the view is created, which is 7 s after the 8 s timer
        // ends.
        retryHandler.postDelayed(retryRunnable, 15000);

        return layout;
    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing both keeps the retry runnable and the timer's onFinish from touching this view,
        // or calling checkProgress, after the view is gone.
        if (retryHandler != null && retryRunnable != null) {
            retryHandler.removeCallbacks(retryRunnable);
        }
        if (progressTimer != null) {
            progressTimer.cancel();
        }
    }

    /**
     * Clears ten shared lists in Constant and every flag, including loading_timer, so each caller
     * must make sure a timer will end again or checkProgress can never pass.
     */
    private void resetState() {
        Constant.arrayList_animatedCallCategories.clear();
        Constant.arrayList_animatedWallpaperCategories.clear();
        Constant.arrayList_popularAnimCall.clear();
        Constant.arrayList_popularAnimWp.clear();
        Constant.arrayList_popularRingtones.clear();
        Constant.arrayList_popularWallpapers.clear();
        Constant.arrayList_radioCategories.clear();
        Constant.arrayList_recentRingtones.clear();
        Constant.arrayList_ringtoneCategories.clear();
        Constant.arrayList_wallpaperCategories.clear();

        loading_ring = false;
        loading_recent_ring = false;
        loading_ringCat = false;

        loading_wp = false;
        loading_wpCat = false;
        loading_anim_wp = false;
        loading_wpAnimCat = false;

        loading_anim_call = false;
        loading_callAnimCat = false;
        loading_radioCat = false;

        loading_timer = false;
    }

    /**
     * The same eleven-flag condition as checkProgress, used by the retry runnable and the network
     * observer to test for incomplete loading.
     */
    private boolean allListsLoaded() {
        return loading_ring &&
                loading_recent_ring &&
                loading_ringCat &&
                loading_wp &&
                loading_wpCat &&
                loading_anim_wp &&
                loading_wpAnimCat &&
                loading_anim_call &&
                loading_callAnimCat &&
                loading_radioCat &&
                loading_timer;
    }

    private void checkLiveData() {
        // Each observer sets its flag and calls checkProgress only on a true value while the flag
        // is clear. A false value clears the flag; a repeated true (a load of an earlier reload
        // ending late) leaves it set. The same pattern repeats for every signal below.
        viewModel.getRingtoneLoaded().observe(getViewLifecycleOwner(), isLoaded -> {
            if (isLoaded && !loading_ring) {
                loading_ring = true;
                checkProgress();
            } else if (!isLoaded) {
                loading_ring = false;
            }
        });

        viewModel.getRecentRingtoneLoaded().observe(getViewLifecycleOwner(), isLoaded -> {
            if (isLoaded && !loading_recent_ring) {
                loading_recent_ring = true;
                checkProgress();
            } else if (!isLoaded) {
                loading_recent_ring = false;
            }
        });

        viewModel.getRingtoneCatLoaded().observe(getViewLifecycleOwner(), isLoaded -> {
            if (isLoaded && !loading_ringCat) {
                loading_ringCat = true;
                checkProgress();
            } else if (!isLoaded) {
                loading_ringCat = false;
            }
        });

        viewModel.getWallpaperLoaded().observe(getViewLifecycleOwner(), isLoaded -> {
            if (isLoaded && !loading_wp) {
                loading_wp = true;
                checkProgress();
            } else if (!isLoaded) {
                loading_wp = false;
            }
        });

        viewModel.getWallpaperCatLoaded().observe(getViewLifecycleOwner(), isLoaded -> {
            if (isLoaded && !loading_wpCat) {
                loading_wpCat = true;
                checkProgress();
            } else if (!isLoaded) {
                loading_wpCat = false;
            }
        });

        viewModel.getAnimWallpaperLoaded().observe(getViewLifecycleOwner(), isLoaded -> {
            if (isLoaded && !loading_anim_wp) {
                loading_anim_wp = true;
                checkProgress();
            } else if (!isLoaded) {
                loading_anim_wp = false;
            }
        });

        viewModel.getAnimWallpaperCatLoaded().observe(getViewLifecycleOwner(), isLoaded -> {
            if (isLoaded && !loading_wpAnimCat) {
                loading_wpAnimCat = true;
                checkProgress();
            } else if (!isLoaded) {
                loading_wpAnimCat = false;
            }
        });

        viewModel.getAnimCallLoaded().observe(getViewLifecycleOwner(), isLoaded -> {
            if (isLoaded && !loading_anim_call) {
                loading_anim_call = true;
                checkProgress();
            } else if (!isLoaded) {
                loading_anim_call = false;
            }
        });

        viewModel.getAnimCallCatLoaded().observe(getViewLifecycleOwner(), isLoaded -> {
            if (isLoaded && !loading_callAnimCat) {
                loading_callAnimCat = true;
                checkProgress();
            } else if (!isLoaded) {
                loading_callAnimCat = false;
            }
        });

        viewModel.getRadioCatLoaded().observe(getViewLifecycleOwner(), isLoaded -> {
            if (isLoaded && !loading_radioCat) {
                loading_radioCat = true;
                checkProgress();
            } else if (!isLoaded) {
                loading_radioCat = false;
            }
        });
    }

    /**
     * Changes the configuration of the resources this fragment gets from its host, so strings read
     * afterwards use the language of the given code; any error is ignored.
     */
    public void setLocale(String code) {
        try {
            Locale loc = new Locale(code);
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration conf = resources.getConfiguration();
            conf.locale = loc;
            resources.updateConfiguration(conf, dm);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Called by each of the eleven sources, so whichever arrives last triggers the move on. For
     * example, if all ten loads finish within 3 s, nothing happens until the timer ends at 8 s; if
     * the radio categories arrive at 12 s, their observer is the one that passes.
     */
    private void checkProgress() {
        if (loading_ring &&
                loading_recent_ring &&
                loading_ringCat &&
                loading_wp &&
                loading_wpCat &&
                loading_anim_wp &&
                loading_wpAnimCat &&
                loading_anim_call &&
                loading_callAnimCat &&
                loading_radioCat &&
                loading_timer) {
            // The host must be MainActivity for this cast; continueSplash runs only when the
            // overlay calls back.
            if (!isPremium()) {
                ((MainActivity) requireActivity()).showAdOverlay(() -> {
                    continueSplash();
                });
            } else {
                continueSplash();
            }
        } else {
            LogAll("Not loaded yet!");
        }
    }

    /**
     * HomeFragment replaces the splash 300 ms later, while the interstitial is requested at once.
     * The first run uses the five-argument FragmentReplace and then clears the first-run flag;
     * later runs also apply the saved locale. Without network a toast appears and the retry
     * controls are shown.
     */
    private void continueSplash() {
        // Runs before the network check, so it is called even when the device is offline.
        loadRestOfAds();
        Constant.splashNotif = true;
        AnalyticsCall1("Splash continue screen:Continue button kliknut");
        AnalyticsCall1("Reklama posle continue:pokusaj prikaza native reklame");
        viewModel.removeAllDuplicates();
        // Being offline here leaves every flag set, so only the continue button, which calls
        // resetState, starts a fresh attempt; the network observer skips when allListsLoaded is
        // true.
        if (methods.isNetworkAvailable()) {
            if (isFirstRun()) {
                new Handler().postDelayed(() -> {
                    FragmentReplace(HomeFragment.class, null, false, false, false);
                    showBanner();
                }, 300);
                showInterstitial();
                // Cleared at once, before the delayed replacement runs.
                setFirstRun(false);
            } else {
                new Handler().postDelayed(() -> {
                    FragmentReplace(HomeFragment.class, null, false, false);
                    showBanner();
                }, 300);
                showInterstitial();
                try {
                    // Runs now, before the replacement posted for 300 ms later fires, so
                    // HomeFragment is created after the saved locale is applied.
                    setLocale(SharedPreferencesUtils.getInstance(getActivity()).getLocale());
                } catch (Throwable ignored) {
                }
            }
            DataManager dataManager = new DataManager(getActivity());
            dataManager.clearAllData();
            dataManager.saveData();
        } else {
            Toast.makeText(getActivity(), "No internet connection!", Toast.LENGTH_SHORT).show();
            binding.animationView.setVisibility(View.INVISIBLE);
            binding.failedText.setVisibility(View.VISIBLE);
            binding.continueButton.setVisibility(View.VISIBLE);
            binding.continueText.setVisibility(View.VISIBLE);
        }
    }

    private void startProgressBar() {
        // Cancelling the old timer leaves a single timer able to set loading_timer.
        if (progressTimer != null) progressTimer.cancel();
        // 8000 ms in total, with a tick every 100 ms. currentProgress is the elapsed percentage;
        // with 6000 ms left it is (8000 - 6000) / 8000 * 100 = 25.
        progressTimer = new CountDownTimer(8000, 100) {
            int currentProgress = 0;

            @Override
            public void onTick(long millisUntilFinished) {
                currentProgress = (int) (((float) (8000 - millisUntilFinished) / 8000) * 100);
            }

            @Override
            public void onFinish() {
                // The timer sets its flag before checking, so it acts as an 8-second minimum for
                // the splash.
                loading_timer = true;
                checkProgress();
            }
        }.start();
    }

}
