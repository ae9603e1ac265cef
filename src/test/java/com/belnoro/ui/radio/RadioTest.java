/*
 * Plays radio stations through AudioPlayerService from MainActivity. It checks RadioDetails, the
 * mini player in radio_container and the media notification against the service's status.
 * openStation goes through the footer radio button, a category tile and a station's details. click
 * taps a view in the current fragment and runs the looper for 300 ms. Status is read through
 * RadioManager.getService(), and the stream being played from Global_ExoPlayer.player's current
 * media item. The tests cover play, pause, next and close, a refused notification permission, the
 * category grid against content.json, a ringtone on home pausing the station, and a failing
 * stream.
 */
package com.belnoro.ui.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.AppHost;
import com.belnoro.MainActivity;
import com.belnoro.R;
import com.belnoro.ui.home.HomeFragment;
import com.belnoro.ui.radio.service.MediaNotificationManager;
import com.belnoro.ui.radio.service.PlaybackStatus;
import com.belnoro.ui.radio.service.RadioManager;
import com.belnoro.utils.exoplayer.Global_ExoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Radio from MainActivity: a stub station plays in AudioPlayerService and RadioDetails follows it. */
@RunWith(RobolectricTestRunner.class)
public class RadioTest {
    private MainActivity activity;

    @Before
    public void start() {
        // Granted before the activity starts. The notification-question test later denies
        // POST_NOTIFICATIONS to reach that dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE);
        activity = AppHost.startToHome();
    }

    @Test
    public void stationPlaysPausesChangesAndStaysInMiniPlayerAndNotificationTillClosed() {
        openStation("Pop", "Stub Pop FM");
        click(R.id.play_image);
        assertTrue(AppHost.runUntil(() -> is(PlaybackStatus.PLAYING), 30_000));
        // The first station plays stream 1; next is expected to move to stream 2.
        assertEquals(stream(1), playingUrl());
        // In these checks reload is enabled only while playing; the paused and error states both
        // leave it disabled.
        assertTrue(view(R.id.reload).isEnabled());

        click(R.id.play_image);
        assertTrue(AppHost.runUntil(() -> is(PlaybackStatus.PAUSED), 5_000));
        assertFalse(view(R.id.reload).isEnabled());

        click(R.id.play_image);
        assertTrue(AppHost.runUntil(() -> is(PlaybackStatus.PLAYING), 30_000));
        click(R.id.next);
        assertTrue(AppHost.runUntil(() -> is(PlaybackStatus.PLAYING) && stream(2).equals(playingUrl()), 30_000));
        // The service's last foreground notification must carry the title of the station now
        // playing after next.
        Notification n = shadowOf(RadioManager.getService()).getLastForegroundNotification();
        assertEquals("Hit Wave Radio", n.extras.getString(Notification.EXTRA_TITLE));

        // Back leaves RadioDetails, and the station must go on showing in the mini player over the
        // category list.
        activity.onBackPressed();
        AppHost.runUntil(() -> AppHost.current(activity) instanceof RadioCategoryDetails, 5_000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.radio_container).getVisibility());
        assertTrue(AppHost.visibleTexts(activity.findViewById(R.id.radio_container)).contains("Hit Wave Radio"));

