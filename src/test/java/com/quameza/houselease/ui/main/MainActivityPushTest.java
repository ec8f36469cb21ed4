/*
 * Checks that starting the app on a Huawei phone with a signed-in user fetches a push token and
 * hands it to the chat client. The manifest must also route Huawei messaging events to
 * MyHmsMessageService. The second test checks the two refusals: no token is fetched without a
 * user, or on another manufacturer. Each test first logs out of chat and then sets the
 * manufacturer through ShadowBuild before launching from the splash screen.
 */
package com.quameza.houselease.ui.main;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.hyphenate.chat.EMClient;
import com.quameza.houselease.AppTest;
import com.quameza.houselease.common.utils.MyHmsMessageService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityPushTest extends AppTest {

    @Test
    public void aHuaweiPhoneWithASignedInUserHandsTheAppsPushTokenToTheChat() throws Exception {
        EMClient.getInstance().logout(true, null);
        ShadowBuild.setManufacturer("HUAWEI");
        signIn();
        launchFromSplash();
        // The token arrives on another thread, so the test polls until the chat client holds it.
        waitUntil(() -> "local-push-token-0001".equals(EMClient.getInstance().getPushToken()));

        Application app = RuntimeEnvironment.getApplication();
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.huawei.push.action.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        // Takes the first resolved service, so the app's manifest must declare MyHmsMessageService
        // for this action within its own package.
        assertEquals(MyHmsMessageService.class.getName(), services.get(0).serviceInfo.name);
    }

    @Test
    public void noTokenIsFetchedWithoutAUserOrOffHuawei() throws Exception {
        EMClient.getInstance().logout(true, null);
        ShadowBuild.setManufacturer("HUAWEI");
        launchFromSplash();
        assertNoTokenComes();

        // Signed in this time, so the only thing keeping the token away is the manufacturer.
        ShadowBuild.setManufacturer("Xiaomi");
        signIn();
        launchFromSplash();
        assertNoTokenComes();
    }

    /**
     * Gives getToken's own thread two seconds, far longer than a fetched token takes to reach the
     * chat, and checks all along that none came.
     */
    private static void assertNoTokenComes() throws InterruptedException {
        // 200 passes of 10 ms each; every pass checks for a token before idling the main looper,
        // so a token posted to the main thread would surface on the next check.
        for (int tries = 0; tries < 200; tries++) {
            assertNull(EMClient.getInstance().getPushToken());
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last check after the final idle, which may have run a late token hand-off.
        assertNull(EMClient.getInstance().getPushToken());
    }
}
