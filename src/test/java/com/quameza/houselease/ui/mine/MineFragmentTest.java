/*
 * Drives the Mine tab of the main screen, once signed in and once signed out. Each test builds
 * MainActivity through mineTab, which selects the fifth navigation tab and waits for it to show.
 * opened taps one entry and returns the class name of the activity that the tap started. The
 * header and entry views are looked up in the window's decor view. The Store is reset around each
 * test, because the tests edit user records that other tests read.
 */
package com.quameza.houselease.ui.mine;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.next.easynavigation.view.EasyNavigationBar;
import com.quameza.houselease.R;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.ui.main.activity.LoginActivity;
import com.quameza.houselease.ui.main.activity.MainActivity;
import com.quameza.houselease.ui.mine.activity.FavoriteActivity;
import com.quameza.houselease.ui.mine.activity.LiveGuideActivity;
import com.quameza.houselease.ui.mine.activity.MyRoommateActivity;
import com.quameza.houselease.ui.mine.activity.SettingActivity;
import com.quameza.houselease.ui.mine.activity.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MineFragmentTest extends MineTest {

    /**
     * Running both before and after means each test starts from the default Store data and leaves
     * it that way, undoing the nickname set below.
     */
    @Before
    @After
    public void pristine() {
        Store.reset();
    }

    @Test
    public void showsTheSignedInUserWithUnreadCountAndOpensEachEntry() throws Exception {
        signIn();
        // The nickname changes in the Store only after signIn, so seeing "Wei" on screen and in
        // UserInfo shows that the tab reads the user from the Store when it opens.
        Store.users.get("1").addProperty("nickName", "Wei");
        View mine = mineTab();
        waitUntil(() -> "Wei".equals(text(mine, R.id.user_name)));
        assertEquals(View.GONE, mine.findViewById(R.id.user_login).getVisibility());
        assertEquals(main.getString(R.string.mine_id_card, "E12345678"), text(mine, R.id.id_card));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.unread_count).getVisibility());
        assertEquals("2", text(mine, R.id.unread_count));
        assertEquals("Wei", UserInfo.getUserInfos().getNickName());

        // Each opened call takes the next started intent off the queue, so each assertion sees
        // only the start caused by its own tap.
        assertEquals(UserInfoActivity.class.getName(), opened(mine, R.id.rl_user));
        assertEquals(FavoriteActivity.class.getName(), opened(mine, R.id.tx_favorite));
        assertEquals(MyRoommateActivity.class.getName(), opened(mine, R.id.rl_roommate));
        assertEquals(SettingActivity.class.getName(), opened(mine, R.id.setting));
    }

    @Test
    public void signedOutEntriesOpenLoginAndRoommatesWantACheckIn() {
        View mine = mineTab();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.user_login).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.unread_count).getVisibility());
        assertEquals(LoginActivity.class.getName(), opened(mine, R.id.rl_user));
        assertEquals(LoginActivity.class.getName(), opened(mine, R.id.tx_favorite));
        assertEquals(LiveGuideActivity.class.getName(), opened(mine, R.id.rl_guide));

        // Makes user 2 the current user straight from its Store record; for this user the roommate
        // entry shows the check-in hint and starts no activity.
        UserInfo.setUserInfos(new Gson().fromJson(Store.users.get("2"), UserInfo.UserInfoBean.class));
        tap(mine.findViewById(R.id.rl_roommate));
        assertEquals(main.getString(R.string.hint_check_in), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Set by mineTab. opened and the string lookups read from it, so mineTab must run before
     * either.
     */
    private MainActivity main;

    /** The main screen with its fifth tab shown. */
    private View mineTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(4);
        // Selecting the tab does not show the fragment at once, so this waits until the user row
        // exists and is shown.
        waitUntil(() -> main.findViewById(R.id.rl_user) != null && main.findViewById(R.id.rl_user).isShown());
        // The decor view is returned so that findViewById reaches views inside the tab's fragment
        // as well as the activity's own views.
        return main.getWindow().getDecorView();
    }

    /** Taps the entry and gives the screen it started. */
    private String opened(View mine, int entry) {
                tap(mine.findViewById(entry));
        // If the tap started nothing, this is null and the next line fails the test.
        Intent next = shadowOf(main).getNextStartedActivity();
        return next.getComponent().getClassName();
    }
}
