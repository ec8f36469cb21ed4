/*
 * Tests the settings screen's cache row and sign-out. The cache test writes a 3 MB file into the
 * cache before the screen starts, so the size row has something to show, then clears it. The
 * sign-out test signs in to the app and the chat client and confirms the sign-out popup. It then
 * checks the user record, the chat connection, the toast, the mine tab's sign-in link and a fresh
 * settings screen.
 */
package com.quameza.houselease.ui.mine;

import android.view.View;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.next.easynavigation.view.EasyNavigationBar;
import com.quameza.houselease.R;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.ui.main.activity.LoginActivity;
import com.quameza.houselease.ui.main.activity.MainActivity;
import com.quameza.houselease.ui.mine.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends MineTest {

    @Test
    public void showsTheCacheSizeAndClearingEmptiesTheCache() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image/room.png");
        cached.getParentFile().mkdirs();
        // 3 * 1024 * 1024 zero bytes is exactly 3 MB. The pattern accepts any decimals, such as
        // 3.00MB or 3.01MB, in case other cache files add to the total.
        Files.write(cached.toPath(), new byte[3 * 1024 * 1024]);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(text(setting.findViewById(android.R.id.content), R.id.tx_cache).matches("3\\.\\d+MB"));

        tap(setting.findViewById(R.id.rl_clean));
        // After clearing, the row reads 0B and the file itself is gone, not just the shown figure.
        assertEquals("0B", text(setting.findViewById(android.R.id.content), R.id.tx_cache));
        assertFalse(cached.exists());
    }

    @Test
    public void signingOutEmptiesTheUserAndTheChatAndMineAsksToSignIn() throws Exception {
        signIn();
        // The empty callbacks ignore the login outcome; after signing out, the test checks only
        // that the chat is not connected.
        EMClient.getInstance().login("user1", "YOUR_IM_PASSWORD", new EMCallBack() {
            public void onSuccess() { }
            public void onError(int code, String error) { }
            public void onProgress(int progress, String status) { }
        });
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(setting.getString(R.string.setting_exit_login), text(setting.findViewById(android.R.id.content), R.id.login));
        assertEquals(View.VISIBLE, setting.findViewById(R.id.rl_change).getVisibility());
        tap(setting.findViewById(R.id.login));
        pop().findViewById(R.id.sure).performClick();

        waitUntil(setting::isFinishing);
        // These checks run only after the screen has finished. Signing out must leave no stored
        // user info, no chat connection and the success toast.
        assertNull(UserInfo.getUserInfos());
        assertFalse(EMClient.getInstance().isConnected());
        assertEquals(setting.getString(R.string.logout_succ), ShadowToast.getTextOfLatestToast());

        // A new MainActivity is built so that the mine tab (index 4) renders for a signed-out
        // user; the wait is for its sign-in link to be shown.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(4);
        waitUntil(() -> main.findViewById(R.id.user_login).isShown());
        tap(main.findViewById(R.id.rl_user));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A second settings screen reads the signed-out state when it is created: its button asks
        // to sign in and the change row is hidden.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(again.getString(R.string.setting_go_login), text(again.findViewById(android.R.id.content), R.id.login));
        assertEquals(View.GONE, again.findViewById(R.id.rl_change).getVisibility());
    }
}
