/*
 * Tests the bills screen and the receipt upload for a bill. One MyOrderActivity holds three
 * MyOrderFragment pages picked by the types -1, 0 and 1, which the test holds as unpaid, review
 * and paid. Paying a bill goes through UploadDocumentActivity and moves the bill from the first
 * page to the second; the second test builds the upload screen by itself to check its input hints.
 * bill finds a record in Store.bills by billId.
 */
package com.quameza.houselease.ui.mine;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quameza.houselease.R;
import com.quameza.houselease.ui.mine.activity.MyOrderActivity;
import com.quameza.houselease.ui.mine.activity.UploadDocumentActivity;
import com.quameza.houselease.ui.mine.fragment.MyOrderFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MyOrderActivityTest extends RentingTest {

    private static JsonObject bill(String id) {
        for (JsonObject b : Store.bills) {
            if (Store.s(b, "billId").equals(id)) return b;
        }
        return null;
    }

    @Test
    public void payingARejectedWaterBillSendsTheReceiptAndTheBillMovesToReview() throws Exception {
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        MyOrderFragment unpaid = page(activity, MyOrderFragment.class, -1);
        MyOrderFragment review = page(activity, MyOrderFragment.class, 0);
        MyOrderFragment paid = page(activity, MyOrderFragment.class, 1);
        // The pages load separately, so the wait covers both the unpaid and paid lists and the end
        // of loading.
        waitUntil(() -> row(list(unpaid), "Water and power, April 2025") != null
                && row(list(paid), "Rent bill, March 2025") != null && !loading());
        assertNotNull(row(list(unpaid), "Rent bill, May 2025"));
        assertNull(row(list(review), "April 2025"));

        tap(row(list(unpaid), "Water and power, April 2025").findViewById(R.id.look));
        Intent started = shadowOf(activity).getNextStartedActivity();
        // A bill payment starts the upload screen with type 2.
        assertEquals(2, started.getIntExtra("type", 0));
        upload(started, "126.5");

        JsonObject bill = bill("702");
        // Bill 702 moves from entryStaus "2", as the second test shows, to "1", with the amount
        // that was sent.
        assertEquals("1", Store.s(bill, "entryStaus"));
        assertEquals("126.5", Store.s(bill, "payAccount"));
        // billImg is a ';'-separated list, which here holds one image for the one photo sent.
        assertEquals(1, Store.s(bill, "billImg").split(";").length);
        // The part after files/ is a key in Store.files, so the image was stored as well as
        // linked.
        assertNotNull(Store.files.get(Store.s(bill, "billImg").substring((baseUrl + "files/").length())));
        waitUntil(() -> row(list(review), "Water and power, April 2025") != null && !loading());
        assertNull(row(list(unpaid), "Water and power, April 2025"));
        assertFalse(texts(row(list(review), "Water and power, April 2025"), activity.getString(R.string.my_order_look)).isEmpty());
    }

    @Test
    public void aReceiptWithoutAmountOrPhotoShowsItsHintAndSendsNothing() throws Exception {
        // Builds the upload intent by hand with type 2 and bill 702, without going through the
        // list.
        Intent intent = new Intent().setClassName("com.quameza.houselease", UploadDocumentActivity.class.getName())
                .putExtra("type", 2).putExtra("billId", "702");
        UploadDocumentActivity upload = Robolectric.buildActivity(UploadDocumentActivity.class, intent).setup().get();
        // The amount is checked before the photo: with neither given, the amount hint shows first,
        // and once an amount is typed the photo hint shows.
        tap(upload.findViewById(R.id.commit));
        assertEquals(upload.getString(R.string.hint_deposit_price), ShadowToast.getTextOfLatestToast());
        ((EditText) upload.findViewById(R.id.et_price)).setText("126.5");
        tap(upload.findViewById(R.id.commit));
        assertEquals(upload.getString(R.string.hint_deposit_photo), ShadowToast.getTextOfLatestToast());

        // Nothing was sent: nothing is loading, the screen stays open and bill 702 keeps
        // entryStaus "2".
        assertFalse(loading() || upload.isFinishing());
        assertEquals("2", Store.s(bill("702"), "entryStaus"));
    }
}
