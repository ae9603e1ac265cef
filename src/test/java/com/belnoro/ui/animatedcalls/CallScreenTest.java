/*
 * Exercises the animated call screen end to end. A free user browses to a call video, grants the
 * phone and contacts permissions, overlay drawing and the call screening role, unlocks the video
 * through the rewarded overlay and sets it. The stored file path must then be played when a
 * ringing phone-state broadcast arrives. Another test reopens a category offline and expects six
 * items. The last test wraps a telecom Call around a proxy that records every adapter method name,
 * hands the call to CallService, and checks that decline rejects it and closes the screen.
 */
package com.belnoro.ui.animatedcalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.telecom.Call;
import android.telecom.InCallAdapter;
import android.telecom.Phone;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belnoro.AppHost;
import com.belnoro.MainActivity;
import com.belnoro.R;
import com.belnoro.ui.animatedcalls.callscreen.InComingCallScreenDesign;
import com.belnoro.ui.animatedcalls.service.CallManager;
import com.belnoro.ui.animatedcalls.service.CallService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CallDetailsBuilder;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Call screens: a free user unlocks and sets a video, and a phone call then shows it. */
@RunWith(RobolectricTestRunner.class)
public class CallScreenTest {
    /**
     * The Robolectric application, used for broadcasts, permissions, started-activity tracking and
     * shared preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The system's phone-state broadcast, as telephony sends it. */
    private Activity phoneState(String state, String number) {
        // Idling the main looper lets the receivers run before the started-activity queue is read.
        // Returns null when the broadcast started nothing.
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        return started == null ? null : Robolectric.buildActivity(InComingCallScreenDesign.class, started).setup().get();
    }

