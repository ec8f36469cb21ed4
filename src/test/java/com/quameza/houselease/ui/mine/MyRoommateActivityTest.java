/*
 * Checks the roommate screen for a signed-in tenant. It waits until the list has bound and laid
 * out both rooms, then reads the flat's address, an occupied master room and an empty room. Last,
 * it checks that tapping complain on the occupied row starts ComplaintActivity with that room's
 * id.
 */
package com.quameza.houselease.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quameza.houselease.AppTest;
import com.quameza.houselease.R;
import com.quameza.houselease.ui.mine.activity.ComplaintActivity;
import com.quameza.houselease.ui.mine.activity.MyRoommateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyRoommateActivityTest extends AppTest {

    @Test
    public void listsTheOtherRoomsOfTheFlatAndComplainingOpensTheComplaintForThatRoom() throws Exception {
        signIn();
        MyRoommateActivity activity = Robolectric.buildActivity(MyRoommateActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycle);
        // Both counts are needed because the adapter can report two items before the RecyclerView
        // has laid out two child views, and getChildAt below reads only laid-out children.
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);

        assertEquals("Jing'an Residence, Flat 1202, Bldg 3", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        View master = list.getChildAt(0), empty = list.getChildAt(1);
        assertEquals("Master room", text(master, R.id.name));
        assertEquals("1 living here", text(master, R.id.status));
        assertEquals("Female", text(master, R.id.sex1));
        assertEquals("Nobody lives here yet", text(empty, R.id.status));
        // The empty room has no complaint button, so the complaint path is tried on the master
        // room's row.
        assertEquals(View.GONE, empty.findViewById(R.id.complaint).getVisibility());

        tap(master.findViewById(R.id.complaint));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComplaintActivity.class.getName(), next.getComponent().getClassName());
        // The room id travels as a String extra under roomId, so the value is compared as the text
        // 103.
        assertEquals("103", next.getStringExtra("roomId"));
    }

    /**
     * Reads the shown text of the view with that id inside one row; the view must be a TextView or
     * the cast fails.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
