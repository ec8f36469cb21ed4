/*
 * Checks the login screen and the chat sign-in that follows it. Before each test, stored user info
 * is cleared and both chat clients are logged out, so every test starts signed out. The first test
 * follows the register and find-password links, signs in as the tenant, and checks what the
 * installed notification provider shows and opens for a landlord's chat message and for a
 * customer-service message. The second test checks the local empty-field toasts and the server's
 * error text in language 2. Other tests reuse the static helpers here to sign in, sign out of chat
 * and check service-message notifications.
 */
package com.quameza.houselease.ui.main;

import android.content.Intent;
import android.widget.EditText;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.model.EaseNotifier;
import com.quameza.houselease.AppTest;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.ui.home.activity.ChatActivity;
import com.quameza.houselease.ui.home.activity.ChatServiceActivity;
import com.quameza.houselease.ui.main.activity.FindPwdActivity;
import com.quameza.houselease.ui.main.activity.LoginActivity;
import com.quameza.houselease.ui.main.activity.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {
    private LoginActivity activity;

    @Before
    public void openSignedOut() {
        UserInfo.setUserInfos(null);
        signOutOfChat();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void linksOpenRegisterAndFindAndSignInKeepsTheUserAndSignsInToChat() throws Exception {
        tap(activity.findViewById(R.id.register));
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // find-password start.
        assertEquals(RegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(activity.findViewById(R.id.find));
        assertEquals(FindPwdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        EaseNotifier notifier = EaseUI.getInstance().getNotifier();
        // Cleared first, so a non-null provider in the wait below can only come from the sign-in
        // just made.
        notifier.setNotificationInfoProvider(null);
        signIn(activity, TENANT, TENANT_PASSWORD);
        waitUntil(activity::isFinishing);
        // Sign-in to both chat clients and the provider setup happen off the test thread, so all
        // three conditions are polled together.
        waitUntil(() -> "user1".equals(EMClient.getInstance().getCurrentUser())
                && "user1".equals(ChatClient.getInstance().getCurrentUserName())
                && notifier.getNotificationInfoProvider() != null);
        EMMessage message = EMMessage.createTxtReceiveMessage("[ok] see you at 5", "landlord_gao");
        int unread = EMClient.getInstance().chatManager().getConversation("landlord_gao").getUnreadMsgCount();
        EMClient.getInstance().chatManager().deliver(message);
        EaseNotifier.EaseNotificationInfoProvider provider = notifier.getNotificationInfoProvider();
        // The bracketed token in the message text is shown as the [表情] placeholder, after the
        // sender's name.
        assertEquals("landlord_gao: [表情] see you at 5", provider.getDisplayedText(message));
        Intent open = provider.getLaunchIntent(message);
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("landlord_gao", open.getStringExtra("userId"));
        // Chat type 1 is what the launch intent carries for a one-to-one chat with the sender.
        assertEquals(1, open.getIntExtra("chatType", 0));
        // Delivering the message must add exactly one unread message to that conversation.
        assertEquals(unread + 1, EMClient.getInstance().chatManager().getConversation("landlord_gao").getUnreadMsgCount());
        assertNoScreenOpensForAServiceMessage(provider);
        assertEquals("1", UserInfo.getUserInfos().getUserId());
        assertEquals("Logged in", ShadowToast.getTextOfLatestToast());
        // Logs out at the end, so no later test inherits a chat session for user1.
        signOutOfChat();
    }

    @Test
    public void anEmptyFieldShowsItsHintAndAWrongPasswordTheServersMessage() throws Exception {
        signIn(activity, "", TENANT_PASSWORD);
        assertEquals(activity.getString(R.string.register_user_hint), ShadowToast.getTextOfLatestToast());
        signIn(activity, TENANT, "");
        assertEquals(activity.getString(R.string.toast_pwd), ShadowToast.getTextOfLatestToast());
        // No dialog may appear, which shows neither empty-field attempt went on to a server call.
        assertNull(ShadowDialog.getLatestDialog());

        App.LANGUAGE = 2;
        try {
            signIn(activity, TENANT, "wrong123");
            // In language 2 the server's message comes back in Chinese, and it is shown as sent.
            waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            App.LANGUAGE = 1;
        }
        assertFalse(activity.isFinishing());
        // A failed sign-in must neither close the screen nor store a user.
        assertNull(UserInfo.getUserInfos());
    }

    /**
     * Builds the notification of a customer-service message as the chat SDK does: it leads to the
     * service chat, but opens nothing and leaves the message unread until the user taps it.
     */
    static void assertNoScreenOpensForAServiceMessage(EaseNotifier.EaseNotificationInfoProvider provider) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        EMMessage message = EMMessage.createTxtReceiveMessage("Your repair is booked", "105bzparx");
        int unread = EMClient.getInstance().chatManager().getConversation("105bzparx").getUnreadMsgCount();
        EMClient.getInstance().chatManager().deliver(message);
        Intent open = provider.getLaunchIntent(message);
        assertEquals(ChatServiceActivity.class.getName(), open.getComponent().getClassName());
        // Building the launch intent must not start anything by itself.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(unread + 1, EMClient.getInstance().chatManager().getConversation("105bzparx").getUnreadMsgCount());
    }

    static void signIn(LoginActivity activity, String user, String password) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.et_user)).setText(user);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(password);
        tap(activity.findViewById(R.id.login));
    }

    /**
     * Logs out of both chat clients, because the app signs in to each of them separately.
     */
    static void signOutOfChat() {
        EMClient.getInstance().logout(true, null);
        ChatClient.getInstance().logout(true, null);
    }
}
