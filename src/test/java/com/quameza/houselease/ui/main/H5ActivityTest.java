/*
 * Checks that the agreement link on the register screen and About in the settings each open
 * H5Activity pointed at the server's agreements page. Each test clicks the link, and open takes
 * the intent it started, checks its target and title, builds the page from it and reads back the
 * address its web view loaded. The two addresses differ only in the paramkey query value.
 */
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

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class H5ActivityTest extends AppTest {

    @Test
    public void theAgreementLinkOpensTheServersAgreement() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Does not sign in, because the agreement link sits on the register screen, which is
        // reached while signed out.
        register.findViewById(R.id.agree).performClick();
        String url = open(shadowOf(register).getNextStartedActivity(), register.getString(R.string.register_agreement_title));
        // The expected address carries flag=en along with the paramkey.
        assertEquals(baseUrl + "ldAppIntf/front/systemTypeAct/getAgreements.html?paramkey=USER_AGREEMENT&flag=en", url);
    }

    @Test
    public void aboutInTheSettingsOpensTheServersAboutPage() throws Exception {
        signIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings.findViewById(R.id.rl_about));
        String url = open(shadowOf(settings).getNextStartedActivity(), settings.getString(R.string.setting_about));
        assertEquals(baseUrl + "ldAppIntf/front/systemTypeAct/getAgreements.html?paramkey=ABOUT_LEADER&flag=en", url);
    }

    /** Starts the page as the link did and returns the address its web view loads. */
    private static String open(Intent intent, String title) {
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        H5Activity page = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        // Reads the address from the web view that setup loaded, so the check covers how
        // H5Activity builds the URL from its intent, not only what the link passed.
        return ((WebView) page.findViewById(R.id.webview)).getUrl();
    }
}
