/*
 * Exercises the recorder from the footer. Recording with a pause and resume writes a file into the
 * app's Recording folder, and the list and details screens play, seek, rename and delete it.
 * FileLeavingMediaRecorder, set as the MediaRecorder shadow, copies a short mp3 to the output path
 * on stop, so the file exists. Each file's length is registered with
 * ShadowMediaPlayer.addMediaInfo before a screen plays it. recordAndOpenList stores the new file
 * in recorded, which row() and the checks read.
 */
package com.belnoro.ui.recorder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.AppHost;
import com.belnoro.MainActivity;
import com.belnoro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/** Recorder from the footer: record with pause and resume, then list, play, seek, rename, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FileLeavingMediaRecorder.class)
public class RecorderTest {
    private MainActivity activity;
    /**
     * The app's external Recording folder, where recordings land and the take_ files are created.
     */
    private File folder;
    /**
     * The file made by the last recordAndOpenList; it is null until that runs.
     */
    private File recorded;

    @Before
    public void start() {
        // The ShadowMediaPlayer listener set next must be in place before the activity creates any
        // player.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO",
                "android.permission.READ_MEDIA_AUDIO");
        // A player used before it has a source reports an error, as a phone's does, instead of playing.
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        activity = AppHost.startToHome();
        // getExternalFilesDir creates the folder if it is missing, so the take_ files can be
        // created in it.
        folder = activity.getExternalFilesDir("/Recording/");
    }

    @Test
    public void recordingThenStoppingAddsTheFileToTheListWhereItPlaysAndIsDeleted() {
        RecyclerView list = recordAndOpenList();
        View row = row(list);
        // The first tap starts playback; the progress max is the 60 s registered for this file.
        row.findViewById(R.id.container).performClick();
        ProgressBar progress = row.findViewById(R.id.progress_bar_item_ringtone_background);
        assertEquals(60_000, progress.getMax());
        AppHost.runUntil(() -> false, 200);
        // While the recording plays, remove refuses with a toast instead of opening a dialog.
        row(list).findViewById(R.id.remove).performClick();
        assertEquals(activity.getString(R.string.cant_delete), ShadowToast.getTextOfLatestToast());

        // A second tap pauses it, after which remove asks for confirmation.
        row(list).findViewById(R.id.container).performClick();
        AppHost.runUntil(() -> false, 200);
        row(list).findViewById(R.id.remove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The file may be deleted after the click returns, so its absence is awaited.
        AppHost.runUntil(() -> !recorded.exists(), 2_000);
        assertFalse(recorded.exists());
    }

    @Test
    public void detailsPlayAndSeek() {
        View details = openDetails();
        RecordingDetails screen = (RecordingDetails) AppHost.current(activity);
        // The first tap plays and the second pauses. forward in between moves the seek bar 5 s
        // from the start.
        screen.play_button.performClick();
        // mediaPlayer is read directly to see the player's state.
        assertTrue(screen.mediaPlayer.isPlaying());
        details.findViewById(R.id.forward).performClick();
        SeekBar seek = details.findViewById(R.id.seekBar);
        assertEquals(5_000, seek.getProgress());
        screen.play_button.performClick();
        assertFalse(screen.mediaPlayer.isPlaying());
    }

    @Test
    public void renamedPageShowsAndPlaysItsNewNameAndRenamesAgain() throws IOException {
        // take_1 is 10 s long; its details page shows the recordings as pager pages, so names can
        // be checked there.
        AppHost.row(fourRecordingsInList(), "take_1").findViewById(R.id.details).performClick();
        AppHost.runUntil(() -> AppHost.current(activity) instanceof RecordingDetails, 10_000);
        RecordingDetails screen = (RecordingDetails) AppHost.current(activity);
        // A name another recording has is refused: both files and the page's label stay.
        rename(screen, "take_2");
        assertTrue(new File(folder, "take_1.mp3").exists() && new File(folder, "take_2.mp3").exists());
        assertTrue(AppHost.visibleTexts(screen.viewPager).contains("take_1"));
        // A free name renames the file, and the pager shows intro in take_1's place next to the
        // other recordings.
        rename(screen, "intro");
        List<String> pages = AppHost.visibleTexts(screen.viewPager);
        assertTrue(pages.containsAll(Arrays.asList(recorded.getName().replace(".mp3", ""), "intro", "take_2")));
        assertFalse(pages.contains("take_1"));
        // Playing after the rename must use the renamed file's path as the data source.
        screen.play_button.performClick();
        assertEquals(DataSource.toDataSource(new File(folder, "intro.mp3").getAbsolutePath()),
                shadowOf(screen.mediaPlayer).getDataSource());
        screen.play_button.performClick();

        // A second rename starts from the new name: intro.mp3 becomes outro.mp3.
        rename(screen, "outro");
        assertFalse(new File(folder, "intro.mp3").exists());
        assertTrue(new File(folder, "outro.mp3").exists());
    }

    @Test
    public void afterADeleteInTheListTheNextRowAndTheDetailsOpenTheirOwnRecording() throws IOException {
        RecyclerView list = fourRecordingsInList();
        // Deleting take_1 shifts the rows. take_2 must then play its own 20 s, not take_1's 10 s.
        deleteRow(list, "take_1");
        ProgressBar progress = AppHost.row(list, "take_2").findViewById(R.id.progress_bar_item_ringtone_background);
        AppHost.row(list, "take_2").findViewById(R.id.container).performClick();
        assertEquals(20_000, progress.getMax());
        AppHost.runUntil(() -> false, 200);
        AppHost.row(list, "take_2").findViewById(R.id.container).performClick(); // pauses, so it can be deleted
        AppHost.runUntil(() -> false, 200);

        deleteRow(list, "take_2");
        // With take_1 and take_2 gone, take_3's details must not list take_1 and must play
        // take_3.mp3.
        AppHost.row(list, "take_3").findViewById(R.id.details).performClick();
        AppHost.runUntil(() -> AppHost.current(activity) instanceof RecordingDetails, 10_000);
        RecordingDetails screen = (RecordingDetails) AppHost.current(activity);
        assertFalse(AppHost.visibleTexts(screen.viewPager).contains("take_1"));
        screen.play_button.performClick();
        assertEquals(DataSource.toDataSource(new File(folder, "take_3.mp3").getAbsolutePath()),
                shadowOf(screen.mediaPlayer).getDataSource());
    }

    @Test
    public void deleteInDetailsRemovesTheFile() {
        View details = openDetails();
        // Confirming the delete in details returns to RecordingList.
        details.findViewById(R.id.delete_recording).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.runUntil(() -> AppHost.current(activity) instanceof RecordingList, 5_000);
        assertFalse(recorded.exists());
        // This test makes no take_ files, so deleting the one recording leaves the folder empty.
        assertArrayEquals(new File[0], folder.listFiles());
    }

    /** Records from the footer's recorder with a pause and a resume, stops, and opens the list. */
    private RecyclerView recordAndOpenList() {
        activity.findViewById(R.id.footer_nav_recorder).performClick();
        AppHost.runUntil(() -> AppHost.current(activity) instanceof Recording, 10_000);
        View recorder = AppHost.current(activity).getView();
        recorder.findViewById(R.id.record).performClick();
        // Each 500 ms looper run lets the recorder run between taps.
        AppHost.runUntil(() -> false, 500);
        recorder.findViewById(R.id.pause).performClick();
        // Two pause taps: the first pauses, the second resumes.
        recorder.findViewById(R.id.pause).performClick();
        AppHost.runUntil(() -> false, 500);
        // Tapping record again stops, and FileLeavingMediaRecorder leaves the file at that point.
        recorder.findViewById(R.id.record).performClick();
        // take_ files are excluded, so the single remaining file is the recording, whatever name
        // the app gave it.
        File[] files = folder.listFiles((dir, name) -> !name.startsWith("take_"));
        assertEquals(1, files.length);
        recorded = files[0];
        // ShadowMediaPlayer needs media info for a data source before it can prepare it: 60 s
        // long, with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recorded.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));

        recorder.findViewById(R.id.recordings).performClick();
        AppHost.runUntil(() -> AppHost.current(activity) instanceof RecordingList, 10_000);
        RecyclerView list = AppHost.current(activity).getView().findViewById(R.id.recording_list);
        AppHost.runUntil(() -> row(list) != null, 5_000);
        return list;
    }

    /** Three takes made earlier, each its own length, then one recorded: rows recorded, take_1, take_2, take_3. */
    private RecyclerView fourRecordingsInList() throws IOException {
        // take_i gets lastModified 10_000 - i ms and a length of i * 10 s. For example, take_1
        // gets 9999 and 10 s, and take_3 gets 9997 and 30 s. createNewFile fails the assert if the
        // file already exists.
        for (int i = 1; i <= 3; i++) {
            File take = new File(folder, "take_" + i + ".mp3");
            assertTrue(take.createNewFile() && take.setLastModified(10_000 - i));
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(take.getAbsolutePath()),
                    new ShadowMediaPlayer.MediaInfo(i * 10_000, 0));
        }
        return recordAndOpenList();
    }

    private void rename(RecordingDetails screen, String name) {
        // rename is a field of RecordingDetails. The dialog it opens is taken as the latest shown,
        // and the name is typed there.
        screen.rename.performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.rename_text)).setText(name);
        rename.findViewById(R.id.renameAlertBtnPositive).performClick();
    }

    private void deleteRow(RecyclerView list, String name) {
        AppHost.row(list, name).findViewById(R.id.remove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until no laid-out row shows the name.
        AppHost.runUntil(() -> AppHost.row(list, name) == null, 2_000);
    }

    private View openDetails() {
        row(recordAndOpenList()).findViewById(R.id.details).performClick();
        AppHost.runUntil(() -> AppHost.current(activity) instanceof RecordingDetails, 10_000);
        return AppHost.current(activity).getView();
    }

    /** The list's row that shows the recording's name. */
    private View row(RecyclerView list) {
        // Rows show names without .mp3, so the extension is dropped before matching.
        return AppHost.row(list, recorded.getName().replace(".mp3", ""));
    }

}
