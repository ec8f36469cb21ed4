/*
 * Tests of the feedback screen. Submitting text stores it in Store.feedbacks with the signed-in
 * user's id, then closes the screen with a toast. Empty text shows the hint toast, keeps the
 * screen open and sends nothing.
 */
package com.quameza.houselease.ui.mine;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quameza.houselease.AppTest;
import com.quameza.houselease.R;
import com.quameza.houselease.ui.mine.activity.FeedbackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FeedbackActivityTest extends AppTest {

    @Test
    public void commitStoresTheFeedbackWithTheUserAndCloses() throws Exception {
        String userId = signIn().getUserId();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et)).setText("The heating is loud at night");
        activity.findViewById(R.id.commit).performClick();

        // The submission is answered asynchronously, so the test polls until the screen closes.
        waitUntil(activity::isFinishing);
        // New feedback is appended, so the newest entry is the last one.
        JsonObject stored = Store.feedbacks.get(Store.feedbacks.size() - 1);
        assertEquals(userId, Store.s(stored, "userId"));
        assertEquals("The heating is loud at night", Store.s(stored, "userContent"));
        assertEquals("Submitted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFeedbackShowsTheHintAndSendsNothing() throws Exception {
        signIn();
        int before = Store.feedbacks.size();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.findViewById(R.id.commit).performClick();

        // This is asserted straight after the click without waiting, so the empty check has to
        // happen on the screen itself.
        assertEquals(activity.getString(R.string.feedback_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // An unchanged count shows that no request reached Store.
        assertTrue(Store.feedbacks.size() == before);
    }
}
