/*
 * Checks booking a house viewing from end to end. Each test signs in, opens the house detail page
 * through fromHousePage, taps its booking button and starts ReservationHouseActivity with the
 * intent that page produced. It then either submits a full form and follows the booking into the
 * shared Store and the My Viewings list, or submits faulty fields one at a time and reads each
 * toast. Both tests read and change the static Store.appointments list, so a booking left by one
 * run is visible to the next.
 */
package com.quameza.houselease.ui.housingresources;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quameza.houselease.AppTest;
import com.quameza.houselease.R;
import com.quameza.houselease.ui.housingresources.activity.HousingDetailActivity;
import com.quameza.houselease.ui.housingresources.activity.ReservationHouseActivity;
import com.quameza.houselease.ui.mine.activity.MyReservationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ReservationHouseActivityTest extends AppTest {

    @Test
    public void aBookedViewingIsStoredForTheUserAndShowsInMyViewings() throws Exception {
        String userId = signIn().getUserId();
        // Drops any r303 appointment left from an earlier run, so the booking check and the
        // last-entry read below can only be satisfied by the appointment this test makes.
        Store.appointments.removeIf(a -> Store.s(a, "roomId").equals("r303"));
        ReservationHouseActivity activity = fromHousePage("r303", "h303");
        // The name field is expected to be filled in already when the form opens; the test never
        // types a name.
        assertEquals("Zhang Wei", ((EditText) activity.findViewById(R.id.et_name)).getText().toString());
        assertEquals("Xuhui Garden · Whole 5-bed", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        pickDate(activity.findViewById(R.id.rl_look_time));
        assertTrue(((TextView) activity.findViewById(R.id.tx_look_time)).length() > 0);
        ((EditText) activity.findViewById(R.id.et_memo)).setText("After work please");
        tap(activity.findViewById(R.id.reservation_now));

        // Booking goes through the server asynchronously, so the test polls instead of asserting
        // right after the tap.
        waitUntil(() -> Store.isBooked(userId, "r303"));
        // Reads the last entry on the assumption that the new booking is appended to the end of
        // the list.
        JsonObject stored = Store.appointments.get(Store.appointments.size() - 1);
        // The test typed no phone number, so the stored number must come from the form's prefilled
        // value.
        assertEquals("13800138000", Store.s(stored, "userPhone"));
        assertEquals("After work please", Store.s(stored, "memo"));
        // Expects pickDate to choose today's date, stored in yyyy-MM-dd form, for example 2-digit
        // month and day with dashes.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), Store.s(stored, "appointmentTime"));
        // A confirmation view with id sure appears only after the booking succeeds; tapping it
        // must close the booking screen.
        waitUntil(() -> shownView(R.id.sure) != null);
        View sure = shownView(R.id.sure);
        sure.performClick();
        assertTrue(activity.isFinishing());

        // A new My Viewings screen is built from scratch, so finding the house title there shows
        // the booking is read back from the server, not carried over from the form.
        MyReservationActivity mine = Robolectric.buildActivity(MyReservationActivity.class).setup().get();
        waitUntil(() -> !texts(mine.getWindow().getDecorView(), "Xuhui Garden · Whole 5-bed").isEmpty());
    }

    @Test
    public void anEmptyOrWrongFieldShowsItsHintAndSendsNothing() throws Exception {
        signIn();
        // Count taken before any tap, so the last assertion proves none of the four rejected
        // submissions reached the server.
        int before = Store.appointments.size();
        ReservationHouseActivity activity = fromHousePage("r302", "h301");
        EditText name = activity.findViewById(R.id.et_name), phone = activity.findViewById(R.id.et_phone);
        View send = activity.findViewById(R.id.reservation_now);

        // Each tap fixes one field and breaks the next, so the order of the toasts shows the order
        // of the checks: name, phone present, viewing date, then phone format.
        name.setText("");
        tap(send);
        assertEquals(activity.getString(R.string.toast_name), ShadowToast.getTextOfLatestToast());
        name.setText("Li Na");
        phone.setText("");
        tap(send);
        assertEquals(activity.getString(R.string.toast_phone), ShadowToast.getTextOfLatestToast());
        // With a malformed phone but no date, the date toast wins, which shows the date is checked
        // before the phone's format.
        phone.setText("12ab");
        tap(send);
        assertEquals(activity.getString(R.string.toast_look_time), ShadowToast.getTextOfLatestToast());
        pickDate(activity.findViewById(R.id.rl_look_time));
        assertTrue(((TextView) activity.findViewById(R.id.tx_look_time)).length() > 0);
        tap(send);
        // Only once every field is present does the phone's format get checked, and the form stays
        // open.
        assertEquals(activity.getString(R.string.toast_phone_geshi), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(before, Store.appointments.size());
    }

    /**
     * Reaches the booking screen the way a user does, so it receives whatever extras the detail
     * page puts on its intent for the given room and house ids, rather than an intent built by
     * hand.
     */
    private static ReservationHouseActivity fromHousePage(String roomId, String houseId) {
        HousingDetailActivity house = HousingDetailActivityTest.open(roomId, houseId);
        tap(house.findViewById(R.id.book_look));
        Intent intent = HousingDetailActivityTest.next(house);
        return Robolectric.buildActivity(ReservationHouseActivity.class, intent).setup().get();
    }
}
