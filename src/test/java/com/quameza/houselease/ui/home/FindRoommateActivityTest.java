/*
 * Checks the find-roommate form's round trip. An empty commit is expected to be refused with a
 * toast and store nothing. A filled form is expected to be stored in Store.roommates under the
 * user id and to end with a confirm dialog that closes the screen. Reopening should load every
 * field back. Committing the loaded form again should store the same check-in date.
 */
package com.quameza.houselease.ui.home;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quameza.houselease.AppTest;
import com.quameza.houselease.R;
import com.quameza.houselease.ui.home.activity.FindRoommateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FindRoommateActivityTest extends AppTest {

    @Test
    public void theFormIsStoredAndComesBackFilledNextTime() throws Exception {
        String userId = signIn().getUserId();
        // Removing the stored form makes the screen open empty; the wait at the next line needs
        // the empty sex field.
        Store.roommates.remove(userId);
        FindRoommateActivity form = Robolectric.buildActivity(FindRoommateActivity.class).setup().get();
        waitUntil(() -> form.findViewById(R.id.et_place) != null && ((TextView) form.findViewById(R.id.sex)).getText().length() == 0);
        tap(form.findViewById(R.id.commit));
        assertEquals("请输入意向区域", ShadowToast.getTextOfLatestToast());
        assertNull(Store.roommates.get(userId));

        ((EditText) form.findViewById(R.id.et_place)).setText("Jing'an");
        ((EditText) form.findViewById(R.id.et_people)).setText("2");
        ((EditText) form.findViewById(R.id.et_office)).setText("Engineer");
        ((EditText) form.findViewById(R.id.et_price)).setText("4000");
        ((EditText) form.findViewById(R.id.et_mark)).setText("No pets");
        // The date picker confirms today's date; day keeps the text shown so the reopened form can
        // be compared with it.
        pickDate(form.findViewById(R.id.rl_time));
        String day = ((TextView) form.findViewById(R.id.time)).getText().toString();
        tap(form.findViewById(R.id.rl_sex));
        // Picks the second row of the popup's list; it shows as "Female" on screen and is expected
        // to be stored as "女".
        tap(((RecyclerView) shownView(R.id.recycle)).getLayoutManager().findViewByPosition(1));
        assertEquals("Female", ((TextView) form.findViewById(R.id.sex)).getText().toString());
        tap(form.findViewById(R.id.commit));
        // R.id.sure shows once the commit has succeeded, so the stored record is read only after
        // it appears.
        waitUntil(() -> shownView(R.id.sure) != null);
        JsonObject stored = Store.roommates.get(userId);
        assertEquals("Jing'an", Store.s(stored, "intentionArea"));
        assertEquals("女", Store.s(stored, "roommateSex"));
        assertEquals("4000", Store.s(stored, "budget"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), Store.s(stored, "checkinTime"));
        tap(shownView(R.id.sure));
        assertTrue(form.isFinishing());

        FindRoommateActivity again = Robolectric.buildActivity(FindRoommateActivity.class).setup().get();
        // The stored form loads asynchronously, so the test waits until the place field is filled.
        waitUntil(() -> ((TextView) again.findViewById(R.id.et_place)).getText().length() > 0);
        assertEquals("Jing'an", ((TextView) again.findViewById(R.id.et_place)).getText().toString());
        assertEquals(day, ((TextView) again.findViewById(R.id.time)).getText().toString());
        assertEquals("Female", ((TextView) again.findViewById(R.id.sex)).getText().toString());
        assertEquals("2", ((TextView) again.findViewById(R.id.et_people)).getText().toString());
        assertEquals("Engineer", ((TextView) again.findViewById(R.id.et_office)).getText().toString());
        assertEquals("No pets", ((TextView) again.findViewById(R.id.et_mark)).getText().toString());
        assertFalse(again.isFinishing());
        // Removing the record before the second commit lets the wait below detect the new store,
        // and the check-in dates are compared to show that the loaded date goes back out
        // unchanged.
        Store.roommates.remove(userId);
        tap(again.findViewById(R.id.commit));
        waitUntil(() -> Store.roommates.get(userId) != null);
        assertEquals(Store.s(stored, "checkinTime"), Store.s(Store.roommates.get(userId), "checkinTime"));
    }
}
