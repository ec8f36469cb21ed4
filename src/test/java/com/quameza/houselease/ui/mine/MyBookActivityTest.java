/*
 * Tests the bookings list and the booking form that opens from it. booking builds one
 * MyBookActivity on first use and waits for the row that carries a given order number. The tests
 * tap that row's buttons, build the started activity from the captured intent, and check the
 * form's fields, toasts and the Store.bookings records that the actions changed. Results are then
 * fed back to the list with receiveResult, and the list's row is expected to show the new state
 * after it refreshes. stored finds a booking record by its bookId.
 */
package com.quameza.houselease.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quameza.houselease.R;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.ui.mine.activity.BookingFormActivity;
import com.quameza.houselease.ui.mine.activity.MyBookActivity;
import com.quameza.houselease.ui.mine.activity.UploadDocumentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyBookActivityTest extends RentingTest {

    /**
     * Null until booking first runs. Setting it back to null makes the next booking call build a
     * new list screen, which the two-tenant test does after it switches user.
     */
    private MyBookActivity activity;

    private View booking(String orderNum) {
        if (activity == null) {
            activity = Robolectric.buildActivity(MyBookActivity.class).setup().get();
        }
        // Waits until nothing is loading and a row with the order number is laid out; row is then
        // called again to return that view.
        waitUntil(() -> !loading() && row(list(activity), orderNum) != null);
        return row(list(activity), orderNum);
    }

    /**
     * Scans the bookings in order and returns null when no record has that bookId.
     */
    private static JsonObject stored(String id) {
        for (JsonObject b : Store.bookings) {
            if (Store.s(b, "bookId").equals(id)) return b;
        }
        return null;
    }

    /**
     * Reads a field straight from the form activity, where MineTest.text needs a parent view.
     */
    private static String text(BookingFormActivity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    @Test
    public void theFormShowsTheBookingAndTheTenantsSignatureIsSent() throws Exception {
        assertFalse(texts(booking("YD202412200001"), "Jing'an Residence · Shared 3-bed · second room").isEmpty());
        tap(booking("YD202505060002").findViewById(R.id.write));
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Order YD202505060002 is booking 502 in the Store, and stored("502") reads that record
        // later in this test.
        assertEquals("502", started.getStringExtra("bookingId"));

        BookingFormActivity form = Robolectric.buildActivity(BookingFormActivity.class, started).setup().get();
        // The form fills in after its request answers, so this waits for the card number before
        // checking any field.
        waitUntil(() -> !loading() && text(form, R.id.card_no).length() > 0);
        assertEquals("Zhang Wei", text(form, R.id.et_name));
        assertEquals("E12345678", text(form, R.id.card_no));
        assertEquals("600", text(form, R.id.chu_deposit));
        assertTrue(text(form, R.id.et_place).startsWith("徐汇区漕溪北路200号"));
        tap(form.findViewById(R.id.rl_fur));
        // The furniture list is shown only after rl_fur is tapped, so the row lookup must come
        // after that tap.
        assertNotNull(row(form.findViewById(R.id.recycle_fur_no), "衣柜"));
        tap(form.findViewById(R.id.importent));
        popup("The deposit is not refunded if you cancel after signing.");

        tap(form.findViewById(R.id.rl_zu_sign));
        Intent signing = shadowOf(form).getNextStartedActivityForResult().intent;
        // The signing screen is not run: sign builds its result intent, and receiveResult hands it
        // to the form with result code 777, as a finished signature would.
        Intent signed = sign(signing);
        shadowOf(form).receiveResult(signing, 777, signed);
        tap(form.findViewById(R.id.sure));
        // Tapping sure finishes the form once the send succeeds, so waiting for isFinishing puts
        // the toast and Store checks after the server's answer.
        waitUntil(form::isFinishing);
        assertEquals("Signed", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Store.s(stored("502"), "isSign"));
        // The stored signature equals the img extra of the signing result, so the form sends
        // exactly the image it was handed.
        assertEquals(signed.getStringExtra("img"), Store.s(stored("502"), "userSignImg"));

        // Returns the form's own result code to the list, as Android would on going back; the list
        // then refreshes and shows the contract-written label.
        shadowOf(activity).receiveResult(started, shadowOf(form).getResultCode(), null);
        waitUntil(() -> !loading() && !texts(row(list(activity), "YD202505060002"), activity.getString(R.string.my_contract_writed)).isEmpty());
    }

    @Test
    public void twoTenantsBookingsShowTwoFormsOfTheSameCompany() throws Exception {
        tap(booking("YD202505060002").findViewById(R.id.write));
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        BookingFormActivity first = Robolectric.buildActivity(BookingFormActivity.class, started).setup().get();
        waitUntil(() -> !loading() && text(first, R.id.et_name).length() > 0);
        // User 2 becomes the current user and the list is rebuilt for that tenant, while the first
        // form stays alive so that its fields can be compared afterwards.
        UserInfo.setUserInfos(new Gson().fromJson(Store.users.get("2"), UserInfo.UserInfoBean.class));
        activity = null;
        tap(booking("YD202505100004").findViewById(R.id.write));
        started = shadowOf(activity).getNextStartedActivityForResult().intent;
        BookingFormActivity second = Robolectric.buildActivity(BookingFormActivity.class, started).setup().get();
        waitUntil(() -> !loading() && text(second, R.id.et_name).length() > 0);

        // The first form still shows user 1's values after the second form has loaded, so the two
        // forms share no field state.
        assertEquals("Zhang Wei", text(first, R.id.et_name));
        assertEquals("13800138000", text(first, R.id.et_phone));
        assertEquals("12", text(first, R.id.et_xian));
        assertEquals("1", text(first, R.id.et_people));
        assertEquals("Li Ming", text(second, R.id.et_name));
        assertEquals("13900139000", text(second, R.id.et_phone));
        assertEquals("6", text(second, R.id.et_xian));
        assertEquals("2", text(second, R.id.et_people));
        tap(second.findViewById(R.id.rl_fur));
        assertNotNull(row(second.findViewById(R.id.recycle_fur_no), "书架"));
        // The second booking's furniture list has its own items, and the first booking's item is
        // absent from it.
        assertNull(row(second.findViewById(R.id.recycle_fur_no), "衣柜"));
        assertEquals("每月5日前 Before the 5th of each month", text(first, R.id.shou_time));
        // Both bookings are with the same company, so the rent collection time is the same on both
        // forms.
        assertEquals(text(first, R.id.shou_time), text(second, R.id.shou_time));
    }

    @Test
    public void beforeTheLandlordSignsTheFormCannotBeSignedNorSent() throws Exception {
        tap(booking("YD202505080003").findViewById(R.id.write));
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        BookingFormActivity form = Robolectric.buildActivity(BookingFormActivity.class, started).setup().get();
        waitUntil(() -> !loading() && text(form, R.id.et_name).length() > 0);

        tap(form.findViewById(R.id.rl_zu_sign));
        // Booking 503 is not yet signed by the landlord, so tapping the tenant's signature starts
        // nothing.
        assertNull(shadowOf(form).getNextStartedActivityForResult());
        tap(form.findViewById(R.id.sure));
        assertEquals(form.getString(R.string.hint_no_sign), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // Sending is refused: the form stays open and booking 503's isSign stays "0".
        assertEquals("0", Store.s(stored("503"), "isSign"));
    }

    @Test
    public void theDepositReceiptIsSentAndTheBookingShowsIt() throws Exception {
        tap(booking("YD202505060002").findViewById(R.id.upload));
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The deposit upload is started with type 1; the bill payment in MyOrderActivityTest uses
        // type 2.
        assertEquals(1, started.getIntExtra("type", 0));
        UploadDocumentActivity upload = upload(started, "600");

        String receipt = Store.s(stored("502"), "billImg");
        // The receipt value is the failure message, so a failing run shows what was actually
        // stored.
        assertTrue(receipt, receipt.startsWith(baseUrl + "files/"));
        assertEquals("600", Store.s(stored("502"), "bookAmount"));
        shadowOf(activity).receiveResult(started, shadowOf(upload).getResultCode(), null);
        waitUntil(() -> !loading() && !texts(row(list(activity), "YD202505060002"), activity.getString(R.string.my_order_look)).isEmpty());
    }

    @Test
    public void aBookingTappedWhileTheListRefreshesOpensNothing() throws Exception {
        View write = booking("YD202505060002").findViewById(R.id.write);
        tapWhileRefreshing(list(activity), write);
        // A tap made during a refresh must start no activity.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
