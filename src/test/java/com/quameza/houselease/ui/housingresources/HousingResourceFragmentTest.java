/*
 * Robolectric tests of the housing tab inside MainActivity. They cover paged loading of the list,
 * and its search during which a row tap starts nothing. They also cover the price, tag and keyword
 * filters down to the empty view. Other tests cover the map markers with their card pager and
 * popup, and the default tags shown for separator-only labels across every screen that shows
 * houses. housing() waits for the tab's first list and map to load before a test starts. That
 * keeps the first load from being mistaken for the result of a test's own action.
 */
package com.quameza.houselease.ui.housingresources;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quameza.houselease.AppTest;
import com.quameza.houselease.R;
import com.quameza.houselease.ui.housingresources.activity.CommunityDetailActivity;
import com.quameza.houselease.ui.housingresources.activity.HousingDetailActivity;
import com.quameza.houselease.ui.housingresources.activity.ReservationHouseActivity;
import com.quameza.houselease.ui.housingresources.fragment.HousingResourceFragment;
import com.quameza.houselease.ui.main.activity.MainActivity;
import com.quameza.houselease.ui.mine.activity.MyReservationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import server.Store;

import static com.quameza.houselease.ui.housingresources.HousingDetailActivityTest.next;
import static com.quameza.houselease.ui.housingresources.ReservationHouseActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class HousingResourceFragmentTest extends AppTest {

    @Test
    public void theListShowsTheServersHousesAPageAtATimeAndATapOpensTheHouse() throws Exception {
        MainActivity main = launchFromSplash();
        View root = housing(main);
        // onChangeToHousing switches the tab's mode. The map test below passes 1.
        main.onChangeToHousing(0);
        RecyclerView list = root.findViewById(R.id.recycle);
        // The first page holds ten houses. Scrolling past the end loads the last two of twelve.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 100000);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);

        list.scrollToPosition(0);
        // Lets the scroll to the top lay out before the first row's holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent house = next(main);
        assertEquals(HousingDetailActivity.class.getName(), house.getComponent().getClassName());
        assertEquals("r101", house.getStringExtra("roomId"));

        // Opens the tab on a keyword search for "Pudong".
        main.changeToHousing(4, "Pudong");
        // a tap on a row while the search's answer is still to come (past ClickUtil's window)
        Thread.sleep(850);
        list.getChildAt(0).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        // Three houses match "Pudong", and the keyword is shown in the search box.
        waitUntil(() -> names(list) == 3);
        assertEquals("Pudong", ((EditText) root.findViewById(R.id.search)).getText().toString());
    }

    @Test
    public void rentPriceTagsAndKeywordNarrowTheListAndNoMatchShowsTheEmptyView() {
        MainActivity main = launchFromSplash();
        View root = housing(main);
        main.onChangeToHousing(2);
        RecyclerView list = root.findViewById(R.id.recycle);
        // Seven houses in this mode before any filter.
        waitUntil(() -> names(list) == 7);

        tap(root.findViewById(R.id.sel_price));
        // The 1500 price band matches no house, so the list shows only the hm_empty view.
        tap(shownView(R.id.price_tx_1500));
        tap(shownView(R.id.price_sure));
        waitUntil(() -> !texts(list, main.getString(R.string.hm_empty)).isEmpty());

        // sel_all drops the filters, giving back the first page of ten.
        tap(root.findViewById(R.id.sel_all));
        waitUntil(() -> names(list) == 10);
        tap(root.findViewById(R.id.sel_sel));
        // A type, one chosen tag and four style bands together narrow the list to three houses.
        tap(((ViewGroup) shownView(R.id.filter_flow_type)).getChildAt(2));
        tap(((ViewGroup) shownView(R.id.filter_flow_chosen)).getChildAt(0));
        for (int band : new int[]{1, 3, 4, 5}) tap(((ViewGroup) shownView(R.id.filter_flow_style)).getChildAt(band));
        tap(shownView(R.id.filter_sure));
        waitUntil(() -> names(list) == 3);

        EditText search = root.findViewById(R.id.search);
        search.setText("Pudong");
        // The IME search action submits the keyword, leaving one house that also matches the
        // filters above.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> names(list) == 1);
        assertFalse(texts(list, "Pudong International Community · Shared 3-bed · master room").isEmpty());
    }

    @Test
    public void theMapMarksTheCommunitiesAndAHouseOnItCanBeLikedAndBooked() throws Exception {
        String userId = signIn().getUserId();
        // Starts with r101 unliked so the like below is a change.
        Store.favoritesOf(userId).remove("r101");
        MainActivity main = launchFromSplash();
        View root = housing(main);
        main.onChangeToHousing(1);
        ViewGroup marks = markers(root);
        // Four community markers. The first one's label carries its house count, 3.
        waitUntil(() -> marks.getChildCount() == 4 && root.findViewById(R.id.rl_map).isShown());
        assertEquals("Jing'an Residence(3套)", ((TextView) marks.getChildAt(0)).getText().toString());

        // A marker tap shows a pager of one card per house in that community.
        tap(marks.getChildAt(0));
        ViewPager pager = root.findViewById(R.id.viewpager);
        waitUntil(() -> pager.getVisibility() == View.VISIBLE && pager.getChildCount() > 0);
        assertEquals(3, pager.getAdapter().getCount());
        View card = pager.getChildAt(0);
        // A card tap hides the card and shows the house popup. Idling a second lets its transition
        // finish.
        tap(card);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, card.getVisibility());

        tap(shownView(R.id.like));
        waitUntil(() -> Store.isFavorite(userId, "r101"));
        tap(shownView(R.id.reservation));
        Intent book = next(main);
        assertEquals(ReservationHouseActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("r101", book.getStringExtra("roomId"));
        tap(shownView(R.id.rt_talk));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("sale1", next(main).getStringExtra("userId"));
        // The popup's card opens the house itself, r101.
        tap(shownView(R.id.cardview));
        assertEquals("r101", next(main).getStringExtra("roomId"));
        tap(shownView(R.id.close));
        // Closing the popup brings the card back.
        assertEquals(View.VISIBLE, card.getVisibility());
    }

    @Test
    public void labelsOfOnlySeparatorsShowTheDefaultTagsOnEveryHouseScreenAndInMyViewings() throws Exception {
        // Every room, community and viewing record gets separator-only labels, so every screen
        // that shows tags should fall back to the defaults, "Heating" among them.
        for (JsonElement room : Store.arr("rooms")) room.getAsJsonObject().addProperty("roomLableEn", ";;");
        for (JsonElement c : Store.arr("communities")) c.getAsJsonObject().addProperty("aparmentLableEn", ";;");
        for (JsonObject viewing : Store.appointments) viewing.addProperty("roomLableEn", ";;");
        try {
            signIn();
            MainActivity main = launchFromSplash();
            View root = housing(main);
            main.onChangeToHousing(0);
            waitUntil(() -> !texts(root.findViewById(R.id.recycle), "Heating").isEmpty());
            main.onChangeToHousing(1);
            waitUntil(() -> markers(root).getChildCount() == 4 && root.findViewById(R.id.rl_map).isShown());
            tap(markers(root).getChildAt(0));
            ViewPager pager = root.findViewById(R.id.viewpager);
            waitUntil(() -> !texts(pager, "Heating").isEmpty());

            HousingDetailActivity house = HousingDetailActivityTest.open("r101", "h101");
            waitUntil(() -> !texts(house.getWindow().getDecorView(), "Heating").isEmpty());
            tap(house.findViewById(R.id.book_look));
            ReservationHouseActivity book = Robolectric.buildActivity(ReservationHouseActivity.class, next(house)).setup().get();
            assertFalse(texts(book.getWindow().getDecorView(), "Heating").isEmpty());
            tap(house.findViewById(R.id.go_community));
            CommunityDetailActivity community = Robolectric.buildActivity(CommunityDetailActivity.class, next(house)).setup().get();
            waitUntil(() -> !texts(community.getWindow().getDecorView(), "Heating").isEmpty());
            MyReservationActivity viewings = Robolectric.buildActivity(MyReservationActivity.class).setup().get();
            waitUntil(() -> !texts(viewings.getWindow().getDecorView(), "Heating").isEmpty());
        } finally {
            // Restores all the fixtures changed above.
            Store.reset();
        }
    }

    /** The houses the list holds, once it shows them (0 while it shows the empty view). */
    private static int names(RecyclerView list) {
        // Gives -1 while an adapter update or layout is pending, so a poll never matches on a
        // count the screen does not yet show.
        if (list.hasPendingAdapterUpdates() || list.isLayoutRequested()) return -1;
        // A first child without a name view is the empty view, which counts as 0 houses.
        return list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.name) != null ? list.getAdapter().getItemCount() : 0;
    }

    /** The housing tab, once its first list and map have come (so that they don't mix with what a test asks next). */
    static View housing(MainActivity main) {
        // Finds the tab's fragment, waits until its list has its first ten houses and the map its
        // four markers, and fails the test if the tab is not there.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HousingResourceFragment) {
                View root = f.getView();
                waitUntil(() -> ((RecyclerView) root.findViewById(R.id.recycle)).getAdapter().getItemCount() == 10 && markers(root).getChildCount() == 4);
                return root;
            }
        }
        throw new AssertionError("no housing tab");
    }

    private static ViewGroup markers(View root) {
        // The marker views are the children of the map view's first child.
        return (ViewGroup) ((ViewGroup) root.findViewById(R.id.bmapView)).getChildAt(0);
    }
}
