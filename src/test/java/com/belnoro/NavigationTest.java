package com.belnoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belnoro.ui.ChooseLanguage;
import com.belnoro.ui.favorites.Favorites;
import com.belnoro.ui.radio.RadioCategories;
import com.belnoro.utils.SharedPreferencesUtils;
import com.google.android.material.navigation.NavigationView;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Moving around from MainActivity: footer tabs, the drawer's language screen, back at the root. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    @Test
    public void footerTabsOpenTheirScreens() {
        MainActivity activity = AppHost.startToHome();
        activity.binding.mainFooter.footerNavRadio.performClick();
        assertTrue(AppHost.runUntil(() -> AppHost.current(activity) instanceof RadioCategories, 5_000));
        activity.binding.mainFooter.footerNavFavorites.performClick();
        assertTrue(AppHost.runUntil(() -> AppHost.current(activity) instanceof Favorites, 5_000));
        assertTrue(activity.binding.mainFooter.footerFavorites.isSelected());
    }

    @Test
    public void chosenLanguageIsStoredAppliedAndShownAgain() {
        MainActivity activity = AppHost.startToHome();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_language, 0);
        assertTrue(AppHost.runUntil(() -> AppHost.current(activity) instanceof ChooseLanguage, 5_000));
        NumberPicker picker = activity.findViewById(R.id.language_picker);
        picker.setValue(2);
        activity.findViewById(R.id.confirm_button).performClick();
        AppHost.runUntil(() -> false, 500);

        assertEquals("de", SharedPreferencesUtils.getInstance(activity).getLocale());
        assertEquals("de", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Reopened, the picker shows the stored language.
        nav.getMenu().performIdentifierAction(R.id.nav_language, 0);
        assertTrue(AppHost.runUntil(() -> AppHost.current(activity) instanceof ChooseLanguage, 5_000));
        AppHost.runUntil(() -> false, 300);
        assertEquals(2, ((NumberPicker) activity.findViewById(R.id.language_picker)).getValue());
    }

    @Test
    public void backAtTheRootOpensTheExitDialog() {
        MainActivity activity = AppHost.startToHome();
        ShadowDialog.reset();
        activity.onBackPressed();
        AppHost.runUntil(() -> false, 500);
        boolean overlay = activity.binding.nativeExitDialog.getVisibility() == View.VISIBLE;
        assertTrue(overlay || (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
    }
}
