package com.quameza.houselease.ui.main;

import android.content.Intent;

import com.quameza.houselease.AppTest;
import com.quameza.houselease.R;
import com.quameza.houselease.ui.main.activity.H5Activity;
import com.quameza.houselease.ui.main.activity.RegisterActivity;
import com.quameza.houselease.ui.mine.activity.SettingActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class H5ActivityTest extends AppTest {

    @Test
    public void theAgreementLinkOpensTheServersAgreementInEitherLanguage() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(R.id.agree).performClick();
        String url = open(shadowOf(register).getNextStartedActivity(), register.getString(R.string.register_agreement_title));
        assertTrue(url.startsWith(baseUrl) && url.endsWith("paramkey=USER_AGREEMENT&flag=en"));
        assertTrue(page(url).contains("<html lang=\"en\"><head><meta charset=\"utf-8\">"));
        assertTrue(page(url).contains("<h3>User agreement</h3>"));
        assertTrue(page(url.replace("flag=en", "flag=ch")).contains("<h3>用户协议</h3>"));
    }

    @Test
    public void aboutInTheSettingsOpensTheServersAboutPage() throws Exception {
        signIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        LoginActivityTest.tap(settings.findViewById(R.id.rl_about));
        String url = open(shadowOf(settings).getNextStartedActivity(), settings.getString(R.string.setting_about));
        assertTrue(url.startsWith(baseUrl) && url.endsWith("paramkey=ABOUT_LEADER&flag=en"));
        assertTrue(page(url).contains("<h3>About us</h3>"));
    }

    /** Starts the page as the link did and returns the address its web view loads. */
    private static String open(Intent intent, String title) {
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        H5Activity page = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        return ((WebView) page.findViewById(R.id.webview)).getUrl();
    }

    private static String page(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            return response.body().string();
        }
    }
}
