/*
 * Robolectric tests of the premium purchase path and the rate flow from MainActivity. The buy
 * helper opens the premium dialog from the drawer, picks a plan and presses buy, then reads
 * SellingManager's private currentItem and isSubscribe fields by reflection to see which product
 * it prepared, while the user must stay non-premium. Other tests push store answers straight into
 * the activity through setPrices, setSubPrices and subPurchased. Tests that set the static
 * Constant.isNewShop reset it in finally.
 */
package com.belnoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belnoro.selling.SellingManager;
import com.belnoro.utils.Constant;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Premium offer -> SellingManager -> Play Billing (unpaid here), a paid answer, and the rate flow. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @Test
    public void eachPlanOfThePremiumDialogGoesToBillingAndComesBackUnpaid() throws Exception {
        MainActivity activity = AppHost.startToHome();
        // Plan to product: the full app is item 0 as a one-time purchase, while monthly is item 1
        // and yearly item 2, both subscriptions.
        buy(activity, R.id.fullApplicationRadioButton, 0, false);
        buy(activity, R.id.monthlyRadioButton, 1, true);
        buy(activity, R.id.yearlyRadioButton, 2, true);
    }

    @Test
    public void newShopOffersTheSecondDialogWithTheSamePlans() throws Exception {
        // Set before startup so the second dialog is chosen, and reset in finally even when an
        // assertion fails.
        Constant.isNewShop = true;
        try {
            MainActivity activity = AppHost.startToHome();
            buy(activity, R.id.monthlyRadioButton, 1, true);
            // The special_offer view is looked up to tell the second dialog apart from the first.
            assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.special_offer) != null);
        } finally {
            Constant.isNewShop = false;
        }
    }

    @Test
    public void bothPremiumDialogsShowTheStoresPricesAtTheirPlans() {
        MainActivity activity = AppHost.startToHome();
        // The dialog opens before any prices arrive, so this checks that prices delivered later
        // reach a dialog already showing.
        activity.findViewById(R.id.premium_text).performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        // Entries are price, "*", index, "_": the full app takes the entry tagged 0, and the
        // asserted monthly and yearly fields expect the subscription entries tagged 1 and 2, so
        // none of them expects the 0,49 € entry.
        activity.setPrices("4,99 €*0_");
        activity.setSubPrices("0,49 €*0_1,99 €*1_9,99 €*2_");
        AppHost.runUntil(() -> false, 100);
        assertPrices(first);
        first.findViewById(R.id.close).performClick();
        Constant.isNewShop = true;
        try {
            // The second dialog opens after the prices were delivered, so it must show prices that
            // arrived before it existed.
            activity.findViewById(R.id.premium_text).performClick();
            assertPrices(ShadowDialog.getLatestDialog());
        } finally {
            Constant.isNewShop = false;
        }
    }

    private static void assertPrices(Dialog dialog) {
        assertEquals("4,99 €", ((TextView) dialog.findViewById(R.id.full_price)).getText().toString());
        assertEquals("1,99 €", ((TextView) dialog.findViewById(R.id.monthly_price)).getText().toString());
        assertEquals("9,99 €", ((TextView) dialog.findViewById(R.id.yearly_price)).getText().toString());
    }

    @Test
    public void paidAnswerFromBillingTurnsPremiumOnAndHidesTheAds() {
        MainActivity activity = AppHost.startToHome();
        View banner = activity.findViewById(R.id.banner_bottom);
        // The banner is awaited first so the later GONE check shows that subPurchased hid a banner
        // that had been visible, not one that never loaded.
        assertTrue(AppHost.runUntil(() -> banner.getVisibility() == View.VISIBLE, 10_000));

        // Delivers a paid answer for product index 0 directly to the activity's callback.
        activity.subPurchased("0");
        AppHost.runUntil(() -> false, 300);
        assertTrue(activity.isPremium());
        assertEquals(View.GONE, banner.getVisibility());
        // Premium must also empty the list of native ads the activity keeps for its lists.
        assertTrue(activity.getNativeAdsForList().isEmpty());
    }

    @Test
    public void rateWithoutAStoreShowsTheFeedbackDialogThatMailsTheText() {
        MainActivity activity = AppHost.startToHome();
        // The latest dialog is recorded before the menu action, so the wait below detects a newly
        // opened dialog rather than one left from startup.
        Dialog before = ShadowDialog.getLatestDialog();
        menu(activity, R.id.nav_rate);
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != before, 10_000));
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rate_background).getVisibility());

        // The form is found by position: the first child of the dialog's content view, whose child
        // 0 is the text field and child 1 the send button.
        ViewGroup form = (ViewGroup) ((ViewGroup) feedback.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("Lovely tones & more");
        form.getChildAt(1).performClick();
        AppHost.runUntil(() -> false, 300);
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri query = Uri.parse("mailto://" + mail.getData().getEncodedSchemeSpecificPart());
        // The body is the typed text, a blank line and the package name; the ampersand checks that
        // the text survives encoding instead of splitting the query.
        assertEquals("Lovely tones & more\n\n" + activity.getPackageName(), query.getQueryParameter("body"));
        assertEquals("feedback@studio.example", query.getQueryParameter("to"));
        assertFalse(feedback.isShowing());
        // Sending must also close the dialog and hide the rate background shown with it.
        assertEquals(View.GONE, activity.findViewById(R.id.rate_background).getVisibility());
    }

    private static void menu(MainActivity activity, int item) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    /** Picks the plan in the premium dialog and buys: SellingManager holds that item, the user stays free. */
    private static void buy(MainActivity activity, int option, int item, boolean subscription) throws Exception {
        menu(activity, R.id.nav_premium);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(option).performClick();
        dialog.findViewById(R.id.buy_premium_button).performClick();
        AppHost.runUntil(() -> false, 500);
        // currentItem and isSubscribe are private and read by name through reflection, so renaming
        // either field breaks these tests at runtime, not at compile time.
        assertEquals(item, field("currentItem"));
        assertEquals(subscription, field("isSubscribe"));
        // Buying closes the dialog, and with no paid answer the user stays non-premium.
        assertFalse(dialog.isShowing());
        assertFalse(activity.isPremium());
    }

    private static Object field(String name) throws Exception {
        java.lang.reflect.Field f = SellingManager.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(SellingManager.getInstance());
    }
}