    /**
     * Scrolls first so that the holder gets created, then waits up to 30 s for it. If it never
     * appears, the last line dereferences null.
     */
    private static View holderView(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        AppHost.runUntil(() -> rv.findViewHolderForAdapterPosition(position) != null, 30_000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Visits the category tiles one index at a time until the current fragment is
     * AnimatedCallScreenCategories. Only the tile titled Animated Calls is clicked.
     */
    private void openCallScreenCategories(MainActivity activity) {
        RecyclerView tiles = activity.findViewById(R.id.categories);
        for (int i = 0; !(AppHost.current(activity) instanceof AnimatedCallScreenCategories); i++) {
            View tile = holderView(tiles, i);
            if (((TextView) tile.findViewById(R.id.nameTextView)).getText().toString().equals("Animated Calls")) {
                tile.performClick();
                AppHost.runUntil(() -> true, 1000);
            }
        }
    }

    /** Opens the first category from the categories screen and returns its grid. */
    private RecyclerView openFirstCategory(MainActivity activity) {
        // The categories sit in recycler_view_category_ringtones, and the click_container of the
        // first row opens its grid.
        RecyclerView categories = AppHost.current(activity).getView().findViewById(R.id.recycler_view_category_ringtones);
        holderView(categories, 0).findViewById(R.id.click_container).performClick();
        assertTrue(AppHost.runUntil(() -> AppHost.current(activity) instanceof AnimatedCallScreenCategoyDetails, 10_000));
        return AppHost.current(activity).getView().findViewById(R.id.recyclerView);
    }

    /**
     * Sets the first video of the first call category with three taps on options. The first tap
     * only reveals perm_cont. The second comes after the permissions, overlay drawing and the call
     * screening role are granted, and it opens the unlock dialog. The third comes after the
     * rewarded overlay is closed and must store the video.
     */
    private void setCallScreenFromHome() {
        MainActivity activity = AppHost.startToHome();
        openCallScreenCategories(activity);
        holderView(openFirstCategory(activity), 0).findViewById(R.id.iv_latest_wall).performClick();
        assertTrue(AppHost.runUntil(() -> AppHost.current(activity) instanceof AnimatedCallScreenDetails_ViewPager, 10_000));

        ViewPager2 pager = activity.findViewById(R.id.viewpager);
        // ViewPager2's first child is its internal RecyclerView, so the current page is holder 0
        // of that list.
        View set = holderView((RecyclerView) pager.getChildAt(0), 0).findViewById(R.id.options);
        set.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.perm_cont).getVisibility());

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_CALL_SCREENING);
        set.performClick();
        // A free user unlocks the item by closing the rewarded overlay.
        ShadowDialog.getLatestDialog().findViewById(R.id.unlock_button).performClick();
        // A 500 ms pause so that one of the rewarded overlays can appear.
        AppHost.runUntil(() -> false, 500);
        int[] overlays = {R.id.native_interstitial_rewarded, R.id.native_interstitial_rewarded2,
                R.id.native_interstitial_rewarded3, R.id.native_interstitial_rewarded4};
        // Closes whichever rewarded overlays are visible. Ids that are not visible are left alone.
        for (int id : overlays) {
            View overlay = activity.findViewById(id);
            if (overlay.getVisibility() == View.VISIBLE) overlay.findViewById(R.id.x_button).performClick();
        }
        set.performClick();
        // The videouri preference appearing marks the set as done, and it holds the path of the
        // saved file.
        assertTrue(AppHost.runUntil(() -> stored() != null, 30_000));
    }

    /**
     * The path kept under videouri in MyPrefs, or null before any video is set.
     */
    private String stored() {
        return app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("videouri", null);
    }

    @Test
    public void setVideoShowsOnIncomingCall() {
        setCallScreenFromHome();
        File video = new File(stored());
        // A length equal to the server's source file shows that the whole video was saved.
        assertEquals(new File("stubs/server/data/media/video/call_1.mp4").length(), video.length());

        // A ringing broadcast must start the incoming screen showing the number and playing the
        // stored path.
        Activity screen = phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5551234");
        assertNotNull(screen);
        assertEquals("5551234", ((TextView) screen.findViewById(R.id.numberTV)).getText().toString());
        assertEquals(video.getAbsolutePath(), shadowOf((VideoView) screen.findViewById(R.id.video)).getVideoPath());

        // The idle broadcast that follows must close that same screen.
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, "5551234");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void savedCategoryOpensItsVideoPastTheAdRow() {
        MainActivity activity = AppHost.startToHome();
        openCallScreenCategories(activity);
        // The first visit opens the grid and binds its first item, then back returns to the
        // categories.
        holderView(openFirstCategory(activity), 0);
        activity.onBackPressed();
        AppHost.runUntil(() -> AppHost.current(activity) instanceof AnimatedCallScreenCategories, 5_000);
        // Offline, the category shows the items saved on the first visit.
        ShadowConnectivityManager network = shadowOf(activity.getSystemService(ConnectivityManager.class));
        // Mobile and wifi info are both cleared, so the second visit has no network.
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        RecyclerView grid = openFirstCategory(activity);
        // Six items are expected, and tapping position 5, the last one, must still open the video
        // pager.
        assertEquals(6, grid.getAdapter().getItemCount());
        holderView(grid, 5).findViewById(R.id.iv_latest_wall).performClick();
        assertTrue(AppHost.runUntil(() -> AppHost.current(activity) instanceof AnimatedCallScreenDetails_ViewPager, 10_000));
    }

    @Test
    public void declineRejectsTheRingingCall() {
        List<String> telecom = new ArrayList<>();
        // IInCallAdapter is a hidden interface, so it is loaded by name and implemented by a
        // dynamic proxy that logs every method name called on it and returns null.
        Class<?> adapterType = ReflectionHelpers.loadClass(getClass().getClassLoader(), "com.android.internal.telecom.IInCallAdapter");
        Object binder = Proxy.newProxyInstance(adapterType.getClassLoader(), new Class<?>[]{adapterType},
                (p, m, a) -> { telecom.add(m.getName()); return null; });
        // InCallAdapter and Call are built reflectively around that proxy, and the Call is given a
        // null Phone.
        InCallAdapter adapter = ReflectionHelpers.callConstructor(InCallAdapter.class, ClassParameter.from(adapterType, binder));
        Call call = ReflectionHelpers.callConstructor(Call.class, ClassParameter.from(Phone.class, null),
                ClassParameter.from(String.class, "call-1"), ClassParameter.from(InCallAdapter.class, adapter),
                ClassParameter.from(String.class, app.getPackageName()), ClassParameter.from(int.class, 35));
        // The tel: handle carries the number, and the call is put in the ringing state before
        // CallService sees it.
        shadowOf(call).setDetails(CallDetailsBuilder.newBuilder().setHandle(Uri.parse("tel:5559876")).build());
        shadowOf(call).setState(Call.STATE_RINGING);

        CallService service = Robolectric.buildService(CallService.class).create().get();
        service.onCallAdded(call);
        Intent started = shadowOf(app).getNextStartedActivity();
        // The number reaches the screen as the INCOMING_NUMBER extra, without the tel: scheme.
        assertEquals("5559876", started.getStringExtra("INCOMING_NUMBER"));
        Activity screen = Robolectric.buildActivity(InComingCallScreenDesign.class, started).setup().get();
        screen.findViewById(R.id.decline).performClick();

        // Decline must reach telecom as rejectCall and must also finish the screen.
        assertTrue(telecom.contains("rejectCall"));
        assertTrue(screen.isFinishing());
        service.onCallRemoved(call);
        CallManager.inCallService = null; // the bound service ends with the call
    }
}
