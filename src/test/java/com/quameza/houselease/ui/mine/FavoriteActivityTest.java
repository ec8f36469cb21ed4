/*
 * Tests of the favourites list. They cover unfavouring ticked houses, ticks staying with their
 * house while the list scrolls, opening a house's page or its viewing booking, and taps made while
 * the list refreshes. Before each test, Store is reset, the user is signed in, and houses r101 and
 * r401 are favourited, so the list starts with two rows. Store is reset again afterwards so later
 * tests do not see these changes. The items, row, text, pop and tap helpers come from the MineTest
 * base class.
 */
package com.quameza.houselease.ui.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.quameza.houselease.R;
import com.quameza.houselease.ui.housingresources.activity.HousingDetailActivity;
import com.quameza.houselease.ui.housingresources.activity.ReservationHouseActivity;
import com.quameza.houselease.ui.mine.activity.FavoriteActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import server.Store;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FavoriteActivityTest extends MineTest {

    /**
     * This is the route key of the unfavour request in StubServer.ROUTES. The first test
     * temporarily wraps the handler stored under it.
     */
    private static final String UNFAVOUR = "ldAppIntf/front/houseAct/cancelCollection.html";

    @Before
    public void pristine() throws Exception {
        Store.reset();
        signIn();
        Store.favoritesOf("1").addAll(Arrays.asList("r101", "r401"));
    }

    @After
    public void pristineAfter() {
        Store.reset();
    }

    @Test
    public void unfavouringTheTickedHousesRemovesThem() {
        FavoriteActivity screen = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycle);
        waitUntil(() -> items(list) == 2);
        assertEquals("Jing'an Residence · Whole 2-bed", text(row(list, 0), R.id.name));

        ViewGroup bar = screen.findViewById(R.id.title_bar);
        // The last child of the title bar switches the list into edit mode, which shows the bottom
        // bar.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_bottom).getVisibility());
        CheckBox first = row(list, 0).findViewById(R.id.check), second = row(list, 1).findViewById(R.id.check);
        first.setChecked(true);
        second.setChecked(true);
        // Ticking both rows ticks select-all. Unticking one row clears select-all but leaves the
        // other row ticked.
        assertTrue(((CheckBox) screen.findViewById(R.id.sel_all)).isChecked());
        first.setChecked(false);
        assertTrue(second.isChecked());
        assertFalse(((CheckBox) screen.findViewById(R.id.sel_all)).isChecked());

        // The server answers the unfavouring only once the list shows both houses again; the list
        // reloads after that answer.
        StubServer.Handler unfavour = StubServer.ROUTES.get(UNFAVOUR);
        CountDownLatch shown = new CountDownLatch(1);
        StubServer.ROUTES.put(UNFAVOUR, r -> {
            // The wait is bounded to 5 seconds and its result is ignored, so the request still
            // goes ahead if the test never counts down.
            shown.await(5, TimeUnit.SECONDS);
            return unfavour.handle(r);
        });
        try {
            screen.findViewById(R.id.del).performClick();
            pop().findViewById(R.id.sure).performClick();
            // While the answer is held back, the list still shows both houses.
            waitUntil(() -> items(list) == 2);
            shown.countDown();
            // Once released, the list reloads to one house and the latest dialog no longer shows.
            waitUntil(() -> items(list) == 1 && !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // ROUTES is static and shared, so the original handler is put back even if a wait
            // fails.
            StubServer.ROUTES.put(UNFAVOUR, unfavour);
        }
        // r401 has been unfavoured, r101 is still first, and edit mode has ended, which hides the
        // bottom bar.
        assertFalse(Store.isFavorite("1", "r401"));
        assertEquals("Jing'an Residence · Whole 2-bed", text(row(list, 0), R.id.name));
        assertEquals(View.GONE, screen.findViewById(R.id.rl_bottom).getVisibility());
    }

    @Test
    public void aTickStaysWithItsHouseWhenTheListScrolls() {
        for (JsonElement room : Store.arr("rooms")) {
            // Every room in the sample "rooms" data is added to the favourites, and the list then
            // shows 12 houses.
            Store.favoritesOf("1").add(Store.s(room.getAsJsonObject(), "roomId"));
        }
        FavoriteActivity screen = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycle);
        waitUntil(() -> items(list) == 12);
        ((CheckBox) row(list, 0).findViewById(R.id.check)).setChecked(true);
        // Reaching each row through row scrolls the list, which recycles row views. No other house
        // may show row 0's tick, and row 0 must still be ticked once scrolled back into view.
        for (int i = 1; i < 12; i++) {
            assertFalse(((CheckBox) row(list, i).findViewById(R.id.check)).isChecked());
        }
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.check)).isChecked());
    }

    @Test
    public void aHouseOpensItsPageOrItsViewingBookingUnlessOneIsBooked() {
        FavoriteActivity screen = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycle);
        waitUntil(() -> items(list) == 2);

        // Tapping the card opens HousingDetailActivity with the house's roomId and houseId.
        tap(row(list, 0).findViewById(R.id.cardview));
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(HousingDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("r101", page.getStringExtra("roomId"));
        assertEquals("h101", page.getStringExtra("houseId"));

        // book_now opens ReservationHouseActivity for the same room with type 2.
        tap(row(list, 0).findViewById(R.id.book_now));
        Intent booking = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReservationHouseActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("r101", booking.getStringExtra("roomId"));
        assertEquals(2, booking.getIntExtra("type", 0));

        // The second house shows the housing_detail_booked label, and tapping it starts nothing.
        assertEquals(screen.getString(R.string.housing_detail_booked), text(row(list, 1), R.id.book_now));
        tap(row(list, 1).findViewById(R.id.book_now));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aHouseTappedWhileTheListRefreshesOpensNothing() throws Exception {
        FavoriteActivity screen = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycle);
        waitUntil(() -> items(list) == 2);
        // A card tapped while the list is refreshing starts no screen.
        tapWhileRefreshing(list, row(list, 0).findViewById(R.id.cardview));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