        // Close must clear every place the station showed: status, mini player, notification and
        // foreground state are each checked.
        activity.findViewById(R.id.close_radio).performClick();
        assertTrue(AppHost.runUntil(() -> is(PlaybackStatus.IDLE), 5_000));
        assertEquals(View.GONE, activity.findViewById(R.id.radio_container).getVisibility());
        NotificationManager nm = activity.getSystemService(NotificationManager.class);
        // Removal is awaited rather than asserted at once, since it may land after the click
        // returns.
        assertTrue(AppHost.runUntil(() -> shadowOf(nm).getNotification(MediaNotificationManager.NOTIFICATION_ID) == null, 5_000));
        assertTrue(shadowOf(RadioManager.getService()).isForegroundStopped());
    }

    @Test
    public void cancellingTheNotificationQuestionStillPlaysTheStation() {
        openStation("Pop", "Stub Pop FM");
        click(R.id.play_image);
        assertTrue(AppHost.runUntil(() -> is(PlaybackStatus.PLAYING), 30_000));
        click(R.id.play_image);
        assertTrue(AppHost.runUntil(() -> is(PlaybackStatus.PAUSED), 5_000));
        // Denied while paused, so the next play asks about notifications, and the dialog's
        // negative button declines.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        click(R.id.play_image);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(AppHost.runUntil(() -> is(PlaybackStatus.PLAYING), 30_000));
        // A false result means the status stayed PLAYING for the whole 2 s, so declining did not
        // stop playback.
        assertFalse(AppHost.runUntil(() -> !is(PlaybackStatus.PLAYING), 2_000));
    }

    @Test
    public void categoryGridShowsEveryCategory() throws Exception {
        activity.findViewById(R.id.footer_nav_radio).performClick();
        // The grid fills from the server; Pop appearing shows the first rows are in.
        assertTrue(AppHost.runUntil(() -> row("Pop") != null, 30_000));
        RecyclerView grid = list(AppHost.current(activity).getView());
        Set<String> shown = new HashSet<>();
        // Scrolls one position at a time and collects text from every laid-out child, since only
        // visible rows exist as views.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            AppHost.runUntil(() -> false, 100);
            for (int c = 0; c < grid.getChildCount(); c++) shown.addAll(AppHost.visibleTexts(grid.getChildAt(c)));
        }
        // Expected names are read from stubs/server/data/content.json relative to the working
        // directory. Requiring more than five categories keeps the check from passing on a tiny
        // list.
        String json = new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/server/data/content.json")), "UTF-8");
        org.json.JSONArray cats = new org.json.JSONObject(json).getJSONObject("radio").getJSONArray("categories");
        assertTrue(cats.length() > 5);
        for (int i = 0; i < cats.length(); i++) {
            String name = cats.getJSONObject(i).getString("category_name");
            assertTrue(name + " in " + shown, shown.contains(name));
        }
    }

    @Test
    public void ringtoneOnHomePausesTheStationAndAnotherLeavesItPaused() throws Exception {
        openStation("Pop", "Stub Pop FM");
        click(R.id.play_image);
        assertTrue(AppHost.runUntil(() -> is(PlaybackStatus.PLAYING), 30_000));
        activity.onBackPressed();
        AppHost.runUntil(() -> AppHost.current(activity) instanceof RadioCategoryDetails, 5_000);
        // Home's ringtone lists load while ads may be shown. Each poll closes ads and waits for
        // both lists to show a server title.
        activity.findViewById(R.id.footer_nav_home).performClick();
        List<String> titles = AppHost.serverRingtoneTitles();
        assertTrue(AppHost.runUntil(() -> {
            AppHost.closeShownAds(activity.getWindow().getDecorView());
            return AppHost.current(activity) instanceof HomeFragment && ringtoneRow(R.id.ringtone_rv, titles) != null
                    && ringtoneRow(R.id.recent_ringtone_rv, titles) != null;
        }, 10_000));

        ringtoneRow(R.id.ringtone_rv, titles).performClick();
        // Playing a ringtone from home must pause the station.
        assertTrue(AppHost.runUntil(() -> is(PlaybackStatus.PAUSED), 5_000));
        ringtoneRow(R.id.recent_ringtone_rv, titles).performClick();
        // A false result means the status stayed PAUSED for all 3 s, so a second ringtone does not
        // resume the station.
        assertFalse(AppHost.runUntil(() -> !is(PlaybackStatus.PAUSED), 3_000));
    }

    /** The first shown row of a home ringtone list that names one of the server's ringtones. */
    private View ringtoneRow(int listId, List<String> titles) {
        // rv is null while home is not laid out. Only laid-out children are searched, so the
        // method returns null until a matching row is visible.
        RecyclerView rv = activity.findViewById(listId);
        for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
            if (AppHost.visibleTexts(rv.getChildAt(i)).stream().anyMatch(titles::contains)) return rv.getChildAt(i);
        }
        return null;
    }

    @Test
    public void deadStreamShowsTheErrorState() {
        openStation("Jazz", "Offline Signal");
        click(R.id.play_image);
        // The player's error is awaited first; the service is then expected to be IDLE with reload
        // disabled.
        assertTrue(AppHost.runUntil(() -> Global_ExoPlayer.player.getPlayerError() != null, 30_000));
        assertTrue(is(PlaybackStatus.IDLE));
        assertFalse(view(R.id.reload).isEnabled());

        activity.onBackPressed();
        AppHost.runUntil(() -> AppHost.current(activity) instanceof RadioCategoryDetails, 5_000);
        // After an error the mini player stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.radio_container).getVisibility());
    }

    private boolean is(String status) {
        // Returns false while no service is bound, so polls made before binding just keep waiting.
        return RadioManager.getService() != null && status.equals(RadioManager.getService().getStatus());
    }

    private static String playingUrl() {
        // localConfiguration holds the media item's playback properties; its uri is the stream URL
        // being played.
        return Global_ExoPlayer.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    private static String stream(int n) {
        // The stream URLs differ only by number, for example stream(2) ends in stream_2.mp3.
        return "http://media.example/ringtones/radio/stream_" + n + ".mp3";
    }

    private void openStation(String category, String station) {
        activity.findViewById(R.id.footer_nav_radio).performClick();
        assertTrue(AppHost.runUntil(() -> row(category) != null, 30_000));
        // Tiles are clicked through their click_container child, not the row view itself.
        row(category).findViewById(R.id.click_container).performClick();
        assertTrue(AppHost.runUntil(() -> AppHost.current(activity) instanceof RadioCategoryDetails
                && row(station) != null, 30_000));
        // The details button opens RadioDetails for the station, where play_image and next live.
        row(station).findViewById(R.id.details).performClick();
        assertTrue(AppHost.runUntil(() -> AppHost.current(activity) instanceof RadioDetails, 5_000));
    }

    /** The shown list row that shows the text. */
    private View row(String text) {
        View root = AppHost.current(activity).getView();
        // A null root means the fragment has no view yet, which keeps polling callers waiting.
        return root == null ? null : AppHost.row(list(root), text);
    }

    private static RecyclerView list(View v) {
        // A depth-first search that returns the first RecyclerView met, so on a screen with
        // several lists the first in child order wins.
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = list(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    private View view(int id) {
        return AppHost.current(activity).getView().findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        // Runs the looper for 300 ms after each tap so the service can act on it before the next
        // check.
        AppHost.runUntil(() -> false, 300);
    }
}
