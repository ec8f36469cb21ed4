/*
 * Tests the app-update popup, which is driven by the server's version entry. Before each test the
 * permissions are granted and the download folder is created with registered free space. After
 * each test the entry is set back to 1.1.0 and not forced, because the tests change it. The tests
 * cover downloading from the popup, hiding it with the later button, and the settings version row.
 */
package com.quameza.houselease.ui.mine;

import android.Manifest;
import android.view.View;
import android.widget.ProgressBar;

import com.quameza.houselease.R;
import com.quameza.houselease.common.utils.Constans;
import com.quameza.houselease.ui.main.activity.MainActivity;
import com.quameza.houselease.ui.mine.activity.SettingActivity;
import com.zhowin.baselibrary.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class UpdateOfferTest extends MineTest {
    /**
     * Name of the downloaded file in the update folder; both download tests assert that it is gone
     * afterwards.
     */
    private static final String APK = "leader life1.1.0.apk";

    /** The permissions granted at the app's start, and the phone's files folder with room for the download. */
    @Before
    public void phone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = new File(Constans.UP_VISION_PATH).getParentFile();
        dir.mkdirs();
        // Registers 1000 blocks for the folder, all of them free and available, so a free-space
        // check before downloading finds room.
        ShadowStatFs.registerStats(dir, 1000, 1000, 1000);
    }

    @After
    public void serverVersion() {
        Store.data.getAsJsonObject("version").addProperty("versionNumber", "1.1.0");
        Store.data.getAsJsonObject("version").addProperty("isForcedUpdate", "0");
    }

    @Test
    public void nowDownloadsTheServersApkAndDeletesItAsNotSignedLikeTheApp() {
        launchFromSplash();
        View pop = pop();
        assertEquals("1. Bug fixes\n2. Smoother house search", text(pop, R.id.content));
        pop.findViewById(R.id.sure).performClick();

        // The toast marks the end of the download path. By then the bar is at 100 and the file has
        // been deleted, so a finished download that fails its check leaves nothing behind.
        waitUntil(() -> ShadowToast.showedToast("安装包校验失败"));
        ProgressBar progress = pop.findViewById(R.id.progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(100, progress.getProgress());
        assertFalse(new File(Constans.UP_VISION_PATH + APK).exists());
    }

    @Test
    public void laterHidesTheOfferOfThatVersionForAWeekUnlessItIsForced() {
        Robolectric.buildActivity(MainActivity.class).setup();
        pop().findViewById(R.id.hu).performClick();
        // Later stores the offered version under lastcode. The next MainActivity still shows no
        // popup after 1.5 seconds of waiting.
        assertEquals("1.1.0", SPUtils.getString("lastcode"));
        assertFalse(latestPopup().isShowing());

        Robolectric.buildActivity(MainActivity.class).setup();
        long end = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertFalse(latestPopup().isShowing());

        // Moving lasttime back 8 * 24 * 3600 * 1000 ms, which is eight days, puts it past the
        // week, so the same version is offered again.
        SPUtils.set("lasttime", String.valueOf(System.currentTimeMillis() - 8L * 24 * 3600 * 1000));
        Robolectric.buildActivity(MainActivity.class).setup();
        pop().findViewById(R.id.hu).performClick();

        // With isForcedUpdate set to 1 the popup comes back without its later button.
        Store.data.getAsJsonObject("version").addProperty("isForcedUpdate", "1");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(View.GONE, pop().findViewById(R.id.hu).getVisibility());
    }

    @Test
    public void settingsVersionRowOffersTheUpdateOrSaysItIsTheLatest() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The row shows V1.0 while the server offers 1.1.0, so tapping it offers the update with
        // the later button shown.
        assertEquals("V1.0", text(setting.getWindow().getDecorView(), R.id.tx_vision));
        tap(setting.findViewById(R.id.rl_vision));
        View pop = pop();
        assertEquals(View.VISIBLE, pop.findViewById(R.id.hu).getVisibility());
        pop.findViewById(R.id.sure).performClick();
        // This path ends on a different toast from the splash path, but it still reaches 100 and
        // leaves no file.
        waitUntil(() -> ShadowToast.showedToast("文件读取失败"));
        assertEquals(100, ((ProgressBar) pop.findViewById(R.id.progress)).getProgress());
        assertFalse(new File(Constans.UP_VISION_PATH + APK).exists());

        Store.data.getAsJsonObject("version").addProperty("versionNumber", "1.0");
        tap(setting.findViewById(R.id.rl_vision));
        // Once the server's version equals the app's, tapping the row shows a new popup. The wait
        // compares against the earlier popup so the old one is not read, and the sure button's
        // text says this is the latest version.
        waitUntil(() -> latestPopup().getContentView() != pop && latestPopup().isShowing());
        assertEquals(setting.getString(R.string.pop_tip_upvision_zui), text(pop(), R.id.sure));
    }
}
