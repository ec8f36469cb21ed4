/*
 * Tests of the domestic service screen. It holds a cleaning fragment and a repair fragment under
 * tabs, and each fragment lists the signed-in user's orders from Store in a RecyclerView. The
 * tests check statuses, button labels and photos, cancelling a waiting order, refusing to cancel
 * one that was dispatched in the meantime, the chat popup for dispatched orders, and taps made
 * while a list refreshes. The static helpers are used by other tests too. list polls the fragment
 * manager until the wanted fragment's list holds the expected number of orders. row scrolls one
 * order's row into view by id. text reads a TextView's text.
 */
package com.quameza.houselease.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.quameza.houselease.AppTest;
import com.quameza.houselease.R;
import com.quameza.houselease.ui.home.activity.ChatServiceActivity;
import com.quameza.houselease.ui.mine.activity.DomesticServiceActivity;
import com.quameza.houselease.ui.mine.fragment.CleanServiceFragment;
import com.quameza.houselease.ui.mine.fragment.MaintainServiceFragment;
import com.quameza.houselease.ui.mine.model.DomesticBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DomesticServiceActivityTest extends AppTest {

    @Before
    public void pristineOrders() throws Exception {
        // The tests cancel and rate orders, so Store is restored to its sample orders before each
        // sign-in.
        Store.reset();
        signIn();
    }

    @Test
    public void theRepairTabShowsTheOrdersWithTheirStatesAndPhotos() throws Exception {
        DomesticServiceActivity activity = Robolectric.buildActivity(DomesticServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DomesticServiceActivity.class).putExtra("type", 1)).setup().get();
        // The "type" extra of 1 opens the screen on tab index 1, the repair list.
        assertEquals(1, ((CommonTabLayout) activity.findViewById(R.id.tap)).getCurrentTab());
        RecyclerView list = list(activity, MaintainServiceFragment.class, 4);
        // Order "903" can still be rated, while "904" is already rated and has its button hidden.
        View toRate = row(list, "903"), rated = row(list, "904");
        assertEquals("To be rated", text(toRate, R.id.status));
        assertEquals("Rate", text(toRate, R.id.button));
        assertEquals("Service: 内网问题", text(toRate, R.id.type));
        assertEquals(View.GONE, rated.findViewById(R.id.button).getVisibility());
        assertEquals("Awaiting dispatch", text(row(list, "901"), R.id.status));

        RecyclerView photos = toRate.findViewById(R.id.recycle);
        // The photos load asynchronously. Once both are shown, tapping the second one opens a
        // dialog viewer.
        waitUntil(() -> photos.getChildCount() == 2);
        photos.getChildAt(1).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
    }

    @Test
    public void cancellingAWaitingCleaningOrderCancelsItOnTheServerAndTheListDropsIt() throws Exception {
        DomesticServiceActivity activity = Robolectric.buildActivity(DomesticServiceActivity.class).setup().get();
        RecyclerView list = list(activity, CleanServiceFragment.class, 3);
        // The button on a waiting cleaning order opens a confirmation popup with the
        // domestic_service_pop_cancel text.
        tap(row(list, "911").findViewById(R.id.button));
        View pop = latestPopup().getContentView();
        assertEquals(activity.getString(R.string.domestic_service_pop_cancel), text(pop, R.id.content));
        pop.findViewById(R.id.sure).performClick();

        // After the server cancels the order, the list drops it, going from 3 orders to 2. The
        // stored cleaningStatus becomes "2", and the popup closes.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("2", Store.s(Store.cleanOrders.get(0), "cleaningStatus"));
        assertEquals("Booking cancelled", ShadowToast.getTextOfLatestToast());
        assertFalse(latestPopup().isShowing());
    }

    @Test
    public void anOrderDispatchedMeanwhileIsNotCancelledAndADispatchedOneLeadsToTheChat() throws Exception {
        DomesticServiceActivity activity = Robolectric.buildActivity(DomesticServiceActivity.class).setup().get();
        RecyclerView list = list(activity, MaintainServiceFragment.class, 4);
        // The status is changed in Store after the list has loaded, so the screen still offers to
        // cancel while the server sees "3". The server refuses, the popup stays open, and the
        // status is left as it was.
        Store.workOrders.get(0).addProperty("workStatus", "3");
        tap(row(list, "901").findViewById(R.id.button));
        PopupWindow cancel = latestPopup();
        cancel.getContentView().findViewById(R.id.sure).performClick();
        waitUntil(() -> "This order was already dispatched and can't be cancelled".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(cancel.isShowing());
        assertEquals("3", Store.s(Store.workOrders.get(0), "workStatus"));

        // Tapping order "902" opens a popup whose confirm button reads pop_talk_serivce.
        // Confirming starts ChatServiceActivity.
        tap(row(list, "902").findViewById(R.id.button));
        View pop = latestPopup().getContentView();
        assertEquals(activity.getString(R.string.pop_talk_serivce), text(pop, R.id.sure));
        pop.findViewById(R.id.sure).performClick();
        assertEquals(ChatServiceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOrderTappedWhileTheListRefreshesDoesNothing() throws Exception {
        DomesticServiceActivity activity = Robolectric.buildActivity(DomesticServiceActivity.class).setup().get();
        RecyclerView cleaning = list(activity, CleanServiceFragment.class, 3), repairs = list(activity, MaintainServiceFragment.class, 4);
        // Each row button is tapped while its own list is refreshing, and neither tap may open a
        // popup.
        tapWhileRefreshing(cleaning, row(cleaning, "911").findViewById(R.id.button));
        tapWhileRefreshing(repairs, row(repairs, "901").findViewById(R.id.button));
        assertNull(latestPopup());
    }

    /** The fragment's list, once it shows that many orders. */
    static RecyclerView list(DomesticServiceActivity activity, Class<? extends Fragment> type, int count) {
        // A one-element array lets the lambda store the list it finds, because a lambda may only
        // capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        waitUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // A fragment's view is null until the fragment has been created, so the search is
                // repeated on every poll.
                if (type.isInstance(f) && f.getView() != null) list[0] = f.getView().findViewById(R.id.recycle);
            }
            // The list must also have laid-out children, so that row can find view holders in it.
            return list[0] != null && list[0].getAdapter().getItemCount() == count && list[0].getChildCount() > 0;
        });
        return list[0];
    }

    /** The row of the order with that id, scrolled into view. */
    static View row(RecyclerView list, String id) {
        List<?> orders = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < orders.size(); i++) {
            Object o = orders.get(i);
            // Repair items carry a workId and cleaning items a cleaningId. Any item that is not a
            // WorkListBeanBean is cast to CleanListBeanBean.
            if (id.equals(o instanceof DomesticBean.WorkListBeanBean ? ((DomesticBean.WorkListBeanBean) o).getWorkId()
                    : ((DomesticBean.CleanListBeanBean) o).getCleaningId())) {
                list.scrollToPosition(i);
                // Idling lets the scroll lay out and bind the row. Without it,
                // findViewHolderForAdapterPosition can return null.
                shadowOf(Looper.getMainLooper()).idle();
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // When no order has that id, the test fails with an error that names the id.
        throw new AssertionError("no row for order " + id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
