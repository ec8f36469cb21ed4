/*
 * Robolectric test of the search screen. It checks that a hot tag fills the search box, that
 * leaving with a typed keyword brings back the running MainActivity on its housing tab with the
 * matching rooms, that the keyword is saved in the app's database, and that the saved history can
 * be shown and cleared. MainActivity is launched first so that the search's intent has a live
 * instance to return to.
 */
package com.quameza.houselease.ui.home;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quameza.houselease.AppTest;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.ui.home.activity.HomeSearchActivity;
import com.quameza.houselease.ui.housingresources.fragment.HousingResourceFragment;
import com.quameza.houselease.ui.main.activity.MainActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeSearchActivityTest extends AppTest {

    @Test
    public void aSearchIsKeptOnThePhoneAndOpensTheHousingTabWithItsRooms() {
        // Launched before the search screen so the single-task intent below reaches this instance
        // and its shown fragment can be inspected.
        MainActivity main = launchFromSplash();
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        TagFlowLayout hot = search.findViewById(R.id.flow);
        // Hot tags load asynchronously into the flow layout.
        waitUntil(() -> hot.getChildCount() > 0);
        tap(texts(hot, "Pudong").get(0));
        assertEquals("Pudong", ((EditText) search.findViewById(R.id.search)).getText().toString());

        ((EditText) search.findViewById(R.id.search)).setText("Riverside");
        tap(search.findViewById(R.id.back));
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The launch mode is read from the manifest. It is single-task, so MainActivity is reused
        // instead of stacked.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, next.resolveActivityInfo(search.getPackageManager(), 0).launchMode);
        waitUntil(() -> shownFragment(main) instanceof HousingResourceFragment
                && ((RecyclerView) shownFragment(main).getView().findViewById(R.id.recycle)).getAdapter().getItemCount() == 3);
        assertEquals("Riverside", ((EditText) shownFragment(main).getView().findViewById(R.id.search)).getText().toString());
        // One row, the submitted keyword.
        assertEquals(1, App.getAppInstance().getDaoSession().getSearchHistoryDao().count());

        // A fresh screen reads the history back from the database.
        HomeSearchActivity again = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        RecyclerView history = again.findViewById(R.id.recycle);
        assertEquals("Riverside", ((TextView) history.getLayoutManager().findViewByPosition(0).findViewById(R.id.name)).getText().toString());

        // Deleting asks for confirmation first. Its sure button clears both the on-screen list and
        // the stored rows.
        tap(again.findViewById(R.id.del));
        tap(shownView(R.id.sure));
        assertEquals(0, history.getAdapter().getItemCount());
        assertEquals(0, App.getAppInstance().getDaoSession().getSearchHistoryDao().count());
    }
}
