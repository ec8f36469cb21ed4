/*
 * Switches the app language to Chinese from the settings screen. It then checks that the settings
 * screen, a main screen that was already open, and texts served by the stub server all follow the
 * change, and that the choice still holds after App.onCreate runs again. The @After method sets
 * App.LANGUAGE back to 1 and restores the default Locale captured when the test instance was
 * created, so later tests run in English.
 */
package com.quameza.houselease.ui.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.ui.main.activity.MainActivity;
import com.quameza.houselease.ui.mine.activity.LiveGuideActivity;
import com.quameza.houselease.ui.mine.activity.MessageDetailActivity;
import com.quameza.houselease.ui.mine.activity.SettingActivity;
import com.zhowin.baselibrary.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class LanguageTest extends MineTest {
    /**
     * This is read when the test instance is built, before the test changes the default.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void english() {
        App.LANGUAGE = 1;
        Locale.setDefault(locale);
    }

    @Test
    public void choosingChineseShowsItsStringsAndTheServersTextsAlsoAfterARestart() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(texts(main.get().getWindow().getDecorView(), "Me").isEmpty());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting.findViewById(R.id.rl_language));
        RecyclerView languages = pop().findViewById(R.id.recycle);
        // The first row of the language popup is Chinese. Tapping it saves "zh" under "language"
        // and sets App.LANGUAGE to 2.
        assertEquals("中文", text(row(languages, 0), R.id.text));
        row(languages, 0).performClick();

        assertEquals("zh", SPUtils.getString("language"));
        assertEquals(2, App.LANGUAGE);
        // The settings screen restarts itself. The test builds the new screen from the started
        // intent and finds its login text in Chinese.
        Intent reopened = shadowOf(setting).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), reopened.getComponent().getClassName());
        SettingActivity chinese = Robolectric.buildActivity(SettingActivity.class, reopened).setup().get();
        assertEquals("去登录", text(chinese.findViewById(android.R.id.content), R.id.login));
        // The main screen was opened before the switch, so the test polls until its text updates.
        waitUntil(() -> !texts(main.get().getWindow().getDecorView(), "我的").isEmpty());

        signIn();
        Intent open = new Intent(main.get(), MessageDetailActivity.class).putExtra("bulletinId", "m1");
        View page = Robolectric.buildActivity(MessageDetailActivity.class, open).setup().get().findViewById(android.R.id.content);
        // After sign-in, the bulletin "m1" and the four living-guide entries also come back from
        // the server in Chinese.
        waitUntil(() -> "入住成功".equals(text(page, R.id.titles)));
        RecyclerView guide = Robolectric.buildActivity(LiveGuideActivity.class).setup().get().findViewById(R.id.recycle);
        waitUntil(() -> items(guide) == 4);
        assertEquals("入住须知", text(row(guide, 0), R.id.name));

        App.LANGUAGE = 1;
        Locale.setDefault(Locale.ENGLISH);
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        assertFalse(texts(launchFromSplash().getWindow().getDecorView(), "我的").isEmpty());
    }
}
