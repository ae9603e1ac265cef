/*
 * Checks search against the stub server's content file. One test picks a word found in exactly one
 * ringtone's title-and-tags text, expects that title and no other title among the shown rows, and
 * then opens its details. The other searches a nonsense word and expects an empty list with
 * neither the spinner nor the offline notice showing. search drives the footer button and the
 * search view, and tab finds the ringtone page among the search fragment's child fragments.
 */
package com.belnoro.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.AppHost;
import com.belnoro.MainActivity;
import com.belnoro.R;
import com.belnoro.ui.ringtones.RingtoneDetails;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** The search bar's words find the content server's matching ringtones; no match leaves the list empty. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = AppHost.startToHome();
    }

    @Test
    public void aWordOfOneTitleFindsThatRingtoneAndNotTheOthers() throws Exception {
        JSONArray items = new JSONObject(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/content.json")), "UTF-8")).getJSONObject("ringtone").getJSONArray("items");
        List<String> titles = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            titles.add(items.getJSONObject(i).getString("ringtone_title"));
            // Each text joins title and tags in lower case, so a word counts as unique only if no
            // other ringtone's title or tags contain it.
            texts.add((titles.get(i) + " " + items.getJSONObject(i).getString("tags")).toLowerCase());
        }
        String title = null, word = null;
        // The outer loop stops after the first title that has a unique word; within that title, a
        // later unique word replaces an earlier one, and if no word is unique, word stays null.
        for (int i = 0; i < titles.size() && word == null; i++) {
            for (String w : titles.get(i).toLowerCase().split(" ")) {
                // contains matches substrings, so "bell" would also be counted inside "bells".
                if (texts.stream().filter(t -> t.contains(w)).count() == 1) {
                    title = titles.get(i);
                    word = w;
                }
            }
        }

        RecyclerView list = search(word);
        // Waits for rows to be laid out before reading their texts.
        AppHost.runUntil(() -> list.getChildCount() > 0, 5_000);
        List<String> shown = AppHost.visibleTexts(list);
        assertTrue(shown.toString(), shown.contains(title));
        // With the found title removed, the list holds only the other titles, and none of them may
        // be shown.
        titles.remove(title);
        assertTrue(shown.toString(), shown.stream().noneMatch(titles::contains));

        list.getChildAt(0).findViewById(R.id.details).performClick();
        assertTrue(AppHost.runUntil(() -> AppHost.current(activity) instanceof RingtoneDetails, 10_000));
    }

    @Test
    public void aWordMatchingNothingShowsAnEmptyList() {
        RecyclerView list = search("qqxz");
        View tab = tab();
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(tab.findViewById(R.id.progressBar_ringtones).isShown());
        assertFalse(tab.findViewById(R.id.no_internet).isShown());
    }

    /** Types the words in the search bar as the user does and returns the ringtone tab's list once loaded. */
    private RecyclerView search(String words) {
        activity.binding.mainFooter.footerNavSearch.performClick();
        // Passing true submits the query, as pressing the search key does.
        activity.binding.searchView.setQuery(words, true);
        // tab() is null until the search fragment and its ringtone page exist, so it is checked
        // before its list is read.
        AppHost.runUntil(() -> tab() != null
                && ((RecyclerView) tab().findViewById(R.id.ringtone_rv)).getAdapter() != null, 20_000);
        return tab().findViewById(R.id.ringtone_rv);
    }

    private View tab() {
        // Returns the view of the first SearchRingtone page under any SearchFragment, or null when
        // none is attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof SearchFragment)) continue;
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (page instanceof SearchRingtone) return page.getView();
            }
        }
        return null;
    }
}
