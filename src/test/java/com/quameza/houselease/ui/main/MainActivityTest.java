/*
 * Checks the main screen reached from the splash screen: its five bottom tabs, switching tabs from
 * code and from taps, unread counts on the service tab, chat sign-in at start-up, and what happens
 * when permissions are refused. Tabs are found through the navigation bar's second child. Unread
 * counts arrive as UnReadEvent posts on the default EventBus and are read back from the bar's
 * text.
 */
package com.quameza.houselease.ui.main;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.model.EaseNotifier;
import com.quameza.houselease.AppTest;
import com.quameza.houselease.R;
import com.quameza.houselease.common.event.UnReadEvent;
import com.quameza.houselease.ui.entrust.EntrustFragment;
import com.quameza.houselease.ui.housingresources.fragment.HousingResourceFragment;
import com.quameza.houselease.ui.main.activity.MainActivity;
import com.quameza.houselease.ui.main.activity.SplashActivity;
import com.quameza.houselease.ui.mine.fragment.MineFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    @Test
    public void splashOpensTheFiveTabsAndATapShowsItsFragment() {
        MainActivity main = launchFromSplash();
        // The tab labels live in the navigation bar's child at index 1.
        View bar = ((ViewGroup) main.findViewById(R.id.navigationBar)).getChildAt(1);
        for (int text : new int[]{R.string.bottom_tab_home, R.string.bottom_tab_housing_resources,
                R.string.bottom_tab_customer_service, R.string.bottom_tab_entrust, R.string.bottom_tab_mine}) {
            // Each label must appear exactly once, so a duplicated or missing tab fails.
            assertEquals(1, texts(bar, main.getString(text)).size());
        }
        tab(bar, main.getString(R.string.bottom_tab_mine)).performClick();
        waitUntil(() -> shownFragment(main) instanceof MineFragment);
    }

    @Test
    public void aSignedInStartSignsInToChatAndAServiceMessagesNotificationOpensNothingYet() throws Exception {
        LoginActivityTest.signOutOfChat();
        EaseNotifier notifier = EaseUI.getInstance().getNotifier();
        // Cleared so the wait can only be ended by the provider the app installs on a signed-in
        // start.
        notifier.setNotificationInfoProvider(null);
        signIn();
        launchFromSplash();
        waitUntil(() -> notifier.getNotificationInfoProvider() != null);
        LoginActivityTest.assertNoScreenOpensForAServiceMessage(notifier.getNotificationInfoProvider());
        LoginActivityTest.signOutOfChat();
    }

    @Test
    public void homeShortcutsSwitchTabsAndUnreadCountsReachTheServiceTab() {
        MainActivity main = launchFromSplash();
        main.onChangeToEntrust();
        waitUntil(() -> shownFragment(main) instanceof EntrustFragment);
        // The arguments 2 and "" are passed as they stand; the test only checks which fragment is
        // shown.
        main.changeToHousing(2, "");
        waitUntil(() -> shownFragment(main) instanceof HousingResourceFragment);

        EventBus.getDefault().post(new UnReadEvent(3));
        View bar = ((ViewGroup) main.findViewById(R.id.navigationBar)).getChildAt(1);
        // Asserted straight after the post, so the count must be applied on the posting thread
        // without a wait.
        assertEquals(1, texts(bar, "3").size());
        // A count of 0 must remove the badge text, not show "0".
        EventBus.getDefault().post(new UnReadEvent(0));
        assertTrue(texts(bar, "3").isEmpty());
    }

    @Test
    public void refusedPermissionsShowTheToastAndOpenTheSettings() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Denies every permission the splash screen asked for, in the same order and with the same
        // request code.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("权限未开启", ShadowToast.getTextOfLatestToast());
        // The splash opens the system settings and stays open instead of moving on.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
        assertFalse(splash.isFinishing());
    }
}
