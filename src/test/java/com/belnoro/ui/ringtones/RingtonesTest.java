/*
 * Drives the ringtone screens through the real app, starting from the home screen and running
 * against the stub server. The tests cover preview playback and paging, favourites' download
 * counts, the rewarded unlock, setting each ringtone type and a contact ringtone, and the report
 * dialog. start installs the fake providers before the activity exists, then grants media,
 * phone-state and contacts permissions. The helpers chain: openMorningBellDetails builds on
 * openClassicTones, and both return views from the fragment AppHost.current reports. Waits go
 * through AppHost.runUntil with a condition and a millisecond limit; a condition that is always
 * false is used to let queued work run for that time.
 */
package com.belnoro.ui.ringtones;

import static com.belnoro.AppHost.clickable;
import static com.belnoro.AppHost.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.AppHost;
import com.belnoro.MainActivity;
import com.belnoro.R;
import com.belnoro.utils.DBHelper;
import com.belnoro.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** Ringtones from home: category list with paging, the unlock gate, set as every kind, report. */
@RunWith(RobolectricTestRunner.class)
public class RingtonesTest {
    private MainActivity activity;

    @Before
    public void start() {
        // Installed before the activity starts, so provider lookups made during startup already
        // reach the fakes.
        PhoneProviders.install();
        activity = AppHost.startToHome();
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO",
                "android.permission.READ_BASIC_PHONE_STATE", "android.permission.READ_CONTACTS",
                "android.permission.WRITE_CONTACTS");
    }

    @Test
    public void categoryListShowsTheServersRingtonesPageByPage() {
        RecyclerView list = openClassicTones();
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The listener collects the shadow of every MediaPlayer created from here on, because the
        // preview's player is built inside the app and can't be reached otherwise.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        row(list, "Morning Bell").performClick();
        // Either state counts, because a short clip may already have finished by the time the
        // condition is checked.
        assertTrue(AppHost.runUntil(() -> players.stream().anyMatch(p -> p.getState() == State.STARTED
                || p.getState() == State.PLAYBACK_COMPLETED), 10_000));
        // This is the item count of the first loaded page; scrolling to its last row asks for the
        // next page, and the wait ends once the count grows.
        int firstPage = list.getAdapter().getItemCount();
        list.scrollToPosition(firstPage - 1);
        AppHost.runUntil(() -> list.getAdapter().getItemCount() > firstPage, 20_000);
        // Scrolls again to the new end so the later row gets bound, since row only finds rows that
        // are shown.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.runUntil(() -> row(list, "Digital Ring") != null, 5_000);
        assertTrue(row(list, "Digital Ring") != null);
    }

    @Test
    public void previewRaisesTheFavouritesDownloadCountInEachList() {
        // The same check runs on the home favourites list, the recent list and a category list,
        // each with a title the stub serves in that list.
        previewRaisesDownloads(activity.findViewById(R.id.ringtone_rv), "Kitchen Timer");
        previewRaisesDownloads(activity.findViewById(R.id.recent_ringtone_rv), "Loud Siren");
        previewRaisesDownloads(openClassicTones(), "Morning Bell");
    }

    /** Favourites the row's ringtone, previews it and sees its stored download count rise by one. */
    private void previewRaisesDownloads(RecyclerView list, String title) {
        AppHost.runUntil(() -> row(list, title) != null, 10_000);
        // Favouriting first stores the ringtone in the local database that downloads reads;
        // without it, findFirst is empty and getAsInt throws NoSuchElementException.
        row(list, title).findViewById(R.id.iv_fav_latest_ring).performClick();
        int before = downloads(title);
        // The row click previews the ringtone, and the stored count must then rise from before to
        // before + 1, for example from 4 to 5.
        row(list, title).performClick();
        assertTrue(title, AppHost.runUntil(() -> downloads(title) == before + 1, 10_000));
    }

    private int downloads(String title) {
        // Takes the first favourite with this exact title and parses its total-download text as an
        // int, so non-numeric text throws NumberFormatException.
        return new DBHelper(activity).getFavRingtone().stream().filter(r -> r.getTitle().equals(title))
                .mapToInt(r -> Integer.parseInt(r.getTotalDownload())).findFirst().getAsInt();
    }

    @Test
    public void lockedRingtoneUnlocksByRewardedAdThenIsSetAsEveryKind() throws Exception {
        // Write-settings access starts refused, so setting the ringtone has to pass through the
        // system settings screen.
        writeSettings(AppOpsManager.MODE_ERRORED);
        View details = openMorningBellDetails();
        clickable(details, R.id.set_ringtone).performClick();
        // Gives the unlock dialog time to appear before it is read.
        AppHost.runUntil(() -> false, 300);
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertEquals("Morning Bell", ((TextView) unlock.findViewById(R.id.category_name)).getText().toString());
        // No default ringtone exists yet, so the non-null default found later shows that the app
        // set it.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
        unlock.findViewById(R.id.unlock_button).performClick();

        // Closing the rewarded ad unlocks the ringtone; without write-settings access the system
        // screen opens, the user allows it and comes back.
        ShadowActivity shadow = shadowOf(activity);
        // Each round closes any ads on screen, then checks whether the app has launched an
        // activity for a result.
        AppHost.runUntil(() -> {
            AppHost.closeShownAds(activity.getWindow().getDecorView());
            return shadow.peekNextStartedActivityForResult() != null;
        }, 10_000);
        Intent settings = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        // Access is granted before the result is delivered, as the user would have done on the
        // settings screen; the app then continues setting.
        writeSettings(AppOpsManager.MODE_ALLOWED);
        shadow.receiveResult(settings, Activity.RESULT_OK, null);
        Uri ringtone = awaitDefault(RingtoneManager.TYPE_RINGTONE);
        String set = activity.getString(R.string.ringtone_set);
        // Ads may show again after setting, so they keep being closed until the set toast is the
        // latest one.
        AppHost.runUntil(() -> {
            AppHost.closeShownAds(activity.getWindow().getDecorView());
            return set.equals(ShadowToast.getTextOfLatestToast());
        }, 5_000);
        assertEquals(set, ShadowToast.getTextOfLatestToast());

        // The path is relative to the test's working directory; the same bytes must appear both in
        // the downloaded file and behind the media URI that became the default.
        byte[] served = Files.readAllBytes(Paths.get("stubs/server/data/media/audio/tone_2.mp3"));
        File downloaded = new File(activity.getExternalFilesDir(Environment.DIRECTORY_RINGTONES),
                "GravityRingtones/Ringtone/tone_2.mp3");
        assertArrayEquals(served, Files.readAllBytes(downloaded.toPath()));
        try (InputStream stored = activity.getContentResolver().openInputStream(ringtone)) {
            assertArrayEquals(served, stored.readAllBytes());
        }

        // The same details view then sets the notification and alarm defaults, and each wait
        // checks that the URI lands in external audio media.
        clickable(details, R.id.set_notification).performClick();
        awaitDefault(RingtoneManager.TYPE_NOTIFICATION);
        clickable(details, R.id.set_alarm).performClick();
        awaitDefault(RingtoneManager.TYPE_ALARM);

        clickable(details, R.id.set_contact_ringtone).performClick();
        // Setting a contact ringtone must launch a pick activity for a result.
        AppHost.runUntil(() -> shadow.peekNextStartedActivityForResult() != null, 10_000);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Id 1 matches the single row the fake contacts provider returns.
        Uri contact = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 1);
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
        AppHost.runUntil(() -> false, 300);
        // The fake provider merged the app's update, so this column holds exactly the value the
        // app wrote for the contact.
        String custom = PhoneProviders.contacts.contact.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE);
        assertTrue(custom, custom.startsWith("content://media/external/audio/media/"));
    }

    @Test
    public void eachRewardOnTheSameDetailsScreenUnlocksTheRingtoneThatAskedForIt() throws Exception {
        // Access is allowed from the start, so only the unlock path is exercised.
        writeSettings(AppOpsManager.MODE_ALLOWED);
        View details = openMorningBellDetails();
        // First Morning Bell, then, after next_ringtone, Morning Chime: each dialog must name the
        // ringtone on screen, and its reward must unlock that one.
        for (String title : new String[]{"Morning Bell", "Morning Chime"}) {
            clickable(details, R.id.set_ringtone).performClick();
            AppHost.runUntil(() -> false, 300);
            Dialog unlock = ShadowDialog.getLatestDialog();
            assertEquals(title, ((TextView) unlock.findViewById(R.id.category_name)).getText().toString());
            unlock.findViewById(R.id.unlock_button).performClick();
            AppHost.runUntil(() -> {
                AppHost.closeShownAds(activity.getWindow().getDecorView());
                // Done once the title is stored as unlocked and the latest dialog has closed.
                return new SharedPreferencesUtils(activity).isUnlockedRing(title)
                        && !ShadowDialog.getLatestDialog().isShowing();
            }, 10_000);
            assertTrue(title, new SharedPreferencesUtils(activity).isUnlockedRing(title));
            clickable(details, R.id.next_ringtone).performClick();
            // Gives the next ringtone time to load before the following round.
            AppHost.runUntil(() -> false, 1_000);
        }
    }

    @Test
    public void reportNeedsAnEmailThenSendsFeedback() {
        View details = openMorningBellDetails();
        clickable(details, R.id.report).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.radioBadQuality).performClick();
        // Submitting with the email box empty must show the fill-email toast and keep the dialog
        // open.
        report.findViewById(R.id.btnSubmit).performClick();
        assertEquals(activity.getString(R.string.fill_email), ShadowToast.getTextOfLatestToast());
        assertTrue(report.isShowing());
        ((EditText) report.findViewById(R.id.editText)).setText("user@example.com");
        report.findViewById(R.id.btnSubmit).performClick();
        String thanks = activity.getString(R.string.report_msg);
        // After a valid email, the submit is asynchronous, so the test waits for the thanks toast
        // and then expects the dialog closed.
        AppHost.runUntil(() -> thanks.equals(ShadowToast.getTextOfLatestToast()), 10_000);
        assertEquals(thanks, ShadowToast.getTextOfLatestToast());
        assertFalse(report.isShowing());
    }

    private RecyclerView openClassicTones() {
        row(activity.findViewById(R.id.categories), activity.getString(R.string.ringtones)).performClick();
        AppHost.runUntil(() -> AppHost.current(activity) instanceof RingtoneCategories
                && row(view(R.id.recycler_view_category_ringtones), "Classic Tones") != null, 20_000);
        RecyclerView grid = view(R.id.recycler_view_category_ringtones);
        // The user scrolls through the whole grid, its ad and "you may like" rows, and back.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            // Each stop gives rows that are bound as they scroll in time to load.
            AppHost.runUntil(() -> false, 200);
        }
        // Returns to the top so the Classic Tones row is bound again before it is clicked.
        grid.scrollToPosition(0);
        AppHost.runUntil(() -> row(grid, "Classic Tones") != null, 2_000);
        row(grid, "Classic Tones").findViewById(R.id.click_container).performClick();
        AppHost.runUntil(() -> AppHost.current(activity) instanceof RingtoneCategoryDetails
                && row(view(R.id.recyclerView), "Morning Bell") != null, 20_000);
        return view(R.id.recyclerView);
    }

    private View openMorningBellDetails() {
        row(openClassicTones(), "Morning Bell").findViewById(R.id.details).performClick();
        AppHost.runUntil(() -> AppHost.current(activity) instanceof RingtoneDetails, 10_000);
        return AppHost.current(activity).getView();
    }

    /**
     * Sets the write-settings app-op for this app's uid and package: MODE_ERRORED refuses access
     * and MODE_ALLOWED grants it.
     */
    private void writeSettings(int mode) {
        activity.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), activity.getPackageName(), mode);
    }

    private Uri awaitDefault(int type) {
        // Waits up to 20 s for a default of this type, then asserts it is an external audio media
        // URI; the failure message shows the URI or "null".
        AppHost.runUntil(() -> RingtoneManager.getActualDefaultRingtoneUri(activity, type) != null, 20_000);
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(activity, type);
        assertTrue(String.valueOf(uri), uri != null && uri.toString().startsWith("content://media/external/audio/media/"));
        return uri;
    }

    /**
     * Generic, so callers get the view type they assign to without a cast; a mismatched type
     * throws ClassCastException at the caller.
     */
    private <T extends View> T view(int id) {
        return AppHost.current(activity).getView().findViewById(id);
    }

    /** The shown row of a list that holds the text, or null. */
}
