/*
 * Tests the signed-in user's notice list: opening, marking read, deleting and loading further
 * pages. Each test signs in, builds MyMessageActivity and waits on the adapter's item count.
 * Opened notices are shown by building MessageDetailActivity from the started intent, and the
 * results are checked against Store.messages and the user's unReadCount. The Store is reset around
 * each test, because the tests add and delete notices.
 */
package com.quameza.houselease.ui.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quameza.houselease.R;
import com.quameza.houselease.ui.mine.activity.MessageDetailActivity;
import com.quameza.houselease.ui.mine.activity.MyMessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyMessageActivityTest extends MineTest {

    /**
     * Running both before and after undoes the notices added and deleted here, so other tests see
     * the default messages.
     */
    @Before
    @After
    public void pristine() {
        Store.reset();
    }

    @Test
    public void opensMarksReadAndDeletesTheUsersNotices() throws Exception {
        signIn();
        ActivityController<MyMessageActivity> controller = Robolectric.buildActivity(MyMessageActivity.class).setup();
        MyMessageActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.recycle);
        // The three notices come newest first: row 0 is m3, row 1 is m2 and row 2 is the welcome
        // notice.
        waitUntil(() -> items(list) == 3);
        assertEquals("Bill due", text(row(list, 0), R.id.title));
        assertEquals("Receipt rejected", text(row(list, 1), R.id.title));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.unread).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.unread).getVisibility());

        tap(row(list, 0));
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals("m3", open.getStringExtra("bulletinId"));
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, open).setup().get();
        View page = detail.findViewById(android.R.id.content);
        waitUntil(() -> "Bill due".equals(text(page, R.id.titles)));
        assertEquals("Your rent bill for May 2025 is ready; please pay it by 10 May.", text(page, R.id.content));
        // Opening the detail marks m3 read in the Store and lowers the user's stored unread count
        // to 1.
        assertEquals("1", Store.s(notice("m3"), "isRead"));
        assertEquals("1", Store.s(Store.users.get("1"), "unReadCount"));

        // Pausing and resuming makes the list reload, so the first row's unread mark disappears.
        controller.pause().resume();
        waitUntil(() -> row(list, 0).findViewById(R.id.unread).getVisibility() == View.GONE);
        row(list, 1).findViewById(R.id.del).performClick();
        waitUntil(() -> items(list) == 2);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        // Deleting row 1 removes m2, and the welcome notice moves up to row 1.
        assertNull(notice("m2"));
        assertEquals("Welcome home", text(row(list, 1), R.id.title));
    }

    @Test
    public void aLongListLoadsFifteenNoticesAPage() throws Exception {
        signIn();
        // Eighteen copies of m1, with ids n1 to n18, are each put at the front, so n18 leads and
        // the store holds 21 notices.
        for (int i = 1; i <= 18; i++) {
            JsonObject m = notice("m1").deepCopy();
            m.addProperty("bullentId", "n" + i);
            m.addProperty("bullentTitleEn", "Notice " + i);
            Store.messages.add(0, m);
        }
        MyMessageActivity screen = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycle);
        // The first page holds 15 notices.
        waitUntil(() -> items(list) == 15);
        assertEquals("Notice 18", text(row(list, 0), R.id.title));

        // Scrolling far past the end loads the next page: 15 plus the remaining 6 gives 21.
        list.scrollBy(0, 100000);
        waitUntil(() -> items(list) == 21);
        // The original welcome notice is last, so paging keeps the server's order.
        assertEquals("Welcome home", text(row(list, 20), R.id.title));
    }

    @Test
    public void twoNoticesDeletedInQuickSuccessionAreTheOnesRemoved() throws Exception {
        signIn();
        MyMessageActivity screen = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycle);
        waitUntil(() -> items(list) == 3);
        // Both delete buttons are taken before any click, so the second click acts on the row view
        // laid out for m2 in the first load.
        View first = row(list, 0).findViewById(R.id.del), second = row(list, 1).findViewById(R.id.del);
        int notices = Store.messages.size();
        first.performClick();
        // The first answer is in before the second tap, which still sees the list as it was.
        for (int tries = 0; Store.messages.size() == notices; tries++) {
            assertTrue("the first delete never reached the server", tries < 500);
            Thread.sleep(10);
        }
        Thread.sleep(200);
        second.performClick();
        // Rows were m3, m2 and the welcome notice. The first click removes m3. If the second click
        // acted on whatever had moved into row 1, it would remove the welcome notice, so a lone
        // "Welcome home" shows that m2 went.
        waitUntil(() -> items(list) == 1);
        assertNull(notice("m2"));
        assertEquals("Welcome home", text(row(list, 0), R.id.title));
    }

    /**
     * Returns null when no notice has that bullentId, which lets a deleted notice be asserted as
     * absent.
     */
    private static JsonObject notice(String id) {
        for (JsonObject m : Store.messages) {
            if (Store.s(m, "bullentId").equals(id)) return m;
        }
        return null;
    }
}
