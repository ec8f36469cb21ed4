/*
 * Robolectric tests of a community's page, opened with its "aparmentId" extra. The first test
 * checks the name, tag and tab counts. It then switches to the whole-rent tab and opens a room,
 * whose id is passed on. The second test gives two rooms labels made only of separators, in both
 * languages. It checks that the rows show the default tag in Chinese and in English, and restores
 * the language and Store afterwards.
 */
package com.quameza.houselease.ui.housingresources;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quameza.houselease.AppTest;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.ui.housingresources.activity.CommunityDetailActivity;
import com.quameza.houselease.ui.housingresources.activity.HousingDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.Store;

import static org.junit.Assert.assertEquals;

public class CommunityDetailActivityTest extends AppTest {

    @Test
    public void theCommunityShowsItsSharedAndWholeHousesAndOneOpensItsPage() {
        // An explicit intent with the app's package and the extra name the activity reads.
        Intent intent = new Intent().setClassName("com.quameza.houselease", CommunityDetailActivity.class.getName())
                .putExtra("aparmentId", "c1");
        CommunityDetailActivity activity = Robolectric.buildActivity(CommunityDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.community_name);
        // The name is filled once the community's data arrives, so its length signals the load.
        waitUntil(() -> name.length() > 0);
        assertEquals("Jing'an Residence", name.getText().toString());
        assertEquals("Near subway", ((TextView) activity.findViewById(R.id.tag1)).getText().toString());
        // The tab labels carry room counts: one whole and two shared.
        assertEquals("整租(1)", ((TextView) activity.findViewById(R.id.tx_all_rent)).getText().toString());
        assertEquals("合租(2)", ((TextView) activity.findViewById(R.id.tx_tog_rent)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycle);
        // Starts on the shared tab: the header plus two shared rooms.
        assertEquals(3, list.getAdapter().getItemCount());

        tap(activity.findViewById(R.id.ll_all_rent));
        // Whole-rent tab: the header plus the one whole room, r101 at position 1.
        assertEquals(2, list.getAdapter().getItemCount());
        list.scrollToPosition(1);
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        tap(list.findViewHolderForAdapterPosition(1).itemView);
        Intent next = HousingDetailActivityTest.next(activity);
        assertEquals(HousingDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("r101", next.getStringExtra("roomId"));
    }

    @Test
    public void roomsWhoseLabelsHoldOnlySeparatorsShowTheDefaultTags() {
        // Both language fields are emptied of real labels, so either language falls back to
        // default tags.
        for (String id : new String[]{"r101", "r102"}) {
            Store.room(id).addProperty("roomLable", ";;");
            Store.room(id).addProperty("roomLableEn", ";;");
        }
        Intent intent = new Intent().setClassName("com.quameza.houselease", CommunityDetailActivity.class.getName())
                .putExtra("aparmentId", "c1");
        try {
            for (String heating : new String[]{"供暖", "Heating"}) {
                // App.LANGUAGE 1 expects the English "Heating", 2 the Chinese default tag.
                App.LANGUAGE = heating.equals("Heating") ? 1 : 2;
                CommunityDetailActivity activity = Robolectric.buildActivity(CommunityDetailActivity.class, intent).setup().get();
                RecyclerView list = activity.findViewById(R.id.recycle);
                // the shared room r102, then the whole room r101
                waitUntil(() -> firstRowShows(list, heating));
                // Switches to the whole-rent tab, whose first row is then r101.
                tap(activity.findViewById(R.id.ll_all_rent));
                waitUntil(() -> firstRowShows(list, heating));
            }
        } finally {
            // Restores English and the original fixtures even when a check fails.
            App.LANGUAGE = 1;
            Store.reset();
        }
    }

    /** Whether the first row under the header, scrolled to, is laid out and shows text. */
    private static boolean firstRowShows(RecyclerView list, String text) {
        // Scrolls on every poll, because the row has no view holder until it has been laid out.
        list.scrollToPosition(1);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        return row != null && !texts(row.itemView, text).isEmpty();
    }
}
