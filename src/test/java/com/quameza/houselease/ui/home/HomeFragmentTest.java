/*
 * Robolectric tests of the home tab that MainActivity shows after the splash screen. Each test
 * starts from the HomeFragment's page and from the header layout of its community list's adapter.
 * The banner, the recommended houses and most shortcuts live in that header. The tests check what
 * these views show against the fixture data in Store, then tap them and read the intents or
 * fragment switches that follow. Tests that change Store data put the old values back in a finally
 * block, so later tests still see the original fixtures.
 */
package com.quameza.houselease.ui.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.quameza.houselease.AppTest;
import com.quameza.houselease.R;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.ui.entrust.EntrustFragment;
import com.quameza.houselease.ui.home.activity.CleaningActivity;
import com.quameza.houselease.ui.home.activity.FindRoommateActivity;
import com.quameza.houselease.ui.home.activity.HomeSearchActivity;
import com.quameza.houselease.ui.home.activity.MaintainActivity;
import com.quameza.houselease.ui.home.fragment.HomeFragment;
import com.quameza.houselease.ui.home.view.BannerIndicator;
import com.quameza.houselease.ui.housingresources.activity.HousingDetailActivity;
import com.quameza.houselease.ui.housingresources.fragment.HousingResourceFragment;
import com.quameza.houselease.ui.main.activity.LoginActivity;
import com.quameza.houselease.ui.main.activity.MainActivity;
import com.quameza.houselease.ui.mine.activity.MyOrderActivity;
import com.quameza.houselease.ui.home.activity.ChatServiceActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTest {

    @Test
    public void homeShowsTheServersBannersHousesAndCommunitiesAndRefreshes() {
        // Clears any user a previous test signed in, so the page loads as a guest.
        UserInfo.setUserInfos(null);
        MainActivity main = launchFromSplash();
        View page = home(main).getView();
        View head = header(page);
        XBanner banner = head.findViewById(R.id.banner);
        RecyclerView houses = head.findViewById(R.id.recycle_nice_hose);
        // Banners arrive asynchronously. Waiting for a real count of 2 both syncs the test with
        // the load and checks that the server's two banners came through.
        waitUntil(() -> banner.getRealCount() == 2);
        // The indicator has one child per banner, so its count has to match the banner count.
        assertEquals(2, ((BannerIndicator) head.findViewById(R.id.banner_indicator)).getChildCount());
        assertEquals(6, houses.getAdapter().getItemCount());
        // The adapter's data holds only the community rows, without the header, so 4 is the number
        // of communities.
        assertEquals(4, ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.recycle)).getAdapter()).getData().size());
        View firstHouse = houses.getLayoutManager().findViewByPosition(0);
        assertEquals("Jing'an Residence · Whole 2-bed", ((TextView) firstHouse.findViewById(R.id.name)).getText().toString());
        // The third child of the first house's tag flow is its third label, "Own bathroom".
        assertEquals("Own bathroom", ((TextView) ((ViewGroup) firstHouse.findViewById(R.id.flow)).getChildAt(2)).getText().toString());

        // A tap on the first banner image opens a dialog rather than starting an activity.
        tap(banner.getViewPager().getChildAt(0).findViewById(R.id.banner_img));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // A copy of the first banner is appended, so the server now returns three. The finally
        // block takes it out again, so other tests still get two.
        JsonObject added = Store.arr("banners").get(0).getAsJsonObject().deepCopy();
        Store.arr("banners").add(added);
        try {
            ((SmartRefreshLayout) page.findViewById(R.id.refresh)).autoRefresh();
            waitUntil(() -> banner.getRealCount() == 3);
            assertEquals(3, ((BannerIndicator) head.findViewById(R.id.banner_indicator)).getChildCount());
        } finally {
            Store.arr("banners").remove(added);
        }
    }

    @Test
    public void labelsOfOnlySeparatorsShowTheDefaultTags() {
        // Looks up community c1 and room r101 by their id fields and saves their English labels so
        // they can be put back.
        JsonObject community = Store.find("communities", "aparmentId", "c1"), room = Store.find("rooms", "roomId", "r101");
        String communityLabels = Store.s(community, "aparmentLableEn"), roomLabels = Store.s(room, "roomLableEn");
        // Labels made only of ";" separators hold no real label, so the rows should fall back to
        // the three default tags.
        community.addProperty("aparmentLableEn", ";");
        room.addProperty("roomLableEn", ";;");
        try {
            UserInfo.setUserInfos(null);
            View page = home(launchFromSplash()).getView();
            RecyclerView houses = header(page).findViewById(R.id.recycle_nice_hose), communities = page.findViewById(R.id.recycle);
            waitUntil(() -> houses.getChildCount() > 0);
            // Position 0 of this adapter is the header, so position 1 is the first community row.
            // It has to be scrolled into view before it is laid out.
            communities.scrollToPosition(1);
            waitUntil(() -> communities.getLayoutManager().findViewByPosition(1) != null);
            for (View row : new View[]{houses.getLayoutManager().findViewByPosition(0), communities.getLayoutManager().findViewByPosition(1)}) {
                // Exactly three text views in each row's tag flow must show one of the default
                // tags.
                assertEquals(3, texts(row.findViewById(R.id.flow), t -> t.equals("Swimming Pool") || t.equals("Heating") || t.equals("Subway")).size());
            }
        } finally {
            // Puts the saved labels back even when an assertion failed.
            community.addProperty("aparmentLableEn", communityLabels);
            room.addProperty("roomLableEn", roomLabels);
        }
    }

    @Test
    public void shortcutsGoWhereTheySayAndAskForASignInWhereNeeded() throws Exception {
        UserInfo.setUserInfos(null);
        MainActivity main = launchFromSplash();
        View page = home(main).getView();
        View head = header(page);
        // As a guest, these three shortcuts open LoginActivity instead of their screens. next()
        // consumes each intent, so every check sees only the intent from its own tap.
        for (int id : new int[]{R.id.tx_head_roommate, R.id.tx_head_order, R.id.service_go}) {
            tap(head.findViewById(id));
            assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        }
        // Search needs no sign-in.
        tap(page.findViewById(R.id.go_search));
        assertEquals(HomeSearchActivity.class.getName(), next(main).getComponent().getClassName());

        signIn();
        // ids and screens are matched by index: the i-th shortcut must open the i-th activity.
        int[] ids = {R.id.tx_head_roommate, R.id.tx_head_order, R.id.home_ad_maintain, R.id.home_ad_clean, R.id.service_go};
        Class<?>[] screens = {FindRoommateActivity.class, MyOrderActivity.class, MaintainActivity.class, CleaningActivity.class, ChatServiceActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tap(head.findViewById(ids[i]));
            int index = i;
            // Some shortcuts start their screen only after an asynchronous step, so the test polls
            // with peek, which does not consume the intent, before reading it.
            waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
            assertEquals(screens[index].getName(), next(main).getComponent().getClassName());
        }
        RecyclerView houses = head.findViewById(R.id.recycle_nice_hose);
        waitUntil(() -> houses.getChildCount() > 0);
        // The second recommended house is room r102, and its id travels as the "roomId" extra.
        tap(houses.getLayoutManager().findViewByPosition(1));
        Intent detail = next(main);
        assertEquals(HousingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("r102", detail.getStringExtra("roomId"));

        RecyclerView communities = page.findViewById(R.id.recycle);
        // Position 2 skips the header, so it is the second community, c2.
        communities.scrollToPosition(2);
        waitUntil(() -> communities.getLayoutManager().findViewByPosition(2) != null);
        tap(communities.getLayoutManager().findViewByPosition(2));
        assertEquals("c2", next(main).getStringExtra("aparmentId"));

        // Entrust and rent-together do not start activities. They switch the fragment MainActivity
        // shows.
        tap(head.findViewById(R.id.tx_head_entrust));
        waitUntil(() -> shownFragment(main) instanceof EntrustFragment);
        tap(head.findViewById(R.id.tx_head_rent_tog));
        waitUntil(() -> shownFragment(main) instanceof HousingResourceFragment);
    }

    /**
     * Casts whatever fragment is shown, so it only works while the home tab is current.
     */
    private static HomeFragment home(MainActivity main) {
        return (HomeFragment) shownFragment(main);
    }

    /**
     * The header belongs to the adapter of the page's community list, not to the page's own
     * layout.
     */
    private static View header(View page) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.recycle)).getAdapter()).getHeaderLayout();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so repeated calls walk through the
     * started intents in order and give null when none are left.
     */
    private static Intent next(MainActivity main) {
        return shadowOf(main).getNextStartedActivity();
    }
}
