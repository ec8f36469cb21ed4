/*
 * Checks the unread counts on the customer service tab. One message comes through EMClient for
 * conversation sale1 and one through ChatClient for the service desk id. The test expects the row,
 * the R.id.unread badge and the tab to show them, and expects each count to clear as its chat is
 * opened and left. A second test checks that the service row starts LoginActivity when there is no
 * sign-in. Replies arrive on other threads, so each check that follows async work goes through
 * waitUntil, which keeps running the main looper.
 */
package com.quameza.houselease.ui.customerservice;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.quameza.houselease.AppTest;
import com.quameza.houselease.R;
import com.quameza.houselease.common.utils.Constans;
import com.quameza.houselease.ui.home.activity.ChatActivity;
import com.quameza.houselease.ui.home.activity.ChatServiceActivity;
import com.quameza.houselease.ui.main.activity.LoginActivity;
import com.quameza.houselease.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CustomerServiceFragmentTest extends AppTest {

    @Test
    public void arrivingMessagesShowInTheRowBadgeAndTabUntilRead() throws Exception {
        // Stores the signed-in user before MainActivity is built, so the screen starts with a
        // user.
        signIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The tab views sit in the second child of the navigation bar; tab() climbs from the label
        // to its tab.
        View bar = ((ViewGroup) main.findViewById(R.id.navigationBar)).getChildAt(1);
        tab(bar, main.getString(R.string.bottom_tab_customer_service)).performClick();
        // Every known conversation is marked read first, so the counts asserted below come only
        // from the two messages delivered next.
        for (EMConversation read : EMClient.getInstance().chatManager().getAllConversations().values()) {
            read.markAllMessagesAsRead();
        }

        EMClient.getInstance().chatManager().deliver(EMMessage.createTxtReceiveMessage("Is the flat still free?", "sale1"));
        // The tab sums both chat clients: one sale1 message plus one desk message is expected to
        // show as 2 on the tab, while the row and the badge show 1 each.
        ChatClient.getInstance().chatManager().deliver(Message.createTxtReceiveMessage("How can we help?", Constans.KEFU_ID));
        waitUntil(() -> main.findViewById(R.id.unread).getVisibility() == View.VISIBLE);
        ListView list = main.findViewById(R.id.list);
        // rowOf finds the row by conversation id rather than by position, since the list order is
        // not fixed.
        assertTrue(text(list, rowOf(list, "sale1")).endsWith("Is the flat still free? (1)"));
        assertEquals("1", ((TextView) main.findViewById(R.id.unread)).getText().toString());
        assertEquals(1, texts(bar, "2").size());

        int row = rowOf(list, "sale1");
        list.performItemClick(list.getChildAt(row), row, row);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("sale1", chat.getStringExtra("userId"));
        // Pausing, running ChatActivity through its whole life, then resuming copies a real trip
        // into the chat and back; the counts are checked after the resume.
        controller.pause();
        Robolectric.buildActivity(ChatActivity.class, chat).setup().pause().stop().destroy();
        controller.resume();
        // With sale1 read, only the desk message is left: the badge stays visible and the tab
        // drops from 2 to 1.
        waitUntil(() -> !text(list, rowOf(list, "sale1")).contains("(1)"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.unread).getVisibility());
        assertEquals(1, texts(bar, "1").size());

        tap(main.findViewById(R.id.rl_service));
        // The chat start may follow async work, so the test waits for it instead of reading it at
        // once.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent service = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatServiceActivity.class.getName(), service.getComponent().getClassName());
        assertEquals(Constans.KEFU_ID, service.getStringExtra(IntentBuilder.EXTRA_SERVICE_IM_NUMBER));
        controller.pause();
        Robolectric.buildActivity(ChatServiceActivity.class, service).setup().pause().stop().destroy();
        controller.resume();
        // After the desk chat is left, nothing is unread: the badge is gone and the tab shows no
        // number.
        waitUntil(() -> main.findViewById(R.id.unread).getVisibility() == View.GONE);
        assertTrue(texts(bar, "1").isEmpty());
    }

    @Test
    public void theServiceRowAsksASignedOutUserToSignIn() throws Exception {
        // No signIn call here; a tap on the service row is expected to start LoginActivity instead
        // of the desk chat.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.rl_service));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Scans the adapter's items, each cast to EMConversation. When no id matches it throws
     * AssertionError, so a waitUntil condition that calls it fails at once rather than timing out.
     */
    private static int rowOf(ListView list, String id) {
        for (int i = 0; i < list.getCount(); i++) {
            if (((EMConversation) list.getItemAtPosition(i)).conversationId().equals(id)) {
                return i;
            }
        }
        throw new AssertionError("no row for " + id);
    }

    /**
     * Asks the adapter for a new row view with no recycled view, so the text follows the current
     * data even before the ListView lays out again; it assumes the row view is itself a TextView.
     */
    private static String text(ListView list, int row) {
        return ((TextView) list.getAdapter().getView(row, null, list)).getText().toString();
    }
}
