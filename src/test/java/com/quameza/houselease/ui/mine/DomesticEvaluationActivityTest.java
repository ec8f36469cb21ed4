/*
 * Tests that rate a finished cleaning order and a finished repair order. Each test starts from a
 * reset Store and a signed-in user. It opens the domestic service list, taps the button on an
 * order that can be rated, and builds the evaluation screen from the intent the list started.
 * tapStar sets the rating with a synthetic touch. The tests then check the order's fields in Store
 * and, for cleaning, that a list refresh shows the order as completed. The list, row and text
 * helpers come from DomesticServiceActivityTest.
 */
package com.quameza.houselease.ui.mine;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quameza.houselease.AppTest;
import com.quameza.houselease.R;
import com.quameza.houselease.ui.mine.activity.DomesticEvaluationActivity;
import com.quameza.houselease.ui.mine.activity.DomesticServiceActivity;
import com.quameza.houselease.ui.mine.fragment.CleanServiceFragment;
import com.quameza.houselease.ui.mine.fragment.MaintainServiceFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import static com.quameza.houselease.ui.mine.DomesticServiceActivityTest.list;
import static com.quameza.houselease.ui.mine.DomesticServiceActivityTest.row;
import static com.quameza.houselease.ui.mine.DomesticServiceActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DomesticEvaluationActivityTest extends AppTest {

    @Before
    public void pristineOrders() throws Exception {
        // Both tests change order statuses, so Store is reset first and the user is signed in
        // afterwards.
        Store.reset();
        signIn();
    }

    @Test
    public void starsTagsAndTextRateTheCleaningOrderWhichThenShowsAsRated() throws Exception {
        DomesticServiceActivity service = Robolectric.buildActivity(DomesticServiceActivity.class).setup().get();
        RecyclerView list = list(service, CleanServiceFragment.class, 3);
        tap(row(list, "912").findViewById(R.id.button));
        // Robolectric only records started activities, so the test builds the evaluation screen
        // itself from that intent.
        Intent next = shadowOf(service).getNextStartedActivity();
        DomesticEvaluationActivity activity = Robolectric.buildActivity(DomesticEvaluationActivity.class, next).setup().get();
        assertEquals("Service: 深度保洁;公共区域", text(activity.getWindow().getDecorView(), R.id.type));
        assertEquals("Price: 210", text(activity.getWindow().getDecorView(), R.id.price));

        // Four stars are chosen; after submitting, the order's startCount holds "4".
        tapStar(activity, 4);
        TagFlowLayout tags = activity.findViewById(R.id.flow);
        tags.getChildAt(0).performClick();
        // The tags at positions 0 and 3 are stored together as "On time;Clean and tidy".
        tags.getChildAt(3).performClick();
        ((EditText) activity.findViewById(R.id.et_content)).setText("Spotless kitchen");
        tap(activity.findViewById(R.id.commit));

        waitUntil(activity::isFinishing);
        assertEquals("Thanks for your rating", ShadowToast.getTextOfLatestToast());
        // Order "912" is the entry at index 1 of Store.cleanOrders. Rating moves its
        // cleaningStatus to "6".
        JsonObject order = Store.cleanOrders.get(1);
        assertEquals("6", Store.s(order, "cleaningStatus"));
        assertEquals("4", Store.s(order, "startCount"));
        assertEquals("On time;Clean and tidy", Store.s(order, "evaFlag"));
        assertEquals("Spotless kitchen", Store.s(order, "evaContent"));

        ((SmartRefreshLayout) list.getParent()).autoRefresh();
        // autoRefresh on the list's SmartRefreshLayout parent reloads it. The order count stays at
        // 3, but the row now reads "Completed" and its button is hidden.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Completed", text(row(list, "912"), R.id.status));
        assertEquals(View.GONE, row(list, "912").findViewById(R.id.button).getVisibility());
    }

    @Test
    public void theStarsRateTheRepairOrder() throws Exception {
        DomesticServiceActivity service = Robolectric.buildActivity(DomesticServiceActivity.class).setup().get();
        RecyclerView list = list(service, MaintainServiceFragment.class, 4);
        tap(row(list, "903").findViewById(R.id.button));
        DomesticEvaluationActivity activity = Robolectric.buildActivity(DomesticEvaluationActivity.class,
                shadowOf(service).getNextStartedActivity()).setup().get();
        assertEquals(activity.getString(R.string.domestic_service_maintain_ser), text(activity.getWindow().getDecorView(), R.id.name));
        // The repair order rated here starts with workStatus "5", and rating it moves the status
        // to "6".
        assertEquals("5", Store.s(Store.workOrders.get(2), "workStatus"));

        tapStar(activity, 5);
        tap(activity.findViewById(R.id.commit));
        waitUntil(activity::isFinishing);
        assertEquals("6", Store.s(Store.workOrders.get(2), "workStatus"));
        assertEquals("5", Store.s(Store.workOrders.get(2), "startCount"));
    }

    /**
     * Sends one ACTION_UP halfway up the view, horizontally in the middle of the chosen fifth of
     * its width. For example, with a width of 500 and star 4, x = 500 × 3.5 / 5 = 350, inside the
     * fourth fifth, 300–400.
     */
    private static void tapStar(DomesticEvaluationActivity activity, int star) {
        View stars = activity.findViewById(R.id.starView);
        long now = SystemClock.uptimeMillis();
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, stars.getWidth() * (star - 0.5f) / 5, stars.getHeight() / 2f, 0);
        stars.dispatchTouchEvent(up);
        // The obtained event goes back to MotionEvent's pool once it has been dispatched.
        up.recycle();
    }
}
