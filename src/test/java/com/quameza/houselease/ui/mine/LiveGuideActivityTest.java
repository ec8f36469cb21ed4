/*
 * Checks that the live-guide screen lists the server's four guide entries in the order given, each
 * with its content collapsed, and that tapping an entry's name expands that entry's text.
 */
package com.quameza.houselease.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quameza.houselease.R;
import com.quameza.houselease.ui.mine.activity.LiveGuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class LiveGuideActivityTest extends MineTest {

    @Test
    public void listsTheServersGuideInOrderAndATapOpensAnEntry() {
        LiveGuideActivity screen = Robolectric.buildActivity(LiveGuideActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycle);
        // The list fills after its request answers, so the test waits until the adapter holds all
        // four items before it reads any row.
        waitUntil(() -> items(list) == 4);
        String[] names = {"Moving in", "Water and power", "Repairs and cleaning", "Sorting rubbish"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(row(list, i), R.id.name));
            assertEquals(View.GONE, row(list, i).findViewById(R.id.content).getVisibility());
        }
        row(list, 1).findViewById(R.id.name).performClick();
        // The expansion is checked by polling, so the assertion below reads the text only once the
        // second row's content is visible.
        waitUntil(() -> row(list, 1).findViewById(R.id.content).getVisibility() == View.VISIBLE);
        assertEquals("Each month's water and power bill is issued on the 1st; pay it and upload the receipt under My bills.",
                text(row(list, 1), R.id.content).trim());
    }
}
