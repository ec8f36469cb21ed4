/*
 * Checks that the sign pad refuses to send when nothing is drawn, and also after drawing and then
 * resetting. Each time the hint toast shows, and the screen stays open with no loading dialog and
 * no uploaded file.
 */
package com.quameza.houselease.ui.mine;

import com.quameza.houselease.R;
import com.quameza.houselease.ui.mine.activity.SignActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SignActivityTest extends RentingTest {

    @Test
    public void anUnsignedOrResetPadShowsTheHintAndSendsNothing() throws Exception {
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        tap(sign.findViewById(R.id.sure));
        assertEquals("请签名", ShadowToast.getTextOfLatestToast());

        draw(sign.findViewById(R.id.sign));
        tap(sign.findViewById(R.id.reset));
        // The recorded toasts are cleared so that the second check can pass only on a fresh toast.
        ShadowToast.reset();
        tap(sign.findViewById(R.id.sure));
        assertEquals("请签名", ShadowToast.getTextOfLatestToast());
        assertFalse(sign.isFinishing() || loading());
        assertTrue(Store.files.isEmpty());
    }
}
