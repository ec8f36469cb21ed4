/*
 * Checks cleaning bookings. CleaningActivity leads to CleaningPayActivity, whose popup form loads
 * the cleaning types from the server. The form refuses a booking first for a missing time, then
 * for no type. A complete booking is expected to be stored in Store.cleanOrders and to open the
 * order list. A second test checks that a user read from Store.users entry "2" gets the check-in
 * hint and no form.
 */
package com.quameza.houselease.ui.home;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quameza.houselease.AppTest;
import com.quameza.houselease.R;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.ui.home.activity.CleaningActivity;
import com.quameza.houselease.ui.home.activity.CleaningPayActivity;
import com.quameza.houselease.ui.mine.activity.DomesticServiceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class CleaningActivityTest extends AppTest {

    @Test
    public void aCleaningOrderIsStoredForTheUserWithItsTypesTimeAndNote() throws Exception {
        String userId = signIn().getUserId();
        CleaningActivity cleaning = Robolectric.buildActivity(CleaningActivity.class).setup().get();
        // The reservation button is expected to start CleaningPayActivity, which is then built
        // from that same intent.
        tap(cleaning.findViewById(R.id.reservation));
        Intent next = shadowOf(cleaning).getNextStartedActivity();
        assertEquals(CleaningPayActivity.class.getName(), next.getComponent().getClassName());

        CleaningPayActivity pay = Robolectric.buildActivity(CleaningPayActivity.class, next).setup().get();
        // Same pause as tap but with no looper idling, so the form opens and its chip is clicked
        // before the types' answer can be handled.
        Thread.sleep(850);
        pay.findViewById(R.id.reservation).performClick();
        // A chip tapped before the cleaning types have loaded is left unselected.
        shownView(R.id.other).performClick();
        assertFalse(shownView(R.id.other).isSelected());
        // R.id.gong shows only after the types have loaded; both chips' labels are then checked
        // against the server's data.
        waitUntil(() -> shownView(R.id.gong) != null);
        assertEquals("日常保洁", ((TextView) shownView(R.id.other)).getText().toString());
        assertEquals("公共区域", ((TextView) shownView(R.id.gong)).getText().toString());

        int orders = Store.cleanOrders.size();
        // With no time picked, the booking is refused with the time hint.
        tap(shownView(R.id.reservation));
        assertEquals(pay.getString(R.string.cleaning_reservation_time), ShadowToast.getTextOfLatestToast());

        pickDate(shownView(R.id.rl_time));
        tap(shownView(R.id.reservation));
        assertEquals(pay.getString(R.string.cleaning_reservation_need), ShadowToast.getTextOfLatestToast());
        // With the date picked but no type, the need hint shows and no ProgressDialog is open.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        tap(shownView(R.id.other));
        tap(shownView(R.id.gong));
        ((EditText) shownView(R.id.et_content)).setText("Please bring a ladder");
        tap(shownView(R.id.reservation));
        // The activity finishing marks a successful booking; the stored order is then read at
        // index orders.
        waitUntil(pay::isFinishing);
        assertEquals(orders + 1, Store.cleanOrders.size());
        JsonObject stored = Store.cleanOrders.get(orders);
        assertEquals(userId, Store.s(stored, "userId"));
        // The two types are expected joined by ';' in the order they were tapped.
        assertEquals("日常保洁;公共区域", Store.s(stored, "cleaningType"));
        assertEquals("Please bring a ladder", Store.s(stored, "orderContent"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), Store.s(stored, "appointmentTime"));
        assertEquals("Cleaning booked", ShadowToast.getTextOfLatestToast());
        Intent list = shadowOf(pay).getNextStartedActivity();
        assertEquals(DomesticServiceActivity.class.getName(), list.getComponent().getClassName());
        // The order list is expected to start with type 0.
        assertEquals(0, list.getIntExtra("type", -1));
    }

    @Test
    public void aUserWhoHasNotCheckedInGetsTheHintAndNoForm() {
        // Sets user "2" from the server's data straight into UserInfo, with no sign-in request.
        UserInfo.setUserInfos(new Gson().fromJson(Store.users.get("2"), UserInfo.UserInfoBean.class));
        CleaningPayActivity pay = Robolectric.buildActivity(CleaningPayActivity.class).setup().get();
        tap(pay.findViewById(R.id.reservation));
        assertEquals(pay.getString(R.string.hint_check_in), ShadowToast.getTextOfLatestToast());
        // The types popup never opens, so R.id.gong is absent, and no activity is started.
        assertNull(shownView(R.id.gong));
        assertNull(shadowOf(pay).getNextStartedActivity());
    }
}
