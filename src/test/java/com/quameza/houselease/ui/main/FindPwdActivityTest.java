/*
 * Checks the password-reset screen against the test server. The first test registers a fresh
 * account through the server's HTTP endpoints, then fills the reset form with the code the server
 * sent and expects the stored password to change. The second test covers the refusals: an unknown
 * account gets no code, differing passwords are refused before anything is sent, and a code sent
 * to one account does not reset another. Form filling and code fetching reuse the static helpers
 * from RegisterActivityTest.
 */
package com.quameza.houselease.ui.main;

import com.quameza.houselease.AppTest;
import com.quameza.houselease.R;
import com.quameza.houselease.ui.main.activity.FindPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.Store;

import static com.quameza.houselease.ui.main.RegisterActivityTest.click;
import static com.quameza.houselease.ui.main.RegisterActivityTest.getCode;
import static com.quameza.houselease.ui.main.RegisterActivityTest.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class FindPwdActivityTest extends AppTest {

    @Test
    public void theCodeSetsTheNewPasswordOnTheServer() throws Exception {
        String account = "forgetful@example.com";
        // The account is created with a known old password, so the last assertion can only pass if
        // the reset really replaced it.
        register(account, "before2024");
        FindPwdActivity activity = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        String code = getCode(activity, account);
        set(activity, R.id.et_code, code);
        set(activity, R.id.et_pwd, "after2024");
        set(activity, R.id.et_pwd_again, "after2024");
        click(activity, R.id.sure);
        // The screen closes only after the server accepts the reset, so finishing marks the point
        // where the store can be read.
        waitUntil(activity::isFinishing);
        assertEquals("Your password has been reset", ShadowToast.getTextOfLatestToast());
        assertEquals("after2024", Store.s(Store.accounts.get(account), "password"));
    }

    @Test
    public void anUnknownAccountGetsNoCodeAndPasswordsThatDifferOrAnotherAccountsCodeChangeNothing() {
        FindPwdActivity activity = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        set(activity, R.id.et_user, "nobody@example.com");
        click(activity, R.id.tx_get_code);
        waitUntil(() -> "This account is not registered".equals(ShadowToast.getTextOfLatestToast()));
        // No code may be stored for an account the server does not know.
        assertFalse(Store.smsCodes.containsKey("nobody@example.com"));

        String code = getCode(activity, TENANT);
        set(activity, R.id.et_code, code);
        set(activity, R.id.et_pwd, "after2024");
        set(activity, R.id.et_pwd_again, "after2025");
        click(activity, R.id.sure);
        // The mismatch is caught on the device, so the toast comes at once with no wait, and the
        // tenant's password is untouched.
        assertEquals(activity.getString(R.string.toast_twice_pwd), ShadowToast.getTextOfLatestToast());
        assertEquals(TENANT_PASSWORD, Store.s(Store.accounts.get(TENANT), "password"));

        set(activity, R.id.et_pwd_again, "after2024");
        set(activity, R.id.et_user, "guest@example.com");
        click(activity, R.id.sure);
        waitUntil(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("abc12345", Store.s(Store.accounts.get("guest@example.com"), "password"));
    }

    /** Registers the account on the server with the code it sends, as the register screen would have. */
    private static void register(String account, String password) throws Exception {
        // The code must be requested first, because the register body below reads the code the
        // server stored for this account in Store.smsCodes.
        Request sms = new Request.Builder().url(baseUrl + "ldAppIntf/front/loginAct/sendRegCode.html")
                .post(new FormBody.Builder().add("userPhone", account).add("flag", "1").build()).build();
        new OkHttpClient().newCall(sms).execute().close();
        RequestBody body = RequestBody.create("{\"loginName\":\"" + account + "\",\"password\":\"" + password
                + "\",\"verificationCode\":\"" + Store.smsCodes.get(account) + "\"}", MediaType.parse("application/json"));
        Request request = new Request.Builder().url(baseUrl + "ldAppIntf/front/loginAct/register.html").post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Anything other than HTTP 200 fails the setup here, before the reset screen is even
            // opened.
            assertEquals(200, response.code());
        }
    }
}
