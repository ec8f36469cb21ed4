/*
 * Tests the viewings screen, with its waiting and already-viewed pages. bookViewing posts a
 * viewing booking straight to the house endpoint with OkHttp, as the house page does, so the
 * waiting page has a new entry to cancel. tab finds each page among the activity's fragments by
 * class. The tests check which viewings each page lists, that cancelling through the confirm popup
 * removes the viewing from the page and from Store.appointments, and that taps made during a
 * refresh open no popup.
 */
package com.quameza.houselease.ui.mine;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.quameza.houselease.R;
import com.quameza.houselease.ui.mine.activity.MyReservationActivity;
import com.quameza.houselease.ui.mine.fragment.LookedRoomFragment;
import com.quameza.houselease.ui.mine.fragment.WaitingRoomFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.Store;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MyReservationActivityTest extends RentingTest {

    /** Books a viewing as the house page does. */
    private static void bookViewing(String roomId) throws Exception {
        // The request goes to the same baseUrl as the screens and books the viewing as user 1,
        // Zhang Wei.
        Request request = new Request.Builder().url(baseUrl + "ldAppIntf/front/houseAct/userAppointment.html")
                .post(new FormBody.Builder().add("userId", "1").add("userName", "Zhang Wei").add("userPhone", TENANT)
                        .add("roomId", roomId).add("houseId", "").add("appointmentTmie", "01-07-2025").add("memo", "").build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Success is judged by a code of 200 in the JSON body; try-with-resources closes the
            // response.
            assertTrue(response.body().string().contains("\"code\":200"));
        }
    }

    /**
     * Returns the first fragment of the class, or fails with that class's simple name when the
     * page is missing.
     */
    private static <F extends Fragment> F tab(MyReservationActivity activity, Class<F> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls.getSimpleName());
    }

    @Test
    public void viewingsListByStateAndCancellingOneRemovesIt() throws Exception {
        // Room r303 is the "Xuhui Garden · Whole 5-bed" viewing that the waiting page is expected
        // to show.
        bookViewing("r303");
        MyReservationActivity activity = Robolectric.buildActivity(MyReservationActivity.class).setup().get();
        WaitingRoomFragment waiting = tab(activity, WaitingRoomFragment.class);
        LookedRoomFragment looked = tab(activity, LookedRoomFragment.class);
        waitUntil(() -> !loading() && row(list(waiting), "Xuhui Garden · Whole 5-bed") != null
                && row(list(looked), "Huangpu Riverside · Shared 2-bed") != null);
        assertNotNull(row(list(waiting), "Pudong International Community · Whole 2-bed"));
        // A viewing that has just been booked appears only under waiting.
        assertNull(row(list(looked), "Xuhui Garden"));
        // The viewed row shows its viewing time somewhere within a longer text, so the check
        // matches any text that contains it.
        assertFalse(texts(row(list(looked), "Huangpu Riverside"), shown -> shown.contains("2025-03-10 14:20")).isEmpty());

        tap(row(list(waiting), "Xuhui Garden").findViewById(R.id.del));
        tap(popup(activity.getString(R.string.pop_tip_del_reser)).findViewById(R.id.sure));
        waitUntil(() -> "Viewing cancelled".equals(ShadowToast.getTextOfLatestToast()) && !loading());
        assertNull(row(list(waiting), "Xuhui Garden"));
        assertNotNull(row(list(waiting), "Pudong International Community"));
        // The cancelled viewing is gone from the Store as well: no appointment for r303 remains.
        for (JsonObject a : Store.appointments) {
            assertTrue(!Store.s(a, "roomId").equals("r303"));
        }
    }

    @Test
    public void aViewingTappedWhileTheListRefreshesAsksNothing() throws Exception {
        MyReservationActivity activity = Robolectric.buildActivity(MyReservationActivity.class).setup().get();
        WaitingRoomFragment waiting = tab(activity, WaitingRoomFragment.class);
        LookedRoomFragment looked = tab(activity, LookedRoomFragment.class);
        waitUntil(() -> !loading() && row(list(waiting), "Pudong International Community") != null
                && row(list(looked), "Huangpu Riverside") != null);
        // Taps on both pages are made while they refresh; latestPopup stays null, so neither
        // opened the confirm popup.
        tapWhileRefreshing(list(waiting), row(list(waiting), "Pudong International Community").findViewById(R.id.del));
        tapWhileRefreshing(list(looked), row(list(looked), "Huangpu Riverside").findViewById(R.id.del));
        assertNull(latestPopup());
    }
}
