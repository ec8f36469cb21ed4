/*
 * Checks the country picker in two modes. The first test opens it from the profile for a result
 * under request code 888, searches in a popup and hands the chosen name back to the profile
 * screen. The second switches App.LANGUAGE to 2, checks that App.listBeanList comes out ordered by
 * its pinyin initial, and taps the side letter bar to jump to a letter. The second test restores
 * the static language setting and the default locale in finally, so a failure does not leave later
 * tests in language 2.
 */
package com.quameza.houselease.ui.main;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quameza.houselease.AppTest;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.ui.main.activity.CountrySelActivity;
import com.quameza.houselease.ui.main.model.CountryBean;
import com.quameza.houselease.ui.mine.activity.UserInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static com.quameza.houselease.ui.main.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CountrySelActivityTest extends AppTest {

    @Test
    public void theSearchFindsACountryByNameAndTheProfileShowsIt() throws Exception {
        signIn();
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The country row is tapped only after R.id.button.
        tap(profile.findViewById(R.id.button));
        tap(profile.findViewById(R.id.rl_country));
        ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        // The same code 888 must come back as the picker's result code, which is what the profile
        // uses to route the result.
        assertEquals(888, started.requestCode);
        CountrySelActivity activity = Robolectric.buildActivity(CountrySelActivity.class, started.intent).setup().get();

        activity.findViewById(R.id.rl_search).performClick();
        // The search opens in a popup window, which only exists once the queued main-thread work
        // has run.
        shadowOf(Looper.getMainLooper()).idle();
        View search = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) search.findViewById(R.id.clearEditText)).setText("SOUTH");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView results = search.findViewById(R.id.listview);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < results.getChildCount(); i++) {
            names.add(((TextView) results.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        // Compared as a set, because only which rows match is specified, not their order.
        assertEquals(Set.of("South Africa", "South Korea"), new HashSet<>(names));
        results.getChildAt(names.indexOf("South Korea")).performClick();

        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(888, shadowOf(activity).getResultCode());
        // Robolectric does not deliver results between activities by itself, so the result intent
        // is fed back to the profile by hand.
        shadowOf(profile).receiveResult(started.intent, 888, result);
        assertEquals("South Korea", ((TextView) profile.findViewById(R.id.tx_country)).getText().toString());
    }

    @Test
    public void inChineseTheListIsSortedByPinyinInitialAndTheLetterBarJumpsToALetter() {
        // Saved so the finally block can put it back, whatever the activity changes while it runs
        // in language 2.
        Locale locale = Locale.getDefault();
        App.LANGUAGE = 2;
        try {
            CountrySelActivity activity = Robolectric.buildActivity(CountrySelActivity.class).setup().get();
            List<String> letters = new ArrayList<>();
            // Walks the list that setup left in App.listBeanList, checks that each initial is not
            // smaller than the last one seen, and collects the distinct initials in the order they
            // first appear.
            for (CountryBean.ListBean country : App.listBeanList) {
                String letter = country.getShoupinyin();
                assertTrue(letters.isEmpty() || letter.compareTo(letters.get(letters.size() - 1)) >= 0);
                if (!letters.contains(letter)) letters.add(letter);
            }
            View bar = activity.findViewById(R.id.index);
            long now = SystemClock.uptimeMillis();
            // Touches the middle of H's slot on the assumption that the bar splits its height
            // evenly over the distinct initials, for example with 20 letters on a 400-pixel bar
            // and H fifth, y is 4.5 × 20 = 90.
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f,
                    (letters.indexOf("H") + 0.5f) * bar.getHeight() / letters.size(), 0));
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = activity.findViewById(R.id.recycler);
            // After the jump, the first visible row must be the first country under H, and that
            // row shows the H header.
            View row = list.getLayoutManager().getChildAt(0);
            assertEquals("H", ((TextView) row.findViewById(R.id.head)).getText().toString());
            String name = ((TextView) row.findViewById(R.id.name)).getText().toString();
            assertEquals("荷兰", name);

            row.findViewById(R.id.rl_item).performClick();
            // A tapped row returns its displayed name under the extra "country".
            assertEquals(name, shadowOf(activity).getResultIntent().getStringExtra("country"));
        } finally {
            App.LANGUAGE = 1;
            Locale.setDefault(locale);
        }
    }
}
