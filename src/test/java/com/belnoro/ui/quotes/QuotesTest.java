/*
 * Covers the quotes screens reached from home's quotes button. The category grid must name every
 * entry of R.array.quote_categories, and a category lists its quotes with an author toast per row.
 * A favourited quote appears under a Favorites tab. EditQuote changes the text size and background
 * colour, shares a PNG and sets a wallpaper. openQuoteCategories and openCategory do the
 * navigation; holder and texts come from WallpapersTest, whose Wallpaper shadow records the image
 * set as the wallpaper. NATIVE graphics lets the shared PNG's pixels be read back.
 */
package com.belnoro.ui.quotes;

import static com.belnoro.ui.wallpapers.WallpapersTest.holder;
import static com.belnoro.ui.wallpapers.WallpapersTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimationHandler;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.AppHost;
import com.belnoro.MainActivity;
import com.belnoro.R;
import com.belnoro.ui.favorites.Favorites;
import com.belnoro.ui.wallpapers.WallpapersTest;
import com.belnoro.ui.wallpapers.xiaomi.DisplayImageActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/** Quotes from home: every category lists its quotes, favourites, and the editor's image. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpapersTest.Wallpaper.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuotesTest {
    /**
     * Set by start; view() reaches the current fragment through it.
     */
    private MainActivity activity;

    @Before
    public void start() {
        activity = AppHost.startToHome();
        // Paired with end, which sets the AnimationHandler provider back to null.
        WallpapersTest.holdAnimatorFrames();
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_BASIC_PHONE_STATE");
    }

    @After
    public void end() {
        // Clears the provider so the next test's animations do not run on this test's provider.
        AnimationHandler.getInstance().setProvider(null);
    }

    @Test
    public void everyCategoryListsItsQuotesWithAuthors() {
        RecyclerView categories = openQuoteCategories();
        List<String> names = Arrays.asList(activity.getResources().getStringArray(R.array.quote_categories));
        Set<String> shown = texts(categories);
        // Uses containsAll, so other text in the grid does not fail the check.
        assertTrue(shown.toString(), shown.containsAll(names));

        RecyclerView quotes = openCategory(categories, "Music");
        assertTrue(texts(quotes).contains("\"Where words stop, music begins.\""));
        // Rows 0 and 1 have different authors. The about button shows the author as a toast, so
        // each toast is checked right after its own click.
        holder(quotes, 0).findViewById(R.id.about).performClick();
        assertEquals("Anonymous", ShadowToast.getTextOfLatestToast());
        holder(quotes, 1).findViewById(R.id.about).performClick();
        assertEquals("Unknown", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouritedQuoteShowsInTheFavourites() {
        // Row 1 of Life is favourited, and its text is looked for in the favourites below.
        holder(openCategory(openQuoteCategories(), "Life"), 1).findViewById(R.id.favorites).performClick();
        assertEquals(activity.getString(R.string.added_fav), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.footer_nav_favorites).performClick();
        AppHost.runUntil(() -> AppHost.current(activity) instanceof Favorites, 10_000);
        TabLayout tabs = view(R.id.tabs);
        // The quotes favourites are at tab index 5. Their list appears only once that tab is
        // shown, hence the wait for quotes_rv.
        tabs.getTabAt(5).select();
        AppHost.runUntil(() -> activity.findViewById(R.id.quotes_rv) != null, 10_000);
        Set<String> favourites = texts(activity.findViewById(R.id.quotes_rv));
        assertTrue(favourites.toString(), favourites.contains("\"Enjoy the little things; one day they turn out to be the big ones.\""));
    }

    @Test
    public void editedQuoteIsSharedAsPngAndSetAsWallpaper() {
        RecyclerView quotes = openCategory(openQuoteCategories(), "Motivational");
        holder(quotes, 0).findViewById(R.id.edit).performClick();
        AppHost.runUntil(() -> AppHost.current(activity) instanceof EditQuote, 10_000);
        TextView text = view(R.id.text);
        float size = text.getTextSize();
        view(R.id.font_size_plus).performClick();
        // Each plus tap grows the text size by 10 px (getTextSize returns pixels), checked with a
        // 0.01 tolerance.
        assertEquals(size + 10, text.getTextSize(), 0.01);
        // Lets the layout settle at the new size before the image is made.
        AppHost.runUntil(() -> false, 300);

        view(R.id.share).performClick();
        // share starts a chooser. The send intent is its EXTRA_INTENT, and that intent's stream is
        // the file provider URI of share.png in the external cache.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.belnoro.fileprovider/external_cache/share.png", stream.toString());
        Bitmap png = BitmapFactory.decodeFile(new File(activity.getExternalCacheDir(), "share.png").getPath());
        View frame = view(R.id.parentLayout);
        // The PNG has the frame's width, so its pixel grid lines up with the text view's position
        // inside the frame.
        assertEquals(frame.getWidth(), png.getWidth());
        int white = 0;
        // Counts pure white pixels inside the text view's bounds. More than 100 shows the quote
        // text was drawn onto the image.
        for (int x = text.getLeft(); x < text.getRight(); x++) {
            for (int y = text.getTop(); y < text.getBottom(); y++) {
                if (png.getPixel(x, y) == Color.WHITE) white++;
            }
        }
        assertTrue("quote text drawn: " + white, white > 100);

        // With this manufacturer set, set-as-wallpaper is expected to start DisplayImageActivity.
        // The test builds that activity from the started intent and taps through to the home
        // screen.
        ShadowBuild.setManufacturer("Xiaomi");
        view(R.id.set_as_wallpaper).performClick();
        AppHost.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10_000);
        DisplayImageActivity screen = Robolectric.buildActivity(DisplayImageActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.setWallpaperButton).performClick();
        screen.findViewById(R.id.home_screen_button).performClick();
        // The Wallpaper shadow keeps the bitmap set for the home screen. A matching width ties it
        // to the edited frame.
        assertEquals(frame.getWidth(), WallpapersTest.Wallpaper.home.getWidth());
    }

    @Test
    public void eachBackgroundTapShowsTheNextColour() {
        holder(openCategory(openQuoteCategories(), "Life"), 0).findViewById(R.id.edit).performClick();
        AppHost.runUntil(() -> AppHost.current(activity) instanceof EditQuote, 10_000);
        View frame = view(R.id.parentLayout);
        // Six taps, each compared only with the colour just before it, so any cycle of two or more
        // colours passes.
        for (int i = 0; i < 6; i++) {
            int before = colour(frame);
            view(R.id.background).performClick();
            assertNotEquals(before, colour(frame));
        }
    }

    private static int colour(View view) {
        // The cast fails if the frame's background is not a GradientDrawable; the default colour
        // is the colour list's unqualified state.
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    private RecyclerView openQuoteCategories() {
        activity.findViewById(R.id.see_more_quotes).performClick();
        AppHost.runUntil(() -> AppHost.current(activity) instanceof QuoteCategories, 10_000);
        return view(R.id.quotes_rv);
    }

    private RecyclerView openCategory(RecyclerView grid, String name) {
        // Walks the grid's holders by index until a tile shows the name and its click reaches
        // Quotes. The loop stops only once Quotes is current.
        for (int i = 0; !(AppHost.current(activity) instanceof Quotes); i++) {
            View tile = holder(grid, i);
            if (AppHost.visibleTexts(tile).contains(name)) {
                tile.findViewById(R.id.click_container).performClick();
                AppHost.runUntil(() -> AppHost.current(activity) instanceof Quotes, 10_000);
            }
        }
        RecyclerView quotes = view(R.id.quotes_rv);
        // The quotes list fills asynchronously, so callers receive it only once it has rows.
        AppHost.runUntil(() -> quotes.getChildCount() > 0, 10_000);
        return quotes;
    }

    private <T extends View> T view(int id) {
        // The generic return lets callers assign to TextView, TabLayout or RecyclerView without a
        // cast. It searches only the current fragment's view.
        return AppHost.current(activity).getView().findViewById(id);
    }
}
