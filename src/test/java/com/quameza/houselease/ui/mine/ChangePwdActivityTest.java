/*
 * Tests of the change-password screen against Store. They cover a successful change, a wrong old
 * password refused by the server, the screen's own checks for empty, malformed or unrepeated
 * passwords, and the eye icons that show and hide the new passwords. Each test signs in first.
 * fill then builds a fresh screen, types the old, new and repeated password, and taps commit.
 * Because Store is shared between tests, the @After method puts the sample password back.
 */
package com.quameza.houselease.ui.mine;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.quameza.houselease.R;
import com.quameza.houselease.ui.mine.activity.ChangePwdActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ChangePwdActivityTest extends MineTest {

    /**
     * Runs after every test, including failed ones, so a changed password cannot leak into later
     * tests.
     */
    @After
    public void samplePassword() {
        Store.accounts.get(TENANT).addProperty("password", TENANT_PASSWORD);
    }

    @Test
    public void theNewPasswordTakesThePlaceOfTheOldOnTheServer() throws Exception {
        signIn();
        ChangePwdActivity screen = fill(TENANT_PASSWORD, "newPass99", "newPass99");
        // The change is answered asynchronously, so the test polls for the screen closing.
        waitUntil(screen::isFinishing);
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        assertEquals("newPass99", Store.s(Store.accounts.get(TENANT), "password"));
    }

    @Test
    public void theServerRefusesAWrongOldPassword() throws Exception {
        signIn();
        ChangePwdActivity screen = fill("wrongOld1", "newPass99", "newPass99");
        waitUntil(() -> "The old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals(TENANT_PASSWORD, Store.s(Store.accounts.get(TENANT), "password"));
    }

    @Test
    public void anEmptyMalformedOrUnrepeatedPasswordSendsNothing() throws Exception {
        signIn();
        String[][] cases = {{"", "newPass99", "newPass99"}, {TENANT_PASSWORD, "abc", "abc"},
                {TENANT_PASSWORD, "new_pass!", "new_pass!"}, {TENANT_PASSWORD, "newPass99", "newPass98"}};
        int[] toasts = {R.string.toast_pwd, R.string.toast_pwd_geshi, R.string.toast_pwd_geshi, R.string.toast_twice_pwd};
        for (int i = 0; i < cases.length; i++) {
            ChangePwdActivity screen = fill(cases[i][0], cases[i][1], cases[i][2]);
            // The toast is asserted straight after the click without waiting, so each of these
            // refusals has to come from the screen itself.
            assertEquals(screen.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
            assertFalse(screen.isFinishing());
        }
        assertEquals(TENANT_PASSWORD, Store.s(Store.accounts.get(TENANT), "password"));
    }

    @Test
    public void theEyesShowAndHideTheNewPasswords() throws Exception {
        signIn();
        ChangePwdActivity screen = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        for (int[] pair : new int[][]{{R.id.img_new, R.id.et_new}, {R.id.img_new_again, R.id.et_new_again}}) {
            EditText field = screen.findViewById(pair[1]);
            field.setText("secret12");
            screen.findViewById(pair[0]).performClick();
            // The first tap on the eye drops PasswordTransformationMethod so the text shows, and
            // the second tap restores it.
            assertFalse(field.getTransformationMethod() instanceof PasswordTransformationMethod);
            idleMainLooper();
            screen.findViewById(pair[0]).performClick();
            assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
            // The cursor sits at 8, the end of "secret12", after the transformation is switched
            // back.
            assertEquals(8, field.getSelectionStart());
            idleMainLooper();
        }
    }

    private ChangePwdActivity fill(String old, String fresh, String again) {
        // Idling first lets any work left over from the previous loop iteration's screen run
        // before a new screen is built.
        idleMainLooper();
        ChangePwdActivity screen = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_old)).setText(old);
        ((EditText) screen.findViewById(R.id.et_new)).setText(fresh);
        ((EditText) screen.findViewById(R.id.et_new_again)).setText(again);
        screen.findViewById(R.id.commit).performClick();
        return screen;
    }
}
