package com.belnoro.ui.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.AppHost;
import com.belnoro.MainActivity;
import com.belnoro.R;
import com.belnoro.ui.radio.service.PlaybackStatus;
import com.belnoro.ui.radio.service.RadioManager;
import com.belnoro.utils.exoplayer.Global_ExoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Radio from MainActivity: a stub station plays in AudioPlayerService and RadioDetails follows it. */
@RunWith(RobolectricTestRunner.class)
public class RadioTest {
    private MainActivity activity;

    @Before
    public void start() {
        RadioHost.configure();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE);
        activity = AppHost.startToHome();
    }

    @Test
    public void stationPlaysPausesChangesAndStaysInMiniPlayer() {
        openStation(0, 0);
        click(R.id.play_image);
        assertTrue(AppHost.runUntil(() -> playing(), 20_000));
        assertEquals(stream(1), Global_ExoPlayer.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(view(R.id.reload).isEnabled());

        click(R.id.play_image);
        assertTrue(AppHost.runUntil(() -> PlaybackStatus.PAUSED.equals(RadioManager.getService().getStatus()), 5_000));
        assertFalse(view(R.id.reload).isEnabled());

        click(R.id.play_image);
        assertTrue(AppHost.runUntil(() -> playing(), 20_000));
        click(R.id.next);
        assertTrue(AppHost.runUntil(() -> playing() && stream(2).equals(
                Global_ExoPlayer.player.getCurrentMediaItem().localConfiguration.uri.toString()), 20_000));

        activity.onBackPressed();
        AppHost.runUntil(() -> !(AppHost.current(activity) instanceof RadioDetails), 5_000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.radio_container).getVisibility());
        assertTrue(AppHost.visibleTexts(activity.findViewById(R.id.radio_container)).contains("Hit Wave Radio"));
    }

    private boolean playing() {
        return RadioManager.getService() != null && RadioManager.getService().isPlaying();
    }

    private static String stream(int n) {
        return "http://media.example/ringtones/radio/stream_" + n + ".mp3";
    }

    private void openStation(int category, int station) {
        activity.findViewById(R.id.footer_nav_radio).performClick();
        assertTrue(AppHost.runUntil(() -> row(category, R.id.click_container) != null, 20_000));
        row(category, R.id.click_container).performClick();
        assertTrue(AppHost.runUntil(() -> AppHost.current(activity) instanceof RadioCategoryDetails
                && row(station, R.id.details) != null, 20_000));
        row(station, R.id.details).performClick();
        assertTrue(AppHost.runUntil(() -> AppHost.current(activity) instanceof RadioDetails, 5_000));
    }

    private View row(int position, int id) {
        View root = AppHost.current(activity).getView();
        RecyclerView list = root == null ? null : findList(root);
        RecyclerView.ViewHolder holder = list == null ? null : list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView.findViewById(id);
    }

    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = findList(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    private View view(int id) {
        return AppHost.current(activity).getView().findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        AppHost.runUntil(() -> false, 300);
    }
}
