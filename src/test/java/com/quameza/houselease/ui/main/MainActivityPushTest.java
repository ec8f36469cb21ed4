package com.quameza.houselease.ui.main;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.hyphenate.chat.EMClient;
import com.quameza.houselease.AppTest;
import com.quameza.houselease.common.utils.MyHmsMessageService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MainActivityPushTest extends AppTest {

    @Test
    public void aHuaweiPhoneWithASignedInUserHandsTheAppsPushTokenToTheChat() throws Exception {
        EMClient.getInstance().logout(true, null);
        ShadowBuild.setManufacturer("HUAWEI");
        signIn();
        launchFromSplash();
        waitUntil(() -> "local-push-token-0001".equals(EMClient.getInstance().getPushToken()));

        Application app = RuntimeEnvironment.getApplication();
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.huawei.push.action.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(MyHmsMessageService.class.getName(), services.get(0).serviceInfo.name);
    }

    @Test
    public void noTokenIsFetchedWithoutAUserOrOffHuawei() throws Exception {
        EMClient.getInstance().logout(true, null);
        ShadowBuild.setManufacturer("HUAWEI");
        launchFromSplash();
        assertNull(EMClient.getInstance().getPushToken());

        ShadowBuild.setManufacturer("Xiaomi");
        signIn();
        launchFromSplash();
        assertNull(EMClient.getInstance().getPushToken());
    }
}
