/*
 * Tests of the complaint screen. Choosing complaint kinds from a tag list and typing text stores a
 * complaint for the room passed in the "roomId" extra. A missing kind or missing text shows a hint
 * toast instead. open builds the screen with room "103" and waits until the four kind tags have
 * loaded from the server, so each test starts with tags it can tap.
 */
package com.quameza.houselease.ui.mine;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quameza.houselease.AppTest;
import com.quameza.houselease.R;
import com.quameza.houselease.ui.mine.activity.ComplaintActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ComplaintActivityTest extends AppTest {

    @Test
    public void chosenKindsAndTextAreStoredForTheRoom() throws Exception {
        String userId = signIn().getUserId();
        ComplaintActivity activity = open();
        TagFlowLayout flow = activity.findViewById(R.id.flow);
        assertEquals("Noise", ((TextView) flow.getChildAt(0)).getText().toString());
        flow.getChildAt(0).performClick();
        // Here the tags at positions 0 and 2 are stored as complaintType "1,3".
        flow.getChildAt(2).performClick();
        ((EditText) activity.findViewById(R.id.et_content)).setText("Loud music after midnight");
        tap(activity.findViewById(R.id.commit));

        waitUntil(activity::isFinishing);
        // New complaints are appended, so the newest one is the last in Store.complaints.
        JsonObject stored = Store.complaints.get(Store.complaints.size() - 1);
        assertEquals(userId, Store.s(stored, "userId"));
        assertEquals("103", Store.s(stored, "roomId"));
        assertEquals("1,3", Store.s(stored, "complaintType"));
        assertEquals("Loud music after midnight", Store.s(stored, "complaintContent"));
        assertEquals("Complaint submitted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noKindOrNoTextShowsItsHintAndSendsNothing() throws Exception {
        signIn();
        int before = Store.complaints.size();
        ComplaintActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_content)).setText("Loud music after midnight");
        tap(activity.findViewById(R.id.commit));
        // Text is present but no kind is ticked, so the screen shows complaint_type and sends
        // nothing.
        assertEquals(activity.getString(R.string.complaint_type), ShadowToast.getTextOfLatestToast());

        tap(((TagFlowLayout) activity.findViewById(R.id.flow)).getChildAt(1));
        ((EditText) activity.findViewById(R.id.et_content)).setText("");
        activity.findViewById(R.id.commit).performClick();
        // With a kind ticked and the text empty, the screen shows complaint_text instead.
        assertEquals(activity.getString(R.string.complaint_text), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The unchanged count shows that neither refused tap reached the server.
        assertEquals(before, Store.complaints.size());
    }


    private static ComplaintActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComplaintActivity.class).putExtra("roomId", "103");
        ComplaintActivity activity = Robolectric.buildActivity(ComplaintActivity.class, intent).setup().get();
        TagFlowLayout flow = activity.findViewById(R.id.flow);
        // The tags arrive asynchronously, so the test polls until all four are laid out before
        // returning.
        waitUntil(() -> flow.getChildCount() == 4);
        return activity;
    }
}
