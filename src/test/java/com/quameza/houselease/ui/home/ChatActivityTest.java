/*
 * Follows a booked viewing into the chat with its landlord. The talk button in
 * MyReservationActivity is expected to start ChatActivity for sale2 with chatType 1. Opening the
 * chat should mark a waiting message read and fill the title bar with a name and an avatar. A sent
 * message is expected to appear right after the received one.
 */
package com.quameza.houselease.ui.home;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.quameza.houselease.AppTest;
import com.quameza.houselease.R;
import com.quameza.houselease.ui.home.activity.ChatActivity;
import com.quameza.houselease.ui.mine.activity.MyReservationActivity;
import com.zhowin.baselibrary.view.TitleView;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ChatActivityTest extends AppTest {

    @Test
    public void aViewingOpensTheLandlordChatWithNameAvatarAndMessagesInOrder() throws Exception {
        Store.reset(); // the sample tenant's upcoming viewing, with its landlord
        signIn();
        MyReservationActivity viewings = Robolectric.buildActivity(MyReservationActivity.class).setup().get();
        // R.id.talk exists only once the viewings have loaded from the server.
        waitUntil(() -> viewings.findViewById(R.id.talk) != null);
        tap(viewings.findViewById(R.id.talk));
        waitUntil(() -> shadowOf(viewings).peekNextStartedActivity() != null);
        Intent chat = shadowOf(viewings).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("sale2", chat.getStringExtra("userId"));
        assertEquals(1, chat.getIntExtra("chatType", 0));

        // The message is delivered before the chat opens, so the next check shows that opening it
        // sets the unread count to 0.
        EMClient.getInstance().chatManager().deliver(EMMessage.createTxtReceiveMessage("When would you like to come?", "sale2"));
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("sale2").getUnreadMsgCount());
        TitleView title = activity.findViewById(R.id.title_bar);
        // The avatar loads asynchronously, so the test waits for its drawable; the name is checked
        // once it has loaded.
        waitUntil(() -> title.getRightImageView().getDrawable() != null);
        assertEquals(1, texts(title, "陈经理 Manager Chen").size());

        EaseChatInputMenu input = activity.findViewById(R.id.input_menu);
        EditText text = input.findViewById(android.R.id.edit);
        text.setText("Saturday at ten?");
        input.findViewById(android.R.id.button1).performClick();
        // The message list's first child holds one row per message; only the last two rows are
        // compared, so older messages in the conversation don't matter.
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.message_list)).getChildAt(0);
        int n = rows.getChildCount();
        assertEquals("When would you like to come?", content(rows, n - 2));
        assertEquals("Saturday at ten?", content(rows, n - 1));
        assertEquals("", text.getText().toString());
    }

    /**
     * Takes a row's last child as the TextView that holds the message text.
     */
    private static String content(ViewGroup rows, int i) {
        ViewGroup row = (ViewGroup) rows.getChildAt(i);
        return ((TextView) row.getChildAt(row.getChildCount() - 1)).getText().toString();
    }
}
