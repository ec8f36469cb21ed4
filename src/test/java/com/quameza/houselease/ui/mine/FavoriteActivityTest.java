package com.quameza.houselease.ui.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.quameza.houselease.R;
import com.quameza.houselease.ui.housingresources.activity.HousingDetailActivity;
import com.quameza.houselease.ui.housingresources.activity.ReservationHouseActivity;
import com.quameza.houselease.ui.mine.activity.FavoriteActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class FavoriteActivityTest extends MineTest {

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
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_bottom).getVisibility());
        ((CheckBox) row(list, 0).findViewById(R.id.check)).setChecked(true);
        screen.findViewById(R.id.del).performClick();
        pop().findViewById(R.id.sure).performClick();

        waitUntil(() -> !Store.isFavorite("1", "r101") && !ShadowDialog.getLatestDialog().isShowing());
        ((SmartRefreshLayout) screen.findViewById(R.id.refresh)).autoRefresh();
        waitUntil(() -> items(list) == 1);
        assertEquals("Pudong International Community · Whole 2-bed", text(row(list, 0), R.id.name));
        assertEquals(View.GONE, screen.findViewById(R.id.rl_bottom).getVisibility());
    }

    @Test
    public void aHouseOpensItsPageOrItsViewingBookingUnlessOneIsBooked() {
        FavoriteActivity screen = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycle);
        waitUntil(() -> items(list) == 2);

        tap(row(list, 0).findViewById(R.id.cardview));
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(HousingDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("r101", page.getStringExtra("roomId"));
        assertEquals("h101", page.getStringExtra("houseId"));

        tap(row(list, 0).findViewById(R.id.book_now));
        Intent booking = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReservationHouseActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("r101", booking.getStringExtra("roomId"));
        assertEquals(2, booking.getIntExtra("type", 0));

        assertEquals(screen.getString(R.string.housing_detail_booked), text(row(list, 1), R.id.book_now));
        tap(row(list, 1).findViewById(R.id.book_now));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }
}
