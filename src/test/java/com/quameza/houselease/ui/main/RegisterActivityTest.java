/*
 * Robolectric tests drive the registration screen against the stub server's Store: asking for an
 * SMS code, watching the resend countdown, and submitting account, code, password and the
 * agreement tick. getCode types the account, taps the code button, waits until the button stops
 * being clickable, and then reads the issued code from Store.smsCodes. The tests cover two kinds
 * of refusal. Some are checks the screen makes itself, which show a toast at once and send
 * nothing. Others come back from the server as toasts.
 */
package com.quameza.houselease.ui.main;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.quameza.houselease.AppTest;
import com.quameza.houselease.R;
import com.quameza.houselease.common.utils.TimeDateUtils;
import com.quameza.houselease.ui.main.activity.RegisterActivity;
import com.zhowin.baselibrary.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends AppTest {

    @Test
    public void theCodeRunsItsCountDownAndRegistersTheAccount() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String code = getCode(activity, "13900001111");
        TextView getCode = activity.findViewById(R.id.tx_get_code);
        // Right after the code is issued, the countdown already shows 59 seconds left, and the
        // button is blocked until the countdown ends.
        assertEquals("Resend in 59s", getCode.getText().toString());
        assertFalse(getCode.isClickable());
        // idleFor moves the paused main looper's clock on by 60 seconds. This runs every countdown
        // tick, so the label returns to register_get_code and the button becomes clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(activity.getString(R.string.register_get_code), getCode.getText().toString());
        assertTrue(getCode.isClickable());

        set(activity, R.id.et_code, code);
        set(activity, R.id.et_pwd, "home2024");
        ((CheckBox) activity.findViewById(R.id.check)).setChecked(true);
        click(activity, R.id.register);
        // Registration answers asynchronously, so the test polls until the screen closes instead
        // of asserting straight after the click.
        waitUntil(activity::isFinishing);
        assertEquals("Registered", ShadowToast.getTextOfLatestToast());
        assertEquals("home2024", Store.s(Store.accounts.get("13900001111"), "password"));
    }

    @Test
    public void registerNeedsTheAgreementAFreshRightCodeOfTheAccountAGoodPasswordAndANewAccount() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String code = getCode(activity, "13900002222");
        set(activity, R.id.et_code, code);
        set(activity, R.id.et_pwd, "home2024");
        // The agreement box is still unticked here, so the tap shows a popup window instead of
        // sending anything.
        click(activity, R.id.register);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        ((CheckBox) activity.findViewById(R.id.check)).setChecked(true);
        set(activity, R.id.et_user, "13900002222@");
        // The trailing '@' makes the account fail the screen's own check, which shows
        // toast_account.
        expectToast(activity, activity.getString(R.string.toast_account));
        set(activity, R.id.et_user, "13900002222");
        set(activity, R.id.et_code, code + "0");
        expectToast(activity, activity.getString(R.string.code_error));
        set(activity, R.id.et_code, code);
        SPUtils.set("smsTime", TimeDateUtils.formatDate(System.currentTimeMillis() - 16 * 60000, "yyyy-MM-dd HH:mm"));
        expectToast(activity, activity.getString(R.string.code_error));
        SPUtils.set("smsTime", TimeDateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        set(activity, R.id.et_pwd, "home");
        // "home" fails the password format check, so toast_pwd_geshi appears. None of the refused
        // attempts above reached the server, as the next line confirms.
        expectToast(activity, activity.getString(R.string.toast_pwd_geshi));
        assertFalse(Store.accounts.containsKey("13900002222"));

        set(activity, R.id.et_pwd, "home2024");
        set(activity, R.id.et_user, TENANT);
        // TENANT already exists in Store, so the server refuses the registration and the stored
        // password stays TENANT_PASSWORD.
        click(activity, R.id.register);
        waitUntil(() -> "This account is already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(TENANT_PASSWORD, Store.s(Store.accounts.get(TENANT), "password"));

        set(activity, R.id.et_user, "13900003333");
        // The code was issued for 13900002222, so the server rejects it for 13900003333. No
        // account is created, and the screen stays open.
        click(activity, R.id.register);
        waitUntil(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Store.accounts.containsKey("13900003333"));
        assertFalse(activity.isFinishing());
    }

    /** Asks the server for a code for the account and returns the code it issued. */
    static String getCode(Activity activity, String account) {
        set(activity, R.id.et_user, account);
        click(activity, R.id.tx_get_code);
        // The button turns unclickable once the countdown has started, and only then is the code
        // read from Store.smsCodes.
        waitUntil(() -> !activity.findViewById(R.id.tx_get_code).isClickable());
        return Store.smsCodes.get(account);
    }

    static void set(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        // Idling first runs any work already posted to the main looper, so the click sees the
        // screen in a settled state.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private static void expectToast(RegisterActivity activity, String text) {
        // Clearing earlier toasts means the assertion sees only what this click produced. The
        // assertion runs without waiting, so it only suits checks the screen makes before it sends
        // a request.
        ShadowToast.reset();
        click(activity, R.id.register);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
