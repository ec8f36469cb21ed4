/*
 * Checks the service desk chat opened from the home screen. A wait count set on ChatClient is
 * expected to show as a formatted tip. A sent text is expected to carry the signed-in user's
 * visitor details. An answer from the desk should hide the tip, show after the sent text and leave
 * nothing unread.
 */
package com.quameza.houselease.ui.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.widget.EaseChatInputMenu;
import com.quameza.houselease.AppTest;
import com.quameza.houselease.R;
import com.quameza.houselease.common.utils.Constans;
import com.quameza.houselease.ui.home.activity.ChatServiceActivity;
import com.quameza.houselease.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ChatServiceActivityTest extends AppTest {

    @Test
    public void homeOpensTheServiceChatWithTheVisitorAndTheWaitingCount() throws Exception {
        // The sign-in gives the sent message the user data read back from the visitor info below.
        signIn();
        MainActivity main = launchFromSplash();
        tap(main.findViewById(R.id.service_go));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent service = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatServiceActivity.class.getName(), service.getComponent().getClassName());

        // The count is set before the activity is built, so the tip is expected to show as soon as
        // the activity is created, formatted from R.string.leader_service_wait_count with 2.
        ChatClient.getInstance().chatManager().setWaitCount(2);
        ChatServiceActivity activity = Robolectric.buildActivity(ChatServiceActivity.class, service).setup().get();
        TextView wait = activity.findViewById(R.id.tv_tip_waitcount);
        assertEquals(View.VISIBLE, wait.getVisibility());
        assertEquals(activity.getString(R.string.leader_service_wait_count, 2), wait.getText().toString());

        EaseChatInputMenu input = activity.findViewById(R.id.input_menu);
        ((EditText) input.findViewById(android.R.id.edit)).setText("My key card stopped working");
        input.findViewById(android.R.id.button1).performClick();
        // The sent message is read back as the last message of the conversation under the desk id.
        Message sent = ChatClient.getInstance().chatManager().getConversation(Constans.KEFU_ID).getLastMessage();
        assertEquals("My key card stopped working", ((EMTextMessageBody) sent.getBody()).getMessage());
        assertEquals("Zhang Wei", sent.getVisitorInfo().getName());
        assertEquals("13800138000", sent.getVisitorInfo().getPhone());
        assertEquals("tenant@example.com", sent.getVisitorInfo().getEmail());

        ChatClient.getInstance().chatManager().deliver(Message.createTxtReceiveMessage("A new card is on its way.", Constans.KEFU_ID));
        // The desk's answer is expected to hide the wait tip; the test waits because delivery is
        // handled off the main thread.
        waitUntil(() -> wait.getVisibility() == View.GONE);
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.message_list)).getChildAt(0);
        assertEquals("My key card stopped working", content(rows, rows.getChildCount() - 2));
        assertEquals("A new card is on its way.", content(rows, rows.getChildCount() - 1));
        // The chat is open when the answer arrives, so its unread count is expected to stay 0.
        assertEquals(0, ChatClient.getInstance().chatManager().getConversation(Constans.KEFU_ID).unreadMessagesCount());
    }

    /**
     * Takes a row's last child as the TextView that holds the message text.
     */
    private static String content(ViewGroup rows, int i) {
        ViewGroup row = (ViewGroup) rows.getChildAt(i);
        return ((TextView) row.getChildAt(row.getChildCount() - 1)).getText().toString();
    }
}
